/*
 * Shows a feedback screen with a picture strip that holds up to three uploaded image URLs, and
 * binds the rest of the form to FeedBackViewModel. onCreate builds the binding and view model
 * around one shared ImagePicker, then initView sets up a horizontal RecyclerView and a handler for
 * "UPLOAD_PICTURE" values. Each value goes through addImage into both the images list and the
 * adapter, and tapping a row removes that image. The add-picture control is hidden through
 * viewModel.addPictureVis at three images and shown again below three.
 */
package com.normevio.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.normevio.R;
import com.normevio.adapter.GoHeadlinePictureAdapter;
import com.normevio.base.BaseBfdActivity;
import com.normevio.common.listener.OnRecyclerViewItemClickListener;
import com.normevio.common.statusbar.barlibrary.ImmersionBar;
import com.normevio.common.utils.Logger;
import com.normevio.databinding.FeedBackBinding;
import com.normevio.base.util.DividerItemDecoration;
import com.normevio.viewmodel.FeedBackContract;
import com.normevio.viewmodel.FeedBackViewModel;
import com.linchaolong.android.imagepicker.ImagePicker;

import java.util.ArrayList;

public class FeedBackActivity extends BaseBfdActivity implements FeedBackContract,
        OnRecyclerViewItemClickListener {

    private FeedBackViewModel viewModel;
    private FeedBackBinding binding;
    private ImagePicker imagePicker = new ImagePicker();
    private GoHeadlinePictureAdapter pictureAdapter;
    /**
     * Image URLs in the order they arrived, so each position matches the adapter row that
     * onItemClick removes. The list is null until initView runs and again after onDestroy.
     */
    private ArrayList<String> images;


    /**
     * Returns the live list, so callers see later adds and removals.
     */
    public ArrayList<String> getImages() {
        return images;
    }

    /**
     * A null or empty URL counts as a failed upload: a toast is shown and nothing is stored. For
     * example, with two images held, a third URL brings the size to 3, which hides the add control
     * before the row is appended.
     */
    private void addImage(String url) {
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

    private void initView() {
        images = new ArrayList<>();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rvPicture.setLayoutManager(mLayoutManager);
        binding.rvPicture.setItemAnimator(new DefaultItemAnimator());
        binding.rvPicture.addItemDecoration(new DividerItemDecoration(this, 0,
                9, R.color.color_f5f5f5, 3));
        pictureAdapter = new GoHeadlinePictureAdapter(true);
        binding.rvPicture.setAdapter(pictureAdapter);
        pictureAdapter.setOnItemClickListener(this);
        // Every value posted under this key is cast to String and handed to addImage, so a sender
        // must post a String or null.
        mRxManager.on("UPLOAD_PICTURE", o ->
                addImage((String) o));
    }

    @Override
    public void onBfdStatistics() {
        super.mBfdBuilder.setPageName("意见反馈页")
                .setPageFlag("ebrun-wode-yijianfankui")
                .build();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_feedback);
        // The view model gets the same ImagePicker instance, so the title and crop settings
        // applied just below also apply to its use of the picker.
        viewModel = new FeedBackViewModel(this, this, imagePicker, getSupportFragmentManager());
        binding.setViewModel(viewModel);
        imagePicker.setTitle("上传图片");
        imagePicker.setCropImage(true);
        initView();
        initBarWhite(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        ImmersionBar.with(this).destroy();
        if (null != viewModel)
            viewModel.onReset();
        if (null != mRxManager) {
            mRxManager.clear();
            mRxManager = null;
        }
        super.onDestroy();
        binding = null;
        viewModel = null;
        imagePicker = null;
        pictureAdapter = null;
        images = null;

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // onDestroy nulls imagePicker, so a fresh picker is made if a result arrives afterwards.
        // That new picker lacks the title and crop settings from onCreate.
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
        // For example, with three images, removing one leaves a size of 2, which is below 3, so
        // the add control is shown again.
        images.remove(position);
        pictureAdapter.refreshDatas(images);
        if (images.size() < 3) {
            viewModel.addPictureVis.set(View.VISIBLE);
        }
    }
}
