/*
 * Searches interests by keyword and lets the user follow or unfollow each result, loading more
 * with pull-up. A search click replaces the adapter and asks MediaManager for page 0, pull-up asks
 * for the adapter's current page, and onResponse appends the rows and advances that page.
 * Following branches on login: logged-in users send a Volley POST to an add or delete endpoint,
 * while offline users edit a comma-separated interestIds string in the "user" SharedPreferences.
 * Each successful change flips the Interest's status, redraws the list and sets result 2 for the
 * calling screen. The shared ProgressDialog pd is shown before network calls and dismissed in
 * their reply and error handlers.
 */
package cn.priromex.module.find;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.priromex.R;
import cn.priromex.module.base.BaseData;
import cn.priromex.module.base.BasisActivity;
import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.find.Interest;
import cn.priromex.module.base.find.InterestAdapter;
import cn.priromex.module.base.find.InterestData;
import cn.priromex.module.base.media.MediaManager;
import cn.priromex.tool.volley.GsonRequest;
import cn.priromex.tool.volley.RequestManager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 兴趣搜索
 */
public class InterestSearchActivity extends BasisActivity implements View.OnClickListener, // 搜索
        Response.Listener<InterestData>, Response.ErrorListener,
        AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2<ListView> { // 下拉刷新

    private EditText editTextKeyword;
    private TextView textViewSearch;

    private ImageView btnBack;

    /**
     * Last row tapped; onActivityResult writes a returned status into it.
     */
    private Interest currentInterest;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_search);

        btnBack = (ImageView) findViewById(R.id.btn_back);
        btnBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        editTextKeyword = (EditText) findViewById(R.id.et_keyword);
        textViewSearch = (TextView) findViewById(R.id.tv_search);
        textViewSearch.setOnClickListener(this);

        pullListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        pullListView.setOnRefreshListener(this);  // 下拉加载更多
        // Only pull-up is enabled, which is why onPullDownToRefresh is empty.
        pullListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        pullListView.setOnItemClickListener(this);
        // The activity is passed to the adapter, and onClick handles R.id.iv_add clicks whose tag
        // holds the row's Interest.
        interestAdapter = new InterestAdapter(this, this, true);
        pullListView.setAdapter(interestAdapter);

        editTextKeyword.requestFocus();

        // 数据加载中等待
        pd = new ProgressDialog(this);
        pd.setMessage(getResources().getString(R.string.please_wait));
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // With RESULT_OK, a status extra other than -1, the value when absent, is copied into
        // currentInterest and the list redrawn.
        switch (resultCode) {
            case Activity.RESULT_OK:
                int status = data.getIntExtra("status", -1);
                if(status != -1){
                    currentInterest.setInterestStatus(status);
                    interestAdapter.notifyDataSetChanged();
                }
                // 更新本Activity前一个Activity
                setResult(1);
                break;
        }
    }

    // list adapter class

    private PullToRefreshListView pullListView;
    private InterestAdapter interestAdapter;

    // list adapter item click listener

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        if (item instanceof Interest) {
            currentInterest = (Interest) item;
        }
    }


    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search:
                // Trimmed, so input of only spaces counts as empty and gets the toast.
                word = editTextKeyword.getText().toString().trim();
                if (word.equals("")) {
                    MainApplication.getInstance().myToast("请输入要搜索的内容", false, false);
                } else {
                    pd.show();
                    // A fresh adapter drops the old results and starts its page counter again for
                    // the new query.
                    interestAdapter = new InterestAdapter(this, this, true);
                    pullListView.setAdapter(interestAdapter);
                    MediaManager.getInstance().requestInterestSearch(this, this, 0, word);
                }
                break;
            // 添加关注
            case R.id.iv_add:
                // The adapter stores the row's Interest as the button's tag.
                Interest interest = (Interest) v.getTag();
                // 已登录
                if(MainApplication.getInstance().isLogined()){
                    // Status 1 means already followed, so the click removes the interest; any
                    // other status adds it.
                    if (interest.getInterestStatus() == 1) {       // 已有关注
                        addAttention(false, interest);
                    } else {                   // 无关注
                        addAttention(true, interest);
                    }
                } else {    // 离线
                    if(interest.getInterestStatus() == 1){   // 已有关注
                        addAttentionOffLine(false, interest);
                    } else {
                        addAttentionOffLine(true, interest);
                    }
                }

                break;
        }
    }


    String word;
    ProgressDialog pd;

    public void onResponse(InterestData response) {
        pd.dismiss();
        // 刷新下拉/上拉
        pullListView.onRefreshComplete();

        // Status code 0 means success; other codes show the server message.
        if (response.getStatusCode() == 0) {
            if (response.getPageSize() == 0) {
                // An empty first page clears the list (no matches); an empty later page only tells
                // the user there is nothing more.
                if (interestAdapter.getPage() == 0) {
                    interestAdapter.clear();
                    interestAdapter.notifyDataSetChanged();
                } else {
                    MainApplication.getInstance().myToast(getString(R.string.nothing_more), false, true);
                }

            } else {
                // The page counter moves on before the rows are added, so the next pull-up asks
                // for the following page.
                interestAdapter.pageAdd1();
                interestAdapter.handleNewData(response.getInterestList());
            }
        } else {
            MainApplication.getInstance().myToast(response.getMessage(), false, false);
        }
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        pd.dismiss();
        // After closing the dialog, error handling is left to BasisActivity.
        super.onErrorResponse(volleyError);
    }

    // 下拉刷新监听器
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
    }

    // 上拉加载监听器
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Re-reads the box, so paging uses the current text rather than the term of the first
        // search.
        word = editTextKeyword.getText().toString().trim();
        if (word == null || "".equals(word)) {
            MainApplication.getInstance().myToast("请输入要搜索的内容", false, false);
            pullListView.onRefreshComplete();
        } else {
            pd.show();
            // Requests the adapter's current page for the same word.
            MediaManager.getInstance().requestInterestSearch(this, this, interestAdapter.getPage(), word);
        }
    }

    /**
     * 添加interestIds -- SharedPreferences
     * @param interestId 兴趣 ID
     */
    public void addInterestIds(String interestId){
        // Ids are matched as whole comma-separated items: "3,12" plus "2" becomes "3,12,2", while
        // adding "12" again leaves it unchanged, and "1" is not taken as present in "12".
        String meInterestIds = MainApplication.getInstance().getInterestIds();
        if(meInterestIds.equals("")){
            meInterestIds = interestId;
        } else {
            // 按逗号分隔的整项比较，避免子串误判
            if(!("," + meInterestIds + ",").contains("," + interestId + ",")) {
                meInterestIds = meInterestIds + "," + interestId;
            }
        }
        Log.w("after-add", meInterestIds);
        SharedPreferences pref = getSharedPreferences("user", MODE_PRIVATE);
        // commit writes synchronously under "interestIds" in the private "user" preferences.
        pref.edit().putString("interestIds", meInterestIds).commit();
    }

    /**
     * 删除interestIds -- SharedPreferences
     * @param interestId 兴趣 ID
     */
    public void deleteInterestIds(String interestId){
        // Removes every item equal to the id, e.g. "3,12,2" minus "12" gives "3,2"; removing the
        // last item stores "", and an empty list writes nothing.
        String meInterestIds = MainApplication.getInstance().getInterestIds();
        StringBuilder result = new StringBuilder();
        if(!meInterestIds.equals("")){
            String[] arr = meInterestIds.split(",");
            List<String> list = new ArrayList<String>();
            for(int i=0; i<arr.length; i++){
                if(!arr[i].equals(interestId)){
                    list.add(arr[i]);
                }
            }
            // The flag puts a comma before each kept item except the first.
            boolean flag = false;
            for(String string : list){
                if (flag) {
                    result.append(",");
                } else {
                    flag = true;
                }

                result.append(string);
            }
            Log.w("after-delete", result.toString());
            SharedPreferences pref = getSharedPreferences("user", MODE_PRIVATE);
            pref.edit().putString("interestIds", result.toString()).commit();
        }
    }

    /**
     * The offline path needs no network: it edits the stored ids, updates the row at once and sets
     * result 2.
     */
    private void addAttentionOffLine(boolean isInsert, final Interest interest){
        if(isInsert){   // 添加
            addInterestIds("" + interest.getInterestId());
            interest.setInterestStatus(1);
            interestAdapter.notifyDataSetChanged();
            // 更新前一个Activity
            setResult(2);
            MainApplication.getInstance().myToast(getString(R.string.interest_success), false, false);
        } else {        // 取消
            deleteInterestIds("" + interest.getInterestId());
            interest.setInterestStatus(0);
            interestAdapter.notifyDataSetChanged();
            setResult(2);
            MainApplication.getInstance().myToast(getString(R.string.cancel_interest_success), false, false);
        }
    }

    /**
     * The row changes only after the server returns status 0; an error leaves it as it was and
     * shows a network toast.
     */
    private void addAttention(boolean isInsert, final Interest interest) {
        pd.show();
        if (isInsert) {     // 插入
            // Volley sends the getParams map as the POST form body of this add request.
            GsonRequest<BaseData> request = new GsonRequest<BaseData>(
                    Request.Method.POST,
                    "https://api.news.example/interest/addInterest",
                    BaseData.class,
                    new Response.Listener<BaseData>() {

                        @Override
                        public void onResponse(BaseData response) {
                            pd.dismiss();
                            if (response.getStatusCode() == 0) {
                                interest.setInterestStatus(1);
                                interestAdapter.notifyDataSetChanged();
                                // 更新前一个Activity
                                setResult(2);
                                MainApplication.getInstance().myToast(getString(R.string.interest_success), false, false);
                            } else {
                                MainApplication.getInstance().myToast(response.getMessage(), false, false);
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            pd.dismiss();
                            MainApplication.getInstance().myToast("网络不给力呀", false, false);
                        }
                    }) {
                @Override
                protected Map<String, String> getParams() {
                    // Sends the user id, the interest id, and the app version, platform, app id,
                    // device id and token.
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("userId", MainApplication.getInstance().getUserId_2());
                    params.put("interestId", "" + interest.getInterestId());
                    params.put("v", MainApplication.version);
                    params.put("ty", "a");
                    params.put("appid", "YOUR_APP_ID");
                    params.put("dt", MainApplication.deviceId);
                    params.put("tn", MainApplication.getInstance().getToken());
                    return params;
                }
            };
            // Queued on the shared request queue; the listeners below dismiss pd and update the
            // row.
            RequestManager.getRequestQueue().add(request);

        } else {            // 删除
            // Same parameters and handling as the add request, but success sets the status to 0.
            GsonRequest<BaseData> deleteRequest = new GsonRequest<BaseData>(
                    Request.Method.POST,
                    "https://api.news.example/interest/deleteInterest",
                    BaseData.class,
                    new Response.Listener<BaseData>() {
                        @Override
                        public void onResponse(BaseData response) {
                            pd.dismiss();
                            if (response.getStatusCode() == 0) {
                                interest.setInterestStatus(0);
                                interestAdapter.notifyDataSetChanged();
                                // 更新前一个Activity
                                setResult(2);
                                MainApplication.getInstance().myToast(getString(R.string.cancel_interest_success), false, false);
                            } else {
                                MainApplication.getInstance().myToast(response.getMessage(), false, false);
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            pd.dismiss();
                            MainApplication.getInstance().myToast("网络不给力呀", false, false);
                        }
                    }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("userId", MainApplication.getInstance().getUserId_2());
                    params.put("interestId", "" + interest.getInterestId());
                    params.put("v", MainApplication.version);
                    params.put("ty", "a");
                    params.put("appid", "YOUR_APP_ID");
                    params.put("dt", MainApplication.deviceId);
                    params.put("tn", MainApplication.getInstance().getToken());
                    return params;
                }
            };
            // Queued like the add request; its listeners likewise dismiss pd before updating the
            // row or showing a toast.
            RequestManager.getRequestQueue().add(deleteRequest);
        }
    }
}
