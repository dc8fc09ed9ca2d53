/*
 * Shows and edits the user's profile, including choosing a new avatar. PersonalInfoViewModel is
 * created with a shared ImagePicker, so the view model can start image selection while this
 * activity receives the results. The activity forwards activity results and permission results to
 * the picker, which needs both to finish picking and cropping.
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
import com.normevio.databinding.PersonalInfoBinding;
import com.normevio.viewmodel.PersonalInfoViewModel;
import com.linchaolong.android.imagepicker.ImagePicker;

public class PersonalInfoActivity extends BaseBfdActivity {

    private PersonalInfoBinding binding;
    private PersonalInfoViewModel viewModel;
    /**
     * The picker lives as long as the activity and is handed to the view model in onCreate; both
     * sides use the same instance.
     */
    private ImagePicker imagePicker = new ImagePicker();

    @Override
    public void onBfdStatistics() {
        super.mBfdBuilder.setPageName("\u4e2a\u4eba\u8d44\u6599\u9875").setPageFlag("ebrun-wode-gerenziliao").build();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_personal_info);
        viewModel = new PersonalInfoViewModel(this, imagePicker, getSupportFragmentManager());
        binding.setViewModel(viewModel);
        viewModel.onInit();

        //设置图片选择的弹框标题
        imagePicker.setTitle("设置头像");
        //设置是否裁剪图片
        imagePicker.setCropImage(true);

        //沉浸式 - 白底黑字
        initBarWhite(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        ImmersionBar.with(this).destroy();
        if (viewModel != null) {
            viewModel.onReset();
        }
        super.onDestroy();
        binding = null;
        viewModel = null;
        imagePicker = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker receives every activity result and uses the request code to decide whether
        // the result belongs to its own pick or crop step.
        imagePicker.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results go to the picker as well, so it can go on after the user grants
        // camera or storage access.
        imagePicker.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
}
