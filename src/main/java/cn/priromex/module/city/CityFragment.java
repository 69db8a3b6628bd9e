/*
 * Shows a pull-to-refresh news list for the city whose id is stored under "cityId" in the "city"
 * preferences, with an auto-scrolling banner of recommended items as the list header. The first
 * time the view is built, onActivityCreated wires the views and requests the banner data and page
 * 0. Pulling down resets the adapter and reloads the banner and page 0, while pulling up asks for
 * the adapter's current page; both news replies come back to onResponse or onErrorResponse.
 * Picking a city in CityListActivity saves the new id and name and reloads. EventBus stays
 * registered from onCreate to onDestroy, so tab switches can be posted and count updates for the
 * last opened item can arrive.
 */
package cn.priromex.module.city;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.priromex.R;
import cn.priromex.framework.ScrollView.AutoScrollViewBanner;
import cn.priromex.framework.ScrollView.IBanner;
import cn.priromex.module.base.BaseFragment;
import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.TabActivity;
import cn.priromex.module.base.basis.Recommend;
import cn.priromex.module.base.basis.RecommendData;
import cn.priromex.module.base.news.News;
import cn.priromex.module.base.news.NewsAdapterWithRecommend;
import cn.priromex.module.base.news.NewsData;
import cn.priromex.module.base.news.NewsManager;
import cn.priromex.module.news.ChannelFragment;
import cn.priromex.module.news.NewsSearchActivity;
import cn.priromex.module.news.citylist.CityListActivity;
import cn.priromex.module.shequ.SheQuFragment;
import cn.priromex.tool.DensityUtil;
import cn.priromex.tool.HandleNumSync;

import com.android.volley.NetworkError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CityFragment extends BaseFragment implements
		View.OnClickListener, AdapterView.OnItemClickListener,
		PullToRefreshBase.OnRefreshListener2<ListView>,
		Response.Listener<NewsData>, Response.ErrorListener {
	

	/**
	 * Set when onCreateView hands back the cached root view, so onActivityCreated skips wiring and
	 * loading a second time.
	 */
	private boolean rootViewExist;
	private View rootView;
	private ImageView ivSearch;
	private ImageView ivSwitchCity;

	private NewsAdapterWithRecommend newsAdapter;
	private News currentNews;

	private PullToRefreshListView pullListView;
	/**
	 * Request code for the city picker; onActivityResult acts only on this code together with
	 * RESULT_OK.
	 */
	private final int CHANGE_CITY = 1001;
	private Gson mGson = new Gson();

	/**
	 * Stays "0" unless the preferences hold a stored id; it is sent with every city news request.
	 */
	private String cityId = "0";
	private TextView tvAct, tvCommunity;
	private LinearLayout root;
	private AutoScrollViewBanner mBannerView;
	// 所有图片的列表
	ArrayList<IBanner> listImg = new ArrayList<IBanner>();
	/**
	 * Kept index-aligned with listImg: banner slot i shows the first icon of recommends entry i,
	 * and the banner click handler looks up entry i by that index.
	 */
	List<Recommend> autoScrollRecommends = new ArrayList<Recommend>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		EventBus.getDefault().register(this);

		// Read in onCreate so the first load in onActivityCreated already uses the saved city.
		cityId = getActivity().getSharedPreferences("city", Context.MODE_PRIVATE).getString("cityId", "0");
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		if (rootView != null) {
			// A view can have only one parent, so the cached view is detached from its old
			// container before it is returned; adding it again while still attached would throw
			// IllegalStateException.
			rootViewExist = true;
			ViewGroup viewGroup = (ViewGroup) rootView.getParent();
			if (viewGroup != null) {
				viewGroup.removeView(rootView);
			}
			return rootView;
		}

		rootView = inflater.inflate(R.layout.fragment_city, container, false);

		return rootView;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		if (!rootViewExist) {
			ivSearch = (ImageView) getView().findViewById(R.id.ivSearch);
			ivSwitchCity = (ImageView) getView().findViewById(R.id.ivSwitchCity);

			View v = View.inflate(getActivity(),
					R.layout.fragment_city_head, null);
			tvAct = (TextView) v.findViewById(R.id.tvAct);// 活动
			tvCommunity = (TextView) v.findViewById(R.id.tvCommunity);// 社区

			pullListView = (PullToRefreshListView) getView().findViewById(R.id.pull_refresh_list);
			pullListView.setOnRefreshListener(this);
			// BOTH allows pull-down and pull-up, and the three label calls below set only the end
			// (pull-up) loading layout, since the proxy is asked with includeStart false.
			pullListView.setMode(PullToRefreshBase.Mode.BOTH);
			pullListView.setOnItemClickListener(this);

			pullListView.getLoadingLayoutProxy(false, true).setRefreshingLabel(getActivity().getString(R.string.pull_is_loading));
			pullListView.getLoadingLayoutProxy(false, true).setPullLabel(getActivity().getString(R.string.pull_up_to_load));
			pullListView.getLoadingLayoutProxy(false, true).setReleaseLabel(getActivity().getString(R.string.pull_release_to_load));
			mBannerView = new AutoScrollViewBanner(getActivity(),16,9);
			// The banner's height is fixed at 210 dp, converted to pixels for the current screen
			// density.
			AbsListView.LayoutParams mAbsListViewParams = new  AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(getContext(),210));
			mBannerView.setLayoutParams(mAbsListViewParams);
			mBannerView.setStyle(AutoScrollViewBanner.STYLE_QUANZI);
			mBannerView.setOnItemClickListener(new AutoScrollViewBanner.OnItemClickListener() {
				@Override
				public void onItemClick(int index, String imgUrl, String srcUrl, String id, String title, String intro) {
					// Relies on the index alignment kept by lunboListener; the other values the
					// banner passes back are not used here.
					Recommend object = autoScrollRecommends.get(index);
					getLunboDesc(object);
				}
			});
			// The header is added before setAdapter because ListView on older Android versions
			// rejects headers added after an adapter is set.
			pullListView.getRefreshableView().addHeaderView(mBannerView);
			newsAdapter = new NewsAdapterWithRecommend(getActivity(), NewsAdapterWithRecommend.FROM_NORMAL);

			pullListView.setAdapter(newsAdapter);

			ivSearch.setOnClickListener(this);
			ivSwitchCity.setOnClickListener(this);
			tvAct.setOnClickListener(this);
			tvCommunity.setOnClickListener(this);

			NewsManager.getInstance().requestGetRecommendLunbo(lunboListener, new Response.ErrorListener() {
				@Override
				public void onErrorResponse(VolleyError error) {
					error.printStackTrace();
				}
			}, 1);
			loadFirstPage();
		}
	}

	private Response.Listener<RecommendData> lunboListener = new Response.Listener<RecommendData>() {

		@Override
		public void onResponse(RecommendData object) {
			// Both lists are cleared first so each pull-down replaces the banner content instead
			// of appending duplicates.
			listImg.clear();
			autoScrollRecommends.clear();
			for (int i=0; i<object.getRecommendList().size();i++) {
				final Recommend re = object.getRecommendList().get(i);
				// Only the text before the first comma is used; a value with no comma is used
				// whole.
				final String imgurl = re.getRecommendIcons().split(",")[0];
				final IBanner ibanner = new IBanner() {
					@Override
					public String getId() {
						return null;
					}

					/**
					 * @return 返回标题
					 */
					public String getTitle() {
						return null;
					}

					/**
					 * @return 返回简介
					 */
					public String getIntro() {
						return null;
					}
					@Override
					public String getImageUrl() {
						return imgurl;
					}

					@Override
					public String getSrcUrl() {
						return null;
					}
				};

				listImg.add(ibanner);
				autoScrollRecommends.add(re);
			}
			mBannerView.initData(listImg);
		}
	};

	@Override
	public void onDestroy() {

		// Balances the register call in onCreate so events stop reaching a destroyed fragment.
		EventBus.getDefault().unregister(this);

		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tvAct:// 活动
				// The static fields are set before posting so the tab that handles ShequAct can
				// read them: 2 for the activity button, 0 for the community button.
				SheQuFragment.temp = 2;
				SheQuFragment.fromOther = true;
				EventBus.getDefault().post(new TabActivity.ShequAct());
				break;
			case R.id.tvCommunity://社区
				SheQuFragment.temp = 0;
				SheQuFragment.fromOther = true;
				EventBus.getDefault().post(new TabActivity.ShequAct());
				break;
			case R.id.ivSearch:
				startActivity(new Intent(getActivity(), NewsSearchActivity.class));
				break;
			case R.id.ivSwitchCity: {
				Intent intent = new Intent(getActivity(), CityListActivity.class);
				startActivityForResult(intent, CHANGE_CITY);
				break;
			}
			default:
				break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (resultCode == Activity.RESULT_OK && requestCode == CHANGE_CITY) {

			// Reached only with RESULT_OK, and the picker's extras are read without a null check.
			cityId = data.getStringExtra("cityId");
			String cityName = data.getStringExtra("cityName");

			SharedPreferences share = getActivity().getSharedPreferences("city", Context.MODE_PRIVATE);
			// Two separate edits, each committed synchronously before the name is posted to the
			// tab activity.
			share.edit().putString("cityId", cityId).commit();
			share.edit().putString("cityName", cityName).commit();

			EventBus.getDefault().post(new TabActivity.ChangeCityName(cityName));

			// Puts the adapter into refresh state so the next onResponse clears the old city's
			// items before adding the new ones.
			newsAdapter.onPullDownToRefresh();
			loadFirstPage();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		Object object = parent.getItemAtPosition(position);
		// The banner header and other non-News rows are ignored; the clicked item is kept so later
		// count updates can be applied to it.
		if (object instanceof News) {
			currentNews = (News) object;
			goDesc(currentNews);
		}
	}

	@Override
	public void onResponse(NewsData newsData) {
		// The refresh animation is ended first, whatever the status code.
		pullListView.onRefreshComplete();
		if (newsData.getStatusCode() == 0) {
			// A page size of zero shows the adapter's tip, and any other size advances the
			// adapter's page, so the next pull-up asks for the following page.
			if (newsData.getPageSize() == 0) {
				newsAdapter.tipWhenPagesizeZero();// show pull down tip on add data
			} else {
				newsAdapter.pageAdd1();
			}
			// After a pull-down the adapter is in refresh state and old rows are dropped; after a
			// pull-up the new rows are appended.
			if (newsAdapter.isRefresh())
				newsAdapter.clear();
			newsAdapter.add(newsData.getNewsList());

		} else {
			Log.w(TAG, newsData.getMessage());
		}
		newsAdapter.resetPullDirection();
	}

	@Override
	public void onErrorResponse(VolleyError volleyError) {
		pullListView.onRefreshComplete();
		// Only NetworkError shows a toast; any other Volley error just ends the refresh animation.
		if (volleyError instanceof NetworkError) {
			MainApplication.getInstance().myToast(getString(R.string.net_error), false, false);
		}
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		newsAdapter.onPullDownToRefresh();
		NewsManager.getInstance().requestGetRecommendLunbo(lunboListener, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				error.printStackTrace();
			}
		}, 1);
		// Pull-down always asks for page 0, together with a fresh banner request.
		NewsManager.getInstance().requestGetCityNews(this, this, 0,cityId);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		newsAdapter.onPullUpToRefresh();
		NewsManager.getInstance().requestGetCityNews(this, this, newsAdapter.getPage(),cityId);
	}

	private void loadFirstPage() {
		// When the network is unavailable nothing is requested and the list keeps its current
		// rows.
		if (MainApplication.getInstance().isNetAvailable()) {
			// Scrolls back to the top so the new first page is shown from its start.
			pullListView.getRefreshableView().setSelection(0);
			NewsManager.getInstance().requestGetCityNews(this, this, 0,cityId);
		}
	}

	@Subscribe
	public void onEvent(ChannelFragment.DataUpdateEvent event) {
		// Copies the updated comment, like and star counts from the event onto the item opened
		// last through onItemClick.
		HandleNumSync.UniformNumSync numSync = new HandleNumSync.UniformNumSync.Builder(newsAdapter, currentNews, 1)
				.commentCount(event.commentCount)
				.good(event.good)
				.newStarTotal(event.starTotal)
				.build();
		HandleNumSync.updateNews(numSync);
	}

}
