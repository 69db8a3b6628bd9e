/*
 * Shows a full-screen photo album in a dialog. show() opens the dialog and starts AtlasListTask,
 * whose result fills the shared list that SamplePagerAdapter pages through. currentIndex tracks
 * the visible page for the title, counter, description, share and download actions. Each time the
 * dialog appears, CheckFavoriteLoader fetches the article detail for the logged-in user to set the
 * bookmark button, which then adds or removes a favorite through background tasks. Dragging past
 * the last picture, caught by the touch listener or the pager's swipe-out callback, opens the
 * comment window. Closing the dialog empties the list so the next load does not append to the
 * previous album.
 */
package com.galvedex.news.ui.tab.news;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import cn.priromex.R;

import com.galvedex.news.DaHeApplication;
import com.galvedex.news.core.NetService;
import com.galvedex.news.model.AtlasBean;
import com.galvedex.news.model.LoginBean;
import com.galvedex.news.model.MsgBean;
import com.galvedex.news.model.NewsBean;
import com.galvedex.news.tool.ActivityUtils;
import com.galvedex.news.tool.FileUtils;
import com.galvedex.news.tool.ImageUtility;
import com.galvedex.news.tool.Log;
import com.galvedex.news.tool.Options;
import com.galvedex.news.tool.StringUtils;
import com.galvedex.news.ui.base.CommentHelper;
import com.galvedex.news.ui.loader.Callback;
import com.galvedex.news.ui.loader.CommentCountUpdater;
import com.galvedex.news.ui.loader.DownloadPictureTask;
import com.galvedex.news.ui.loader.ImageShareTask;
import com.galvedex.news.ui.loader.RemoveFavoriteLoader;
import com.galvedex.news.ui.photoview.PhotoView;
import com.galvedex.news.ui.widget.HackyViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Suppresses the lint check that expects performClick from touch listeners; onTouch here only
 * watches horizontal movement and returns false, so the pager still receives each event.
 */
@SuppressLint("ClickableViewAccessibility")
public class GalleryWindow implements DialogInterface.OnDismissListener, View.OnClickListener,
        DialogInterface.OnShowListener, View.OnTouchListener, HackyViewPager.OnSwipeOutListener, CommentCountUpdater {

    /**
     * Log tag used by the outer class, CheckFavoriteLoader and AtlasListTask;
     * AddGalleryFavoriteLoader declares its own.
     */
    public static final String tag = "GalleryWindow";

    private HackyViewPager viewPager;
    private View btn_back;
    private View btn_share;
    private View btn_downlaod;
    private View btn_mark;
    private TextView title;
    private TextView count;
    private TextView description;
    private Activity activity;

    private SamplePagerAdapter adapter;
    private Dialog dialog;
    /**
     * Pictures of the current album, filled only in AtlasListTask.onPostExecute and emptied in
     * onDismiss; SamplePagerAdapter reads it directly, so any change must be followed by
     * setAdapter or notifyDataSetChanged.
     */
    private List<AtlasBean> list = new ArrayList<>();
    /**
     * Zero-based position of the visible page; the counter shows it plus one, so index 2 of 5
     * pictures displays "3/5".
     */
    private AtomicInteger currentIndex = new AtomicInteger(0);
    /**
     * widows bottom comment
     */
    private CommentHelper mCommentHelper;
    /**
     * widows comment list model
     */
    private CommentWindow mCommentWindow;

    /**
     * X coordinate in pixels of the last ACTION_DOWN, compared against each move in onTouch to
     * detect a leftward drag.
     */
    private int lastX = 0;
    /**
     * Album id handed to AtlasListTask; newsId identifies the article for comments, favorites and
     * the detail lookup.
     */
    private String id;
    private String newsId;
    /**
     * Article detail last returned for the logged-in user; null after each show() until
     * CheckFavoriteLoader or AddGalleryFavoriteLoader fills it. Its collection flag decides
     * whether the bookmark button removes or adds.
     */
    private NewsBean news;
    /**
     * Placeholder made visible when an album load starts and hidden once a non-empty result
     * arrives.
     */
    private View defaultImage;
    /**
     * Most recent album load, kept so a later show() can cancel it; with cancel(false)
     * doInBackground may finish but onPostExecute is not run.
     */
    private AtlasListTask atlasTask;

    /**
     * All views and the dialog are built here, so show() can be called right after construction.
     */
    public GalleryWindow(Activity ctx) {
        this.activity = ctx;
        initDialog();
    }

    /**
     * Opens the comment list for newsId, creating the CommentWindow on first use and returning
     * early if it is already visible, so repeated move events during one drag open it only once. A
     * NumberFormatException is logged and swallowed.
     */
    private void showComment() {
        try {
            if (mCommentWindow == null) {
                mCommentWindow = new CommentWindow(activity, this);
            } else {
                if (mCommentWindow.isShown()) {
                    return;
                }
            }
            mCommentWindow.show(newsId, null);
        } catch (NumberFormatException e) {
            Log.e(tag, e.getMessage(), e);
        }
    }

    /**
     * Inflates the gallery layout, wires the pager, comment bar and buttons to this object, then
     * places the view in a full-screen dialog. Any exception is logged only.
     */
    private void initDialog() {
        try {
            LayoutInflater inflater = activity.getLayoutInflater();
            View view = inflater.inflate(R.layout.gallery_window, null);
            viewPager = (HackyViewPager) view.findViewById(R.id.view_pager_gallery);
            viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageSelected(int position) {
                    // Every page change refreshes the title, description and counter through
                    // updateIndex.
                    updateIndex(position);
                }

                @Override
                public void onPageScrolled(int arg0, float arg1, int arg2) {
                }

                @Override
                public void onPageScrollStateChanged(int arg0) {
                }
            });
            //滑动监听
            viewPager.setOnTouchListener(this);
            // Both the touch listener and the swipe-out listener lead to showComment when the user
            // drags beyond the last picture.
            viewPager.setOnSwipeOutListener(this);
            //评论
            View commentBar = view.findViewById(R.id.gallery_comment);
            commentBar.setBackgroundColor(Color.TRANSPARENT);
            // newsId is still null here because this runs from the constructor; show() passes the
            // real id through setNewsId. The count starts as "0" until updateInfo or updateCount
            // replaces it.
            mCommentHelper = new CommentHelper(activity, commentBar, newsId, new CommentHelper.OnCommentWindowClickListener() {

                @Override
                public void onClickToShowComment() {
                    showComment();
                }

            }, "0", null);
            mCommentHelper.setGalleryStyle();
            btn_back = view.findViewById(R.id.gallery_back);
            btn_share = view.findViewById(R.id.gallery_share);
            btn_downlaod = view.findViewById(R.id.gallery_download);
            defaultImage = view.findViewById(R.id.gallery_default);
            btn_mark = view.findViewById(R.id.btn_mark);

            btn_back.setOnClickListener(this);
            btn_mark.setOnClickListener(this);
            btn_share.setOnClickListener(this);
            btn_downlaod.setOnClickListener(this);

            title = (TextView) view.findViewById(R.id.gallery_titel);
            count = (TextView) view.findViewById(R.id.gallery_titel_index);
            description = (TextView) view.findViewById(R.id.gallery_text);

            dialog = new Dialog(activity, R.style.DaHeGallery);
            Window w = dialog.getWindow();
            w.setGravity(Gravity.CENTER);
            // Opaque black window background: 0xFF000000 is ARGB with full alpha and zero colour
            // channels.
            w.setBackgroundDrawable(new ColorDrawable(0xFF000000));
            w.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            // Keeps the soft keyboard hidden when the dialog appears.
            w.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

            dialog.setContentView(view);
            dialog.setCancelable(true);
            // The back key closes the dialog, but touches outside it do not.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnDismissListener(this);
            dialog.setOnShowListener(this);
        } catch (Exception e) {
            Log.e(tag, e.getMessage(), e);
        }
    }

    /**
     * Loads album id for article newsId and shows the dialog; if it is already showing, only the
     * comment bar's article id changes and no load starts. news is cleared so the bookmark state
     * belongs to the new article once a check returns.
     */
    public void show(String id, String newsId) {
        mCommentHelper.setNewsId(newsId);
        if (dialog == null || !dialog.isShowing()) {
            this.news = null;
            dialog.show();
            this.id = id;
            this.newsId = newsId;
            // A load still running from an earlier show is cancelled so its result cannot be added
            // to this album's list.
            if (atlasTask != null) {
                atlasTask.cancel(false);
            }
            AtlasListTask task = new AtlasListTask();
            atlasTask = task;
            task.execute(id);
        }
    }

    /**
     * Does nothing when the dialog is already hidden.
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Clearing here means the next AtlasListTask result fills an empty list instead of
        // appending to the old album.
        list.clear();
    }

    public boolean isShown() {
        return (dialog != null && dialog.isShowing());
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // Runs on every appearance of the dialog; without a login no check starts and the bookmark
        // button keeps its previous selection.
        LoginBean loginBean = DaHeApplication.getInstance().getmLoginBean();
        if (loginBean != null) {
            new CheckFavoriteLoader().execute(loginBean.getUserid());
        }
    }

    /**
     * Fills title, description, counter and comment count for currentIndex; does nothing while the
     * list is empty. Called after a successful album load.
     */
    private void updateInfo() {
        if (!list.isEmpty()) {
            AtlasBean item = list.get(currentIndex.get());
            title.setText(item.getTitle());
            description.setText(item.getExplain());
            // One-based counter: index 0 of 8 pictures gives "1/8".
            count.setText(new StringBuilder().append(currentIndex.get() + 1).append("/").append(list.size()).toString());
            mCommentHelper.setCommentCount(String.valueOf(item.getCount()));
        }
    }

    /**
     * Called from onPageSelected and skips the work when the index is unchanged; unlike updateInfo
     * it leaves the comment count as it is.
     */
    public void updateIndex(int i) {
        if (currentIndex.get() != i) {
            currentIndex.set(i);
            count.setText(new StringBuilder().append(i + 1).append("/").append(list.size()).toString());
            AtlasBean item = list.get(currentIndex.get());
            title.setText(item.getTitle());
            description.setText(item.getExplain());
        }
    }

    /**
     * Dispatches the four toolbar buttons by view id; any exception thrown by an action is logged
     * at info level and the click has no further effect.
     */
    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.gallery_back:
                    dismiss();
                    break;
                case R.id.gallery_share: {
                    if (!list.isEmpty()) {
                        AtlasBean item = list.get(currentIndex.get());
                        // Shares the current picture's title, explanation, link and image URL in a
                        // background task.
                        new ImageShareTask(activity, item.getTitle(), item.getExplain(), item.getUrl(), item.getImagesUrl()).execute();
                    }
                }
                break;
                case R.id.gallery_download: {
                    String url = list.get(currentIndex.get()).getImagesUrl();
                    // A millisecond timestamp as the base name gives each download a distinct file
                    // name unless two start in the same millisecond; the extension comes from the
                    // image URL.
                    String fileName = new StringBuilder().append(System.currentTimeMillis()).append(".").append(FileUtils.getExtName(url)).toString();
                    new DownloadPictureTask(activity, url, fileName).execute();
                }
                break;
                case R.id.btn_mark: {
                    // Favorites need the network; without it a toast appears and nothing else
                    // happens.
                    if (!NetService.isConnected(activity)) {
                        Toast.makeText(activity, R.string.toast_no_network, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // When checkLogin returns false nothing further happens here.
                    if (ActivityUtils.checkLogin(activity)) {
                        final LoginBean loginBean = DaHeApplication.getInstance().getmLoginBean();
                        // Only an article known to be collected is removed; otherwise, including
                        // when news has not loaded yet, an add is attempted.
                        if (news != null && news.getIscollection() == 1) {
                            RemoveFavoriteLoader task = new RemoveFavoriteLoader(activity, new Callback() {

                                @Override
                                public void cleanData(int i) {
                                    // The button is deselected at once, then the detail is
                                    // reloaded so news and its favorite id match the new state.
                                    btn_mark.setSelected(false);
                                    new CheckFavoriteLoader().execute(loginBean.userid);
                                }
                            });
                            task.execute(loginBean.userid, news.getFavoriteId());
                        } else {
                            AddGalleryFavoriteLoader task = new AddGalleryFavoriteLoader(loginBean.userid, newsId);
                            task.execute();
                        }
                    }
                }
                break;
            }
        } catch (Exception e) {
            Log.i(tag, e.getMessage(), e);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        try {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastX = (int) event.getX();
                    break;
                case MotionEvent.ACTION_MOVE:
                    if ((lastX - event.getX()) > 100 && currentIndex.get() == adapter.getCount() - 1) {
                        showComment();
                    }
                    break;

            }
        } catch (Exception e) {
            Log.e(tag, e.getMessage(), e);
        }
        return false;
    }

    @Override
    public void onSwipeOutAtEnd() {
        showComment();
    }

    /**
     * Fetches the article detail for a user id in the background and stores it in news, selecting
     * the bookmark button when its collection flag is 1. The button is disabled while the request
     * runs; a null result re-enables it but leaves news and the selection unchanged.
     */
    class CheckFavoriteLoader extends AsyncTask<String, String, NewsBean> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            btn_mark.setEnabled(false);
        }

        @Override
        protected void onPostExecute(NewsBean result) {
            btn_mark.setEnabled(true);
            if (result != null) {
                news = result;
                btn_mark.setSelected((news.getIscollection() == 1));
            }
        }

        @Override
        protected NewsBean doInBackground(String... params) {
            NewsBean news = null;
            String userId = params[0];
            // An empty user id skips the request and yields null.
            if (!StringUtils.isEmpty(userId)) {
                news = DaHeApplication.getInstance().getDaheManager().getNewsDetail(newsId, userId);
            }
            return news;
        }
    }

    /**
     * Adds the article to the user's favorites, first loading the detail if news is still null,
     * because the request needs its type, title and thumbnail. Any failure is logged and yields
     * null, which shows nothing.
     */
    class AddGalleryFavoriteLoader extends AsyncTask<String, String, MsgBean> {

        private static final String tag = "AddFavoriteLoader";
        private String userId;
        private String newsId;

        public AddGalleryFavoriteLoader(String userId, String newsId) {
            super();
            this.userId = userId;
            this.newsId = newsId;
        }

        @Override
        protected MsgBean doInBackground(String... arg0) {
            MsgBean msg = null;
            try {
                if (news == null) {
                    news = DaHeApplication.getInstance().getDaheManager().getNewsDetail(newsId, userId);
                }
                // Uses getCellphonetlilte unless it is empty, then falls back to getConnecttitle.
                String title = StringUtils.isEmpty(news.getCellphonetlilte()) ? news.getConnecttitle() : news.getCellphonetlilte();
                msg = DaHeApplication.getInstance().getDaheManager().addFavorite(userId, newsId,
                        news.getArticletype(), title, news.breviaryimges);

            } catch (Exception e) {
                Log.i(tag, e.getMessage(), e);
            }
            return msg;
        }

        @Override
        protected void onPostExecute(MsgBean result) {
            if (result != null) {
                try {
                    Toast.makeText(activity, result.getMsg(), Toast.LENGTH_SHORT).show();
                    // The button is selected when the server reports state 1 or the article was
                    // already collected; then the detail is reloaded to pick up the favorite id,
                    // and the global collection listener, if set, is told to refresh.
                    if (result.getState() == 1 || news.getIscollection() == 1) {
                        btn_mark.setSelected(true);
                        new CheckFavoriteLoader().execute(userId);
                        if (DaHeApplication.getInstance().mGlobalCollectionListener != null) {
                            DaHeApplication.getInstance().mGlobalCollectionListener.refreshCollection();
                        }
                    }
                } catch (Exception e) {
                    Log.i(tag, e.getMessage(), e);
                }
            }
        }

    }

    /**
     * Pages over the shared list with a new PhotoView for each instantiated position, removed
     * again in destroyItem; pages match their views by identity.
     */
    private class SamplePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(container.getContext());
            ImageUtility.displayImage(list.get(position).getImagesUrl(), photoView, Options.getGalleryDisplayOptions());
            // Now just add PhotoView to ViewPager and return it
            container.addView(photoView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    }

    /**
     * Loads the album's pictures for the given id and newsId off the main thread while the
     * placeholder is visible. A non-empty result is appended to list, the adapter is created on
     * first use or else notified and reset to page 0, the header is filled, and the dialog is
     * shown again if it was closed meanwhile. A null or empty result is only logged and the
     * placeholder stays.
     */
    private class AtlasListTask extends AsyncTask<String, Integer, List<AtlasBean>> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            defaultImage.setVisibility(View.VISIBLE);
        }

        @Override
        protected List<AtlasBean> doInBackground(String... params) {
            List<AtlasBean> data = null;
            try {
                String connenctId = params[0];
                // An empty album id skips the request and returns null.
                if (!StringUtils.isEmpty(connenctId)) {
                    data = DaHeApplication.getInstance().getDaheManager().getAtlasDetail(connenctId, newsId);
                }
            } catch (Exception e) {
                Log.e(tag, e.getMessage(), e);
            }
            return data;
        }

        @Override
        protected void onPostExecute(List<AtlasBean> result) {
            try {
                super.onPostExecute(result);
                if (result != null && !result.isEmpty()) {
                    list.addAll(result);
                    defaultImage.setVisibility(View.GONE);
                    if (adapter == null) {
                        adapter = new SamplePagerAdapter();
                        viewPager.setAdapter(adapter);
                    } else {
                        adapter.notifyDataSetChanged();
                        viewPager.setCurrentItem(0);
                    }
                    updateInfo();
                    if (dialog != null && !dialog.isShowing()) {
                        dialog.show();
                    }
                } else {
                    Log.e(tag, "获取图集详情无结果", new Exception());
                }
            } catch (Exception e) {
                Log.e(tag, e.getMessage(), e);
            }
        }
    }

    /**
     * CommentCountUpdater callback; this object is handed to the CommentWindow in showComment.
     */
    @Override
    public void updateCount(int count) {
        mCommentHelper.setCommentCount(new StringBuilder().append(count).toString());
    }
}
