package com.normevio.common.utils;

import android.content.Context;
import android.text.TextUtils;

import com.normevio.common.data.CacheDataSource;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * @FileName BFDUtils
 * @Description 百分点（大数据）工具
 */
public class BFDUtils {
    /**
     * 浏览动作
     */
    public static class DBrowseBuilder{
        private static final boolean debugEnabled = false;
        /**
         * Every key the constructor seeds is sent on each visit, so an unset field still goes out
         * with its default. "param_pageFlag" is sent only after setParamPageFlag has been called.
         */
        private Map<String, Object> params;
        /**
         * Held weakly so a pending builder does not keep the context alive. Once the context is
         * collected, every build call returns without reporting.
         */
        private WeakReference<Context> context;

        /**
         * 大数据实体信息
         * @param context the context
         */
        public DBrowseBuilder(Context context) {
            this.context = new WeakReference<Context>(context);
            params = new HashMap<String, Object>();
            //页面id号
            params.put("pageId", "");
            //页面名称
            params.put("pageName", "");
            //页面编号
            params.put("pageNum", 0);
            //来源页面标识
            params.put("refererFlag", "");
            //来源页面id
            params.put("refererId", "");
            //页面标识
            params.put("pageFlag", "");
            //用户id
            params.put("uid", 0);
        }


        /**
         * build
         * @param pageFlag 页面标识
         * @return DBrowseBuilder DBrowseBuilder {@link DBrowseBuilder}
         */
        public DBrowseBuilder build(String pageFlag) {
            // Reports under the flag passed in and never checks it. Only a collected context stops
            // the report here.
            if(context.get() == null){
                return this;
            }
            // uid is re-read from the cache on every build, so a value given to setUid is always
            // replaced. An empty id is stored as the Integer 0 and a present one as a String.
            if(TextUtils.isEmpty(CacheDataSource.getUserId())){
                params.put("uid", 0);
            }else{
                params.put("uid", CacheDataSource.getUserId());
            }
            BFDAgentUtils.onMPageVisit(context.get(), params, pageFlag);
            return this;
        }

        /**
         * Reports under the stored "pageFlag". Nothing is sent, only logged, when the context is
         * gone or the flag is empty.
         */
        public DBrowseBuilder build() {
            if(context.get() == null){
                Logger.d("BFD_BROWSE_Error_NoContext");
                return this;
            }
            // String.valueOf turns a null flag into "null", which is not empty, so after
            // setPageFlag(null) the visit is still sent.
            if(TextUtils.isEmpty(String.valueOf(params.get("pageFlag")))){
                Logger.d("BFD_BROWSE_Error_NoPageFlag");
                return this;
            }
            if(TextUtils.isEmpty(CacheDataSource.getUserId())){
                params.put("uid", 0);
            }else{
                params.put("uid", CacheDataSource.getUserId());
            }
            BFDAgentUtils.onMPageVisit(context.get(), params, String.valueOf(params.get("pageFlag")));
            return this;
        }

        /**
         * 设置用户id
         * @param value 字段值
         * @return DBrowseBuilder {@link DBrowseBuilder}
         */
        public DBrowseBuilder setUid(String value) {
            // Empty or null becomes the Integer 0, matching the constructor default. Any later
            // build call overwrites this value.
            if(TextUtils.isEmpty(value)) {
                params.put("uid", 0);
            }else{
                params.put("uid", value);
            }
            return this;
        }

        /**
         * 是否仍持有 context
         * @return boolean
         */
        public boolean getContext() {
           return context.get() != null;
        }

        /**
         * 获取页面标识
         * @return String
         */
        public String getPageFlag() {
            if(params.containsKey("pageFlag")){
                return String.valueOf(params.get("pageFlag"));
            }
            return "";
        }

        /**
         * 获取作为来源的页面标识（即当前页面标识）
         * @return String
         */
        public String getRefererFlag() {
            // Reads "pageFlag", not "refererFlag": this page's own flag is what the next page
            // records as its referer.
            if(params.containsKey("pageFlag")){
                return String.valueOf(params.get("pageFlag"));
            }
            return "";
        }

        /**
         * 获取作为来源的页面id（即当前页面id）
         * @return String
         */
        public String getRefererId() {
            // Likewise returns this page's "pageId" for the next page to use as its referer id.
            if(params.containsKey("pageId")){
                return String.valueOf(params.get("pageId"));
            }
            return "";
        }


        /**
         * 设置实体信息
         * @param value 字段值
         * @return DBrowseBuilder {@link DBrowseBuilder}
         */
        public DBrowseBuilder setPageFlag(String value) {
            params.put("pageFlag", value);
            return this;
        }
        /**
         * 设置实体信息
         * @param value 字段值
         * @return DBrowseBuilder {@link DBrowseBuilder}
         */
        public DBrowseBuilder setParamPageFlag(String value) {
            // Adds a key the constructor does not seed, so it goes out only once this is called.
            params.put("param_pageFlag", value);
            return this;
        }

        /**
         * 设置实体信息
         * @param value 字段值
         * @return DBrowseBuilder {@link DBrowseBuilder}
         */
        public DBrowseBuilder setPageId(String value) {
            params.put("pageId", value);
            return this;
        }

        /**
         * 设置实体信息
         * @param value 字段值
         * @return DBrowseBuilder {@link DBrowseBuilder}
         */
        public DBrowseBuilder setPageName(String value) {
            params.put("pageName", value);
            return this;
        }

        /**
         * 设置实体信息
         * @param value 字段值
         * @return DBrowseBuilder {@link DBrowseBuilder}
         */
        public DBrowseBuilder setPageNum(long value) {
            // Stored as a Long, while the constructor default is the Integer 0.
            params.put("pageNum", value);
            return this;
        }



        /**
         * 设置实体信息
         * @param value 字段值
         * @return DBrowseBuilder {@link DBrowseBuilder}
         */
        public DBrowseBuilder setRefererFlag(String value) {
            params.put("refererFlag", value);
            return this;
        }

        /**
         * 设置实体信息
         * @param value 字段值
         * @return DBrowseBuilder {@link DBrowseBuilder}
         */
        public DBrowseBuilder setRefererId(String value) {
            params.put("refererId", value);
            return this;
        }
    }

    /**
     * 点击动作
     */
    public static class BFDActionBuilder{
        private static final boolean debugEnabled = false;
        /**
         * All ten args start as "", so every action sends arg1 to arg10 even when only some are
         * set.
         */
        private Map<String, Object> params;
        private WeakReference<Context> context;

        /**
         * 大数据实体信息
         * @param context the context
         */
        public BFDActionBuilder(Context context) {
            this.context = new WeakReference<Context>(context);
            params = new HashMap<String, Object>();
            //动作参数
            params.put("arg1", "");
            //动作参数
            params.put("arg2", "");
            //动作参数
            params.put("arg3", "");
            //动作参数
            params.put("arg4", "");
            //动作参数
            params.put("arg5", "");
            //动作参数
            params.put("arg6", "");
            //动作参数
            params.put("arg7", "");
            //动作参数
            params.put("arg8", "");
            //动作参数
            params.put("arg9", "");
            //动作参数
            params.put("arg10", "");
            //用户id
            params.put("uid", 0);
        }


        /**
         * build
         * @param action the action
         * @return BFDActionBuilder BFDActionBuilder {@link BFDActionBuilder}
         */
        public BFDActionBuilder build(String action) {
            // The action name is passed through unchecked. uid is refreshed from the cache exactly
            // as in the browse builder, overriding setUid.
            if(context.get() == null){
                return this;
            }
            if(TextUtils.isEmpty(CacheDataSource.getUserId())){
                params.put("uid", 0);
            }else{
                params.put("uid", CacheDataSource.getUserId());
            }
            BFDAgentUtils.onMAppAction(context.get(), params, action);
            return this;
        }

        /**
         * 设置用户id
         * @param value 字段值
         * @return BFDActionBuilder {@link BFDActionBuilder}
         */
        public BFDActionBuilder setUid(String value) {
            if(TextUtils.isEmpty(value)) {
                params.put("uid", 0);
            }else{
                params.put("uid", value);
            }
            return this;
        }
        /**
         * 动作参数
         * @param value 字段值
         * @return BFDActionBuilder {@link BFDActionBuilder}
         */
        public BFDActionBuilder setArg1(String value) {
            params.put("arg1", value);
            return this;
        }

        /**
         * 动作参数
         * @param value 字段值
         * @return BFDActionBuilder {@link BFDActionBuilder}
         */
        public BFDActionBuilder setArg2(String value) {
            params.put("arg2", value);
            return this;
        }

        /**
         * 动作参数
         * @param value 字段值
         * @return BFDActionBuilder {@link BFDActionBuilder}
         */
        public BFDActionBuilder setArg3(String value) {
            params.put("arg3", value);
            return this;
        }

        /**
         * 动作参数
         * @param value 字段值
         * @return BFDActionBuilder {@link BFDActionBuilder}
         */
        public BFDActionBuilder setArg4(String value) {
            params.put("arg4", value);
            return this;
        }

        /**
         * 动作参数
         * @param value 字段值
         * @return BFDActionBuilder {@link BFDActionBuilder}
         */
        public BFDActionBuilder setArg5(String value) {
            params.put("arg5", value);
            return this;
        }

        /**
         * 动作参数
         * @param value 字段值
         * @return BFDActionBuilder {@link BFDActionBuilder}
         */
        public BFDActionBuilder setArg6(String value) {
            params.put("arg6", value);
            return this;
        }

        /**
         * 动作参数
         * @param value 字段值
         * @return BFDActionBuilder {@link BFDActionBuilder}
         */
        public BFDActionBuilder setArg7(String value) {
            params.put("arg7", value);
            return this;
        }

        /**
         * 动作参数
         * @param value 字段值
         * @return BFDActionBuilder {@link BFDActionBuilder}
         */
        public BFDActionBuilder setArg8(String value) {
            params.put("arg8", value);
            return this;
        }

        /**
         * 动作参数
         * @param value 字段值
         * @return BFDActionBuilder {@link BFDActionBuilder}
         */
        public BFDActionBuilder setArg9(String value) {
            params.put("arg9", value);
            return this;
        }

        /**
         * 动作参数
         * @param value 字段值
         * @return BFDActionBuilder {@link BFDActionBuilder}
         */
        public BFDActionBuilder setArg10(String value) {
            params.put("arg10", value);
            return this;
        }

    }
}
