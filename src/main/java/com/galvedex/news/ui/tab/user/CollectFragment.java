/*
 * Shows the signed-in user's favorites as a paged list through the AbstractFragment base, which
 * asks fetchDate for each page. While its view exists it installs refreshListener in the
 * application's single mGlobalCollectionListener slot so other screens can trigger reload, and
 * onDestroyView clears that slot. A tap loads the full news detail in NewsLoader and passes a
 * NewsListBean built from it to NewsItemClick; a long press asks for confirmation and then runs
 * RemoveFavoriteLoader.
 */
package com.galvedex.news.ui.tab.user;

import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.galvedex.news.DaHeApplication;
import com.galvedex.news.GlobalCollectionListener;
import com.galvedex.news.model.CollectBean;
import com.galvedex.news.model.LoginBean;
import com.galvedex.news.model.NewsBean;
import com.galvedex.news.model.NewsListBean;
import com.galvedex.news.tool.Log;
import com.galvedex.news.ui.adapter.UserCollectAdapter;
import com.galvedex.news.ui.adapter.UserContentAdapter;
import com.galvedex.news.ui.loader.RemoveFavoriteLoader;
import com.galvedex.news.ui.tab.news.NewsItemClick;
import com.galvedex.news.ui.widget.CustomDialog;

import java.util.List;

public class CollectFragment extends AbstractFragment<CollectBean> {

	NewsItemClick item_click;
	/**
	 * Invoked through the application-wide slot; errors from reload are logged so they do not
	 * propagate back to the screen that triggered the refresh.
	 */
	private GlobalCollectionListener refreshListener = new GlobalCollectionListener()
    {
        @Override
        public void refreshCollection()
        {
            try
            {
                reload();
            }
            catch (Exception e)
            {
                Log.e(AbstractFragment.class.getSimpleName(), e.getMessage(), e);
            }

        }
    };

	
	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		 try {
	            super.onActivityCreated(savedInstanceState);
	            // item_click is created only after the activity is available, and
	            // NewsLoader.onPostExecute relies on it being set.
	            item_click = new NewsItemClick(activity);
	            DaHeApplication.getInstance().mGlobalCollectionListener = refreshListener;
	        }
	        catch (Exception e) {
	            Log.e(AbstractFragment.class.getSimpleName(), e.getMessage(), e);
	        }
	}

	@Override
	public UserContentAdapter<CollectBean> getAdapter(LayoutInflater inflater) {
		return new UserCollectAdapter(inflater);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		try {
            // List positions run one ahead of adapter positions, so row 1 maps to adapter item 0.
            CollectBean collectBean = adapter.getItem(position - 1);
            LoginBean userBean = getmLoginBean();
            // doInBackground reads only the constructor fields, so the execute argument is not
            // used.
            new NewsLoader(userBean.getUserid(), collectBean.getConnectid()).execute(userBean.getUserid());
        }
        catch (Exception e) {
            Log.e(AbstractFragment.class.getSimpleName(), e.getMessage(), e);
        }
	}

	@Override
	protected boolean needUserBean() {
		// fetchDate reads mLoginBean, so this fragment requires a signed-in user.
		return true;
	}

	@Override
	protected List<CollectBean> fetchDate(int pageIndex) {
		return getDahaManager().getFavorites(mLoginBean.getUserid(), 0, pageIndex);
	}

	@Override
    public boolean onItemLongClick(AdapterView<?> arg0, View v, int position, long id) {
		// Returning true below consumes the long press, so onItemClick does not also run for it.
		CollectBean collectBean = adapter.getItem(position - 1);
        showDialog(collectBean);
        return true;
    }
	
	private void showDialog(final CollectBean collectBean)
    {
        CustomDialog dialog = new CustomDialog.Builder(getActivity()).setTitle("提示")
                .setMessage("你要删除这个收藏吗？")
                .setNegativeButton("取消", new DialogInterface.OnClickListener()
                {

                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        dialog.dismiss();
                    }
                }).setPositiveButton("确定", new DialogInterface.OnClickListener()
                {

                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        try
                        {
                            LoginBean userBean = getmLoginBean();
                            // The dialog is dismissed only after removal starts; if getting the
                            // user or starting the loader throws, the error is logged and the
                            // dialog stays open.
                            new RemoveFavoriteLoader(getActivity(), null).execute(userBean.userid, collectBean.getCollectionid());
                            dialog.dismiss();
                        }
                        catch (Exception e)
                        {
                            Log.e(AbstractFragment.class.getSimpleName(), e.getMessage(), e);
                        }
                    }
                }).create();
        dialog.show();
    }
	
	@Override
    public void onDestroyView()
    {
        try
        {
            super.onDestroyView();
            // Clearing the slot stops reload from being invoked on this fragment once its view is
            // gone.
            if (item_click != null)
                item_click.release();
            DaHeApplication.getInstance().mGlobalCollectionListener = null;
        }
        catch (Exception e)
        {
            Log.e(AbstractFragment.class.getSimpleName(), e.getMessage(), e);
        }
    }
	
	/**
	 * Fetches one news detail off the UI thread and, back on it, opens the story through
	 * item_click.
	 */
	class NewsLoader extends AsyncTask<String, String, NewsBean>{
		private static final String tag = "AddFavoriteLoader";
		
		private String userId;
		private String newsId;
		
		public NewsLoader(String userId, String newsId){
			this.userId = userId;
			this.newsId = newsId;
		}
		
		@Override
        protected NewsBean doInBackground(String... params) {
        	NewsBean result = null;
            try {
            	// Any exception leaves result null, which onPostExecute treats as a load failure.
            	result = DaHeApplication.getInstance().getDaheManager().getNewsDetail(newsId, userId);
            } catch (Exception e) {
            	Log.i(tag, e.getMessage(), e);
            }
            return result;
        }

		@Override
		protected void onPostExecute(NewsBean result) {
			if(result != null){
				try {
					// Carries over only these fields, taking the title from the detail's cellphone
					// title.
					NewsListBean newsListBean = new NewsListBean();
					newsListBean.setNewsid(newsId);
					newsListBean.setArticletype(result.getArticletype());
					newsListBean.setConnectid(result.getConnectid());
					newsListBean.setBreviaryimges(result.breviaryimges);
					newsListBean.setTlilte(result.getCellphonetlilte());
					item_click.processClick(newsListBean);
				} catch (Exception e) {
            		Log.i(tag, e.getMessage(), e);
				}
			} else if (getActivity() != null) {
				DaHeApplication.getInstance().showToast("加载失败，请稍后重试");
			}
		}
		
	}
}
