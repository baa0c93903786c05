/*
 * Offers an app update for a given version name. The update button downloads versionName.apk
 * through a builder of the a_2 type and shows the progress. After the download completes, the next
 * press passes the saved file to w.a_2.a.e with the authority <package>.fileProvider. A forced
 * update hides the cancel button and turns off cancelling by back press and by outside touch. An
 * underlined link opens the store page for this package when some activity can handle it. The
 * constructor values travel in the arguments and are read back in onActivityCreated, after
 * initView has bound the layout.
 */
package com.custom.zktimehelp.ui.dialog;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.custom.zktimehelp.R;
import com.custom.zktimehelp.databinding.AppUpdateDialogBinding;

import java.io.File;

import me.goldze.mvvmhabit.widget.BaseDialogFragment;

import util.ToastUtils;

import u.c_2;

import v.a_2;

public class AppUpdateDialog extends BaseDialogFragment {

    public AppUpdateDialogBinding binding;

    /**
     * Holds the last task built by startDownload; each new download replaces it.
     */
    public a_2 downloadTask;
    /**
     * Set by the completion callback. Once it is non-null, startDownload goes straight to the
     * install call and skips the download.
     */
    public File apkFile = null;

    public boolean forceUpdate;
    public String versionName;

    /**
     * The framework calls this no-argument constructor when it recreates the dialog.
     * onActivityCreated then needs the arguments bundle that the other constructor stored.
     */
    public AppUpdateDialog() {
    }

    public AppUpdateDialog(String versionName,boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
        this.versionName = versionName;
        // Kept in the arguments, so a dialog recreated after a configuration change has them too.
        Bundle args = new Bundle();
        args.putString("versionName", versionName);
        args.putBoolean("forceUpdate", forceUpdate);
        setArguments(args);
    }


    private void onCloseClick(View view) {
        dismiss();
    }

    private void onUpdateClick(View view) {
        Log.d("versionLog","versionCode = "+versionName);
        startDownload();
    }

    private void onMarketClick(View view) {
        Uri uri = Uri.parse("market://details?id="+requireActivity().getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW,uri);
        // Without this check, startActivity would throw on a device with no handler for market:
        // links; here the click just does nothing.
        if(intent.resolveActivity(requireActivity().getPackageManager())!=null) {
            startActivity(intent);
        }
    }

    public final void startDownload(){
        final String fileName = versionName+".apk";
        // 已下载完成时直接安装
        if(apkFile != null){
            w.a_2.a.e(requireActivity(),requireActivity().getPackageName()+".fileProvider",apkFile);
            return;
        }
        // Progress is reset before each download, so a retry after an error starts again from 0%.
        binding.progress.setProgress(0);
        binding.tvProgress.setText("0%");

        a_2.b_2 builder = new a_2.b_2(requireActivity());
        // The URL is the zk.update.base system property (or its default) followed by the file
        // name, so version 2.1.0 ends in 2.1.0.apk. The negation of forceUpdate is one of the
        // builder settings, and the anonymous callback receives the results.
        builder.e(System.getProperty("zk.update.base", "https://updates.example/")+fileName)
                .c(fileName)
                .u0(R.mipmap.ic_launcher)
                .O(true)
                .t0(true)
                .r0(!forceUpdate)
                .S(new c_2() {
                    @Override
                    public void a(@NonNull File file) {
                        Log.d("versionLog","done");
                        // Stored so that the next press of the relabelled button installs this
                        // file instead of downloading again.
                        apkFile = file;
                        binding.btnUpdate.setText("安装");
                    }

                    @Override
                    public void b(int max, int progress) {
                        // Computed as a double, then truncated. With max 200 and progress 50 the
                        // value is 25.0 and shows 25%; with progress 199 it is 99.5 and shows 99%.
                        double curr = progress*100.0 /(max*1.0);
                        binding.progress.setProgress((int) curr);
                        binding.tvProgress.setText((int) curr+"%");
                        Log.d("versionLog","max="+max+",progress="+progress+",curr="+curr);
                    }

                    @Override
                    public void cancel() {
                        Log.d("versionLog","cancel");
                    }

                    @Override
                    public void error(@NonNull Throwable e) {
                        Log.d("versionLog","error");
                        // Only a toast is shown. apkFile stays null, so pressing the button again
                        // starts a fresh download.
                        ToastUtils.show("下载失败，请重试");
                    }

                    @Override
                    public void start() {
                        Log.d("versionLog","start");
                    }
                });
        downloadTask = builder.h();
        downloadTask.download();
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Overwrites the fields with the argument values; on first creation these match what the
        // constructor set.
        versionName = requireArguments().getString("versionName");
        forceUpdate = requireArguments().getBoolean("forceUpdate");
        if(forceUpdate){
            binding.btnCancel.setVisibility(View.GONE);
            setCancelable(false);
            // Sets the fragment flag and the underlying dialog's own flags, covering both back
            // press and touches outside.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            binding.tvHint.setVisibility(View.VISIBLE);
        }

        binding.tvGoApp.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.tvCode.setText("发现新版本v"+versionName);
        binding.btnCancel.setOnClickListener(view -> onCloseClick(view));
        binding.btnUpdate.setOnClickListener(view -> onUpdateClick(view));
        binding.tvGoApp.setOnClickListener(view -> onMarketClick(view));
    }

    @Override
    public void initView() {
        binding = DataBindingUtil.bind(rootView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_update_dialog;
    }

    @Override
    public boolean isUncancelable() {
        return false;
    }


}
