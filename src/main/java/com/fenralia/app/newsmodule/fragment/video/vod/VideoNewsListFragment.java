/*
 * Shows a news catalog as a list whose video rows play inline through a player helper, and keeps
 * that player in step with the fragment's lifecycle. initView picks a list adapter by catalog
 * style, while getNewsListData and addBanner also branch on that style. The first play-icon click
 * creates the helper. onPause and onResume share its pagePause flag, so only playback the page
 * itself paused is restarted. onResume installs a back-press handler on the hosting
 * NavigateActivity that leaves full screen first, and onPause removes it.
 */
package com.fenralia.app.newsmodule.fragment.video.vod;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.app.dahelifang.util.CodeSnippet;
import com.fenralia.app.model.news.ArticleItem;
import com.fenralia.app.newsmodule.activity.NavigateActivity;
import com.fenralia.app.newsmodule.adaptor.bigimg_nosliceline.BigImageNoSliceLineAdaptor;
import com.fenralia.app.newsmodule.adaptor.video.vod.VideoNewsListItemStyleAdaptor;
import com.fenralia.app.newsmodule.fragment.newslist.NewsListWidthBannerFragment;
import com.fenralia.app.newsmodule.utils.HistoryInvoker;
import com.fenralia.app.newsmodule.utils.NewsItemClickUtils;
import com.fenralia.app.user.model.UserInfo;

public class VideoNewsListFragment extends NewsListWidthBannerFragment implements PlayClickListener {

    /**
     * Null until the first play-icon click, so every hook checks it before use.
     */
    VideoListPlayerUtil mVideoListPlayerUtil;
    HistoryInvoker historyInvoker;

    @Override
    public void initView() {
        super.initView();

        // Passing this fragment as the PlayClickListener routes row play icons to onPlayIcoClick.
        adaptor = new VideoNewsListItemStyleAdaptor(getActivity(), catalogItem, this);

        // Style 51 replaces the default video adapter with the big-image one, with the same
        // listener.
        if (catalogItem.getCatalogStyle() == 51) {
            adaptor = new BigImageNoSliceLineAdaptor(getActivity(), catalogItem, this);
        }

        mCatalogContentItemListView.setAdapter(adaptor);
    }

    @Override
    protected void getNewsListData() {
        int n = 0;
        // A null catalogItem leaves n at 0, which falls through to the parent's loading.
        if (catalogItem != null) n = catalogItem.getCatalogStyle();
        // Style 2 first resolves catalogID, then requests the page by id for the current user; if
        // either the invoker or the id is null, nothing is requested.
        if (n == 2) {
            matchLBSCataglogId();
            if (dataInvoker != null && catalogID != null) {

                dataInvoker.getArticleListById(catalogID, UserInfo.getUserInfo(getActivity()).getUserid(), pageNum, pageSize, catalogItem.getCatalog_type());

            }
        } else {
            super.getNewsListData();
        }
    }
    @Override
    protected void addBanner() {
        int n = 0;
        if (catalogItem != null) n = catalogItem.getCatalogStyle();
        // Any positive style drops the banner; only zero or negative styles, or a null catalog,
        // get the parent's banner.
        if (n > 0)
            haveBanner = false;
        else super.addBanner();
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        super.onItemClick(parent, view, position, id);
        // Opening an item stops inline playback and marks the helper as left.
        if (mVideoListPlayerUtil != null) {
            mVideoListPlayerUtil.stopPlay();
            mVideoListPlayerUtil.setLeave(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("====", "onDestroy");

        // Releases the player the helper holds.
        if (mVideoListPlayerUtil != null)
            mVideoListPlayerUtil.onDestroy();
    }

    @Override
    public void onPlayIcoClick(View player, ViewGroup container, final ArticleItem item) {
        if (historyInvoker == null) {
            historyInvoker = new HistoryInvoker();
        }
        if (mVideoListPlayerUtil == null) {
            mVideoListPlayerUtil = new VideoListPlayerUtil(getActivity(), mCatalogContentItemListView, true);
        }

        // The flag is true only when the item has a non-empty goods ID; the listener tags the item
        // with this catalog and opens it.
        mVideoListPlayerUtil.setPlayerContainer(player, container, !TextUtils.isEmpty(item.getGoodsID()), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setParentId(catalogID);
                NewsItemClickUtils.OpenItemNewsHandle(getActivity(),
                        item.getType(), item, catalogItem);
            }
        });

        // Appending "" makes a string of the id, so a null id becomes "null".
        mVideoListPlayerUtil.setVideoDetail(catalogID + "", item);
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e("====", "onPause");
        // 页面暂停播放
        if (mVideoListPlayerUtil != null) {
            // Marks the pause as page-caused so onResume knows to restart it.
            mVideoListPlayerUtil.getPlayer().pagePause = true;
            if (mVideoListPlayerUtil.getPlayer().mediaPlayer != null) {
                mVideoListPlayerUtil.getPlayer().mediaPlayer.pause();
            }
        }
        // A host that is not a NavigateActivity throws here; the exception is caught and printed,
        // so the fragment still pauses.
        try {
            ((NavigateActivity) getActivity()).onBackPressedCode = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        Log.e("====", "onStart");
        super.onStart();
    }

    @Override
    public void onStop() {
        Log.e("====", "onStop");
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.e("====", "onSaveInstanceState");
    }

    @Override
    public void onDestroyView() {
        Log.e("====", "onDestroyView");
        super.onDestroyView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("====", "onCreate");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("====", "onResume");
        // Restarts only playback paused by onPause, clearing the flag first.
        if (mVideoListPlayerUtil != null && mVideoListPlayerUtil.getPlayer() != null && mVideoListPlayerUtil.getPlayer().pagePause) {
            mVideoListPlayerUtil.getPlayer().pagePause = false;
            if (mVideoListPlayerUtil.getPlayer().mediaPlayer != null) {
                mVideoListPlayerUtil.getPlayer().mediaPlayer.start();
            }
        }

        try {
            ((NavigateActivity) getActivity()).onBackPressedCode = new CodeSnippet() {
                @Override
                public void code(Object result) {
                    if (mVideoListPlayerUtil == null || mVideoListPlayerUtil.getPlayer() == null) {
                        getActivity().finish();
                    } else if (mVideoListPlayerUtil.getPlayer().isFull()) {
                        mVideoListPlayerUtil.getPlayer().setFullScreen(false);
                    } else {

                        getActivity().finish();
                    }
                }
            };
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Hiding stops playback instead of pausing it, so pagePause stays unset and onResume will
        // not restart it.
        if (hidden) {
            if (mVideoListPlayerUtil != null) {
                mVideoListPlayerUtil.stopPlay();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Leaving the visible page of a pager also stops playback rather than pausing it.
        if (!isVisibleToUser) {
            if (mVideoListPlayerUtil != null) {
                mVideoListPlayerUtil.stopPlay();
            }
        }
    }
}
