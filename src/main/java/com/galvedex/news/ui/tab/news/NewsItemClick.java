/*
 * Routes a tap on a news item to the screen that matches its article type. onClick reads a
 * NewsListBean from the clicked view's tag, marks the view selected and passes the bean to
 * processClick. processClick records the news id under the category when one was given, then opens
 * the live room, topic detail or news detail screen, or a gallery popup. release dismisses that
 * popup if it is showing. getResourceString maps a numeric article type to a display label.
 */
package com.galvedex.news.ui.tab.news;

import android.app.Activity;
import android.view.View;

import com.galvedex.news.NewsPreferences;
import com.galvedex.news.model.LiveBean;
import com.galvedex.news.model.NewsListBean;
import com.galvedex.news.tool.ActivityUtils;
import com.galvedex.news.tool.Log;
import com.galvedex.news.tool.StringUtils;
import com.galvedex.news.ui.tab.live.LiveRoomActivity;

public class NewsItemClick implements View.OnClickListener {

	private Activity activity;
	/**
	 * Stays null with the one-argument constructor, so clicks made through it record nothing.
	 */
	private String categoryId;
	/**
	 * Kept so that release can dismiss it and so a second tap does not open another popup while
	 * one is showing.
	 */
	private GalleryWindow mGalleryWindow;
	private static final String tag = "NewsItemClick";
	
	public NewsItemClick(Activity activity)
	{
		this.activity = activity;
	}
	
	public NewsItemClick(Activity activity,String categoryId)
	{
		this.activity = activity;
		this.categoryId = categoryId;
	}

    public void release(){
        if(mGalleryWindow!=null && mGalleryWindow.isShown()){
            mGalleryWindow.dismiss();
        }
    }
	
	@Override
	public void onClick(View v) {
		try {
			// Views whose tag is not a NewsListBean are ignored. Exceptions from routing are
			// logged and not passed on.
			if(v.getTag() instanceof NewsListBean){
				v.setSelected(true);
				NewsListBean bean = (NewsListBean) v.getTag();
				processClick(bean);				
			}
		} catch (Exception e) {
			Log.e(tag, e.getMessage(), e);			
		}
	}
	
	public void processClick(final NewsListBean bean){
		if(!StringUtils.isEmpty(categoryId))
			NewsPreferences.getInstance().addNews(categoryId, bean.getNewsid());
		// Types 5 and 6 both open the live room with a LiveBean that carries only the connect id.
		// Type 10 opens a gallery, type 11 opens topic detail, and type 9 and every other value
		// open news detail.
		if(StringUtils.isEquals(bean.getArticletype(), "5")){//直播新闻
			LiveBean mLiveBean = new LiveBean();
			mLiveBean.setLiveID(bean.getConnectid());
			ActivityUtils.gotoOtherPageWithSerializable(activity, LiveRoomActivity.class,"live_item",  mLiveBean);
		}
		else if(StringUtils.isEquals(bean.getArticletype(), "9")){
			ActivityUtils.gotoOtherPageWithSerializable(activity, NewsDatailActivity.class,"news_item", bean);
		}
		else if(StringUtils.isEquals(bean.getArticletype(), "6")){//活动
			LiveBean item = new LiveBean();
			item.setLiveID(bean.getConnectid());
			ActivityUtils.gotoOtherPageWithSerializable(activity, LiveRoomActivity.class,"live_item", item);
		}
		else if(StringUtils.isEquals(bean.getArticletype(), "10")){
			if(bean==null)
				return;
			// A new popup is created only when none is showing, so repeated taps do not stack
			// popups.
			if (mGalleryWindow == null || !mGalleryWindow.isShown()) {
				mGalleryWindow = new GalleryWindow(activity);
				mGalleryWindow.show(bean.getConnectid(), bean.getNewsid());
			}
		}else if(StringUtils.isEquals(bean.getArticletype(), "11")){
			ActivityUtils.gotoOtherPageWithSerializable(activity, TopicDetailActivity.class,"news_item", bean);
		}
		else{
			ActivityUtils.gotoOtherPageWithSerializable(activity, NewsDatailActivity.class,"news_item", bean);
		}
	}
	
	public static String getResourceString(String articletype){
		String typename = "文章";
		// parseInt throws NumberFormatException for null or non-numeric input. Any number without
		// a case gets the same label as the initial value.
		int type = Integer.parseInt(articletype);
		switch(type){
		case 1:
			typename = "调查";
			break;
		case 2:
			typename = "报名";
			break;
		case 3:
			typename = "专题";
			break;
		case 4:
			typename = "抽奖";
			break;
		case 5:
			typename = "直播";
			break;
		case 6:
			typename = "活动";
			break;
		case 7:
			typename = "突发";
			break;
		case 8:
			typename = "热点";
			break;
		case 9:
			typename = "视频";
			break;
		case 10:
			typename = "图集";
			break;
		default:
			typename = "文章";
			break;			
		}	
		return typename;
	}
}
