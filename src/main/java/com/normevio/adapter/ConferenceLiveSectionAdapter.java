/*
 * Binds a sectioned live feed: the RcvSectionAdapter base pairs two layouts, section rows that
 * show ConferenceLiveSection text and data rows that show one LiveBean each. A data row gets its
 * comment count, an hours:minutes time cut from the bean's time string, an optional image with an
 * image-count badge, the content text with a clickable link word appended when the bean has a
 * link, and text colours chosen by grade. Every click, on the comment count, the image, the link
 * or the share button, first passes ClickFiter.filter, which can swallow it, and then goes to the
 * view model contract if one was given. Visibility and listeners are set on every bind because
 * holders are recycled.
 */
package com.normevio.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.normevio.NormevioApplication;
import com.normevio.R;
import com.normevio.bean.ConferenceLiveBean.LiveBean;
import com.normevio.bean.ConferenceLiveSection;
import com.normevio.common.utils.ClickFiter;
import com.normevio.common.view.ceil.RcvSectionAdapter;
import com.normevio.common.view.ceil.bean.RcvSectionWrapper;
import com.normevio.common.view.ceil.holder.RcvHolder;
import com.normevio.util.GlideUtil;
import com.normevio.viewmodel.ConferenceLiveViewModelContract;

import java.util.List;

public class ConferenceLiveSectionAdapter extends RcvSectionAdapter<ConferenceLiveSection, LiveBean> {

    private ConferenceLiveViewModelContract viewModel;

    public ConferenceLiveSectionAdapter(Context mContext,
                                        List<RcvSectionWrapper<ConferenceLiveSection, LiveBean>> list,
                                        ConferenceLiveViewModelContract viewModel) {
        super(mContext, list);
        this.viewModel = viewModel;
    }

    @Override
    public void onBindDataView(final RcvHolder holder, final LiveBean live, int pos) {
        // Both branches set visibility because a recycled holder may still have the other state.
        if (isInSectionLabelPos(pos)) {
            holder.findView(R.id.view).setVisibility(View.GONE);
        } else {
            holder.findView(R.id.view).setVisibility(View.VISIBLE);
        }
        // Counts above 99 show a string resource, 1 to 99 show the number, and zero or less show
        // the fixed comment label.
        if (live.getCommentCount() > 0) {
            if (live.getCommentCount() > 99) {
                holder.setTvText(R.id.tvComment,
                        NormevioApplication.getAppContext().getString(R.string.news_comment_99add));
            } else {
                holder.setTvText(R.id.tvComment, String.valueOf(live.getCommentCount()));
            }
        } else {
            holder.setTvText(R.id.tvComment, "评论");
        }
        // A new listener is attached on each bind so it captures this row's bean rather than one
        // from a recycled holder.
        holder.findView(R.id.tvComment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickFiter.filter()) {
                    return;
                }
                if (viewModel != null) {
                    viewModel.commentClick(live);
                }
            }
        });

        // Expects a space in the time and at least hours and minutes after it: a part after the
        // space of "09:30:15" shows "09:30". A time without a space throws
        // ArrayIndexOutOfBoundsException.
        String time = live.getTime().split(" ")[1];
        String[] times = time.split(":");
        holder.setTvText(R.id.tvTimeLive, times[0] + ":" + times[1]);

        String originalImg = live.getImage();
        String webpImg = live.getImageWebp();
        // The image block is hidden only when both URLs are empty, and its listener is cleared so
        // the hidden area keeps no handler from a previous row.
        if (TextUtils.isEmpty(webpImg) && TextUtils.isEmpty(originalImg)) {
            holder.setVisibility(R.id.rlLive, View.GONE);
            holder.findView(R.id.rlLive).setOnClickListener(null);
        } else {
            holder.setVisibility(R.id.rlLive, View.VISIBLE);
            // The webp URL is preferred, with the original image as fallback.
            GlideUtil.setRelImgUrl2To1((ImageView) holder.findView(R.id.ivLiveImg),
                    !TextUtils.isEmpty(webpImg) ? webpImg : originalImg);
            List<String> imgs = live.getImageList();
            List<String> webpImgs = live.getImageWebpList();
            if ((imgs != null && !imgs.isEmpty()) || (webpImgs != null && !webpImgs.isEmpty())) {
                // The badge counts the webp list when it is non-empty, otherwise the original
                // list; a webp list of 3 shows the count 3, and a single image hides the badge.
                if (webpImgs != null && !webpImgs.isEmpty()) {
                    if (webpImgs.size() > 1) {
                        holder.setVisibility(R.id.flImgNumber, View.VISIBLE);
                        holder.setTvText(R.id.tvImgNumber, "共" + webpImgs.size() + "张\n查看更多");
                    } else {
                        holder.setVisibility(R.id.flImgNumber, View.GONE);
                    }
                } else if (imgs.size() > 1) {
                    holder.setVisibility(R.id.flImgNumber, View.VISIBLE);
                    holder.setTvText(R.id.tvImgNumber, "共" + imgs.size() + "张\n查看更多");
                } else {
                    holder.setVisibility(R.id.flImgNumber, View.GONE);
                }
            } else {
                holder.setVisibility(R.id.flImgNumber, View.GONE);
            }
            holder.findView(R.id.rlLive).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ClickFiter.filter()) {
                        return;
                    }
                    if (viewModel != null) {
                        // The image view is passed along so the view model can animate from it.
                        viewModel.jumpAnimation(live, holder.findView(R.id.ivLiveImg));
                    }
                }
            });
        }

        // A link is shown when it exists with a non-zero type and either a non-zero id or a
        // non-null URL.
        if ((live.getLink() != null && live.getLink().getType() != 0 && live.getLink().getId() != 0)
                || (live.getLink() != null && live.getLink().getType() != 0 && live.getLink().getUrl() != null)) {
            String linkWord = "相关链接";
            String content = live.getContent() + linkWord;
            SpannableStringBuilder spannableString = new SpannableStringBuilder(content);
            // lastIndexOf finds the appended link word, even if the content already contains
            // the same text earlier.
            int start = content.lastIndexOf(linkWord);
            int end = start + linkWord.length();
            // The movement method below is what routes taps on the text to the ClickableSpan.
            spannableString.setSpan(new LinkSpan(live, viewModel), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ((TextView) holder.findView(R.id.tvContentLive)).setMovementMethod(LinkMovementMethod.getInstance());
            ((TextView) holder.findView(R.id.tvContentLive)).setText(spannableString);
        } else {
            holder.setTvText(R.id.tvContentLive, live.getContent());
        }

        // Grade 1 shows the content in the orange colour, every other grade in the dark colour;
        // the circle and time look the same in both branches.
        if (live.getGrade() == 1) {
            ((ImageView) holder.findView(R.id.ivCircle)).setImageResource(R.drawable.zhibo_circle_gray);
            holder.setTvColorRes(R.id.tvTimeLive, R.color.color_a6a6a6);
            holder.setTvColorRes(R.id.tvContentLive, R.color.color_ff9500);
        } else {
            ((ImageView) holder.findView(R.id.ivCircle)).setImageResource(R.drawable.zhibo_circle_gray);
            holder.setTvColorRes(R.id.tvTimeLive, R.color.color_a6a6a6);
            holder.setTvColorRes(R.id.tvContentLive, R.color.color_1c1c1c);
        }

        holder.findView(R.id.tvLiveShare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickFiter.filter()) {
                    return;
                }
                if (viewModel != null) {
                    viewModel.share(live);
                }
            }
        });
    }

    @Override
    public void onBindSectionView(RcvHolder holder, ConferenceLiveSection conferenceLiveSection, int
            pos) {
        // Section rows show only the section text from the ConferenceLiveSection.
        holder.setTvText(R.id.tvSection,
                (conferenceLiveSection.getSection()));
    }

    @Override
    public int getDataLayoutId() {
        return R.layout.item_conference_live_data;
    }

    @Override
    public int getSectionLayoutId() {
        return R.layout.item_conference_live_section;
    }

    /**
     * Static, so the span holds only the bean and the contract and no reference to the adapter.
     */
    private static class LinkSpan extends ClickableSpan {
        private LiveBean live;
        private ConferenceLiveViewModelContract viewModel;

        public LinkSpan(LiveBean live, ConferenceLiveViewModelContract viewModel) {
            this.live = live;
            this.viewModel = viewModel;
        }

        @Override
        public void onClick(View widget) {
            if (ClickFiter.filter()) {
                return;
            }
            if (viewModel != null) {
                viewModel.linkClick(live);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {//重写updateDrawState方法,不调用super,链接不带下划线
            try {
                int color = Color.parseColor("#1a79ff");//设置文字颜色
                ds.setColor(color);
            } catch (Exception e) {

            }
        }
    }
}
