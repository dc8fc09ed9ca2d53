/*
 * Shows the article held by YiBangArticleDetailViewModel, scoped to the host activity, and redraws
 * title, source line and HTML body each time its current content changes. The view model is shared
 * with the activity, which sets the content this view follows.
 */
package com.normevio.fragment;

import android.arch.lifecycle.ViewModelProvider;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.normevio.R;
import com.normevio.bean.ArticleDetailBean;
import com.normevio.viewmodel.YiBangArticleDetailViewModel;

/**
 * The article of YiBangArticleDetailActivity: title, source and time, and the body, taken from
 * the screen's view model as it arrives.
 */
public class YiBangArticleDetailFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View root = inflater.inflate(R.layout.fragment_yi_bang_article_detail, container, false);
        YiBangArticleDetailViewModel viewModel = new ViewModelProvider(getActivity(),
                ViewModelProvider.AndroidViewModelFactory.getInstance(getActivity().getApplication()))
                .get(YiBangArticleDetailViewModel.class);
        // Observers owned by this fragment are removed first, so a recreated view does not leave a
        // second observer attached.
        viewModel.getNowContents().removeObservers(this);
        viewModel.getNowContents().observe(this, bean -> show(root, bean));
        return root;
    }

    /**
     * A null value leaves the earlier text. Example: from "Daily" and pubtime "08:30" give "Daily
     * 08:30" with two spaces; a missing from gives just the time.
     */
    private static void show(View root, ArticleDetailBean bean) {
        if (bean == null) {
            return;
        }
        ((TextView) root.findViewById(R.id.tvYbTitle)).setText(bean.getTitle());
        ((TextView) root.findViewById(R.id.tvYbSource)).setText(
                (bean.getFrom() == null ? "" : bean.getFrom() + "  ") + (bean.getPubtime() == null ? "" : bean.getPubtime()));
        ((TextView) root.findViewById(R.id.tvYbContent)).setText(
                bean.getContent() == null ? "" : Html.fromHtml(bean.getContent()));
    }
}
