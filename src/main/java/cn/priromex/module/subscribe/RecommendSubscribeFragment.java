/*
 * Shows recommended media in two places: a grid placed as the list's header holds the first six,
 * and the pull-to-refresh list below holds the rest. onResponse splits each MediaData reply
 * between the two adapters. Taps on a grid cell or list row open PersonalActivity with the media's
 * user id, using startActivityForResult. onClick handles the follow and unfollow controls: it
 * sends logged-out users to login, otherwise it POSTs to the follow or unfollow endpoint for the
 * Media stored in the view's tag. On success it updates that Media's follow status, raises
 * SubscribeFragment.statusChanged and refreshes both adapters.
 */
package cn.priromex.module.subscribe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.priromex.R;
import cn.priromex.module.base.BaseData;
import cn.priromex.module.base.BaseFragment;
import cn.priromex.module.base.DemoHXSDKHelper;
import cn.priromex.module.base.LoginActivity;
import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.media.Media;
import cn.priromex.module.base.media.MediaAdapter2;
import cn.priromex.module.base.media.MediaAdapter3;
import cn.priromex.module.base.media.MediaData;
import cn.priromex.module.me.PersonalActivity;
import cn.priromex.tool.volley.GsonRequest;
import cn.priromex.tool.volley.RequestManager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecommendSubscribeFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2<ListView>, Response.Listener<MediaData>{
    private final String TAG="RecommendSubscribe";
	private final int PULL_UP = 1;
	private final int PULL_DOWN = 2;
	/**
	 * Request code used when opening a media's personal page; onActivityResult does not check it.
	 */
	private static final int REQUEST_CODE_MEDIA = 100;
	private GridView gridView;
	private RelativeLayout layoutGridView;
	private PullToRefreshListView pullListView;
	private TextView textViewLoadingLogo;
	private MediaAdapter2 mediaAdapter = null;
    private MediaAdapter3 mediaAdapter3News = null;
	private int pullDirection;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_recommend_subscribe, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		textViewLoadingLogo = (TextView) getView().findViewById(R.id.tv_logo);
		// Inflated without a parent so it can be added as the list header; it carries the grid of
		// top recommendations.
		layoutGridView = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.fragment_subscribe_head, null);
		gridView = (GridView) layoutGridView.findViewById(R.id.gridview_hot);
		gridView.setOnItemClickListener(this);
		
		pullListView = (PullToRefreshListView) getView().findViewById(R.id.pull_refresh_list);
		pullListView.setOnRefreshListener(this);
		pullListView.setMode(PullToRefreshBase.Mode.DISABLED);
		pullListView.setOnItemClickListener(this);
		// The header is added before any adapter is set in onResume, an order that older ListView
		// versions require.
		pullListView.getRefreshableView().addHeaderView(layoutGridView);
		
		pullListView.getLoadingLayoutProxy(false, true).
						setRefreshingLabel(getActivity().getString(R.string.pull_is_loading));
		pullListView.getLoadingLayoutProxy(false, true). 
						setPullLabel(getActivity().getString(R.string.pull_up_to_load));
		pullListView.getLoadingLayoutProxy(false, true). 
						setReleaseLabel(getActivity().getString(R.string.pull_release_to_load));
	}
	
	@Override
	public void onResume() {
		super.onResume();
		Log.w(TAG, "onResume");
		// Both adapters are created together, only on the first resume and keyed on mediaAdapter
		// alone, then reattached on every resume so their contents carry over.
		if(mediaAdapter==null){
		    mediaAdapter = new MediaAdapter2(getActivity(), this, true);
		    mediaAdapter3News = new MediaAdapter3(getActivity());
		}
		gridView.setAdapter(mediaAdapter);
		pullListView.setAdapter(mediaAdapter3News);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, and only by logging.
        switch (resultCode) {
            case Activity.RESULT_OK:
                Log.w(TAG, "onActivityResult");
                break;
        }
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Shared by the grid and the list. The list's header row yields no Media, so the
		// instanceof check ignores taps on it.
		Object object = parent.getItemAtPosition(position);
        if(object instanceof Media){
        	Media media = (Media)object;
			Intent intent = new Intent(getActivity(), PersonalActivity.class);
			intent.putExtra("userId", media.getUserId());
      		startActivityForResult(intent, REQUEST_CODE_MEDIA);
        }
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		pullDirection = PULL_DOWN;
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		pullDirection = PULL_UP;
	}

	@Override
	public void onClick(View v) {
        // Any tap while logged out goes to login instead of following or unfollowing.
        if(!DemoHXSDKHelper.getInstance().isLogined()){
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }else{
            // The clicked view's tag must be the Media it belongs to. Ids other than iv_add and
            // tv_already fall through the switch and send no request.
            final Media media = (Media)v.getTag();
            switch(v.getId()){
                case R.id.iv_add:
                    // Follow: POSTs the current user and the media's user id. On status 0 it marks
                    // the Media followed (1) and refreshes both adapters, because the item may sit
                    // in either the grid or the list.
                    GsonRequest<BaseData> request = new GsonRequest<BaseData>(
                            Request.Method.POST, "https://api.newsapp.example/wemedia/follow", BaseData.class, new Response.Listener<BaseData>() {
                        @Override
                        public void onResponse(BaseData response) {
                            if(response.getStatusCode() == 0){
                            	SubscribeFragment.statusChanged = true;
                                media.setFollowStatus(1);
                                mediaAdapter.notifyDataSetChanged();
                                mediaAdapter3News.notifyDataSetChanged();
                                MainApplication.getInstance().myToast(MainApplication.getInstance().getString(R.string.subscribe_success),false, false);
                            }else{
                                MainApplication.getInstance().myToast(response.getMessage(),false, false);
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            MainApplication.getInstance().myToast(error.getMessage(),false, false);
                        }
                    }
                    ){
                        @Override
                        protected Map<String, String> getParams() {
                            Map<String,String> queryMap = new HashMap<String, String>();
                            queryMap.put("userId", MainApplication.getInstance().getUserId_2());
                            queryMap.put("followUserId", media.getUserId());
                            queryMap.put("v", MainApplication.version);
                            queryMap.put("ty", "a");
                            queryMap.put("appid", "1234567890");
                            queryMap.put("dt", MainApplication.deviceId);
                            queryMap.put("tn", MainApplication.getInstance().getToken());
                            return queryMap;
                        }
                    };
                    RequestManager.getRequestQueue().add(request);
                    break;
                case R.id.tv_already:
                    // Unfollow mirrors the follow request against its own endpoint and sets follow
                    // status 0 on success.
                    GsonRequest<BaseData> request_2 = new GsonRequest<BaseData>(
                            Request.Method.POST, "https://api.newsapp.example/wemedia/unfollow", BaseData.class, new Response.Listener<BaseData>() {
                        @Override
                        public void onResponse(BaseData response) {
                            if(response.getStatusCode() == 0){
                            	SubscribeFragment.statusChanged = true;
                                media.setFollowStatus(0);
                                mediaAdapter.notifyDataSetChanged();
                                mediaAdapter3News.notifyDataSetChanged();
                                MainApplication.getInstance().myToast(MainApplication.getInstance().getString(R.string.cancel_subscribe_success),false, false);
                            }else{
                                MainApplication.getInstance().myToast(response.getMessage(),false, false);
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            MainApplication.getInstance().myToast(error.getMessage(),false, false);
                        }
                    }
                    ){
                        @Override
                        protected Map<String, String> getParams() {
                            Map<String,String> queryMap_2 = new HashMap<String, String>();
                            queryMap_2.put("userId", MainApplication.getInstance().getUserId_2());
                            queryMap_2.put("followUserId", media.getUserId());
                            queryMap_2.put("v", MainApplication.version);
                            queryMap_2.put("ty", "a");
                            queryMap_2.put("appid", "1234567890");
                            queryMap_2.put("dt", MainApplication.deviceId);
                            queryMap_2.put("tn", MainApplication.getInstance().getToken());
                            return queryMap_2;
                        }
                    };
                    RequestManager.getRequestQueue().add(request_2);
                    break;
            }
        }
	}

	@Override
	public void onResponse(MediaData response) {
		// Both adapters are emptied before refilling, so a non-zero status leaves both empty and
		// the loading logo still visible.
		mediaAdapter.clear();
        mediaAdapter3News.clear();
		if(response.getStatusCode() == 0){
            textViewLoadingLogo.setVisibility(View.GONE);
            List<Media> mediaList = response.getMediaList();
            // the first six go into the grid header, the rest into the list
            for(int i=0; i<mediaList.size(); i++){
                // With ten results, indices 0–5 fill the grid and 6–9 fill the list; with four
                // results, the list stays empty.
                if(i<6)
                    mediaAdapter.add(mediaList.get(i));
                else
                    mediaAdapter3News.add(mediaList.get(i));
            }
		}else {
			MainApplication.getInstance().myToast(response.getMessage(),false, false);
		}
	}
}
