/*
 * Holds the process-wide tracker settings in one eagerly created singleton, with every accessor
 * synchronized on it so the event thread and calling threads see each other's writes. Defaults
 * apply until EventThread.onInit or the online config fetched in enqueueRequest overwrite them.
 */
package com.brarizo.mobile.config;

public final class AgentConfig
{
	/**
	 * Created when the class loads, so getInstance needs no lock and never returns null.
	 */
	private static AgentConfig instance = new AgentConfig();;
	private boolean debugMode = false;
	private boolean catchException = true;
	/**
	 * Idle time in milliseconds after which resuming the app opens a new session; the online
	 * config's mSessionMillis replaces it.
	 */
	private long sessionMillis = 30000l;
	/**
	 * 1 sends in batches by interval or count, 2 sends after each enqueued request; debug mode
	 * forces 2.
	 */
	private int reportPolicy = 1;
	/**
	 * Batch send interval in milliseconds; values from the online config are clamped to between
	 * 30000 and 3600000.
	 */
	private long interval = 30000l;
	/**
	 * Once this many requests are pending, a batch is sent off wifi even before the interval ends.
	 */
	private int requestCountThreshold = 10;
	private int cachedRequestLimit = 5000;
	private int encryptionType = 1;
	/**
	 * 1 sends over HTTP, 2 over HTTPS; onInit sets 2 only when netType is "https".
	 */
	private int requestType = 1;
	private String appKey = null;
	private String channel = null;
	private String host = null;
	private String multiPath = "/Multi.do?";
	private String onlineConfigPath = "/OnlineConfig.do?";
	private String recPath = "/Rec.do";

	private AgentConfig()
	{
	}

	public static AgentConfig getInstance()
	{
		return instance;
	}

	public synchronized void setEncryptionType(int encryptionType)
	{
		this.encryptionType = encryptionType;
	}

	public synchronized void setSessionMillis(long sessionMillis)
	{
		this.sessionMillis = sessionMillis;
	}

	public synchronized void setInterval(long interval)
	{
		this.interval = interval;
	}

	public synchronized void setCachedRequestLimit(int cachedRequestLimit)
	{
		this.cachedRequestLimit = cachedRequestLimit;
	}

	public synchronized void setAppKey(String appKey)
	{
		this.appKey = appKey;
	}

	public synchronized void setChannel(String channel)
	{
		this.channel = channel;
	}

	public synchronized void setReportPolicy(int reportPolicy)
	{
		this.reportPolicy = reportPolicy;
	}

	public synchronized void setHost(String host)
	{
		this.host = host;
	}

	public synchronized void setCatchException(boolean catchException)
	{
		this.catchException = catchException;
	}

	public synchronized int getEncryptionType()
	{
		return encryptionType;
	}

	public synchronized long getSessionMillis()
	{
		return sessionMillis;
	}

	public synchronized long getInterval()
	{
		return interval;
	}

	public synchronized String getAppKey()
	{
		return appKey;
	}

	public synchronized String getChannel()
	{
		return channel;
	}

	public synchronized String getHost()
	{
		return host;
	}

	public synchronized int getReportPolicy()
	{
		return reportPolicy;
	}

	public synchronized boolean isCatchException()
	{
		return catchException;
	}

	public synchronized int getRequestCountThreshold()
	{
		return requestCountThreshold;
	}

	public synchronized String getMultiPath()
	{
		return multiPath;
	}

	public synchronized boolean isDebugMode()
	{
		return debugMode;
	}

	public synchronized String getOnlineConfigPath()
	{
		return onlineConfigPath;
	}

	public synchronized void setDebugMode(boolean debugMode)
	{
		this.debugMode = debugMode;
	}

	public synchronized String getRecPath()
	{
		return recPath;
	}

	public synchronized int getRequestType()
	{
		return requestType;
	}

	public synchronized void setRequestType(int requestType)
	{
		this.requestType = requestType;
	}
}
