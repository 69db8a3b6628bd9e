/*
 * Shows a grid of suggested accounts, lets the user toggle selections, page through more
 * suggestions and submit the chosen ones for following. The first page comes serialized in the
 * launching intent. "Change" requests the next page through SubUserInvoker and refills the grid in
 * place. "Okay" turns the selection map into a JSON array and sends it through
 * SubAttentionInvoker. The selection map lives in the adapter and is not cleared on page change,
 * so choices from earlier pages are submitted too. Every exit goes through finish, which stores a
 * per-user flag.
 */
package com.fenralia.app.newsmodule.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.fenralia.app.assembly.util.ConfiguRation;
import com.fenralia.app.assembly.views.CircularImageViewX;
import com.fenralia.app.model.interfaces.DataInvokeCallBack;
import com.fenralia.app.model.login.SubUserInvoker;
import com.fenralia.app.model.news.SubPanelData;
import com.fenralia.app.model.news.SubPanelData.SubSingleData;
import com.fenralia.app.model.news.SubUserReceiver;
import com.fenralia.app.newsmodule.R;
import com.fenralia.app.newsmodule.utils.SubAttentionInvoker;
import com.fenralia.app.newsmodule.utils.SubAttentionReceiver;
import com.fenralia.app.user.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 关注推荐面板
 */
public class SubPanelActivity extends Activity implements View.OnClickListener {
	/**
	 * 当前浏览的页码
	 */
	private int pageNumber = 1;

	private GridView mGridView;
	private UserSubAdapter adapter;
	private SubPanelData data;
	private TextView mChange;
	private TextView mOkay;
	private ImageView mClose;
	/**
	 * Read from shared config in initOther and sent with both requests. It defaults to an empty
	 * string.
	 */
	private String authorization_spider;
	private UserInfo mUser;

	@Override
	protected void onCreate(Bundle savedInstanceState) {	
		super.onCreate(savedInstanceState);
		// data must be read before initViews, which builds the adapter from its page records. An
		// exception is only printed and skips the remaining steps.
		try {
			setContentView(R.layout.sub_panel_layout);
			// Touches outside the window do not close it.
			this.setFinishOnTouchOutside(false);
			data =  (SubPanelData) getIntent().getBundleExtra("bundleData").getSerializable("data");
			initOther();
			initViews();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected void initViews() {
		mGridView = (GridView) findViewById(R.id.userGridView);
		// Later pages replace the adapter's list contents through setData.
		adapter = new UserSubAdapter(this, data.getPageRecords());
		mGridView.setAdapter(adapter);
		mChange = (TextView) findViewById(R.id.subPanelChange);
		mOkay = (TextView) findViewById(R.id.subPanelOkay);
		mClose = (ImageView) findViewById(R.id.subColse);
		// When there is no next page, "change" is greyed out. setOnClickListener comes first
		// because it makes the view clickable again.
		mChange.setOnClickListener(this);
		if (!data.isHasNextPage()) {
			mChange.setTextColor(0xFFAAAAAA);
			mChange.setClickable(false);
		}
		mOkay.setOnClickListener(this);
		mClose.setOnClickListener(this);
	}

	protected void initOther() {
		ConfiguRation con = new ConfiguRation(this);
		authorization_spider = con.getShardString("authorization_spider", "");
		mUser = UserInfo.getUserInfo(this);
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		if (id == R.id.subPanelChange) {
			getSubUserData();
		} else if (id == R.id.subPanelOkay) {
			addAttention();
		} else if (id == R.id.subColse) {
			finish();
		}
	}

	protected void addAttention() {
		// Selections are keyed by user id as a string, so each user appears at most once, even
		// across pages.
		Map<String, SubSingleData> choosed = adapter.getChoosed();
		
		List<SubPanelData.SubSingleData> list = new ArrayList<SubPanelData.SubSingleData>();
		for(String key: choosed.keySet()){
			SubSingleData value = choosed.get(key);
			list.add(value);
		}
		// Each chosen user becomes {userId, userNickName, userImage}. A null or empty image is
		// sent as a single space.
		JSONArray ss=new JSONArray();
		try{
			for(int i=0;i<list.size();i++){
				JSONObject oo=new JSONObject();
				oo.put("userId",list.get(i).getUserId());
				oo.put("userNickName",list.get(i).getUserNickName());
				if(list.get(i).getUserImage()!=null&&!TextUtils.isEmpty(list.get(i).getUserImage())){
					oo.put("userImage",list.get(i).getUserImage());
				}else{
					oo.put("userImage"," ");
				}
				ss.put(oo);
			}
		}catch(JSONException e){
			e.printStackTrace();
		}
		String ii=ss.toString();
		Log.e("","==yoa=="+ii);
		// With nothing chosen, a toast is shown and no request is sent. The JSON built above is
		// then unused.
		if(list.isEmpty()){
			Toast.makeText(this, R.string.sub_notice_please_select, Toast.LENGTH_SHORT).show();
			return;
		}
		SubAttentionDataInvokeCallBack attention = new SubAttentionDataInvokeCallBack();
		SubAttentionInvoker invoker = new SubAttentionInvoker(attention);
		invoker.subAttention(mUser.getUserid(), mUser.getToken(),
				ii, authorization_spider);
	}

	class SubAttentionDataInvokeCallBack implements DataInvokeCallBack<SubAttentionReceiver>{

		@Override public void success(SubAttentionReceiver model) {
			// Marks the received model as successful, then closes. finish also stores the per-user
			// flag.
			model.success = true;
			Toast.makeText(SubPanelActivity.this, R.string.sub_success, Toast.LENGTH_SHORT).show();
			finish();
		}

		@Override
		public void fault(Object model) {
			// The panel stays open with the selection kept, so the user can tap okay again.
			Toast.makeText(SubPanelActivity.this, R.string.sub_fail, Toast.LENGTH_SHORT).show();
			
		}
		
	}

	protected void getSubUserData() {
		SubUserDataInvokeCallBack callBack = new SubUserDataInvokeCallBack();
		SubUserInvoker invoker = new SubUserInvoker(callBack);
		// The page number is incremented before the request and is rolled back if the request
		// fails.
		pageNumber++;
		invoker.getSubFindPage(mUser.getUserid(),mUser.getToken(),pageNumber, authorization_spider);
	}

	class SubUserDataInvokeCallBack implements DataInvokeCallBack<SubUserReceiver>{

		@Override
		public void success(SubUserReceiver model) {
			// Only state 200 counts. For example, if page 2 arrives with no next page, the grid
			// shows page 2 and "change" stays greyed and disabled. Any other state rolls
			// pageNumber back from 2 to 1, so the next tap asks for page 2 again.
			if (model.state == 200) {
				adapter.setData(model.data.getPageRecords());
				if (!model.data.isHasNextPage()) {
					mChange.setTextColor(0xFFAAAAAA);
					mChange.setClickable(false);
				}
			} else {
				pageNumber--;
			}
		}
		
		@Override
		public void fault(Object model) {	
			// Same rollback as a non-200 reply.
			pageNumber--;
		}
	}

	/**
	 * Selection state lives in mChoosed rather than in the rows, so each bind restyles a recycled
	 * row from it.
	 */
	class UserSubAdapter extends BaseAdapter {
		private Context mContext;
		private List<SubSingleData> mSubs;
		private Map<String,SubSingleData> mChoosed;

		public UserSubAdapter(Context context, List<SubSingleData> subs) {
			mContext = context;
			mSubs = subs;
			mChoosed = new HashMap<String,SubSingleData>();
		}

		protected void setData(List<SubSingleData> pageRecords) {
			mSubs.clear();
			mSubs.addAll(pageRecords);
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return mSubs.size();
		}

		@Override
		public Object getItem(int position) {
			return mSubs.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}
		
		public Map<String,SubSingleData> getChoosed(){
			return mChoosed;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			View view = convertView;
			// New rows are inflated once and keep their child views in a ViewHolder tag, and
			// recycled rows reuse it.
			if (view == null) {
				holder = new ViewHolder();
				view = View.inflate(mContext, R.layout.user_sub_item, null);
				holder.mUserIco = (CircularImageViewX) view
						.findViewById(R.id.sub_ico);
				holder.mUserName = (TextView) view.findViewById(R.id.sub_name);
				view.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			final SubSingleData mSub = mSubs.get(position);
			// Colour and border are set in both branches, so a recycled row never keeps another
			// user's highlight.
			holder.mUserIco.defaultBackGroundColor=0;
			holder.mUserIco.load(mSub.getUserImage());
			holder.mUserName.setText(mSub.getUserNickName());
			if(mChoosed.containsKey(""+mSub.getUserId())){
				holder.mUserName.setTextColor(Color.RED);
				holder.mUserIco.setBorderColor(Color.RED);
			}else{
				holder.mUserName.setTextColor(Color.DKGRAY);
				holder.mUserIco.setBorderColor(0);
			}
			// A new listener on each bind captures this row's item. Toggling redraws all rows, so
			// the highlight updates.
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(mChoosed.containsKey(""+mSub.getUserId())){
						mChoosed.remove(""+mSub.getUserId());
					}else{
						mChoosed.put(""+mSub.getUserId(),mSub);
					}
					notifyDataSetChanged();
				}
			});
			
			return view;
		}

	}

	class ViewHolder {
		CircularImageViewX mUserIco;
		TextView mUserName;
	}

	@Override
	public void finish() {
		// Stores "SUB_" plus the user id (for example, "SUB_42") as true on every exit, including
		// close and after a successful submit.
		new ConfiguRation(this).shardBoolean("SUB_" + mUser.getUserid(), true);
		super.finish();
		// Called right after super.finish so this exit animation replaces the default.
		overridePendingTransition(R.anim.in, R.anim.fade_out);
	}
	@Override  
    public boolean onKeyDown(int keyCode, KeyEvent event) {  
        // Back presses skip the default handling in super.onKeyDown, so leaving goes through the
        // panel's own buttons or a successful submit.
        if (keyCode == KeyEvent.KEYCODE_BACK) {  
            return false;  
        }  
        return super.onKeyDown(keyCode, event);  
    } 

}
