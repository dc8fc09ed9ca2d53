/*
 * Base observable view model that tracks RxJava subscriptions in a lazily created
 * CompositeSubscription and offers shared helpers: a toast wrapper, three sign builders that
 * append query-style pairs to a fixed base string and hash the result with MD5, in-place
 * order-keeping de-duplication for three list types, and a mapper from ErrorMsg to display text.
 * Subclasses supply onInit, onReset and onLoadData; unsubcrible cancels everything tracked and
 * lets the next addSubscription start a new container.
 */
package com.normevio.base;

import android.content.Context;
import android.databinding.BaseObservable;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.normevio.base.data.po.CollectArticles;
import com.normevio.base.data.po.SubNewTag;
import com.normevio.base.data.po.SubTag;
import com.normevio.common.Common;
import com.normevio.common.utils.Md5;
import com.normevio.common.utils.ToastCommom;
import com.normevio.uc.bean.ErrorMsg;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public abstract class BaseViewModel extends BaseObservable {

    /**
     * Prefix of every string hashed by the three sign methods.
     */
    private static final String BASE_SIGN = "appKey=YOUR_APP_KEY&appSecret=YOUR_APP_SECRET";

    private CompositeSubscription subscriptions;
    public Context mContext;

    public BaseViewModel() {
        super();
    }

    public void addSubscription(Subscription subscription) {
        // A new container is made whenever the field is null, including after unsubcrible; an
        // unsubscribed CompositeSubscription would cancel anything added to it at once.
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
        subscriptions.add(subscription);
    }

    public abstract void onInit();

    /**
     * Nulls the field after cancelling, so a repeat call does nothing.
     */
    public void unsubcrible() {
        if (subscriptions != null) {
            subscriptions.unsubscribe();
        }
        subscriptions = null;
    }

    /**
     * 弹出toast
     */
    public void showToast(@NonNull String msg) {
        ToastCommom.getToastCommom().toastShow(Common.getApplication(), msg);
    }

    /**
     * MD5加密
     */
    public String getSign(String task, String uid) {
        // Builds BASE_SIGN, then &task=task only if task is non-empty, then &uid=uid always, and
        // returns the MD5 of the trimmed text; task "a" and uid "7" give a suffix of
        // "&task=a&uid=7", and a null uid is appended as the text null.
        StringBuffer sb = new StringBuffer();
        sb.append(BASE_SIGN);
        if (!TextUtils.isEmpty(task)) {
            sb.append("&task=" + task);
        }
        sb.append("&uid=" + uid);
        return Md5.Md5Encode(sb.toString().trim());
    }

    /**
     * MD5加密
     */
    public String getSubSign(String uid, String tagId, String order) {
        // Same scheme, with order appended under the key time: tagId "3", an empty order and uid
        // "7" give a suffix of "&tag_id=3&uid=7".
        StringBuffer sb = new StringBuffer();
        sb.append(BASE_SIGN);
        if (!TextUtils.isEmpty(tagId)) {
            sb.append("&tag_id=" + tagId);
        }
        if (!TextUtils.isEmpty(order)) {
            sb.append("&time=" + order);
        }
        sb.append("&uid=" + uid);
        return Md5.Md5Encode(sb.toString().trim());
    }

    /**
     * MD5加密
     */
    public String getSyncsubscribe(String uid, String tags) {
        // Same scheme with only tags before uid.
        StringBuffer sb = new StringBuffer();
        sb.append(BASE_SIGN);
        if (!TextUtils.isEmpty(tags)) {
            sb.append("&tags=" + tags);
        }
        sb.append("&uid=" + uid);
        return Md5.Md5Encode(sb.toString().trim());
    }

    public abstract void onReset();

    public abstract void onLoadData(Object extra);

    /**
     * Runs action on the main thread with a single 0L value 50 ms later; the subscription is
     * tracked, so unsubcrible cancels it if it has not fired.
     */
    public void onNoNetClick(Action1<Long> action) {

        Subscription sub = Observable.timer(50, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(action);
        addSubscription(sub);
    }


    /**
     * Keeps the first article of each equal non-empty articleId and category pair in original
     * order, then rewrites list in place; an item with an empty id or category never matches, so
     * all such items stay. [A/x, B/x, A/x] becomes [A/x, B/x]. Cost grows with the square of the
     * size; null or empty lists are left alone.
     */
    public static void removeDuplicateWithOrderCollectArticle(List<CollectArticles> list) {
        if (null != list && !list.isEmpty()) {
            List<CollectArticles> resultList = new ArrayList<>();
            boolean b;
            for (CollectArticles collectArticles : list) {
                if (!resultList.isEmpty()) {
                    b = false;
                    for (CollectArticles articles : resultList) {
                        if (!TextUtils.isEmpty(collectArticles.getArticleId()) && !TextUtils.isEmpty(collectArticles.getCategory()) &&
                                collectArticles.getArticleId().equals(articles.getArticleId()) && collectArticles.getCategory().equals(articles.getCategory())) {
                            b = true;
                            break;
                        }
                    }
                    if (!b) {
                        resultList.add(collectArticles);
                    }
                } else {
                    resultList.add(collectArticles);
                }
            }
            list.clear();
            list.addAll(resultList);
        }
    }


    /**
     * Same first-wins pass, keyed on getId() values compared with ==.
     */
    public static void removeDuplicateWithOrderSubNewTag(List<SubNewTag> list) {
        if (null != list && !list.isEmpty()) {
            List<SubNewTag> resultList = new ArrayList<>();
            boolean b;
            for (SubNewTag tag : list) {
                if (!resultList.isEmpty()) {
                    b = false;
                    for (SubNewTag newTag : resultList) {
                        if (tag.getId() == newTag.getId()) {
                            b = true;
                            break;
                        }
                    }
                    if (!b) {
                        resultList.add(tag);
                    }
                } else {
                    resultList.add(tag);
                }
            }
            list.clear();
            list.addAll(resultList);
        }
    }

    /**
     * Keeps the first tag for each pair of equal id and type.
     */
    public static void removeDuplicateWithOrderSubTag(List<SubTag> list) {
        if (null != list && !list.isEmpty()) {
            List<SubTag> resultList = new ArrayList<>();
            boolean b;
            for (SubTag tag : list) {
                if (!resultList.isEmpty()) {
                    b = false;
                    for (SubTag newTag : resultList) {
                        if (tag.getId() == newTag.getId() && tag.getType() == newTag.getType()) {
                            b = true;
                            break;
                        }
                    }
                    if (!b) {
                        resultList.add(tag);
                    }
                } else {
                    resultList.add(tag);
                }
            }
            list.clear();
            list.addAll(resultList);
        }
    }

    /**
     * Picks text in priority order: msg if non-empty, else hint, else a fixed message for the
     * first listed keyword found in error. An error with none of the keywords yields an empty
     * string, while a null ErrorMsg or all three fields empty yield the default server-error text.
     */
    public static String showTips(ErrorMsg errorMsg) {
        String tips = "服务器错误";
        if (errorMsg == null) {
            return tips;
        }
        String errorMessage = errorMsg.getError();
        String errorHint = errorMsg.getHint();
        String errorMsgs = errorMsg.getMsg();
        if (!TextUtils.isEmpty(errorMsgs)) {
            return errorMsgs;
        } else {
            if (!TextUtils.isEmpty(errorHint)) {
                tips = errorHint;
            } else {
                if (!TextUtils.isEmpty(errorMessage)) {
                    if (errorMessage.contains("invalid_credentials")) {
                        tips = "用户名或密码错误";
                    } else if (errorMessage.contains("server_error")) {
                        tips = "服务器错误";
                    } else if (errorMessage.contains("Unauthenticated")) {
                        tips = "token过期,请重新登录";
                    } else if (errorMessage.contains("invalid_request")) {
                        tips = "请求出错";
                    } else if (errorMessage.contains("invalid_client")) {
                        tips = "身份验证失败";
                    } else {
                        tips = "";
                    }
                }
            }
            return tips;

        }
    }

}
