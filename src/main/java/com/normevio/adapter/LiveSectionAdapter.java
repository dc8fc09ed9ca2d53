/*
 * Binds a sectioned list of live entries: section rows get only their label text, while each data
 * row shows its time, comment count, optional image with a count overlay, content cut to 200
 * characters with an optional tappable link label, and grade-based colors. Every tap target (the
 * comment label, image block, link span and share button) first asks ClickFiter.filter and stops
 * when it returns true, then calls the LiveViewModelContract given to the constructor if it is
 * non-null. Listeners are set again on every bind, so a reused holder acts on the bean it now
 * shows.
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
import com.normevio.bean.ConferenceLiveSection;
import com.normevio.bean.GetLiveBean;
import com.normevio.common.Common;
import com.normevio.common.utils.AndroidUtil;
import com.normevio.common.utils.ClickFiter;
import com.normevio.common.utils.Logger;
import com.normevio.common.view.ceil.RcvSectionAdapter;
import com.normevio.common.view.ceil.bean.RcvSectionWrapper;
import com.normevio.common.view.ceil.holder.RcvHolder;
import com.normevio.util.GlideUtil;
import com.normevio.viewmodel.LiveViewModelContract;

import java.util.List;

public class LiveSectionAdapter extends RcvSectionAdapter<ConferenceLiveSection, GetLiveBean.LiveBean> {
    private LiveViewModelContract contract;

    public LiveSectionAdapter(Context context, List<RcvSectionWrapper<ConferenceLiveSection, GetLiveBean.LiveBean>> data, LiveViewModelContract contract) {
        super(context, data);
        this.contract = contract;
    }

    @Override
    public void onBindDataView(final RcvHolder rcvHolder, final GetLiveBean.LiveBean liveBean, int i) {
        // The view with id view is hidden where isInSectionLabelPos is true and shown elsewhere;
        // both branches set it because holders are reused.
        if (isInSectionLabelPos(i)) {
            rcvHolder.findView(R.id.view).setVisibility(View.GONE);
        } else {
            rcvHolder.findView(R.id.view).setVisibility(View.VISIBLE);
        }
        // An istop of 0 shows the time and hides the tag; any other value shows the tag in place
        // of the time.
        if (liveBean.getIstop() == 0) {
            rcvHolder.findView(R.id.tvTag).setVisibility(View.GONE);
            rcvHolder.findView(R.id.tvTimeLive).setVisibility(View.VISIBLE);
        } else {
            rcvHolder.findView(R.id.tvTag).setVisibility(View.VISIBLE);
            rcvHolder.findView(R.id.tvTimeLive).setVisibility(View.GONE);
        }
        // Counts above 99 show the capped string resource, counts from 1 to 99 show the number
        // itself (42 shows "42"), and zero or less shows the fixed label text.
        if (liveBean.getCommentCount() > 0) {
            if (liveBean.getCommentCount() > 99) {
                rcvHolder.setTvText(R.id.tvComment, NormevioApplication.getAppContext().getString(R.string.news_comment_99add));
            } else {
                rcvHolder.setTvText(R.id.tvComment, String.valueOf(liveBean.getCommentCount()));
            }
        } else {
            rcvHolder.setTvText(R.id.tvComment, "评论");
        }
        rcvHolder.findView(R.id.tvComment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickFiter.filter()) {
                    return;
                }
                if (contract != null) {
                    contract.commentClick(liveBean);
                }
            }
        });
        // The time must hold a space followed by colon-separated parts with at least hour and
        // minute; a value ending in "09:30:15" shows as "09:30". Without a space, the index 1
        // lookup throws.
        String time = liveBean.getTime().split(" ")[1];
        String[] timeS = time.split(":");
        rcvHolder.setTvText(R.id.tvTimeLive, timeS[0] + ":" + timeS[1]);
        if (!TextUtils.isEmpty(liveBean.getImage())) {
            rcvHolder.setVisibility(R.id.rlLive, View.VISIBLE);
            // The image request is made only while the network is connected.
            if (AndroidUtil.isNetConnected(Common.getApplication())) {
                GlideUtil.setRelImgUrlCenterCrop(((ImageView) (rcvHolder.findView(R.id.ivLiveImg))), liveBean.getImage());
            }
            // The overlay appears only for two or more images, with the total in its text (3
            // images put 3 in it); a null, empty or single-image list hides it.
            if (liveBean.getImageList() != null && !liveBean.getImageList().isEmpty()) {
                if (liveBean.getImageList().size() > 1) {
                    rcvHolder.setVisibility(R.id.flImgNumber, View.VISIBLE);
                    rcvHolder.setTvText(R.id.tvImgNumber, "共" + liveBean.getImageList ().size() + "张\n查看更多");
                }else {
                    rcvHolder.setVisibility(R.id.flImgNumber, View.GONE);
                }
            }else {
                rcvHolder.setVisibility(R.id.flImgNumber, View.GONE);
            }
            rcvHolder.findView(R.id.rlLive).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickFiter.filter()) {
                        return;
                    }
                    if (contract != null) {
                        contract.jumpAnimation(liveBean, rcvHolder.findView(R.id.ivLiveImg));
                    }
                }
            });
        } else {
            // With no image the block is hidden and its click listener cleared, so a reused holder
            // cannot open the previous entry's image.
            rcvHolder.setVisibility(R.id.rlLive, View.GONE);
            rcvHolder.findView(R.id.rlLive).setOnClickListener(null);
        }
        // Since && binds tighter than ||, this reads: link present with a non-zero type, and
        // either a non-zero id or a non-null url.
        if (liveBean.getLink() != null && liveBean.getLink().getType() != 0 && liveBean.getLink().getId() != 0 || liveBean.getLink() != null && liveBean.getLink().getType() != 0 && liveBean.getLink().getUrl() != null) {
            int l = 200;
            // Content longer than 200 characters is cut to its first 200 plus "...", so a
            // 250-character text shows 203 characters; each CRLF then becomes two newlines,
            // leaving a blank line between paragraphs.
            String content = liveBean.getContent().length() > l ? liveBean.getContent().substring(0, l) + "..." : liveBean.getContent();
            content = content.replaceAll("\r\n","\n\n");
            String s = content + "相关链接";
            SpannableStringBuilder spanText = new SpannableStringBuilder(s);
            // lastIndexOf finds the appended label even if the content holds the same text, and
            // the span covers its four characters; the LinkMovementMethod set just after lets the
            // ClickableSpan receive taps.
            int start = s.lastIndexOf("相关链接");
            spanText.setSpan(new LinkSpan(liveBean, contract), start, start + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ((TextView) (rcvHolder.findView(R.id.tvContentLive))).setMovementMethod(LinkMovementMethod.getInstance());
            ((TextView) (rcvHolder.findView(R.id.tvContentLive))).setText(spanText);
        } else {
            int l = 200;
            String content = liveBean.getContent().length() > l ? liveBean.getContent().substring(0, l) + "..." : liveBean.getContent();
            content = content.replaceAll("\r\n","\n\n");
            rcvHolder.setTvText(R.id.tvContentLive, content);
        }
        // Both grades use the same circle and time color; grade 1 only switches the content text
        // to a different color resource.
        if (liveBean.getGrade() == 1) {
            ((ImageView) rcvHolder.findView(R.id.ivCircle)).setImageResource(R.drawable.zhibo_circle_gray);
            rcvHolder.setTvColorRes(R.id.tvTimeLive, R.color.color_a6a6a6);
            rcvHolder.setTvColorRes(R.id.tvContentLive, R.color.color_ff9500);
        } else {
            ((ImageView) (rcvHolder.findView(R.id.ivCircle))).setImageResource(R.drawable.zhibo_circle_gray);
            rcvHolder.setTvColorRes(R.id.tvTimeLive, R.color.color_a6a6a6);
            rcvHolder.setTvColorRes(R.id.tvContentLive, R.color.color_1c1c1c);
        }

        rcvHolder.findView(R.id.tvLiveShare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickFiter.filter()) {
                    return;
                }
                if (contract != null) {
                    contract.share(liveBean);
                }
            }
        });

    }

    @Override
    public void onBindSectionView(RcvHolder rcvHolder, ConferenceLiveSection conferenceLiveSection, int i) {
        Logger.d("XYY", "设置 Section 数据 ");
        if (conferenceLiveSection != null) {
            rcvHolder.setTvText(R.id.tvSection, conferenceLiveSection.getSection());
        }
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
     * Tappable span over the link label; it holds the entry and the contract, so a tap calls
     * linkClick for that entry after the same ClickFiter check as the other taps.
     */
    private static class LinkSpan extends ClickableSpan {
        private GetLiveBean.LiveBean bean;
        private LiveViewModelContract contract;

        public LinkSpan(GetLiveBean.LiveBean bean, LiveViewModelContract contract) {
            this.bean = bean;
            this.contract = contract;
        }

        @Override
        public void onClick(View widget) {
            if (ClickFiter.filter()) {

                return;
            }
            if (contract != null) {
                contract.linkClick(bean);
            }
        }

        /**
         * super is not called, so the default link color and underline are not applied; only the
         * text color is set from the parsed hex value, and a parse failure is ignored.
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
