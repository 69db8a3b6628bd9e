/*
 * Process-wide statics: random32 is fixed once at class load as a UUID with its four hyphens
 * removed, which leaves 32 hex characters, and the other fields are plain mutable slots.
 */
package com.ralnenor.lib_base.constant;

import java.util.List;
import java.util.UUID;

/**
 * 全局的运行期数据：本次启动的会话 id、最近一次的定位、网页取到的分享内容
 */
public final class Constant {
    private Constant() {
    }

    /** 本次启动的会话 id(32 位) */
    public static final String random32 = UUID.randomUUID().toString().replace("-", "");

    /** 最近一次定位的纬度、经度；未定位时为 null */
    public static List<Double> MOB_LOCATION;

    /** 网页中取到的分享文字与图片 */
    public static String ShareHtmlContent;
    public static String ShareHtmlImg;
}
