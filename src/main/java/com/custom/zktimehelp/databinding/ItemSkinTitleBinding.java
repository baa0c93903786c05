/*
 * Exposes the four views of the item_skin_title layout (two text views, an image and a card) as
 * final fields. Static helpers create the binding either by inflating that layout or by wrapping
 * an already inflated view of it. There are no bindable variables, so callers set content directly
 * through the fields. Overloads without a component argument substitute DataBindingUtil's default
 * component and then share one path per creation style.
 */
package com.custom.zktimehelp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.custom.zktimehelp.R;

public abstract class ItemSkinTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView bottomTitle;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView selectImage;

  @NonNull
  public final CardView windowCard;

  /**
   * Only stores the views passed in. The two TextView arguments share a type, so swapping them
   * would still compile but would bind the wrong views.
   */
  public ItemSkinTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bottomTitle, TextView countText, ImageView selectImage, CardView windowCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomTitle = bottomTitle;
    this.countText = countText;
    this.selectImage = selectImage;
    this.windowCard = windowCard;
  }

  @NonNull
  public static ItemSkinTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSkinTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSkinTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // root may be null. When attachToRoot is false, root only supplies layout parameters and does
    // not become the parent.
    return (ItemSkinTitleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_skin_title, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ItemSkinTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent, layout parameters declared on the layout's root element are not applied.
    return (ItemSkinTitleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_skin_title, null, false, bindingComponent);
  }

  public static ItemSkinTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSkinTitleBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The layout id names item_skin_title as the layout the wrapped view is expected to come from.
    return (ItemSkinTitleBinding)bind(bindingComponent, view, com.custom.zktimehelp.R.layout.item_skin_title);
  }
}
