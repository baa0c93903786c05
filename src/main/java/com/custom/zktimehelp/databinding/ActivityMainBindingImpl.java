/*
 * Keeps the main screen's tab row and status text in step with a MainViewModel. Each observable
 * Boolean on the model has a local slot (0 to 5) and a dirty bit (0x1 to 0x20); the model itself
 * uses 0x40 and a full invalidate uses 0x80. A change notice passes through onFieldChange to one
 * onChange method that sets its bit, and setViewModel sets 0x40. executeBindings later takes and
 * clears the flags, rereads only the fields whose bits are set, re-registers listeners, and
 * updates text colors, indicator visibility, card commands and the status text color.
 */
package com.custom.zktimehelp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import binding.BindingAdapters;

import com.custom.zktimehelp.R;
import com.custom.zktimehelp.viewmodel.MainViewModel;

import command.BindingCommand;

public class ActivityMainBindingImpl extends ActivityMainBinding {

  /**
   * There are no included layouts, so mapBindings receives null here.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Views found by id take slots 16 to 18 of the 19-slot binding array; slots 0 to 15 hold the
    // other views this class reads.
    sViewsWithIds.put(R.id.fl_container, 16);
    sViewsWithIds.put(R.id.root, 17);
    sViewsWithIds.put(R.id.time_container, 18);
  }
  // views
  @NonNull
  public final RelativeLayout mboundView0;
  /**
   * Each tab has a TextView whose color and an ImageView whose visibility follow that tab's
   * selected flag: 2 and 3 for time, 5 and 6 for benefit, 8 and 9 for tool, 14 and 15 for setting;
   * 12 is the indicator for the alternate tool tab, which has no text color.
   */
  @NonNull
  public final ImageView mboundView12;
  @NonNull
  public final TextView mboundView14;
  @NonNull
  public final ImageView mboundView15;
  @NonNull
  public final TextView mboundView2;
  @NonNull
  public final ImageView mboundView3;
  @NonNull
  public final TextView mboundView5;
  @NonNull
  public final ImageView mboundView6;
  @NonNull
  public final TextView mboundView8;
  @NonNull
  public final ImageView mboundView9;

  public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 19 is the slot count; the filled array goes straight to the other constructor, which casts
    // each slot to its view type.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }
  public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 6 is the number of observable slots and matches the cases in onFieldChange; the cards come
    // from slot 7 for card1, 4 for card2, 13 for card3, 1 for card4 and 10 for card5.
    super(bindingComponent, root, 6
        , (FrameLayout) bindings[16]
        , (LinearLayout) bindings[17]
        , (LinearLayout) bindings[7]
        , (LinearLayout) bindings[4]
        , (LinearLayout) bindings[13]
        , (LinearLayout) bindings[1]
        , (LinearLayout) bindings[10]
        , (FrameLayout) bindings[18]
        , (TextView) bindings[11]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView12 = (ImageView) bindings[12];
    this.mboundView12.setTag(null);
    this.mboundView14 = (TextView) bindings[14];
    this.mboundView14.setTag(null);
    this.mboundView15 = (ImageView) bindings[15];
    this.mboundView15.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (ImageView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView5 = (TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (ImageView) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView8 = (TextView) bindings[8];
    this.mboundView8.setTag(null);
    this.mboundView9 = (ImageView) bindings[9];
    this.mboundView9.setTag(null);
    this.card1Container.setTag(null);
    this.card2Container.setTag(null);
    this.card3Container.setTag(null);
    this.card4Container.setTag(null);
    this.card5Container.setTag(null);
    this.statusText.setTag(null);
    setRootTag(root);
    // This first invalidateAll makes the first pass read every field, register all six listeners
    // and write every bound view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning replaces any bits already set; 0x80 alone is enough because it is in every
        // mask that gates a view write.
        mDirtyFlags = 0x80L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // True while a change has been recorded that executeBindings has not yet cleared.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Only id 59 is recognised, and it goes to setViewModel; any other id returns false and
      // leaves the binding unchanged.
      if (59 == variableId) {
          setViewModel((com.custom.zktimehelp.viewmodel.MainViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable MainViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x40 is in every mask that reads the model, so the next pass rereads all six fields and
      // all five commands and moves each listener onto the new model's fields.
      mDirtyFlags |= 0x40L;
    }
    // Announces the change under the same id that setVariable accepts, then schedules a rebind.
    notifyPropertyChanged(59);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateRegistration in executeBindings; returning true
    // tells the base class a refresh is needed, and an unknown slot returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeToolTabSelectedAlt((ObservableField<Boolean>) object, fieldId);
      case 1 :
        return onChangeTimeTabSelected((ObservableField<Boolean>) object, fieldId);
      case 2 :
        return onChangeToolTabSelected((ObservableField<Boolean>) object, fieldId);
      case 3 :
        return onChangeBenefitTabSelected((ObservableField<Boolean>) object, fieldId);
      case 4 :
        return onChangeOverlayVisible((ObservableField<Boolean>) object, fieldId);
      case 5 :
        return onChangeSettingTabSelected((ObservableField<Boolean>) object, fieldId);
    }
    return false;
  }
  /**
   * ObservableField.set notifies with id 0, so only that id sets the bit and other ids are
   * ignored. Bit 0x1 is in masks 0xc1 and 0xd1, so this change refreshes the alternate tool
   * indicator and the status text color.
   */
  public final boolean onChangeToolTabSelectedAlt(ObservableField<Boolean> field, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x2 appears only in mask 0xc2, so a time-tab change touches just mboundView2's color and
   * mboundView3's visibility.
   */
  public final boolean onChangeTimeTabSelected(ObservableField<Boolean> field, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x4 appears only in mask 0xc4: the tool tab text color and its indicator.
   */
  public final boolean onChangeToolTabSelected(ObservableField<Boolean> field, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x8 appears only in mask 0xc8: the benefit tab text color and its indicator.
   */
  public final boolean onChangeBenefitTabSelected(ObservableField<Boolean> field, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x10 is in mask 0xd1 alone, so an overlay change rereads the overlay (and, when it is
   * visible, the alternate tool flag) and rewrites only the status text color.
   */
  public final boolean onChangeOverlayVisible(ObservableField<Boolean> field, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x20 appears only in mask 0xe0: the setting tab text color and its indicator.
   */
  public final boolean onChangeSettingTabSelected(ObservableField<Boolean> field, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        // The flags are copied and cleared under the lock, so a notice that arrives during this
        // pass sets a bit in the cleared field and triggers another pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
        MainViewModel viewModel = mViewModel;
        ObservableField<Boolean> viewModelToolTabSelectedAlt = null;
        Boolean viewModelToolTabSelectedAltGet;
        BindingCommand viewModelToolTabCommand;
        BindingCommand viewModelTimeTabCommand;
        BindingCommand viewModelBenefitTabCommand;
        BindingCommand viewModelToolTabAltCommand;
        BindingCommand viewModelSettingTabCommand;
        int timeTabTextColor;
        int timeTabIndicatorVisibility;
        int benefitTabIndicatorVisibility;
        int benefitTabTextColor;
        boolean overlayVisible;
        int settingTabTextColor;
        int toolTabIndicatorVisibility;
        int toolTabTextColor;
        int toolTabAltIndicatorVisibility;
        int settingTabIndicatorVisibility;

        // 0xff covers all eight recorded bits. Higher bits appear only on this local copy, where
        // the pass records which branch each flag took, and they never reach mDirtyFlags.
        if ((dirtyFlags & 0xffL) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {
                    // read viewModel.toolTabSelectedAlt
                    viewModelToolTabSelectedAlt = viewModel != null ? viewModel.toolTabSelectedAlt : null;
                    // Registering slot 0 on each pass moves the listener to whatever field the
                    // current model holds; a null model or field leaves the slot with nothing to
                    // observe.
                    updateRegistration(0, viewModelToolTabSelectedAlt);
                    viewModelToolTabSelectedAltGet = viewModelToolTabSelectedAlt != null ? viewModelToolTabSelectedAlt.get() : null;
                    // safeUnbox turns a null model, field or value into false, so with no model
                    // every tab reads as unselected.
                    boolean toolTabSelectedAltValue = ViewDataBinding.safeUnbox(viewModelToolTabSelectedAltGet);
                if((dirtyFlags & 0x20000000L) != 0) {
                    if(toolTabSelectedAltValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0xc1L) != 0) {
                    if(toolTabSelectedAltValue) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                // Example: toolTabSelectedAlt true gives View.VISIBLE for mboundView12; false or
                // null gives View.GONE.
                toolTabAltIndicatorVisibility = toolTabSelectedAltValue ? View.VISIBLE : View.GONE;
            } else {
                // 0 equals View.VISIBLE, but this placeholder is never written, because the view
                // write at the end is gated by the same mask.
                toolTabAltIndicatorVisibility = 0;
                viewModelToolTabSelectedAlt = null;
                viewModelToolTabSelectedAltGet = null;
            }
            // Commands are reread only for a new model or a full refresh; a null model sends null
            // to all five cards.
            if ((dirtyFlags & 0xc0L) != 0 && viewModel != null) {
                    // read viewModel.toolTabCommand
                    viewModelToolTabCommand = viewModel.toolTabCommand;
                    // read viewModel.timeTabCommand
                    viewModelTimeTabCommand = viewModel.timeTabCommand;
                    // read viewModel.benefitTabCommand
                    viewModelBenefitTabCommand = viewModel.benefitTabCommand;
                    // read viewModel.toolTabAltCommand
                    viewModelToolTabAltCommand = viewModel.toolTabAltCommand;
                    // read viewModel.settingTabCommand
                    viewModelSettingTabCommand = viewModel.settingTabCommand;
            } else {
                viewModelBenefitTabCommand = null;
                viewModelToolTabAltCommand = null;
                viewModelToolTabCommand = null;
                viewModelTimeTabCommand = null;
                viewModelSettingTabCommand = null;
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                    // read viewModel.timeTabSelected
                    ObservableField<Boolean> viewModelTimeTabSelected = viewModel != null ? viewModel.timeTabSelected : null;
                    updateRegistration(1, viewModelTimeTabSelected);
                    boolean timeTabSelectedValue = ViewDataBinding.safeUnbox(viewModelTimeTabSelected != null ? viewModelTimeTabSelected.get() : null);
                    if(timeTabSelectedValue) {
                            dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x4000000L;
                    }
                // Example: timeTabSelected true gives R.color.text_green on the time tab text;
                // false or an unset field gives R.color.text_grey, resolved through mboundView2's
                // context.
                timeTabTextColor = getColorFromResource(mboundView2, timeTabSelectedValue ? R.color.text_green : R.color.text_grey);
                timeTabIndicatorVisibility = timeTabSelectedValue ? View.VISIBLE : View.GONE;
            } else {
                timeTabIndicatorVisibility = 0;
                timeTabTextColor = 0;
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                    // read viewModel.toolTabSelected
                    ObservableField<Boolean> viewModelToolTabSelected = viewModel != null ? viewModel.toolTabSelected : null;
                    updateRegistration(2, viewModelToolTabSelected);
                    boolean toolTabSelectedValue = ViewDataBinding.safeUnbox(viewModelToolTabSelected != null ? viewModelToolTabSelected.get() : null);
                    if(toolTabSelectedValue) {
                            dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x10000L;
                    }
                toolTabTextColor = getColorFromResource(mboundView8, toolTabSelectedValue ? R.color.text_green : R.color.text_grey);
                toolTabIndicatorVisibility = toolTabSelectedValue ? View.VISIBLE : View.GONE;
            } else {
                toolTabIndicatorVisibility = 0;
                toolTabTextColor = 0;
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                    // read viewModel.benefitTabSelected
                    ObservableField<Boolean> viewModelBenefitTabSelected = viewModel != null ? viewModel.benefitTabSelected : null;
                    updateRegistration(3, viewModelBenefitTabSelected);
                    boolean benefitTabSelectedValue = ViewDataBinding.safeUnbox(viewModelBenefitTabSelected != null ? viewModelBenefitTabSelected.get() : null);
                    if(benefitTabSelectedValue) {
                            dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x40000L;
                    }
                benefitTabIndicatorVisibility = benefitTabSelectedValue ? View.VISIBLE : View.GONE;
                if (benefitTabSelectedValue) {
                    benefitTabTextColor = getColorFromResource(mboundView5, R.color.text_green);
                } else {
                    benefitTabTextColor = getColorFromResource(mboundView5, R.color.text_grey);
                }
            } else {
                benefitTabTextColor = 0;
                benefitTabIndicatorVisibility = 0;
            }
            // Mask 0xd1 includes 0x1, so a change to the alternate tool flag also rereads the
            // overlay, since both feed the status text.
            if ((dirtyFlags & 0xd1L) != 0) {
                    // read viewModel.overlayVisible
                    ObservableField<Boolean> viewModelOverlayVisible = viewModel != null ? viewModel.overlayVisible : null;
                    updateRegistration(4, viewModelOverlayVisible);
                    overlayVisible = ViewDataBinding.safeUnbox(viewModelOverlayVisible != null ? viewModelOverlayVisible.get() : null);
                    if(overlayVisible) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
            } else {
                // Leaving false here does no harm: the status text is written only when mask 0xd1
                // matches, which is the same test that gates the overlay read.
                overlayVisible = false;
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                    // read viewModel.settingTabSelected
                    ObservableField<Boolean> viewModelSettingTabSelected = viewModel != null ? viewModel.settingTabSelected : null;
                    updateRegistration(5, viewModelSettingTabSelected);
                    boolean settingTabSelectedValue = ViewDataBinding.safeUnbox(viewModelSettingTabSelected != null ? viewModelSettingTabSelected.get() : null);
                    if(settingTabSelectedValue) {
                            dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x400000L;
                    }
                settingTabTextColor = getColorFromResource(mboundView14, settingTabSelectedValue ? R.color.text_green : R.color.text_grey);
                settingTabIndicatorVisibility = settingTabSelectedValue ? View.VISIBLE : View.GONE;
            } else {
                settingTabTextColor = 0;
                settingTabIndicatorVisibility = 0;
            }
        } else {
            // Nothing is dirty, so no view write below runs and these values go unused.
            viewModelToolTabCommand = null;
            viewModelTimeTabCommand = null;
            viewModelSettingTabCommand = null;
            viewModelToolTabAltCommand = null;
            viewModelToolTabSelectedAltGet = null;
            viewModelBenefitTabCommand = null;
            toolTabIndicatorVisibility = 0;
            settingTabTextColor = 0;
            toolTabTextColor = 0;
            toolTabAltIndicatorVisibility = 0;
            settingTabIndicatorVisibility = 0;
            timeTabIndicatorVisibility = 0;
            timeTabTextColor = 0;
            benefitTabTextColor = 0;
            benefitTabIndicatorVisibility = 0;
            overlayVisible = false;
        }
        // status text is green or grey by toolTabSelectedAlt while the overlay is visible, red otherwise
        int statusTextColor;
        // This bit is set only by the overlay read above, so the block runs only when the overlay
        // was read as visible.
        if ((dirtyFlags & 0x20000000L) != 0) {
            if (viewModel != null) {
                // The field is reread here because the 0xc1 block above skips it when only the
                // overlay changed.
                viewModelToolTabSelectedAlt = viewModel.toolTabSelectedAlt;
            }
            updateRegistration(0, viewModelToolTabSelectedAlt);
            // A null field or value unboxes to false, which gives text_grey.
            boolean toolTabSelectedAltValue = ViewDataBinding.safeUnbox(viewModelToolTabSelectedAlt != null ? viewModelToolTabSelectedAlt.get() : viewModelToolTabSelectedAltGet);
            if((dirtyFlags & 0x20000000L) != 0) {
                if(toolTabSelectedAltValue) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xc1L) != 0) {
                if(toolTabSelectedAltValue) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
            statusTextColor = getColorFromResource(this.statusText, toolTabSelectedAltValue ? R.color.text_green : R.color.text_grey);
        } else {
            statusTextColor = 0;
        }
        // This mask is the same one that gates the overlay read, so overlayVisible is always fresh
        // when tested here, and red replaces any color chosen above.
        boolean statusTextChanged = (dirtyFlags & 0xd1L) != 0;
        if (statusTextChanged) {
            if (!overlayVisible) {
                statusTextColor = getColorFromResource(this.statusText, R.color.text_red);
            }
        } else {
            statusTextColor = 0;
        }
        // Each view write uses the same mask as the read that computed its value, so a view is
        // touched only when one of its inputs, the model or a full refresh is dirty.
        if ((dirtyFlags & 0xc1L) != 0) {
            this.mboundView12.setVisibility(toolTabAltIndicatorVisibility);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            this.mboundView14.setTextColor(settingTabTextColor);
            this.mboundView15.setVisibility(settingTabIndicatorVisibility);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            this.mboundView2.setTextColor(timeTabTextColor);
            this.mboundView3.setVisibility(timeTabIndicatorVisibility);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            this.mboundView5.setTextColor(benefitTabTextColor);
            this.mboundView6.setVisibility(benefitTabIndicatorVisibility);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            this.mboundView8.setTextColor(toolTabTextColor);
            this.mboundView9.setVisibility(toolTabIndicatorVisibility);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // card1 gets the time command, card2 tool, card3 setting, card4 benefit and card5 the
            // alternate tool command. These are plain fields with no change notice, so they rebind
            // only on a new model or a full refresh.
            BindingAdapters.bindCommand(this.card1Container, viewModelTimeTabCommand, false);
            BindingAdapters.bindCommand(this.card2Container, viewModelToolTabCommand, false);
            BindingAdapters.bindCommand(this.card3Container, viewModelSettingTabCommand, false);
            BindingAdapters.bindCommand(this.card4Container, viewModelBenefitTabCommand, false);
            BindingAdapters.bindCommand(this.card5Container, viewModelToolTabAltCommand, false);
        }
        if (statusTextChanged) {
            this.statusText.setTextColor(statusTextColor);
        }
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x80; after
     * that, only bits 0x1 to 0x80 are ever added.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
