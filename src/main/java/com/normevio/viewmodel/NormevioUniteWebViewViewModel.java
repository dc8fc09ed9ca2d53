package com.normevio.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableField;
import android.net.Uri;
import android.support.v4.app.FragmentManager;

import com.normevio.R;
import com.normevio.base.BaseViewModel;
import com.normevio.fragment.NormevioUntieWebViewFragment;

/**
 * The unified web container's title bar and page: the title is the extra "name", the page a
 * NormevioUntieWebViewFragment put in flContent with the extras url, name, bg and from. A link
 * (ACTION_VIEW) names its page in content_id: an address, or a topic's id (its page on the mobile
 * site, as the screen itself reads it).
 */
public class NormevioUniteWebViewViewModel extends BaseViewModel {

    public ObservableField<String> title = new ObservableField<>();

    private FragmentManager fragmentManager;

    public NormevioUniteWebViewViewModel(Context context, FragmentManager fragmentManager) {
        this.mContext = context;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void onInit() {
        Intent intent = ((Activity) mContext).getIntent();
        String url = intent.getStringExtra("url");
        String name = intent.getStringExtra("name");
        if (Intent.ACTION_VIEW.equals(intent.getAction()) && intent.getData() != null) {
            Uri uri = intent.getData();
            String contentId = uri.getQueryParameter("content_id");
            if (contentId != null) {
                url = contentId.startsWith("http://") || contentId.startsWith("https://") ? contentId
                        : "3".equals(uri.getQueryParameter("type")) ? "http://m.newsportal.example/tc/" + contentId + ".html" : null;
            }
        }
        title.set(name);
        if (fragmentManager.findFragmentById(R.id.flContent) == null) {
            fragmentManager.beginTransaction()
                    .add(R.id.flContent, NormevioUntieWebViewFragment.newInstance(url, name,
                            intent.getStringExtra("bg"), intent.getStringExtra("from")))
                    .commitNow();
        }
    }

    public void onClickBack() {
        ((Activity) mContext).finish();
    }

    @Override
    public void onLoadData(Object extra) {
    }

    @Override
    public void onReset() {
        unsubcrible();
        fragmentManager = null;
        mContext = null;
    }
}
