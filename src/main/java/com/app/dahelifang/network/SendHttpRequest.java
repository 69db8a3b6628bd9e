/*
 * Wraps OkHttp in asynchronous calls whose results reach a CodeSnippet. The static
 * sendGet/sendPost overloads and the fluent builder (url, then setters, then sendGet or sendPost)
 * all end in the ten-argument send. That method builds the URL, headers and body on a new thread
 * through Util.observerByNewThread, then enqueues the call. The response reaches the CodeSnippet
 * as a ResponseBean, as the raw string, or as null on failure. Passing a Context switches the
 * client to the HttpsUtils certificate setup, which is created once and cached statically.
 * logPrint logs each request and also reports follow and unfollow actions. sendSyn and decodeObj
 * are separate synchronous helpers.
 */
package com.app.dahelifang.network;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.app.dahelifang.AppFacRoute;
import com.app.dahelifang.bean.request.MyRequestBean;
import com.app.dahelifang.bean.request.TopicRequestBean;
import com.app.dahelifang.util.AppConfig;
import com.app.dahelifang.util.CodeSnippet;
import com.app.dahelifang.util.LogUtil;
import com.app.dahelifang.util.Util;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Dns;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public class SendHttpRequest {
    private static final String POST = "POST";
    private static final String GET = "GET";
    private static Dns dns;
    /**
     * Shared by all requests: built on the first call that supplies a Context, then reused by
     * later ones.
     */
    private static HttpsUtils.SSLParams ssl;//https证书配置
    /**
     * Default connect and read timeout, in seconds.
     */
    private static final int TIMEOUT = 6;
    private Headers headers;
    private RequestBody body;
    private String url;

    /**
     * Fluent-builder state, passed by the instance sendGet and sendPost to the static send. Unless
     * changed, URL encoding is on, automatic parsing is on and the timeout is 6 seconds.
     */
    private boolean needEncoding = true;
    private int timeSec = TIMEOUT;
    private Map paramMap;
    private Context context;
    private boolean autoAnalysis = true;

    /**
     * The static shortcuts differ only in method, timeout and Context. Each one URL-encodes,
     * parses automatically and sends no custom headers. A POST without a RequestBody sends
     * paramMap as a JSON body.
     */
    public static void sendPost(final String url, final Map<String, String> paramMap, final CodeSnippet codeSnippet) {
        send(url, paramMap, codeSnippet, TIMEOUT, null, POST,null,null,true);
    }

    public static void sendGet(final String url, final Map<String, String> paramMap, final CodeSnippet codeSnippet) {
        send(url, paramMap, codeSnippet, TIMEOUT, null, GET,null,null,true);
    }

    /**
     * The BySSL variants pass a Context, which makes send load the asset certificate and install
     * the custom TLS settings on the client.
     */
    public static void sendPostBySSL(final String url, final Map<String, String> paramMap, final CodeSnippet codeSnippet, final Context context) {
        send(url, paramMap, codeSnippet, TIMEOUT, context, POST,null,null,true);
    }

    public static void sendGetBySSL(final String url, final Map<String, String> paramMap, final CodeSnippet codeSnippet, final Context context) {
        send(url, paramMap, codeSnippet, TIMEOUT, context, GET,null,null,true);
    }

    public static void sendGet(final String url, final Map<String, String> paramMap, final CodeSnippet codeSnippet, final long timeOut) {
        send(url, paramMap, codeSnippet, timeOut, null, GET,null,null,true);
    }

    public static void sendPost(final String url, final Map<String, String> paramMap, final CodeSnippet codeSnippet, final long timeOut) {
        send(url, paramMap, codeSnippet, timeOut, null, POST,null,null,true);
    }

    /**
     * The given body is sent instead of a JSON serialization of parameters.
     */
    public static void sendPost(final String url, final CodeSnippet codeSnippet,final RequestBody  requestBody) {
        send(url, null, codeSnippet, TIMEOUT, null, POST,requestBody,null,true);
    }
    public static void send(final String url, final Map<String, String> paramMap, final CodeSnippet codeSnippet, final long timeOut
            , final Context context,final String method,final RequestBody requestBody,final Headers headers,final boolean autoAnalysis) {
        // Defaults needEncoding to true.
        send(url,paramMap,codeSnippet, timeOut,context, method, requestBody,  headers, autoAnalysis, true);
    }

    /**
     * Emission happens in the OkHttp callback and is received by the Observer below. Each request
     * ends in either onNext or onError, so the CodeSnippet is normally invoked once, with a result
     * or with null.
     */
    public static void send(final String murl, final Map<String, String> paramMap, final CodeSnippet codeSnippet, final long timeOut
            , final Context context, final String method, final RequestBody requestBody, final Headers headers
            , final boolean autoAnalysis,final boolean needEncoding) {

        Util.observerByNewThread(new ObservableOnSubscribe() {
            @Override
            public void subscribe(ObservableEmitter emitter) {
                String url = murl;
                // A missing asset leaves cerLocal null. Parsing that null stream fails inside
                // HttpsUtils, which then falls back to platform trust alone, but a factory is
                // still built and cached.
                if (ssl == null && context != null) {
                    //读取本地证书 并生成Ssl对象
                    InputStream cerLocal = null;
                    try {
                        cerLocal = context.getAssets().open("cerName.cer");
                    } catch (IOException e) {
                        Util.printException(e);
                    }
                    ssl = HttpsUtils.getSslSocketFactory(new InputStream[]{cerLocal}, null, null);
                }
                //进行urlEncode编码
                HttpUrl.Builder httpUrl=null;
                // With encoding, the HttpUrl builder percent-encodes query parameters added below.
                // Without it, GET parameters are concatenated verbatim.
                if(needEncoding){
                    httpUrl = HttpUrl.parse(url).newBuilder();
                }else {//如果不需要url编码，直接在url拼装参数
                    if (method == GET) {//如果是get请求网址直接拼装参数
                        if (paramMap!=null&&paramMap.size() > 0) {
                            Iterator<String> iterator = paramMap.keySet().iterator();
                            url = url + "?";
                            int count = 0;
                            while (iterator.hasNext()) {
                                String key = iterator.next();
                                Object t = paramMap.get(key);
                                if (count != 0) {
                                    url = url + "&" + key + "=" + t;
                                } else {
                                    url = url + key + "=" + t;
                                }
                                count++;
                            }
                        }
                    }
                }


                //需要url编码的get请求把参数加入网址
                if (paramMap != null && method.equals(GET)&&needEncoding) {
                    // addQueryParameter encodes each key and value, so characters such as spaces
                    // or "&" in a value do not break the query string.
                    Set<Map.Entry<String, String>> entries = paramMap.entrySet();//转成set集合
                    Iterator<Map.Entry<String, String>> iterator = entries.iterator();
                    //遍历set集合把参数拼到url中
                    while (iterator.hasNext()) {
                        Map.Entry<String, String> next = iterator.next();
                        httpUrl.addQueryParameter(next.getKey(),next.getValue());
                    }
                }

                // A new client is built for every request, with the same timeout applied to both
                // connect and read.
                OkHttpClient.Builder mHttpClient = new OkHttpClient.Builder()
                        .connectTimeout(timeOut, TimeUnit.SECONDS)
                        .readTimeout(timeOut, TimeUnit.SECONDS);
                //context不为空时使用https证书配置
                if (context != null) {
                    // ssl is non-null here, because either this request or an earlier one built it
                    // when a Context was present.
                    mHttpClient.sslSocketFactory(ssl.sSLSocketFactory, ssl.trustManager).hostnameVerifier(ssl.hostnameVerifier);
                }
                OkHttpClient httpClient = mHttpClient.build();
                Request.Builder builder = new Request.Builder();
                //先统一加入headers
                builder.header("groupId", AppConfig.GROUP_ID).header("terminal", "Android");
                if (needEncoding) {//拼入网络请求url
                    builder.url(httpUrl.build());
                } else {
                    builder.url(url);
                }
                //如果用户有登陆用户信息及userId
                if (AppConfig.userInfo!=null&&AppConfig.userInfo.isLogin()) {
                    // A logged-in user sends their own id, and anyone else sends the guest id, so
                    // the header is always present.
                    builder.header("userId", AppConfig.userInfo.getUserid() );
                } else {
                    builder.header("userId", AppConfig.getGuestId());
                }
                //如果需要写入新的headers
                if (headers != null) {
                    // headers() replaces the whole header set built so far, so custom headers must
                    // themselves carry groupId, terminal and userId if the server needs them.
                    builder.headers(headers);//写入自定义headers
                }

                // GET requests get no body. For a POST with no given body, paramMap is sent as
                // JSON: {a=1} becomes {"a":"1"}, and a null map becomes the literal text null.
                if (method.equals(POST)) {
                    //没有请求体时需要将参数转成JOSON
                    if (requestBody != null) {
                        builder.method(method, requestBody);
                    } else {
                        RequestBody body = RequestBody.create(MediaType.parse("application/json"), Util.getGson().toJson(paramMap));
                        builder.method(method, body);
                    }
                }

                Request build = builder.build();
                // url is reassigned above, so a final copy is needed for the anonymous callback's
                // log line.
                final String finalUrl = url;
                // Besides logging, this may report a follow or unfollow action before the call is
                // even sent.
                logPrint(build);
                httpClient.newCall(build).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        emitter.onError(e);
                    }
                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The body is read fully once here, which also consumes the response.
                        String string = response.body().string();
                        // An empty body is an error, so the CodeSnippet receives null.
                        if (!TextUtils.isEmpty(string)) {

                            // A JSON body always passes on. A non-JSON body passes on only when
                            // autoAnalysis is off, so plain-text endpoints need
                            // autoAnalysis(false).
                            if (Util.checkJson(string)) {
                                LogUtil.i("SendHttpRequest", "请求url  " + finalUrl + "\r\n返回" + string);
                                emitter.onNext(string);
                                emitter.onComplete();
                            } else {
                                if(autoAnalysis){
                                    emitter.onError(new Exception("http Response body not json !"));
                                }else {
                                    emitter.onNext(string);
                                    emitter.onComplete();
                                }
                            }
                        } else {
                            emitter.onError(new Exception("http Response body empty !"));
                        }
                    }
                });
            }
        }, new Observer() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object value) {
                // With autoAnalysis, fastjson reads state, message, data and success, and a
                // missing state becomes "5001". For example, {"state":"200","data":{"x":1}} yields
                // a ResponseBean with state "200", a null message and data as the string {"x":1}.
                // Any parse failure sends null to the CodeSnippet.
                try {
                    String json = (String) value;
                    if(autoAnalysis){
                        ResponseBean r = null;
                        try {
                            //解析请求json

                            JSONObject root = JSONObject.parseObject(json);
                            String state = root.getString("state");
                            state = state == null ? "5001" : state;
                            String message = root.getString("message");
                            String data = root.getString("data");
                            Boolean success = root.getBoolean("success");
                            r = new ResponseBean(state, message, data);
                            // success is set only when the JSON has it, otherwise ResponseBean
                            // keeps its own default.
                            if (success!=null) {
                                r.setSuccess(success);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            r = null;
                        }
                        if (r != null) {
                            codeSnippet.code(r);
                        } else {
                            codeSnippet.code(null);
                        }
                    }
                    else {
                        codeSnippet.code(json);
                    }

                } catch (Exception e) {
                    // An exception thrown by the CodeSnippet itself is only logged here, so it
                    // does not reach onError or cause a second, null call.
                    Util.printException(e);
                }
            }

            @Override
            public void onError(Throwable e) {
                Util.printException(e);
                // Network errors, empty bodies, and non-JSON bodies under autoAnalysis, reach the
                // CodeSnippet as null.
                codeSnippet.code(null);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Blocks the calling thread and POSTs the string as UTF-8 plain text. It returns the Response,
     * which the caller must close, or null on an IO failure. Only the connect timeout is set.
     */
    public static Response sendSyn(final String url, String string, final long timeOut) {
        OkHttpClient mHttpClient = new OkHttpClient.Builder()
                .connectTimeout(timeOut, TimeUnit.SECONDS)
                .build();
        MediaType mediaType = MediaType.parse("text/plain;charset=UTF-8");
        Request okhttp3Request = new Request.Builder()
                .url(url)
                .post(RequestBody.create(mediaType, string))
                .build();
        try {
            return mHttpClient.newCall(okhttp3Request).execute();
        } catch (IOException e) {
            Util.printException(e);
        }
        return null;
    }


    /**
     * @param object 请求返回的json对象
     * @return 返回解析完成的对象
     */
    public static ResponseBean decodeObj(Object object) {
        // Uses Gson rather than the fastjson parsing in send. It returns null for null input,
        // non-JSON text or a Gson failure.
        ResponseBean responseBean = null;
        if (object != null) {
            String json = (String) object;
            LogUtil.v("test","lastJson"+json);
            //处理json
            if (Util.checkJson(json)) {
                try {
                    responseBean = Util.getGson().fromJson(json, ResponseBean.class);
                } catch (Exception e) {
                    Util.printException(e);
                    LogUtil.v("test","json"+json);
                }
            }
        }
        return responseBean;
    }

    /**
     * Entry point of the fluent builder. The setters below return the same instance, and sendGet
     * or sendPost ends the chain.
     */
    public static SendHttpRequest url(String url) {
        SendHttpRequest sendHttpRequest = new SendHttpRequest();
        sendHttpRequest.url = url;
        return sendHttpRequest;
    }

    public SendHttpRequest heads(Headers headers) {
        this.headers = headers;
        return this;
    }
    public SendHttpRequest requestBody(RequestBody body) {
        this.body = body;
        return this;
    }
    public SendHttpRequest paramMap(Map<String, Object> paramMap) {
        this.paramMap = paramMap;
        return this;
    }
    public SendHttpRequest paramMap(Map<String, String> paramMap,int needEncoding) {
        this.paramMap = paramMap;
        return this;
    }

    public void sendPost(CodeSnippet codeSnippet) {
        send(url, paramMap, codeSnippet, timeSec, context, POST,body,headers,autoAnalysis,needEncoding);
    }

    /**
     * A set request body is passed along here too, but send attaches a body only to POST, so a GET
     * ignores it.
     */
    public void sendGet(CodeSnippet codeSnippet) {
        send(url, paramMap, codeSnippet, timeSec, context, GET,body,headers,autoAnalysis,needEncoding);
    }

    public SendHttpRequest timeOut(int timeOut) {
        this.timeSec = timeOut;
        return this;
    }
    public SendHttpRequest context(Context context) {
        this.context = context;
        return this;
    }

    /**
     * @param needEncoding 默认url编码
     * @return
     */
    public SendHttpRequest urlEncoding(boolean needEncoding) {
        this.needEncoding = needEncoding;
        return this;
    }

    /**
     * @param autoAnalysis 是否自动解析返回信息 默认自动
     * @return
     */
    public SendHttpRequest autoAnalysis(boolean autoAnalysis) {
        this.autoAnalysis = autoAnalysis;
        return this;
    }

    /**
     * Logs the URL, method, first value of each header and the body. For the four follow
     * endpoints, it also parses the body into a request bean and reports the action. For example,
     * a POST to POST_USER_FOLLOW reports objectType "user", actionType "follow", produceline
     * "CL013" and the id from getAttentioneduids.
     */
    public static void logPrint(Request request) {
        StringBuilder builderlog = new StringBuilder();
        builderlog.append("请求信息 url:" + request.url() + "\r\n");
        builderlog.append("method:" + request.method() + "\r\n");

        String bodyToString = stringifyRequestBody(request);

        if (request.headers() != null) {
            Headers headers = request.headers();
            Map<String, List<String>> stringListMap = headers.toMultimap();
            Set<String> keys = stringListMap.keySet();
            builderlog.append("headers:");
            for (String key : keys) {
                List<String> strings = stringListMap.get(key);
                // Only the first value of a header with several values is logged.
                builderlog.append(key + "---" + strings.get(0) + ";");
            }
            builderlog.append("\r\n");
        }
        builderlog.append("body:" + bodyToString);

        LogUtil.i("SendHttpRequest", builderlog.toString());
        String answerId = null;
        String actionType = null;
        String objectType = null;
        String produceline = null;
        int noteDuration = 0;
        // Matching is on the exact URL string, so any query parameters added to these URLs prevent
        // a match.
        if (request.url().toString().equals(AppConfig.POST_FOLLOW_TOPIC)) {
            TopicRequestBean topicRequestBean = Util.getGson().fromJson(bodyToString, TopicRequestBean.class);
            answerId = topicRequestBean.getActionContentId();
            produceline = "CL006";
            actionType = "follow";
            objectType = "topic";
        } else if (request.url().toString().equals(AppConfig.POST_FOLLOW_TOPIC_CANCEL)) {
            TopicRequestBean topicRequestBean = Util.getGson().fromJson(bodyToString, TopicRequestBean.class);
            answerId = topicRequestBean.getActionContentId();
            actionType = "unfollw";
            produceline = "CL006";
            objectType = "topic";
        } else if (request.url().toString().equals(AppConfig.POST_USER_FOLLOW)) {
            MyRequestBean topicRequestBean = Util.getGson().fromJson(bodyToString, MyRequestBean.class);
           answerId = topicRequestBean.getAttentioneduids();
            produceline = "CL013";
            actionType = "follow";
            objectType = "user";
        } else if (request.url().toString().equals(AppConfig.POST_USER_FOLLOW_CANCEL)) {
            MyRequestBean topicRequestBean = Util.getGson().fromJson(bodyToString, MyRequestBean.class);
            answerId = topicRequestBean.getAttentioneduid();
            produceline = "CL013";
            objectType = "user";
            actionType = "unfollw";
        }
        // objectType stays null for every other URL, so only the four follow endpoints report.
        // noteDuration is always 0 and the fourth argument is empty.
        if (objectType != null) {
            AppFacRoute.addAnswerCollect(objectType,answerId, actionType, "",noteDuration, produceline);
        }

    }
    /**
     * Rebuilds the request, writes its body into an okio Buffer and decodes it as UTF-8. It
     * returns "null" when there is no body, as for a GET, and "did not work" if writing fails.
     */
    public static String stringifyRequestBody(Request request) {
        try {
            Request copy = request.newBuilder().build();
            if (copy == null) {
                return "null";
            }
            RequestBody body = copy.body();
            if (body == null) {
                return "null";
            }
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            return buffer.readUtf8();
        } catch (final IOException e) {
            return "did not work";
        }
    }
}
