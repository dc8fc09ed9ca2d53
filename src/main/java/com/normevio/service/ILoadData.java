/*
 * Declares the request methods HttpService carries out for its screens. Every method but checkApp
 * takes an IHttpServiceCallback as its last parameter, which gets the bean, list, map or ErrorInfo
 * the request produced.
 */
package com.normevio.service;

/**
 * The requests HttpService offers its screens, one method per server call; each hands its result
 * to the callback.
 */
public interface ILoadData {

	/**
	 * The only method without a callback, so it reports nothing back through this interface.
	 */
	public void checkApp();

	/**
	 * OfflineService calls this with the channel id as nid, aid 0, pcount 20, the current time and
	 * the channel's url; it treats an ArticleListBean result as success.
	 */
	public void loadArticleListData(int nid, int aid, int pcount, long time, String url, IHttpServiceCallback callBack);

	/**
	 * OfflineService calls this with fkid 0, pcount 20, the current time and the headlines url; it
	 * treats a HeadlineListBean result as success and anything else as failure.
	 */
	public void loadHeadlineListData(int fkid, int pcount, long time, String url, IHttpServiceCallback callBack);

	/**
	 * Same parameters as loadArticleDetailMoreData; the two differ only in the server call they
	 * make.
	 */
	public void loadArticleDetailData(int id, String ismore, int nid, long time, IHttpServiceCallback callBack);

	public void loadArticleDetailMoreData(int id, String ismore, int nid, long time, IHttpServiceCallback callBack);

	public void updateArticleCommentCount(int id, long time, String type, IHttpServiceCallback callBack);

	public void commitSayGood(int id, int ac, IHttpServiceCallback callBack);

	public void loadArticleCommentListData(int id, String ctime, int pcount, long time, IHttpServiceCallback callBack);

	public void commitComment(String uid, int puid, int article_id, String article_url, String article_title, int pid, String ip, String content, String os, IHttpServiceCallback callBack);

	public void loadSubHomeListData(String nids, long time, IHttpServiceCallback callBack);

	public void login(String username, String pwd, IHttpServiceCallback callBack);

	public void thirdLogin(String openid, String access_token, String expires_in, String nick_name, String type, long time, IHttpServiceCallback callBack);

	public void checkVersion(String version, String os, long time, IHttpServiceCallback callBack);

	public void loadCommercial(long time, IHttpServiceCallback callBack);

	public void loadTopicData(String id,IHttpServiceCallback callBack);

	public void feedback(String content, String email, String model, String system, IHttpServiceCallback callBack);

	public void doRegistered(String username, String pwd, String mobile, IHttpServiceCallback callBack);

	public void sendMsg(String mobile, String type, String username, IHttpServiceCallback callBack);

	public void appsRecommend(String cid, String os, String flag, int pcount, long time, IHttpServiceCallback callBack);

	public void resetPwd(String mobile, String password, IHttpServiceCallback callBack);

	public void bindMobile(String mobile, String username, IHttpServiceCallback callBack);

	/**
	 * Takes uid as an int, while the subscription and favorite methods take it as a string.
	 */
	public void loadMyMessage(int uid, long time, int page, IHttpServiceCallback callBack);

	public void loadColumnList(IHttpServiceCallback callBack);

	public void loadColumnListData(int id, String flag, int pcount, String url, long time, IHttpServiceCallback callBack);

	/**
	 * Adds one subscription from separate fields, while deleteSubscription removes by a string uid
	 * and an ids string.
	 */
	public void addSubscription(int uid, int sid, int stype, String sname, String sicon, int prior, IHttpServiceCallback callBack);

	public void deleteSubscription(String uid, String ids, IHttpServiceCallback callBack);

	public void loadSubscriptionArticle(String ids, long time, IHttpServiceCallback callBack);

	/**
	 * Both synchronous methods share one shape: a uid, the local entries as one string and an ids
	 * string.
	 */
	public void synchronousColumnAndBusiness(String uid, String subscriptions, String ids, IHttpServiceCallback callBack);

	public void synchronousFavoriteData(String uid, String collections, String ids, IHttpServiceCallback callBack);

	public void addFavoriteData(String uid, String id, String title, String description, String icon, String channelId, String collectedTime, int category, IHttpServiceCallback callBack);

	/**
	 * Takes the same uid and ids pair as deleteSubscription.
	 */
	public void deleteFavoriteData(String uid, String ids, IHttpServiceCallback callBack);

	public void loadTopic(String url, IHttpServiceCallback callBack);

	public void loadSearchData(String keyword, String page, String pcount, long time, IHttpServiceCallback callBack);

	public void loadDiscoveryData(String url, IHttpServiceCallback callBack);

	public void loadDataListData(String flag, int pcount, long time, String url, IHttpServiceCallback callBack);

	public void loadPicturesayData(int id, long time, IHttpServiceCallback callBack);

	public void loadRecruitmentListData(String flag, int pcount, long time, String url, IHttpServiceCallback callBack);

	public void loadEventListData(String city, String theme, String flag, int pcount, String url, long time, IHttpServiceCallback callBack);

	public void loadBusinessSubData(int id, String flag, int pcount, String url, long time, IHttpServiceCallback callBack);

	public void loadBusinessListData(int id, String flag, int pcount, String url, String ip, long time, IHttpServiceCallback callBack);

	public void loadBusinessFavorabilityData(int id, String vote, String os, String url, String ip, IHttpServiceCallback callBack);

	public void seekingReport(String content, String contact, String model, String system, IHttpServiceCallback callBack);

	/**
	 * The url comes first, before the file type, user id and picture string.
	 */
	public void postHeaderPicture(String requestUrl, String fileType, String userid, String headerPicture, IHttpServiceCallback callBack);

	public void commitArticleGrade(int id, String score, long time, String isedit, IHttpServiceCallback callBack);

	/**
	 * Takes only a url, like loadDiscoveryData.
	 */
	public void loadDiscoveryNewData(String url, IHttpServiceCallback callBack);

	/**
	 * Same as loadEventListData with an extra type string before pcount.
	 */
	public void loadEventListNewData(String city, String theme, String flag, String type, int pcount, String url, long time, IHttpServiceCallback callBack);
}
