/*
 * Gathers shared constants in interfaces, so every field is implicitly public static final and
 * nested interfaces are implicitly static. Primitive and String values here are compile-time
 * constants that Java copies into each class that uses them, so changing one needs those classes
 * recompiled. APP_CONFIG_FILE and APP_NEWS_CONFIG_FILE name the preference files DaHeApplication
 * opens. The rest falls into groups: cache states, timeouts, error codes, platform flags, intent
 * keys and request codes, animation resources, category ids and tab codes.
 */
package com.galvedex.news;

import cn.priromex.R;

/**
 * 系统全局常量接口定义
 */
public interface GlobalConstant {
	/** APP config文件名 */
	public static final String APP_CONFIG_FILE = "dahe_preferences";

	/** APP config文件名 */
	public static final String APP_NEWS_CONFIG_FILE = "news_preferences";
	/** APP email缓存目录 */
	public static final String APP_EMAIL_CACHE_DIR = "files/local";
	/** APP在外部存储空间的使用路径 */
	public static final String APP_EXTERNAL_PATH = "Android/data/com.wdphotos/files";
	/** APP在外部存储空间的图片缓存路径 */
	public static final String APP_EXTERNAL_ICON_PATH = "Android/data/com.wdphotos/icons";
	/** APP在外部存储空间的设备类型+图标路径 */
	public static final String APP_EXTERNAL_DEVICES_TYPES_ICON_PATH = "Android/data/com.wdphotos/devicesTypeIcons";
	/** OpenCv 管理器安装包文件名 */
	public static final String APP_OPENCV_MANAGER = "OpenCV_2.4.8_Manager_2.16_armv7a-neon.apk";

	/** 设备数据库路径 */
	public static final String DEVICE_DATABASE_PATH = "database";

	/** 缓存路径 */
	public static final String CACHE_PATH = "Android/data/com.wdphotos/files";
	/** 完成状态 */
	public static final int CACHE_STATUS_CACHED = 2;
	/** 离线状态 */
	public static final int CACHE_STATUS_OFFLINE = 3;
	/** 未缓存 */
	public static final int CACHE_STATUS_UNCACHED = 0;
	/** 缓存文件不存在 */
	public static final int CACHE_STATUS_NO_FILE = 4;
	/** 缓存文件连接错误 文件损坏 */
	public static final int CACHE_STATUS_CONNECT_FAILURE = 5;
	/** 缓存中状态 */
	public static final int CACHE_STATUS_DOWNLOADING = 1;

	/** OpenCV下载地址 */
	public static final String OPENCV_URL = "http://package.1mobile.com/download/en_304/ne/org.opencv.engine_quickdownload_304.apk";

	/**
	 * Two page sizes: 15 items for ordinary lists and 1000 for the live list.
	 */
	public static final int GET_PAGE_SIZE = 15;

	public static final int LIVE_PAGE_SIZE = 1000;

	/** SO默认超时时间：WAN */
	public static final int TIME_OUT_SEC_SO_WAN_WIFI = 60;
	/**
	 * All three image socket timeouts are 30; for LAN this is above the general LAN socket timeout
	 * of 20.
	 */
	public static final int IMAGE_TIME_OUT_SEC_SO_WAN_WIFI = 30;

	/** SO默认超时时间：LAN */
	public static final int TIME_OUT_SEC_SO_LAN = 20;
	public static final int IMAGE_TIME_OUT_SEC_SO_LAN = 30;

	/** 连接默认超时时间：WAN */
	public static final int TIME_OUT_SEC_CONN_WAN_WIFI = 60;

	/** 连接默认超时时间：LAN */
	public static final int TIME_OUT_SEC_CONN_LAN = 30;

	/** SO默认超时时间：WAN */
	public static final int TIME_OUT_SEC_SO_WAN_PHONE_NET = 60;
	public static final int IMAGE_TIME_OUT_SEC_SO_WAN_PHONE_NET = 30;

	/** 连接默认超时时间：WAN */
	public static final int TIME_OUT_SEC_CONN_WAN_PHONE_NET = 60;

	

	/* ERROR CODE */
	/** 其他错误（连接断开等 */
	public static final int ERROR_CODE_666 = 666;
	/**
	 * The values 1, 400, 404 and 604 appear both here and in the ORION group, so a code alone does
	 * not say which group it came from, and one switch cannot use both matching constants as case
	 * labels.
	 */
	public static final int ERROR_CODE_662 = 662;
	public static final int ERROR_CODE_663 = 663;
	public static final int ERROR_CODE_664 = 664;
	public static final int ERROR_CODE_1 = 1;


	/** 存储设备不能做删除、编辑 */
	public static final int ERROR_CODE_601 = 601;
	public static final int ERROR_CODE_602 = 602;
	public static final int ERROR_CODE_603 = 603;
	public static final int ERROR_CODE_604 = 604;
	public static final int ERROR_CODE_605 = 605;
	/** 磁盘不见啦 */
	public static final int ERROR_CODE_660 = 660;
	/** 导定器 & 目的文件名非法 */
	public static final int ERROR_CODE_661 = 661;
	/** 底层出错，请查看日志 */
	public static final int ERROR_CODE_668 = 668;
	/** 读取信息失败 */
	public static final int ERROR_CODE_404 = 404;
	/** 网盘已满 */
	public static final int ERROR_CODE_400 = 400;
	public static final int ERROR_CODE_50 = 50;

	public static final int ERROR_CODE_600 = 600;
	public static final int ERROR_CODE_606 = 606;

	/* ORION ERROR CODE - start */

	public static final int ORION_ERROR_CODE_1 = 1;
	/**
	 * Numbers 200 to 503 here keep the same values as the matching standard HTTP status codes.
	 */
	public static final int ORION_ERROR_CODE_200 = 200;
	public static final int ORION_ERROR_CODE_201 = 201;
	public static final int ORION_ERROR_CODE_206 = 206;
	public static final int ORION_ERROR_CODE_301 = 301;
	public static final int ORION_ERROR_CODE_302 = 302;
	public static final int ORION_ERROR_CODE_400 = 400;
	public static final int ORION_ERROR_CODE_401 = 401;
	public static final int ORION_ERROR_CODE_403 = 403;
	public static final int ORION_ERROR_CODE_404 = 404;
	public static final int ORION_ERROR_CODE_405 = 405;
	public static final int ORION_ERROR_CODE_500 = 500;
	public static final int ORION_ERROR_CODE_501 = 501;
	public static final int ORION_ERROR_CODE_503 = 503;
	public static final int ORION_ERROR_CODE_604 = 604;

	public static final int ORION_ERROR_CODE_416 = 416;
	public static final int ORION_ERROR_CODE_900 = 900;
	public static final int ORION_ERROR_CODE_901 = 901;
	public static final int ORION_ERROR_CODE_902 = 902;
	/** 功能未实现*/
	public static final int ORION_ERROR_CODE_903 = 903;
	public static final int ORION_ERROR_CODE_904 = 904;
	public static final int ORION_ERROR_CODE_905 = 905;
	public static final int ORION_ERROR_CODE_906 = 906;
	public static final int ORION_ERROR_CODE_907 = 907;
	public static final int ORION_ERROR_CODE_908 = 908;





	/* ORION ERROR CODE - end */

	/** 3G网盘 */
	public static final String NAS_TYPE__3G = "3G";
	/** X3/HP网盘 */
	public static final String NAS_TYPE_HP = "HP";

	/** 第三方平台标识 */
	public static final String PLATFORM_FLAG_DOUBAN = "douban";
	/**
	 * Lower-case platform names, compared as plain strings.
	 */
	public static final String PLATFORM_FLAG_QQ = "qq";
	public static final String PLATFORM_FLAG_RENREN = "renren";
	public static final String PLATFORM_FLAG_SINA = "sina";

	/** 设备初始化状态： 已做初始化 */
	public static final int DEVICE_STATUS_INITIALIZED = 1;
	/** 设备初始化状态： 未做初始化 */
	public static final int DEVICE_STATUS_UNINITIALIZED = 0;

	/** 网络检测间隔与超时时间 */
	public static final int NETWORK_DETECTION_INTERVAL = 60000;
	/**
	 * Both are milliseconds: a check every 60,000 ms (60 s) that gives up after 10,000 ms (10 s).
	 */
	public static final int NETWORK_DETECTION_TIMEOUT = 10000;

	/** INTENT DATA KEY */
	public static final String INTENT_DATA_KEY_PHOTO_INDEX = "index";
	/**
	 * Intent extra keys; a sender and its receiver must use the same string.
	 */
	public static final String INTENT_DATA_KEY_TITLE = "title";
	public static final String INTENT_DATA_KEY_URL = "url";

	
	
	/**
	 * Extra key whose value is one of INTEN_LOGIN_FROM_WELCOME, _AR or _SHAKE (100, 101, 102),
	 * telling which screen asked for login.
	 */
	public static final String INTEN_LOGIN_KEY = "request_for_login";
	/** 欢迎界面登录 */
	public static final int INTEN_LOGIN_FROM_WELCOME = 100;

	/** AR拍摄界面登录 */
	public static final int INTEN_LOGIN_FROM_AR = 101;
	
	/** 摇一摇打开的时候 */
	public static final int INTEN_LOGIN_FROM_SHAKE = 102;

	/** SD卡空间不足提示间隔 */
	public static final int SDCARD_NO_SPACE_ALERT_INTERVAL = 30000;

	/** 判定是否大屏幕手机的分界值 */
	public static final double BIG_PHONE_INCH_LIMIT = 4.3;
	/** 判定是否大屏幕平板的分界值 */
	public static final double BIG_TABLET_INCH_LIMIT = 7.8;
	/** 最大手机屏幕尺寸 */
	public static final double MAX_PHONE_INCH_LIMIT = 4.8;

	/**
	 * One day in milliseconds: 24 * 60 * 60 * 1000 = 86,400,000; the product fits in int range
	 * before it is widened to long.
	 */
	public static final long RELEASE_EXPIRED_TIME = 24 * 60 * 60 * 1000;

	/** 不扫描图片路径 */
	public static final String NO_MEDIA = ".nomedia";

	/** SDCARD 路径 */
	public static final String SDCARD_PATH = "/sdcard/";
	
	/** OPEN API KEY */
	public final static String mapKey = "YOUR_MAP_KEY";

	/** 前一天的动画总帧 */
	public final static int ANIM_VIDEO_COUNT = 313;

	/** 前一天的动画帧*/
	public final static int ANIM_VIDEO_FPS = 10;

	// //////////////////////////////////////////////////////////////////
	// Activity间的切换动画使用的值 - start //
	// //////////////////////////////////////////////////////////////////
	public static final int ANIM_ACTIVITY_OUT = R.anim.slide_out_left;
	/**
	 * These hold R.anim resource ids: OUT and IN are meant for moving forward, and BACK_IN and
	 * BACK_OUT for the reverse direction.
	 */
	public static final int ANIM_ACTIVITY_IN = R.anim.slide_in_right;
	public static final int ANIM_ACTIVITY_BACK_IN = R.anim.slide_in_left;
	public static final int ANIM_ACTIVITY_BACK_OUT = R.anim.slide_out_right;
	// //////////////////////////////////////////////////////////////////
	// Activity间的切换动画使用的值 - end //
	// //////////////////////////////////////////////////////////////////

	/**
	 * AVD模拟器机型
	 * */
	public static final String AVD_MODEL = "sdk";
	
	/**
	 * 有关CategoryList--SuperClass信息
	 * */
	public static interface CategorySuperClass{
			/**
			 * Each superclass pairs a name string with a numeric id: news 100, activity 101,
			 * selfmedia 102.
			 */
			public static final String CATEGORY_SUPERCLASS_NEWS = "news";
			//新闻，活动，自媒体预约
			public static final int CATEGORY_SUPERCLASS_NEWS_ID = 100;
			public static final String CATEGORY_SUPERCLASS_ACTIVITY = "activity";
			public static final int CATEGORY_SUPERCLASS_ACTIVITY_ID = 101;
			public static final String CATEGORY_SUPERCLASS_MEDIA_ACCOUNT = "selfmedia";
			public static final int CATEGORY_SUPERCLASS_MEDIA_ACCOUNT_ID = 102;
	}
	
	/**
	 * The request codes here (1, 10, 11, 12, 29, 30, 31, 32, 33, 34) are all distinct, so one
	 * onActivityResult can tell the results apart.
	 */
	public static interface DaHeCofig{
			/**
			 * NewsAddLabelActivity-标签来自
			 * */
			public static final int NEWSADDLABEL_REQUEST =1;
			/**
			 * 从图库选择图集合
			 * */
			public static final int FROMGALLERYREQUEST = 10;
			/**
			 * 从相机拍照
			 * */
			public static final int FROMCAMERAREQUEST = 11;
			/**图片裁剪
			 * */
			public static final int CUTOUTREQUEST = 12;
			/**
			 * 获取天气  城市编码
			 * */
			public static final int GETWEATHERCITY = 29;
			/**
			 * 发表评论，发送文字
			 * */
			public static final int TEXTSETTINGFORRESULT = 30;
			/**
			 * 发表评论，发送录音
			 * */
			public static final int GETRECORDERFILE =31;
			/**
			 * 发表评论，发送视频
			 * */
			public static final int GETVIDIOFILE = 32;
			/**
			 * 用于在comment中启动MemberLogin
			 * */
			public static final int ForMemberLogin = 33;
			/**
			 * 用于启动loginActivity来收藏新闻
			 * */
			public static final int LOGINFORCOLLECT = 34;
			/**
			 * 启动页面停留时长
			 * */
			public static final long LOADINGTIME = 3000;
			/**
			 * A MIME wildcard matching any image type, as used when picking from the gallery.
			 */
			public static final String IMAGE_UNSPECIFIED = "image/*";
			/**
			 * 新闻类型常量定义
			 * */
			public static final String TAB_JINGXIAN = "a";//精选
			/**
			 * Each tab code is a different single letter, so a code maps back to exactly one tab.
			 */
			public static final String TAB_XINWEN = "b";//新闻
			public static final String TAB_WEIWEN = "c";//微闻
			public static final String TAB_PAIMA = "l";//拍码
			public static final String TAB_ZAOWANBAO = "d";//早晚报
			public static final String TAB_ZHIBO = "e";//直播
			public static final String TAB_DUTU = "i";//读图
			public static final String TAB_WEIBO = "k";//微博
			public static final String TAB_SHIPIN = "j";//视频
			public static final String TAB_BANBAN = "m";//辦辦
			public static final String TAB_YUDU = "g";//阅读
			public static final String TAB_BAOLIAO = "f";//报料
			public static final String TAB_SHENHOU = "h";//深喉咙	
	}
	
}
