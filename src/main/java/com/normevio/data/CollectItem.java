/*
 * Backs one row of the favorites list, holding either an article (category 1) or a topic (category
 * 2), with swipe-to-reveal delete, multi-select and tap-to-open. setActivity must run before
 * createItemView, which sizes the row from the activity's display, and setDeleteList before any
 * checkbox change. fillItemView creates the handler used by the delete callback, wires the
 * checkbox, touch and delete listeners, and restores the stored check state. With a stored user
 * id, deletion goes to the server and local rows are removed once it succeeds; otherwise rows are
 * removed locally at once.
 */
package com.normevio.data;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.normevio.activity.ArticleDetailActivity;
import com.normevio.CollectActivity;
import com.normevio.R;
import com.normevio.TopicActivity;
import com.normevio.adapter.BaseNormevioListAdapter;
import com.normevio.http.ErrorInfo;
import com.normevio.provider.Normevio;
import com.normevio.service.IHttpServiceCallback;
import com.normevio.settings.Settings;
import com.normevio.util.Logger;
import com.normevio.util.Utils;
import com.normevio.view.MyHorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

public class CollectItem implements IListItem {
    private static final long serialVersionUID = 1L;

    private CollectActivity mActivity;

    private CollectEntry mCollectEntry = null;

    /**
     * Holder of the row this item last created or filled; the delete callback and showMessage both
     * act on it.
     */
    private ViewHolder viewHolder;
    /**
     * Created in fillItemView, so it is null until the first fill and bound to the thread that ran
     * that fill.
     */
    private Handler mBackHandler;
    /**
     * Keys of checked entries, shared with the activity. An article uses its plain id and a topic
     * uses its id prefixed with "t", so article 42 is "42" and topic 42 is "t42", and the two
     * kinds never collide.
     */
    private ArrayList<String> mDeleteList;
    /**
     * Receives the result of deleteFavoriteData; only ErrorInfo results are handled, and anything
     * else is ignored.
     */
    private IHttpServiceCallback mCallback = new IHttpServiceCallback() {

        @Override
        public void onHttpReqCompleted(Object obj) {
            if (obj instanceof ErrorInfo) {
                ErrorInfo error = (ErrorInfo) obj;
                // 103: the server deleted the favorite successfully
                if (error.getErrorCode() == 103) {
                    // The local row is removed from the table matching the entry's category, and
                    // then the list reloads; any other category removes nothing locally but still
                    // reloads.
                    if (mCollectEntry.getCategory() == 1) {
                        mActivity.getContentResolver().delete(Normevio.CollectArticles.CONTENT_URI,
                                "_id=?",
                                new String[] {
                                    String.valueOf(mCollectEntry.getId())
                                });
                    } else if (mCollectEntry.getCategory() == 2) {
                        mActivity.getContentResolver().delete(Normevio.CollectTopics.CONTENT_URI,
                                "_id=?",
                                new String[] {
                                    String.valueOf(mCollectEntry.getId())
                                });
                    }

                    mActivity.loadData();
                    // The button reset is posted through mBackHandler so the view changes run on
                    // the thread that created it; it hides the progress bar and puts the delete
                    // label back after the request cleared it.
                    mBackHandler.post(new Runnable() {

                        @Override
                        public void run() {

                            viewHolder.pro.setVisibility(View.GONE);
                            viewHolder.action.setText("删除");
                            showMessage("已成功删除", 1);
                        }
                    });
                } else {
                    // Any other code counts as failure: nothing is removed, and only the button is
                    // reset before a failure prompt appears.
                    mBackHandler.post(new Runnable() {

                        @Override
                        public void run() {
                            viewHolder.pro.setVisibility(View.GONE);
                            viewHolder.action.setText("删除");
                            showMessage("删除失败", 2);
                        }
                    });
                }
            }
        }

    };

    public void setActivity(CollectActivity mActivity) {
        this.mActivity = mActivity;
    }

    public ArrayList<String> getDeleteList() {
        return mDeleteList;
    }

    public void setDeleteList(ArrayList<String> mDeleteList) {
        this.mDeleteList = mDeleteList;
    }

    public CollectEntry getCollectEntry() {
        return mCollectEntry;
    }

    public void setCollectEntry(CollectEntry CollectEntry) {
        mCollectEntry = null;
        mCollectEntry = CollectEntry;
    }

    public class ViewHolder {

        RelativeLayout collect_img_rel;

        ImageView icon;

        TextView title;

        TextView description;

        CheckBox collect_cb;

        MyHorizontalScrollView hSView;

        TextView action;

        ProgressBar pro;

        RelativeLayout content;

        public MyHorizontalScrollView gethSView() {
            return hSView;
        }
    }

    /**
     * Caches the row's children in a ViewHolder tag. It stretches the content area to the full
     * screen width, so the delete action lies past the right edge and appears only when the
     * horizontal scroll view is scrolled.
     */
    @Override
    public View createItemView(LayoutInflater pLayoutInflater, ViewGroup pViewGroup) {
        View pItemView = pLayoutInflater.inflate(R.layout.collect_item, pViewGroup, false);

        viewHolder = new ViewHolder();

        viewHolder.collect_img_rel = (RelativeLayout) pItemView.findViewById(R.id.collect_img_rel);
        // The icon is looked up inside the image container rather than the whole row.
        viewHolder.icon = (ImageView) viewHolder.collect_img_rel.findViewById(R.id.collect_img_img);
        viewHolder.title = (TextView) pItemView.findViewById(R.id.collect_title);
        viewHolder.description = (TextView) pItemView.findViewById(R.id.collect_des);
        viewHolder.collect_cb = (CheckBox) pItemView.findViewById(R.id.collect_cb);
        viewHolder.hSView = (MyHorizontalScrollView) pItemView.findViewById(R.id.collect_item);
        viewHolder.action = (TextView) pItemView.findViewById(R.id.collect_item_delete);
        viewHolder.pro = (ProgressBar) pItemView.findViewById(R.id.collect_item_delete_pro);
        viewHolder.content = (RelativeLayout) pItemView.findViewById(R.id.collect_item_rel);

        DisplayMetrics dm = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        ViewGroup.LayoutParams lp = viewHolder.content.getLayoutParams();
        lp.width = dm.widthPixels;

        pItemView.setTag(viewHolder);
        return pItemView;
    }

    @Override
    public void fillItemView(Context context, View pItemView, final BaseNormevioListAdapter.ImageLoader pImageLoader) {
        // A new handler is created on each fill and bound to the current thread; the delete
        // callback posts its UI work to it.
        mBackHandler = new Handler();
        viewHolder = (ViewHolder) pItemView.getTag();

        // In selection mode the checkbox replaces the delete action, and ACTION_UP below then
        // toggles the checkbox instead of opening the entry.
        if (mActivity.ismIsVisiably()) {
            viewHolder.collect_cb.setVisibility(View.VISIBLE);
            viewHolder.action.setVisibility(View.GONE);
        } else {
            viewHolder.collect_cb.setVisibility(View.GONE);
            viewHolder.action.setVisibility(View.VISIBLE);
        }

        viewHolder.collect_cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking highlights the row, notifies the activity and adds the entry key at
                // most once. For example, re-checking topic 7 still leaves a single "t7" in the
                // list. Unchecking reverses each of these steps.
                if (isChecked) {
                    viewHolder.content.setBackgroundColor(mActivity.getResources().getColor(
                            R.color.color_eeeeee));
                    mActivity.checkCallback(CollectItem.this);
                    if (mCollectEntry.getCategory() == 1) {
                        if (!mDeleteList.contains(String.valueOf(mCollectEntry.getId()))) {
                            mDeleteList.add(String.valueOf(mCollectEntry.getId()));
                        }
                    } else if (mCollectEntry.getCategory() == 2) {
                        if (!mDeleteList.contains("t" + String.valueOf(mCollectEntry.getId()))) {
                            mDeleteList.add("t" + String.valueOf(mCollectEntry.getId()));
                        }
                    }

                    // The flag lives on the entry, not the view, so a recycled row gets it back in
                    // fillItemView.
                    mCollectEntry.isCheck = true;

                } else {
                    viewHolder.content.setBackgroundColor(mActivity.getResources().getColor(
                            R.color.color_ffffff));
                    mActivity.checkCallback2(CollectItem.this);
                    if (mCollectEntry.getCategory() == 1) {
                        if (mDeleteList.contains(String.valueOf(mCollectEntry.getId()))) {
                            mDeleteList.remove(String.valueOf(mCollectEntry.getId()));
                        }
                    } else if (mCollectEntry.getCategory() == 2) {
                        if (mDeleteList.contains("t" + String.valueOf(mCollectEntry.getId()))) {
                            mDeleteList.remove("t" + String.valueOf(mCollectEntry.getId()));
                        }
                    }
                    mCollectEntry.isCheck = false;

                }
                // Once nothing is selected, the activity's delete button returns to its plain
                // label.
                if (mDeleteList.size() == 0) {
                    mActivity.getCollect_delete().setText("删 除");
                }

            }
        });

        SharedPreferences setting = mActivity.getSharedPreferences("read_mode",
                Context.MODE_PRIVATE);
        // Image display is read as a string preference that defaults to "true"; any other value
        // hides the whole image area.
        String read_mode_img = setting.getString("read_mode_img", "true");

        if (read_mode_img.equals("true")) {
            viewHolder.collect_img_rel.setVisibility(View.VISIBLE);
            viewHolder.icon.setTag(mCollectEntry.getIcon());
            // Without an image loader the placeholder drawable is shown directly.
            if (pImageLoader != null) {
                pImageLoader.loadImage(mCollectEntry.getIcon(), viewHolder.icon,
                        R.drawable.news_ebrun, R.drawable.news_ebrun);
            } else {
                viewHolder.icon.setImageResource(R.drawable.news_ebrun);
            }
        }else{
            viewHolder.collect_img_rel.setVisibility(View.GONE);
        }

        // Logs each item's id and check state; the cast needs every item in the activity list to
        // be a CollectItem, or a ClassCastException is thrown.
        List<IListItem> items = mActivity.getmItems();
        for (IListItem item : items) {
            CollectItem collectItem = (CollectItem) item;
            Logger.d("id:" + collectItem.getCollectEntry().getId() + ",isCheck:"
                    + collectItem.getCollectEntry().isCheck);
        }

        viewHolder.title.setText(mCollectEntry.getTitle());
        // setChecked fires the listener set above only when the value differs from the checkbox's
        // current state. Restoring a checked entry onto an unchecked recycled view therefore also
        // re-adds its key, recolors the row and notifies the activity.
        viewHolder.collect_cb.setChecked(mCollectEntry.isCheck);
        viewHolder.description.setText(mCollectEntry.getDescription());
        // The content view carries the entry so the touch handler can read it from the touched
        // row's holder.
        viewHolder.content.setTag(mCollectEntry);
        pItemView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View touchedView, MotionEvent motionEvent) {
                boolean result = false;

                switch (motionEvent.getAction()) {
                    // A new touch on any row scrolls the row last left swiped back to 0, closing
                    // it.
                    case MotionEvent.ACTION_DOWN:

                        View lastView = mActivity.getLastView();
                        if (lastView != null) {
                            ViewHolder lastViewHolder = (ViewHolder) lastView.getTag();
                            lastViewHolder.hSView.smoothScrollTo(0, 0);
                        }
                        break;

                    case MotionEvent.ACTION_UP:
                        // The holder comes from the touched view's tag, not the viewHolder field,
                        // so the tap acts on the row actually touched.
                        ViewHolder holder = (ViewHolder) touchedView.getTag();
                        int collect_cb_visibility = holder.collect_cb.getVisibility();

                        int curScrollX = holder.hSView.getScrollX();
                        boolean curIsScrolling = holder.hSView.isScrolling;

                        // A scrolled or still-scrolling row snaps open or closed and consumes the
                        // event. With an action width of 120, the threshold is 120*3/4 = 90.
                        // Releasing at 80 scrolls back to 0, and releasing at 100 scrolls to 120
                        // to show the delete action.
                        if (curIsScrolling || curScrollX != 0) {
                            // The row is remembered so the next ACTION_DOWN can close it.
                            mActivity.setLastView(touchedView);
                            int actionW = holder.action.getWidth();
                            if (curScrollX < actionW * 3 / 4) {
                                holder.hSView.smoothScrollTo(0, 0);
                            } else {
                                holder.hSView.smoothScrollTo(actionW, 0);
                            }
                            result = true;
                        } else if (collect_cb_visibility == View.GONE) {
                            if (mCollectEntry.getCategory() == 1) {
                                if (Utils.lastPopupWindow != null) {
                                    Utils.lastPopupWindow.dismiss();
                                }
                                // 文章
                                Intent intent = new Intent(mActivity, ArticleDetailActivity.class);
                                // The extras come from the entry that fillItemView tagged on the
                                // touched row.
                                CollectEntry CollectEntry = (CollectEntry) holder.content.getTag();
                                intent.putExtra("source", "我的收藏");
                                intent.putExtra("id", String.valueOf(CollectEntry.getId()));
                                intent.putExtra("article_title", CollectEntry.getTitle());
                                intent.putExtra("product", CollectEntry.getDescription());
                                intent.putExtra("article_from", CollectEntry.getFrom());
                                intent.putExtra("article_time", CollectEntry.getPubtime());
                                intent.putExtra("article_content", CollectEntry.getContent());
                                intent.putExtra("article_ismore", CollectEntry.getIsMore());
                                intent.putExtra("article_count", CollectEntry.getCommentCount());
                                intent.putExtra("article_url", CollectEntry.getUrl());
                                intent.putExtra("sort_id", CollectEntry.getSort_id());

                                String title = "头条";
                                // The channel whose id equals the entry's sort id supplies the
                                // detail screen title. The default title stays when the cursor is
                                // null or returns no row, and the cursor is closed either way.
                                Cursor c = mActivity.getContentResolver().query(
                                        Normevio.Channels.CONTENT_URI, new String[] {
                                            "name"
                                        }, "_id=?", new String[] {
                                            CollectEntry.getSort_id()
                                        }, null);

                                if (c != null) {
                                    if (c.moveToNext()) {
                                        title = c.getString(c.getColumnIndex("name"));
                                    }

                                    c.close();
                                }
                                intent.putExtra("title", title);
                                mActivity.startActivity(intent);
                                mActivity.overridePendingTransition(R.anim.activity_right_to_left,
                                        R.anim.activity_left_to_right);
                            } else if (mCollectEntry.getCategory() == 2) {
                                if (Utils.lastPopupWindow != null) {
                                    Utils.lastPopupWindow.dismiss();
                                }
                                // 专题
                                Intent intent = new Intent(mActivity, TopicActivity.class);

                                // The topic screen receives an address built from the topic id.
                                String topicId = String.valueOf(mCollectEntry.getId());
                                intent.putExtra("url", "http://www.newsportal.example/mobiledata/xml/topics/"
                                        + topicId + ".xml");
                                intent.putExtra("source", "更多-我的收藏-收藏列表");
                                mActivity.startActivity(intent);
                                mActivity.overridePendingTransition(R.anim.in_to_right,
                                        R.anim.out_to_left);
                            }
                        } else if (collect_cb_visibility == View.VISIBLE) {
                            // In selection mode a tap flips the checkbox; the background set here
                            // matches what the checkbox listener then sets for the new state.
                            boolean b = holder.collect_cb.isChecked();
                            if (b) {
                                holder.content.setBackgroundColor(mActivity.getResources().getColor(
                                        R.color.color_ffffff));

                            } else {
                                holder.content.setBackgroundColor(mActivity.getResources().getColor(
                                        R.color.color_eeeeee));
                            }
                            holder.collect_cb.setChecked(!b);
                        }

                        break;
                }

                // Stays false for plain taps and for actions other than down and up, so the event
                // is not marked as consumed.
                return result;
            }

        });

        // With no network, only a prompt appears. With a stored user id, the delete goes to the
        // server and the button shows progress until mCallback resets it. Without a user id, the
        // entry is removed from its category's local table and the list reloads.
        viewHolder.action.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mCollectEntry != null) {

                    if (mActivity.isNetConnected()) {
                        if (Settings.getString(mActivity.getContentResolver(), "userUid") != null) {

                            String collect_id = String.valueOf(mCollectEntry.getId());
                            if (!collect_id.equals("") && collect_id != null) {

                                // The request carries the user id and the entry id, and its result
                                // arrives in mCallback.
                                mActivity.mService.deleteFavoriteData(Settings.getString(
                                        mActivity.getContentResolver(), "userUid"),
                                        collect_id, mCallback);
                                mBackHandler.post(new Runnable() {

                                    @Override
                                    public void run() {
                                        viewHolder.action.setText("");
                                        viewHolder.pro.setVisibility(View.VISIBLE);
                                    }
                                });
                            }

                        } else {
                            if (mCollectEntry.getCategory() == 1) {
                                mActivity.getContentResolver().delete(
                                        Normevio.CollectArticles.CONTENT_URI, "_id=?",
                                        new String[] {
                                            String.valueOf(mCollectEntry.getId())
                                        });
                            } else if (mCollectEntry.getCategory() == 2) {
                                mActivity.getContentResolver().delete(
                                        Normevio.CollectTopics.CONTENT_URI, "_id=?",
                                        new String[] {
                                            String.valueOf(mCollectEntry.getId())
                                        });
                            }

                            mActivity.loadData();
                            showMessage("已成功删除", 1);
                        }
                    } else {
                        showMessage(R.string.unavailable_network2, 2);
                    }

                }
            }
        });

    }

    /**
     * Both overloads anchor the prompt to this row's scroll view and skip it once the activity is
     * finishing; in this class, type 1 is used on success paths and 2 on failure paths.
     */
    private void showMessage(int inf, int type) {
        if (!this.mActivity.isFinishing()) {
            Utils.showPromptWindow(mActivity, viewHolder.hSView, inf, type);
        }
    }

    private void showMessage(String inf, int type) {
        if (!this.mActivity.isFinishing()) {
            Utils.showPromptWindow(mActivity, viewHolder.hSView, inf, type);
        }
    }

}
