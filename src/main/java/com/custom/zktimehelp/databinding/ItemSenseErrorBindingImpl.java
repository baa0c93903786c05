/*
 * Pushes the stored listener and item into the sense-error row's views and keeps a bit mask of
 * which inputs changed, so that a bind pass writes only the affected views. Each setter stores its
 * value, ORs its own bit into mDirtyFlags under the object's lock, announces the property and
 * requests a rebind. executeBindings then copies and clears the mask under the same lock and tests
 * it against combined masks. The item's content, title and sequence fill three text views and its
 * isFix flag toggles a fourth view, while the listener goes to the remove button.
 */
package com.custom.zktimehelp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemSenseErrorBindingImpl extends ItemSenseErrorBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Both tables are null, so mapBindings gets no id-to-slot map and no included layouts to
    // resolve for this layout.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  public final android.widget.RelativeLayout mboundView0;
  @NonNull
  public final android.widget.TextView mboundView3;

  public ItemSenseErrorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 is the length of the bindings array: the root in slot 0 and the five other views in slots
    // 1 to 5, as the constructor below reads them.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  public ItemSenseErrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order fixes the fields: 4 is content, 5 the remove button, 1 sequence and 2 title,
    // while slot 3 is kept below as mboundView3.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    // Every view held by this binding has its tag reset to null, so none keeps the tag it carried
    // after inflation.
    this.contentText.setTag(null);
    this.removeButton.setTag(null);
    this.sequenceText.setTag(null);
    this.titleText.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    // Links the root view to this binding so that a later lookup of the binding from the same view
    // can find it.
    setRootTag(root);
    // Forces a full first pass, so the views are written once even if no setter is ever called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is the full-refresh bit. It falls inside both masks tested in executeBindings, 0x6 and
      // 0x5, so one pass refreshes the texts, the marker visibility and the listener.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, including the 0x4 left by the constructor, means the views lag behind the
      // stored values.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids 47 and 59 are the same ids the two setters pass to notifyPropertyChanged. Any other id
    // leaves both fields unchanged and returns false.
    if (47 == variableId) {
      setRemoveListener((android.view.View.OnClickListener) variable);
    }
    else if (59 == variableId) {
      setItem((com.custom.zktimehelp.bean.SenseErrorItemBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setRemoveListener(@Nullable View.OnClickListener RemoveListener) {
    this.mRemoveListener = RemoveListener;
    synchronized(this) {
      // Bit 0x1 stands for the listener only. OR keeps any other pending bits, so a change made
      // earlier is not lost before the next pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(47);
    super.requestRebind();
  }
  @Override
  public void setItem(@Nullable com.custom.zktimehelp.bean.SenseErrorItemBean Item) {
    this.mItem = Item;
    synchronized(this) {
      // Bit 0x2 covers every view fed from the item: the three texts and the fix marker.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(59);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Reading and resetting the mask in one locked step means a setter that runs during this
      // pass sets its bit again for the next pass rather than having it cleared unseen.
      mDirtyFlags = 0;
    }
    // Each field is read once into a local, so every view in this pass sees the same values.
    android.view.View.OnClickListener removeListener = mRemoveListener;
    com.custom.zktimehelp.bean.SenseErrorItemBean item = mItem;
    java.lang.String itemContent = null;
    java.lang.String itemTitle = null;
    boolean itemIsFix = false;
    java.lang.String itemSequence = null;
    int isFixViewVISIBLEViewGONE = 0;

    // 0x6 is the item bit 0x2 combined with the full-refresh bit 0x4. For example, after
    // setRemoveListener alone the mask is 0x1, so this block and the text updates are skipped.
    if ((dirtyFlags & 0x6L) != 0) {



            // read item != null
        boolean itemJavaLangObjectNull = false;
        // read item
        itemJavaLangObjectNull = (item) != (null);
        // With a null item the locals keep their defaults: the texts stay null and isFix stays
        // false, so the marker view becomes GONE.
        if (itemJavaLangObjectNull) {


            // read item.content
            itemContent = item.getContent();
            // read item.title
            itemTitle = item.getTitle();
            // read item.isFix()
            itemIsFix = item.isFix();
            // read item.sequence
            itemSequence = item.getSequence();
        }
        if((dirtyFlags & 0x6L) != 0) {
            if(itemIsFix) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }


        // read item.isFix() ? View.VISIBLE : View.GONE
        isFixViewVISIBLEViewGONE = ((itemIsFix) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0x6L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, itemContent);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sequenceText, itemSequence);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemTitle);
        // The marker shows only for a fix item. When isFix is false it gets View.GONE, which also
        // frees the space it would take in the row.
        this.mboundView3.setVisibility(isFixViewVISIBLEViewGONE);
    }
    // 0x5 is the listener bit 0x1 combined with the full-refresh bit 0x4, so a call to setItem
    // alone (0x2) leaves the click listener untouched.
    if ((dirtyFlags & 0x5L) != 0) {

        this.removeButton.setOnClickListener(removeListener);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
