/*
 * Renders one row of a headline list from a single entry object, and the entry's runtime type
 * picks what the row shows: an article, an ad, a URL promotion, a topic, an app topic, a picture
 * story, or a list of companies. createItemView inflates the row once and caches every child view
 * in a ViewHolder stored as the view's tag, and fillItemView reads that tag back, so it must only
 * receive views made by createItemView. Each branch switches between three sections (news row,
 * picture-story block, company block) by visibility, and most branches read the "read_mode_img"
 * preference to decide whether images load. setContext must be called before fillItemView, because
 * the preference lookups and the company click intents use the stored context rather than the one
 * passed in.
 */
package com.normevio.data;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.normevio.activity.CorpDetailActivity;
import com.normevio.R;
import com.normevio.adapter.BaseNormevioListAdapter;
import com.normevio.common.utils.DateUtils;
import com.normevio.common.utils.FileUtils;
import com.normevio.view.TriangleView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One instance holds one entry plus a context. The entry is typed as Object so that one item class
 * can carry any of the row kinds that fillItemView tests with instanceof.
 */
public class HeadlineListItem implements IListItem {

    private static final long serialVersionUID = 1L;
    /**
     * Stays null until setEntry is called. If it is null or matches none of the tested types,
     * fillItemView changes nothing, so a recycled view keeps whatever the previous item showed.
     */
    private Object entry = null;
    /**
     * Replaced by the cast entry in the list branch. The company click listeners read this field
     * when the click happens, so they use whatever list this item holds at that moment.
     */
    private List<HeadlineListBean.CorpsEntry> corpsList = new ArrayList<HeadlineListBean.CorpsEntry>();

    /**
     * Used for SharedPreferences in every branch except the two topic branches, and to start the
     * company detail screen. If it is still null there, those branches throw a
     * NullPointerException.
     */
    private Context mContext;

    public Context getContext() {
        return mContext;
    }

    public void setContext(Context context) {
        mContext = context;
    }

    public Object getEntry() {
        return entry;
    }

    public void setEntry(Object entry) {
        this.entry = entry;
    }

    @Override
    public View createItemView(LayoutInflater pLayoutInflater, ViewGroup pViewGroup) {
        View view = pLayoutInflater.inflate(R.layout.headlinelist_item, pViewGroup, false);
        ViewHolder vh = new ViewHolder();

        vh.news_img_rel = (RelativeLayout) view.findViewById(R.id.news_img_rel);
        vh.newsitem_icon_img = (ImageView) vh.news_img_rel.findViewById(R.id.news_img_img);
        vh.newsitem_icon_tv = (TextView) view.findViewById(R.id.news_img_tv);
        vh.newsitem_icon_triangleview = (TriangleView) view.findViewById(R.id.news_img_triangleview);
        vh.newsitem_title = (TextView) view.findViewById(R.id.news_title);
        vh.newsitem_rel =  (RelativeLayout) view.findViewById(R.id.news_item_rel);
        vh.newsitem_time = (TextView) view.findViewById(R.id.news_time);
        vh.news_ad_tv = (TextView) view.findViewById(R.id.news_ad_tv);

        vh.ts_lin = (LinearLayout) view.findViewById(R.id.ts_lin);
        vh.ts_imgs = (LinearLayout) view.findViewById(R.id.ts_imgs);
        vh.ts_title = (TextView) view.findViewById(R.id.ts_title);
        vh.ts_img1 = (ImageView) view.findViewById(R.id.ts_img1);
        vh.ts_img2 = (ImageView) view.findViewById(R.id.ts_img2);
        vh.ts_img3 = (ImageView) view.findViewById(R.id.ts_img3);
        vh.ts_pic_logo = (TextView) view.findViewById(R.id.ts_pic_logo);
        vh.ts_nopic = (RelativeLayout) view.findViewById(R.id.ts_nopic);
        vh.ts_time = (TextView) view.findViewById(R.id.ts_time);

        vh.corp_lin = (LinearLayout) view.findViewById(R.id.corp_lin);
        vh.corp_lin1 = (LinearLayout) view.findViewById(R.id.corp1_lin);
        vh.corp_lin2 = (LinearLayout) view.findViewById(R.id.corp2_lin);
        vh.corp_lin3 = (LinearLayout) view.findViewById(R.id.corp3_lin);

        vh.corp1_rel_img = (RelativeLayout) view.findViewById(R.id.corp1_rel_img);
        vh.corp2_rel_img = (RelativeLayout) view.findViewById(R.id.corp2_rel_img);
        vh.corp3_rel_img = (RelativeLayout) view.findViewById(R.id.corp3_rel_img);
        vh.corp1_lin_img = (ImageView) view.findViewById(R.id.corp1_lin_img);
        vh.corp1_lin_tv = (TextView) view.findViewById(R.id.corp1_lin_tv);
        vh.corp2_lin_img = (ImageView) view.findViewById(R.id.corp2_lin_img);
        vh.corp2_lin_tv = (TextView) view.findViewById(R.id.corp2_lin_tv);
        vh.corp3_lin_img = (ImageView) view.findViewById(R.id.corp3_lin_img);
        vh.corp3_lin_tv = (TextView) view.findViewById(R.id.corp3_lin_tv);

        vh.corp_lin1_noimg = (LinearLayout) view.findViewById(R.id.corp1_lin_noimg);
        vh.corp_lin1_noimg_name = (TextView) view.findViewById(R.id.corp1_lin_noimg_name);
        vh.corp_lin1_noimg_title = (TextView) view.findViewById(R.id.corp1_lin_noimg_title);
        vh.corp_lin2_noimg = (LinearLayout) view.findViewById(R.id.corp2_lin_noimg);
        vh.corp_lin2_noimg_name = (TextView) view.findViewById(R.id.corp2_lin_noimg_name);
        vh.corp_lin2_noimg_title = (TextView) view.findViewById(R.id.corp2_lin_noimg_title);
        vh.corp_lin3_noimg = (LinearLayout) view.findViewById(R.id.corp3_lin_noimg);
        vh.corp_lin3_noimg_name = (TextView) view.findViewById(R.id.corp3_lin_noimg_name);
        vh.corp_lin3_noimg_title = (TextView) view.findViewById(R.id.corp3_lin_noimg_title);
        // fillItemView casts this tag back to ViewHolder. A view that was not built here has no
        // such tag and fails at that cast.
        view.setTag(vh);

        return view;
    }

    @Override
    public void fillItemView(Context context, View pItemView,
                             BaseNormevioListAdapter.ImageLoader pImageLoader) {
        ViewHolder vh = (ViewHolder) pItemView.getTag();

        if (this.entry instanceof HeadlineListBean.ArticleEntry) {
            vh.newsitem_rel.setVisibility(View.VISIBLE);
            vh.corp_lin.setVisibility(View.GONE);
            vh.ts_lin.setVisibility(View.GONE);
            // The ad, URL and app-topic branches show this label, so it must be hidden again here.
            vh.news_ad_tv.setVisibility(View.GONE);

            HeadlineListBean.ArticleEntry articleEntry = (HeadlineListBean.ArticleEntry) this.entry;

            //判断是否"无图模式"
            SharedPreferences mSharedPreferences = mContext.getSharedPreferences("read_mode", Context.MODE_PRIVATE);
            // The default is "true", so images show until the preference is stored with another
            // value. The comparison is exact and case-sensitive: any value other than "true" means
            // no-image mode.
            String readMode = mSharedPreferences.getString("read_mode_img", "true");
            if (readMode.equals("true")) {
                vh.news_img_rel.setVisibility(View.VISIBLE);

                //资讯：图片
                vh.newsitem_icon_img.setTag(articleEntry.getIcon());
                // Without a loader, the placeholder drawable is set, so a recycled row does not
                // keep another entry's picture.
                if (pImageLoader != null) {
                    pImageLoader.loadImage(articleEntry.getIcon(), vh.newsitem_icon_img,
                            R.drawable.news_ebrun, R.drawable.news_ebrun);
                } else {
                    vh.newsitem_icon_img.setImageResource(R.drawable.news_ebrun);
                }
            }else{
                vh.news_img_rel.setVisibility(View.GONE);
            }

            //资讯：圆圈+三角设置为不显示
            vh.newsitem_icon_tv.setVisibility(View.GONE);
            vh.newsitem_icon_triangleview.setVisibility(View.GONE);

            //资讯：标题(已读变灰)
            boolean isreaded = FileUtils.isReaded(context, articleEntry.getSort_id(), String.valueOf(articleEntry.getId()));
            if(isreaded) {
                vh.newsitem_title.setTextColor(Color.parseColor("#808080"));
            }else{
                vh.newsitem_title.setTextColor(Color.parseColor("#1a1a1a"));
            }
            vh.newsitem_title.setText(articleEntry.getTitle());

            //资讯：时间
            String pubTime = DateUtils.getCustomDateType(articleEntry.getPubtime(), System.currentTimeMillis());
            vh.newsitem_time.setText(pubTime);
            // This is reset to visible because the ad, URL and topic branches hide the time.
            vh.newsitem_time.setVisibility(View.VISIBLE);
        } else if (this.entry instanceof HeadlineListBean.ArticleAdEntry) {
            // Unlike plain articles, the ad label shows (its own text and colour, which an app
            // topic row may have changed), and the time is hidden instead of filled.
            vh.newsitem_rel.setVisibility(View.VISIBLE);
            vh.corp_lin.setVisibility(View.GONE);
            vh.ts_lin.setVisibility(View.GONE);
            vh.news_ad_tv.setVisibility(View.VISIBLE);
            vh.news_ad_tv.setText("推广");
            vh.news_ad_tv.setBackgroundColor(Color.parseColor("#1d71da"));

            HeadlineListBean.ArticleAdEntry articleadEntry = (HeadlineListBean.ArticleAdEntry) this.entry;

            //判断是否"无图模式"
            SharedPreferences mSharedPreferences = mContext.getSharedPreferences("read_mode", Context.MODE_PRIVATE);
            String readMode = mSharedPreferences.getString("read_mode_img", "true");
            if (readMode.equals("true")) {
                vh.news_img_rel.setVisibility(View.VISIBLE);
                //资讯：图片
                vh.newsitem_icon_img.setTag(articleadEntry.getIcon());
                if (pImageLoader != null) {
                    pImageLoader.loadImage(articleadEntry.getIcon(), vh.newsitem_icon_img,
                            R.drawable.news_ebrun, R.drawable.news_ebrun);
                } else {
                    vh.newsitem_icon_img.setImageResource(R.drawable.news_ebrun);
                }
            }else{
                vh.news_img_rel.setVisibility(View.GONE);
            }

            //资讯：标题
            vh.newsitem_title.setText(articleadEntry.getTitle());

            //资讯：不显示时间
            vh.newsitem_time.setVisibility(View.GONE);
            vh.newsitem_icon_tv.setVisibility(View.GONE);
            vh.newsitem_icon_triangleview.setVisibility(View.GONE);

        } else if (this.entry instanceof HeadlineListBean.ArticleUrlEntry) {
            // Renders exactly like the ad branch above: the same label, colour and hidden time.
            // Only the entry type differs.
            vh.newsitem_rel.setVisibility(View.VISIBLE);
            vh.corp_lin.setVisibility(View.GONE);
            vh.ts_lin.setVisibility(View.GONE);
            vh.news_ad_tv.setVisibility(View.VISIBLE);
            vh.news_ad_tv.setText("推广");
            vh.news_ad_tv.setBackgroundColor(Color.parseColor("#1d71da"));

            HeadlineListBean.ArticleUrlEntry articleurlEntry = (HeadlineListBean.ArticleUrlEntry) this.entry;

            //判断是否"无图模式"
            SharedPreferences mSharedPreferences = mContext.getSharedPreferences("read_mode", Context.MODE_PRIVATE);
            String readMode = mSharedPreferences.getString("read_mode_img", "true");
            if (readMode.equals("true")) {
                vh.news_img_rel.setVisibility(View.VISIBLE);
                //资讯：图片
                vh.newsitem_icon_img.setTag(articleurlEntry.getIcon());
                if (pImageLoader != null) {
                    pImageLoader.loadImage(articleurlEntry.getIcon(), vh.newsitem_icon_img,
                            R.drawable.news_ebrun, R.drawable.news_ebrun);
                } else {
                    vh.newsitem_icon_img.setImageResource(R.drawable.news_ebrun);
                }
            }else{
                vh.news_img_rel.setVisibility(View.GONE);
            }

            //资讯：标题
            vh.newsitem_title.setText(articleurlEntry.getTitle());

            //资讯：不显示时间
            vh.newsitem_time.setVisibility(View.GONE);
            vh.newsitem_icon_tv.setVisibility(View.GONE);
            vh.newsitem_icon_triangleview.setVisibility(View.GONE);

        } else if (this.entry instanceof HeadlineListBean.TopicEntry) {
            // Unlike the article branches, no preference is read here. The image section is shown
            // even in no-image mode.
            vh.newsitem_rel.setVisibility(View.VISIBLE);
            vh.corp_lin.setVisibility(View.GONE);
            vh.ts_lin.setVisibility(View.GONE);
            vh.news_ad_tv.setVisibility(View.GONE);

            HeadlineListBean.TopicEntry topicsEntry = (HeadlineListBean.TopicEntry)this.entry;
            vh.news_img_rel.setVisibility(View.VISIBLE);
            vh.newsitem_time.setVisibility(View.GONE);

            //专题：图片
            vh.newsitem_icon_img.setTag(topicsEntry.getIcon());
            if(pImageLoader != null) {
                pImageLoader.loadImage(topicsEntry.getIcon(), vh.newsitem_icon_img,
                        R.drawable.news_ebrun, R.drawable.news_ebrun);
            }else{
                vh.newsitem_icon_img.setImageResource(R.drawable.news_ebrun);
            }

            //专题：专题字样
            vh.newsitem_icon_tv.setVisibility(View.VISIBLE);
            vh.newsitem_icon_triangleview.setVisibility(View.VISIBLE);

            //专题：标题
            vh.newsitem_title.setText(topicsEntry.getTitle());

        } else if (this.entry instanceof HeadlineListBean.AppTopicEntry) {
            // The ad label view is reused here with its own text and a red background. That is why
            // the ad and URL branches set their text and colour on every fill instead of relying
            // on the layout defaults.
            vh.newsitem_rel.setVisibility(View.VISIBLE);
            vh.corp_lin.setVisibility(View.GONE);
            vh.ts_lin.setVisibility(View.GONE);

            HeadlineListBean.AppTopicEntry topicsEntry = (HeadlineListBean.AppTopicEntry)this.entry;
            vh.newsitem_time.setVisibility(View.GONE);
            vh.newsitem_icon_tv.setVisibility(View.GONE);
            vh.newsitem_icon_triangleview.setVisibility(View.GONE);

            //专题：图片
            vh.newsitem_icon_img.setTag(topicsEntry.getIcon());
            if(pImageLoader != null) {
                pImageLoader.loadImage(topicsEntry.getIcon(), vh.newsitem_icon_img,
                        R.drawable.news_ebrun, R.drawable.news_ebrun);
            }else{
                vh.newsitem_icon_img.setImageResource(R.drawable.news_ebrun);
            }

            vh.news_ad_tv.setVisibility(View.VISIBLE);
            vh.news_ad_tv.setText("专题");
            vh.news_ad_tv.setBackgroundColor(Color.parseColor("#f24b4b"));

            //专题：标题
            vh.newsitem_title.setText(topicsEntry.getTitle());
        } else if (this.entry instanceof HeadlineListBean.PicturesayEntry) {
            // Hides the news row and the company block and uses only the ts block, so none of the
            // news-row views are touched here.
            vh.newsitem_rel.setVisibility(View.GONE);
            vh.corp_lin.setVisibility(View.GONE);
            vh.ts_lin.setVisibility(View.VISIBLE);

            HeadlineListBean.PicturesayEntry topicsEntry = (HeadlineListBean.PicturesayEntry)this.entry;

            SharedPreferences mSharedPreferences = mContext.getSharedPreferences("read_mode", Context.MODE_PRIVATE);
            String readMode = mSharedPreferences.getString("read_mode_img", "true");

            //图说：标题
            vh.ts_title.setText(topicsEntry.getTitle());

            // In image mode the three pictures and the picture logo show and the no-picture panel
            // is hidden. In no-image mode it is the reverse, and the time is filled only in that
            // case.
            if (readMode.equals("true")) {
                vh.ts_nopic.setVisibility(View.GONE);
                vh.ts_imgs.setVisibility(View.VISIBLE);
                vh.ts_pic_logo.setVisibility(View.VISIBLE);

                //图说：照片
                if(pImageLoader != null) {
                    // Each of the three image views gets its own icon field, and the same
                    // placeholder is used for loading and failure.
                    pImageLoader.loadImage(topicsEntry.getIcon1(), vh.ts_img1,
                            R.drawable.news_ebrun, R.drawable.news_ebrun);
                    pImageLoader.loadImage(topicsEntry.getIcon2(), vh.ts_img2,
                            R.drawable.news_ebrun, R.drawable.news_ebrun);
                    pImageLoader.loadImage(topicsEntry.getIcon3(), vh.ts_img3,
                            R.drawable.news_ebrun, R.drawable.news_ebrun);
                }else{
                    vh.ts_img1.setImageResource(R.drawable.news_ebrun);
                    vh.ts_img2.setImageResource(R.drawable.news_ebrun);
                    vh.ts_img3.setImageResource(R.drawable.news_ebrun);
                }

            } else {
                vh.ts_imgs.setVisibility(View.GONE);
                vh.ts_pic_logo.setVisibility(View.GONE);
                vh.ts_nopic.setVisibility(View.VISIBLE);


                //图说：时间
                String pubTime = DateUtils.getCustomDateType(topicsEntry.getPubtime(), System.currentTimeMillis());
                vh.ts_time.setText(pubTime);
            }

        }  else if (this.entry instanceof List) {
            // The cast below is unchecked, because generics are erased. A list of another element
            // type passes it and fails only when an element is read as a CorpsEntry.
            vh.newsitem_rel.setVisibility(View.GONE);
            vh.corp_lin.setVisibility(View.VISIBLE);
            vh.ts_lin.setVisibility(View.GONE);

            SharedPreferences mSharedPreferences = mContext.getSharedPreferences("read_mode", Context.MODE_PRIVATE);
            String readMode = mSharedPreferences.getString("read_mode_img", "true");

            corpsList = (List<HeadlineListBean.CorpsEntry>) this.entry;
            // 设置内容
            vh.corp_lin1.setVisibility(View.GONE);
            vh.corp_lin2.setVisibility(View.GONE);
            vh.corp_lin3.setVisibility(View.GONE);
            for (int i = 0; i < corpsList.size(); i++) {
                // Only indices 0 to 2 have rows, so extra companies are skipped. Rows beyond the
                // list size stay hidden.
                switch (i) {
                    case 0:
                        vh.corp_lin1.setVisibility(View.VISIBLE);
                        // The listener looks up corpsList.get(0) at click time rather than
                        // capturing the element. It opens CorpDetailActivity with the company's
                        // cid and a fixed source label.
                        vh.corp_lin1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mContext, CorpDetailActivity.class);
                                intent.putExtra("source", "头条-要闻-文章列表");
                                intent.putExtra("id", corpsList.get(0).getCid());
                                mContext.startActivity(intent);
                            }
                        });

                        // In image mode the logo area and the article title text show and the
                        // text-only panel is hidden. In no-image mode the company name and article
                        // title go into the text-only panel instead.
                        if (readMode.equals("true")) {
                            vh.corp1_rel_img.setVisibility(View.VISIBLE);
                            vh.corp1_lin_tv.setVisibility(View.VISIBLE);
                            vh.corp_lin1_noimg.setVisibility(View.GONE);
                            if (pImageLoader != null) {
                                pImageLoader.loadImage(corpsList.get(0).getClogo(), vh.corp1_lin_img,
                                        R.drawable.news_ebrun, R.drawable.news_ebrun);
                                vh.corp1_lin_tv.setText(corpsList.get(0).getA_title());
                            } else {
                                // Without a loader, the logo view is hidden and the title text is
                                // left unset for this row.
                                vh.corp1_lin_img.setVisibility(View.GONE);
                            }
                        } else {
                            vh.corp1_rel_img.setVisibility(View.GONE);
                            vh.corp1_lin_tv.setVisibility(View.GONE);

                            vh.corp_lin1_noimg.setVisibility(View.VISIBLE);
                            vh.corp_lin1_noimg_name.setText(corpsList.get(0).getCname());
                            vh.corp_lin1_noimg_title.setText(corpsList.get(0).getA_title());
                        }
                        break;
                    case 1:
                        // Same as the first row, but for index 1 and the second set of views.
                        vh.corp_lin2.setVisibility(View.VISIBLE);
                        vh.corp_lin2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mContext, CorpDetailActivity.class);
                                intent.putExtra("source", "头条-要闻-文章列表");
                                intent.putExtra("id", corpsList.get(1).getCid());
                                mContext.startActivity(intent);
                            }
                        });

                        if (readMode.equals("true")) {
                            vh.corp2_rel_img.setVisibility(View.VISIBLE);
                            vh.corp2_lin_tv.setVisibility(View.VISIBLE);
                            vh.corp_lin2_noimg.setVisibility(View.GONE);
                            if (pImageLoader != null) {
                                pImageLoader.loadImage(corpsList.get(1).getClogo(), vh.corp2_lin_img,
                                        R.drawable.news_ebrun, R.drawable.news_ebrun);
                                vh.corp2_lin_tv.setText(corpsList.get(1).getA_title());
                            } else {
                                vh.corp2_lin_img.setVisibility(View.GONE);

                            }
                        } else {
                            vh.corp2_rel_img.setVisibility(View.GONE);
                            vh.corp2_lin_tv.setVisibility(View.GONE);

                            vh.corp_lin2_noimg.setVisibility(View.VISIBLE);
                            vh.corp_lin2_noimg_name.setText(corpsList.get(1).getCname());
                            vh.corp_lin2_noimg_title.setText(corpsList.get(1).getA_title());
                        }
                        break;
                    case 2:
                        // Same as the first row, but for index 2 and the third set of views.
                        vh.corp_lin3.setVisibility(View.VISIBLE);
                        vh.corp_lin3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mContext, CorpDetailActivity.class);
                                intent.putExtra("source", "头条-要闻-文章列表");
                                intent.putExtra("id", corpsList.get(2).getCid());
                                mContext.startActivity(intent);
                            }
                        });

                        if (readMode.equals("true")) {
                            vh.corp3_rel_img.setVisibility(View.VISIBLE);
                            vh.corp3_lin_tv.setVisibility(View.VISIBLE);
                            vh.corp_lin3_noimg.setVisibility(View.GONE);
                            if (pImageLoader != null) {
                                pImageLoader.loadImage(corpsList.get(2).getClogo(), vh.corp3_lin_img,
                                        R.drawable.news_ebrun, R.drawable.news_ebrun);
                                vh.corp3_lin_tv.setText(corpsList.get(2).getA_title());
                            } else {
                                vh.corp3_lin_img.setVisibility(View.GONE);
                            }
                        } else {
                            vh.corp3_rel_img.setVisibility(View.GONE);
                            vh.corp3_lin_tv.setVisibility(View.GONE);

                            vh.corp_lin3_noimg.setVisibility(View.VISIBLE);
                            vh.corp_lin3_noimg_name.setText(corpsList.get(2).getCname());
                            vh.corp_lin3_noimg_title.setText(corpsList.get(2).getA_title());
                        }
                        break;
                }
            }
        }
    }

    /**
     * Caches the row's child views so that fillItemView does not repeat findViewById on each fill.
     * The fields fall into the news row, the ts picture-story block, and the company block. The
     * company block has an image panel and a text-only panel for each of its three rows.
     */
    class ViewHolder implements Serializable {

        /**
         * News-row views: the icon area with its circle label and triangle marker, the title, the
         * time and the label badge.
         */
        RelativeLayout news_img_rel;
        ImageView newsitem_icon_img;
        TextView newsitem_icon_tv;
        TriangleView newsitem_icon_triangleview;

        TextView newsitem_title;
        RelativeLayout newsitem_rel;
        TextView newsitem_time;
        TextView news_ad_tv;

        /**
         * Picture-story block: the title, three images with a logo, and a no-picture panel that
         * holds the time.
         */
        LinearLayout ts_lin;
        LinearLayout ts_imgs;
        TextView ts_title;
        ImageView ts_img1;
        ImageView ts_img2;
        ImageView ts_img3;
        TextView ts_pic_logo;
        RelativeLayout ts_nopic;
        TextView ts_time;

        /**
         * Company block container, shown only for list entries.
         */
        LinearLayout corp_lin;

        LinearLayout corp_lin1;
        LinearLayout corp_lin2;
        LinearLayout corp_lin3;

        /**
         * Image-mode parts of each company row: the logo area, the logo image and the article
         * title text.
         */
        RelativeLayout corp1_rel_img;
        RelativeLayout corp2_rel_img;
        RelativeLayout corp3_rel_img;

        ImageView corp1_lin_img;
        TextView corp1_lin_tv;
        ImageView corp2_lin_img;
        TextView corp2_lin_tv;
        ImageView corp3_lin_img;
        TextView corp3_lin_tv;

        /**
         * Text-only parts of each company row, shown in no-image mode with the company name and
         * article title.
         */
        LinearLayout corp_lin1_noimg;
        TextView corp_lin1_noimg_name;
        TextView corp_lin1_noimg_title;
        LinearLayout corp_lin2_noimg;
        TextView corp_lin2_noimg_name;
        TextView corp_lin2_noimg_title;
        LinearLayout corp_lin3_noimg;
        TextView corp_lin3_noimg_name;
        TextView corp_lin3_noimg_title;
    }

}
