/*
 * Gives typed access to the qr_code_dialog layout's image view and two text views, with static
 * helpers that inflate the layout or wrap a view already inflated from it. It declares no bindable
 * variables, so callers fill the image and texts through the fields. Creation without an explicit
 * component uses DataBindingUtil's default component.
 */
package com.custom.zktimehelp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.custom.zktimehelp.R;

public abstract class QrCodeDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView qrCodeImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Only stores the views passed in. The two TextView arguments share a type, so their order
   * decides which one becomes the title and which the subtitle.
   */
  public QrCodeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView qrCodeImage, TextView subtitleText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.qrCodeImage = qrCodeImage;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @NonNull
  public static QrCodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static QrCodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QrCodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is false, root only lends layout parameters and does not become the
    // parent.
    return (QrCodeDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.qr_code_dialog, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static QrCodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent and false, so the view is detached and layout parameters on the
    // layout's root element are not applied.
    return (QrCodeDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.qr_code_dialog, null, false, bindingComponent);
  }

  public static QrCodeDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QrCodeDialogBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The layout id names qr_code_dialog as the layout the given view is expected to come from.
    return (QrCodeDialogBinding)bind(bindingComponent, view, com.custom.zktimehelp.R.layout.qr_code_dialog);
  }
}
