package com.fenralia.app.share.socialize.bean;

/** The places an article can be shared to. */
public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, SINA, QQ, QZONE, RENREN
}
