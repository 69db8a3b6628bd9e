/*
 * Keeps a local search history and issues search requests. History is a JSON object whose "data"
 * array holds up to ten strings, stored in SharedPreferences when a context has been set and in a
 * text file otherwise. search and getSearchHot report through dataReciver to the callback given to
 * the constructor, while the Rx-based searches report to a callback passed with each call. Every
 * Rx search overwrites the shared disposable field, only searchNewsAndApp also adds its
 * subscription to searchDisposables, and destory disposes both.
 */
package com.fenralia.app.newsmodule.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.util.Pair;

import com.app.dahelifang.util.Util;
import com.fenralia.app.assembly.util.FileUtil;
import com.fenralia.app.model.BaseDataReciverHandler;
import com.fenralia.app.model.interfaces.DataInvokeCallBack;
import com.fenralia.app.newsmodule.fragment.baoliao.TransUtils;
import com.fenralia.app.newsmodule.model.HotSearchMsgReciver;
import com.fenralia.app.newsmodule.model.SearchAppResult;
import com.fenralia.app.newsmodule.model.SearchByesItemResult;
import com.fenralia.app.newsmodule.model.SearchHistoryData;
import com.fenralia.app.newsmodule.model.SearchHistoryItem;
import com.fenralia.app.newsmodule.model.SearchMsgReciver;
import com.fenralia.app.newsmodule.model.SearchSpiderArticleResult;
import com.fenralia.app.user.utils.RxUtils;
import com.fenralia.app.util.DataInvokeUtil;
import com.fenralia.app.utils.BaseDataInvoker;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class SearchDataInvoker extends BaseDataInvoker {
    /**
     * getSearchHot sends "1" for this value and "2" for HOT_NEWS; HOT_BOTH or any other value
     * sends an empty type string.
     */
    public static final int HOT_WORDS = 1;
    /**
     * 热门新闻
     */
    public static final int HOT_NEWS = 2;
    /**
     * 热门新闻和词语搜索
     */
    public static final int HOT_BOTH = -1;

    /**
     * Holds only the subscription from the latest Rx search call, whichever of the three methods
     * made it.
     */
    Disposable disposable;

    /**
     * Only searchNewsAndApp adds to this, so earlier news/app searches can still be disposed after
     * a later call overwrites disposable.
     */
    private final CompositeDisposable searchDisposables = new CompositeDisposable();

    /**
     * File name under FileUtil.CONTENT used for history while no context is set.
     */
    protected final String SearchData = "sarch.txt";

    /**
     * dataReciver is an inherited field; search and getSearchHot pass it so their results reach
     * this callback.
     */
    public SearchDataInvoker(DataInvokeCallBack<SearchMsgReciver> callBack) {
        this.dataReciver = new SearchDataReciver(callBack);
    }

    /**
     * Adds nothing to the base handler beyond binding the result type to SearchMsgReciver.
     */
    class SearchDataReciver extends BaseDataReciverHandler<SearchMsgReciver> {

        public SearchDataReciver(DataInvokeCallBack<SearchMsgReciver> callBack) {
            super(callBack);
        }
    }

    /**
     * An empty store or "{}" gives an empty list. A missing "data" array throws inside the try,
     * and the list built so far is returned. Blank entries are skipped.
     */
    public List<SearchHistoryItem> getSearchHistory() {

        List<SearchHistoryItem> strings = new ArrayList<>();
        try {
            String s = getData();
            if (TextUtils.isEmpty(s) || s.equals("{}")) {
                return strings;
            }

            JSONObject jsonObject = new JSONObject(s);

            JSONArray jsonArray = jsonObject.optJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                if (!TextUtils.isEmpty(jsonArray.optString(i)))
                    strings.add(new SearchHistoryItem(jsonArray.optString(i)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns a view of the newest ten: with 12 stored entries it holds indices 2 to 11.
        if (strings.size() > 10) return strings.subList(strings.size() - 10, strings.size());
        return strings;
    }

    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /**
     * The two stores are separate, so history saved before setContext is not read once a context
     * is set; "{}" is the default when the preference is absent.
     */
    private String getData() {
        if(context == null)return FileUtil.readTextFile(FileUtil.CONTENT + SearchData);
        else return context.getSharedPreferences("searchhis", Context.MODE_PRIVATE).getString("search-dh","{}");
    }

    private void putData(String string) {
        if(context == null)FileUtil.saveData(string,FileUtil.CONTENT,SearchData);
        else context.getSharedPreferences("searchhis", Context.MODE_PRIVATE).edit().putString("search-dh",string).commit();
    }

    /**
     * The first save creates {"data":[string]}. Later saves parse the stored JSON with Gson, leave
     * the list unchanged when the string is already present, and otherwise append it.
     */
    public void saveSeachData(String string) {
        try {
            String s = getData();
            if (TextUtils.isEmpty(s) || s.equals("{}")) {
                SearchHistoryData historyData = new SearchHistoryData();
                List<String> strings = Arrays.asList(string);
                historyData.setData(strings);
                putData(Util.getGson().toJson(historyData));
            } else {
                SearchHistoryData historyData = Util.getGson().fromJson(s, SearchHistoryData.class);
                List<String> data = historyData.getData();
                for (int i = 0; i < data.size(); i++) {
                    // A repeated term keeps its old position and is not moved to the newest end.
                    if (string.equals(data.get(i))) {
                        return;
                    }
                }
                // Drops the oldest entry first: with ten entries a to j, saving k leaves b to k.
                if (data.size() >= 10) {
                    data.remove(0);
                }
                data.add(string);
                historyData.setData(data);
                putData(Util.getGson().toJson(historyData));
            }
        } catch (Exception e) {
            // Any parse or write failure only prints the trace, leaving the stored history as it
            // was.
            e.printStackTrace();
        }
    }

    public void clearSearchHistory() {
        // "{}" is the value both getSearchHistory and saveSeachData treat as empty.
        putData("{}");
    }


    public void search(String key, int page, int perpage) {

        DataInvokeUtil.searchNews(key, page, perpage, dataReciver, new SearchMsgReciver());

    }

    public void getSearchHot(int hotType) {
        String hottype = "";

        switch (hotType) {
            case HOT_WORDS:
                hottype = "1";
                break;
            case HOT_NEWS:
                hottype = "2";
                break;
            default:
                break;
        }
        DataInvokeUtil.hotSearch(hottype, dataReciver, new HotSearchMsgReciver());
    }

    /**
     * Builds one request per enabled flag and sends the result to mSearchCallBack. The app request
     * always asks for page 1 with three items, whatever page and perpage are. With both flags off
     * nothing is requested and no callback fires.
     */
    public void searchNewsAndApp(String keyWord, int page, int perpage, boolean hasSearchNews, boolean hasSearchApp, SearchCallBack mSearchCallBack) {
        Observable<JSONObject> searchNews = null;
        Observable<SearchAppResult> searchApp = null;
        if (hasSearchNews) {
            searchNews = DataInvokeUtil.getLanmeLorApi().searchNews(keyWord, page, perpage)
                    .compose(RxUtils.schedulersTransformer());
        }
        if (hasSearchApp) {
            searchApp = DataInvokeUtil.getLanmeLorApi().searchApp(keyWord, 1, 3)
                    .compose(TransUtils.fastJSonTransform(SearchAppResult.class)).compose(RxUtils.schedulersTransformer());
        }
        // Shared by every branch; an error from either request calls fault with no detail.
        Consumer<Throwable> errorConsumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (mSearchCallBack != null) {
                    mSearchCallBack.fault();
                }
            }
        };
        if (searchNews != null && searchApp != null) {
            // Each call replaces the stored disposable. Every subscription is also kept so that
            // destory() can dispose it.
            disposable = searchNews.zipWith(searchApp, new BiFunction<JSONObject, SearchAppResult, androidx.core.util.Pair<SearchMsgReciver, SearchAppResult>>() {
                @Override
                public androidx.core.util.Pair<SearchMsgReciver, SearchAppResult> apply(JSONObject jsonObject, SearchAppResult searchAppResult) throws Exception {
                    Log.w("APPTAG", jsonObject + "");
                    SearchMsgReciver mSearchMsgReciver = new SearchMsgReciver();
                    mSearchMsgReciver.readFromJson(jsonObject);
                    return androidx.core.util.Pair.create(mSearchMsgReciver, searchAppResult);
                }
            }).subscribe(new Consumer<androidx.core.util.Pair<SearchMsgReciver, SearchAppResult>>() {
                @Override
                public void accept(androidx.core.util.Pair<SearchMsgReciver, SearchAppResult> searchMsgReciverSearchAppResultPair) throws Exception {
                    Log.w("APPTAG", searchMsgReciverSearchAppResultPair + "");
                    if (mSearchCallBack != null) {
                        mSearchCallBack.resultData(searchMsgReciverSearchAppResultPair.first, searchMsgReciverSearchAppResultPair.second);
                    }
                }
            }, errorConsumer);
        } else if (searchNews != null) {
            // News-only results reach the callback with null as the app result; the app-only
            // branch below passes null as the news result.
            disposable = searchNews.map(new Function<JSONObject, SearchMsgReciver>() {
                @Override
                public SearchMsgReciver apply(JSONObject jsonObject) throws Exception {
                    SearchMsgReciver mSearchMsgReciver = new SearchMsgReciver();
                    mSearchMsgReciver.readFromJson(jsonObject);
                    return mSearchMsgReciver;
                }
            }).compose(RxUtils.schedulersTransformer()).subscribe(new Consumer<SearchMsgReciver>() {
                @Override
                public void accept(SearchMsgReciver searchMsgReciver) throws Exception {
                    Log.w("APPTAG", searchMsgReciver + "");
                    if (mSearchCallBack != null) {
                        mSearchCallBack.resultData(searchMsgReciver, null);
                    }
                }
            }, errorConsumer);
        } else if (searchApp != null) {
            disposable = searchApp.subscribe(new Consumer<SearchAppResult>() {
                @Override
                public void accept(SearchAppResult searchAppResult) throws Exception {
                    Log.w("APPTAG", searchAppResult + "");
                    if (mSearchCallBack != null) {
                        mSearchCallBack.resultData(null, searchAppResult);
                    }
                }
            }, errorConsumer);
        }
        // When neither flag is set, disposable still holds the previous subscription, which is
        // added again here.
        if (disposable != null) searchDisposables.add(disposable);
    }

    /**
     * Sends the keyword with a fixed search_type list. spider_userid is sent only when non-empty,
     * and the result goes to mSearchCallBack.onSuccess, with any error sent to onError.
     */
    public void searchArticleListNew(String keyWord, String spiderUserId, int page, int perPage, SearchSpiderCallback mSearchCallBack) {
        Observable<SearchSpiderArticleResult> spiderArticle = null;
        Map<String, Object> param = new HashMap<>();
        param.put("keyword", keyWord);
        if (!TextUtils.isEmpty(spiderUserId)) {
            param.put("spider_userid", spiderUserId);
        }
        param.put("perPage", perPage);
        param.put("search_type", "1,2,5,11,15");
        param.put("page", page);
        spiderArticle = DataInvokeUtil.getLanmeLorApi().getSpiderArticle(param)
                .compose(TransUtils.fastJSonTransform(SearchSpiderArticleResult.class))
                .compose(RxUtils.schedulersTransformer());

        Consumer<Throwable> errorConsumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (mSearchCallBack != null) {
                    mSearchCallBack.onError();
                }
            }
        };
        // spiderArticle is assigned just above, so this branch runs on every call.
        if (spiderArticle != null) {

            // Logs the Observable object itself, not the response.
            Log.e("articleObj", spiderArticle.toString());

            // Only overwrites disposable and is not added to searchDisposables, so destory reaches
            // it only while it is the latest subscription.
            disposable = spiderArticle
                    .subscribe(new Consumer<SearchSpiderArticleResult>() {
                        @Override
                        public void accept(SearchSpiderArticleResult searchSpiderArticleResult) throws Exception {
                            Log.w("APPTAG", searchSpiderArticleResult + "");
                            if (mSearchCallBack != null) {
                                mSearchCallBack.onSuccess(searchSpiderArticleResult);
                            }
                        }
                    }, errorConsumer);
        }
    }

    /**
     * An empty searchType falls back to the same fixed type list used by searchArticleListNew.
     * "statue" is always sent as 0.
     */
    public void searchByesList(String keyWord, String searchType, int page, int perPage, SearchByesCallback mSearchCallBack) {

        Observable<SearchByesItemResult> searchHayes = null;
        Map<String, Object> param = new HashMap<>();

        param.put("keyword", keyWord);
        param.put("search_type", TextUtils.isEmpty(searchType) ? "1,2,5,11,15" : searchType);
        param.put("perPage", perPage);
        param.put("page", page);
        param.put("statue", 0);
        searchHayes = DataInvokeUtil.getLanmeLorApi().getSearchByes(param)
                .compose(TransUtils.fastJSonTransform(SearchByesItemResult.class))
                .compose(RxUtils.schedulersTransformer());

        Consumer<Throwable> errorConsumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (mSearchCallBack != null) {
                    mSearchCallBack.onError();
                }
            }
        };
        if (searchHayes != null) {

            Log.e("articleObj", searchHayes.toString());

            // Like the spider search, this subscription is kept only in disposable and is replaced
            // by the next Rx search.
            disposable = searchHayes
                    .subscribe(new Consumer<SearchByesItemResult>() {
                        @Override
                        public void accept(SearchByesItemResult searchByesResult) throws Exception {
                            Log.w("APPTAG", searchByesResult + "");
                            if (mSearchCallBack != null) {
                                mSearchCallBack.onSuccess(searchByesResult);
                            }
                        }
                    }, errorConsumer);
        }

    }


    /**
     * Either argument can be null when only one of the news and app searches was requested.
     */
    public interface SearchCallBack {
        void resultData(SearchMsgReciver mSearchMsgReciver, SearchAppResult mSearchAppResult);

        void fault();
    }

    public interface SearchSpiderCallback {
        void onSuccess(SearchSpiderArticleResult mSearchArticleResult);

        void onError();
    }

    public interface SearchByesCallback {
        void onSuccess(SearchByesItemResult mSearchByesResult);

        void onError();
    }

    /**
     * Disposes the subscription from the most recent search call and all searchNewsAndApp ones.
     */
    @Override
    public void destory() {
        // The base class clean-up runs before this invoker's own subscriptions are disposed.
        super.destory();
        if (disposable != null) disposable.dispose();
        // A disposed CompositeDisposable disposes anything added afterwards at once, so later
        // searchNewsAndApp calls on this instance deliver no results.
        searchDisposables.dispose();
    }

}
