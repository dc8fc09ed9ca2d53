/*
 * Shows an invitation page bound to InvitationViewModel and lets the user save or share a
 * screenshot of its root layout. onCreate wires the data binding, view model, notch spacer and
 * status bar styling, then attaches the two button handlers. Download asks for an image
 * permission, captures rlRoot, writes a PNG under external storage, asks the media scanner to
 * index it and sets the saved flag. Share captures and writes a PNG the same way, then hands the
 * bitmap to the view model's share dialog. Activity results, saved state and teardown are also
 * passed on to UMShareAPI.
 */
package com.normevio.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;

import com.normevio.R;
import com.normevio.base.BaseBfdActivity;
import com.normevio.common.Common;
import com.normevio.common.statusbar.barlibrary.ImmersionBar;
import com.normevio.common.utils.AppManager;
import com.normevio.common.utils.NotchSupportUtils;
import com.normevio.databinding.InvitationDataBinding;
import com.normevio.common.utils.AndroidUtil;
import com.normevio.common.utils.BitmapUtil;
import com.normevio.base.util.StringUtils;
import com.normevio.viewmodel.InvitationViewModel;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.umeng.socialize.UMShareAPI;

import java.util.List;

public class InvitationActivity extends BaseBfdActivity {
    private InvitationDataBinding binding;
    private InvitationViewModel viewModel;
    private Context context;

    /**
     * Passes every activity result to UMShareAPI as well as to the base class.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept as a field because the click and permission callbacks below use it as their
        // Context.
        context = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_invitation);
        viewModel = new InvitationViewModel(context);
        // The view model is attached to the binding before onInit runs, so values it sets during
        // init reach the layout.
        binding.setViewModel(viewModel);
        viewModel.onInit();
        setStatusBarHeight();
        // Light status bar text to suit the page header.
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .flymeOSStatusBarFontColor(R.color.white)
                .init();

        binding.tvDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is made against whichever activity AppManager reports as current,
                // not necessarily this one.
                XXPermissions.with(AppManager.getAppManager().currentActivity())
                        .permission("android.permission.READ_MEDIA_IMAGES")
                        .request(new OnPermissionCallback() {

                            @Override
                            public void onGranted(@NonNull List<String> permissions, boolean all) {
                                // Acts only when every requested permission is granted; a partial
                                // grant does nothing.
                                if (all) {
                                    // Once one screenshot has been written, later taps only show
                                    // the success toast and write no new file.
                                    if (saved) {
                                        AndroidUtil.toastShowTextPic(context, "保存成功", R.drawable.success);
                                    } else {
                                        // The bitmap is a snapshot of rlRoot as it is drawn at the
                                        // moment of the tap.
                                        Bitmap bitmap = AndroidUtil.myShot(binding.rlRoot);
                                        String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/ebrun_article/";
                                        // The file name is the current time in milliseconds plus
                                        // ".png"; a null, empty or whitespace-only returned path
                                        // counts as failure.
                                        String savedPath = BitmapUtil.saveLiveBmpToSd(context, bitmap, String.valueOf(System.currentTimeMillis())+".png", dirPath, 1);
                                        if (StringUtils.isEmptyOrWhitespace(savedPath)) {
                                            AndroidUtil.toastShowText(context, "保存失败");
                                        } else {
                                            if (context != null){
                                                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + savedPath)));
                                            }
                                            AndroidUtil.toastShowTextPic(context, "保存成功", R.drawable.success);
                                            saved = true;
                                        }
                                    }

                                }
                            }

                            @Override
                            public void onDenied(@NonNull List<String> permissions, boolean never) {
                                if (never) {
                                    // Only for a permanent denial: opens the permission settings
                                    // screen through the application context.
                                    XXPermissions.startPermissionActivity(Common.getApplication(), permissions);
                                }
                            }
                        });
            }
        });

        binding.tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap bitmap = AndroidUtil.myShot(binding.rlRoot);
                // The returned path is not checked here; the in-memory bitmap, not the file, goes
                // to the share dialog.
                BitmapUtil.saveLiveBmpToSd(context, bitmap, String.valueOf(System.currentTimeMillis())+".png", 1);
                viewModel.showShareDialog(bitmap);
            }
        });
    }

    /**
     * 设置状态栏高度
     */
    private void setStatusBarHeight() {
        // The spacer view takes the notch height, so the content starts below the status bar area.
        int notchHeight = NotchSupportUtils.getNotchHeight(this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, notchHeight);
        binding.vStatusBar.setLayoutParams(params);
    }

    @Override
    protected void onDestroy() {
        // Status bar styling, view model, then share SDK resources are released before the base
        // class is destroyed.
        ImmersionBar.with(this).destroy();
        viewModel.onReset();
        UMShareAPI.get(this).release();
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        UMShareAPI.get(this).onSaveInstanceState(savedInstanceState);
    }

    /**
     * Not written to the saved-state bundle, so a recreated activity starts at false and writes a
     * new file on the next download.
     */
    private boolean saved = false;

    /**
     * Reports this page to the statistics builder inherited from BaseBfdActivity.
     */
    @Override
    public void onBfdStatistics() {
        this.mBfdBuilder
                .setPageFlag("ebrun-huiyidingdanyaoqinghan")
                .setPageName("会议订单邀请函")
                .build();
    }
}
