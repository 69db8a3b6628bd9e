/*
 * Collects request parameters and signs them with a secret key. Each put(String, String) goes to
 * the parent RequestParams and into a local map; only that overload is mirrored. putSecret sorts
 * the map, hashes time in seconds, parameters and key through StringSort.MD5Convert, and returns
 * the hash and time joined by ";".
 */
package com.fenralia.app.util;

import com.loopj.android.http.RequestParams;
import com.fenralia.app.assembly.util.StringSort;

import java.util.HashMap;

public class RequestParamsSecretOfBarrage extends RequestParams {

    HashMap<String, String> maps = new HashMap<>();

    @Override
    public void put(String key, String value) {
        super.put(key, value);
        maps.put(key, value);
    }

    /**
     * 发送弹幕  拼接 密钥
     * @param secretKey 密钥
     *
     * 时间戳（秒）、排序后的参数和密钥拼接成一个字符串，然后进行MD5；
     * 结果格式为 "HashCode;timestamp"
     * @return 签名串
     */
    public String putSecret(String secretKey) {
        long time = System.currentTimeMillis() / 1000;//转换为秒;
        //按照参数字段首字母升序排序
        String parameters = StringSort.getHashMapSort(maps);
        /**首先用时间戳拼上参数和密钥串,最后再MD5一次以后得到加密后的字段串*/
        String hashResult = StringSort.MD5Convert(time + parameters + secretKey);
        /**最后在拼接的串的最后面拼上一个时间戳,时间戳包含10个长度的数字字符,如以下示例:
         * 1553962045、1553962748
         * 注意中间的；号,以及最后面的时间戳*/
        String sign = hashResult + ";" + time;
        return sign;
    }
}
