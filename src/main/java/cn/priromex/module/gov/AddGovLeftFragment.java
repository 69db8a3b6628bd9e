/*
 * Shows government media accounts in two lists: a category list on the left and a pull-to-refresh
 * list of that category's accounts on the right, where the user can follow or unfollow each one. A
 * tap on a category or a pull gesture calls loadData, and MediaManager delivers the page back to
 * onResponse or onErrorResponse, which feed MediaAdapter2. Follow toggles go to a server request
 * when the user is logged in. Otherwise the account id is added to or removed from a
 * comma-separated "govIds" string in the "user" preferences. Every successful toggle calls
 * setStatus to flag the change.
 */
package cn.priromex.module.gov;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.priromex.R;
import cn.priromex.module.base.BaseData;
import cn.priromex.module.base.BaseFragment;
import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.basis.GovClass;
import cn.priromex.module.base.media.Media;
import cn.priromex.module.base.media.MediaAdapter2;
import cn.priromex.module.base.media.MediaData;
import cn.priromex.module.base.media.MediaManager;
import cn.priromex.tool.volley.GsonRequest;
import cn.priromex.tool.volley.RequestManager;

import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the click listener for both lists, the follow buttons, the media request and the pull
 * gestures, so each callback first has to work out which source fired.
 */
public class AddGovLeftFragment extends BaseFragment implements View.OnClickListener,
		AdapterView.OnItemClickListener,Response.Listener<MediaData>,PullToRefreshBase.OnRefreshListener2<ListView>{
	private final String TAG = "AddGovLeftFragment";
	/**
	 * One shared progress dialog, shown by loadData (when asked) and by addAttention, and
	 * dismissed in every response and error path.
	 */
	ProgressDialog pd = null;
	SharedPreferences pref;
    
    private CategoryAdapter typeAdapter;//左边list
    
    
    private MediaAdapter2 mediaAdapter;//列表内容
    
    
    private PullToRefreshListView pullListView;
    
    /**
     * 缓存数据
     */
    private Map<String, List<Media>> categoryMediaMap = new HashMap<String, List<Media>>();
    
    /**
     * The account tapped most recently; onActivityResult writes the returned follow status onto
     * it.
     */
    private Media currentMedia; 
    
    //当前选中的分类Id
    private int selectedCategoryId = 0;
	public AddGovLeftFragment() {
    }
    
    public int getSelectedCategoryId() {
		return selectedCategoryId;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.activity_add_gov_left, container, false);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// These preferences are where addMediaIds and deleteMediaIds keep the offline "govIds"
		// list.
		pref = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
		ListView listViewLeft =(ListView) getView().findViewById(R.id.listView_left);
		pullListView = (PullToRefreshListView) getView().findViewById(R.id.pull_refresh_list);
    	pullListView.setOnRefreshListener(this);
    	pullListView.setOnItemClickListener(this);
    	// The labels apply only to the bottom loading layout (start false, end true), which is the
    	// one pull-up paging uses.
    	pullListView.getLoadingLayoutProxy(false, true).setRefreshingLabel(getString(R.string.pull_is_loading));
		pullListView.getLoadingLayoutProxy(false, true).setPullLabel(getString(R.string.pull_up_to_load));
		pullListView.getLoadingLayoutProxy(false, true).setReleaseLabel(getString(R.string.pull_release_to_load));
		pd = new ProgressDialog(getActivity());
		pd.setMessage(getResources().getString(R.string.please_wait));
		// Adapters and listeners are set up only when the local basis data exists; without it both
		// lists stay empty.
		if(MainApplication.getInstance().getLocalBasis()!=null){
			typeAdapter = new CategoryAdapter(getActivity(), R.layout.list_item_subscribe_type,MainApplication.getInstance().getLocalBasis().getGovClassList());
			listViewLeft.setAdapter(typeAdapter);
			mediaAdapter = new MediaAdapter2(getActivity(),this,false);
			pullListView.setAdapter(mediaAdapter);
			listViewLeft.setOnItemClickListener(this);
			pullListView.setOnItemClickListener(this);
			// Starts on the first category, so the category list must have at least one entry.
			selectedCategoryId =MainApplication.getInstance().getLocalBasis().getGovClassList().get(0).getCategoryId();
			typeAdapter.notifyDataSetChanged();
			loadData(selectedCategoryId, 0, false);
		}
		
	}
	
	
	/**
	 * Page 0 means a fresh first page; the number 2 is passed through to MediaManager as it
	 * stands.
	 */
	public void loadData(int categoryId,int pageId,boolean showPD){
		if(showPD)pd.show();
		MediaManager.getInstance().requestGetMedia(this,this,2,categoryId, pageId);
	}
	
	/**
	 * Raises the statusChanged flags on AddGovActivity and GovLeftFragment so those screens can
	 * tell that a follow status changed here.
	 */
	private void setStatus() {
		AddGovActivity.statusChanged = true;
		GovLeftFragment.statusChanged = true;	
	}
	  
	@Override
	public void onResume() {
		Log.e("addGovLeft", "onResume");
		super.onResume();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Branches on the result code, not the request code. RESULT_OK carries a possible status
		// update, and the custom code 1 forces a reload of page 0.
		switch (resultCode) {
		case Activity.RESULT_OK:
			Log.w("AddGovLeft", "onActivityResult");
			// A value of -1 means the "status" extra was missing, so currentMedia keeps its
			// status, but setStatus still runs.
			int statusCode2 = data.getIntExtra("status", -1);
			if (statusCode2 != -1) {
				currentMedia.setFollowStatus(statusCode2);
				mediaAdapter.notifyDataSetChanged();
			}
			setStatus();
			break;
		case 1:
			mediaAdapter.onPullDownToRefresh();
			loadData(selectedCategoryId, 0, false);
			setStatus();
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Object obj =  parent.getItemAtPosition(position);
		 // Both lists send taps here. A Media row opens that account's page, and a GovClass row
		 // switches category and reloads from page 0.
		 if(obj instanceof Media){
			 currentMedia =(Media) obj;
			 goPersonalPage(currentMedia.getUserId(),currentMedia.getmType(),0);
		 }else if(obj instanceof GovClass){
			 selectedCategoryId = ((GovClass)obj).getCategoryId();
			 typeAdapter.notifyDataSetChanged();
			 mediaAdapter.onPullDownToRefresh();
			 loadData(selectedCategoryId, 0, false);
		 }
		
	}

	@Override
	public void onClick(View v) {
		// Each follow button carries its Media as the view tag.
		Media media =(Media)v.getTag();
		switch (v.getId()) {
		/*
		 * 订阅功能
		 */
			case R.id.iv_add:
				// When logged out, the toggle is stored locally. Follow status 1 or 3 makes the
				// tap an unfollow (isAdd false), and any other value makes it a follow.
				if(!MainApplication.getInstance().isLogined()){
					if(media.getFollowStatus() ==1
								||media.getFollowStatus() ==3){
							addAttentionOffLine(false, media);
						}else{
							addAttentionOffLine(true, media);
						}
					return;
				}
				if(media.getFollowStatus() ==1
						||media.getFollowStatus() ==3){
					addAttention(false, media);
				}else{
					addAttention(true, media);
				}
				break;
	
			default:
				break;
		}
	}

	@Override
	public void onErrorResponse(VolleyError volleyError) { 
		pd.dismiss();
		pullListView.onRefreshComplete();
		mediaAdapter.resetPullDirection();
		super.onErrorResponse(volleyError);
	}

	@Override
	public void onResponse(MediaData response) {
		pd.dismiss();
		pullListView.onRefreshComplete();
		// A page size of 0 triggers the adapter's empty-page tip instead of advancing the page
		// counter, but the list is still handed to handleNewData.
		if(response.getStatusCode() ==0){
			if(response.getPageSize()==0)
				mediaAdapter.tipWhenPagesizeZero();
			else
				mediaAdapter.pageAdd1();
			mediaAdapter.handleNewData(response.getMediaList());
		}else {
			MainApplication.getInstance().myToast(response.getMessage(), false,false);
		}
		// Both the success and the error path reset the pull direction, so the next pull starts
		// from a clean state.
		mediaAdapter.resetPullDirection();
		
	}
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		mediaAdapter.onPullDownToRefresh();
		loadData(selectedCategoryId, 0, false);
	
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		mediaAdapter.onPullUpToRefresh();
		// Pull-up asks for the adapter's current page, which pageAdd1 advanced after the previous
		// non-empty response. Pull-down always asks for page 0.
		loadData(selectedCategoryId, mediaAdapter.getPage(), false);
			
	}
	
	/**
	 * Appends userId to the comma-separated id string without making duplicates. For example, ""
	 * with "c" gives "c", "a,b" with "c" gives "a,b,c", and "a,b" with "b" stays "a,b".
	 */
	public void addMediaIds(String userId){
    	String source = MainApplication.getInstance().getGovIds();
    	String token;
    	if (source.equals("")) {
			token=userId;
		}else {
			// Compares whole elements after the split, so "12" is not treated as present in "123".
			if(Arrays.asList(source.split(",")).contains(userId))
				token=source;
			else
				token=source+","+userId;
		}Log.w("after-add",token);
    	pref.edit().putString("govIds", token).commit();
    }
	
	/**
	 * Drops every element equal to userId and joins the rest with commas. For example, "a,b,c"
	 * with "b" gives "a,c", and "b" with "b" writes "". If the string is empty or lacks userId as
	 * a substring, nothing is written.
	 */
	public void deleteMediaIds(String userId){
    	String source = MainApplication.getInstance().getGovIds();
    	StringBuilder token=new StringBuilder();
    	if (!source.equals("") && source.contains(userId)) {
    		// If userId is a substring but not an element, every id is kept and the string is
    		// rewritten unchanged.
    		if(source.contains(userId)){
    			String[] sources =source.split(",");
				List<String> tokens=new ArrayList<String>();
				for(int i=0;i<sources.length;i++){
					if(!sources[i].equals(userId))
						tokens.add(sources[i]);
				}
				// Despite its name, isFirst turns true after the first element, and from then on a
				// comma goes before each element.
				boolean isFirst = false;
				for(String str:tokens){
					if(isFirst) {
						token.append(",");
					} else {
						isFirst = true;
					}
					token.append(str);
				}
    		}
		Log.w("after-delete",token.toString());
		pref.edit().putString("govIds", token.toString()).commit();
    	}
   }
	/**
	 * Offline counterpart of addAttention: changes the stored id list and the row's status at
	 * once, with no server call. The row gets status 1 after a follow and 0 after an unfollow.
	 */
	private void addAttentionOffLine(final boolean isAdd,final Media media){
		if(isAdd){
			addMediaIds(media.getUserId());
			media.setFollowStatus(1);
			mediaAdapter.notifyDataSetChanged();
			setStatus();
			MainApplication.getInstance().myToast(getString(R.string.attention_success), false,false);
			return;
		}
		deleteMediaIds(media.getUserId());
		media.setFollowStatus(0);
		mediaAdapter.notifyDataSetChanged();
		setStatus();
		MainApplication.getInstance().myToast(getString(R.string.cancel_attention), false,false);
	}
	/**
	 * 订阅/取消订阅
	 */
	private void addAttention(final boolean isAdd,final Media media){
		// Picks the follow or unfollow endpoint from isAdd. Both requests send the same parameters
		// and handle results the same way, except that the status set on success is 1 or 0.
		pd.show();
		GsonRequest<BaseData> req;
		if(isAdd){
		 req = new GsonRequest<BaseData>(Method.POST, "https://api.news.example/wemedia/follow", BaseData.class, new Response.Listener<BaseData>() {
			@Override
			public void onResponse(BaseData response) {
				pd.dismiss();
				
				if (response.getStatusCode()==0) {
					media.setFollowStatus(1);
					mediaAdapter.notifyDataSetChanged();
					setStatus();
					MainApplication.getInstance().myToast(getString(R.string.attention_success), false,false);
				} else if(response.getStatusCode() ==11002){
					MainApplication.getInstance().logout();
					MainApplication.getInstance().myToast(response.getMessage(), false,false);
				} else {
					MainApplication.getInstance().myToast(response.getMessage(), false,false);
				}
			}
		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				pd.dismiss();
				MainApplication.getInstance().myToast("网络不给力呀", false,false);
			}
		}) {
			// Volley calls this to build the POST form body. It sends the current user id, the
			// followed account's id, the app version, the device id and the session token.
			@Override
			protected Map<String, String> getParams() {
				Map<String, String> params = new HashMap<String, String>();
				params.put("userId", MainApplication.getInstance().getUserId_2());
				params.put("followUserId", media.getUserId());
				params.put("v", MainApplication.version);
				params.put("ty", "a");
				params.put("appid", "YOUR_APP_ID");
				params.put("dt", MainApplication.deviceId);
				params.put("tn", MainApplication.getInstance().getToken());
				return params;
			}
		};
		RequestManager.getRequestQueue().add(req);
		}
		else{
			GsonRequest<BaseData> ureq = new GsonRequest<BaseData>(Method.POST, "https://api.news.example/wemedia/unfollow", BaseData.class, new Response.Listener<BaseData>() {
				@Override
				public void onResponse(BaseData response) {
					pd.dismiss();
					if (response.getStatusCode()==0) {
						media.setFollowStatus(0);
						mediaAdapter.notifyDataSetChanged();
						setStatus();
						MainApplication.getInstance().myToast(getString(R.string.cancel_attention), false,false);
					} else if(response.getStatusCode() ==11002){
						MainApplication.getInstance().logout();
						MainApplication.getInstance().myToast(response.getMessage(), false,false);
					} else {
						MainApplication.getInstance().myToast(response.getMessage(), false,false);
					}	
				}
			}, new Response.ErrorListener() {

				@Override
				public void onErrorResponse(VolleyError error) {
					pd.dismiss();
					MainApplication.getInstance().myToast("网络不给力呀", false,false);
				}
			}) {
				@Override
				protected Map<String, String> getParams() {
					Map<String, String> params = new HashMap<String, String>();
					params.put("userId", MainApplication.getInstance().getUserId_2());
					params.put("followUserId", media.getUserId());
					params.put("v", MainApplication.version);
					params.put("ty", "a");
					params.put("appid", "YOUR_APP_ID");
					params.put("dt", MainApplication.deviceId);
					params.put("tn", MainApplication.getInstance().getToken());
					return params;
				}
				
			};
			RequestManager.getRequestQueue().add(ureq);
		}
	
	}
	
	/**
	 * Left-hand category list; each row's text color shows whether it is the selected category.
	 */
	private class CategoryAdapter extends ArrayAdapter{
		private List<GovClass> govClassList;
		private int resourseId;
		
		public CategoryAdapter(Context context, int resource,List<GovClass> categoryList) {
			// The list is not passed to ArrayAdapter, so getCount and getItem are overridden to
			// read govClassList directly.
			super(context, resource);
			govClassList =categoryList;
			resourseId = resource;
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder = null;
			if(convertView == null){
				convertView = LayoutInflater.from(getActivity()).inflate(resourseId,null);
				viewHolder = new ViewHolder();
				viewHolder.tvName = (TextView) convertView.findViewById(R.id.text1);
				convertView.setTag(viewHolder);
			}else{
				viewHolder = (ViewHolder) convertView.getTag();
			}
			viewHolder.tvName.setText(govClassList.get(position).getName());
			// Recycled rows are recolored on every bind, so notifyDataSetChanged after a selection
			// change moves the highlight.
			if(selectedCategoryId ==govClassList.get(position).getCategoryId())
				viewHolder.tvName.setTextColor(getResources().getColor(R.color.jsh_red));
			else 
				viewHolder.tvName.setTextColor(getResources().getColor(R.color.black_666666));
			return convertView;
		}
		@Override
		public int getCount() {
			return govClassList.size();
		}
	
		@Override
		public GovClass getItem(int position) {
			return govClassList.get(position);
		}
		
		@Override
		public long getItemId(int position) {
			// Uses the row position as the id, because the categories have no separate stable id
			// here.
			return position;
		}
		class ViewHolder{
			private TextView tvName;
		}
	
	}

}
