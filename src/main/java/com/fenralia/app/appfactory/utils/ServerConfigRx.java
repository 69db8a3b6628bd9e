/*
 * Fetches the server configuration, checks its tenant id, and sends one request per qualifying
 * first-level navigation entry to fetch its second-level navigation. Each answer is written back
 * into the configuration JSON as "children" and "three_navigate", and the global config is then
 * initialised from that JSON. loadServerConfig runs the whole chain from the network, while
 * loadAllSecondNav runs only the second-level step on a config object the caller already holds.
 * Both record their subscriptions in disposableList and check the shared isDisposed flag at
 * several steps, so one dispose call stops callbacks from every chain this instance started.
 * Results and failures reach the caller through ConfigSecondNavCallBack.
 */
package com.fenralia.app.appfactory.utils;

import android.util.Log;

import com.fenralia.app.assembly.app.AppDoSomething;
import com.fenralia.app.reslib.enums.AppFactoryGlobalConfig;
import com.fenralia.app.reslib.enums.Nav2ParserKt;
import com.fenralia.app.reslib.enums.Navigate;
import com.fenralia.app.user.utils.RxUtils;
import com.fenralia.app.util.DataInvokeUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Response;

public class ServerConfigRx {

    ///////////////////////////每次都请请的配置////////////////////////////////////
    public static final String EveryTimeCache = "_cache_config.txt";
    public static final String ConfigFileName = "configuration.json";
    /**
     * Request URL of the last configuration response, saved in the first map step so the tenant
     * mismatch report can include it.
     */
    String getUrl;
    /**
     * Volatile because the stream steps read it while dispose may set it from another thread; once
     * true, the steps pass the JSON through unchanged and the observers skip the callbacks.
     */
    volatile boolean isDisposed = false;
    /**
     * Filled in each onSubscribe, so dispose can cancel every chain this instance has started.
     */
    List<Disposable> disposableList = new ArrayList<>();

    /**
     * Cancels every recorded subscription still live, empties the list and raises the flag; a
     * second call returns at once because the flag is already set.
     */
    public void dispose() {
        if (isDisposed) {
            return;
        }
        Log.w("APPTAG", "call dispose" + Arrays.toString(Thread.currentThread().getStackTrace()));
        for (Disposable disposable : disposableList) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
        }
        disposableList.clear();
        isDisposed = true;


    }

    public boolean isDisposed() {
        return isDisposed;
    }

    /**
     * 加载全局配置文件
     *
     * @param invokeAllNav true 取所有一级导航的二级导航  false 只取第一个一级导航的二级导航
     */
    public ServerConfigRx loadServerConfig(ConfigSecondNavCallBack callBack, boolean invokeAllNav) {

        Log.w("APPTAG", "loadServerConfig " + Arrays.toString(Thread.currentThread().getStackTrace()));
        // Returns this right away; the result arrives later through callBack.ready, or through
        // callBack.failed if any step throws, including the tenant check.
        DataInvokeUtil.getLanmeLorApi().getConfiguration()
                .map(new Function<Response<JSONObject>, JSONObject>() {
                    @Override
                    public JSONObject apply(Response<JSONObject> jsonObjectResponse) throws Exception {
                        getUrl = jsonObjectResponse.raw().request().url().toString();
                        return jsonObjectResponse.body();
                    }
                })
                .flatMap(new Function<JSONObject, ObservableSource<JSONObject>>() {
                    @Override
                    public ObservableSource<JSONObject> apply(JSONObject jsonObject) throws Exception {


                        // data may be null here. The tenant check just below skips a missing data
                        // object, so a body lacking "data" goes on as empty navigation.
                        final JSONObject data = jsonObject.optJSONObject("data");
                        if (callBack != null) {
                            // getBaseConfig gets the untouched body before the tenant check and
                            // before any navigation is merged, so it fires even when the load
                            // later fails.
                            callBack.getBaseConfig(jsonObject);
                        }

                        final JSONObject app = data != null ? data.optJSONObject("app") : null;
                        // Only a present "tenantid" key is checked, so a config without it passes.
                        // A differing id is reported together with the body and URL, then the
                        // throw ends the chain in onError and callBack.failed.
                        if (app != null && app.has("tenantid")) {
                            String configTenantId = app.optString("tenantid", "");
                            if (!DataInvokeUtil.TenantId.equals(configTenantId)) {
                                DataInvokeUtil.getLanmeLorApi().report(jsonObject + "", configTenantId, getUrl);
                                throw new Exception("租户id不匹配");
                            }

                        }


                        Log.w("APPTAG", "loadServerConfig 先存一波再说");

                        JSONArray navigate;
                        if (data != null) {
                            navigate = data.optJSONArray("navigate");
                        } else {
                            navigate = new JSONArray();
                        }

                        // With no navigation, or after dispose, the body is emitted as is and the
                        // zip below is skipped.
                        if (navigate == null || navigate.length() == 0 || isDisposed) {
                            //没有导航怎么处理二级导航？
                            return Observable.create(new ObservableOnSubscribe<JSONObject>() {
                                @Override
                                public void subscribe(ObservableEmitter<JSONObject> emitter) throws Exception {
                                    emitter.onNext(jsonObject);
                                }
                            });

                        }

                        List<Navigate> navigateList = handleNavigate(navigate);
                        List<ObservableSource<?>> responseBodyList = new ArrayList<>();
                        // Maps each slot in responseBodyList to its entry's index in navigate,
                        // since entries without second-level navigation get no request. For
                        // example, entries A, B and C where only B and C qualify, with
                        // invokeAllNav true, give requests [B, C] and the map {0→1, 1→2}, so the
                        // second response lands in navigate entry 2.
                        Map<Integer, Integer> navKeyIndex = new HashMap<>();

                        // With invokeAllNav false the bound is 1, so only entry 0 is considered.
                        for (int i = 0; invokeAllNav ? i < navigateList.size() : i < 1; i++) {
                            Navigate navigate1 = navigateList.get(i);

                            String navigateId = navigate1.id;


                            if (Nav2ParserKt.haveSecondNavigate(navigate1)) {
                                Log.w("APPTAG", "loadServerConfig 去取二级导航数据 name:" + navigate1.name + " id:" + navigate1.getId());
                                navKeyIndex.put(responseBodyList.size(), i);
                                responseBodyList.add(DataInvokeUtil.getLanmeLorApi().getSecondNav(navigateId, 0));
                            }

                        }

                        int length = responseBodyList.size();
                        ObservableSource[] responseBodies = new ObservableSource[length];
                        responseBodyList.toArray(responseBodies);
                        // Only navKeyIndex and the JSON array are used from here on.
                        navigateList.clear();


                        // If no entry qualified there is nothing to zip, so the body goes on
                        // unchanged.
                        if (length == 0) {

                            return Observable.create(new ObservableOnSubscribe<JSONObject>() {
                                @Override
                                public void subscribe(ObservableEmitter<JSONObject> emitter) throws Exception {
                                    emitter.onNext(jsonObject);
                                }
                            });
                        }

                        JSONArray finalNavigate = navigate;
                        // zipArray waits for one response from every second-level request and
                        // hands them over in the order of responseBodies, which is why slot i is
                        // resolved through navKeyIndex. The true flag delays errors, and the
                        // buffer size equals the number of sources.
                        return Observable.zipArray(new Function<Object[], JSONObject>() {
                            @Override
                            public JSONObject apply(Object[] objects) throws Exception {
                                if (isDisposed) {
                                    return jsonObject;
                                }
                                Log.w("APPTAG", "" + objects);
                                for (int i = 0; objects != null && i < objects.length; i++) {

                                    // This local shadows the outer jsonObject only inside the
                                    // loop; the return below hands back the outer configuration,
                                    // which now holds the merged children.
                                    JSONObject jsonObject = (JSONObject) objects[i];

                                    // A response with no "data" array leaves its navigation entry
                                    // untouched.
                                    if (jsonObject != null && jsonObject.optJSONArray("data") != null) {
                                        try {
                                            int integer = navKeyIndex.get(i);

                                            // three_navigate is copied only from the first child,
                                            // while children is set to the whole data array, even
                                            // when that array is empty.
                                            if (jsonObject.optJSONArray("data").length() > 0) {
                                                JSONObject firstChild = jsonObject.optJSONArray("data").optJSONObject(0);
                                                JSONObject threeNavigate = firstChild.optJSONObject("three_navigate");

                                                finalNavigate.optJSONObject(integer).put("three_navigate", threeNavigate);
                                            }
                                            finalNavigate.optJSONObject(integer).put("children", jsonObject.optJSONArray("data"));


                                        } catch (Exception e) {
                                            // A failure while writing one entry is printed and
                                            // skipped, so the remaining entries still merge.
                                            e.printStackTrace();
                                        }
                                    }
                                }

                                // The outer configuration object is returned, with its "navigate"
                                // entries changed in place.
                                return jsonObject;
                            }
                        }, true, length, (ObservableSource<? extends Object>[]) responseBodies);


                    }
                })
                .map(new Function<JSONObject, JSONObject>() {
                    @Override
                    public JSONObject apply(JSONObject jsonObject) throws Exception {

                        final JSONObject data = jsonObject.optJSONObject("data");
                        // The global config is set up only when the body reports "state" true and
                        // the instance is not disposed; otherwise the JSON passes to onNext
                        // untouched.
                        if (jsonObject.optBoolean("state", false)) {
                            if (isDisposed) {
                                return jsonObject;
                            }
                            //初始化配置信息
                            AppFactoryGlobalConfig.initServerConfig(data, false, AppDoSomething.doSomething.getApp());

                        }
                        return jsonObject;
                    }
                })
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new Observer<JSONObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Recording the subscription here is what lets dispose cancel this chain.
                        disposableList.add(d);
                    }

                    @Override
                    public void onNext(JSONObject jsonObject) {

                        // ready is suppressed once the instance is disposed, even if a value
                        // arrived.
                        if (callBack != null && !isDisposed) {
                            callBack.ready(jsonObject);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error in the chain, such as a tenant mismatch or a network failure,
                        // maps to failed, again only while the instance is not disposed.
                        if (callBack != null && !isDisposed) {
                            callBack.failed();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });


        return this;
    }

    /**
     * Performs the same second-level requests as loadServerConfig, but on a config object already
     * in hand. When there is no navigation or no entry qualifies, callBack.ready is called
     * synchronously with the unchanged object and no request is made. Otherwise ready arrives
     * later with the object changed in place.
     */
    public ServerConfigRx loadAllSecondNav(JSONObject jsonObject, ConfigSecondNavCallBack callBack, boolean invokeAllNav) {
        Log.w("APPTAG", "loadAllSecondNav " + Arrays.toString(Thread.currentThread().getStackTrace()));

        final JSONObject data = jsonObject.optJSONObject("data");

        JSONArray navigate;
        if (data != null) {
            navigate = data.optJSONArray("navigate");
        } else {
            navigate = new JSONArray();
        }

        if (navigate == null || navigate.length() == 0) {
            //没有导航怎么处理二级导航？
            if (callBack != null) {
                callBack.ready(jsonObject);
            }
            return this;
        }

        List<Navigate> navigateList = handleNavigate(navigate);
        List<ObservableSource<?>> responseBodyList = new ArrayList<>();
        Map<Integer, Integer> navKeyIndex = new HashMap<>();

        for (int i = 0; invokeAllNav ? i < navigateList.size() : i < 1; i++) {
            Navigate navigate1 = navigateList.get(i);

            String navigateId = navigate1.id;


            if (Nav2ParserKt.haveSecondNavigate(navigate1)) {
                Log.w("APPTAG", "loadAllSecondNav 去取二级导航数据 name:" + navigate1.name + " id:" + navigate1.getId());
                navKeyIndex.put(responseBodyList.size(), i);
                responseBodyList.add(DataInvokeUtil.getLanmeLorApi().getSecondNav(navigateId, 0));
            }

        }

        int length = responseBodyList.size();
        ObservableSource[] responseBodies = new ObservableSource[length];
        responseBodyList.toArray(responseBodies);
        navigateList.clear();

        if (length == 0) {
            if (callBack != null) {
                callBack.ready(jsonObject);
            }
            return this;
        }

        JSONArray finalNavigate = navigate;
        Observable.zipArray(new Function<Object[], JSONObject>() {
                    @Override
                    public JSONObject apply(Object[] objects) throws Exception {
                        Log.w("APPTAG", "" + objects);
                        for (int i = 0; objects != null && i < objects.length; i++) {

                            JSONObject jsonObject = (JSONObject) objects[i];

                            if (jsonObject != null && jsonObject.optJSONArray("data") != null) {
                                try {
                                    int integer = navKeyIndex.get(i);

                                    if (jsonObject.optJSONArray("data").length() > 0) {
                                        JSONObject firstChild = jsonObject.optJSONArray("data").optJSONObject(0);
                                        JSONObject threeNavigate = firstChild.optJSONObject("three_navigate");

                                        finalNavigate.optJSONObject(integer).put("three_navigate", threeNavigate);
                                    }
                                    finalNavigate.optJSONObject(integer).put("children", jsonObject.optJSONArray("data"));


                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        // Returns the method's own jsonObject parameter, whose "navigate" array,
                        // held as finalNavigate, now carries the merged entries.
                        return jsonObject;
                    }
                }, true, length, (ObservableSource<? extends Object>[]) responseBodies)
                .map(new Function<JSONObject, JSONObject>() {
                    @Override
                    public JSONObject apply(JSONObject jsonObject) throws Exception {
                        // Here the disposed check comes first, so a disposed instance skips
                        // initialisation whatever "state" says.
                        if (isDisposed) {
                            return jsonObject;
                        }
                        final JSONObject data = jsonObject.optJSONObject("data");
                        if (jsonObject.optBoolean("state", false)) {

                            //初始化配置信息
                            AppFactoryGlobalConfig.initServerConfig(data, false, AppDoSomething.doSomething.getApp());

                        }
                        return jsonObject;
                    }
                })
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new Observer<JSONObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposableList.add(d);
                    }

                    @Override
                    public void onNext(JSONObject jsonObject) {

                        if (callBack != null && !isDisposed) {
                            callBack.ready(jsonObject);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callBack != null && !isDisposed) {
                            callBack.failed();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

        return this;
    }

    /**
     * Builds Navigate objects in array order, reading name, catid, sname (default empty string)
     * and id, then letting Nav2ParserKt.parse read the same object. A null array gives an empty
     * list, and entries that are not JSON objects are skipped.
     */
    public static List<Navigate> handleNavigate(JSONArray navigate) {

        List<Navigate> navigates = new ArrayList<>();

        for (int i = 0; navigate != null && i < navigate.length(); i++) {
            JSONObject jsonObject = navigate.optJSONObject(i);
            if (jsonObject != null) {
                Navigate navigate1 = new Navigate();
                navigate1.name = jsonObject.optString("name");
                navigate1.catid = jsonObject.optString("catid");
                navigate1.sname = jsonObject.optString("sname", "");
                navigate1.id = jsonObject.optString("id");
                Nav2ParserKt.parse(navigate1, jsonObject);
                navigates.add(navigate1);
            }
        }

        return navigates;

    }


    /**
     * getBaseConfig receives the raw body, and only loadServerConfig calls it; afterwards ready or
     * failed follows, unless the instance has been disposed.
     */
    public interface ConfigSecondNavCallBack {
        /**
         * 获取基本配置信息
         */
        public void getBaseConfig(JSONObject jsonObject);


        void ready(JSONObject result);

        void failed();
    }
}
