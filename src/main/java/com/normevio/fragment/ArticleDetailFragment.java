package com.normevio.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normevio.R;
import com.normevio.activity.ArticleDetailActivity;
import com.normevio.bean.ArticleCommentResponse;
import com.normevio.bean.ArticleDetailBean;
import com.normevio.bean.ArticleExtensionBean;
import com.normevio.bean.EbNumberArticleBean;
import com.normevio.bean.RelationArticleBean;
import com.normevio.settings.Settings;

/**
 * 文章正文: title, source and time, and the body of the article its ArticleDetailActivity has
 * loaded (a normal or an ebNumber article), in the text size the reader chose ("textSize" in the
 * settings, sp), then the related reading, each opening its article. Shown alone or as page 1 of
 * the article pager (argument isShowViewPager).
 */
public class ArticleDetailFragment extends Fragment {

    private TextView tvTitle;
    private TextView tvTime;
    private TextView tvContent;
    private LinearLayout llRelation;
    private RelationArticleBean relationArticleBean;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_article_detail, container, false);
        tvTitle = view.findViewById(R.id.tvTitle);
        tvTime = view.findViewById(R.id.tvTime);
        tvContent = view.findViewById(R.id.tvContent);
        llRelation = view.findViewById(R.id.llRelation);
        String textSize = Settings.getString(getActivity().getContentResolver(), "textSize");
        if (!TextUtils.isEmpty(textSize)) {
            changeTextSize(textSize);
        }
        showArticle();
        if (relationArticleBean != null) {
            showRelationArticle(relationArticleBean);
        }
        return view;
    }

    private void showArticle() {
        ArticleDetailActivity activity = (ArticleDetailActivity) getActivity();
        ArticleDetailBean bean = activity.getArticleDetailBean();
        EbNumberArticleBean ebNumberBean = activity.getEbnumberArticleBean();
        if (bean != null) {
            tvTitle.setText(TextUtils.isEmpty(bean.getTitle()) ? bean.getArticle().getTitle() : bean.getTitle());
            tvTime.setText(join(bean.getFrom(), bean.getPubtime()));
            tvContent.setText(bean.getContent() == null ? "" : Html.fromHtml(bean.getContent()));
        } else if (ebNumberBean != null) {
            tvTitle.setText(ebNumberBean.getTitle());
            tvTime.setText(join(ebNumberBean.getMember().getNickname(), ebNumberBean.getPublishTime()));
            tvContent.setText(ebNumberBean.getDescription() == null ? "" : Html.fromHtml(ebNumberBean.getDescription()));
        }
        activity.goneLoading();
    }

    private static String join(String source, String time) {
        return (source == null ? "" : source + "  ") + (time == null ? "" : time);
    }

    /**
     * @param textSize the body's size in sp, e.g. "18" or "22"
     */
    public void changeTextSize(String textSize) {
        if (tvContent != null) {
            tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(textSize));
        }
    }

    public void showRelationArticle(RelationArticleBean bean) {
        relationArticleBean = bean;
        if (llRelation == null || bean.getRelationArticleList() == null) {
            return;
        }
        llRelation.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        for (RelationArticleBean.RelationArticleListBean item : bean.getRelationArticleList()) {
            TextView title = (TextView) inflater.inflate(R.layout.item_article_relation, llRelation, false);
            title.setText(item.getTitle());
            title.setOnClickListener(v -> {
                Intent intent = new Intent(getActivity(), ArticleDetailActivity.class);
                intent.putExtra("id", String.valueOf(item.getId()));
                startActivity(intent);
            });
            llRelation.addView(title);
        }
    }

    /**
     * The comment reply carries no field the page shows.
     */
    public void showArticleComment(ArticleCommentResponse response) {
    }

    /**
     * The extension reply carries no field the page shows.
     */
    public void showArticleExtensionData(ArticleExtensionBean bean) {
    }
}
