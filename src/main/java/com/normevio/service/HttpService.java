/*
 * Runs the app's HTTP requests inside a bound Android service. Each ILoadData method fills a
 * parameter map, often with an AUTH value that is the Md5 of KEY1, selected fields in a fixed
 * order and KEY2, and hands a Runnable to the thread pool built in onCreate. The Runnable calls
 * loadHttpData, which either sends to an explicit URL or turns a command id into a URL and parser
 * class through UrlMathUtil. It then sends through the shared HttpConnector and builds the parser
 * by reflection. Results, or ErrorInfo objects for failures, go back through IHttpServiceCallback.
 * onCreate must run before any request, and onDestroy stops the pool.
 */
package com.normevio.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.normevio.data.UrlBean;
import com.normevio.http.ErrorInfo;
import com.normevio.http.AbstractNetworkWrapper;
import com.normevio.http.HttpConnector;
import com.normevio.http.NetworkUnavailableException;
import com.normevio.http.UndefinedCommandException;
import com.normevio.parser.IParser;
import com.normevio.parser.ParseException;
import com.normevio.common.utils.Base64;
import com.normevio.util.HttpPostUploadUtil;
import com.normevio.util.Logger;
import com.normevio.common.utils.Md5;
import com.normevio.util.UrlMathUtil;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Clients bind, take this instance from ServiceBinder.getService() and call the ILoadData methods
 * directly. Most calls return before their request finishes, but when the pool is saturated
 * CallerRunsPolicy runs the request on the caller's own thread. Callbacks are therefore invoked on
 * a pool thread or on that caller thread, never posted to a particular looper by this class.
 */
public class HttpService extends Service implements ILoadData {

	/**
	 * Codes carried by ErrorInfo. In loadHttpData, network, command, IO, URL-lookup and
	 * parser-setup failures are mapped to these values, so callers should check for ErrorInfo
	 * before treating a result as parsed data.
	 */
	public static final int	NO_ERROR				= 0;
	public static final int	ERROR_CODE_IO			= 0x01;
	public static final int	ERROR_CODE_NET			= 0x02;
	public static final int	ERROR_CODE_COMMAND		= 0x03;
	public static final int	ERROR_CODE_OTHER		= 0x04;
	public static final int	ERROR_CODE_PROTOCOL		= 0x05;
	public static final int	ERROR_CODE_SERVER		= 0x06;
	public static final int	ERROR_CODE_XMLERROR		= 0x07;
	/**
	 * KEY1 is prepended and KEY2 appended to the concatenated request fields before they are
	 * hashed with Md5 or encoded with Base64. Changing either one changes every AUTH and password
	 * value this service sends.
	 */
	public static final String KEY1="";
	public static final String KEY2="";
	public static final String KEY3="";
	public static final String KEY4="";
	public final static String AC = "";
	public final static String ID = "";
	public final static String IP = "";
	public final static String SYSTEM = "system";
	public final static String OS = "";
	// 文章列表
	public static final String NID = "";
	public static final String AID = "";
	public static final String CID = "";
	/**
	 * PCOUNT, TIME and AUTH recur in most list requests; PCOUNT carries the page size and TIME the
	 * caller's timestamp, which is also part of the signed string.
	 */
	public final static String PCOUNT =  "pcount";
	public final static String TIME = "time";
	public final static String PAGE = "page";
	// 文章详情
	public static final String VOTE = "vote";
	public static final String CTIME = "ctime";
	public static final String PUID = "puid";
	public static final String PID = "pid";
	public static final String DESCRIPTION = "description";
	public static final String ARTICLE_TITLE = "article_title";
	public static final String ARTICLE_URL = "article_url";
	public static final String ARTICLE_ID = "article_id";
	// 子频道
	public static final String NIDS = "nids";
	// 用户登录
	public static final String USER = "user";
	public static final String PASSWORD = "password";
	public static final String USERNAME = "username";
	//第三方登录
	public static final String OPENID = "openid";
	public static final String ACCESS_TOKEN="access_token";
	public static final String EXPIRES_IN="expires_in";
	public static final String NICK_NAME = "nick_name";
	// 版本号
	public static final String VERSION = "version";
	// 意见反馈
	public static final String CONTENT = "content";
	public static final String EMAIL = "email";
	public static final String email = "email";
	public static final String MODEL = "model";
	// 收藏
	public static final String UID = "uid";
	public static final String IDS = "ids";
	public static final String TITLE = "title";
	public static final String COLLECTEDTIME = "collectedTime";
	public static final String ICON = "icon";
	public static final String CHANNELID = "channelId";
	public static final String CATEGORY = "category";
	public static final String COLLECTIONS = "collections";
	public static final String THEME = "theme";
	public static final String CITY = "city";
	// 搜索
	public static final String KEYWORD = "keyword";
	public static final String FKID = "fkid";

	public static final String FLAG = "flag";
	public static final String AUTH = "auth";
	public static final String ISMORE = "ismore";
	public static final String TYPE = "type";

	/**
	 * Returned by onBind and set to null in onDestroy, so a bind that arrives after destruction
	 * receives null.
	 */
	private ServiceBinder mBinder;
	/**
	 * Runs every request Runnable. It is created in onCreate, so any request method invoked before
	 * onCreate would dereference null.
	 */
	private ThreadPoolExecutor mExecutor;
	/**
	 * Sends every request made by loadHttpData; it is disconnected in onDestroy.
	 */
	private HttpConnector mHttpConnector = null;
	/**
	 * The application context rather than the service itself; it is passed to UrlMathUtil and to
	 * every parser, so neither holds onto the service instance.
	 */
	private Context mContext = null;

	@Override
	public void onCreate() {
		super.onCreate();
		Logger.d("HttpService::onCreate()");
		
		// The pool ceiling scales with the processor count; for example, 8 processors give
		// MAXIMUM_POOL_SIZE 8 * 30 = 240 threads, while 3 core threads stay alive and extra
		// threads die after 1 idle second.
		int cpuNums = Runtime.getRuntime().availableProcessors();
		int CORE_POOL_SIZE = 3;
		int MAXIMUM_POOL_SIZE = cpuNums*30;
		int KEEP_ALIVE = 1;

		// Under ThreadPoolExecutor's rules the first 3 concurrent tasks get core threads and the
		// next 10 wait here. Only when this bounded queue is full are extra threads started, up to
		// MAXIMUM_POOL_SIZE. With 3 busy core threads and 10 queued tasks, the 14th task therefore
		// gets a new thread instead of waiting.
		final BlockingQueue<Runnable> sPoolWorkQueue = new LinkedBlockingQueue<Runnable>(10);

		// Names threads "HttpServiceTask #1", "#2" and so on; the AtomicInteger keeps numbers
		// distinct even if threads are created concurrently.
		final ThreadFactory sThreadFactory = new ThreadFactory() {
			private final AtomicInteger mCount = new AtomicInteger(1);

			@Override
			public Thread newThread(final Runnable r) {
				return new Thread(r, "HttpServiceTask #" + mCount.getAndIncrement());
			}
		};

		// CallerRunsPolicy applies once the queue holds 10 tasks and all MAXIMUM_POOL_SIZE threads
		// are busy. The rejected Runnable then runs synchronously on the thread that called
		// execute, blocking it for the whole HTTP exchange. After shutdown the same policy drops
		// the task without running it, so its callback never fires.
		mExecutor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAXIMUM_POOL_SIZE, KEEP_ALIVE,
				TimeUnit.SECONDS, sPoolWorkQueue, sThreadFactory,
				new ThreadPoolExecutor.CallerRunsPolicy());

		// The connector is obtained through the static factory rather than constructed here;
		// onDestroy calls disconnect on whatever instance this returns.
		mHttpConnector = HttpConnector.getHttpConnector();
		mBinder = new ServiceBinder();
		// Stored once here because loadHttpData runs on pool threads and needs a context for URL
		// lookup and parsing.
		mContext = this.getApplicationContext();
	}

	@Override
	public void onStart(Intent intent, int startId) {
		// Only logs; requests arrive through the binder, not through start intents.
		Logger.d("HttpService::onStart()");
	}

	@Override
	public void onDestroy() {
		Logger.d("HttpService::onDestory()");

		// shutdownNow interrupts running tasks and discards queued ones, so pending requests may
		// end without any callback being called.
		mExecutor.shutdownNow();

		if (mHttpConnector != null) {
			// The null check covers the case where onCreate never reached the connector
			// assignment.
			mHttpConnector.disconnect();
		}

		mBinder = null;

		super.onDestroy();
	}

	/**
	 * Local binder that hands back the service object itself; this works only for clients in the
	 * same process, which then call the service's methods directly.
	 */
	public class ServiceBinder extends Binder {
		public HttpService getService() {
			return HttpService.this;
		}
	}

	@Override
	public IBinder onBind(Intent arg0) {
		return mBinder;
	}

	@Override
	public void checkApp() {

	}

	/**
	 * 文章列表
	 * @param nid
	 *            模块id
	 * @param aid
	 *            顶部推荐条数
	 * @param pcount
	 *            每次需要加载的文章条数
	 * @param time
	 *            时间戳
	 * @param url
	 *            请求地址，为空时按指令编码请求
	 * @param callBack
	 *            回调函数
	 */
	@Override
	public void loadArticleListData(final int nid, final int aid, final int pcount, final long time, final String url, final IHttpServiceCallback callBack) {
		// The whole request, including building the signature, runs on the pool so the caller's
		// thread is not blocked by network or parsing work.
		mExecutor.execute(new Runnable() {

			@Override
			public void run() {

				HashMap<String, String> subParams = new HashMap<String, String>();
				subParams.put(NID, String.valueOf(nid));
				subParams.put(AID, String.valueOf(aid));
				subParams.put(PCOUNT, String.valueOf(pcount));
				subParams.put(TIME, String.valueOf(time));
				// KEY1 is a String, so the + chain concatenates from the left and the numbers are
				// joined as text, not summed. For example, nid 5, aid 2, pcount 20 and time 1000
				// hash KEY1 + "52201000" + KEY2. The server must rebuild the same string in the
				// same order.
				subParams.put(AUTH, Md5.Md5Encode(KEY1+nid+aid+pcount+time+KEY2));
				// url must be non-null, since equals is called on it. An empty string selects the
				// command-id path with the signed parameters; anything else is fetched directly.
				if (url.equals("")) {
					// Command 10000 resolves through UrlMathUtil to both a URL and a parser class;
					// isParser is false here because the command path in loadHttpData always
					// parses with the resolved class.
					Object resData = loadHttpData("10000", HttpConnector.API_TYPE_APACHE, AbstractNetworkWrapper.HTTP_TYPE_GET, subParams, "", "UTF-8", false, "");
					if (resData != null) {
						callBack.onHttpReqCompleted(resData);
					}
				}else{
					HashMap<String, String> dataMap = new HashMap<String, String>();
					// The explicit-URL branch POSTs an empty map, so none of the signed fields are
					// sent; the response is parsed by ArticleListParser named here.
					Object resData = loadHttpData("0", HttpConnector.API_TYPE_APACHE, AbstractNetworkWrapper.HTTP_TYPE_POST, dataMap, url, "UTF-8", true, "com.normevio.parser.ArticleListParser");
					if (resData != null) {
						callBack.onHttpReqCompleted(resData);
					}
				}
			}
		});
	}

	/**
	 * 头条列表
	 * @param fkid
	 *            新闻分类id
	 * @param pcount
	 *            每次需要加载的新闻条数
	 * @param time
	 *            时间戳
	 * @param url
	 *            请求地址，为空时按指令编码请求
	 * @param callBack
	 *            回调函数
	 */

	@Override
	public void loadHeadlineListData(final int fkid, final int pcount, final long time, final String url, final IHttpServiceCallback callBack) {
		mExecutor.execute(new Runnable() {
			@Override
			public void run() {

				HashMap<String, String> subParams = new HashMap<String, String>();
				subParams.put(FKID, String.valueOf(fkid));
				subParams.put(PCOUNT, String.valueOf(pcount));
				subParams.put(TIME, String.valueOf(time));
				// String.valueOf gives the same digits as the implicit concatenation used
				// elsewhere; for example, fkid 3, pcount 20 and time 1000 sign KEY1 + "3201000" +
				// KEY2.
				subParams.put(AUTH, Md5.Md5Encode(KEY1+String.valueOf(fkid)+String.valueOf(pcount)+String.valueOf(time)+KEY2));
				if (url.equals("")){
					Object resData = loadHttpData("", HttpConnector.API_TYPE_APACHE, AbstractNetworkWrapper.HTTP_TYPE_GET, subParams, "", "UTF-8", false, "");
					if (resData != null) {
						callBack.onHttpReqCompleted(resData);
					}
				}else{
					// Unlike the article list, this URL branch rebuilds the same signed fields and
					// sends them by GET to the given URL.
					HashMap<String, String> dataMap = new HashMap<String, String>();
					dataMap.put(FKID, String.valueOf(fkid));
					dataMap.put(PCOUNT, String.valueOf(pcount));
					dataMap.put(TIME, String.valueOf(time));
					dataMap.put(AUTH, Md5.Md5Encode(KEY1+String.valueOf(fkid)+String.valueOf(pcount)+String.valueOf(time)+KEY2));
					// Parsed by HeadlineListParser, loaded by name through reflection in
					// loadHttpData, so renaming or moving that class breaks this call at run time,
					// not at compile time.
					Object resData = loadHttpData("0", HttpConnector.API_TYPE_APACHE, AbstractNetworkWrapper.HTTP_TYPE_GET, dataMap, url, "UTF-8", true, "com.normevio.parser.HeadlineListParser");
					if (resData != null) {
						callBack.onHttpReqCompleted(resData);
					}
				}
			}
		});
	}

	/**
	 * 文章详情
	 * @param id
	 *            文章id
	 * @param ismore
	 *            是否是分页
	 * @param nid
	 *            模块id
	 * @param time
	 *            时间戳
	 * @param callBack
	 *            回调函数
	 */
	@Override
	public void loadArticleDetailData(final int id, final String ismore, final int nid, final long time, final IHttpServiceCallback callBack) {
		mExecutor.execute(new Runnable() {
			@Override
			public void run() {

				HashMap<String, String> subParams = new HashMap<String, String>();
				subParams.put(ID, String.valueOf(id));
				subParams.put(ISMORE, ismore);
				subParams.put(NID, String.valueOf(nid));
				subParams.put(TIME, String.valueOf(time));
				// ismore is concatenated as given, so a null ismore contributes the text "null" to
				// the signed string while the parameter value itself is null.
				subParams.put(AUTH, Md5.Md5Encode(KEY1+String.valueOf(id)+ismore+String.valueOf(nid)+String.valueOf(time)+KEY2));

				// Command 10100 fixes the URL and parser; loadArticleDetailMoreData sends the same
				// fields under a different command id.
				Object resData = loadHttpData("10100", HttpConnector.API_TYPE_APACHE, AbstractNetworkWrapper.HTTP_TYPE_GET, subParams, "", "UTF-8", false, "");
				if (resData != null) {
					callBack.onHttpReqCompleted(resData);
				}

			}
		});
	}


	/**
	 * 文章详情加载更多
	 * @param id
	 *            文章id
	 * @param ismore
	 *            是否是分页
	 * @param nid
	 *            模块id
	 * @param time
	 *            时间戳
	 * @param callBack
	 *            回调函数
	 */
	@Override
	public void loadArticleDetailMoreData(final int id, final String ismore, final int nid, final long time, final IHttpServiceCallback callBack) {
		mExecutor.execute(new Runnable() {
			@Override
			public void run() {

				HashMap<String, String> subParams = new HashMap<String, String>();
				subParams.put(ID, String.valueOf(id));
				subParams.put(ISMORE, ismore);
				subParams.put(NID, String.valueOf(nid));
				subParams.put(TIME, String.valueOf(time));
				// Same fields and signature as loadArticleDetailData; only the command id 10200
				// differs, which selects another URL and parser from UrlMathUtil.
				subParams.put(AUTH, Md5.Md5Encode(KEY1+String.valueOf(id)+ismore+String.valueOf(nid)+String.valueOf(time)+KEY2));

				Object resData = loadHttpData("10200", HttpConnector.API_TYPE_APACHE, AbstractNetworkWrapper.HTTP_TYPE_GET, subParams, "", "UTF-8", false, "");
				if (resData != null) {
					callBack.onHttpReqCompleted(resData);
				}
			}
		});
	}

	/**
	 * 根据文章id更新文章的评论数量
	 * @param id
	 *            文章id
	 * @param time
	 *            时间戳
	 * @param type
	 *            类型
	 * @param callBack
	 *            回调函数
	 */
	@Override
	public void updateArticleCommentCount(final int id, final long time, final String type, final IHttpServiceCallback callBack) {
		mExecutor.execute(new Runnable() {
			@Override
			public void run() {

				HashMap<String, String> subParams = new HashMap<String, String>();
				subParams.put(ID, String.valueOf(id));
				subParams.put(TIME, String.valueOf(time));
				// The signature covers only id and time; type is sent but is not part of the
				// hashed string.
				subParams.put(AUTH, Md5.Md5Encode(KEY1+String.valueOf(id)+String.valueOf(time)+KEY2));
				subParams.put(TYPE, type);

				Object resData = loadHttpData("10300", HttpConnector.API_TYPE_APACHE, AbstractNetworkWrapper.HTTP_TYPE_GET, subParams, "", "UTF-8", false, "");
				if (resData != null) {
					callBack.onHttpReqCompleted(resData);
				}

			}
		});
	}

	/**
	 * 点赞
	 * @param id
	 *            文章id
	 * @param ac
	 *            差评或好评
	 * @param callBack
	 *            回调函数
	 */
	@Override
	public void commitSayGood(final int id, final int ac, final IHttpServiceCallback callBack) {
		mExecutor.execute(new Runnable() {
			@Override
			public void run() {

				HashMap<String, String> subParams = new HashMap<String, String>();
				subParams.put(ID, String.valueOf(id));
				// No AUTH is added here; the request is an unsigned POST of the id and the ac
				// value.
				subParams.put(AC, String.valueOf(ac));

				Object resData = loadHttpData("10400", HttpConnector.API_TYPE_APACHE, AbstractNetworkWrapper.HTTP_TYPE_POST, subParams, "", "UTF-8", false, "");
				if (resData != null) {
					callBack.onHttpReqCompleted(resData);
				}

			}
		});
	}

	/**
	 * 加载文章评论列表数据
	 * @param id
	 *            文章id
	 * @param ctime
	 *            评论时间戳
	 * @param pcount
	 *            分页加载评论条数
	 * @param time
	 *            时间戳
	 * @param callBack
	 *            回调函数
	 */
	@Override
	public void loadArticleCommentListData(final int id, final String ctime, final int pcount, final long time, final IHttpServiceCallback callBack) {
		mExecutor.execute(new Runnable() {
            
	        // A field of the anonymous Runnable, set inside run before it is read.
	        private  String encoded_ctime;  
			@Override
			public void run() {

				HashMap<String, String> subParams = new HashMap<String, String>();
				subParams.put(ID, String.valueOf(id));
				try {
					// URLEncoder turns spaces into '+' and escapes reserved characters, for
					// example "a b" becomes "a+b". UTF-8 is a charset every Java platform must
					// support, so the catch is not expected to run.
					encoded_ctime = URLEncoder.encode(ctime, "UTF-8");
				} catch (UnsupportedEncodingException e) {
					Logger.d("urlencode ctime出错",e);
				}			
				subParams.put(CTIME, encoded_ctime);
				subParams.put(PCOUNT, String.valueOf(pcount));
				subParams.put(TIME, String.valueOf(time));
				// The signature uses the raw ctime, not the encoded value that is sent, so the
				// server must decode CTIME before checking AUTH.
				subParams.put(AUTH, Md5.Md5Encode(KEY1+String.valueOf(id)+ctime+String.valueOf(pcount)+String.valueOf(time)+KEY2));

				Object resData = loadHttpData("10500", HttpConnector.API_TYPE_APACHE, AbstractNetworkWrapper.HTTP_TYPE_GET, subParams, "", "UTF-8", false, "");
				if (resData != null) {
					callBack.onHttpReqCompleted(resData);
				}

			}
		});
	}

	/**
	 * 发表评论提交接口
	 * @param uid 用户ID
	 * @param puid 被评论的用户ID
	 * @param article_id 文章ID
	 * @param article_url  文章链接地址
	 * @param article_title  文章标题
	 * @param pid  被评论的评论ID
	 * @param ip   客户端IP
	 * @param content  用户评论内容
	 * @param os  平台类型
	 * @param callBack 回调函数
	 */
	@Override
	public void commitComment(final String uid, final int puid, final int article_id, final String article_url, final String article_title, final int pid, final String ip, final String content, final String os, final IHttpServiceCallback callBack) {
		mExecutor.execute(new Runnable() {
			
			@Override
			public void run() {
				
				HashMap<String, String> subParams = new HashMap<String, String>();
				subParams.put(UID, uid);
				subParams.put(PUID, String.valueOf(puid));
				subParams.put(ARTICLE_ID, String.valueOf(article_id));
				subParams.put(ARTICLE_URL, article_url);
				subParams.put(ARTICLE_TITLE, article_title);
				subParams.put(PID, String.valueOf(pid));
				subParams.put(IP, ip);
				subParams.put(CONTENT, content);
				// Posted without an AUTH value; all ten fields go as given, so null strings are
				// put into the map unchanged.
				subParams.put(OS, os);
				
				Object resData = loadHttpData("11000", HttpConnector.API_TYPE_APACHE, AbstractNetworkWrapper.HTTP_TYPE_POST, subParams, "", "UTF-8", false, "");
				if (resData != null) {
					callBack.onHttpReqCompleted(resData);
				}
				
			}
		});
	}
	
	/**
	 * 导航栏子栏目列表
	 * @param nids
	 *            子栏目ID列表
	 * @param time
	 *            时间戳
	 * @param callBack
	 *            回调函数
	 */
	@Override
	public void loadSubHomeListData(final String nids, final long time, final IHttpServiceCallback callBack) {
		mExecutor.execute(new Runnable() {
			@Override
			public void run() {

				HashMap<String, String> subParams = new HashMap<String, String>();
				subParams.put(NIDS, nids);
				subParams.put(TIME, String.valueOf(time));
				// nids goes into both the parameter and the signature exactly as passed, so its
				// separators and order must match what the server hashes.
				subParams.put(AUTH, Md5.Md5Encode(KEY1+nids+String.valueOf(time)+KEY2));

				Object resData = loadHttpData("10600", HttpConnector.API_TYPE_APACHE, AbstractNetworkWrapper.HTTP_TYPE_GET, subParams, "", "UTF-8", false, "");
				if (resData != null) {
					callBack.onHttpReqCompleted(resData);
				}

			}
		});
	}

	/**
	 * 登录接口
	 * @param username
	 *            用户名
	 * @param pwd
	 *            登录密码
	 * @param callBack
	 *            回调函数
	 */
	@Override
	public void login(final String username, final String pwd, final IHttpServiceCallback callBack) {
		mExecutor.execute(new Runnable() {

					@Override
					public void run() {

						HashMap<String, String> subParams = new HashMap<String, String>();
						subParams.put(USER, username);
						// The password is wrapped in KEY1 and KEY2 and Base64-encoded, not hashed.
						// getBytes() without a charset uses the platform default encoding.
						subParams.put(PASSWORD, Base64.encode((KEY1 + pwd + KEY2).getBytes()));

						Object resData = loadHttpData("10700", HttpConnector.API_TYPE_APACHE, AbstractNetworkWrapper.HTTP_TYPE_POST, subParams, "", "UTF-8", false, "");
						if (resData != null) {
							callBack.onHttpReqCompleted(resData);
						}

					}
				});
	}

	/**
	 * 第三方登录接口
	 * @param openid
	 *            第三方账号id
	 * @param access_token
	 *            第三方登录access_token
	 * @param expires_in
	 *            第三方登录过期时间
	 * @param nick_name
	 *            第三方登录用户昵称
	 * @param type
	 *            第三方登录类型
	 * @param time
	 *            时间戳
	 * @param callBack
	 *            回调函数
	 */
	@Override
	public void thirdLogin(final String openid, final String access_token, final String expires_in, final String nick_name, final String type, final long time, final IHttpServiceCallback callBack) {
		mExecutor.execute(new Runnable() {
			@Override
			public void run() {

				HashMap<String, String> subParams = new HashMap<String, String>();
				subParams.put(OPENID, openid);
				subParams.put(ACCESS_TOKEN, access_token);
				subParams.put(EXPIRES_IN, expires_in);
				subParams.put(NICK_NAME, nick_name);
				subParams.put(TYPE, type);
				subParams.put(TIME, String.valueOf(time));
				// Only openid, type and time are signed; access_token, expires_in and nick_name
				// are sent without being covered by AUTH.
				subParams.put(AUTH, Md5.Md5Encode(KEY1+openid+type+String.valueOf(time)+KEY2));

				Object resData = loadHttpData("10800", HttpConnector.API_TYPE_APACHE, AbstractNetworkWrapper.HTTP_TYPE_POST, subParams, "", "UTF-8", false, "");
				if (resData != null) {
					callBack.onHttpReqCompleted(resData);
				}

			}
		});
	}

	/**
	 * 版本检测接口
	 * @param version
	 *            当前版本号
	 * @param os
	 *            客户端OS
	 * @param time
	 *            时间戳
	 * @param callBack
	 *            回调函数
	 */
	@Override
	public void checkVersion(final String version, final String os, final long time, final IHttpServiceCallback callBack) {
		mExecutor.execute(new Runnable() {
			@Override
			public void run() {

				HashMap<String, String> subParams = new HashMap<String, String>();
				subParams.put(VERSION, version);
				subParams.put(OS, os);
				subParams.put(TIME, String.valueOf(time));
				// Version and os are joined with no separator, for example "2.1" + "android" +
				// "1000" between the two keys.
				subParams.put(AUTH, Md5.Md5Encode(KEY1+version+os+String.valueOf(time)+KEY2));

				Object resData = loadHttpData("10900", HttpConnector.API_TYPE_APACHE, AbstractNetworkWrapper.HTTP_TYPE_GET, subParams, "", "UTF-8", false, "");
				if (resData != null) {
					callBack.onHttpReqCompleted(resData);
				}

			}
		});
	}

	/**
	 * 启动页广告接口
	 * @param time
	 *            时间戳
	 * @param callBack
	 *            回调函数
	 */
	@Override
	public void loadCommercial(final long time, final IHttpServiceCallback callBack) {
		mExecutor.execute(new Runnable() {
			@Override
			public void run() {

				HashMap<String, String> subParams = new HashMap<String, String>();
				subParams.put(TIME, String.valueOf(time));
				// The signature covers only the timestamp, so it changes with every distinct time
				// value the caller passes.
				subParams.put(AUTH, Md5.Md5Encode(KEY1+String.valueOf(time)+KEY2));

				Object resData = loadHttpData("11100", HttpConnector.API_TYPE_APACHE, AbstractNetworkWrapper.HTTP_TYPE_GET, subParams, "", "UTF-8", false, "");
				if (resData != null) {
					callBack.onHttpReqCompleted(resData);
				}

			}
		});
	}

	/**
     * 查询专题消息
     * 
     * @param id
     * @param callBack
     * 
     */
	@Override
	public void loadTopicData(final String id,final IHttpServiceCallback callBack) {
		mExecutor.execute(new Runnable() {

			@Override
			public void run() {

				HashMap<String, String> subparam = new HashMap<String, String>();
				// id is already a String and is sent unsigned.
				subparam.put(ID, id);
				Object resData = loadHttpData("11200", HttpConnector.API_TYPE_APACHE, AbstractNetworkWrapper.HTTP_TYPE_GET, subparam, "", "UTF-8", false, "");

				if (resData != null) {
					callBack.onHttpReqCompleted(resData);
				}
			}

		});
	}
	
	/**
	 * 意见反馈接口
	 * @param content
	 *            反馈意见
	 * @param email
	 *            用户邮箱
	 * @param model
	 *            设备型号
	 * @param system
	 *            系统版本
	 * @param callBack
	 *            回调函数
	 */
	@Override
	public void feedback(final String content, final String email, final String model, final String system, final IHttpServiceCallback callBack) {
		mExecutor.execute(new Runnable() {
			@Override
			public void run() {

				HashMap<String, String> subParams = new HashMap<String, String>();
				subParams.put(CONTENT, content);
				subParams.put(EMAIL, email);
				subParams.put(MODEL, model);
				// A POST with no signature; SYSTEM carries the caller's OS version string.
				subParams.put(SYSTEM, system);

				Object resData = loadHttpData("11300", HttpConnector.API_TYPE_APACHE, AbstractNetworkWrapper.HTTP_TYPE_POST, subParams, "", "UTF-8", false, "");
				if (resData != null) {
					callBack.onHttpReqCompleted(resData);
				}

			}
		});
	}
	
	/**
	 * 用户注册接口
	 * @param username
	 *            用户名
	 * @param pwd
	 *            登录密码
	 * @param mobile
	 *            手机号码
	 * @param callBack
	 *            回调函数
	 */
	@Override
	public void doRegistered(final String username, final String pwd, final String mobile, final IHttpServiceCallback callBack) {
		mExecutor.execute(new Runnable() {

			@Override
			public void run() {

				HashMap<String, String> subParams = new HashMap<String, String>();
				subParams.put(USERNAME, username);
				// Same password wrapping as login, so the server can recover the password by
				// Base64-decoding and stripping KEY1 and KEY2.
				subParams.put(PASSWORD, Base64.encode((KEY1 + pwd + KEY2).getBytes()));
				// The "mobile" key is written as a literal rather than a constant, and is shared
				// with sendMsg, resetPwd and bindMobile.
				subParams.put("mobile", mobile);

				Object resData = loadHttpData("12500", HttpConnector.API_TYPE_APACHE, AbstractNetworkWrapper.HTTP_TYPE_POST, subParams, "", "UTF-8", false, "");

				if (resData != null) {
					callBack.onHttpReqCompleted(resData);
				}
			}
		});

	}
	
	/**
	 * 发送短信接口
	 * @param mobile
	 *            手机号码
	 * @param type
	 *            操作类型
	 * @param username
	 *            用户名
	 * @param callBack
	 *            回调函数
	 */
	@Override
	public void sendMsg(final String mobile, final String type, final String username, final IHttpServiceCallback callBack) {
		mExecutor.execute(new Runnable() {
			@Override
			public void run() {
				HashMap<String, String> subParams = new HashMap<String, String>();
				subParams.put("mobile", mobile);
				subParams.put(TYPE, type);
				subParams.put(USERNAME, username);

				// Unsigned POST; the server decides from type which kind of message to send to
				// mobile.
				Object resData = loadHttpData("13500", HttpConnector.API_TYPE_APACHE, AbstractNetworkWrapper.HTTP_TYPE_POST, subParams, "", "UTF-8", false, "");
				if (resData != null) {
					callBack.onHttpReqCompleted(resData);
				}

			}
		});
	}

	/**
     * 查找应用接口
     * 
     * @param cid     渠道ID
     * @param os      设备标记
     * @param flag    应用标签
     * @param pcount  每多少数据
     * @param time    时间戳
     * @param callBack
     * 
     */
	@Override
	public void appsRecommend(final String cid, final String os, final String flag, final int pcount, final long time, final IHttpServiceCallback callBack) {
		
		mExecutor.execute(new Runnable() {

			@Override
			public void run() {

				HashMap<String, String> subparam = new HashMap<String, String>();
				subparam.put(CID, cid);
				subparam.put(OS, os);
				subparam.put(FLAG, flag);
				subparam.put(PCOUNT, String.valueOf(pcount));
				subparam.put(TIME, String.valueOf(time));
				// Fields are hashed in the order cid, os, flag, pcount, time, independent of the
				// map's iteration order, which HashMap does not define.
				subparam.put(AUTH, Md5.Md5Encode(KEY1+cid+os+flag+String.valueOf(pcount)+String.valueOf(time)+KEY2));
				
				Object resData = loadHttpData("11400", HttpConnector.API_TYPE_APACHE, AbstractNetworkWrapper.HTTP_TYPE_GET, subparam, "", "UTF-8", false, "");

				if (resData != null) {
					callBack.onHttpReqCompleted(resData);
				}
			}

		});
	}
	
	/**
	 * 重置密码接口
	 * @param mobile
	 *            手机号码
	 * @param password
	 *            新密码
	 * @param callBack
	 *            回调函数
	 */
	@Override
	public void resetPwd(final String mobile, final String password, final IHttpServiceCallback callBack) {

		mExecutor.execute(new Runnable() {

			@Override
			public void run() {

				HashMap<String, String> subParams = new HashMap<String, String>();
				subParams.put("mobile", mobile);
				// The new password uses the same KEY1/KEY2 wrapping and Base64 step as login and
				// doRegistered.
				subParams.put(PASSWORD, Base64.encode((KEY1 + password + KEY2).getBytes()));

				Object resData = loadHttpData("13600", HttpConnector.API_TYPE_APACHE, AbstractNetworkWrapper.HTTP_TYPE_POST, subParams, "", "UTF-8", false, "");

				if (resData != null) {
					callBack.onHttpReqCompleted(resData);
				}

			}
		});
	}

	/**
	 * 用户绑定手机接口
	 * @param mobile
	 *            手机号码
	 * @param username
	 *            用户名
	 * @param callBack
	 *            回调函数
	 */
	@Override
	public void bindMobile(final String mobile, final String username, final IHttpServiceCallback callBack) {

		mExecutor.execute(new Runnable() {

			@Override
			public void run() {

				HashMap<String, String> subParams = new HashMap<String, String>();
				subParams.put("mobile", mobile);
				subParams.put(USERNAME, username);

				// Unsigned POST that links mobile to username.
				Object resData = loadHttpData("13700", HttpConnector.API_TYPE_APACHE, AbstractNetworkWrapper.HTTP_TYPE_POST, subParams, "", "UTF-8", false, "");

				if (resData != null) {
					callBack.onHttpReqCompleted(resData);
				}

			}
		});
	}
	
	/**
	 * 查询我的消息
	 * @param uid
	 * @param time
	 * @param page
	 * @param callBack
	 */
	@Override
	public void loadMyMessage(final int uid, final long time, final int page, final IHttpServiceCallback callBack) {
		
		mExecutor.execute(new Runnable() {

			@Override
			public void run() {

				HashMap<String, String> subParams = new HashMap<String, String>();
				subParams.put("", "ebrun");
				subParams.put("", String.valueOf(uid));
				subParams.put("", "comment");
				subParams.put("", String.valueOf(time));
				// PAGE selects the page of messages; it is not part of the signature below.
				subParams.put(PAGE, String.valueOf(page));
				// The signature is nested: the inner Md5 covers KEY1 and uid, and the outer Md5
				// covers that hex digest followed by KEY2 and time. For example, uid 7 and time
				// 1000 hash Md5(KEY1 + "7") + KEY2 + "1000".
				subParams.put("", Md5.Md5Encode(Md5.Md5Encode(KEY1+String.valueOf(uid))+KEY2+String.valueOf(time)));

				Object resData = loadHttpData("12600", HttpConnector.API_TYPE_APACHE, AbstractNetworkWrapper.HTTP_TYPE_GET, subParams, "", "UTF-8", false, "");
				if (resData != null) {
					callBack.onHttpReqCompleted(resData);
				}
				
			}
		});
		
	}
	
	/**
	 * 请求专栏列表
	 */
	@Override
	public void loadColumnList(final IHttpServiceCallback callBack) {
		
		mExecutor.execute(new Runnable() {

			@Override
			public void run() {

				
				// Passes null rather than an empty map, so HttpConnector.sendRequest receives no
				// parameter map for command 12800.
				Object resData = loadHttpData("12800", HttpConnector.API_TYPE_APACHE, AbstractNetworkWrapper.HTTP_TYPE_GET, null, "", "UTF-8", false, "");
				if (resData != null) {
					callBack.onHttpReqCompleted(resData);
				}
				
			}
		});
		
	}
	
	 /**
     * 查询专栏列表
     * @param id	专栏id
     * @param flag
     * @param pcount 每多少条加载
     * @param url
     * @param time	时间戳
     * @param callBack
     */ 
	@Override
	public void loadColumnListData(final int id, final String flag, final int pcount, final String url, final long time, final IHttpServiceCallback callBack) {
		mExecutor.execute(new Runnable() {
			@Override
			public void run() {

				HashMap<String, String> subParams = new HashMap<String, String>();
				subParams.put(ID, String.valueOf(id));
				subParams.put(FLAG, flag);
				subParams.put(PCOUNT, String.valueOf(pcount));
				subParams.put(TIME, String.valueOf(time));
				subParams.put(AUTH, Md5.Md5Encode(KEY1+String.valueOf(id)+flag+String.valueOf(pcount)+String.valueOf(time)+KEY2));
				Object resData = loadHttpData("12900", HttpConnector.API_TYPE_APACHE, AbstractNetworkWrapper.HTTP_TYPE_GET, subParams, "", "UTF-8", false, "");
				if (resData != null) {
					// The result is wrapped with the request's flag under FLAG and the parsed data
					// under "entry", so a caller sharing one callback across flags can tell which
					// request answered.
					Map<String,Object> retmap = new HashMap<String,Object>();
					retmap.put(FLAG,flag);
					retmap.put("entry", resData);
					callBack.onHttpReqCompleted(retmap);
				}
			}
		});
	}
	
	/**
	 * 添加商务、专栏订阅信息
	 * @param uid 用户ID
	 * @param sid 板块ID
	 * @param stype 板块类型
	 * @param sname 板块名称
	 * @param sicon 板块头像
	 * @param prior 优先级
	 * @param callBack
	 */
	@Override
	public void addSubscription(final int uid, final int sid, final int stype, final String sname, 
			final String sicon, final int prior, final IHttpServiceCallback callBack){
		
		mExecutor.execute(new Runnable() {
			
			@Override
			public void run() {
				
				HashMap<String, String> subParams = new HashMap<String, String>();
				subParams.put(UID, String.valueOf(uid));
				// stype, sname, sicon and prior use literal keys; the request is an unsigned POST.
				subParams.put("", String.valueOf(sid));
				subParams.put("stype", String.valueOf(stype));
				subParams.put("sname", sname);
				subParams.put("sicon", sicon);
				subParams.put("prior", String.valueOf(prior));
				
				Object resData = loadHttpData("13000", HttpConnector.API_TYPE_APACHE, AbstractNetworkWrapper.HTTP_TYPE_POST, subParams, "", "UTF-8", false, "");
				if (resData != null) {
					callBack.onHttpReqCompleted(resData);
				}
			}
		});
	}
	
	 /**
     * 删除商务、专栏订阅信息
     * @param uid 用户ID
     * @param ids 板块IDs(以英文逗号分隔)
	 * @param callBack
	 */
	@Override
	public void deleteSubscription(final String uid, final String ids, final IHttpServiceCallback callBack){
		
		mExecutor.execute(new Runnable() {
			
			@Override
			public void run() {
				
				HashMap<String, String> subParams = new HashMap<String, String>();
				subParams.put(UID, uid);
				// ids is a comma-separated list passed through unchanged, for example "3,7".
				subParams.put(IDS, ids);
				
				Object resData = loadHttpData("13100", HttpConnector.API_TYPE_APACHE, AbstractNetworkWrapper.HTTP_TYPE_POST, subParams, "", "UTF-8", false, "");
				if (resData != null) {
					callBack.onHttpReqCompleted(resData);
				}
			}
		});
	}
	
	 /**
     * 商务、专栏获取文章列表
     * @param ids 板块IDs(以英文逗号分隔)
     * @param time 时间戳
	 * @param callBack
	 */
	@Override
	public void loadSubscriptionArticle(final String ids, final long time, final IHttpServiceCallback callBack){
		
		mExecutor.execute(new Runnable() {
			
			@Override
			public void run() {
				
				HashMap<String, String> subParams = new HashMap<String, String>();
				// The ids are sent under the literal key "sids", not under IDS.
				subParams.put("sids", ids);
				subParams.put(TIME, String.valueOf(time));
				// String.valueOf on a String returns it unchanged, or "null" for null. For
				// example, ids "3,7" and time 1000 hash KEY1 + "3,71000" + KEY2.
				subParams.put(AUTH, Md5.Md5Encode(KEY1+String.valueOf(ids)+String.valueOf(time)+KEY2));
				
				Object resData = loadHttpData("13200", HttpConnector.API_TYPE_APACHE, AbstractNetworkWrapper.HTTP_TYPE_POST, subParams, "", "UTF-8", false, "");
				if (resData != null) {
					callBack.onHttpReqCompleted(resData);
				}
			}
		});
	}
	
	 /**
     * 专栏、商务登录后，本地订阅信息与服务器订阅信息同步接口
     * @param uid
     * @param subscriptions
     * @param ids
	 * @param callBack
	 */
	@Override
	public void synchronousColumnAndBusiness(final String uid, final String subscriptions, 
			final String ids, final IHttpServiceCallback callBack){
		
		mExecutor.execute(new Runnable() {
			
			@Override
			public void run() {
				
				HashMap<String, String> subParams = new HashMap<String, String>();
				// uid is already a String, so String.valueOf leaves it unchanged except that null
				// becomes the text "null".
				subParams.put(UID, String.valueOf(uid));
				// subscriptions carries the locally stored subscription data for the server to
				// merge, and ids the matching id list.
				subParams.put("subscriptions", subscriptions);
				subParams.put(IDS, ids);
				
				Object resData = loadHttpData("13300", HttpConnector.API_TYPE_APACHE, AbstractNetworkWrapper.HTTP_TYPE_POST, subParams, "", "UTF-8", false, "");
				if (resData != null) {
					callBack.onHttpReqCompleted(resData);
				}
			}
		});
	}
	
	/**
	 * 专题同步接口
	 * @param uid 用户ID
	 * @param collections 本地专题收藏
	 * @param ids 收藏id，用逗号拼接
	 * @param callBack
	 */
	@Override
	public void synchronousFavoriteData(final String uid, final String collections, 
			final String ids, final IHttpServiceCallback callBack){
		
		mExecutor.execute(new Runnable() {
			
			@Override
			public void run() {
				
				HashMap<String, String> subParams = new HashMap<String, String>();
				subParams.put(UID, uid);
				subParams.put(COLLECTIONS, collections);
				subParams.put(IDS, ids);
				
				// Command 11700 resolves to the URL and parser for the favorite sync; the three
				// fields are posted unsigned.
				Object resData = loadHttpData("11700", HttpConnector.API_TYPE_APACHE, AbstractNetworkWrapper.HTTP_TYPE_POST, subParams, "", "UTF-8", false, "");
				if (resData != null) {
					callBack.onHttpReqCompleted(resData);
				}
			}
		});
	}
	
	/**
	 * 添加收藏专题信息
	 * @param uid 用户ID
	 * @param id 专题ID
	 * @param title 收藏专题标题
	 * @param description 收藏简介
	 * @param icon 收藏图标URL
	 * @param channelId 对应频道Id
	 * @param collectedTime 收藏时间（时间戳）
	 * @param category 收藏到分类
	 * @param callBack
	 */
	@Override
	 public void addFavoriteData(final String uid, final String id, final String title, 
			 final String description, final String icon, final String channelId, 
			 final String collectedTime, final int category, final IHttpServiceCallback callBack){
		
		mExecutor.execute(new Runnable() {
			
			@Override
			public void run() {
				
				HashMap<String, String> subParams = new HashMap<String, String>();
				subParams.put(UID, uid);
				subParams.put(ID, id);
				subParams.put(TITLE, title);
				subParams.put(DESCRIPTION, description);
				subParams.put(ICON, icon);
				subParams.put(CHANNELID, channelId);
				subParams.put(COLLECTEDTIME, collectedTime);
				// category is the only int here and is converted to text; collectedTime is already
				// a String timestamp.
				subParams.put(CATEGORY, String.valueOf(category));
				
				Object resData = loadHttpData("11600", HttpConnector.API_TYPE_APACHE, AbstractNetworkWrapper.HTTP_TYPE_POST, subParams, "", "UTF-8", false, "");
				if (resData != null) {
					callBack.onHttpReqCompleted(resData);
				}
			}
		});
	}
	
	/**
	 * 删除收藏专题信息
	 * @param uid 用户ID
	 * @param ids 专题IDs（多个ID用逗号拼接）
	 * @param callBack
	 */
	@Override
	public void deleteFavoriteData(final String uid, final String ids, final IHttpServiceCallback callBack){
		
		mExecutor.execute(new Runnable() {
			
			@Override
			public void run() {
				
				HashMap<String, String> subParams = new HashMap<String, String>();
				subParams.put(UID, uid);
				subParams.put(IDS, ids);
				
				// Unsigned POST removing the comma-separated ids for uid.
				Object resData = loadHttpData("11500", HttpConnector.API_TYPE_APACHE, AbstractNetworkWrapper.HTTP_TYPE_POST, subParams, "", "UTF-8", false, "");
				if (resData != null) {
					callBack.onHttpReqCompleted(resData);
				}
			}
		});
	}
	
	/**
	 * 根据专题URL链接,下载更新专题内容
	 * @param url
	 * @param callBack
	 */
	@Override
	public void loadTopic(final String url, final IHttpServiceCallback callBack) {
		mExecutor.execute(new Runnable() {
			@Override
			public void run() {
				
					HashMap<String, String> emptyParams = new HashMap<String, String>();
					// url is the only source of the address here; an empty or null url would
					// instead send loadHttpData down the command path with command id "0".
					Object resData = loadHttpData("0", HttpConnector.API_TYPE_APACHE, AbstractNetworkWrapper.HTTP_TYPE_POST, emptyParams, url, "UTF-8", true, "com.normevio.parser.TopicParser");
					if (resData != null) {
						callBack.onHttpReqCompleted(resData);
					}
			}
		});
	}
	
	/**
	 * 搜索接口
	 * @param keyword 搜索关键字
	 * @param page 页码
	 * @param pcount 每多少数据
	 * @param time 时间戳
	 * @param callBack
	 */
	@Override
	public void loadSearchData(final String keyword, final String page, final String pcount, 
			final long time, final IHttpServiceCallback callBack){
		
		mExecutor.execute(new Runnable() {
			@Override
			public void run() {
				
					HashMap<String, String> subparam = new HashMap<String, String>();
					subparam.put(KEYWORD, keyword);
					subparam.put(PAGE, page);
					subparam.put(PCOUNT, pcount);
					subparam.put(TIME, String.valueOf(time));
					// page and pcount are Strings, so they are concatenated exactly as passed; "1"
					// and "20" with time 1000 sign KEY1 + keyword + "1201000" + KEY2.
					subparam.put(AUTH, Md5.Md5Encode(KEY1+keyword+page+pcount+String.valueOf(time)+KEY2));
				
					Object resData = loadHttpData("11800", HttpConnector.API_TYPE_APACHE, AbstractNetworkWrapper.HTTP_TYPE_GET, subparam, "", "UTF-8", false, "");
					if (resData != null) {
						callBack.onHttpReqCompleted(resData);
					}
			}
		});
		
	}
	
	/**
	 * 根据url下载发现内容
	 * @param url
	 * @param callBack
	 */
	@Override
	public void loadDiscoveryData(final String url, final IHttpServiceCallback callBack) {
		mExecutor.execute(new Runnable() {
			@Override
			public void run() {
				
					HashMap<String, String> emptyParams = new HashMap<String, String>();
					// POSTs an empty map to url and parses the reply with DiscoveryParser;
					// loadDiscoveryNewData does the same with DiscoveryParserNew.
					Object resData = loadHttpData("0", HttpConnector.API_TYPE_APACHE, AbstractNetworkWrapper.HTTP_TYPE_POST, emptyParams, url, "UTF-8", true, "com.normevio.parser.DiscoveryParser");
					if (resData != null) {
						callBack.onHttpReqCompleted(resData);
					}
			}
		});
	}
	
	/**
	 * 请求栏目列表数据接口
	 * @param flag 区分栏目
	 * @param pcount 每多少条加载
	 * @param time 时间戳
	 * @param url
	 * @param callBack
	 */
	@Override
	public void loadDataListData(final String flag, final int pcount, final long time, final String url, final IHttpServiceCallback callBack){
		
		mExecutor.execute(new Runnable() {
			@Override
			public void run() {

				HashMap<String, String> subParams = new HashMap<String, String>();
				subParams.put(FLAG, flag);
				subParams.put(PCOUNT, String.valueOf(pcount));
				subParams.put(TIME, String.valueOf(time));
				subParams.put(AUTH, Md5.Md5Encode(KEY1+flag+String.valueOf(pcount)+String.valueOf(time)+KEY2));
				
				// As in loadArticleListData, an empty url uses command 11900 with the signed
				// fields, and any other url is posted to with an empty map and parsed by
				// DataListParser.
				if (url.equals("")){
					Object resData = loadHttpData("11900", HttpConnector.API_TYPE_APACHE, AbstractNetworkWrapper.HTTP_TYPE_GET, subParams, "", "UTF-8", false, "");
					if (resData != null) {
						callBack.onHttpReqCompleted(resData);
					}
				}else{
					HashMap<String, String> dataMap = new HashMap<String, String>();
					Object resData = loadHttpData("0", HttpConnector.API_TYPE_APACHE, AbstractNetworkWrapper.HTTP_TYPE_POST, dataMap, url, "UTF-8", true, "com.normevio.parser.DataListParser");
					if (resData != null) {
						callBack.onHttpReqCompleted(resData);
					}
					}
				}
			});
	}

	@Override
	public void loadPicturesayData(final int id, final long time,
			final IHttpServiceCallback callBack) {
		mExecutor.execute(new Runnable() {
			@Override
			public void run() {
				HashMap<String, String> subParams = new HashMap<String, String>();
				subParams.put(ID, String.valueOf(id));
				subParams.put(TIME, String.valueOf(time));
				// Signed from id and time only, for example id 12 and time 1000 give KEY1 +
				// "121000" + KEY2.
				subParams.put(AUTH, Md5.Md5Encode(KEY1+String.valueOf(id)+String.valueOf(time)+KEY2));
					Object resData = loadHttpData("12700", HttpConnector.API_TYPE_APACHE, AbstractNetworkWrapper.HTTP_TYPE_GET, subParams, "", "UTF-8", false, "");
					if (resData != null) {
						callBack.onHttpReqCompleted(resData);
					}
				}
		});
	}


	/**
	 * 人才招聘列表数据
	 * @param flag 招聘类型
	 * @param pcount 每多少条加载
	 * @param time 时间戳
	 * @param url
	 * @param callBack
	 */
	@Override
	public void loadRecruitmentListData(final String flag, final int pcount, final long time, final String url, final IHttpServiceCallback callBack){
		mExecutor.execute(new Runnable() {
			@Override
			public void run() {

				HashMap<String, String> subParams = new HashMap<String, String>();
				subParams.put(FLAG, flag);
				subParams.put(PCOUNT, String.valueOf(pcount));
				subParams.put(TIME, String.valueOf(time));
				subParams.put(AUTH, Md5.Md5Encode(KEY1+flag+String.valueOf(pcount)+String.valueOf(time)+KEY2));

				// An empty url selects command 12000 with the signed fields; otherwise the url is
				// posted to with an empty map and parsed by RecruitmentListParser.
				if (url.equals("")){
					Object resData = loadHttpData("12000", HttpConnector.API_TYPE_APACHE, AbstractNetworkWrapper.HTTP_TYPE_GET, subParams, "", "UTF-8", false, "");
					if (resData != null) {
						callBack.onHttpReqCompleted(resData);
					}
				}else{
					HashMap<String, String> dataMap = new HashMap<String, String>();
					Object resData = loadHttpData("0", HttpConnector.API_TYPE_APACHE, AbstractNetworkWrapper.HTTP_TYPE_POST, dataMap, url, "UTF-8", true, "com.normevio.parser.RecruitmentListParser");
					if (resData != null) {
						callBack.onHttpReqCompleted(resData);
					}
				}
			}
		});
	}

	/**
	 * 活动列表请求数据
	 * @param city 
	 * @param theme 
	 * @param flag 
	 * @param pcount 每多少条加载
	 * @param url
	 * @param time 时间戳
	 * @param callBack
	 */

	@Override
	public void loadEventListData(final String city, final String theme, final String flag, final int pcount, final String url, final long time, final IHttpServiceCallback callBack) {
		mExecutor.execute(new Runnable() {
			@Override
			public void run() {

				HashMap<String, String> subParams = new HashMap<String, String>();
				subParams.put(CITY, city);
				subParams.put(THEME, theme);
				subParams.put(FLAG, flag);
				subParams.put(PCOUNT, String.valueOf(pcount));
				subParams.put(TIME, String.valueOf(time));
				// The signature joins city, theme, flag, pcount and time with no separators, so
				// the server must use the same order.
				subParams.put(AUTH, Md5.Md5Encode(KEY1+city+theme+flag+String.valueOf(pcount)+String.valueOf(time)+KEY2));

				if (url.equals("")){
					Object resData = loadHttpData("12100", HttpConnector.API_TYPE_APACHE, AbstractNetworkWrapper.HTTP_TYPE_GET, subParams, "", "UTF-8", false, "");
					if (resData != null) {
						callBack.onHttpReqCompleted(resData);
					}
				}else{
					HashMap<String, String> dataMap = new HashMap<String, String>();
					Object resData = loadHttpData("0", HttpConnector.API_TYPE_APACHE, AbstractNetworkWrapper.HTTP_TYPE_POST, dataMap, url, "UTF-8", true, "com.normevio.parser.EventListParser");
					if (resData != null) {
						callBack.onHttpReqCompleted(resData);
					}
				}
			}
		});
	}

	@Override
	public void loadBusinessSubData(final int id, final String flag, final int pcount, final String url, final long time, final IHttpServiceCallback callBack) {
		mExecutor.execute(new Runnable() {
			@Override
			public void run() {
				HashMap<String, String> emptyParams = new HashMap<String, String>();
				emptyParams.put(ID, String.valueOf(id));
				emptyParams.put(FLAG, flag);
				emptyParams.put(PCOUNT, String.valueOf(pcount));
				emptyParams.put(TIME, String.valueOf(time));
				emptyParams.put(AUTH, Md5.Md5Encode(KEY1+String.valueOf(id)+flag+String.valueOf(pcount)+String.valueOf(time)+KEY2));
						// Starts as null so that both branches leave their result here for the map
						// built below.
						Object resData = null;
						if (url.equals("")) {
							resData = loadHttpData("12200", HttpConnector.API_TYPE_APACHE, AbstractNetworkWrapper.HTTP_TYPE_GET, emptyParams, "", "UTF-8", false, "");
						} else {
							HashMap<String, String> dataMap = new HashMap<String, String>();
							dataMap.put(ID, String.valueOf(id));
							dataMap.put(FLAG, flag);
							dataMap.put(PCOUNT, String.valueOf(pcount));
							dataMap.put(TIME, String.valueOf(time));
							dataMap.put(AUTH, Md5.Md5Encode(KEY1+String.valueOf(id)+flag+String.valueOf(pcount)+String.valueOf(time)+KEY2));
							// The URL branch sends the same signed fields by GET to url and parses
							// with BusinessParser.
							resData = loadHttpData("0", HttpConnector.API_TYPE_APACHE, AbstractNetworkWrapper.HTTP_TYPE_GET, dataMap, url, "UTF-8", true, "com.normevio.parser.BusinessParser");
						}
						// The callback always receives this map, even when resData is null or an
						// ErrorInfo. categoryId is boxed to Integer and flag echoes the request so
						// the caller can route the answer.
						Map<String,Object> map =new HashMap<String,Object>();
						map.put("resData", resData);
						map.put("categoryId",id);
						map.put("flag",flag);
						if (map != null) {
							callBack.onHttpReqCompleted(map);
						}
						} 

				});
	}

	@Override
	public void loadBusinessListData(final int id, final String flag, final int pcount, final String url, final String ip, final long time, final IHttpServiceCallback callBack) {
		mExecutor.execute(new Runnable() {
			@Override
			public void run() {
				HashMap<String, String> emptyParams = new HashMap<String, String>();
				emptyParams.put(ID, String.valueOf(id));
				emptyParams.put(FLAG, flag);
				emptyParams.put(PCOUNT, String.valueOf(pcount));
				// The client IP is Base64-encoded before sending with the platform default
				// charset, and it is not part of the signature.
				String result=Base64.encode(ip.getBytes());
				emptyParams.put(IP, result);
				emptyParams.put(TIME, String.valueOf(time));
				emptyParams.put(AUTH, Md5.Md5Encode(KEY1+String.valueOf(id)+flag+String.valueOf(pcount)+String.valueOf(time)+KEY2));
						Object resData = loadHttpData("12300", HttpConnector.API_TYPE_APACHE, AbstractNetworkWrapper.HTTP_TYPE_GET, emptyParams, "", "UTF-8", false, "");
						if (resData != null) {
							// The reply is wrapped with FLAG and "entry" like loadColumnListData,
							// so both can share one callback handler.
							Map<String,Object> retmap = new HashMap<String,Object>();
							retmap.put(FLAG,flag);
							retmap.put("entry", resData);
							callBack.onHttpReqCompleted(retmap);
						}
						}

				});
	}

	@Override
	public void loadBusinessFavorabilityData(final int id, final String vote,
			final String os, final String url, final String ip, final IHttpServiceCallback callBack) {
		mExecutor.execute(new Runnable() {
			@Override
			public void run() {
				HashMap<String, String> subParams = new HashMap<String, String>();
				subParams.put(ID, String.valueOf(id));
				subParams.put(VOTE, vote);
				subParams.put(OS, os);
				subParams.put(IP, ip);
					// Unsigned POST of the vote; the result is wrapped in the same FLAG/"entry"
					// map shape as the other business calls.
					Object resData = loadHttpData("12400", HttpConnector.API_TYPE_APACHE, AbstractNetworkWrapper.HTTP_TYPE_POST, subParams, "", "UTF-8", false, "");
					if (resData != null) {
						Map<String,Object> retmap = new HashMap<String,Object>();
						retmap.put(FLAG,"");
						retmap.put("entry", resData);
						callBack.onHttpReqCompleted(retmap);
					}
				}

		});
	}

	/**
	 * 求助举报接口
	 * @param content 内容
	 * @param contact 联系方式
	 * @param model 设备型号
	 * @param system 系统版本
	 * @param callBack
	 */
	@Override
	public void seekingReport(final String content, final String contact, final String model, final String system, final IHttpServiceCallback callBack) {
		mExecutor.execute(new Runnable() {
			@Override
			public void run() {

				HashMap<String, String> subParams = new HashMap<String, String>();
				subParams.put(CONTENT, content);
				// Same shape as feedback except the contact field, posted under command 13400.
				subParams.put("contact", contact);
				subParams.put(MODEL, model);
				subParams.put(SYSTEM, system);

				Object resData = loadHttpData("13400", HttpConnector.API_TYPE_APACHE, AbstractNetworkWrapper.HTTP_TYPE_POST, subParams, "", "UTF-8", false, "");
				if (resData != null) {
					callBack.onHttpReqCompleted(resData);
				}
			}
		});
	}

	/**
	 * 上传用户头像
	 * @param requestUrl 上传地址
	 * @param fileType 文件类型
	 * @param userid 用户ID
	 * @param headerPicture 头像文件路径
	 * @param callBack
	 */
	@Override
	public void postHeaderPicture(final String requestUrl, final String fileType, final String userid, final String headerPicture, final IHttpServiceCallback callBack) {
		mExecutor.execute(new Runnable() {
			@Override
			public void run() {

				Map<String, String> uidMap = new HashMap<String, String>();
				// The user id is wrapped in KEY1 and KEY2 and Base64-encoded, like the passwords.
				uidMap.put(UID, Base64.encode((KEY1 + userid + KEY2).getBytes()));
				Map<String, String> fileUrlMap = new HashMap<String, String>();
				fileUrlMap.put("upfile", headerPicture);

				// This upload bypasses loadHttpData, so no parser runs and failures are not turned
				// into ErrorInfo; whatever formUpload returns is passed on unchanged.
				Object resData = HttpPostUploadUtil.formUpload(requestUrl, fileType, uidMap, fileUrlMap);
				if (resData != null) {
					callBack.onHttpReqCompleted(resData);
				}
			}
		});
	}

	/**
	 * 文章评分
	 * @param id 文章id
	 * @param score 分数
	 * @param time 时间戳
	 * @param isedit
	 * @param callBack
	 */
	@Override
	public void commitArticleGrade(final int id, final String score, final long time, final String isedit, final IHttpServiceCallback callBack) {
		mExecutor.execute(new Runnable() {
			@Override
			public void run() {

				HashMap<String, String> subParams = new HashMap<String, String>();
				subParams.put(ID, String.valueOf(id));
				subParams.put("score", score);
				subParams.put(TIME, String.valueOf(time));
				subParams.put("isedit", isedit);
				// The hashed order is id, score, isedit, time, which differs from the order the
				// fields are put into the map; the server must follow the hash order.
				subParams.put(AUTH, Md5.Md5Encode(KEY1+String.valueOf(id)+score+isedit+String.valueOf(time)+KEY2));

				Object resData = loadHttpData("13900", HttpConnector.API_TYPE_APACHE, AbstractNetworkWrapper.HTTP_TYPE_GET, subParams, "", "UTF-8", false, "");
				if (resData != null) {
					callBack.onHttpReqCompleted(resData);
				}
			}
		});
	}

	/**
	 * 根据url下载发现内容
	 * @param url
	 * @param callBack
	 */
	@Override
	public void loadDiscoveryNewData(final String url, final IHttpServiceCallback callBack) {
		mExecutor.execute(new Runnable() {
			@Override
			public void run() {

					HashMap<String, String> emptyParams = new HashMap<String, String>();
					// Same as loadDiscoveryData but parsed with DiscoveryParserNew.
					Object resData = loadHttpData("0", HttpConnector.API_TYPE_APACHE, AbstractNetworkWrapper.HTTP_TYPE_POST, emptyParams, url, "UTF-8", true, "com.normevio.parser.DiscoveryParserNew");
					if (resData != null) {
						callBack.onHttpReqCompleted(resData);
					}
			}
		});
	}

	/**
	 * 活动列表请求数据
	 * @param city
	 * @param theme
	 * @param flag
	 * @param type
	 * @param pcount 每多少条加载
	 * @param url
	 * @param time 时间戳
	 * @param callBack
	 */
	@Override
	public void loadEventListNewData(final String city, final String theme, final String flag, final String type, final int pcount, final String url, final long time, final IHttpServiceCallback callBack) {
		mExecutor.execute(new Runnable() {
			@Override
			public void run() {

				HashMap<String, String> subParams = new HashMap<String, String>();
				subParams.put(CITY, city);
				subParams.put(THEME, theme);
				subParams.put(FLAG, flag);
				subParams.put(TYPE, type);
				subParams.put(PCOUNT, String.valueOf(pcount));
				subParams.put(TIME, String.valueOf(time));
				// type is sent but left out of the signature, which covers the same fields as
				// loadEventListData.
				subParams.put(AUTH, Md5.Md5Encode(KEY1+city+theme+flag+String.valueOf(pcount)+String.valueOf(time)+KEY2));

				if (url.equals("")){
					// Command 12110 is used when url is empty; a non-empty url is posted to with
					// an empty map and parsed by EventListParserNew.
					Object resData = loadHttpData("12110", HttpConnector.API_TYPE_APACHE, AbstractNetworkWrapper.HTTP_TYPE_GET, subParams, "", "UTF-8", false, "");
					if (resData != null) {
						callBack.onHttpReqCompleted(resData);
					}
				}else{
					HashMap<String, String> dataMap = new HashMap<String, String>();
					Object resData = loadHttpData("0", HttpConnector.API_TYPE_APACHE, AbstractNetworkWrapper.HTTP_TYPE_POST, dataMap, url, "UTF-8", true, "com.normevio.parser.EventListParserNew");
					if (resData != null) {
						callBack.onHttpReqCompleted(resData);
					}
				}
			}
		});
	}
	
	 /**
	  * Sends one request and returns a parsed object, the raw response string or an ErrorInfo. A
	  * non-empty url is used directly, parsing only when isParser is true with the class named by
	  * parserName. Otherwise commandId is resolved by UrlMathUtil to a URL and parser class, and
	  * the response is always parsed. Parsers are created through their public no-argument
	  * constructor, so each named class must implement IParser and have one.
	  */
	 public Object loadHttpData(String commandId, int apiType, int httpMethod, HashMap<String, String> params, String url, String encoding, boolean isParser, String parserName) {

		 UrlBean urlBean = null;

			Object resData = null;

			// Only a null or empty url falls through to the command lookup, so commandId is
			// ignored whenever url has text.
			if (url != null && !url.equals("")) {

				try {

					// The same connector instance is shared by all pool threads.
					String resStr = mHttpConnector.sendRequest(apiType, httpMethod, url, params, encoding);

					if (isParser) {
						// Unescapes three entities and turns newlines into tabs before parsing.
						// For example, "a &lt;b&gt;\nc" becomes "a <b>\tc".
						String allParseStr = resStr.replace("&amp;", "&").replace("&lt;", "<").replace("&gt;", ">")
								.replace('\n', '\t');
						Logger.d("response=" + allParseStr);
						try {

							// The cast is unchecked: a class that exists but does not implement
							// IParser fails at the newInstance assignment with ClassCastException,
							// which none of these catches handle.
							@SuppressWarnings("unchecked")
							Class<IParser> parserClass = (Class<IParser>) Class.forName(parserName);
							IParser parser = parserClass.newInstance();
							resData = parser.parse(allParseStr, mContext);

						} catch (ParseException e) {
							Logger.d("", e);
	                         // In the explicit-URL branch every parser failure is reported as
	                         // ERROR_CODE_NET. The command branch reports the same failures as
	                         // ERROR_CODE_OTHER.
	                         resData = new ErrorInfo(ERROR_CODE_NET, "");
						} catch (InstantiationException e) {
							Logger.d("", e);
	                         resData = new ErrorInfo(ERROR_CODE_NET, "");
						} catch (IllegalAccessException e) {
							Logger.d("", e);
	                         resData = new ErrorInfo(ERROR_CODE_NET, "");
						} catch (ClassNotFoundException e) {
							Logger.d("", e);
	                         resData = new ErrorInfo(ERROR_CODE_NET, "");
						}

					} 

					else {

						Logger.d("response=" + resStr);
						// Without parsing, the caller receives the response body as a String.
						resData = resStr;
					}

				} catch (NetworkUnavailableException e) {

					Logger.d("", e);
					// Each transport failure becomes an ErrorInfo instead of an exception, so the
					// caller's callback still runs with a non-null result.
					resData = new ErrorInfo(ERROR_CODE_NET, "");

				} catch (UndefinedCommandException e) {

					Logger.d("", e);
					resData = new ErrorInfo(ERROR_CODE_COMMAND, "");

				} catch (IOException e) {

					Logger.d("", e);
					resData = new ErrorInfo(ERROR_CODE_IO, "");
				}

				return resData;

			} else {

				try {

					// Lookup failures are only logged here; urlBean then stays null and is
					// reported below as ERROR_CODE_XMLERROR.
					urlBean = UrlMathUtil.getUrlBean(mContext, commandId);

				} catch (ClassNotFoundException e) {

					Logger.d("", e);
				} catch (IOException e) {

					Logger.d("", e);
				}
				if (urlBean == null) {

					// Covers both an unknown commandId and a lookup that threw, so no request is
					// sent in either case.
					resData = new ErrorInfo(ERROR_CODE_XMLERROR, "");

				} else {

					try {

						// The request goes to the path stored in the looked-up bean, with the
						// caller's method, parameters and encoding.
						String resStr = mHttpConnector.sendRequest(apiType, httpMethod, urlBean.urlPath, params, encoding);
						// Same entity and newline rewriting as the explicit-URL branch, applied
						// here unconditionally because command responses are always parsed.
						String allParseStr = resStr.replace("&amp;", "&").replace("&lt;", "<").replace("&gt;", ">")
								.replace('\n', '\t');
						Logger.d("response=" + allParseStr);
						@SuppressWarnings("unchecked")
						Class<IParser> parserClass = (Class<IParser>) Class.forName(urlBean.parserClass);
						IParser parser = parserClass.newInstance();
						resData = parser.parse(allParseStr, mContext);

					} catch (NetworkUnavailableException e) {

						Logger.d("", e);
						resData = new ErrorInfo(ERROR_CODE_NET, "");

					} catch (UndefinedCommandException e) {

						Logger.d("", e);
						resData = new ErrorInfo(ERROR_CODE_COMMAND, "");

					} catch (IOException e) {

						Logger.d("", e);
						resData = new ErrorInfo(ERROR_CODE_IO, "");

					} catch (InstantiationException e) {

						Logger.d("", e);
						// Reflection and parse failures on the command path are all reported as
						// ERROR_CODE_OTHER, while transport failures keep their own codes.
						resData = new ErrorInfo(ERROR_CODE_OTHER, "");
					}

					catch (IllegalAccessException e) {

						Logger.d("", e);
						resData = new ErrorInfo(ERROR_CODE_OTHER, "");
					}

					catch (ClassNotFoundException e) {

						Logger.d("", e);
						resData = new ErrorInfo(ERROR_CODE_OTHER, "");
					} catch (ParseException e) {
						Logger.d("", e);
						resData = new ErrorInfo(ERROR_CODE_OTHER, "");
					}

				}

			}

			// Reached only from the command path; the explicit-URL path returns earlier with its
			// own result.
			return resData;
	 }

}
