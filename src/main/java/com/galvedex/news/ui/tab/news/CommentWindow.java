/*
 * Shows a news item's comments in a full-screen dialog, with hot comments above latest ones,
 * pull-to-refresh, load-more, likes and a per-row popup menu. show stores the news id and starts a
 * fresh load. Each CommentListTask fetches one page of both lists in the background and merges
 * them into hotList and latestList while holding the CommentWindow's lock. The shared loadPage and
 * loadLock decide which page the next load-more asks for. onPostExecute passes both lists to the
 * adapter, which joins them into one list and records where the latest section starts. A row click
 * opens CommentMenuWindow, whose reply action points CommentHelper at that comment, and a click on
 * a row's count runs LikeCommentTask.
 */
package com.galvedex.news.ui.tab.news;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.priromex.R;

import com.galvedex.news.DaHeApplication;
import com.galvedex.news.model.DiscussBean;
import com.galvedex.news.model.LoginBean;
import com.galvedex.news.model.MsgBean;
import com.galvedex.news.tool.ImageUtility;
import com.galvedex.news.tool.Log;
import com.galvedex.news.tool.Options;
import com.galvedex.news.tool.StringUtils;
import com.galvedex.news.ui.base.CommentHelper;
import com.galvedex.news.ui.loader.CommentCountUpdater;
import com.galvedex.news.ui.refresh.XListView;
import com.galvedex.news.ui.widget.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class CommentWindow implements DialogInterface.OnDismissListener, View.OnClickListener, XListView.IXListViewListener, AdapterView.OnItemClickListener {

	public static final String tag = "CommentWindow";

	private CommentHelper mCommentHelper;
	private CommentCountUpdater countUpdater;
	private CommentMenuWindow mCommentMenuWindow;

	private Activity activity;
	private Dialog dialog;
	private CommentAdapter adapter;
	private XListView mListView;
	private View  btn_back;
	private TextView no_content,title;
	private Drawable hotDrawable,latestDrawable;

	/**
	 * Both lists are changed only while synchronized on this window, by the load task or by
	 * onDismiss.
	 */
	private List<DiscussBean> hotList = new ArrayList<DiscussBean>();
	private List<DiscussBean> latestList = new ArrayList<DiscussBean>();

	private String newsId;
	/**
	 * Page number last fetched; reset to 0 on every fresh load.
	 */
	private AtomicInteger loadPage = new AtomicInteger(0);
	/**
	 * True when the last fetch looked like the final page; load-more then requests the same page
	 * again instead of advancing, and pull-to-load is turned off.
	 */
	private AtomicBoolean loadLock = new AtomicBoolean(false);

	/**
	 * Reply opens the keyboard, focuses the input and gives CommentHelper the chosen comment's id
	 * as its head id.
	 */
	private CommentMenuWindow.OnCommentMenuSelectListener menu_click = new CommentMenuWindow.OnCommentMenuSelectListener() {

		@Override
		public void onReplySelect(LoginBean mUser, DiscussBean mBean) {
			mCommentHelper.showSoftKeyboard();
			mCommentHelper.requestFocus();
			mCommentHelper.setHeadId(mBean.getCommentid());
		}
	};

	public CommentWindow(Activity activity,CommentCountUpdater countUpdater){
		this.activity = activity;
		this.countUpdater = countUpdater;
		initDialog();
	}

	/**
	 * Builds the views and dialog once; a missing resource is logged and leaves the later fields
	 * unset.
	 */
	private void initDialog(){
		try{
			View view = activity.getLayoutInflater().inflate(R.layout.comment_window, null);
			mListView = (XListView) view.findViewById(R.id.refresh_list_view);
			mListView.setPullRefreshEnable(true);
			mListView.setPullLoadEnable(true);
			// With auto-load off, load-more runs only when the user pulls up.
			mListView.setAutoLoadEnable(false);
			mListView.setXListViewListener(this);
			mListView.setRefreshTime(getTime());
			mListView.setOnItemClickListener(this);

			// newsId is still null here; show passes the real id later through setNewsId.
			mCommentHelper = new CommentHelper(activity,view, newsId, null, null,countUpdater);
			// When the helper signals a refresh, the list reloads from page 0.
			mCommentHelper.setRefreshListener(new CommentHelper.OnCommentRefreshListener() {

				@Override
				public void onRefresh() {
					loadData(false);
				}
			});
			adapter = new CommentAdapter();
			mListView.setAdapter(adapter);

			no_content = (TextView) view.findViewById(R.id.no_data_msg);
			btn_back = view.findViewById(R.id.btn_back);
			view.findViewById(R.id.btn_share).setVisibility(View.INVISIBLE);
			view.findViewById(R.id.btn_mark).setVisibility(View.INVISIBLE);
			btn_back.setOnClickListener(this);
			title = (TextView) view.findViewById(R.id.title_text);
			// Default title, replaced in show when a non-empty title is given.
			title.setText("所有评论");
			
			dialog = new Dialog(activity,R.style.DaHeGallery);
			Window window = dialog.getWindow();
			window.setGravity(Gravity.CENTER);
			window.setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
			window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
			window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

			dialog.setContentView(view);
			dialog.setCancelable(true);
			// The back key closes the dialog, but touching outside it does not.
			dialog.setCanceledOnTouchOutside(false);
			dialog.setOnDismissListener(this);
			
			hotDrawable = activity.getResources().getDrawable(R.drawable.ic_click_count);
			// setCompoundDrawables draws a drawable only with its bounds set, so each icon gets
			// its own minimum size as bounds here.
			hotDrawable.setBounds(0, 0, hotDrawable.getMinimumWidth(), hotDrawable.getMinimumHeight());
			
			latestDrawable = activity.getResources().getDrawable(R.drawable.ic_comment_down);
			latestDrawable.setBounds(0, 0, latestDrawable.getMinimumWidth(), latestDrawable.getMinimumHeight());
			
		} catch (Resources.NotFoundException e) {
			Log.e(tag, e.getMessage(), e);
		}
	}

	/**
	 * Must run before any load, since it sets the newsId each task fetches for; every show starts
	 * again from page 0.
	 */
	public void show(String newsId,String title){
		this.newsId = newsId;
		mCommentHelper.setNewsId(newsId);
		dialog.show();
		
		if(!StringUtils.isEmpty(title))
			this.title.setText(title);
		loadData(false);
	}

	/**
	 * Each call starts a new task for the current newsId.
	 */
	public void loadData(boolean isLoadMore){
		new CommentListTask(isLoadMore).execute(newsId);
	}

	/**
	 * Closes the popup first; closing the dialog then triggers onDismiss, which clears the lists.
	 */
	public void dismiss() {
		if (mCommentMenuWindow != null) {
			mCommentMenuWindow.dismiss();
			mCommentMenuWindow = null;
		}
		if(dialog != null && dialog.isShowing())
			dialog.dismiss();
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		if (mCommentMenuWindow != null) {
			mCommentMenuWindow.dismiss();
			mCommentMenuWindow = null;
		}
		synchronized (this) {
			hotList.clear();
			latestList.clear();
		}
	}

	/**
	 * Skips setVisibility when the view already has the requested value.
	 */
	private void setViewVisible(View view,int visibility){
		if(view.getVisibility() != visibility)
			view.setVisibility(visibility);		
	}

	/**
	 * Holds its own combined list; spPos is the index where latest comments start, which equals
	 * the hot count.
	 */
	private class CommentAdapter extends BaseAdapter{
		private int spPos = 0;
		private List<DiscussBean> list = new ArrayList<DiscussBean>();

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public DiscussBean getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Example: 3 hot and 10 latest give 13 rows with spPos 3, so row 0 gets the hot header and
		 * row 3 the latest header. An empty result shows the no-content text and hides the list.
		 */
		public void notifyDataSetChanged(List<DiscussBean> hList,List<DiscussBean> lList) {
			list.clear();
			spPos  = hList.size();
			if(hList != null && !hList.isEmpty())
				list.addAll(hList);
			if(lList != null && !lList.isEmpty())
				list.addAll(lList);
			super.notifyDataSetChanged();
			if(list == null || list.isEmpty()){
				setViewVisible(no_content, View.VISIBLE);
				setViewVisible(mListView, View.GONE);
			}else{
				setViewVisible(no_content, View.GONE);
				setViewVisible(mListView, View.VISIBLE);
			}
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			try {
				DiscussBean bean = this.getItem(position);
				ViewHolder holder;
				if(convertView== null){
					convertView = activity.getLayoutInflater().inflate(R.layout.comment_item, null);
					holder = new ViewHolder();
					holder.image = (CircleImageView) convertView.findViewById(R.id.user_icon);
					holder.user_name = (TextView) convertView.findViewById(R.id.comment_item_title);
					holder.comment_count = (TextView) convertView.findViewById(R.id.comment_item_count);
					holder.comment_content = (TextView) convertView.findViewById(R.id.comment_item_intro);
					holder.category = (TextView) convertView.findViewById(R.id.comment_category);
					holder.commentContainer = (LinearLayout) convertView.findViewById(R.id.comment_top_container);					
					holder.comment_count.setOnClickListener(CommentWindow.this);
					convertView.setTag(holder);
				}else{
					holder = (ViewHolder) convertView.getTag();
					// A recycled row's nested comments are removed before the row is reused.
					holder.commentContainer.setVisibility(View.GONE);
					holder.commentContainer.removeAllViews();
				}
				// The header is hidden by default, so only the first row of each section shows it.
				holder.category.setVisibility(View.GONE);
				if(position == 0 && spPos > 0){
					holder.category.setVisibility(View.VISIBLE);
					holder.category.setCompoundDrawables(hotDrawable, null,null,null);
					holder.category.setText(activity.getString(R.string.hot_comments));
				}
				// The latest header appears only if latest rows exist. Example: 0 hot and 5 latest
				// give spPos 0, so row 0 gets the latest header and no hot header.
				if(position == spPos && spPos < getCount()){
					holder.category.setVisibility(View.VISIBLE);
					holder.category.setCompoundDrawables(latestDrawable, null,null,null);
					holder.category.setText(activity.getString(R.string.latest_comments));
				}
					
				// An empty portrait clears the image, so a recycled row does not keep another
				// user's avatar.
				if (!StringUtils.isEmpty(bean.getPortrait()))
					ImageUtility.displayImage(bean.getPortrait(), holder.image, Options.getUserIconDisplayOptions());
				else
					holder.image.setImageDrawable(null);
				holder.user_name.setText(bean.getUsername());

				// The tag lets onClick know which comment the tapped count belongs to.
				holder.comment_count.setTag(bean);
				holder.comment_count.setText(bean.getSupport());

				holder.comment_content.setText(bean.getComment());
				// Nested comments are inflated again on every bind and numbered from 1 in the
				// count field.
				if(bean.parentcomment != null){
					holder.commentContainer.setVisibility(View.VISIBLE);
					int index = 1;
					TextView view;
					for(DiscussBean childComment:bean.parentcomment){
						View comment_child = activity.getLayoutInflater().inflate(R.layout.comment_child, null);										
						((TextView)comment_child.findViewById(R.id.comment_item_title)).setText(childComment.getUsername());
						view = (TextView) comment_child.findViewById(R.id.comment_item_count);
						view.setText(String.valueOf(index++));											
						((TextView)comment_child.findViewById(R.id.comment_item_intro)).setText(childComment.getComment());
						holder.commentContainer.addView(comment_child);	
					}
				}
			} catch (Exception e) {
				Log.e(tag, e.getMessage(), e);
			}
			return convertView;
		}

	}

	private class ViewHolder{
		CircleImageView image;
		TextView user_name,comment_count,comment_content,category;
		LinearLayout commentContainer;
	}

	private class CommentListTask extends AsyncTask<String, Integer, Void>{

		/**
		 * isDataChanged tells onPostExecute whether the adapter needs updating.
		 */
		private boolean isLoadMore = false,isDataChanged = false;
		private int pageIndex;

		private CommentListTask(boolean isLoadMore) {
			this.isLoadMore = isLoadMore;
		}

		/**
		 * Runs on the UI thread, so the page number is fixed before the background fetch starts.
		 */
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			if(isLoadMore){
				if(loadLock.get()){
					pageIndex = loadPage.get();
				}else{
					// incrementAndGet advances past the page already loaded, so first load more
					// asks for page 1 after a refresh; duplicates are filtered by contains below.
					pageIndex = loadPage.incrementAndGet();
				}
			}else{
				loadPage.set(0);// 重置为0
				pageIndex = 0;
			}
		}

		@Override
		protected Void doInBackground(String... params) {
			try{
				String newsId = params[0];
				// Both lists are fetched for the same page number.
				List<DiscussBean> lastresult = DaHeApplication.getInstance().getDaheManager().getComments(newsId, pageIndex);
				List<DiscussBean> hotresult = DaHeApplication.getInstance().getDaheManager().getHotComments(newsId, pageIndex);
				boolean isHotResultEmpty,isLatestResultEmpty;
				isHotResultEmpty = hotresult == null || hotresult.isEmpty();
				isLatestResultEmpty = lastresult == null || lastresult.isEmpty();
				
				synchronized (CommentWindow.this) {
				// A fresh load clears the old lists only if at least one result came back
				// non-null, so a fetch that fails entirely keeps the shown data.
				if(!isLoadMore && (hotresult != null || lastresult != null)){
					isDataChanged = true;
					hotList.clear();
					latestList.clear();
				}
				if (!isHotResultEmpty) {
					for(DiscussBean d : hotresult){
						// contains depends on DiscussBean equality; comments already held are
						// skipped and do not mark the data as changed.
						if(!hotList.contains(d)){
							isDataChanged = true;
							hotList.add(d);
						}
					}
				}

				if(!isLatestResultEmpty){
					for(DiscussBean d : lastresult){
						if(!latestList.contains(d)){
							isDataChanged = true;
							latestList.add(d);
						}
					}					
				}				
				// && binds tighter than ||: lock when both results are empty, or when the hot page
				// has under 15 items and the accumulated latestList has under 15. Example: 5 hot
				// and latestList at 20 gives false, so the next load-more advances.
				loadLock.set(isHotResultEmpty && isLatestResultEmpty || hotresult.size() < 15 && latestList.size() < 15);
				}
			}catch (Exception e){
				Log.e(tag, e.getMessage(), e);
			}
			return null;
		}

		protected void onPostExecute(Void result) {
			try{
				super.onPostExecute(result);
				if(!isLoadMore){
					// The refresh time label is updated only for fresh loads, not for load-more.
					mListView.setRefreshTime(getTime());
				}
				// Both indicators are stopped so that whichever gesture started this task ends.
				mListView.stopRefresh();
				mListView.stopLoadMore();				
				if(isDataChanged)
					adapter.notifyDataSetChanged(hotList,latestList);
				// Load more is disabled while locked and turned back on once a load clears the lock.
				mListView.setPullLoadEnable(!loadLock.get());
			}catch (Exception e) {
				Log.e(tag, e.getMessage(), e);
			}	
		}
	}
	
	/**
	 * True only while the dialog exists and is on screen.
	 */
	public boolean isShown(){
		return dialog != null && dialog.isShowing();
	}

	@Override
	public void onClick(View v) {
		try{
			switch (v.getId()) {
			// Count views carry their comment as a tag, set in getView.
			case R.id.comment_item_count:
				if(v.getTag() instanceof DiscussBean){
					DiscussBean bean = (DiscussBean) v.getTag();
					if(bean != null)
						new LikeCommentTask(v,bean).execute();
				}
				break;
			case R.id.btn_back:
				this.dismiss();
				break;
			default :
				break;
			}
		}catch (Exception e){
			Log.e(tag, e.getMessage(), e);
		}
	}
	
	/**
	 * Sends a like for one comment and, on success, updates both the comment's support count and
	 * the tapped view.
	 */
	private class LikeCommentTask extends AsyncTask<Void, String, MsgBean>{

		private View clickView;
		private DiscussBean bean;

		private LikeCommentTask(View clickView,DiscussBean bean) {
			this.clickView = clickView;
			this.bean = bean;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected MsgBean doInBackground(Void... voids) {
			String commentId = bean.getCommentid();
			return DaHeApplication.getInstance().getDaheManager().submitCommentLike(commentId);
		}

		@Override
		protected void onPostExecute(MsgBean result) {
			try{
				super.onPostExecute(result);
				if(result != null){
					Toast.makeText(activity, result.getMsg(), Toast.LENGTH_SHORT).show();
					if(result.getState() == 1){//点赞成功,则将点赞数+1并在原点赞控件上显示
						// parseInt throws on a non-numeric support value; the catch below logs it
						// and the count stays as it was.
						int count = Integer.parseInt(bean.getSupport());
						count++;
						bean.setSupport(String.valueOf(count));
						if(clickView instanceof TextView){
							((TextView) clickView).setText(bean.getSupport());
						}
					}
				}
			}catch (Exception e){
				Log.i(tag,e.getMessage(),e);
			}
		}
	}

	@Override
	public void onRefresh() {
		loadData(false);
	}

	@Override
	public void onLoadMore() {
		loadData(true);
	}

	/**
	 * Month-day hour:minute text, shown as the list's last refresh time.
	 */
	private String getTime(){
		 SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
		 return format.format(new Date());
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		try{
			// The clicked position is reduced by one before indexing the adapter; an index outside
			// the list throws and is caught below.
			DiscussBean discussBean = adapter.getItem(position-1);
			if(discussBean == null)
				return;
			// The new popup replaces the stored reference, so dismiss and onDismiss close only the
			// most recent one.
			mCommentMenuWindow = new CommentMenuWindow(activity, discussBean);
			mCommentMenuWindow.setOnCommentMenuSelectListener(menu_click);
			// The popup drops below the row, moved right by half its width and up by half its
			// height; for example, a 720 by 200 row gives offsets 360 and -100.
			int offsetX = view.getWidth()/2;
			int offsetY = 0 - view.getHeight()/2;
			mCommentMenuWindow.showAsDropDown(view, offsetX, offsetY);
			
		}catch (Exception e){
			Log.e(tag, e.getMessage(), e);
		}
	}
}
