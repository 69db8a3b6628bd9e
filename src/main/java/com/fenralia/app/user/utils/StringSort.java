/*
 * Static helpers that put request parameters into a fixed order and flatten them, plus hex and MD5
 * helpers. Most map methods copy the key set to an array, sort it by String natural order, then
 * walk the sorted keys. They either append keys and/or values to a string or insert them into a
 * LinkedHashMap so the order survives iteration. The string builders use no separators except
 * getMapSortKeyAndValue, so their output suits signing or comparison rather than parsing back. The
 * only shared state is the constant hex digit table.
 */
package com.fenralia.app.user.utils;

import java.security.MessageDigest;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用于参数的排序
 */
public class StringSort {
    /**
     * Lookup of the sixteen lowercase hex characters by nibble value, used by byteToHexString.
     */
    private static String hexDigits[] = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "a", "b", "c", "d", "e", "f"};

    /**
     * 根据ASCII码排序
     *
     * @param param
     */
    public static String[] getStringDesc(String param[]) {
        // Sorts the caller's array in place by String natural order (UTF-16 code units, so
        // uppercase comes before lowercase) and returns that same array, not a copy.
        Arrays.sort(param);
        return param;
    }


    /**
     * 根据map的key值排列
     *
     * @param map
     * @return
     */
    public static String getMapSortKey(Map<String, String> map) {

        Object[] key_arr = map.keySet().toArray();//所有参数key
        Arrays.sort(key_arr);//对key排序

        String result = "";
        // Keys are joined with no separator, so {b=2, a=1} gives "ab"; an empty map gives "".
        for (int i = 0; i < key_arr.length; i++) {
            result += key_arr[i];
        }
        return result;
    }

    /**
     * 根据key排序后拼接value
     *
     * @param map
     * @return
     */
    public static String getMapSortValue(Map<String, String> map) {

        Object[] key_arr = map.keySet().toArray();//所有参数key
        Arrays.sort(key_arr);//对key排序
        String result = "";
        for (int i = 0; i < key_arr.length; i++) {
            // Values only, in key order: {b=2, a=1} gives "12"; a null value is appended as the
            // text "null".
            result += map.get(key_arr[i]);
        }
        return result;
    }

    /**
     * 根据map的key,value排列
     *
     * @param map
     * @return
     */
    public static String getMapSortKeyValue(Map<String, String> map) {

        Object[] key_arr = map.keySet().toArray();//所有参数key
        Arrays.sort(key_arr);//对key排序
        String result = "";
        for (int i = 0; i < key_arr.length; i++) {
            // {b=2, a=1} gives "a1b2"; keys and values run together, so different maps can yield
            // the same string.
            result += key_arr[i] + "" + map.get(key_arr[i]);
        }
        return result;
    }

    public static String getMapSortKeyAndValue(Map<String, ?> map) {
        Object[] key_arr = map.keySet().toArray();//所有参数key
        Arrays.sort(key_arr);//对key排序
        String result = "";
        for (int i = 0; i < key_arr.length; i++) {
            // The last pair skips the trailing '&': {b=2, a=1} gives "a=1&b=2". Values are not
            // URL-encoded.
            if (i == key_arr.length - 1) {
                result += key_arr[i] + "=" + map.get(key_arr[i]);
            } else {
                result += key_arr[i] + "=" + map.get(key_arr[i]) + "&";
            }
        }
        return result;
    }

    public static LinkedHashMap<String, String> sortMap(Map<String, String> params) {
        Object[] obj = params.keySet().toArray();

        Arrays.sort(obj);

        // LinkedHashMap keeps insertion order, so iterating the result visits keys in sorted
        // order; a plain HashMap would lose it.
        LinkedHashMap<String, String> mapResult = new LinkedHashMap<>();

        for (int i = 0; i < obj.length; i++)
            mapResult.put((String) obj[i], params.get(obj[i]));
        return mapResult;
    }

    /**
     * 按key排序后拼接key和value
     *
     * @param map
     * @return
     */
    public static String getHashMapSort(HashMap<String, String> map) {
        // Same output as getMapSortKeyValue. An argument whose static type is HashMap selects this
        // overload; one typed as Map selects the one below, which returns a map instead of a
        // string.
        Object[] keysArray = map.keySet().toArray();//所有参数key
        Arrays.sort(keysArray);//对key排序
        String value = "";
        for (Object key : keysArray) {
            value += key + map.get(key);
        }
        return value;
    }

    public static HashMap<String, String> getHashMapSort(Map<String, String> map) {
        Object[] keysArray = map.keySet().toArray();//所有参数key
        Arrays.sort(keysArray);//对key排序
        // Declared as HashMap but built as LinkedHashMap, so callers iterating it still get sorted
        // key order.
        HashMap<String, String> mapResult = new LinkedHashMap<>();

        for (int i = 0; i < keysArray.length; i++) {
            String key = (String) keysArray[i];
            mapResult.put(key, map.get(key));
        }
        return mapResult;
    }

    public static String getListSort(String[] param) {
        //参数重新生成
        List<String> keys = new ArrayList<String>();//所有参数key

        // Copies into a list so that, unlike getParam, the caller's array is not reordered.
        for (String key : param) {
            keys.add(key);
        }

        // A Collator for Locale.CHINA orders by locale rules rather than code units, so the result
        // can differ from getParam for the same input.
        Collections.sort(keys, Collator.getInstance(Locale.CHINA));

        String paramLast = "";

        for (String key : keys) {//拼接value
            paramLast += key;
        }
        return paramLast;
    }

    public static String getParam(String[] param) {
        // getStringDesc sorts in place, so the caller's original array is reordered too.
        param = StringSort.getStringDesc(param);//key的数组正序排列
        String paramLast = "";
        for (int i = 0; i < param.length; i++) {//拼接value
            paramLast += param[i];
        }
        return paramLast;
    }

    private static String byteToHexString(byte b) {
        // Bytes are signed; adding 256 maps -128..-1 to 128..255. Example: b = -1 gives n = 255,
        // d1 = 15, d2 = 15, result "ff".
        int n = b;
        if (n < 0)
            n += 256;
        int d1 = n / 16;
        int d2 = n % 16;
        return hexDigits[d1] + hexDigits[d2];
    }

    public static String asHex(byte[] p_md5Data) {
        String str = new String();
        for (int i = 0; i < p_md5Data.length; i++) {
            // Masking with 0xF after the shift drops the sign bits from int promotion. Example:
            // byte 0xA5 (-91) yields "a" then "5"; each byte always yields two characters.
            str += Integer.toHexString((p_md5Data[i] >>> 4) & 0xF);  //正整数的右移和逻辑右移是一样的
            str += Integer.toHexString((p_md5Data[i] & 0xF));
        }
        return str;
    }

    public static String getJsonParm(HashMap<String, String> mapRequest) {
        JSONObject data = new JSONObject();
        try {
            // Copies every entry into a JSONObject; if a put throws, the entries added so far are
            // still returned.
            Set<String> keys = mapRequest.keySet();
            for (String key : keys) {
                data.put(key, mapRequest.get(key));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data.toString();
    }

    public final static String byte2hexString(byte[] bytes) {
        StringBuffer sb = new StringBuffer(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            // Values below 0x10 print as one hex digit, so a leading "0" keeps two characters per
            // byte: 0x0a becomes "0a".
            if ((bytes[i] & 0xff) < 0x10) {
                sb.append("0");
            }
            sb.append(Long.toString(bytes[i] & 0xff, 16));
        }
        return sb.toString();
    }

    public static String MD5Convert(String text) {
        if (text != null) {
            try {
                MessageDigest md = MessageDigest.getInstance("MD5");
                // getBytes() uses the platform default charset, so the digest of non-ASCII text
                // depends on the device setting.
                byte[] btInput = text.getBytes();
                // get the crypted bytes
                byte[] output = md.digest(btInput);
                // An MD5 digest is 16 bytes, so the result is 32 lowercase hex characters.
                return asHex(output);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reached only when getInstance or digest threw; callers get null here as well as for
            // null input.
            return null;
        } else {
            return null;
        }
    }

}
