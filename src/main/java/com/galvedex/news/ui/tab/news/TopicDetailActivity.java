/*
 * Shows one topic page for the news item passed in the intent under "news_item", whose connectid
 * picks the topic to load. A first TopicDetailTask reads the topic from cache, and its
 * onPostExecute posts to loadHandler, which starts a second task that reads from the network when
 * a connection exists. Each successful result is stored in project and rendered into container: a
 * header image, an intro text, then, per column, a numbered title row followed by one view per
 * news item built by NewsAdapter. The share button uses project once loaded and otherwise falls
 * back to the intent's item.
 */
package com.galvedex.news.ui.tab.news;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.priromex.R;

import com.galvedex.news.DaHeApplication;
import com.galvedex.news.core.NetService;
import com.galvedex.news.model.MorningNightListTitleBean;
import com.galvedex.news.model.MorningNightListbean;
import com.galvedex.news.model.NewsListBean;
import com.galvedex.news.model.ProjectBean;
import com.galvedex.news.tool.ActivityUtils;
import com.galvedex.news.tool.ImageUtility;
import com.galvedex.news.tool.Log;
import com.galvedex.news.tool.Options;
import com.galvedex.news.tool.StringUtils;
import com.galvedex.news.ui.adapter.NewsAdapter;
import com.galvedex.news.ui.loader.ImageShareTask;

/***
 * 专题新闻显示界面
 */
public class TopicDetailActivity extends FragmentActivity implements View.OnClickListener
{

	public static final String tag = "LiveRoomActivity";
	public static final int PAGE_SIZE = 10;
	/**
	 * Taken from the intent in onCreate; its connectid drives both loads, and its fields back
	 * sharing until a topic has loaded.
	 */
	private NewsListBean mNewsListBean;
	private ProgressBar progressBar;
	private View progressLayout;
	private TextView progressText;
	private ImageView topImage; // 特别大的包头
	private TextView topicIntro;
	private LinearLayout childContainer; // 所有专栏容器
	private LinearLayout container; // 显示专栏的根布局
	/**
	 * Null until a task returns a non-null result; getCategoryView and the share button both read
	 * it.
	 */
	private ProjectBean project;
	private NewsAdapter adapter; // 新闻列表适配器
	private NewsItemClick item_click;

	/**
	 * Each message, whatever its content, starts a fresh network task; posting through the handler
	 * lets the cache task's callback finish first.
	 */
	private Handler loadHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			super.handleMessage(msg);
			new TopicDetailTask(false).execute();
		}
	};

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		try
		{
			super.onCreate(savedInstanceState);
			setContentView(R.layout.topic_detal);
			// Any exception during setup is logged and the activity is finished, so the screen
			// never stays open half built.
			mNewsListBean = (NewsListBean) getIntent().getSerializableExtra("news_item");
			progressBar = (ProgressBar) findViewById(R.id.circle_progressbar);
			progressLayout = findViewById(R.id.progress_layout);
			progressText = (TextView) findViewById(R.id.progress_text);
			findViewById(R.id.btn_back).setOnClickListener(this);
			findViewById(R.id.btn_share).setOnClickListener(this);
			findViewById(R.id.btn_mark).setVisibility(View.GONE);
			container = (LinearLayout) findViewById(R.id.topic_container);
			childContainer = (LinearLayout) container.findViewById(R.id.topic_child_container);
			topImage = (ImageView) container.findViewById(R.id.top_image);
			topicIntro = (TextView) container.findViewById(R.id.topic_intro);
			adapter = new NewsAdapter(getLayoutInflater(), this);
			item_click=new NewsItemClick(this);
			// The cache load goes first; its onPostExecute decides whether the network load
			// follows.
			new TopicDetailTask(true).execute();
		} catch (Exception e)
		{
			Log.e(tag, e.getMessage(), e);
			this.finish();
		}
	}

	@Override
	public void onBackPressed()
	{
		try
		{
			super.onBackPressed();
			ActivityUtils.goBack(this);
		} catch (Exception e)
		{
			Log.e(tag, e.getMessage(), e);
		}
	}

	/**
	 * Called only while rendering a loaded project, so project is non-null when the column name is
	 * empty and the fallback is used.
	 */
	private View getCategoryView(MorningNightListTitleBean category, int titleNum,int titlePosition)
	{
		View view = getLayoutInflater().inflate(R.layout.topic_detal_category, null);
		TextView tv = (TextView) view.findViewById(R.id.topic_category_title);
		String s=StringUtils.isEmpty(category.getColumnname()) ? project.getProjectname():category.getColumnname();
		// Evaluated left to right, titlePosition + 1 is added as numbers before joining strings,
		// so position 0 of 3 columns with name "Sports" gives "1/3  Sports".
		tv.setText(titlePosition + 1 + "/" + titleNum+"  "+s);
		return view;
	}

	private class TopicDetailTask extends AsyncTask<Void, Integer, ProjectBean>
	{
		/**
		 * Selects the data source and how onPostExecute treats both a result and a missing one.
		 */
		private boolean fromCache = false;

		private TopicDetailTask(boolean cache)
		{
			this.fromCache = cache;
		}

		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
			progressLayout.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.VISIBLE);
			progressText.setVisibility(View.VISIBLE);
			progressText.setText(R.string.loading);
		}

		@Override
		protected ProjectBean doInBackground(Void... params)
		{
			ProjectBean result = null;
			try
			{
				// Any failure is logged and null returned, so onPostExecute handles an error the
				// same as no data.
				result = DaHeApplication.getInstance().getDaheManager().getProjectContentList(mNewsListBean.getConnectid(), fromCache);
			} catch (Exception e)
			{
				Log.e(tag, e.getMessage(), e);
			}
			return result;
		}

		@Override
		protected void onPostExecute(ProjectBean result)
		{
			try
			{
				super.onPostExecute(result);
				if (result != null)
				{
					// Stored before rendering so the share button and the category titles see the
					// newest topic.
					project = result;
					runOnUiThread(new Runnable()
					{
						@Override
						public void run()
						{
							progressLayout.setVisibility(View.GONE);
							if (container.getVisibility() != View.VISIBLE)
								container.setVisibility(View.VISIBLE);
							ImageUtility.displayImage(project.getProjectimage(), topImage, Options.getTopLargeDisplayOptions());
							topicIntro.setText(project.getNotes());
							// A network result replaces the rows drawn from cache; the cache pass
							// adds to the container as it is.
							if (!fromCache)
							{
								childContainer.removeAllViews();
							}
							// Columns keep their list order, each adding one title row and then
							// its news items; a column without news still gets its title row.
							if (project.getColumn() != null && !project.getColumn().isEmpty())
							{
								int c = project.getColumn().size();
								for (int i = 0; i < c; i++)
								{
									MorningNightListTitleBean category = project.getColumn().get(i);
									childContainer.addView(getCategoryView(category, c, i));
									if (category.getNews() != null && !category.getNews().isEmpty())
									{
										for (MorningNightListbean t : category.getNews())
										{
											View newChild = adapter.getView(t,item_click);
											// Layout parameters come from the adapter per item, so
											// different item kinds can size differently.
											childContainer.addView(newChild, adapter.getItemLayoutParams(TopicDetailActivity.this, t));
										}
									}
								}
							}
						}
					});
				} else if (!fromCache)
				{
					progressLayout.setVisibility(View.GONE);
				}
				// After the cache pass the network load is started whenever connected, even if the
				// cache already gave a result.
				if (fromCache)
				{
					if (NetService.isConnected(TopicDetailActivity.this))
					{
						loadHandler.sendEmptyMessage(0);
					} else
					{
						// Offline with nothing loaded, the progress area stays visible with the
						// spinner hidden and a no-network message.
						if (project == null)
						{
							progressLayout.setVisibility(View.VISIBLE);
							progressBar.setVisibility(View.GONE);
							progressText.setVisibility(View.VISIBLE);
							progressText.setText(R.string.no_network);
						}
					}
				}
			} catch (Exception e)
			{
				Log.e(tag, e.getMessage(), e);
			}
		}
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		DaHeApplication.getInstance().checkNightMode(this);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
	}

	@Override
	protected void onDestroy()
	{
		try
		{
			super.onDestroy();
			// Null if onCreate failed before the listener was created.
			if(item_click!=null)
			{
				item_click.release();
			}
		} catch (Exception e)
		{
			Log.e(tag, e.getMessage(), e);
		}
	}

	@Override
	public void onClick(View v)
	{
		try
		{
			switch (v.getId())
			{
			case R.id.btn_back:
				this.onBackPressed();
				break;
			case R.id.btn_share:
				// The url passed to ImageShareTask is always null; title, intro and image come
				// from project or the intent item.
				String title = project == null ? mNewsListBean.getTlilte() : project.getProjectname();
				String intro = project == null ? mNewsListBean.getNotes() : project.getNotes();
				String url = null;
				String bigImages = project == null ? mNewsListBean.getBreviaryimges() : project.getProjectimage();
				new ImageShareTask(this, title, intro, url, bigImages).execute();
				break;
			default:
				break;
			}
		} catch (Exception e)
		{
			Log.e(tag, e.getMessage(), e);
		}
	}
}
