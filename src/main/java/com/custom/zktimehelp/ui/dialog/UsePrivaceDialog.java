/*
 * Dialog fragment that only inflates dialog_use_privace and keeps its binding; it sets no
 * listeners or content of its own.
 */
package com.custom.zktimehelp.ui.dialog;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.custom.zktimehelp.R;
import com.custom.zktimehelp.databinding.DialogUsePrivaceBinding;

import me.goldze.mvvmhabit.widget.BaseDialogFragment;

public class UsePrivaceDialog extends BaseDialogFragment {

  public DialogUsePrivaceBinding binding;


  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

  }

  @Override
  public void initView() {
    // Binding is the only setup step, and the field is public, so any wiring of its views comes
    // from outside this class.
    binding = DataBindingUtil.bind(rootView);
  }

  @Override
  public boolean isUncancelable() {
    return false;
  }

  @Override
  public int getLayoutId() {
    return R.layout.dialog_use_privace;
  }
}
