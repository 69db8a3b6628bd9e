// Stand-in for ShareSDK (not the real library): the activity WeChat's callbacks arrive at; a plain Activity here.
package cn.sharesdk.wechat.utils;

import android.app.Activity;

public class WechatHandlerActivity extends Activity {
}
