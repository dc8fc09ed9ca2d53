/*
 * Holds shared constants in an interface, so any implementing class can use these names without
 * qualifying them. The values cover parameters for a first request to the server, type codes for
 * parsing its replies, page sizes, download states and display flags.
 */
package com.normevio;

public interface UIConstants {

	// 初次请求服务器数据,变量值
	public static final String FLAG_PARAM_VALUE_FOR_FIRST_REQUEST = "0";
	public static final String CTIME_PARAM_VALUE_FOR_FIRST_REQUEST = "0";
	/**
	 * Unlike the other first-request values beside it, this one is an int 0 rather than the string
	 * "0".
	 */
	public static final int AID_PARAM_VALUE_FOR_FIRST_REQUEST = 0;
	public static final String FKID_PARAM_VALUE_FOR_FIRST_REQUEST = "0";

	// 解析从服务器返回的数据类型枚举
	public static final String HEADLINE_ARTICLE_TYPE_FOR_ARTICLE = "0";
	public static final String HEADLINE_ARTICLE_TYPE_FOR_FOCUS_ARTICLE = "1";
	public static final String HEADLINE_ARTICLE_TYPE_FOR_TOPIC = "2";

	public static final String CHANNEL_ARTICLE_TYPE_FOR_ARTICLE = "0";
	public static final String CHANNEL_ARTICLE_TYPE_FOR_FOCUS_ARTICLE = "1";

	/**
	 * A negative long, so it never equals any non-negative item id.
	 */
	public static final long MORE_ITEM_ID = -1L;

	// 请求时,每个分页的最大数目
	public static final int PER_REQ_ARTICLE_LIST_MAX_SIZE = 20;
	public static final int PER_REQ_COMMENT_LIST_MAX_SIZE = 10;
	public static final int PER_REQ_SUBHOME_LIST_MAX_SIZE = 5;
	public static final int PER_REQ_APPS_LIST_MAX_SIZE = 10;

	// 操作系统分类
	public static final int OS = 0;

	// 请求代码
	public static final int REQUEST_CODE_UPDATE = 100;

	// 返回代码
	public static final int RESULT_CODE_UPDATE_SUCCESS = 100;

	// 下载android应用的文件类型
	public static final String ANDROID_APP_FILE_TYPE = "application/vnd.android.package-archive";
	/**
	 * A key name, whose values are the "yes" and "no" strings below.
	 */
	public static final String IS_CAN_DOWNLOAD_IMG_NAME = "isCan";
	public static final String CAN_DOWNLOAD_IMG = "yes";
	public static final String CAN_NOT_DOWNLOAD_IMG = "no";
	public static final String IS_CAN_DOWNLOAD_FILE = "isCanDown";
	// 下载android应用时的状态
	public static final int STATE_LOADING = 0;
	/**
	 * Download states run from 0 to 3 and never share a value.
	 */
	public static final int STATE_COMPLETED = 1;
	public static final int STATE_INTERRUPTED = 2;
	public static final int STATE_DOWNLOAD_FAIL = 3;

	// 是否更新了android应用标志
	public static final int FLAG_UPDATE_APP_SHOW = 0;
	/**
	 * Show is 0 and hide is 1.
	 */
	public static final int FLAG_UPDATE_APP_HIDE = 1;

	// Activity发送Message的代码
	public static final int MSG_ACTIVITY_LOAD_MORE_SHOW = 85;

	// Listview 刷新型号
	public static final int REFRESH = 1;

}
