/*
 * Adds shared client parameters and a signature to outgoing OkHttp requests. intercept routes each
 * request by its method. GET, PUT and DELETE go to addGetBaseParams, which writes the parameters
 * into the query string. POST goes to addPostBaseParams, which rebuilds a form body, or the query
 * string for any other body. Both paths sort every parameter by name, join them as name=value
 * text, append the app secret and store the md5 of that text as sign. The companion token is
 * shared by all instances and is sent only while it is non-empty.
 */
package com.ralnenor.lib_network.interceptor

import android.os.Build
import android.text.TextUtils
import com.blankj.utilcode.util.DeviceUtils
import com.ralnenor.lib_network.getCurrentAppId
import com.ralnenor.lib_network.getCurrentAppSecret
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

class CommonParamInterceptor : Interceptor {

    companion object{
        /**
         * Shared by every instance; set it before a request is sent for that request to carry it
         * and include it in the signed text.
         */
        var token: String = ""
    }

    //请求方法  GET POST  PUT DELETE
    val REQUEST_METHOD_GET = "GET"
    val REQUEST_METHOD_POST = "POST"
    val REQUEST_METHOD_PUT = "PUT"
    val REQUEST_METHOD_DELETE = "DELETE"

    //配置公共参数
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        // Requests whose full URL contains either of these two host strings are sent unchanged,
        // with no common parameters and no sign.
        if (request.url.toString().contains("apis.map.qq.com")||request.url.toString().contains("api.newsportal.example")){
            return chain.proceed(request)
        }
        //添加公共参数
        if (request.method == REQUEST_METHOD_GET || request.method == REQUEST_METHOD_PUT || request.method == REQUEST_METHOD_DELETE) {
            // PUT and DELETE take the same query-string path as GET, so any body they carry is
            // left untouched.
            request = addGetBaseParams(request)
        } else if (request.method == REQUEST_METHOD_POST) {
            request = addPostBaseParams(request)
        }
        // Any other method, such as HEAD or PATCH, arrives here unchanged.
        return chain.proceed(request)
    }

    //配置Get请求公参
    private fun addGetBaseParams(request: Request): Request {
        // Hosts containing this substring are returned without parameters or sign.
        if (request.url.host.contains("baidu")){
            return request
        }
        // A URL that already carries app_id is returned as is, so a request that passes through
        // here twice does not get the parameters and sign appended a second time.
        if (!TextUtils.isEmpty(request.url.queryParameter("app_id"))){
            return request
        }
        // timestamp is in whole seconds; for example, 12345678 ms gives 12345.
        var httpUrl = request.url.newBuilder()
            .addQueryParameter("app_id", getCurrentAppId())
            .addQueryParameter("appCurrentVersion",  "7.6.1")
            .addQueryParameter("platformPublic", "Android")
            .addQueryParameter("phoneModel", Build.BRAND + " " + DeviceUtils.getModel())
            .addQueryParameter("systemOS", DeviceUtils.getSDKVersionName())
            .addQueryParameter("timestamp", (System.currentTimeMillis() / 1000).toString())
            .addQueryParameter("channelPackage", "pro")
            .build()

        if (!TextUtils.isEmpty(token)) {
            httpUrl = httpUrl.newBuilder().addQueryParameter("token", token).build()
        }
//得到所有的query名
        val sets = httpUrl.queryParameterNames
//创建一个比较器
        val comp = Comparator { lhs: String, rhs: String -> lhs.compareTo(rhs) }
        // queryParameterNames is a set and queryParameter returns the first value, so a repeated
        // name is signed once with its first value, and a bare name with no '=' yields null and is
        // left out.
        val params = HashMap<String, String>()
        for (name in sets) {
            val value = httpUrl.queryParameter(name)
            if (value != null) {
                params[name] = value
            }
        }
//创建结果集,比较器ToSortedMap,传入HashMap的entrySet
        val newComputersByName = params.toSortedMap(comp)

        //对所有的参数进行遍历,遍历出来的顺序是a-z的递增
        val stringBuilder = StringBuilder()

        // Pairs are joined with no separator; for example, {b=2, a=1} gives a=1b=2, and the secret
        // is then appended before hashing.
        newComputersByName.forEach { entry ->
            stringBuilder.append(entry.key+"=")
            stringBuilder.append(entry.value)
        }

        stringBuilder.append(getCurrentAppSecret())

        // sign is added only after the text is hashed, so it is never part of its own input.
        httpUrl = httpUrl.newBuilder().addQueryParameter("sign",md5(stringBuilder.toString())).build()
        return request.newBuilder().url(httpUrl).build()
    }

    //配置Post请求公参
    fun addPostBaseParams(request: Request): Request {
        val body = request.body
        var newBody: RequestBody
        // A form body is rebuilt field by field so that the common fields and sign can follow the
        // originals; post() keeps the method as POST.
        if (body is FormBody) {
            val formBodyBuilder = FormBody.Builder()
            val formBody = body
            val newComputersByName =HashMap<String,String>()
            //得到所有的属性
            for (i in 0 until formBody.size) {
                //然后将得到的属性通过add方法添加进FormBody中
                if (formBody.value(i) != null) {
                    formBodyBuilder.add(formBody.name(i), formBody.value(i))
                    // The original fields go into the map as well, so they are signed together
                    // with the common ones.
                    newComputersByName.put(formBody.name(i),formBody.value(i))
                }
            }

            // The common fields are written after the originals, so if the form already holds one
            // of these names, the signed text uses the common value.
            newComputersByName["app_id"] = getCurrentAppId()
            newComputersByName["timestamp"] = (System.currentTimeMillis() / 1000).toString()
            newComputersByName["appCurrentVersion"] =  "7.6.1"
            newComputersByName["platformPublic"] = "Android"
            newComputersByName["phoneModel"] = Build.BRAND + " " + DeviceUtils.getModel()
            newComputersByName["systemOS"] = DeviceUtils.getSDKVersionName()
            newComputersByName["channelPackage"] = "pro"
            if (!TextUtils.isEmpty(token)) {
                newComputersByName["token"] = token
            }

            //创建一个比较器
            val comp = Comparator { lhs: String, rhs: String -> lhs.compareTo(rhs) }
            //创建结果集,比较器ToSortedMap,传入HashMap的entrySet
            val sortedParams =newComputersByName.toSortedMap(comp)

            //对所有的参数进行遍历,遍历出来的顺序是a-z的递增
            val stringBuilder = StringBuilder()

            sortedParams.forEach { entry ->
                stringBuilder.append(entry.key+"=")
                stringBuilder.append(entry.value)
            }
            stringBuilder.append(getCurrentAppSecret())
            // timestamp is read back from the map rather than recomputed, so the value sent equals
            // the value signed even if the clock has moved on.
            formBodyBuilder.add("app_id", getCurrentAppId())
                .add("timestamp", newComputersByName["timestamp"]!!)
                .add("appCurrentVersion", "7.6.1")
                .add("platformPublic", "Android")
                .add("phoneModel", Build.BRAND + " " + DeviceUtils.getModel() )
                .add("systemOS", DeviceUtils.getSDKVersionName() )
                .add("sign", md5(stringBuilder.toString()))
                .add("channelPackage", "pro" )
            // token is added only when non-empty, which matches whether it went into the map and
            // so into the signed text.
            if (!TextUtils.isEmpty(token)) {
                formBodyBuilder.add("token", token)
            }
            newBody = formBodyBuilder.build()
            return request.newBuilder().post(newBody).build()
        } else {
            //其他请求方式 重新构建一个带参数的请求
            var httpUrl = request.newBuilder().removeHeader("from")
                .build().url.newBuilder()
                .addQueryParameter("app_id", getCurrentAppId())
                .addQueryParameter("appCurrentVersion", "7.6.1")
                .addQueryParameter("platformPublic", "Android")
                .addQueryParameter("phoneModel", Build.BRAND + " " + DeviceUtils.getModel())
                .addQueryParameter("systemOS", DeviceUtils.getSDKVersionName())
                .addQueryParameter("timestamp", (System.currentTimeMillis() / 1000).toString())
                .build()

            // For a non-form body the content stays as it is, and the common parameters and sign
            // go into the query string instead.
            if (!TextUtils.isEmpty(token)) {
                httpUrl = httpUrl.newBuilder().addQueryParameter("token", token).build()
            }

//得到所有的query名
            val sets = httpUrl.queryParameterNames
//创建一个比较器
            val comp = Comparator { lhs: String, rhs: String -> lhs.compareTo(rhs) }
            val params = HashMap<String, String>()
            for (name in sets) {
                val value = httpUrl.queryParameter(name)
                if (value != null) {
                    params[name] = value
                }
            }
//创建结果集,比较器ToSortedMap,传入HashMap的entrySet
            val newComputersByName = params.toSortedMap(comp)

            //对所有的参数进行遍历,遍历出来的顺序是a-z的递增
            val stringBuilder = StringBuilder()

            newComputersByName.forEach { entry ->
                stringBuilder.append(entry.key+"=")
                stringBuilder.append(entry.value)
            }

            stringBuilder.append(getCurrentAppSecret())

            httpUrl = httpUrl.newBuilder().addQueryParameter("sign",md5(stringBuilder.toString())).build()


            // url() replaces only the URL, so the method and body of the original POST are kept.
            return request.newBuilder().url(httpUrl).build()
        }
    }

    /**
     * Hashes the UTF-8 bytes of text and returns 32 lowercase hex digits, or an empty string if no
     * MD5 provider is available.
     */
    fun md5(text: String): String {
        var secretBytes: ByteArray? = null
        try {
            // 生成一个MD5加密计算摘要
            val md = MessageDigest.getInstance("MD5")
            // 对字符串进行加密
            md.update(text.toByteArray())
            // 获得加密后的数据
            secretBytes = md.digest()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            return ""
        }

        // 将加密后的数据转换为16进制数字
        var md5code = StringBuffer()
        // 如果生成数字未满32位，需要前面补0
        for (element in secretBytes!!) {
            // Masking with 0xFF maps the signed byte into 0..255, so byte -1 gives ff; a value
            // below 16, such as 10, gives a and is padded to 0a, so every byte takes exactly two
            // digits.
            var md5String = Integer.toHexString(0xFF and element.toInt())
            if (md5String.length < 2) {
                md5String = "0$md5String"
            }
            md5code.append(md5String)
        }
        return  md5code.toString()
    }
}
