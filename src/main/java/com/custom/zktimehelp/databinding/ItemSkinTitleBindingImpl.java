/*
 * Implements the skin title binding, which has no variables: it locates views by id, and its bind
 * pass only clears a dirty mask without writing to any view. setVariable reports true for every id
 * without storing anything, and onFieldChange always returns false. Once the constructor's
 * invalidateAll has been flushed, nothing stays pending.
 */
package com.custom.zktimehelp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.custom.zktimehelp.R;

public class ItemSkinTitleBindingImpl extends ItemSkinTitleBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps view ids to slots in the bindings array so that mapBindings can place views found by
    // id: card in 1, count in 2, bottom title in 3 and select in 4.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.window_card, 1);
    sViewsWithIds.put(R.id.count_txt, 2);
    sViewsWithIds.put(R.id.bottom_title, 3);
    sViewsWithIds.put(R.id.select, 4);
  }
  // views
  @NonNull
  public final androidx.cardview.widget.CardView mboundView0;

  public ItemSkinTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // An array of length 5 holds the root in slot 0 and slots 1 to 4 from the id map above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public ItemSkinTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slots must agree with sViewsWithIds: 3 is the bottom title, 2 the count text, 4 the
    // select image and 1 the card.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[4]
        , (androidx.cardview.widget.CardView) bindings[1]
        );
    this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only bit used, and executeBindings clears it without touching any view.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any id, so the result cannot show whether a variable exists for this
    // layout.
    boolean variableSet = true;
      return variableSet;
  }


  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // The pass only resets the mask, so hasPendingBindings turns false and no view changes.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
