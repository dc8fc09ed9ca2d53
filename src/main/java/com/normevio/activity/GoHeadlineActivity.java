/*
 * Shows a submission form with text fields, an industry value taken from the launching Intent, and
 * up to three uploaded image URLs, all exposed through public getters. onCreate binds the layout
 * to GoHeadlineViewModel around a shared ImagePicker. initView then reads the "industry" extra,
 * sets up a horizontal picture strip and registers a handler for "UPLOAD_PICTURE" values. The
 * add-picture control is hidden through viewModel.addPictureVis once three images are held, and
 * shown again when a tap removes one. Picker results and permission answers are passed on to the
 * ImagePicker.
 */
package com.normevio.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.normevio.R;
import com.normevio.adapter.GoHeadlinePictureAdapter;
import com.normevio.base.BaseBfdActivity;
import com.normevio.common.listener.OnRecyclerViewItemClickListener;
import com.normevio.common.utils.Logger;
import com.normevio.databinding.GoHeadlineActivityBinding;
import com.normevio.base.util.DividerItemDecoration;
import com.normevio.viewmodel.GoHeadlineViewModel;
import com.normevio.viewmodel.GoHeadlineViewModelContract;
import com.linchaolong.android.imagepicker.ImagePicker;

import java.util.ArrayList;

import rx.functions.Action1;

public class GoHeadlineActivity extends BaseBfdActivity implements GoHeadlineViewModelContract,
        OnRecyclerViewItemClickListener {

    private GoHeadlineViewModel viewModel;
    private GoHeadlineActivityBinding binding;
    private ImagePicker imagePicker = new ImagePicker();
    private ArrayList<String> images;
    private GoHeadlinePictureAdapter pictureAdapter;
    private String industry;


    /**
     * These text getters read the EditText contents at call time, so each returns what is typed at
     * that moment, or an empty string for an empty field.
     */
    public String getWechat() {
        return binding.etWechat.getText().toString();
    }

    public String getPhone() {
        return binding.etPhone.getText().toString();
    }

    public String getContact() {
        return binding.etName.getText().toString();
    }

    /**
     * Null when the activity was started without an "industry" extra or without an Intent.
     */
    public String getIndustry() {
        return industry;
    }

    public String getContent() {
        return binding.etContent.getText().toString();
    }

    public ArrayList<String> getImages() {
        return images;
    }

    /**
     * These three helpers expose etContent's cursor positions and setTextKeepState, which replaces
     * the text but keeps the current selection. A caller can use them to rewrite the content
     * without moving the cursor back to the start.
     */
    public int etContentSelectionEnd() {
        return binding.etContent.getSelectionEnd();
    }

    public void etContentTextKeepState(Editable editable) {
        binding.etContent.setTextKeepState(editable);
    }

    public int etContentSelectionStart() {
        return binding.etContent.getSelectionStart();
    }

    private void initView() {
        images = new ArrayList<>();
        if (getIntent() != null) {
            industry = getIntent().getStringExtra("industry");
        }
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rvPicture.setLayoutManager(mLayoutManager);
        binding.rvPicture.setItemAnimator(new DefaultItemAnimator());
        binding.rvPicture.addItemDecoration(new DividerItemDecoration(this, 0,
                9, R.color.white, 3));
        pictureAdapter = new GoHeadlinePictureAdapter();
        binding.rvPicture.setAdapter(pictureAdapter);
        pictureAdapter.setOnItemClickListener(this);
        // Each URL posted under this key is stored and appended to the strip, while a null or
        // empty one only shows a toast. For example, with two images held, a third brings the size
        // to 3 and hides the add control.
        mRxManager.on("UPLOAD_PICTURE", new Action1<String>() {
            @Override
            public void call(String url) {
                if (TextUtils.isEmpty(url)) {
                    showToast("图片上传失败");
                    return;
                }
                Logger.d("我是传过来的-----------" + url);
                images.add(url);
                if (images.size() >= 3) {
                    viewModel.addPictureVis.set(View.GONE);
                }
                pictureAdapter.appendData(url);
            }
        });
    }

    @Override
    public void onBfdStatistics() {
        super.mBfdBuilder.setPageFlag("ebrun-wode-woyaoshangtoutiao-tijiao")
                .setPageName("我要上头条提交页")
                .build();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_go_headline);
        // The view model is given the same ImagePicker instance, so the title and crop settings
        // applied next also take effect for it.
        viewModel = new GoHeadlineViewModel(this, this, imagePicker, getSupportFragmentManager());
        binding.setViewModel(viewModel);
        imagePicker.setTitle("上传图片");
        imagePicker.setCropImage(true);
        initView();
        initBarWhite(this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        initBarWhitekeyboard(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (null != viewModel)
            viewModel.onReset();
        super.onDestroy();
        binding = null;
        viewModel = null;
        industry = null;
        imagePicker = null;
        images = null;
        pictureAdapter = null;
        // mRxManager holds the UPLOAD_PICTURE handler registered in initView, whose body uses
        // images, pictureAdapter and viewModel.
        if (null != mRxManager) {
            mRxManager.clear();
            mRxManager = null;
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // onDestroy nulls imagePicker, so a new picker is created here when a result arrives late.
        // It does not have the title or crop settings from onCreate.
        if (imagePicker == null) {
            imagePicker = new ImagePicker();
        }
        imagePicker.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (imagePicker == null) {
            imagePicker = new ImagePicker();
        }
        imagePicker.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onItemClick(int position, Object itemBean, View v) {
        // The position comes from the adapter, which was last filled from images, so both indices
        // agree. For example, removing one of three images leaves 2, and since 2 is below 3 the
        // add control returns.
        images.remove(position);
        pictureAdapter.refreshDatas(images);
        if (images.size() < 3) {
            viewModel.addPictureVis.set(View.VISIBLE);
        }
    }
}
