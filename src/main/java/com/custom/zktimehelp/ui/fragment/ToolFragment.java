/*
 * Shows the tool tab: it binds the layout, sizes a placeholder to the status bar height, wires
 * three rows to open the QR code, TaoBao and SenseError screens, and tints three icons with fixed
 * colours. initContentView names the layout that the base fragment inflates into dataBinding.
 * initData relies on dataBinding already being set and fills the binding field from it, so the
 * binding field is only usable from initData onward.
 */
package com.custom.zktimehelp.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.custom.zktimehelp.BaseApp;
import com.custom.zktimehelp.R;
import com.custom.zktimehelp.databinding.FragmentToolBinding;
import com.custom.zktimehelp.ui.activity.QRCodeActivity;
import com.custom.zktimehelp.ui.activity.SenseErrorActivity;
import com.custom.zktimehelp.ui.activity.TaoBaoActivity;

import me.goldze.mvvmhabit.base.BaseFragment;

public class ToolFragment extends BaseFragment {
    public FragmentToolBinding binding;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Layout the base class inflates; its root is what initData binds to again.
        return R.layout.fragment_tool;
    }

    @Override
    public int initVariableId()
    {
        return 0;
    }

    @Override
    public void initData()
    {
        super.initData();
        // DataBindingUtil.bind on a root that is already bound returns its existing binding,
        // giving typed access to the views.
        binding=DataBindingUtil.bind(dataBinding.getRoot());
        // The placeholder takes the status bar's height so the content below it starts under the
        // bar.
        binding.placeHolder.getLayoutParams().height = BaseApp.statusBarHeight;
        binding.erweiRela.setOnClickListener(view -> {
            openQrCodeActivity(view);
        });

        binding.taobaoRela.setOnClickListener(view -> {
            openTaoBaoActivity(view);
        });

        binding.rvThree.setOnClickListener(view -> {
            openSenseErrorActivity(view);
        });

        // Tint each tool icon with its own colour
        Drawable calDrawable=ContextCompat.getDrawable(getContext(),R.drawable.ic_cal);
        // One Paint is reused only to carry each new filter; each drawable receives its own
        // PorterDuffColorFilter object, so a later colour does not change an earlier icon.
        Paint paint=new Paint();
        int calColor= Color.parseColor("#61dfdf");
        // SRC_IN keeps the icon's alpha shape and fills it with the one colour, so the whole icon
        // becomes #61dfdf.
        paint.setColorFilter(new PorterDuffColorFilter(calColor, PorterDuff.Mode.SRC_IN));
        calDrawable.setColorFilter(paint.getColorFilter());
        // The calendar-coloured icon goes to ivThree, the icon of the rvThree row.
        binding.ivThree.setImageDrawable(calDrawable);

        Drawable tbDrawable=ContextCompat.getDrawable(getContext(),R.drawable.ic_tb);
        int tbColor= Color.parseColor("#EE5455");
        paint.setColorFilter(new PorterDuffColorFilter(tbColor, PorterDuff.Mode.SRC_IN));
        tbDrawable.setColorFilter(paint.getColorFilter());
        binding.ivTb.setImageDrawable(tbDrawable);

        Drawable qrCodeDrawable=ContextCompat.getDrawable(getContext(),R.drawable.ic_trans);
        int qrCodeColor= Color.parseColor("#FDDE6B");
        paint.setColorFilter(new PorterDuffColorFilter(qrCodeColor, PorterDuff.Mode.SRC_IN));
        qrCodeDrawable.setColorFilter(paint.getColorFilter());
        binding.ivQr.setImageDrawable(qrCodeDrawable);
    }

    private void openQrCodeActivity(View view) {
        // Uses the base fragment's startActivity(Class) helper, unlike the SenseError row, which
        // builds its Intent itself.
        startActivity(QRCodeActivity.class);
    }

    private void openTaoBaoActivity(View view) {
        startActivity(TaoBaoActivity.class);
    }

    private void openSenseErrorActivity(View view) {
        // Explicit Intent with the host activity as its context.
        Intent intent = new Intent(getActivity(), SenseErrorActivity.class);
        startActivity(intent);
    }
}
