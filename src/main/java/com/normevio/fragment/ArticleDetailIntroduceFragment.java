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
import com.normevio.bean.ArticleDetailBean;

/**
 * 导语页: page 0 of the article pager for articles of style 2 — the title and source over the
 * article's colour, and a tap moves on to the body (page 1).
 */
public class ArticleDetailIntroduceFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_article_detail_introduce, container, false);
        ArticleDetailActivity activity = (ArticleDetailActivity) getActivity();
        ArticleDetailBean bean = activity.getArticleDetailBean();
        if (bean != null) {
            ((TextView) view.findViewById(R.id.tvTitle)).setText(bean.getArticle().getTitle());
            ((TextView) view.findViewById(R.id.tvTime)).setText(bean.getFrom());
        }
        view.setOnClickListener(v -> activity.goNextPage(1));
        return view;
    }
}
