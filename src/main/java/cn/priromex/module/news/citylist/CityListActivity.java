/*
 * Fetches the city list with a Volley GET request and shows it in a fast-scrolling list. It then
 * lets the user filter that list by typing and hands the chosen city back as the activity result.
 * populateUI stores the response in cityList and fills in each city's pinyin name before building
 * the adapter. Each search-box edit cancels any unfinished SearchListTask and starts a new one,
 * which matches the keyword against that shared cityList off the main thread. onPostExecute then
 * swaps in either a filtered adapter or the full one. A tap on a list row or on the fixed header
 * view puts cityId and cityName into the result and closes the screen.
 */
package cn.priromex.module.news.citylist;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import cn.priromex.R;
import cn.priromex.framework.TitleController;
import cn.priromex.module.base.BasisActivity;
import cn.priromex.module.base.MainApplication;
import cn.priromex.module.news.citylist.adapter.CityAdapter;
import cn.priromex.module.news.citylist.data.CityData;
import cn.priromex.module.news.citylist.model.CityItem;
import cn.priromex.module.news.citylist.widget.ContactListViewImpl;
import cn.priromex.module.news.citylist.widget.pinyin.PinYin;
import cn.priromex.tool.volley.GsonRequest;
import cn.priromex.tool.volley.RequestManager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;

public class CityListActivity extends BasisActivity implements TextWatcher {
	private static final String TAG="CityListActivity";
	
	/**
	 * Captured at construction so the anonymous callbacks and the inner search task can build
	 * adapters without qualifying the outer instance.
	 */
	private Context context_ = this;
	private ContactListViewImpl listview;
	private TextView textViewLoc, textViewCity, textViewHenan;
	private EditText searchBox;
	/**
	 * Taken only around the adapter swap in onPostExecute.
	 */
	private Object searchLock = new Object();
	private String searchString;
	boolean inSearchMode = false;
	private CityAdapter cityAdapter;
	List<CityItem> cityList;
	List<CityItem> filterList;
	
	/**
	 * Most recent search task. An unfinished one is cancelled before a new one starts, and
	 * AsyncTask skips onPostExecute for a cancelled task, so a stale result cannot replace a newer
	 * one.
	 */
	private SearchListTask curSearchTask = null;
	
	@SuppressWarnings("unused")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.citylist);
		titleController = new TitleController(this, findViewById(R.id.subTitleBar));
		titleController.setTitleText(getString(R.string.title_activity_change_city));
		filterList = new ArrayList<CityItem>();

		textViewHenan = (TextView)findViewById(R.id.textView_henan);
		listview = (ContactListViewImpl) findViewById(R.id.listview);
		listview.setFastScrollEnabled(true);
		
		textViewHenan.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				// The fixed header entry returns cityId "0" and an empty name through the same
				// extras a list pick uses, then closes the screen.
				Intent data = new Intent();
				data.putExtra("cityId", "0");
				data.putExtra("cityName", "");
				setResult(RESULT_OK,data);
				onBackPressed();
			}
		});
		searchBox = (EditText) findViewById(R.id.input_search_query);
		searchBox.addTextChangedListener(this);
		loadCityData();
	}
	
	public void loadCityData(){
		String url = "https://api.newsapp.example/base/getCity";
		Uri.Builder builder = Uri.parse(url).buildUpon();
		builder.appendQueryParameter("v", ""+MainApplication.version);
		builder.appendQueryParameter("ty", "a");
		builder.appendQueryParameter("appid", "1234567890");
		builder.appendQueryParameter("dt", ""+MainApplication.deviceId);
		builder.appendQueryParameter("tn", ""+MainApplication.getInstance().getToken());
		// Uri.Builder URL-encodes each appended parameter before the request is built.
		url = builder.build().toString();
		GsonRequest<CityData> gsonRequest = new GsonRequest<CityData>(Request.Method.GET, url, CityData.class, new Response.Listener<CityData>() {

			@Override
			public void onResponse(CityData response) {
				// Only status code 0 fills the list; any other code just logs the server message
				// and leaves the list empty.
				if(response.getStatusCode()==0)
					populateUI(response.getCityList());
				else
					Log.e(TAG, response.getMessage());
			}
		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				Log.e(TAG, error.getMessage(), error);
				
			}
		});
		RequestManager.getRequestQueue().add(gsonRequest);
	}
	
	/**
	 * Runs on the main thread as the Volley response. It keeps the list for the search task, sets
	 * each city's pinyin name before the adapter is created, and installs the full-list adapter
	 * and click handler.
	 */
	private void populateUI(List<CityItem> cityItemList){
		cityList=cityItemList;
		for (CityItem cityItem : cityList) {
			cityItem.setPinYinName(PinYin.getPinYin(cityItem.getCityName()));
		}
		cityAdapter = new CityAdapter(context_, R.layout.city_item, cityList);
		listview.setAdapter(cityAdapter);
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@SuppressWarnings("rawtypes")
			@Override
			public void onItemClick(AdapterView parent, View v, int position,
					long id) {
				// The adapter is swapped between the full list and the filtered list, so a
				// position is resolved against the adapter now on screen.
				CityItem item = (CityItem) parent.getItemAtPosition(position);
				Intent data = new Intent();
				data.putExtra("cityId", item.getCityId());
				data.putExtra("cityName", item.getCityName());
				setResult(RESULT_OK,data);
				onBackPressed();
			}
		});
	}
	
	private class SearchListTask extends AsyncTask<String, Void, String> {
		private List<CityItem> found = new ArrayList<CityItem>();
		private boolean searchMode;

		@Override
		protected String doInBackground(String... params) {
			// The keyword arrives trimmed and upper-cased from afterTextChanged: typing " bei "
			// searches for "BEI", which matches getFullName regardless of case, while the city
			// name is compared as is.
			String keyword = params[0];

			// An empty keyword leaves found empty and searchMode false, which onPostExecute treats
			// as a request to show the full list again; a null cityList (data not loaded yet) also
			// leaves found empty.
			searchMode = (keyword.length() > 0);
			if (searchMode && cityList != null) {

				// 搜索匹配拼音全名或中文城市名
				for (CityItem contact : cityList) {

					boolean isPinyin = contact.getFullName().toUpperCase().indexOf(keyword) > -1;
					boolean isName = contact.getCityName().indexOf(keyword) > -1;

					if (isPinyin || isName) {

						found.add(contact);

					}
				}
			}
			// The result travels through the found and searchMode fields, not through the return
			// value.
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			synchronized (searchLock) {
				// update the adapter
				inSearchMode = searchMode;
				filterList = found;

				if (inSearchMode) {
					CityAdapter adapter = new CityAdapter(context_, R.layout.city_item, filterList);
					adapter.setInSearchMode(true);
					listview.setInSearchMode(true);
					listview.setAdapter(adapter);
				} else if (cityList != null) {
					CityAdapter adapter = new CityAdapter(context_, R.layout.city_item, cityList);
					adapter.setInSearchMode(false);
					listview.setInSearchMode(false);
					listview.setAdapter(adapter);
				}

			}
		}
	}
	
	@Override
	public void afterTextChanged(Editable s) {
		// Reads the whole box rather than the Editable, so the keyword is always the complete
		// current text.
		String query = searchBox.getText().toString().trim().toUpperCase();
		searchString = query;
		if (curSearchTask != null && curSearchTask.getStatus() != AsyncTask.Status.FINISHED) {
			try {
				curSearchTask.cancel(true);
			} catch (Exception e) {
				Log.i(TAG, "Fail to cancel running search task");
			}

		}
		// An AsyncTask instance can run only once, so every change needs a new task.
		curSearchTask = new SearchListTask();
		curSearchTask.execute(new String[] { query });

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		// Do Nothing
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Do Nothing	
	}
}
