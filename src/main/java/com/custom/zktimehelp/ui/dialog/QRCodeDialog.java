/*
 * Shows a QR code for a text and lets the user save it as a PNG in the public Downloads folder.
 * The text is stored in the fragment arguments and read back in onActivityCreated, which draws a
 * 200 dp square code, wires the title to close the dialog and wires the subtitle to save. Saving
 * checks the storage permission first. If it is missing, a rationale dialog requests it with code
 * 1; a grant in onRequestPermissionsResult replays the subtitle click, while a lasting refusal
 * offers the app settings page.
 */
package com.custom.zktimehelp.ui.dialog;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.custom.zktimehelp.R;
import com.custom.zktimehelp.databinding.QrCodeDialogBinding;

import app.util.BarcodeUtils;
import app.util.FileSaveUtils;
import app.util.MediaScanner;

import java.io.File;
import java.util.Arrays;
import java.util.Random;

import me.goldze.mvvmhabit.widget.BaseDialogFragment;

import util.DensityUtils;

public class QRCodeDialog extends BaseDialogFragment {
    public QrCodeDialogBinding binding;
    public String content;


    /**
     * No-argument constructor for the framework to recreate the fragment; onActivityCreated calls
     * requireArguments, which throws if no arguments were set, so new dialogs are made with the
     * text constructor.
     */
    public QRCodeDialog() {
    }

    public QRCodeDialog(String qrCodeText) {
        this.content = qrCodeText;
        // Kept in the arguments, so a dialog recreated after a configuration change shows it too.
        Bundle args = new Bundle();
        args.putString("content", qrCodeText);
        setArguments(args);
    }

    @Override
    public boolean isUncancelable() {
        return false;
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onOpenSettingsClick(DialogInterface dialog, int which) {
        openAppSettings();
    }

    private void saveQrToGallery(Bitmap bitmap, View view) {
        // Without the permission nothing is written; the user is asked first, and the save is
        // retried from onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(ownerActivity, storagePermission())
                != PackageManager.PERMISSION_GRANTED) {
            showPermissionRationale();
        } else {
            // The file name takes a random number from 0 to 9999, for example
            // Download/zk_qr_4821.png.
            String qrFileName = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/zk_qr_" + new Random().nextInt(10000) + ".png";
            File qrFile = FileSaveUtils.saveBitmap(ownerActivity, bitmap, qrFileName, "二维码");
            // The file is passed to MediaScanner, and success shown, only when saveBitmap returned
            // one.
            if (null != qrFile) {
                new MediaScanner(ownerActivity, qrFile.getAbsolutePath());
            }
            // The toast reports the full path on success or a failure text otherwise, and the
            // dialog closes in both cases.
            Toast.makeText(ownerActivity, null != qrFile ? "保存成功:" + qrFileName : "保存失败", Toast.LENGTH_LONG).show();
            dismiss();
        }
    }

    public final String storagePermission() {
        // Android 13 (TIRAMISU, API 33) and later check READ_MEDIA_IMAGES; earlier versions check
        // WRITE_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return Manifest.permission.READ_MEDIA_IMAGES;
        } else {
            return Manifest.permission.WRITE_EXTERNAL_STORAGE;
        }
    }

    public final void openAppSettings() {
        // Opens this app's details screen in system settings, addressed by a package: URI built
        // from the owner activity's package name.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", ownerActivity.getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);

    }

    public final void showPermissionRationale() {
        // 显示权限说明对话框
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage("为了保存二维码到相册，需要请求设备上的照片、媒体内容和文件访问存储权限");
        builder.setPositiveButton("允许", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Request code 1 is the only code onRequestPermissionsResult acts on; the negative
                // button below does nothing.
                requestPermissions(new String[]{storagePermission()}, 1);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.create().show();
    }

    public final void showPermissionDeniedDialog() {
        // Shown when a denial can no longer be followed by a system prompt; its positive button
        // leads to openAppSettings and its negative button only closes it.
        new AlertDialog.Builder(ownerActivity)
                .setTitle("图片存储权限被禁用")
                .setMessage("请在设置中手动开启照片和视频存储权限，否则功能无法正常使用")
                .setPositiveButton("去设置", this::onOpenSettingsClick)
                .setNegativeButton("取消", null)
                .show();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A recreated dialog takes its text from the arguments and its owner from its host.
        content = requireArguments().getString("content");
        setActivity(requireActivity());
        // The bitmap is built once per creation and captured by the save click handler, so the
        // saved image is the one on screen.
        Bitmap bitmap = BarcodeUtils.createQrCodeBitmap(content, DensityUtils.dp2px(ownerActivity, 200f), DensityUtils.dp2px(ownerActivity, 200f));
        binding.qrCodeImage.setImageBitmap(bitmap);
        binding.titleText.setOnClickListener(this::onCloseClick);
        binding.subtitleText.setOnClickListener((v) -> {
            saveQrToGallery(bitmap, v);
        });

    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(
                requestCode,
                permissions,
                grantResults);
        Log.d("onRequestPermissions", "onRequestPermissionsResult=" + requestCode + "," + Arrays.toString(permissions) + ",grantResults=" + Arrays.toString(grantResults) + "," + getContext().getPackageName() + "," + ActivityCompat.shouldShowRequestPermissionRationale(ownerActivity, storagePermission()));
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Replaying the click re-enters saveQrToGallery, which now finds the permission
                // granted and writes the file.
                binding.subtitleText.performClick();
            } else {
                Toast.makeText(ownerActivity, "权限被拒绝，请打开照片和视频存储权限", Toast.LENGTH_LONG).show();
                // After a denial, a false rationale flag means the system will not show its prompt
                // again, so the settings dialog is the remaining route.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(ownerActivity, storagePermission())) {
                    // 权限被禁用
                    showPermissionDeniedDialog();
                }
            }
        }
    }

    @Override
    public void initView() {
        binding = DataBindingUtil.bind(rootView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.qr_code_dialog;
    }


}
