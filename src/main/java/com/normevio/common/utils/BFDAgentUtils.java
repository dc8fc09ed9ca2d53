/*
 * Declares static event-reporting entry points, one per event kind, many of them overloaded to
 * take either positional fields or a Map of key-value pairs. Every method body is empty or holds
 * only an empty statement. A call reads none of its arguments and has no effect beyond the caller
 * evaluating them first. Because nothing touches the Context, the NonNull marks on some methods
 * only steer lint checks; nothing here dereferences a null.
 */
package com.normevio.common.utils;

import android.content.Context;
import android.support.annotation.NonNull;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class BFDAgentUtils {
    /**
     * Paired with onMArticle(Context, Map, int) further down. Java picks between them by argument
     * types at compile time, and both bodies are empty, so either choice has the same effect.
     */
    public static void onMArticle(Context context, int type, String point, String level, String channelAdId, String spaceid) {

    }

    /**
     * followed and position are never checked, so out-of-range positions or null strings pass
     * through without error.
     */
    public static void onMSubscribe(Context context, String name, int atworkstate, boolean followed, String relationId, String channelId, String channelName, int position) {

    }

    /**
     * No validation is done on type or data; null and empty strings are accepted alike.
     */
    public static void onMSearch(Context context, String type, String data) {

    }

    /**
     * Same parameter list as the positional onMArticle, so the two differ only by name; the Map
     * form of onMTopic appears further down.
     */
    public static void onMTopic(Context context, int type, String point, String level, String channelAdId, String spaceid) {

    }

    /**
     * vote_num may be any int, negative included, since the empty body never inspects it.
     */
    public static void onMCorpVote(@NonNull Context context, int type, String item_name, int vote_num, String test, String test2) {

    }

    /**
     * item_type and the three channel strings are ignored, so a missing channel name raises no
     * error.
     */
    public static void onMSupport(@NonNull Context context, String item_id, String item_name, int item_type, String channel_id, String channel_name, String channel_name_other) {

    }

    /**
     * score and point are plain ints with no range checks; any value is accepted and discarded.
     */
    public static void onMGrade(@NonNull Context context, int type, int score, String opt_obj, int point, String level) {

    }

    /* 不支持 */
    public static void onMOffline(@NonNull Context context, Map<String, Object> kvs, boolean duration, JSONArray properties) {

    }

    /* 不支持 */
    public static void onMAd(Context context, String item_name, String relationId, String channelId, String channelName, String other_channel_name) {

    }

    /* 不支持 */
    public static void onMAddUser(Context context, String userId, String userName, JSONObject properties, String phone, String email, String platform, String eventCode, String eventContent) {

    }

    /* 不支持 */
    public static void onMLogin(Context context, String userId, boolean success, String sessionId, String platform, String eventCode, String eventContent, int isNew) {

    }

    /* 不支持 */
    public static void onMPosition(Context context, double latitude, double longitude, String country, String city) {

    }

    /* 不支持 */
    public static void onMDownLoad(Context context, String userId, String sessionId, String platform) {

    }

    /* 不支持 */
    public static void onMCorpList(Context context, String item_name, int type, String position, String controlId, String pageId) {

    }

    /* 不支持 */
    public static void onMCorp(Context context, String mainModule, int type, String testFirst, String second, String third) {

    }

    /* 不支持 */
    public static void onMTask(Context context, String type, int couponid, int current_state, int complete_state, String remark, String title, String type2, String assets_type, String assets_value) {

    }

    /* 不支持 */
    public static void onMAppAction(Context context, String userId, String sessionId, String platform, String action, String pageId, String controlId, String itemId, String itemName, String itemType, String channelId, String channelName, String remark) {
        // An empty statement and the whole body of the thirteen-parameter onMAppAction; it runs
        // nothing, and the Map overload further down is empty too.
        ;
    }

    /* 不支持 */
    public static void onMShare(@NonNull Context context, String position, String item_name, int item_type, String channel_id, String channel_name, String other_channel_name) {
        // Empty statement only. Position and the channel strings of this share event are never
        // read, so any values, null included, are accepted.
        ;
    }

    /* 不支持 */
    public static void onMRegist(@NonNull Context context, String userId, boolean success, String phone, String platform, String eventCode, int isNew) {
        // Nothing follows the empty statement, so success and isNew are not inspected and no
        // registration is recorded here.
        ;
    }

    /* 不支持 */
    public static void onComMTask(Context context, String type, int couponid, String type2, int current_state, String remark, String title, String assets_type, String assets_value, String current_val) {
        // Empty statement only; couponid and the state arguments are dropped without any range
        // check.
        ;
    }

    /* 不支持 */
    public static void onMTopic(Context context, Map<String, Object> kvs, int channelAdId) {

    }

    /* 不支持 */
    public static void onMPushSet(Context context, boolean isFromPush, String userId) {

    }

    /* 不支持 */
    public static void onMMyList(Context context, Map<String, Object> kvs, String userId, int isNew, String sessionId) {

    }

    /* 不支持 */
    public static void onMNotification(Context context, Map<String, Object> kvs, String userId, String sessionId) {

    }

    /* 不支持 */
    public static void onMEvent(Context context, Map<String, Object> kvs) {

    }

    /* 不支持 */
    public static void onMSync(Context context, Map<String, Object> kvs, String userId, int isNew, String sessionId) {

    }

    /* 不支持 */
    public static void onMUpdateApp(Context context, Map<String, Object> kvs, String userId) {
        // kvs is never iterated or stored, so the caller may reuse or change the map after this
        // returns.
        ;
    }

    /* 不支持 */
    public static void onMPageVisit(Context context, String userId, String sessionId, String url, int duration, String title, String referrer, String platform) {

    }

    /* 不支持 */
    public static void onMPageVisit(Context context, Map<String, Object> kvs, String userId) {

    }

    /* 不支持 */
    public static void onMArticle(Context context, Map<String, Object> kvs, int channelId) {

    }

    /* 不支持 */
    public static void onMDownLoad(Context context, Map<String, Object> kvs, String userId) {

    }

    /* 不支持 */
    public static void onMSync(Context context, String mainModule, int type, String testFirst, String second, String third, JSONObject properties) {

    }

    /* 不支持 */
    public static void onMUpdateApp(Context context, String config, String latitude) {
        // Empty statement; latitude is a String here and is never parsed, so malformed text causes
        // no error.
        ;
    }

    /* 不支持 */
    public static void onMNotification(Context context, String sessionId, String platform, String eventCode, String eventContent) {
        // Only an empty statement; eventCode and eventContent are ignored whatever their values.
        ;
    }

    /* 不支持 */
    public static void onMMyList(Context context, String userId, int duration, String url, String title) {
        // duration is never read, so zero or negative durations pass without error.
        ;
    }

    /* 不支持 */
    public static void onMPushSet(Context context, Map<String, Object> kvs, boolean isFromPush) {

    }

    /* 不支持 */
    public static void onMAppAction(Context context, Map<String, Object> kvs, String userId) {

    }

    /* 不支持 */
    public static void onMAd(Context context, Map<String, Object> kvs, String userId) {
        // Empty statement; kvs may be null since it is never dereferenced.
        ;
    }

    /* 不支持 */
    public static void onMAddUser(Context context, Map<String, Object> kvs, String userId) {

    }

    /* 不支持 */
    public static void onMLogin(Context context, Map<String, Object> kvs, String userId, boolean success, String sessionId) {

    }

    /* 不支持 */
    public static void onMCorpList(Context context, Map<String, Object> kvs, String userId, int isNew) {

    }

    /* 不支持 */
    public static void onMCorpVote(@NonNull Context context, Map<String, Object> kvs, int type, String item_name, int vote_num) {

    }

    /* 不支持 */
    public static void onMSearch(Context context, Map<String, Object> kvs, String userId, String sessionId) {

    }

    /* 不支持 */
    public static void onMEvent(Context context, String mainModule, String platform, JSONObject properties) {
        // properties is not read, so this call neither parses nor changes the JSONObject.
        ;
    }

    /* 不支持 */
    public static void onMRegist(@NonNull Context context, Map<String, Object> kvs, String userId, boolean success, String phone) {
        // Empty statement; success is not inspected, so successful and failed registrations are
        // handled alike, by doing nothing.
        ;
    }

    /* 不支持 */
    public static void onMGrade(@NonNull Context context, Map<String, Object> kvs, int userId, int isNew) {

    }

    /* 不支持 */
    public static void onMTask(@NonNull Context context, Map<String, Object> kvs, String userId, int couponid, int current_state, int complete_state) {
        // Empty statement only; couponid, current_state and complete_state are discarded without
        // any check.
        ;
    }

    /* 不支持 */
    public static void onMCorp(Context context, Map<String, Object> kvs, String userId, int isNew, String sessionId) {

    }

    /* 不支持 */
    public static void onMOffline(@NonNull Context context, boolean duration, JSONArray properties, String userId, String sessionId) {

    }

    /* 不支持 */
    public static void onMPosition(Context context, Map<String, Object> kvs, double latitude, double longitude) {

    }

    /* 不支持 */
    public static void onMSubscribe(Context context, Map<String, Object> kvs, String userId, int atworkstate, boolean followed, String relationId) {

    }

    /* 不支持 */
    public static void onMShare(@NonNull Context context, Map<String, Object> kvs, String userId, String config, int test, String latitude, String longitude) {
        // Last method of the class. The empty statement leaves latitude and longitude, both
        // strings here, unparsed and unread.
        ;
    }

    /* 不支持 */
    public static void onMSupport(@NonNull Context context, Map<String, Object> kvs, String userId, String config, int test, String latitude, String longitude) {

    }
}
