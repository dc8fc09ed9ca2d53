/*
 * Runs the personal-profile screen: a data-bound layout driven by EbNumberPersonalInfoViewModel,
 * plus an ImagePicker that picks and crops an avatar. The activity owns the one picker instance
 * and hands it to the view model. It relays the activity-result and permission-result callbacks to
 * the picker, because those system callbacks are delivered only to the activity.
 */
package com.normevio.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.normevio.R;
import com.normevio.base.BaseBfdActivity;
import com.normevio.common.statusbar.barlibrary.ImmersionBar;
import com.normevio.databinding.EbNumberPersonalInfoBinding;
import com.normevio.viewmodel.EbNumberPersonalInfoViewModel;
import com.linchaolong.android.imagepicker.ImagePicker;

public class EbNumberPersonalInfoActivity extends BaseBfdActivity{
    private EbNumberPersonalInfoBinding binding;
    private EbNumberPersonalInfoViewModel viewModel;

    /*图片选择及裁剪*/
    private ImagePicker imagePicker = new ImagePicker();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_ebnumber_personal_info);
        viewModel = new EbNumberPersonalInfoViewModel(this,imagePicker);
        binding.setViewModel(viewModel);
        viewModel.onInit();

        // Title and crop mode are set after the view model already holds the picker. Because it is
        // the same object, they apply to any pick it starts later.
        imagePicker.setTitle("设置头像");
        imagePicker.setCropImage(true);
        initBarWhite(this);
    }

    @Override
    protected void onDestroy() {
        ImmersionBar.with(this).destroy();
        // The loading animation is cancelled while binding is still set. Binding is then cleared
        // before the view model is reset and before super.onDestroy.
        if(binding != null){
            binding.iclEbfollowLoading.progress.cancelAnimation();
        }
        binding = null;
        if(viewModel != null){
            viewModel.onReset();
        }
        super.onDestroy();
    }

    @Override
    public void onBfdStatistics() {
        // The page-view record uses this screen's fixed name and flag.
        super.mBfdBuilder.setPageName("个人资料页")                    // 页面名称
                .setPageFlag("ebrun-wode-gerenziliao")
                .build();
    }

    @Override
    public void onActivityResult(int requestCode,int resultCode,Intent data){
        super.onActivityResult(requestCode,resultCode,data);
        // 图像选择结果回调
        imagePicker.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults){
        super.onRequestPermissionsResult(requestCode,permissions,grantResults);
        // 权限申请结果回调
        imagePicker.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

}
