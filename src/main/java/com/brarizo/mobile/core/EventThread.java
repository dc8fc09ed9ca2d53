/*
 * Runs the tracker's background work on one HandlerThread singleton: public calls check their
 * input and post tasks to its Handler, and tasks feed JSON requests into enqueueRequest.
 * enqueueRequest stamps each request with the session id and time, appends it to the pending
 * array, persists that array, fetches the online config once and then, by report policy and
 * network type, decides whether to post a SendRequestsTask. SendRequestsTask posts a copy of the
 * pending array as one batch and on success drops the sent items. getInstance blocks until
 * onLooperPrepared has created the Handler, so the posting methods find it set.
 */
package com.brarizo.mobile.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import com.brarizo.mobile.config.AgentConfig;
import com.brarizo.mobile.util.CommonUtils;
import com.brarizo.mobile.util.DeviceInfo;
import com.brarizo.mobile.util.HttpClient;
import com.brarizo.mobile.util.LocalStorage;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class EventThread extends HandlerThread implements Handler.Callback
{
	/**
	 * Cleared by the first startSession, so the crash handler, device scan, event reload and
	 * MSession report happen once per process; pageStart also skips its session timeout check
	 * until then.
	 */
	private static boolean firstStart = true;

	/**
	 * Set once the online config call returns code 0; until then enqueueRequest stores requests
	 * but never sends them.
	 */
	private static boolean configLoaded = false;

	private static EventThread instance = new EventThread();

	/**
	 * lock, condition and ready hand the Handler from the new looper thread to threads waiting in
	 * getInstance.
	 */
	private final Lock lock = new ReentrantLock();

	private final Condition condition = lock.newCondition();

	private boolean ready = false;

	private Handler handler;

	/**
	 * Requests not yet confirmed by the server, in order; enqueueRequest and SendRequestsTask read
	 * and replace it under this object's monitor.
	 */
	private JSONArray pendingRequests;

	/**
	 * Time the last app-level page ended; pageStart compares against it to decide whether a resume
	 * opens a new session.
	 */
	private long sessionStartTime = System.currentTimeMillis();

	/**
	 * Open pages, each stored as name plus type, e.g. onResume of MainActivity adds
	 * "MainActivityapp"; a duplicate start is rejected and an end removes the matching entry.
	 */
	private List pageStack = new CopyOnWriteArrayList();

	/**
	 * Set by reportSession and copied into every request as sid.
	 */
	String sessionId;

	String appKey;

	/**
	 * Device id from the online config, kept in storage as bfd_gid; batches are not sent while it
	 * is empty.
	 */
	String gid;

	private EventThread()
	{
		this("BfdHandlerThread1");
	}

	private EventThread(String name)
	{
		super(name);

		pendingRequests = new JSONArray();
	}

	/**
	 * Every request passes through here: it is stamped, appended and persisted before any network
	 * check, so it stays pending while offline or before the config loads.
	 */
	final synchronized void enqueueRequest(Context context, JSONObject request)
	{

		long currentTime = System.currentTimeMillis();

		try
		{
			request.put("sid", sessionId);
			request.put("ctime", CommonUtils.getTimestamp());
		}
		catch (JSONException e)
		{
		}

		pendingRequests.put(request);

		// Persisting the whole array on each enqueue lets onKillProcess and the reload in
		// startSession recover unsent requests.
		LocalStorage.saveEvents(context, pendingRequests);

		if (DeviceInfo.isNetworkAvailable(context))
		{
			// the online config must be fetched once before any request is sent
			if (!configLoaded)
			{
				JSONObject jsonData = new JSONObject();
				try
				{
					// The app key comes from onInit first, then the BFD_APPKEY meta-data, then the
					// value saved by an earlier run; with none, nothing is sent, but the request
					// stays pending.
					appKey = AgentConfig.getInstance().getAppKey();
					if (CommonUtils.isEmpty(appKey))
					{
						appKey = DeviceInfo.getMetaData(context, "BFD_APPKEY");
						if (CommonUtils.isEmpty(appKey))
						{
							appKey = LocalStorage.getString(context, "bfd_appkey");
							if (CommonUtils.isEmpty(appKey))
							{
								Log.e("BfdAgent", "your appkey is invalid");
								return;
							}
						}
					}

					LocalStorage.putString(context, "bfd_appkey", appKey);
					jsonData.put("appkey", appKey);

					// A gid saved by an earlier run is sent back; without one the key is left out.
					gid = LocalStorage.getString(context, "bfd_gid");
					if (gid != null)
					{
						jsonData.put("gid", gid);
					}
					jsonData.put("v", "1.0.0");
					JSONObject jsonRequest = new JSONObject();
					jsonRequest.put("mac", DeviceInfo.getMacAddress(context));
					jsonRequest.put("imei", DeviceInfo.imei);
					jsonRequest.put("imsi", DeviceInfo.imsi);

					jsonData.put("requests", jsonRequest);
				}
				catch (JSONException e1)
				{
				}
				byte[] body = jsonData.toString().getBytes();
				String host = AgentConfig.getInstance().getHost();
				// The host from onInit is preferred, else the one onInit saved earlier; with
				// neither, the config fetch is skipped and the request stays pending.
				if (CommonUtils.isEmpty(host))
				{
					host = LocalStorage.getString(context, "bfd_host");
					if (CommonUtils.isEmpty(host))
					{
						if (AgentConfig.getInstance().isDebugMode())
						{
							Log.e("BfdAgent", "your host is null");
						}
						return;
					}
				}
				String response = "";
				// Request type 2 selects HTTPS, any other value HTTP; batch sends follow the same
				// rule.
				if (AgentConfig.getInstance().getRequestType() == 2)
				{
					response = HttpClient.postHttps(host, AgentConfig.getInstance().getOnlineConfigPath(), body, "POST", null);
				}
				else
				{
					response = HttpClient.postHttp(host, AgentConfig.getInstance().getOnlineConfigPath(), body, "POST", null);
				}
				if (!CommonUtils.isEmpty(response))
				{
					try
					{
						// A reply is a JSON array: index 0 is the status code, 0 meaning success,
						// and index 2 holds the config object.
						JSONArray array = new JSONArray(response);
						int code = array.getInt(0);
						if (code == 0)
						{

							// Set before the object is parsed, so a config that fails to parse
							// still counts as loaded and is not fetched again in this process.
							configLoaded = true;
							try
							{
								JSONObject configObject = (JSONObject) array.get(2);
								if (configObject != null)
								{
									// Keys are read in this order and getString throws on an
									// absent key, so a config missing one keeps the earlier values
									// and ignores the later ones.
									gid = configObject.getString("gid");
									if (!CommonUtils.isEmpty(gid))
									{
										LocalStorage.putString(context, "bfd_gid", gid);
										
									}
									String mSessionMillis=configObject.getString("mSessionMillis");
									if(!CommonUtils.isEmpty(mSessionMillis))
									{
										AgentConfig.getInstance().setSessionMillis(Long.valueOf(mSessionMillis));
									}
									String encryptionType=configObject.getString("mEnc");
									if(!CommonUtils.isEmpty(encryptionType))
									{
										AgentConfig.getInstance().setEncryptionType(Integer.valueOf(encryptionType));
									}
									String reportPolicy=configObject.getString("mReportPolicy");
									// Any value other than by_realtime, including none, selects
									// batch policy 1.
									int reportType=1;
									if(!CommonUtils.isEmpty(reportPolicy))
									{
										if(reportPolicy.equals("by_realtime"))
										{
											reportType=2;
											
										}
									}
									AgentConfig.getInstance().setReportPolicy(reportType);
									if(reportType==1)
									{
										// the send interval is kept between 30 seconds and one hour
										String interval=configObject.getString("mInterval");
										if(!CommonUtils.isEmpty(interval))
										{
											// E.g. 10000 becomes 30000 and 7200000 becomes
											// 3600000; values in range are kept.
											long intervalMillis=Long.valueOf(interval);
											if(intervalMillis<30000l)
											{
												intervalMillis=30000l;
											}
											if(intervalMillis>3600000l)
											{
												intervalMillis=3600000l;
											}
											AgentConfig.getInstance().setInterval(intervalMillis);
											
										}
									}
									String mRequestType=configObject.getString("mRequestType");
									if(!CommonUtils.isEmpty(mRequestType))
									{
										int type=Integer.valueOf(mRequestType);
										AgentConfig.getInstance().setRequestType(type);
										
									}
									String cacheLimit=configObject.getString("cached_request_limit");
									if(!CommonUtils.isEmpty(cacheLimit))
									{
										int limit=Integer.valueOf(cacheLimit);
										AgentConfig.getInstance().setCachedRequestLimit(limit);
										
									}

								}

							}
							catch (Exception e)
							{
								e.printStackTrace();
							}

						}
					}
					catch (Exception e)
					{

					}

				}
			}
			// Also reached when the fetch above failed, so the next enqueue retries it.
			if (!configLoaded)
			{
				return;
			}
			// Debug mode overwrites the stored policy, so it stays 2 from then on unless set
			// again.
			if (AgentConfig.getInstance().isDebugMode())
			{
				AgentConfig.getInstance().setReportPolicy(2);
			}
			// Policy 1 batches only off wifi; on wifi, as with policy 2, every enqueue posts a
			// send.
			if (AgentConfig.getInstance().getReportPolicy() != 1)
			{
				if (AgentConfig.getInstance().getReportPolicy() == 2)
				{
					handler.post(new SendRequestsTask(context));
				}
			}
			else if (DeviceInfo.getNetworkType(context) != "wifi")
			{
				// off wifi, requests are sent in batches by interval or count
				SharedPreferences sp = context.getSharedPreferences("bfd", Context.MODE_PRIVATE);
				// bfd_stime holds when the last batch was sent, 0 before the first; the first call
				// starts the window at the current time.
				long startTime = sp.getLong("bfd_stime", 0L);
				if (startTime == 0L)
				{
					LocalStorage.putLong(context, "bfd_stime", currentTime);
					startTime = currentTime;
				}
				// E.g. with the default 30000 ms interval and threshold 10, a send happens once 30
				// s have passed or 10 requests are pending, whichever comes first.
				if ((currentTime - startTime >= AgentConfig.getInstance().getInterval()) || (pendingRequests.length() >= AgentConfig.getInstance().getRequestCountThreshold()))
				{
					LocalStorage.putLong(context, "bfd_stime", currentTime);
					handler.post(new SendRequestsTask(context));
				}
			}
			else
			{
				handler.post(new SendRequestsTask(context));
			}
		}
	}

	/**
	 * Runs at most once per process; a null context returns without clearing firstStart, so a
	 * later call can still start.
	 */
	final synchronized void startSession(Context context)
	{
		if (context == null)
		{
			return;
		}
		if (!firstStart)
		{
			return;
		}

		firstStart = false;

		if (AgentConfig.getInstance().isCatchException())
		{
			new UncaughtExceptionReporter().install(context);
		}

		DeviceInfo.collect(context);

		// Requests persisted by an earlier run are restored here, before the MSession request is
		// appended.
		pendingRequests = LocalStorage.loadEvents(context);

		reportSession(context);

		// Posted rather than run here, so the MUserInfo request is enqueued after MSession.
		handler.post(new UserInfoTask(this, context));
	}

	/**
	 * Opens a new session: a fresh id goes into sessionId before the MSession request is enqueued,
	 * so that request and all later ones carry it.
	 */
	private synchronized void reportSession(Context context)
	{
		this.sessionId = CommonUtils.generateSessionId();

		JSONObject request = new JSONObject();
		try
		{
			request.put("method", "MSession");
			request.put("network", DeviceInfo.getNetworkType(context));
			request.put("net_ip", DeviceInfo.getNetIp(context));
			request.put("gps_lat", DeviceInfo.gpsLat);
			request.put("gps_lng", DeviceInfo.gpsLng);

			enqueueRequest(context, request);
		}
		catch (JSONException e)
		{
		}
	}

	/**
	 * Posted Runnables bypass this callback; any plain message is left to the Handler's own
	 * handleMessage.
	 */
	@Override
	public final boolean handleMessage(Message msg)
	{
		return false;
	}

	/**
	 * Starts the thread on the first call and blocks until onLooperPrepared sets ready; an
	 * interrupt ends the wait early.
	 */
	public static EventThread getInstance()
	{
		synchronized (EventThread.class)
		{
			// The class lock makes sure start is called only once, as starting a thread twice
			// throws.
			if (instance.getState() == Thread.State.NEW)
			{
				instance.start();
			}
		}
		instance.lock.lock();
		try
		{
			// wait until the looper is prepared and the handler exists
			while (!instance.ready)
			{
				instance.condition.await();
			}
		}
		catch (InterruptedException e)
		{
		}
		finally
		{
			instance.lock.unlock();
		}
		return instance;
	}

	@Override
	protected final void onLooperPrepared()
	{
		super.onLooperPrepared();

		// Built on this thread's looper, so every posted task runs here in posting order.
		this.handler = new Handler(getLooper(), this);
		this.lock.lock();
		this.ready = true;
		// Signalled under the lock so a waiter cannot miss the change to ready.
		this.condition.signal();
		this.lock.unlock();
	}

	/**
	 * Rejects a page already open under the same type, logging which end call is missing, so a
	 * page is never counted as open twice.
	 */
	public final synchronized void pageStart(Context context, String pagename, String pageType)
	{
		if (context == null)
		{
			Log.e("BfdAgent", "your context is null");
			return;
		}
		if (CommonUtils.isEmpty(pagename))
		{

			Log.e("BfdAgent", "Invalid parameter: pageName.");

			return;
		}

		try
		{
			for (int i = 0; i < this.pageStack.size(); i++)
			{
				String name = (String) this.pageStack.get(i);

				if ((name != null) && ((pagename + pageType).equals(name)))
				{
					if ("app".equals(pageType))
					{
						Log.e("BfdAgent", pagename + " never call BfdAgent.onPause");
					}
					else
					{
						Log.e("BfdAgent", pagename + " never call BfdAgent.onPageEnd");
					}
					return;
				}
			}

			this.pageStack.add(pagename + pageType);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		// a new session starts when the app resumes after the session timeout
		if (!firstStart)
		{
			if (pageType == "app")
			{
				// E.g. with the default 30000 ms, an app paused at t=0 and resumed at t=45000
				// reports a new MSession before the page start.
				if (System.currentTimeMillis() - this.sessionStartTime >= AgentConfig.getInstance().getSessionMillis())
				{
					final Context sessionContext = context;
					// Posted ahead of PageStartTask, so the new MSession is enqueued and sessionId
					// changed before that task runs.
					this.handler.post(new Runnable()
					{
						@Override
						public void run()
						{
							reportSession(sessionContext);
						}
					});

				}
			}
		}
		this.handler.post(new PageStartTask(this, context, pagename, pageType));
	}

	/**
	 * Stores the given settings, skipping empty ones, and schedules DelayedStartTask 5 seconds
	 * later; an empty host logs an error and returns before isCatch is stored or anything is
	 * scheduled.
	 */
	public final void onInit(Context context, String appkey, String channel, String netType, String host, boolean isCatch)
	{
		if (context == null)
		{
			return;
		}
		if (!CommonUtils.isEmpty(appkey))
		{
			AgentConfig.getInstance().setAppKey(appkey);
		}
		if (!CommonUtils.isEmpty(channel))
		{
			AgentConfig.getInstance().setChannel(channel);
		}
		if (!CommonUtils.isEmpty(netType))
		{
			// Only the exact string https selects HTTPS; any other non-empty value selects HTTP,
			// and an empty one keeps the current type.
			if ("https".equals(netType))
			{
				AgentConfig.getInstance().setRequestType(2);
			}
			else
			{
				AgentConfig.getInstance().setRequestType(1);
			}
		}
		if (!CommonUtils.isEmpty(host))
		{
			AgentConfig.getInstance().setHost(host);
			// Saved so later runs, and enqueueRequest's fallback, still have a host.
			LocalStorage.putString(context, "bfd_host", host);
		}
		else
		{
			Log.e("BfdAgent", "your host is null");
			return;
		}

		AgentConfig.getInstance().setCatchException(isCatch);

		this.handler.postDelayed(new DelayedStartTask(this, context), 5000L);
	}

	/**
	 * Only the context is checked here; the work is done by SendEventTask on the event thread.
	 */
	public final void sendEvent(Context context, String eventName, Map params)
	{
		if (context == null)
		{
			Log.e("BfdAgent", "your context is null");
			return;
		}
		this.handler.post(new SendEventTask(this, context, params, eventName));
	}

	/**
	 * The callback Handler comes from BfdAgent.recommend and wraps RecommendHandlerCallback, which
	 * expects an EventMessage in each message it receives.
	 */
	public final void recommend(Context context, String recommendId, Map params, Handler callback)
	{
		if (context == null)
		{
			Log.e("BfdAgent", "your context is null");
			return;
		}

		if (CommonUtils.isEmpty(recommendId))
		{
			Log.e("BfdAgent", "your recommendId is invalid");
			return;
		}
		this.handler.post(new RecommendTask(this, context, params, recommendId, callback));
	}

	public final synchronized void sendJsonEvent(Context context, String eventName, JSONObject jsonData)
	{
		if (context == null)
		{
			Log.e("BfdAgent", "your context is null");
			return;
		}

		this.handler.post(new SendJsonEventTask(this, context, jsonData, eventName));
	}

	/**
	 * Saves the pending array and then sleeps one second on the calling thread, giving already
	 * posted tasks time to run before the process ends.
	 */
	public final void onKillProcess(Context context)
	{
		LocalStorage.saveEvents(context, pendingRequests);
		try
		{
			Thread.sleep(1000l);
		}
		catch (InterruptedException e)
		{
		}
	}

	/**
	 * Removes the first matching open entry and posts PageEndTask; an empty stack logs the missing
	 * start call, while an unknown page with others open is ignored silently.
	 */
	public final synchronized void pageEnd(Context context, String pagename, String pageType)
	{
		if (context == null)
		{
			Log.e("BfdAgent", "your context is null");
			return;
		}
		if (CommonUtils.isEmpty(pagename))
		{

			Log.e("BfdAgent", "Invalid parameter: pageName");

			return;
		}
		if ((this.pageStack != null) && (this.pageStack.size() == 0))
		{
			if ("app".equals(pageType))
			{
				Log.e("BfdAgent", pagename + " never call BfdAgent.onResume");
			}
			else
			{
				Log.e("BfdAgent", pagename + " never call BfdAgent.onPageStart");
			}

			return;
		}

		for (int i = 0; i < this.pageStack.size(); i++)
		{
			String name = (String) this.pageStack.get(i);
			if ((name == null) || (!(pagename + pageType).equals(name)))
				continue;
			this.pageStack.remove(name);
			if (pageType == "app")
			{
				// An app-level end marks the start of idle time for the session timeout check in
				// pageStart.
				this.sessionStartTime = System.currentTimeMillis();
			}
			this.handler.post(new PageEndTask(this, context, pagename, pageType));
			// One entry is removed per call; the list holds no duplicates since pageStart rejects
			// them.
			break;
		}
	}

	/**
	 * Carries a name and a JSON array to the Handler given to recommend; RecommendHandlerCallback
	 * unpacks it.
	 */
	public static final class EventMessage
	{
		public String name;
		public JSONArray data;

		public EventMessage(String eventName, JSONArray data)
		{
			this.name = eventName;
			this.data = data;
		}
	}

	/**
	 * Sends all pending requests as one batch: it copies the array under the monitor, posts
	 * without holding it, and only on success removes the copied items.
	 */
	final class SendRequestsTask implements Runnable
	{
		private Context context;

		public SendRequestsTask(Context context)
		{
			this.context = context;
		}

		@Override
		public final void run()
		{
			JSONArray sent;
			JSONArray batch = new JSONArray();
			synchronized (EventThread.this)
			{
				// Keeps the identity of the copied array so the success path can tell whether it
				// was replaced meanwhile.
				sent = pendingRequests;
				if (sent != null)
				{
					for (int i = 0; i < sent.length(); i++)
					{
						batch.put(sent.opt(i));
					}
				}
			}
			if (batch.length() != 0)
			{
				JSONObject jsonReports = new JSONObject();
				try
				{
					// A missing app key or gid leaves everything pending; nothing is removed until
					// both exist.
					if (CommonUtils.isEmpty(appKey))
					{
						Log.e("BfdAgent", "your appkey is null");
						return;
					}
					if(CommonUtils.isEmpty(gid))
					{
						
						return;
					}
					jsonReports.put("appkey", appKey);
					jsonReports.put("gid", gid);
					jsonReports.put("stime", CommonUtils.getTimestamp());
					jsonReports.put("v", "1.0.0");
					jsonReports.put("requests", batch);
				}
				catch (JSONException e)
				{
					pendingRequests = new JSONArray();
				}

				String data = jsonReports.toString();
				byte[] body = null;
				try
				{
					body = data.getBytes("UTF-8");
				}
				catch (UnsupportedEncodingException uee)
				{
				}
				String response = "";
				if (AgentConfig.getInstance().getRequestType() == 2)
				{
					response = HttpClient.postHttps(AgentConfig.getInstance().getHost(), AgentConfig.getInstance().getMultiPath(), body, "POST", null);
				}
				else
				{
					response = HttpClient.postHttp(AgentConfig.getInstance().getHost(), AgentConfig.getInstance().getMultiPath(), body, "POST", null);
				}
				boolean isFinson = true;
				if (!CommonUtils.isEmpty(response))
				{

					try
					{
						// Code 0 and codes above 1 count as delivered; any other code, an
						// unparsable reply or an empty one keeps the batch pending.
						JSONArray result = new JSONArray(response);
						int code = result.getInt(0);
						if (code != 0)
						{
							// a code above 1 carries a server message and the batch still counts as sent
							if (code > 1)
							{
								try
								{
									Log.e("BfdAgent", result.getString(1));
								}
								catch (Exception e)
								{
								}
							}
							else
							{
								isFinson = false;
							}
						}
					}
					catch (Exception e)
					{

						isFinson = false;
					}

				}
				else
				{
					isFinson = false;
				}
				if (isFinson)
				{
					Log.d("BfdAgent", "requests were successfully sent.");
					synchronized (EventThread.this)
					{
						// If the array is still the one copied, items appended after the copy,
						// from index batch.length() on, are kept; e.g. 5 sent of 7 leaves the last
						// 2.
						if (pendingRequests == sent)
						{
							JSONArray rest = new JSONArray();
							for (int i = batch.length(); i < sent.length(); i++)
							{
								rest.put(sent.opt(i));
							}
							pendingRequests = rest;
						}
						// An empty remainder clears storage, otherwise the remainder is stored, so
						// storage matches memory after a send.
						if (pendingRequests.length() == 0)
						{
							LocalStorage.clearEvents(context);
						}
						else
						{
							LocalStorage.saveEvents(context, pendingRequests);
						}
					}
				}
			}
		}
	}
}
