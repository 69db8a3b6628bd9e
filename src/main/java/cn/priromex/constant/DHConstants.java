/*
 * Holds the server base addresses, the endpoint for the TXXl request, and a signature made by
 * MD5-hashing a fixed key.
 */
package cn.priromex.constant;

import cn.priromex.tool.MD5;

public class DHConstants {
    public static final String SERVER_HOST = "http://203.0.113.10";
    public static final String SERVER = SERVER_HOST + "/dahe";

    public static final String URL_TXXL = SERVER + "/apptxxl/getxl";
    private static String key = "YOUR_REST_KEY";
    public static final String SIGN = MD5.md5(key);

}
