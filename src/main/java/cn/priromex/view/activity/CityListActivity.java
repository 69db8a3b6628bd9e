/*
 * Lets the user pick a city and returns its id and name to the caller through setResult(RESULT_OK)
 * with "cityId" and "cityName" extras, then closes. The list comes from a Retrofit and RxJava
 * request run on the io scheduler and delivered on the main thread, and each item gets a pinyin
 * name before a CityAdapter is built. Every edit of the search box starts a SearchListTask that
 * filters cityList in the background, then swaps in a new adapter on the main thread, either
 * filtered or full. Two fixed entries return their own id and name, and the location listener can
 * overwrite the located one. The city request is disposed in onDestroy.
 */
package cn.priromex.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.priromex.R;
import cn.priromex.base.BaseActivity;
import cn.priromex.retrofit.RetrofitManager;
import cn.priromex.utils.LogUtils;
import cn.priromex.view.bean.BaseListGenericResult;
import cn.priromex.widget.citylist.adapter.CityAdapter;
import cn.priromex.widget.citylist.model.CityItem;
import cn.priromex.widget.citylist.widget.ContactListViewImpl;
import cn.priromex.widget.citylist.widget.pinyin.PinYin;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CityListActivity extends BaseActivity implements TextWatcher {

    @BindView(R.id.input_search_query)
    EditText inputSearchQuery;
    @BindView(R.id.button_search)
    ImageButton buttonSearch;
    @BindView(R.id.textView_hint)
    TextView textViewHint;
    @BindView(R.id.textView_location_city)
    TextView textViewLocationCity;
    @BindView(R.id.textView_henan)
    TextView textViewHenan;
    @BindView(R.id.listview)
    ContactListViewImpl listview;
    @BindView(R.id.searchBarContainer)
    RelativeLayout searchBarContainer;
    @BindView(R.id.ll_back)
    LinearLayout llBack;

    private Context context_ = this;
    private EditText searchBox;
    /**
     * cityList is the full list from the server. filterList is the last search result. Item clicks
     * index into whichever one inSearchMode says is shown.
     */
    List<CityItem> cityList, filterList;
    private static final String TAG = "CityListActivity";
    private CityAdapter cityAdapter;
    private String searchString, locateCityId, locateCityName;
    public LocationClient mLocationClient = null;
    public BDLocationListener myListener;

    /**
     * Taken by onPostExecute around the swap of filterList and the adapter.
     */
    private Object searchLock = new Object();
    /**
     * Written by doInBackground and read on the main thread by onPostExecute and the click
     * handler.
     */
    boolean inSearchMode = false;
    private SearchListTask curSearchTask = null;
    private Disposable cityDisposable;

    @Override
    public int getLayoutId() {
        return R.layout.activity_citylist;
    }

    @Override
    protected void initViewsAndEvents() {
        // filterList starts empty and is replaced by each finished search.
        filterList = new ArrayList<CityItem>();
        listview.setFastScrollEnabled(true);

        textViewHenan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The province-wide entry returns the id "0" with a fixed name.
                intent.putExtra("cityId", "0");
                intent.putExtra("cityName", "河南");
                setResult(RESULT_OK, intent);
                onBackPressed();
            }
        });

        // Defaults shown until MyLocationListener accepts a located city.
        locateCityId = "410100";
        locateCityName = "郑州";
        textViewLocationCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("cityId", locateCityId);
                intent.putExtra("cityName", locateCityName);
                setResult(RESULT_OK, intent);
                onBackPressed();
            }
        });

        // Same view as inputSearchQuery, since both use the same id. Adding the watcher here sends
        // every edit to afterTextChanged.
        searchBox = (EditText) findViewById(R.id.input_search_query);
        searchBox.addTextChangedListener(this);
        loadCityData();
        myListener = new MyLocationListener();
    }

    public void loadCityData() {
        Observable<BaseListGenericResult<CityItem>> listPosts = RetrofitManager.getInstance(mContext).getService().getCity("YOUR_API_KEY");
        listPosts.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseListGenericResult<CityItem>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Kept so onDestroy can cancel a request still in flight.
                        cityDisposable = d;

                    }

                    @Override
                    public void onNext(@NonNull BaseListGenericResult<CityItem> result) {
                        LogUtils.getResult(result);
                        populateUI(result.getData());
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Errors are only logged. cityList then stays null and no adapter is set.
                        LogUtils.d("------onError-------" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void populateUI(List<CityItem> cityItemList) {
        // The list is used by reference. Searches and full-list adapters later read this same
        // list.
        cityList = cityItemList;
        for (CityItem cityItem : cityList) {
            // Pinyin names must be set before the adapter is built, which presumably uses them for
            // ordering or indexing.
            cityItem.setPinYinName(PinYin.getPinYin(cityItem.getCityName()));
        }
        cityAdapter = new CityAdapter(context_, R.layout.city_item, cityList);
        listview.setAdapter(cityAdapter);

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView parent, View v, int position, long id) {
                // The position refers to the adapter on screen, so the list must match the current
                // mode. Reading cityList during a search would return the wrong city.
                List<CityItem> filterList = inSearchMode ? CityListActivity.this.filterList : cityList;

                Intent intent = new Intent();
                intent.putExtra("cityId", filterList.get(position).getCityId());
                intent.putExtra("cityName", filterList.get(position).getCityName());
                setResult(RESULT_OK, intent);
                onBackPressed();
            }
        });
    }


    @Override
    public void afterTextChanged(Editable s) {
        // Trimmed and upper-cased, so typing "zz " searches for "ZZ". Each edit, including
        // clearing the box, starts a new task.
        searchString = searchBox.getText().toString().trim().toUpperCase();

        // Cancels the previous search, but a cancelled doInBackground may still be running and
        // working on its own result list.
        if (curSearchTask != null && curSearchTask.getStatus() != AsyncTask.Status.FINISHED) {
            try {
                curSearchTask.cancel(true);
            } catch (Exception e) {
                Log.i(TAG, "Fail to cancel running search task");
            }
        }
        curSearchTask = new SearchListTask();
        curSearchTask.execute(searchString);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        if (cityDisposable != null) {
            cityDisposable.dispose();
        }
        super.onDestroy();
    }

    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // A location is accepted only when code, city and province are all present and the
            // province contains the given name. Otherwise the defaults stay.
            if (location.getCityCode() != null && location.getCity() != null && location.getProvince() != null && location.getProvince().contains("河南")) {
                locateCityId = location.getCityCode();
                locateCityName = location.getCity();
                // Guards charAt on an empty name. A single trailing 市 character is removed, so a
                // name "X市" becomes "X".
                if (locateCityName.length() > 0) {
                    if (String.valueOf(locateCityName.charAt(locateCityName.length() - 1)).equals("市")) {
                        locateCityName = locateCityName.substring(0, locateCityName.length() - 1);
                    }
                }
                textViewHint.setText("您当前可能在");
                textViewLocationCity.setText(locateCityName);
            }
            // The client is stopped after every result, accepted or not, so one location is taken
            // per start.
            mLocationClient.stop();
        }
    }


    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }


    /**
     * The String result is unused. found is handed to filterList in onPostExecute.
     */
    private class SearchListTask extends AsyncTask<String, Void, String> {

        /**
         * Fills the task's own list off the main thread; it replaces filterList once the search
         * finishes. An empty query turns off search mode, which brings back the full list. Runs
         * before cityList is loaded find nothing.
         */
        private final List<CityItem> found = new ArrayList<CityItem>();

        @Override
        protected String doInBackground(String... params0) {
            found.clear();
            String s = params0[0];
            // The assignment inside the condition sets inSearchMode even when cityList is still
            // null, so an empty query always leaves search mode.
            if ((inSearchMode = (s.length() > 0)) && cityList != null) {
                for (CityItem contact : cityList) {
                    // The query matches the upper-cased full name or the raw city name. "ZH"
                    // matches a full name containing "zh" in any case, while Chinese text must
                    // match exactly.
                    boolean namePy = contact.getFullName().toUpperCase().indexOf(s) > -1;
                    boolean nameChiFlg = contact.getCityName().indexOf(s) > -1;
                    if (namePy || nameChiFlg) {
                        found.add(contact);
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {

            synchronized (searchLock) {
                // filterList now points at this task's own list, which the click handler reads
                // while in search mode.
                filterList = found;
                if (inSearchMode) {
                    CityAdapter filteredAdapter = new CityAdapter(context_, R.layout.city_item, filterList);
                    filteredAdapter.setInSearchMode(true);

                    listview.setInSearchMode(true);
                    listview.setAdapter(filteredAdapter);
                } else {
                    // Leaving search mode rebuilds a full-list adapter from cityList rather than
                    // reusing the first one.
                    CityAdapter adapter = new CityAdapter(context_, R.layout.city_item, cityList);
                    adapter.setInSearchMode(false);

                    listview.setInSearchMode(false);
                    listview.setAdapter(adapter);
                }
            }
        }
    }
}
