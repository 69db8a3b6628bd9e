/* Stand-in for Umeng Share (not the real library): no share app is on this machine, so a share reports an error to its listener, as the SDK does when the platform app is missing. */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA { WEIXIN, WEIXIN_CIRCLE, SINA, QQ, QZONE }
