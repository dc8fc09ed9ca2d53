/*
 * Collects shared constants for UI code: download states, first-request paging parameters, article
 * type codes, update request codes, page sizes and download-permission keys. Interface fields are
 * implicitly public, static and final, so the fields written without final cannot be reassigned
 * either.
 */
package com.normevio.util;

/**
 * 
 * 
 * 
 * 该类的主要功能是： 定义UI相关的一些静态常量。
 * 
 * 
 */

public interface UIConstants {


    public static int OS = 0; // operation system; android = 0
    public static int REFRESH = 1; // 刷新
    /**
     * Values are distinct only within this group: STATE_COMPLETED and REFRESH are both 1.
     */
    public static int STATE_COMPLETED = 1;
    public static int STATE_INTERRUPTED = 2;
    public static int STATE_DOWNLOAD_FAIL = 3;
    public static int STATE_LOADING = 0;

    /**
     * All four first-request values are zero: three as strings and AID as an int.
     */
    public static String FKID_PARAM_VALUE_FOR_FIRST_REQUEST = "0";

    public static String CTIME_PARAM_VALUE_FOR_FIRST_REQUEST = "0";

    public static int AID_PARAM_VALUE_FOR_FIRST_REQUEST = 0;

    public static String FLAG_PARAM_VALUE_FOR_FIRST_REQUEST = "0";
    
    
    public static int MSG_ACTIVITY_LOAD_MORE_SHOW = 85;

    /**
     * Type codes are strings; the channel codes "0" and "1" are the same values as the first two
     * headline codes.
     */
    public static final String HEADLINE_ARTICLE_TYPE_FOR_ARTICLE = "0";
    public static final String HEADLINE_ARTICLE_TYPE_FOR_FOCUS_ARTICLE = "1";
    public static final String HEADLINE_ARTICLE_TYPE_FOR_TOPIC = "2";
    public static final String HEADLINE_ARTICLE_TYPE_FOR_CORP = "3";
    
    public static final String CHANNEL_ARTICLE_TYPE_FOR_ARTICLE = "0";
    public static final String CHANNEL_ARTICLE_TYPE_FOR_FOCUS_ARTICLE = "1";
    
    
    // 应用安装
	public static int REQUEST_CODE_UPDATE = 100;
	/**
	 * The request code and the success result code are both 100.
	 */
	public static int  RESULT_CODE_UPDATE_SUCCESS = 100;
	public static int FLAG_UPDATE_APP_SHOW = 0;
	public static int FLAG_UPDATE_APP_HIDE = 1;
	
	// 应用下载的文件类型
	public static String ANDROID_APP_FILE_TYPE = "application/vnd.android.package-archive";
	
	
	// 从网络端请求数据时的流控
	public static int PER_REQ_ARTICLE_LIST_MAX_SIZE = 20;
	/**
	 * Page sizes differ by list: 20 articles, 10 comments or apps, and 5 subhome items.
	 */
	public static int PER_REQ_COMMENT_LIST_MAX_SIZE = 10;
	public static int PER_REQ_APPS_LIST_MAX_SIZE = 10;
	
	public static int PER_REQ_SUBHOME_LIST_MAX_SIZE = 5;
	
	// 是否能下载图片
	public static String IS_CAN_DOWNLOAD_IMG_NAME = "isCan";
	public static String IS_CAN_DOWNLOAD_FILE = "isCanDown";
	public static String CAN_DOWNLOAD_IMG = "yes";
	public static String CAN_NOT_DOWNLOAD_IMG = "no";
	
	
    // 获取下一页
    public static long MORE_ITEM_ID = -1;
}
