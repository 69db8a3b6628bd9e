/*
 * Sends a user's browsing-history requests (add one entry, fetch a page, delete one entry, clear
 * all) to the remote API and reports each outcome through a callback. Every method takes the same
 * path: build a parameter map, call the API object from DataInvokeUtil, parse the body with
 * TransUtils.fastJSonTransform, apply RxUtils.schedulersTransformer, then subscribe with one
 * success consumer and one error consumer. All four methods store their subscription in the shared
 * disposable field, and each handler checks the callback for null before calling it.
 */
package com.fenralia.app.newsmodule.utils;

import com.fenralia.app.newsmodule.fragment.baoliao.TransUtils;
import com.fenralia.app.newsmodule.model.AddHistoryParamsData;
import com.fenralia.app.newsmodule.model.EmptyResult;
import com.fenralia.app.newsmodule.model.HistoryBeanResult;
import com.fenralia.app.newsmodule.model.HistoryListParamsBean;
import com.fenralia.app.user.utils.RxUtils;
import com.fenralia.app.util.DataInvokeUtil;
import com.fenralia.app.utils.BaseDataInvoker;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class HistoryInvoker extends BaseDataInvoker {

    /**
     * Holds only the most recent subscription. Each call to any of the four methods replaces
     * whatever was stored before.
     */
    Disposable  disposable;
    public interface AddHistoryCallback {
        void onSuccess();
        void onError();
    }

    /**
     * One callback type serves listing, deleting and clearing. getHistoryList calls
     * onSuccess/onError, delHistoryList calls onDelSuccess/onDelError, and clearHistoryList calls
     * onClearSuccess/onClearError, so an implementation must supply all six methods even if it
     * uses one operation.
     */
    public interface GetHistoryListCallback {
        void onSuccess(HistoryBeanResult result);
        void onError();

        void onDelSuccess();
        void onDelError();

        void onClearSuccess();
        void onClearError();
    }

    /**
     * Posts one history entry for userId. data must be non-null because its fields are read
     * directly, and the EmptyResult body is used only to signal success.
     */
    public  void addHistory(String userId, AddHistoryParamsData data, final AddHistoryCallback searchCallBack){
        Map<String, Object> map = new HashMap<>();

        map.put("source" , data.source);
        map.put("source_id" , data.source_id);
        map.put("summary" , data.summary);
        map.put("title" , data.title);
        map.put("type" , data.type);
        // url, logo and other are sent as empty strings when null. source, source_id, summary,
        // title and type go into the map as they are, nulls included, since HashMap accepts null
        // values.
        map.put("url" , data.url == null ? "" : data.url);
        map.put("logo" , data.logo == null ? "" : data.logo);
        map.put("other" , data.other == null ? "" : data.other);

        Observable<EmptyResult> observable = DataInvokeUtil.getLanmeLorApi().addHistory(userId , map).compose(TransUtils.fastJSonTransform(EmptyResult.class))
                .compose(RxUtils.schedulersTransformer());

        // Any failure in the chain, whether in the request or in the JSON conversion, ends here
        // and is reported as onError; the throwable itself is dropped.
        Consumer<Throwable> errorConsumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if(searchCallBack != null){
                    searchCallBack.onError();
                }
            }
        };

        if (observable != null) {
            disposable = observable.subscribe(new Consumer<EmptyResult>() {
                @Override
                public void accept(EmptyResult hotWordsBean) throws Exception {
                    if(searchCallBack != null){
                        searchCallBack.onSuccess();
                    }
                }
            } , errorConsumer);
        }
    }

    /**
     * Requests one page of history. The bean's page and prePage values are sent under the keys
     * page and perPage, and the parsed HistoryBeanResult is handed to onSuccess.
     */
    public  void getHistoryList(String userId, HistoryListParamsBean bean, final GetHistoryListCallback searchCallBack){

        Map<String, Object> map = new HashMap<>();
        map.put("page" , bean.page);
        map.put("perPage" , bean.prePage);
        Observable<HistoryBeanResult> observable = DataInvokeUtil.getLanmeLorApi().getHistoryList(userId , map).compose(TransUtils.fastJSonTransform(HistoryBeanResult.class))
                .compose(RxUtils.schedulersTransformer());

        Consumer<Throwable> errorConsumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if(searchCallBack != null){
                    searchCallBack.onError();
                }
            }
        };

        if (observable != null) {
            disposable = observable.subscribe(new Consumer<HistoryBeanResult>() {
                @Override
                public void accept(HistoryBeanResult hotWordsBean) throws Exception {
                    if(searchCallBack != null){
                        searchCallBack.onSuccess(hotWordsBean);
                    }
                }
            } , errorConsumer);
        }
    }

    /**
     * historyId is passed to deleteHistory as its own argument, while userId travels in the map as
     * user_id; getHistoryList does the reverse and passes userId as a separate argument.
     */
    public  void delHistoryList(String userId, String historyId, final GetHistoryListCallback searchCallBack){
        Map<String, Object> map = new HashMap<>();
        map.put("user_id" , userId);
        Observable<EmptyResult> observable = DataInvokeUtil.getLanmeLorApi().deleteHistory(historyId ,map).compose(TransUtils.fastJSonTransform(EmptyResult.class))
                .compose(RxUtils.schedulersTransformer());

        Consumer<Throwable> errorConsumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if(searchCallBack != null){
                    searchCallBack.onDelError();
                }
            }
        };

        if (observable != null) {
            disposable = observable.subscribe(new Consumer<EmptyResult>() {
                @Override
                public void accept(EmptyResult hotWordsBean) throws Exception {
                    if(searchCallBack != null){
                        searchCallBack.onDelSuccess();
                    }
                }
            } , errorConsumer);
        }
    }

    /**
     * cleanHistory receives only the map, so the user_id entry is the only thing that identifies
     * whose history is cleared.
     */
    public  void clearHistoryList(String userId, final GetHistoryListCallback searchCallBack){
        Map<String, Object> map = new HashMap<>();
        map.put("user_id" , userId);
        Observable<EmptyResult> observable = DataInvokeUtil.getLanmeLorApi().cleanHistory(map).compose(TransUtils.fastJSonTransform(EmptyResult.class))
                .compose(RxUtils.schedulersTransformer());

        Consumer<Throwable> errorConsumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if(searchCallBack != null){
                    searchCallBack.onClearError();
                }
            }
        };

        if (observable != null) {
            disposable = observable.subscribe(new Consumer<EmptyResult>() {
                @Override
                public void accept(EmptyResult hotWordsBean) throws Exception {
                    if(searchCallBack != null){
                        searchCallBack.onClearSuccess();
                    }
                }
            } , errorConsumer);
        }

    }
}
