/*
 * Turns one feed of an account page into bindable fields for a list row, and opens that feed as an
 * article when tapped. The constructor stores the reading record before calling setEntry, because
 * setEntry reads readContent to decide read. Later setEntry calls on a reused holder keep that
 * same record.
 */
package com.normevio.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.text.TextUtils;

import com.normevio.activity.ArticleDetailActivity;
import com.normevio.base.BaseViewModel;
import com.normevio.bean.NormevioNumberDetailsBean;
import com.normevio.common.utils.TimeUtil;

/**
 * One feed of an account: picture, title (grey once read: its id is in the reading record,
 * readContent), time and comment count; a tap opens it as an ebNumber article.
 */
public class NormevioNumberDetailItemViewModel extends BaseViewModel {

    public ObservableField<String> readContent = new ObservableField<>();
    public ObservableField<String> title = new ObservableField<>();
    public ObservableBoolean read = new ObservableBoolean(false);
    public ObservableField<String> image = new ObservableField<>();
    public ObservableField<String> time = new ObservableField<>();
    public ObservableField<String> commentNum = new ObservableField<>();

    private NormevioNumberDetailsBean.FeedsBean entry;

    public NormevioNumberDetailItemViewModel(NormevioNumberDetailsBean.FeedsBean entry, Context context, String readString) {
        this.mContext = context;
        readContent.set(readString);
        setEntry(entry);
    }

    public void setEntry(NormevioNumberDetailsBean.FeedsBean entry) {
        this.entry = entry;
        String readString = readContent.get();
        title.set(entry.getTitle());
        // read is true only when the record and the id are both non-empty and the record contains
        // the id as text. For example, record "12,345" with id "345" gives true; an empty record
        // or an empty id gives false without calling contains.
        read.set(!TextUtils.isEmpty(readString) && !TextUtils.isEmpty(entry.getId()) && readString.contains(entry.getId()));
        image.set(entry.getImage());
        time.set(TimeUtil.formatData(TimeUtil.dateFormatYMDHM, entry.getStamp()));
        // The count is joined with a fixed suffix, so a count of 3 shows "3评论".
        commentNum.set(entry.getCommentNum() + "评论");
    }

    /**
     * Uses the entry last passed to setEntry, so a reused holder opens the feed it shows now.
     */
    public void onClickItem() {
        Intent intent = new Intent(mContext, ArticleDetailActivity.class);
        intent.putExtra("id", entry.getId());
        intent.putExtra("ebNumberStyle", ArticleDetailActivity.STYLE_EBNUMBER);
        mContext.startActivity(intent);
    }

    @Override
    public void onInit() {
    }

    @Override
    public void onLoadData(Object extra) {
    }

    @Override
    public void onReset() {
    }
}
