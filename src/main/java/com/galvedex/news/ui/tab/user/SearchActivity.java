/*
 * Shows the stored search history under a search box and starts searches. SearchAdapter gets its
 * history list from DBManager.getSearchList(). It is refilled through notify() in onResume and
 * after the footer clears the search table. Tapping a history row copies its text into the box.
 * The search button stores a non-empty key with DBManager.addKey() and opens
 * SearchDetailListActivity with the key in the "searchKey" extra.
 */
package com.galvedex.news.ui.tab.user;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.priromex.R;

import com.galvedex.news.DaHeApplication;
import com.galvedex.news.database.DBManager;
import com.galvedex.news.tool.ActivityUtils;
import com.galvedex.news.ui.base.BaseActivity;
import com.galvedex.news.ui.base.TitleBarContainer;

import java.util.List;

public class SearchActivity extends BaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener
{
	private EditText searchKey;
	private ListView mListView;
	/**
	 * Holds only the first loaded history; later reloads go straight to the adapter, so this field
	 * is not kept in step with what is shown.
	 */
	private List<String> arr= null;
	private TitleBarContainer mTitleBar;
	private SearchAdapter mAdapter;
	

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search);
		mTitleBar=new TitleBarContainer(findViewById(R.id.title_layout), R.string.setting_search);
		//设置没有右边菜单
		mTitleBar.setRightMenuVisible(false).setLeftMenuResource(R.drawable.back,false);
		mTitleBar.setLeftOnClickListener(this);
		initView();//初始化页面
	}

	private void initView()
	{
		findViewById(R.id.btn_search).setOnClickListener(this);
		searchKey = (EditText) findViewById(R.id.search_key);
		mListView = (ListView) findViewById(R.id.search_result_list);
		TextView tv=new TextView(this);
		tv.setGravity(Gravity.CENTER);
		tv.setTextColor(Color.BLACK);
		tv.setTextSize(18f);
		tv.setText("清除记录");
		tv.setPadding(0, 30, 0, 30);
		AbsListView.LayoutParams lp=new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,AbsListView.LayoutParams.WRAP_CONTENT);
		tv.setLayoutParams(lp);
		// The footer has its own click listener, so a tap on it clears the history instead of
		// reaching the item listener; notify() with a fresh query then shows the emptied table.
		tv.setOnClickListener(new View.OnClickListener() {//清除搜索纪录的监听器
			
			@Override
			public void onClick(View v) {
				DBManager.RefreshTable("search");//清空search表
				mAdapter.notify(DBManager.getSearchList());//调用adapter的更新方法
			}
		});
		mListView.addFooterView(tv);//给listview添加一个清空纪录按钮
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Rows hold plain strings, so the item is cast back and put in the box to be
				// searched again.
				String str= (String)parent.getItemAtPosition(position);//获取点击的项作为字符串返回
				searchKey.setText(str);
			}
		});
		arr=DBManager.getSearchList();
		mAdapter=new SearchAdapter(arr);
		mListView.setAdapter(mAdapter);
	}
	public class SearchAdapter extends BaseAdapter
	{
		private List<String> arr;
		public SearchAdapter(List<String> arr)
		{
			this.arr=arr;
		}
		@Override
		public int getCount() 
		{
			return arr.size();
		}

		@Override
		public Object getItem(int position) 
		{
			return arr.get(position);
		}

		@Override
		public long getItemId(int position) 
		{
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			// A new row is inflated on every call and convertView is not reused; each row is one
			// TextView holding one history string.
			TextView tv=(TextView) getLayoutInflater().inflate(R.layout.search_item, null);
			tv.setBackgroundResource(R.drawable.choiceness_list_item_bg);
			tv.setText(arr.get(position));
			return tv;
		}
		/**
		 * Swaps in a new list instead of editing the old one, then asks the ListView to redraw;
		 * getCount() and getView() read the swapped list.
		 */
		public void notify(List<String> arr)
		{
			this.arr=arr;
			this.notifyDataSetChanged();
		}
		
	}
	@Override
	protected void onResume()
	{
		super.onResume();
		// Reloads history on every return, so a key added by a search started here is listed when
		// the user comes back.
		mAdapter.notify(DBManager.getSearchList());
	}
	@Override
	public void onBackPressed() 
	{
		super.onBackPressed();
		ActivityUtils.goBack(this);
	}
	@Override
	public void onClick(View v) 
	{
		switch(v.getId()){
		case R.id.title_icon_left_layout:						
			onBackPressed();					
			break;
		case R.id.btn_search:						
			String et_str = searchKey.getText().toString();
			// Only an exact empty string is refused; a key made of spaces passes and is stored and
			// searched.
			if(et_str.equals(""))
				DaHeApplication.getInstance().showToast("请输入你要搜索的内容");
			else{
				// The key is saved before the detail screen opens, and the box is cleared so it is
				// empty on return.
				DBManager.addKey(et_str);
				searchKey.setText("");//清空当前的文本框
				Intent intent = new Intent();
				intent.setClass(this, SearchDetailListActivity.class);
				intent.putExtra("searchKey", et_str);
				startActivity(intent);
			}					
			break;
		default:
			break;
		}
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		//取消item的点击事件
	}

}
