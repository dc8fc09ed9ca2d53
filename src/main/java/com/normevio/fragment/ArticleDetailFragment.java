/*
 * Fills the article page from the beans its ArticleDetailActivity already holds, and takes related
 * articles and comments later through showRelationArticle and showArticleComment. Those two store
 * their data and fill the lists only once the adapters exist, and onCreateView replays anything
 * stored, so the data may come before or after the view. showArticle also records the link and
 * picture that share and openComments reuse. A share sheet is built on each tap and closed by a
 * SHAREDIALOGDISS event or by the start of a share. onDestroyView clears that subscription and
 * resets the sheet's view model.
 */
package com.normevio.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.normevio.R;
import com.normevio.activity.ArticleDetailActivity;
import com.normevio.activity.CommentActivity;
import com.normevio.adapter.ArticleAboutReadAdapter;
import com.normevio.adapter.ArticleCommentAdapter;
import com.normevio.bean.ArticleCommentResponse;
import com.normevio.bean.ArticleDetailBean;
import com.normevio.bean.ArticleExtensionBean;
import com.normevio.bean.EbNumberArticleBean;
import com.normevio.bean.Entry;
import com.normevio.bean.RelationArticleBean;
import com.normevio.common.rx.RxManager;
import com.normevio.common.utils.ToastCommom;
import com.normevio.common.view.NormevioBottomSheetDialog;
import com.normevio.settings.Settings;
import com.normevio.tools.ShareCorpDialogViewModel;
import com.normevio.tools.adapter.ShareAdapter;
import com.normevio.tools.databinding.ShareCorpDialogToolsBinding;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;

/**
 * 文章正文: title, source and time, and the body of the article its ArticleDetailActivity has
 * loaded (a normal or an ebNumber article), in the text size the reader chose ("textSize" in the
 * settings, sp), then share (the app's share sheet), the related reading (ArticleAboutReadAdapter,
 * each opening its article) and the comment count with the first comments (ArticleCommentAdapter;
 * a tap opens the article's comments in CommentActivity). Shown alone or as page 1 of the article
 * pager (argument isShowViewPager).
 */
public class ArticleDetailFragment extends Fragment {

    private TextView tvTitle;
    private TextView tvTime;
    private TextView tvContent;
    private TextView tvCommentCount;
    private ArticleAboutReadAdapter relationAdapter;
    private ArticleCommentAdapter commentAdapter;
    /**
     * Kept so that data arriving before onCreateView, while the adapters are still null, can be
     * shown once the view exists.
     */
    private RelationArticleBean relationArticleBean;
    private ArticleCommentResponse commentResponse;
    /**
     * Set by showArticle; it serves as the share link and is passed on to CommentActivity.
     */
    private String url;
    private String image;
    private NormevioBottomSheetDialog shareDialog;
    private ShareCorpDialogViewModel shareDialogViewModel;
    /**
     * Holds the SHAREDIALOGDISS subscription until onDestroyView clears it.
     */
    private RxManager rxManager = new RxManager();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_article_detail, container, false);
        tvTitle = view.findViewById(R.id.tvTitle);
        tvTime = view.findViewById(R.id.tvTime);
        tvContent = view.findViewById(R.id.tvContent);
        tvCommentCount = view.findViewById(R.id.tvCommentCount);
        // Applied only when a size is stored; otherwise tvContent keeps the size from the layout.
        String textSize = Settings.getString(getActivity().getContentResolver(), "textSize");
        if (!TextUtils.isEmpty(textSize)) {
            changeTextSize(textSize);
        }
        // The text views must be found first, because showArticle writes into them, and share and
        // openComments later read tvTitle and tvContent.
        showArticle();
        view.findViewById(R.id.tvShare).setOnClickListener(v -> share());
        // Any SHAREDIALOGDISS event closes the latest sheet, if one has been made.
        rxManager.on("SHAREDIALOGDISS", o -> {
            if (shareDialog != null) {
                shareDialog.dismiss();
            }
        });
        relationAdapter = new ArticleAboutReadAdapter();
        relationAdapter.setOnItemClickListener((position, data, v) -> {
            Intent intent = new Intent(getActivity(), ArticleDetailActivity.class);
            // The related article's id goes out as the string extra id, so the new page opens that
            // article.
            intent.putExtra("id", String.valueOf(((RelationArticleBean.RelationArticleListBean) data).getId()));
            startActivity(intent);
        });
        commentAdapter = new ArticleCommentAdapter(getActivity());
        commentAdapter.setOnItemClickListener((position, data, v) -> openComments());
        tvCommentCount.setOnClickListener(v -> openComments());
        // The adapters are attached before the stored data below is replayed, since the show
        // methods skip filling when their adapter is null.
        list(view.findViewById(R.id.rvRelation), relationAdapter);
        list(view.findViewById(R.id.rvComment), commentAdapter);
        if (relationArticleBean != null) {
            showRelationArticle(relationArticleBean);
        }
        if (commentResponse != null) {
            showArticleComment(commentResponse);
        }
        return view;
    }

    private void list(RecyclerView list, RecyclerView.Adapter adapter) {
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Turned off so the list does not take part in nested scrolling, leaving scrolling to the
        // page around it.
        list.setNestedScrollingEnabled(false);
        list.setAdapter(adapter);
    }

    private void showArticle() {
        ArticleDetailActivity activity = (ArticleDetailActivity) getActivity();
        ArticleDetailBean bean = activity.getArticleDetailBean();
        EbNumberArticleBean ebNumberBean = activity.getEbnumberArticleBean();
        // A normal article wins when both beans are present; the ebNumber bean is used only when
        // the normal one is null.
        if (bean != null) {
            // An empty top-level title falls back to the inner article's title.
            tvTitle.setText(TextUtils.isEmpty(bean.getTitle()) ? bean.getArticle().getTitle() : bean.getTitle());
            tvTime.setText(join(bean.getFrom(), bean.getPubtime()));
            tvContent.setText(bean.getContent() == null ? "" : Html.fromHtml(bean.getContent()));
            url = bean.getUrl();
            image = bean.getArticle().getImage();
        } else if (ebNumberBean != null) {
            tvTitle.setText(ebNumberBean.getTitle());
            tvTime.setText(join(ebNumberBean.getMember().getNickname(), ebNumberBean.getPublishTime()));
            tvContent.setText(ebNumberBean.getDescription() == null ? "" : Html.fromHtml(ebNumberBean.getDescription()));
            url = ebNumberBean.getShareUrl();
            image = ebNumberBean.getImage();
        }
        // This runs even when neither bean is set, so the loading view is hidden either way.
        activity.goneLoading();
    }

    /**
     * Example: join("A", "B") gives "A  B" (two spaces), join(null, "B") gives "B", join("A",
     * null) gives "A  ", and two nulls give an empty string.
     */
    private static String join(String source, String time) {
        return (source == null ? "" : source + "  ") + (time == null ? "" : time);
    }

    /**
     * @param textSize the body's size in sp, e.g. "18" or "22"
     */
    public void changeTextSize(String textSize) {
        // Before onCreateView has found tvContent, the call does nothing; onCreateView then
        // applies the stored size itself.
        if (tvContent != null) {
            tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(textSize));
        }
    }

    public void showRelationArticle(RelationArticleBean bean) {
        relationArticleBean = bean;
        // The list is copied into an ArrayList<Entry> for the adapter. A null list leaves the
        // shown rows unchanged, though the bean is still stored.
        if (relationAdapter != null && bean.getRelationArticleList() != null) {
            relationAdapter.refreshDatas(new ArrayList<Entry>(bean.getRelationArticleList()));
        }
    }

    /**
     * 评论: the article's comment count and its first comments.
     */
    public void showArticleComment(ArticleCommentResponse response) {
        commentResponse = response;
        // commentAdapter is created in the same onCreateView that finds tvCommentCount, so this
        // check also guards the text view. For example, a count of 12 shows 评论 12.
        if (commentAdapter != null) {
            tvCommentCount.setText("评论 " + response.getData().getCount());
            if (response.getData().getList() != null) {
                commentAdapter.refreshDatas(new ArrayList<Entry>(response.getData().getList()));
            }
        }
    }

    /**
     * The article's comments (CommentActivity: an ebNumber article's are of type articlebyuser).
     */
    private void openComments() {
        ArticleDetailActivity activity = (ArticleDetailActivity) getActivity();
        // The page counts as an ebNumber article whenever the normal bean is absent; this choice
        // picks both the id source and the resource type.
        boolean ebNumber = activity.getArticleDetailBean() == null;
        Intent intent = new Intent(activity, CommentActivity.class);
        intent.putExtra("caller_resource_id", ebNumber ? String.valueOf(activity.getEbnumberArticleBean().getId())
                : String.valueOf(activity.getArticleDetailBean().getArticle().getId()));
        intent.putExtra("callerResourceType", ebNumber ? "articlebyuser" : "article");
        // The name is the title currently shown, not read again from a bean.
        intent.putExtra("name", tvTitle.getText().toString());
        intent.putExtra("url", url);
        startActivity(intent);
    }

    /**
     * 分享: the app's share sheet (share_corp_dialog) with the article's title, link, text and
     * picture; cancel closes it (RxBus SHAREDIALOGDISS), as does the start of a share.
     */
    private void share() {
        // A new sheet and view model are made on each tap, and shareDialog is left pointing at the
        // newest sheet.
        shareDialog = new NormevioBottomSheetDialog(getActivity());
        ShareCorpDialogToolsBinding sheet = ShareCorpDialogToolsBinding.inflate(getLayoutInflater(), null, false);
        // When the view model hands over its list, this callback builds the grid of share targets,
        // four per row.
        shareDialogViewModel = new ShareCorpDialogViewModel(getActivity(), list -> {
            ShareAdapter adapter = new ShareAdapter();
            adapter.setList(list);
            adapter.setOnItemClickListener((position, item, v) -> shareDialogViewModel.onItemClick(position, item, v));
            sheet.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            sheet.recyclerView.setAdapter(adapter);
        });
        sheet.setViewModel(shareDialogViewModel);
        shareDialogViewModel.onInit();
        String title = tvTitle.getText().toString();
        // The shown title is passed both as the title and as the last argument. The body passed is
        // the rendered text, not the HTML.
        shareDialogViewModel.setShareWxSetting(title, url, tvContent.getText().toString(), new UMImage(getActivity(), image), title);
        shareDialogViewModel.setUMShareListener(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA media) {
                shareDialog.dismiss();
            }

            @Override
            public void onResult(SHARE_MEDIA media) {
                ToastCommom.getToastCommom().toastShow(getActivity(), "分享成功");
            }

            @Override
            public void onError(SHARE_MEDIA media, Throwable t) {
                ToastCommom.getToastCommom().toastShow(getActivity(), "分享失败");
            }

            // A cancelled share shows nothing.
            @Override
            public void onCancel(SHARE_MEDIA media) {
            }
        });
        shareDialog.setContentView(sheet.getRoot());
        shareDialog.show();
    }

    /**
     * Nothing on the page reads the extension reply (ApiService.getArticleExtension), and nothing
     * requests it.
     */
    public void showArticleExtensionData(ArticleExtensionBean bean) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Subscriptions end with the view, so the dismiss handler cannot run once the view is
        // gone.
        rxManager.clear();
        if (shareDialogViewModel != null) {
            shareDialogViewModel.onReset();
        }
    }
}
