/*
 * Builds parameter maps for named analytics events and passes each one to BfdAgent.onEvent with a
 * fixed event name such as "MGrade" or "MLogin". Every event has a pair of static overloads. The
 * first takes individual arguments, puts some of them into a fresh option map and delegates to the
 * second. The second copies that map into a new HashMap, adds the event's fixed keys and sends it.
 * No state is kept between calls, so the methods can be called in any order, and null strings are
 * stored as null values because HashMap accepts them.
 */
package com.normevio.util;

import android.content.Context;

import com.brarizo.mobile.BfdAgent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stateless holder of static methods. The map overloads let callers send extra keys beyond the
 * fixed ones, because whatever is in option is copied first and the fixed keys are written
 * afterwards.
 */
public class BFDAgentUtils {

	/**
	 * Puts appversion, uid and url into the option map and leaves id and score to the map
	 * overload. The sent map then has five keys, e.g. appversion, uid=42, url, id=3 and score=5.
	 */
	public static void onMGrade(Context context, int id, int score,
			String appversion,
			int uid, String url) {
        Map<String, Object> option = new HashMap<String, Object>();
		
        option.put("appversion", appversion);
        option.put("uid", uid);
        option.put("url", url);
        
        onMGrade(context, option, id, score);
	}

	public static void onMGrade(Context context,Map<String, Object> option, int id,
            int score) {
		// A new map is filled instead of writing into option, so the caller's map is left
		// unchanged and can be reused across calls. A null option makes putAll throw
		// NullPointerException before any event is sent.
		Map<String, Object> params = new HashMap<String, Object>();
        
		params.putAll(option);
		
        // Fixed keys are written after putAll, so they win over same-named entries: an option
        // holding id=9 passed together with id=3 sends id=3.
        params.put("id", id);
        params.put("score", score);
        
        BfdAgent.onEvent(context, "MGrade", params);
	}

	/**
	 * Only appversion goes into option; ac, category, id, title and url become fixed keys of the
	 * map overload, giving six keys in all.
	 */
	public static void onMSupport(Context context, String ac,
            String category, int id, String title, String url,
            String appversion) {
		Map<String, Object> option = new HashMap<String, Object>();
		
        option.put("appversion", appversion);
        
        onMSupport(context, option, ac, category, id, title, url);
	}

	public static void onMSupport(Context context, Map<String, Object> option,
			String ac,
            String category, int id, String title, String url) {
		Map<String, Object> params = new HashMap<String, Object>();
        
		params.putAll(option);
		
        params.put("ac", ac);
        params.put("category", category);
        params.put("id", id);
        params.put("title", title);
        params.put("url", url);
        
        BfdAgent.onEvent(context, "MSupport", params);
	}

	/**
	 * Same split as onMSupport, with channel in place of ac; the event name sent is MShare.
	 */
	public static void onMShare(Context context, String category, String channel,
            int id, String title, String url, String appversion) {
		Map<String, Object> option = new HashMap<String, Object>();
		
        option.put("appversion", appversion);
        
        onMShare(context, option, category, channel, id, title, url);
	}

	public static void onMShare(Context context, Map<String, Object> option,
			String category, String channel,
            int id, String title, String url) {
		Map<String, Object> params = new HashMap<String, Object>();
        
		params.putAll(option);
		
        params.put("category", category);
        params.put("channel", channel);
        params.put("id", id);
        params.put("title", title);
        params.put("url", url);
        
        BfdAgent.onEvent(context, "MShare", params);
	}

	/**
	 * appversion and error travel through option, so the error key is present in the map even when
	 * success is true, holding whatever was passed, possibly null.
	 */
	public static void onMOffline(Context context, boolean success, JSONArray urls,
            String appversion, String error) {
		Map<String, Object> option = new HashMap<String, Object>();
		
        option.put("appversion", appversion);
        option.put("error", error);
        
        onMOffline(context, option, success, urls);
	}

	public static void onMOffline(Context context, Map<String, Object> option, boolean success,
            JSONArray urls) {
		Map<String, Object> params = new HashMap<String, Object>();
        
		params.putAll(option);
		
        // success is boxed to Boolean, and urls is stored as the JSONArray reference itself rather
        // than being turned into a string or a list.
        params.put("success", success);
        params.put("urls", urls);
        
        BfdAgent.onEvent(context, "MOffline", params);
	}

	/**
	 * uid is an int here and is stored as an Integer. onMDownLoad, onMAddUser, onMPosition and
	 * onMUpdateApp take uid as a String, so the same key carries different value types depending
	 * on the event.
	 */
	public static void onMRegist(Context context, String phone, boolean success,
            String username, String appversion, String error, int uid) {
		Map<String, Object> option = new HashMap<String, Object>();
		
        option.put("appversion", appversion);
        option.put("error", error);
        option.put("uid", uid);
        
        onMRegist(context, option, phone, success, username);
	}

	public static void onMRegist(Context context, Map<String, Object> option, String phone,
            boolean success,
            String username) {
		Map<String, Object> params = new HashMap<String, Object>();
        
		params.putAll(option);
		
        params.put("phone", phone);
        params.put("success", success);
        params.put("username", username);
        
        BfdAgent.onEvent(context, "MRegist", params);
	}

	/**
	 * Four arguments (appversion, error, source and uid) go into option; category, success and
	 * username are the fixed keys of the map overload.
	 */
	public static void onMLogin(Context context, String category, boolean success, String username,
			String appversion, String error, String source, int uid) {
		Map<String, Object> option = new HashMap<String, Object>();
		
        option.put("appversion", appversion);
        option.put("error", error);
        option.put("source", source);
        option.put("uid", uid);
        
        onMLogin(context, option, category, success, username);
	}

	public static void onMLogin(Context context, Map<String, Object> option, String category,
			boolean success, String username) {
		Map<String, Object> params = new HashMap<String, Object>();
        
		params.putAll(option);
		
		params.put("category", category);
        params.put("success", success);
        params.put("username", username);
        
        BfdAgent.onEvent(context, "MLogin", params);
	}

	/**
	 * uid is handed to the map overload as a fixed key here, not placed in option as onMLogin
	 * does, so callers of the map overload must always supply it.
	 */
	public static void onMMyList(Context context, String category, int uid,
            String username, String appversion) {
		Map<String, Object> option = new HashMap<String, Object>();
		
        option.put("appversion", appversion);
        
        onMMyList(context, option, category, uid, username);
	}

	public static void onMMyList(Context context, Map<String, Object> option,
			String category, int uid,
            String username) {
		Map<String, Object> params = new HashMap<String, Object>();
        
        params.putAll(option);
        
        params.put("category", category);
        params.put("uid", uid);
        params.put("username", username);
        
        BfdAgent.onEvent(context, "MMyList", params);
	}

	/**
	 * ac and content ride in option. content is a JSONObject stored as is, so the sent map nests
	 * it instead of flattening its fields.
	 */
	public static void onMSync(Context context, String category, int uid,
            String username, String ac, String appversion, JSONObject content) {
		Map<String, Object> option = new HashMap<String, Object>();
		
        option.put("ac", ac);
        option.put("appversion", appversion);
        option.put("content", content);
        
        onMSync(context, option, category, uid, username);
	}

	public static void onMSync(Context context, Map<String, Object> option,
			String category, int uid,
            String username) {
		Map<String, Object> params = new HashMap<String, Object>();
        
		params.putAll(option);
		
        params.put("category", category);
        params.put("uid", uid);
        params.put("username", username);
        
        BfdAgent.onEvent(context, "MSync", params);
	}

	/**
	 * Produces a two-key map: appversion, plus enable boxed to Boolean by the map overload.
	 */
	public static void onMPushSet(Context context, boolean enable, String appversion) {
		Map<String, Object> option = new HashMap<String, Object>();
		
        option.put("appversion", appversion);
        
        onMPushSet(context, option, enable);
	}

	public static void onMPushSet(Context context, Map<String, Object> option,
			boolean enable) {
		Map<String, Object> params = new HashMap<String, Object>();
        
		params.putAll(option);
		
		params.put("enable", enable);
        
        BfdAgent.onEvent(context, "MPushSet", params);
	}

	/**
	 * name goes into option here but is a fixed key in onMCorp, so a caller of the map overload
	 * onMCorpList gets a name key only by adding it to option.
	 */
	public static void onMCorpList(Context context, String category, int id,
			String appversion, String name, String source) {
		Map<String, Object> option = new HashMap<String, Object>();
		
        option.put("appversion", appversion);
        option.put("name", name);
        option.put("source", source);
        
        onMCorpList(context, option, category, id);
	}

	public static void onMCorpList(Context context,
			Map<String, Object> option, String category, int id) {
		Map<String, Object> params = new HashMap<String, Object>();
        
		params.putAll(option);
		
        params.put("category", category);
        params.put("id", id);
        
        BfdAgent.onEvent(context, "MCorpList", params);
	}

	/**
	 * source and appversion go through option; category, id and name are fixed, giving five keys
	 * in all.
	 */
	public static void onMCorp(Context context, String category, int id, String name,
			String appversion, String source) {
		Map<String, Object> option = new HashMap<String, Object>();
		
        option.put("appversion", appversion);
        option.put("source", source);
        
        onMCorp(context, option, category, id, name);
	}

	public static void onMCorp(Context context, Map<String, Object> option,
			String category, int id,
            String name) {
		Map<String, Object> params = new HashMap<String, Object>();
        
		params.putAll(option);
		
        params.put("category", category);
        params.put("id", id);
        params.put("name", name);
        
        BfdAgent.onEvent(context, "MCorp", params);
	}

	/**
	 * Three values go through option and four are fixed, with issub boxed to Boolean, so the sent
	 * map holds seven keys.
	 */
	public static void onMSubscribe(Context context, String category, int id,
            boolean issub, String name, String appversion, String source, int uid) {
		Map<String, Object> option = new HashMap<String, Object>();
		
        option.put("appversion", appversion);
        option.put("source", source);
        option.put("uid", uid);
        
        onMSubscribe(context, option, category, id, issub, name);
	}

	public static void onMSubscribe(Context context,
			Map<String, Object> option, String category, int id, boolean issub,
            String name) {
		Map<String, Object> params = new HashMap<String, Object>();
        
		params.putAll(option);
		
        params.put("category", category);
        params.put("id", id);
        params.put("issub", issub);
        params.put("name", name);
        
        BfdAgent.onEvent(context, "MSubscribe", params);
	}

	/**
	 * topic travels through option alongside appversion; category and title are the fixed keys.
	 */
	public static void onMNotification(Context context, String category, String title,
            String appversion, String topic) {
		Map<String, Object> option = new HashMap<String, Object>();
		
        option.put("appversion", appversion);
        option.put("topic", topic);
        
        onMNotification(context, option, category, title);
	}

	public static void onMNotification(Context context,
			Map<String, Object> option, String category, String title) {
		Map<String, Object> params = new HashMap<String, Object>();
        
		params.putAll(option);
		
        params.put("category", category);
        params.put("title", title);
        
        BfdAgent.onEvent(context, "MNotification", params);
	}

	/**
	 * Everything except url goes through option, so the map overload on its own guarantees only
	 * the url key.
	 */
	public static void onMAd(Context context, String url, String ac, String appversion,
			String name, String source) {
		Map<String, Object> option = new HashMap<String, Object>();
		
        option.put("ac", ac);
        option.put("appversion", appversion);
        option.put("name", name);
        option.put("source", source);
        
        onMAd(context, option, url);
	}

	public static void onMAd(Context context, Map<String, Object> option, String url) {
		Map<String, Object> params = new HashMap<String, Object>();
        
		params.putAll(option);
		
        params.put("url", url);
        
        BfdAgent.onEvent(context, "MAd", params);
	}

	/**
	 * title, url and source all go through option, and the map overload fixes only id, which is
	 * the reverse of onMShare where title and url are fixed.
	 */
	public static void onMTopic(Context context, int id, String appversion,
            String source,
            String title, String url) {
		Map<String, Object> option = new HashMap<String, Object>();
		
        option.put("appversion", appversion);
        option.put("source", source);
        option.put("title", title);
        option.put("url", url);
        
        onMTopic(context, option, id);
	}

	public static void onMTopic(Context context,
			Map<String, Object> option, int id) {
		Map<String, Object> params = new HashMap<String, Object>();
        
		params.putAll(option);
		
        params.put("id", id);
        
        BfdAgent.onEvent(context, "MTopic", params);
	}

	/**
	 * The keys carry an article_ prefix, so the sent map holds article_id, article_source,
	 * article_title and article_url rather than the plain id, title and url keys used by the other
	 * events.
	 */
	public static void onMArticle(Context context, int articleId, String appversion,
            String articleSource,
            String articleTitle, String articleUrl) {
		Map<String, Object> option = new HashMap<String, Object>();
		
        option.put("appversion", appversion);
        option.put("article_source", articleSource);
        option.put("article_title", articleTitle);
        option.put("article_url", articleUrl);
        
        onMArticle(context, option, articleId);
	}

	public static void onMArticle(Context context, Map<String, Object> option, int articleId) {
		Map<String, Object> params = new HashMap<String, Object>();
        
		params.putAll(option);
		
        params.put("article_id", articleId);
        
        BfdAgent.onEvent(context, "MArticle", params);
	}

	/**
	 * uid is a String here and goes into option together with flag; iid is the only fixed key.
	 */
	public static void onMDownLoad(Context context, String iid, String flag, String uid) {
		Map<String, Object> option = new HashMap<String, Object>();
		
        option.put("flag", flag);
        option.put("uid", uid);
        
        onMDownLoad(context, option, iid);
	}

	public static void onMDownLoad(Context context, Map<String, Object> option, String iid) {
		Map<String, Object> params = new HashMap<String, Object>();
        
		params.putAll(option);
		
		params.put("iid", iid);
        
        BfdAgent.onEvent(context, "MDownLoad", params);
	}

	/**
	 * Seven profile fields, including the attr JSONObject, go through option and only uid is
	 * fixed, so the sent map has eight keys. Null arguments still occupy their keys with null
	 * values.
	 */
	public static void onMAddUser(Context context, String uid, String addr,
            JSONObject attr, String cp, String em, String name, String qq,
            String wb) {
		Map<String, Object> option = new HashMap<String, Object>();
		
        option.put("addr", addr);
        option.put("attr", attr);
        option.put("cp", cp);
        option.put("em", em);
        option.put("name", name);
        option.put("qq", qq);
        option.put("wb", wb);
        
        onMAddUser(context, option, uid);
	}

	public static void onMAddUser(Context context, Map<String, Object> option, String uid) {
		Map<String, Object> params = new HashMap<String, Object>();
        
		params.putAll(option);
		
		params.put("uid", uid);
        
        BfdAgent.onEvent(context, "MAddUser", params);
	}

	/**
	 * No option entries are added, so the delegated map starts empty and the event carries exactly
	 * emp and qstr.
	 */
	public static void onMSearch(Context context, String emp, String qstr) {
		Map<String, Object> option = new HashMap<String, Object>();
        
        onMSearch(context, option, emp, qstr);
	}

	public static void onMSearch(Context context, Map<String, Object> option, String emp, String qstr) {
		Map<String, Object> params = new HashMap<String, Object>();
        
		params.putAll(option);
        
        params.put("emp", emp);
        params.put("qstr", qstr);
        
        BfdAgent.onEvent(context, "MSearch", params);
	}

	/**
	 * network and uid travel in option, while lat and lng are boxed to Double by the map overload
	 * and written last.
	 */
	public static void onMPosition(Context context, double lat, double lng,
            String network, String uid) {
		Map<String, Object> option = new HashMap<String, Object>();
		
        option.put("network", network);
        option.put("uid", uid);
        
        onMPosition(context, option, lat, lng);
	}

	public static void onMPosition(Context context, Map<String, Object> option, double lat, double lng) {
		Map<String, Object> params = new HashMap<String, Object>();
        
		params.putAll(option);
        
		params.put("lat", lat);
        params.put("lng", lng);
        
        BfdAgent.onEvent(context, "MPosition", params);
	}

	/**
	 * The JSONObject argument is stored under the key "params" and is not merged into the map, so
	 * its fields stay nested inside that one value.
	 */
	public static void onMEvent(Context context, String id, String name, JSONObject params) {
		Map<String, Object> option = new HashMap<String, Object>();
		
        option.put("id", id);
        option.put("name", name);
        option.put("params", params);
        
        onMEvent(context, option);
	}

	/**
	 * Adds no fixed keys: the sent map is an exact copy of option, so an empty option sends an
	 * MEvent with no parameters at all.
	 */
	public static void onMEvent(Context context, Map<String, Object> option) {
		Map<String, Object> params = new HashMap<String, Object>();
        
		params.putAll(option);
        
        BfdAgent.onEvent(context, "MEvent", params);
	}

	/**
	 * Same shape as onMDownLoad without flag: uid (a String) goes in option and iid is the fixed
	 * key.
	 */
	public static void onMUpdateApp(Context context, String iid, String uid) {
		Map<String, Object> option = new HashMap<String, Object>();
		
        option.put("uid", uid);
        
        onMUpdateApp(context, option, iid);
	}

	public static void onMUpdateApp(Context context, Map<String, Object> option,
			String iid) {
		Map<String, Object> params = new HashMap<String, Object>();
        
		params.putAll(option);
        
		params.put("iid", iid);
        
        BfdAgent.onEvent(context, "MUpdateApp", params);
	}

}
