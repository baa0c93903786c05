/*
 * Carries a time chosen in TaoBaoTimePickerDialog back into its DelayTaoBaoDialog. It stores the
 * time as the target, shows it as yyyy-MM-dd HH:mm, restarts a running countdown so it aims at the
 * new time, and closes the picker. Cancelling only closes the picker.
 */
package com.custom.zktimehelp.ui.dialog;

import java.text.SimpleDateFormat;

/**
 * 时间选择回调
 */
public class DelayTaoBaoTimeListener implements TaoBaoTimePickerDialog.OnTimePickedListener{

    private final DelayTaoBaoDialog owner;
    private final TaoBaoTimePickerDialog picker;
    public DelayTaoBaoTimeListener(DelayTaoBaoDialog dialog,TaoBaoTimePickerDialog picker) {
        this.owner = dialog;
        this.picker = picker;
    }

    @Override
    public void onTimePicked(long millis) {
        owner.targetTime = millis;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String pickedTime = sdf.format(millis);
        // 更新显示
        owner.binding.tvTime.setText(pickedTime);
        if (owner.counting){
            owner.startCountdown();
        }
        picker.dismiss();
    }

    @Override
    public void onCancel() {
        picker.dismiss();
    }
}
