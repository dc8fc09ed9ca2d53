package com.normevio.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.normevio.R;
import com.normevio.activity.ArticleDetailActivity;
import com.normevio.bean.EbNumberArticleBean;

/**
 * ebNumber page: page 0 of the article pager for accounts of expansion type 2 — the account's
 * name and introduction, and a tap moves on to the article (page 1).
 */
public class ArticleDetailEbnumberFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_article_detail_introduce, container, false);
        ArticleDetailActivity activity = (ArticleDetailActivity) getActivity();
        EbNumberArticleBean bean = activity.getEbnumberArticleBean();
        if (bean != null && bean.getMember() != null) {
            ((TextView) view.findViewById(R.id.tvTitle)).setText(bean.getMember().getNickname());
            ((TextView) view.findViewById(R.id.tvTime)).setText(bean.getMember().getIntroduction());
        }
        view.setOnClickListener(v -> activity.goNextPage(1));
        return view;
    }
}
