/*
 * Loads sign-code data through a SignCodeViewModel and shows the codes received in showLoadData in
 * a BGABanner. As the banner's adapter, the activity binds each page in loadBanner, giving a newly
 * bound view its own data binding and item view model. Saving asks for storage permission,
 * screenshots the banner's current page and writes it to the gallery as a PNG named by a
 * millisecond timestamp. The saved flag means only the first permitted save writes a file; later
 * taps just repeat the success toast.
 */
package com.normevio.activity;

import android.Manifest;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.normevio.R;
import com.normevio.base.BaseBfdActivity;
import com.normevio.bean.SignCodeDataBean;
import com.normevio.common.Common;
import com.normevio.common.banner.BGABanner;
import com.normevio.common.statusbar.barlibrary.ImmersionBar;
import com.normevio.common.utils.AppManager;
import com.normevio.common.utils.BitmapUtil;
import com.normevio.databinding.SignCodeBannerTopItemBinding;
import com.normevio.databinding.SignCodeDataBinding;
import com.normevio.common.utils.AndroidUtil;
import com.normevio.viewmodel.SignCodeBannerTopItemViewModel;
import com.normevio.viewmodel.SignCodeContract;
import com.normevio.viewmodel.SignCodeViewModel;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

/**
 * Shows sign codes in a banner, with this activity as the banner adapter. The save button writes
 * the shown banner item to the gallery.
 */
public class SignCodeActivity extends BaseBfdActivity implements BGABanner.Adapter, SignCodeContract {

    private SignCodeDataBinding binding;
    private Context context;
    /**
     * Set to true after the first gallery write is attempted, whether or not it succeeded; after
     * that, saves skip the write.
     */
    private boolean saved;
    private BGABanner banner;//bgabanner
    private SignCodeViewModel viewModel;
    /**
     * Binding and view model of the page view bound most recently by loadBanner. They are reused
     * only when that same view is bound again.
     */
    private SignCodeBannerTopItemBinding bannerItemBinding;
    private SignCodeBannerTopItemViewModel bannerItemViewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBarWhite(this);
        context = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sign_code);
        viewModel = new SignCodeViewModel(context, this);
        binding.setViewModel(viewModel);
        // The save listener and banner adapter are in place before the view model starts loading.
        initBanner();
        viewModel.onInit();
    }

    private void initBanner() {
        binding.tvBtnSave.setOnClickListener(v -> requestSavePermission(v));
        banner = binding.xBanner;
        banner.setDelegate(new BGABanner.Delegate() {
            @Override
            public void onBannerItemClick(BGABanner banner, View itemView, Object model, int position) {
                //单项点击操作
            }
        });
        banner.setAdapter(this);
    }

    private void requestSavePermission(View v) {
        // Permission is requested against the app's current top activity.
        XXPermissions.with(AppManager.getAppManager().currentActivity())
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                        if (allGranted) {
                            // When the view model's wxLiteError flag is set, saving stops with a
                            // failure toast.
                            if(viewModel.wxLiteError.get()) {
                                AndroidUtil.toastShowText(context, "保存失败");
                                return;
                            }
                            if (!saved) {
                                Uri imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                                // The page shown is saved, not the one loadBanner() bound last:
                                // the pager binds the next page ahead.
                                Bitmap bitmap = AndroidUtil.myShot(banner.getItemView(banner.getCurrentItem()));
                                // The success toast appears only when the gallery write reports
                                // true; a failed write shows nothing.
                                if (BitmapUtil.saveImageToGallery(context, bitmap, String.valueOf(System.currentTimeMillis()) + ".png")) {
                                    AndroidUtil.toastShowTextPic(context, "保存成功", R.drawable.success);
                                }
                                saved = true;
                            } else {
                                AndroidUtil.toastShowTextPic(context, "保存成功", R.drawable.success);
                            }
                        }
                    }
                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
                        // After a permanent denial, the permission settings page for the denied
                        // permissions opens, started from the application context.
                        if (doNotAskAgain) {
                            XXPermissions.startPermissionActivity(Common.getApplication(), permissions);
                        }
                    }
                });
    }

    @Override
    public void loadBanner(BGABanner banner, View view, Object model, int position) {
        // Same view as last time: its existing view model is reused. Any other view, or the first
        // call, is bound fresh with a new item view model, which replaces the tracked pair. The
        // model is then set as the entry in every case.
        if (bannerItemBinding != null) {
            if (bannerItemBinding.getRoot() == view) {
                bannerItemViewModel = bannerItemBinding.getViewModel();
            } else {
                bannerItemBinding = DataBindingUtil.bind(view);
                bannerItemViewModel = new SignCodeBannerTopItemViewModel(getApplicationContext());
                bannerItemBinding.setViewModel(bannerItemViewModel);
            }
        } else {
            bannerItemBinding = DataBindingUtil.bind(view);
            bannerItemViewModel = new SignCodeBannerTopItemViewModel(getApplicationContext());
            bannerItemBinding.setViewModel(bannerItemViewModel);
        }
        if (bannerItemViewModel != null) {
            bannerItemViewModel.setEntry(model);
        }
    }

    @Override
    public void onBfdStatistics() {
        super.mBfdBuilder
                .setPageFlag("ebrun-huiyidingdanqiandaoma")
                .setPageName("会议订单签到码")
                .build();
    }

    @Override
    protected void onDestroy() {
        // The view model is reset and dropped before the loading animation is cancelled and the
        // status bar is released.
        if (viewModel != null) {
            viewModel.onReset();
            viewModel = null;
        }
        if (binding != null) {
            binding.iclEbfollow.progress.cancelAnimation();
        }
        ImmersionBar.with(this).destroy();
        super.onDestroy();
    }

    public void showLoadData(List<SignCodeDataBean.SignCodeData> list) {
        // A null list leaves the banner unchanged.
        if (list == null) return;
        // Each code becomes one page inflated from layout_banner_item_code, and the pages are
        // bound later through loadBanner.
        banner.setData(R.layout.layout_banner_item_code, list, null);
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
