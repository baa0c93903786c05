/*
 * Exposes the item_xuan_title layout's count text, select image, root card and the linear layout
 * named xuancai as final fields, with static helpers that inflate the layout or wrap an existing
 * view of it. No bindable variables exist, so callers fill the views directly. Calls that omit a
 * component use DataBindingUtil's default component and continue through the full overloads.
 */
package com.custom.zktimehelp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.custom.zktimehelp.R;

public abstract class ItemXuanTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView selectImage;

  @NonNull
  public final CardView rootCard;

  @NonNull
  public final LinearLayout xuancaiLayout;

  /**
   * Only stores the views passed in. In the subclass shown, rootCard receives the layout's root
   * view itself rather than a child view.
   */
  public ItemXuanTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView countText, ImageView selectImage, CardView rootCard, LinearLayout xuancaiLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countText = countText;
    this.selectImage = selectImage;
    this.rootCard = rootCard;
    this.xuancaiLayout = xuancaiLayout;
  }

  @NonNull
  public static ItemXuanTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemXuanTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemXuanTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is false, root only supplies layout parameters and does not become the
    // parent.
    return (ItemXuanTitleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_xuan_title, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ItemXuanTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent leaves the inflated card detached and ignores the layout parameters declared
    // on its root element.
    return (ItemXuanTitleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_xuan_title, null, false, bindingComponent);
  }

  public static ItemXuanTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemXuanTitleBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The layout id names item_xuan_title as the layout the given view is expected to come from.
    return (ItemXuanTitleBinding)bind(bindingComponent, view, com.custom.zktimehelp.R.layout.item_xuan_title);
  }
}
