/*
 * Binds a sectioned live feed to a RecyclerView. RcvSectionAdapter calls onBindSectionView for
 * header rows and onBindDataView for entry rows, using the two layouts returned here. Each entry
 * row shows a shortened time, content text with an optional tappable link label, a comment
 * counter, and an optional cover image with a count badge. Every click (comment, image, link,
 * share) first passes ClickFiter.filter() and then hands the bean to the shared view model.
 */
package com.normevio.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.normevio.NormevioApplication;
import com.normevio.R;
import com.normevio.bean.ConferenceLiveBean;
import com.normevio.bean.ConferenceLiveSection;
import com.normevio.common.utils.ClickFiter;
import com.normevio.common.utils.Logger;
import com.normevio.common.view.ceil.RcvSectionAdapter;
import com.normevio.common.view.ceil.bean.RcvSectionWrapper;
import com.normevio.common.view.ceil.holder.RcvHolder;
import com.normevio.util.GlideUtil;
import com.normevio.viewmodel.EventOrConferenceLiveViewModelContract;

import java.util.List;

public class EventOrConferenceLiveAdapter extends RcvSectionAdapter<ConferenceLiveSection, ConferenceLiveBean.LiveBean> {

    /**
     * Receives every row action. It may be null, and then each click handler below does nothing
     * once the filter check passes.
     */
    private EventOrConferenceLiveViewModelContract viewModel;

    public EventOrConferenceLiveAdapter(Context mContext, List<RcvSectionWrapper<ConferenceLiveSection,
            ConferenceLiveBean.LiveBean>> mDataList, EventOrConferenceLiveViewModelContract viewModel) {
        super(mContext, mDataList);
        this.viewModel = viewModel;
    }

    @Override
    public int getDataLayoutId() {
        return R.layout.item_conference_live_data;
    }

    @Override
    public int getSectionLayoutId() {
        return R.layout.item_conference_live_section;
    }

    @Override
    public void onBindDataView(final RcvHolder holder, final ConferenceLiveBean.LiveBean bean, final int position) {
        // Hides the view with id view when isInSectionLabelPos is true for this position and shows
        // it otherwise. Both branches are needed because recycled holders keep their previous
        // visibility.
        if (isInSectionLabelPos(position)) {
            holder.findView(R.id.view).setVisibility(View.GONE);
        } else {
            holder.findView(R.id.view).setVisibility(View.VISIBLE);
        }
        // Counts above 9999 show a string resource instead of the number, so 12000 shows the
        // resource and 42 shows "42". Zero or negative counts show a fixed label.
        if (bean.getCommentCount() > 0) {
            if (bean.getCommentCount() > 9999) {
                holder.setTvText(R.id.tvComment, NormevioApplication.getAppContext().getString(R.string.news_comment_99add));
            } else {
                holder.setTvText(R.id.tvComment, String.valueOf(bean.getCommentCount()));
            }
        } else {
            holder.setTvText(R.id.tvComment, "评论");
        }
        // A new listener is attached on every bind so that it captures this row's bean and not the
        // bean a recycled holder last showed.
        holder.findView(R.id.tvComment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickFiter.filter()) {
                    return;
                }
                if (viewModel != null) viewModel.commentClick(bean);
            }
        });
        // Expects a date part, a space, then colon-separated hours and minutes. For example "x
        // 14:05:30" is shown as "14:05". A value without a space or a colon would throw here.
        String[] strings = bean.getTime().split(" ");
        String[] time = strings[1].split(":");
        holder.setTvText(R.id.tvTimeLive, time[0] + ":" + time[1]);
        String pic = bean.getImage();
        String imageWebp = bean.getImageWebp();
        // When both URLs are empty, the image block is hidden and its listener is cleared, so a
        // recycled row cannot open the previous entry's image.
        if (TextUtils.isEmpty(imageWebp) && TextUtils.isEmpty(pic)) {
            holder.setVisibility(R.id.rlLive, View.GONE);
            holder.findView(R.id.rlLive).setOnClickListener(null);
        } else {
            holder.setVisibility(R.id.rlLive, View.VISIBLE);
            // The webp URL is used whenever it is non-empty; otherwise the plain image URL is
            // used.
            GlideUtil.setRelImgUrl2To1((ImageView) holder.findView(R.id.ivLiveImg), !TextUtils
                    .isEmpty(imageWebp) ? imageWebp : pic);
            List<String> images = bean.getImageList();
            List<String> imageWebps = bean.getImageWebpList();
            // The badge counts the webp list when it is non-empty and the plain list otherwise,
            // and it appears only when that list has more than one entry. For example, 3 images
            // with an empty webp list shows 3, but 3 images with a webp list of 1 hides the badge.
            if (images == null || images.isEmpty()) {
                if (imageWebps == null || imageWebps.isEmpty()) {
                    holder.setVisibility(R.id.flImgNumber, View.GONE);
                } else {
                    if (imageWebps.size() > 1) {
                        holder.setVisibility(R.id.flImgNumber, View.VISIBLE);
                        holder.setTvText(R.id.tvImgNumber, "共" + imageWebps.size() + "张\n查看更多");
                    } else {
                        holder.setVisibility(R.id.flImgNumber, View.GONE);
                    }
                }
            } else {
                if (imageWebps == null || imageWebps.isEmpty()) {
                    if (images.size() > 1) {
                        holder.setVisibility(R.id.flImgNumber, View.VISIBLE);
                        holder.setTvText(R.id.tvImgNumber, "共" + images.size() + "张\n查看更多");
                    } else {
                        holder.setVisibility(R.id.flImgNumber, View.GONE);
                    }
                } else {
                    if (imageWebps.size() > 1) {
                        holder.setVisibility(R.id.flImgNumber, View.VISIBLE);
                        holder.setTvText(R.id.tvImgNumber, "共" + imageWebps.size() + "张\n查看更多");
                    } else {
                        holder.setVisibility(R.id.flImgNumber, View.GONE);
                    }
                }
            }
            // The ImageView itself is passed to jumpAnimation along with the bean.
            holder.findView(R.id.rlLive).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickFiter.filter()) {
                        return;
                    }
                    if (viewModel != null)
                        viewModel.jumpAnimation(bean, holder.findView(R.id.ivLiveImg));
                }
            });
        }
        // Because && binds tighter than ||, this means: the link is non-null, its type is
        // non-zero, and either its id is non-zero or its url is non-null. A null link or a type of
        // 0 always falls back to plain text.
        if (bean.getLink() != null && bean.getLink().getType() != 0 && bean.getLink().getId() != 0 || bean.getLink
                () != null && bean.getLink().getType() != 0 && bean.getLink().getUrl() != null) {
            String linkContent = bean.getContent() + "相关链接";
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(linkContent);
            // The span covers only the appended label. lastIndexOf finds the copy added at the end
            // even if the content already contains the same text. LinkMovementMethod is what lets
            // the span receive taps.
            spannableStringBuilder.setSpan(new LinkSpan(bean, viewModel), linkContent.lastIndexOf("相关链接"),
                    linkContent.lastIndexOf("相关链接") + "相关链接".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ((TextView) holder.findView(R.id.tvContentLive)).setMovementMethod(LinkMovementMethod.getInstance());
            ((TextView) holder.findView(R.id.tvContentLive)).setText(spannableStringBuilder);
        } else {
            holder.setTvText(R.id.tvContentLive, bean.getContent());
        }
        // Only the content colour differs between grade 1 and other grades; the circle icon and
        // the time colour are the same in both branches.
        if (bean.getGrade() == 1) {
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
            public void onClick(View v) {
                if (ClickFiter.filter()) {
                    return;
                }
                if (viewModel != null) viewModel.share(bean);
            }
        });
    }

    /**
     * A null section leaves the header text as it was last bound.
     */
    @Override
    public void onBindSectionView(RcvHolder holder, ConferenceLiveSection section, int position) {
        Logger.d("XYY", "设置Section数据");
        if (section != null) holder.setTvText(R.id.tvSection, section.getSection());
    }

    /**
     * A static nested class, so the span holds only the bean and the view model passed to it and
     * has no reference to the adapter.
     */
    private static class LinkSpan extends ClickableSpan {
        private ConferenceLiveBean.LiveBean bean;
        private EventOrConferenceLiveViewModelContract viewModel;

        public LinkSpan(ConferenceLiveBean.LiveBean bean, EventOrConferenceLiveViewModelContract viewModel) {
            this.bean = bean;
            this.viewModel = viewModel;
        }

        @Override
        public void onClick(View widget) {
            if (ClickFiter.filter()) return;
            if (viewModel != null) viewModel.linkClick(bean);
        }

        /**
         * Because super is not called, ClickableSpan's default link colour and underline are not
         * applied and the label gets only this fixed colour. A parse failure is ignored.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            try {
                ds.setColor(Color.parseColor("#1a79ff"));
            } catch (Exception e) {
            }
        }
    }
}
