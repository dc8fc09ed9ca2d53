/*
 * Reports a completed task to the credit service for the logged-in user. On a response it either
 * hands the parsed entry to the caller's callback and quietly posts a SIGN_SUC event, or, when no
 * callback is given, shows a reward toast for the task and posts the same event. One shared
 * instance holds the latest caller's context weakly, plus a static RxManager. reset clears both,
 * and the event helpers recreate the RxManager when it is null. Task "0" goes to the special-task
 * endpoint, and every other value, null included, goes to the task-complete endpoint.
 */
package com.normevio.base.util;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.normevio.base.data.TaskCompleteEntry;
import com.normevio.common.data.CacheDataSource;
import com.normevio.common.data.HttpDataSource;
import com.normevio.common.listener.ResponseListener;
import com.normevio.common.rx.RxManager;
import com.normevio.common.utils.AndroidUtil;
import com.normevio.common.utils.ApiSignUtil;
import com.normevio.common.utils.BFDAgentUtils;
import com.normevio.common.utils.Logger;
import com.normevio.common.utils.ToastCommom;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 任务完成工具类
 */

public class CompleteTaskUtils {

    /**
     * Each completeTask call replaces this reference, so a toast from an earlier pending request
     * uses the most recent caller's context. The reference is weak, so it does not keep that
     * context alive.
     */
    private WeakReference<Context> contextRef;

    private static volatile CompleteTaskUtils instance = null;
    /**
     * Created together with the first instance. After reset it stays null until one of the event
     * helpers recreates it.
     */
    private static RxManager rxManager;

    private CompleteTaskUtils() {
    }

    /**
     * Double-checked creation on the volatile field builds the instance and the RxManager once,
     * even when several threads call at the same time.
     */
    public static CompleteTaskUtils getCompleteTaskUtil() {
        if (null == instance) {
            synchronized (CompleteTaskUtils.class) {
                if (null == instance) {
                    instance = new CompleteTaskUtils();
                    rxManager = new RxManager();
                }
            }
        }
        return instance;
    }

    /**
     * Supplying this switches the response handling to the silent path: no toast, only the
     * SIGN_SUC event when credits are non-zero.
     */
    public interface CompleteTaskCallback {
        void onSuccess(TaskCompleteEntry entry);

        void onError(String error);
    }

    /**
     * @param task     任务类型
     * @param context  context
     * @param callback 接口调用回调
     */
    public void completeTask(final String task, Context context, final CompleteTaskCallback callback) {
        contextRef = new WeakReference<>(context);
        // When the user is not logged in, nothing is sent and neither callback method is invoked.
        boolean loginState = CacheDataSource.isLoginState();
        if (loginState) {
            Map<String, String> paramsMap = new HashMap<>();
            paramsMap.put("uid", CacheDataSource.getUserId());
            paramsMap.put("appId", "YOUR_APP_ID");
            if (null != task) {
                paramsMap.put("task", task);
            }
            // The signature is computed over uid, appId and, when present, task. It must come
            // after those entries so that they are covered.
            paramsMap.put("sign", ApiSignUtil.getSignTask(paramsMap));
            if ("0".equals(task)) {
                // The same string is passed to postMap and later to HttpDataSource.unSubscribe, so
                // it identifies this request. It appends the map's toString to the endpoint.
                final String url = "https://api.news.example/credit/getspecialtask" + paramsMap.toString();
                HttpDataSource.postMap(url, "https://api.news.example/credit/getspecialtask", null, paramsMap, new ResponseListener<TaskCompleteEntry>() {

                    @Override
                    public TaskCompleteEntry convert(String resultData) {
                        // Returns null when parsing fails, so onSuccess can receive a null entry.
                        // Both downstream paths return early on null.
                        TaskCompleteEntry taskCompleteEntry = null;
                        try {
                            taskCompleteEntry = JSON.parseObject(resultData, TaskCompleteEntry.class);
                        } catch (Exception e) {
                            Logger.e("解析失败TaskCompleteEntry.class");
                            e.printStackTrace();
                        }
                        return taskCompleteEntry;
                    }

                    @Override
                    public void onSuccess(TaskCompleteEntry o) {
                        if (null != callback) {
                            callback.onSuccess(o);
                            onTaskCompleted(o);
                        } else {
                            onTaskCompletedWithType(o, task);
                        }
                        // Unsubscribing happens after handling on both success and failure, so the
                        // subscription registered under url is always released.
                        HttpDataSource.unSubscribe(url);
                    }

                    @Override
                    public void onFailed(int errorCode, String resultData) {
                        if (null != callback) {
                            callback.onError(resultData);
                        }
                        HttpDataSource.unSubscribe(url);
                    }
                });
            } else {
                // Handles every task other than "0", including a null task, which is sent without
                // a task entry.
                final String url = "https://api.news.example/credit/exectaskcomplete" + paramsMap.toString();
                HttpDataSource.postMap(url, "https://api.news.example/credit/exectaskcomplete", null, paramsMap, new ResponseListener<TaskCompleteEntry>() {

                    @Override
                    public TaskCompleteEntry convert(String resultData) {
                        TaskCompleteEntry taskCompleteEntry = null;
                        try {
                            taskCompleteEntry = JSON.parseObject(resultData, TaskCompleteEntry.class);
                        } catch (Exception e) {
                            Logger.e("解析失败TaskCompleteEntry.class");
                            e.printStackTrace();
                        }
                        return taskCompleteEntry;
                    }

                    @Override
                    public void onSuccess(TaskCompleteEntry o) {
                        if (null != callback) {
                            callback.onSuccess(o);
                            onTaskCompleted(o);
                        } else {
                            onTaskCompletedWithType(o, task);
                        }
                        HttpDataSource.unSubscribe(url);
                    }

                    @Override
                    public void onFailed(int errorCode, String resultData) {
                        if (null != callback) {
                            callback.onError(resultData);
                        }
                        HttpDataSource.unSubscribe(url);
                    }
                });
            }
        }
    }

    /**
     * 只做解析回调处理 不做提示
     *
     * @param taskCompleteEntry taskCompleteEntry
     */
    private void onTaskCompleted(TaskCompleteEntry taskCompleteEntry) {
        postSignSuccess(taskCompleteEntry);
    }

    /**
     * Used only when no callback was given, so the toast path and the callback path never both run
     * for one response.
     */
    private void onTaskCompletedWithType(TaskCompleteEntry taskCompleteEntry, String type) {
        showTaskReward(taskCompleteEntry, type);
    }

    /**
     * 提示获得的积分
     *
     * @param taskCompleteEntry taskCompleteEntry
     * @param task              完成任务的类型
     */
    private void showTaskReward(TaskCompleteEntry taskCompleteEntry, String task) {
        // Shows nothing and posts no event if the context has been collected or cleared by reset,
        // or if the entry, its data or its credits are missing or zero.
        if (null == contextRef || null == contextRef.get()) {
            return;
        }
        if (null == taskCompleteEntry) {
            return;
        }
        if (null == taskCompleteEntry.getData()) {
            return;
        }
        int credits = taskCompleteEntry.getData().getCredits();
        if (0 == credits) {
            return;
        }
        // Tasks 7, 5, 4, 0, 13 and 11 both toast and report an analytics event whose category is
        // 新手任务, 特殊奖励 or 每日任务. Tasks 12, 14, 10 and 17 to 20 only toast. Any other code shows
        // nothing but still reaches the SIGN_SUC post below. Integer.valueOf runs only inside
        // branches whose code is already known to be numeric.
        if (("7").equals(task)) {
            //收藏文章: 7
            ToastCommom.getToastCommom().toastShowTask(contextRef.get(), credits, "收藏文章");
            BFDAgentUtils.onComMTask(contextRef.get(), "新手任务", Integer.valueOf(task), "收藏文章", credits, "详情页-收藏文章", CacheDataSource.getUserId(), CacheDataSource.getUserPhone(), CacheDataSource.getUserNickName(), AndroidUtil.getVersionName(contextRef.get()));
        } else if (("5").equals(task)) {
            //订阅企业: 5
            ToastCommom.getToastCommom().toastShowTask(contextRef.get(), credits, "订阅企业库");
            BFDAgentUtils.onComMTask(contextRef.get(), "新手任务", Integer.valueOf(task), "订阅企业库", credits, "企业-文章详情页-订阅", CacheDataSource.getUserId(), CacheDataSource.getUserPhone(), CacheDataSource.getUserNickName(), AndroidUtil.getVersionName(contextRef.get()));
        } else if (("4").equals(task)) {
            //分享APP: 4
            ToastCommom.getToastCommom().toastShowTask(contextRef.get(), credits, "分享APP");
            BFDAgentUtils.onComMTask(contextRef.get(), "新手任务", Integer.valueOf(task), "分享APP", credits, "更多-设置icon-推荐应用给好友", CacheDataSource.getUserId(), CacheDataSource.getUserPhone(), CacheDataSource.getUserNickName(), AndroidUtil.getVersionName(contextRef.get()));
        } else if ("0".equals(task)) {
            //特殊奖励: 0 浏览文章
            ToastCommom.getToastCommom().toastShowTask(contextRef.get(), credits, "浏览文章");
            BFDAgentUtils.onComMTask(contextRef.get(), "特殊奖励", Integer.valueOf(task), "浏览文章", credits, "详情页-浏览文章", CacheDataSource.getUserId(), CacheDataSource.getUserPhone(), CacheDataSource.getUserNickName(), AndroidUtil.getVersionName(contextRef.get()));
        } else if ("13".equals(task)) {
            //阅读早晚报: 13
            ToastCommom.getToastCommom().toastShowTask(contextRef.get(), credits, "阅读早晚报");
            BFDAgentUtils.onComMTask(contextRef.get(), "每日任务", Integer.valueOf(task), "阅读早晚报", credits, "详情页-阅读早晚报", CacheDataSource.getUserId(), CacheDataSource.getUserPhone(), CacheDataSource.getUserNickName(), AndroidUtil.getVersionName(contextRef.get()));
        } else if ("11".equals(task)) {
            //点赞 11
            ToastCommom.getToastCommom().toastShowTask(contextRef.get(), credits, "点赞文章");
            BFDAgentUtils.onComMTask(contextRef.get(), "每日任务", Integer.valueOf(task), "点赞文章", credits, "详情页-点赞文章", CacheDataSource.getUserId(), CacheDataSource.getUserPhone(), CacheDataSource.getUserNickName(), AndroidUtil.getVersionName(contextRef.get()));
        } else if ("12".equals(task)) {
            //分享文章 12
            ToastCommom.getToastCommom().toastShowTask(contextRef.get(), credits, "分享文章");
        } else if ("14".equals(task)) {
            //会议分享 14
            ToastCommom.getToastCommom().toastShowTask(contextRef.get(), credits, "会议分享");
        } else if ("10".equals(task)) {
            //发表评论: 10
            ToastCommom.getToastCommom().toastShowTask(contextRef.get(), credits, "发表评论");
        } else if ("17".equals(task)) {
            //订阅标签: 17
            ToastCommom.getToastCommom().toastShowTask(contextRef.get(), credits, "订阅标签");
        } else if ("18".equals(task)) {
            //问答提问: 18
            ToastCommom.getToastCommom().toastShowTask(contextRef.get(), credits, "问答提问");
        } else if ("19".equals(task)) {
            //问答分享:19
            ToastCommom.getToastCommom().toastShowTask(contextRef.get(), credits, "问答分享");
        } else if ("20".equals(task)) {
            //直播分享:20
            ToastCommom.getToastCommom().toastShowTask(contextRef.get(), credits, "直播分享");
        }
        // Recreates the manager when reset has nulled it, so a response arriving after reset can
        // still post the event.
        if (null == rxManager) {
            rxManager = new RxManager();
        }
        rxManager.post("SIGN_SUC", null);
    }


    /**
     * 完成任务成功 发送 SIGN_SUC 事件
     *
     * @param taskCompleteEntry taskCompleteEntry
     */
    private void postSignSuccess(TaskCompleteEntry taskCompleteEntry) {
        // Posts only when the entry has data with non-zero credits. For example, a response with
        // credits 0 returns here and emits nothing.
        if (null == taskCompleteEntry) {
            return;
        }
        if (null == taskCompleteEntry.getData()) {
            return;
        }
        if (0 == taskCompleteEntry.getData().getCredits()) {
            return;
        }
        if (null == rxManager) {
            rxManager = new RxManager();
        }
        rxManager.post("SIGN_SUC", null);
    }

    //清除
    public void reset() {
        // Clears the weak reference and the static RxManager but keeps the singleton, so later
        // calls still work: the next event post recreates the manager.
        if (contextRef != null) {
            contextRef.clear();
            contextRef = null;
        }
        if (rxManager != null) {
            rxManager.clear();
            rxManager = null;
        }
    }


}
