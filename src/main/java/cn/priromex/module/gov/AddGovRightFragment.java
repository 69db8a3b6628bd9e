/*
 * Shows a list of cities on the left and a pull-to-refresh list of media entries for the selected
 * city, and lets the user follow or unfollow an entry. onActivityCreated sets up both lists and a
 * shared progress dialog, then loadCityData fetches the cities; when that succeeds, the first city
 * is selected and loadData requests page 0 of its media. The fragment is itself the Volley
 * listener for media pages, so onResponse and onErrorResponse close the dialog and end the
 * refresh, while the page counter lives in MediaAdapter2. Follow changes go to the server when
 * logged in, or into the comma-separated "govIds" preference otherwise, and either way raise the
 * static statusChanged flags of AddGovActivity and GovLeftFragment.
 */
package cn.priromex.module.gov;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.net.Uri.Builder;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.priromex.R;
import cn.priromex.module.base.BaseData;
import cn.priromex.module.base.BaseFragment;
import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.media.Media;
import cn.priromex.module.base.media.MediaAdapter2;
import cn.priromex.module.base.media.MediaData;
import cn.priromex.module.base.media.MediaManager;
import cn.priromex.module.news.citylist.data.CityData;
import cn.priromex.module.news.citylist.model.CityItem;
import cn.priromex.tool.volley.GsonRequest;
import cn.priromex.tool.volley.RequestManager;

import com.android.volley.Request.Method;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One instance serves four roles: click listener for the follow button, item listener for both
 * lists, response listener for media requests, and refresh listener for the pull list. onItemClick
 * tells the two lists apart by the type of the tapped item.
 */
public class AddGovRightFragment extends BaseFragment implements View.OnClickListener, OnItemClickListener,
        Listener<MediaData>, OnRefreshListener2<ListView> {
    /**
     * Stays null until the city request succeeds, so city taps can only reach onItemClick after it
     * has been set.
     */
    private CitySimpleAdapter cityAdapter;
    private MediaAdapter2 mediaAdapter;
    private ListView listViewLeft; /* 左部 */
    private PullToRefreshListView pullListView; /* 中部 */
    /**
     * Opened as the "user" preference file in onActivityCreated; offline follows are written to it
     * under the "govIds" key.
     */
    SharedPreferences pref;
    /**
     * Set to the first city when the city list arrives and replaced on each city tap. It is passed
     * to every media request and read by CitySimpleAdapter to highlight the selected row.
     */
    private String selectedCityId;

    public String getSelectedCityId() {
        return selectedCityId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_add_gov_right, container, false);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The preferences must be opened here, before any follow tap can reach addMediaIds or
        // deleteMediaIds.
        pref = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
        listViewLeft = (ListView) getView().findViewById(R.id.listView_left);
        pullListView = (PullToRefreshListView) getView().findViewById(R.id.pull_refresh_list);
        pullListView.setOnRefreshListener(this);
        pullListView.setOnItemClickListener(this);
        // getLoadingLayoutProxy(false, true) targets only the end loading layout, so these three
        // labels apply to pulling up to load more; the pull-down labels are left as they are.
        pullListView.getLoadingLayoutProxy(false, true).setRefreshingLabel(getString(R.string.pull_is_loading));
        pullListView.getLoadingLayoutProxy(false, true).setPullLabel(getString(R.string.pull_up_to_load));
        pullListView.getLoadingLayoutProxy(false, true).setReleaseLabel(getString(R.string.pull_release_to_load));
        // The fragment is passed in as a listener. onClick expects the tapped view's tag to hold
        // the Media it acts on.
        mediaAdapter = new MediaAdapter2(getActivity(), this, false);
        pullListView.setAdapter(mediaAdapter);
        listViewLeft.setOnItemClickListener(this);
        pullListView.setOnItemClickListener(this);
        // A single dialog is shared by loadData and both follow requests, and every response or
        // error path dismisses it.
        pd = new ProgressDialog(getActivity());
        pd.setMessage(getResources().getString(R.string.please_wait));
        // Starts the chain: the city response selects a city and only then loads media, so no
        // media request runs before a city id exists.
        loadCityData();
    }

    /**
     * pageNum 0 asks for the first page; later pages come from mediaAdapter.getPage(). Every shown
     * caller passes progress false, so the dialog appears here only if another caller asks for it.
     * The result arrives in this fragment's onResponse or onErrorResponse.
     */
    public void loadData(String selectedCityId, int pageNum, boolean progress) {
        if (progress) {
            pd.show();
        }
        MediaManager.getInstance().requestGetMediaByCity(this, this, selectedCityId, pageNum);
    }

    /**
     * Sets the static flags on the other two screens so they can see that follow state changed
     * here; it is called after every successful local or server follow change.
     */
    private void setStatus() {
        AddGovActivity.statusChanged = true;
        GovLeftFragment.statusChanged = true;
    }

    @Override
    public void onResume() {
        Log.e("addGovRight", "onResume");
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The switch is on resultCode, not requestCode. RESULT_OK (-1) may carry a "status" extra,
        // and 1 (Activity.RESULT_FIRST_USER) triggers a full reload of the current city.
        switch (resultCode) {
            case Activity.RESULT_OK:
                Log.w("AddGovRight", "onActivityResult");
                int status = data.getIntExtra("status", -1);
                // -1 is the default when the extra is absent; in that case only the flags are
                // raised and no entry is changed.
                if (status != -1) {
                    // currentMedia is the entry stored by the last media tap in onItemClick, so
                    // the returned status is written onto that entry.
                    currentMedia.setFollowStatus(status);
                    mediaAdapter.notifyDataSetChanged();
                }
                setStatus();
                break;
            case 1:
                // The adapter is reset for a pull-down before page 0 is requested again, the same
                // order used by onPullDownToRefresh.
                mediaAdapter.onPullDownToRefresh();
                loadData(selectedCityId, 0, false);
                setStatus();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Both lists route their taps here: a Media item opens a personal page, and a CityItem
        // switches the city.
        Object item = parent.getItemAtPosition(position);
        if (item instanceof Media) {
            // The entry is kept so that a later RESULT_OK in onActivityResult knows which entry to
            // update.
            currentMedia = (Media) item;
            goPersonalPage(currentMedia.getUserId(), currentMedia.getmType(), 0);

        } else if (item instanceof CityItem) {
            selectedCityId = ((CityItem) item).getCityId();
            // Repainting the city list moves the red highlight, because getView compares each row
            // against the new selectedCityId.
            cityAdapter.notifyDataSetChanged();
            mediaAdapter.onPullDownToRefresh();
            loadData(selectedCityId, 0, false);
        }
    }

    @Override
    public void onClick(View v) {
        // The tag is read before the id switch; only R.id.iv_add is handled, so other ids do
        // nothing.
        Media media = (Media) v.getTag();
        switch (v.getId()) {
            case R.id.iv_add:
                if (MainApplication.getInstance().isLogined()) {
                    // Status 1 or 3 counts as followed, so the tap unfollows; any other value
                    // follows. For example, an entry with status 3 goes through
                    // addAttention(false, media) and ends at status 0 if the server answers 0.
                    if (media.getFollowStatus() == 1 || media.getFollowStatus() == 3) {
                        /* 取消关注 */
                        addAttention(false, media);
                    } else {
                        /* 加关注 */
                        addAttention(true, media);
                    }
                } else {
                    // The same rule applies when logged out, but the change is kept only in the
                    // local "govIds" list.
                    if (media.getFollowStatus() == 1 || media.getFollowStatus() == 3) {
                        /* 取消关注 */
                        addAttentionOffLine(false, media);
                    } else {
                        /* 加关注 */
                        addAttentionOffLine(true, media);
                    }
                }
                break;
        }
    }

    // Listen to 若加载失败
    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // Undoes the loading state first (dialog, refresh spinner, pull direction) and then hands
        // the error to BaseFragment.
        pd.dismiss();
        pullListView.onRefreshComplete();
        mediaAdapter.resetPullDirection();
        super.onErrorResponse(volleyError);
    }

    // Listen To 媒体列表
    @Override
    public void onResponse(MediaData response) {
        pd.dismiss();
        pullListView.onRefreshComplete();
        // Status 0 is success. A page size of 0 makes the adapter show a tip instead of advancing.
        // Otherwise pageAdd1 moves the counter that onPullUpToRefresh will pass as the next
        // pageNum.
        if (response.getStatusCode() == 0) {
            if (response.getPageSize() == 0) {
                mediaAdapter.tipWhenPagesizeZero();
            } else {
                mediaAdapter.pageAdd1();
            }
            // Runs for both page-size branches, so the adapter receives the list even when the
            // page size is 0.
            mediaAdapter.handleNewData(response.getMediaList());
        } else if (response.getStatusCode() == 11002) { // token is invalid
            MainApplication.getInstance().logout();
            MainApplication.getInstance().myToast(response.getMessage(), false, false);
        } else {
            MainApplication.getInstance().myToast(response.getMessage(), false, false);
        }
        // Runs after every status code so that the next pull starts from a neutral direction.
        mediaAdapter.resetPullDirection();
    }

    // Listen To 下拉刷新
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The adapter is told about the direction before page 0 is requested, so that
        // handleNewData in onResponse knows how to treat the rows.
        mediaAdapter.onPullDownToRefresh();
        loadData(selectedCityId, 0, false);
    }

    // Listen To 上拉加载
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The page to request comes from the adapter's counter, which onResponse advances with
        // pageAdd1 after each non-empty page.
        mediaAdapter.onPullUpToRefresh();
        loadData(selectedCityId, mediaAdapter.getPage(), false);
    }

    // 加载城市列表
    public void loadCityData() {
        // A GET request whose query carries the client version, the fixed type "a", the app id,
        // the device id and the current token; the "" + prefix turns each value into text.
        Builder uriBuilder = Uri.parse("https://api.newsportal.example/base/getCity").buildUpon()
                .appendQueryParameter("v", "" + MainApplication.version)
                .appendQueryParameter("ty", "a")
                .appendQueryParameter("appid", "1234567890")
                .appendQueryParameter("dt", "" + MainApplication.deviceId)
                .appendQueryParameter("tn", "" + MainApplication.getInstance().getToken());
        String uri = uriBuilder.build().toString();
        GsonRequest<CityData> request = new GsonRequest<CityData>(Method.GET, uri, CityData.class,
                new Listener<CityData>() {
                    @Override
                    public void onResponse(CityData response) {
                        if (response.getStatusCode() == 0) {
                            // The first city becomes the default selection before the adapter is
                            // built, because getView compares every row against selectedCityId.
                            selectedCityId = response.getCityList().get(0).getCityId();
                            cityAdapter = new CitySimpleAdapter(AddGovRightFragment.this.getActivity(),
                                    R.layout.list_item_subscribe_type, response.getCityList());
                            listViewLeft.setAdapter(cityAdapter);
                            // The media list for the default city loads only after the cities have
                            // arrived.
                            loadData(selectedCityId, 0, false);
                        } else {
                            // A non-zero status is only logged: no adapter is set and no media
                            // request is made.
                            Log.e("CityListActivity", response.getMessage());
                        }
                    }
                }, new ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e("CityListActivity", error.getMessage(), error);
                    }
                });
        // The request is queued on the shared Volley queue, which by default delivers both
        // callbacks on the main thread.
        RequestManager.getRequestQueue().add(request);
    }

    /**
     * Keeps a comma-separated id list without duplicates. For example, "" plus "7" gives "7",
     * "3,5" plus "5" stays "3,5", and "3,5" plus "7" gives "3,5,7". commit writes the value before
     * returning.
     */
    public void addMediaIds(String mediaId) {
        String mediaIds = MainApplication.getInstance().getGovIds();
        if (mediaIds.equals("")) {
            mediaIds = mediaId;
        } else {
            if (!Arrays.asList(mediaIds.split(",")).contains(mediaId)) {
                mediaIds = mediaIds + "," + mediaId;
            }
        }
        Log.w("after-add", mediaIds);
        pref.edit().putString("govIds", mediaIds).commit();
    }

    /**
     * Rebuilds the list without the given id. For example, "3,5,7" minus "5" gives "3,7". When the
     * stored string is empty or does not contain the id, nothing is written.
     */
    public void deleteMediaIds(String mediaId) {
        String mediaIds = MainApplication.getInstance().getGovIds();
        StringBuilder s = new StringBuilder();
        // contains is a substring test, so "15" passes it for id "5"; the exact comparison in the
        // loop below keeps "15", and the same string is written back.
        if (!mediaIds.equals("") && mediaIds.contains(mediaId)) {
            if (mediaIds.contains(mediaId)) {
                String[] mediaIdArray = mediaIds.split(",");
                List<String> mediaIdsList = new ArrayList<String>();
                for (int i = 0; i < mediaIdArray.length; i++) {
                    if (!mediaIdArray[i].equals(mediaId)) {
                        mediaIdsList.add(mediaIdArray[i]);
                    }
                }
                // The flag puts a comma before every kept id except the first, so the result has
                // no leading or trailing comma.
                boolean flag = false;
                for (String string : mediaIdsList) {
                    if (flag) {
                        s.append(",");
                    } else {
                        flag = true;
                    }
                    s.append(string);
                }
            }
            Log.w("after-delete", s.toString());
            // When the removed id was the only one, the empty string is stored.
            pref.edit().putString("govIds", s.toString()).commit();
        }
    }

    /**
     * The offline path changes state at once with no server call and no dialog, using the same
     * status values (1 follow, 0 unfollow) as the online path.
     */
    private void addAttentionOffLine(boolean follow, Media media) {
        if (follow) {
            addMediaIds(media.getUserId());
            media.setFollowStatus(1);
            mediaAdapter.notifyDataSetChanged();
            setStatus();
            MainApplication.getInstance().myToast(getString(R.string.attention_success), false, false);
        } else {
            deleteMediaIds(media.getUserId());
            media.setFollowStatus(0);
            mediaAdapter.notifyDataSetChanged();
            setStatus();
            MainApplication.getInstance().myToast(getString(R.string.cancel_attention), false, false);
        }
    }

    /**
     * The dialog shown here is dismissed in each listener below. media is final so the anonymous
     * listeners and getParams can read it.
     */
    private void addAttention(boolean follow, final Media media) {
        pd.show();
        if (follow) {
            GsonRequest<BaseData> request = new GsonRequest<BaseData>(Method.POST,
                    "https://api.newsportal.example/wemedia/follow", BaseData.class,
                    new Listener<BaseData>() {

                        @Override
                        public void onResponse(BaseData response) {
                            pd.dismiss();
                            // The local status changes only on status 0; any other code just shows
                            // the server's message and leaves the entry as it was.
                            if (response.getStatusCode() == 0) {
                                media.setFollowStatus(1);
                                mediaAdapter.notifyDataSetChanged();
                                setStatus();
                                MainApplication.getInstance().myToast(getString(R.string.attention_success), false, false);
                            } else if (response.getStatusCode() == 11002) { // token is invalid
                                MainApplication.getInstance().logout();
                                MainApplication.getInstance().myToast(response.getMessage(), false, false);
                            } else {
                                MainApplication.getInstance().myToast(response.getMessage(), false, false);
                            }

                        }
                    }, new ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    pd.dismiss();
                    // Network failures leave the follow status unchanged and show a fixed message.
                    MainApplication.getInstance().myToast("网络不给力呀", false, false);
                }

            }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("userId", MainApplication.getInstance().getUserId_2());
                    params.put("followUserId", media.getUserId());
                    params.put("v", MainApplication.version);
                    params.put("ty", "a");
                    params.put("appid", "1234567890");
                    params.put("dt", MainApplication.deviceId);
                    params.put("tn", MainApplication.getInstance().getToken());
                    return params;
                }
            };

            RequestManager.getRequestQueue().add(request);
        } else {
            // Mirrors the follow request against the unfollow endpoint, with the same parameters;
            // on success the status becomes 0.
            GsonRequest<BaseData> request = new GsonRequest<BaseData>(Method.POST,
                    "https://api.newsportal.example/wemedia/unfollow", BaseData.class,
                    new Listener<BaseData>() {
                        @Override
                        public void onResponse(BaseData response) {
                            pd.dismiss();
                            if (response.getStatusCode() == 0) {
                                media.setFollowStatus(0);
                                mediaAdapter.notifyDataSetChanged();
                                setStatus();
                                MainApplication.getInstance().myToast(getString(R.string.cancel_attention), false, false);
                            } else if (response.getStatusCode() == 11002) { // token is invalid
                                MainApplication.getInstance().logout();
                                MainApplication.getInstance().myToast(response.getMessage(), false, false);

                            } else {
                                MainApplication.getInstance().myToast(response.getMessage(), false, false);
                            }

                        }
                    }, new ErrorListener() {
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
                    params.put("followUserId", media.getUserId());
                    params.put("v", MainApplication.version);
                    params.put("ty", "a");
                    params.put("appid", "1234567890");
                    params.put("dt", MainApplication.deviceId);
                    params.put("tn", MainApplication.getInstance().getToken());
                    return params;
                }
            };
            RequestManager.getRequestQueue().add(request);
        }
    }

    /**
     * The list is not handed to the ArrayAdapter superclass, so getCount and getItem are
     * overridden to read cityItemList directly.
     */
    private class CitySimpleAdapter extends ArrayAdapter {
        private List<CityItem> cityItemList;
        private int resourseId;

        public CitySimpleAdapter(Context context, int resource, List<CityItem> categoryList) {
            super(context, resource);
            this.cityItemList = categoryList;
            resourseId = resource;
        }

        @Override
        public int getCount() {
            // The row count always follows the list received from the city response.
            return cityItemList.size();
        }

        @Override
        public CityItem getItem(int position) {
            return cityItemList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row positions serve as ids, since city ids are strings.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // New rows are inflated once and given a ViewHolder in their tag; recycled rows reuse
            // that holder instead of calling findViewById again.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(resourseId, null);
                viewHolder = new ViewHolder();
                viewHolder.tvName = (TextView) convertView.findViewById(R.id.text1);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.tvName.setText(cityItemList.get(position).getCityName());
            // The row whose id matches selectedCityId is drawn in the jsh_red color and all other
            // rows in black_666666; recycled rows are recolored every time.
            if (selectedCityId.equals(cityItemList.get(position).getCityId())) {
                viewHolder.tvName.setTextColor(getResources().getColor(R.color.jsh_red));
            } else {
                viewHolder.tvName.setTextColor(getResources().getColor(R.color.black_666666));
            }
            return convertView;
        }

        class ViewHolder {
            private TextView tvName;

        }

    }

    /**
     * Written by onItemClick and read by onActivityResult; both run on the main thread.
     */
    private Media currentMedia;
    /**
     * Created in onActivityCreated; everything that shows or dismisses it runs after that point.
     */
    ProgressDialog pd = null;
}
