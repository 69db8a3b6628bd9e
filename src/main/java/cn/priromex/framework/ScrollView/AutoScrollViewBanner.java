/*
 * Shows a list of IBanner images as an endlessly swipeable, auto-advancing carousel with a row of
 * indicator dots and an optional title line. initData builds a TGPageAdapter that reports a
 * thousand times more pages than images, starts in the middle, and maps each page back to an image
 * by modulo. A java.util.Timer ticks AutoScrollTimerTask on a background thread; every thirteenth
 * tick it posts to MyHandler, which calls flipperShowNext on the handler's thread. Every page
 * change, swiped or automatic, resets the tick counter, and the timer runs only while the view is
 * attached to a window.
 */
package cn.priromex.framework.ScrollView;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.priromex.R;
import cn.priromex.framework.RoundImageView.RoundedImageView;
import cn.priromex.module.base.MainApplication;
import cn.priromex.tool.BaseTools;
import cn.priromex.tool.DensityUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

// 轮播图
public class AutoScrollViewBanner extends RelativeLayout {
    public static final int STYLE_TOUTIAO = 1;
    public static final int STYLE_QUANZI = 2;// 根据此判断显示样式（圈子不显示标题，头圈显示标题）
    /** View被点击时的最大距离 */
    private static final int VIEW_BANNER_CLICK_MAX_LENGTH = 40;
    /**
     * With a 500 ms period and a limit of 12, ticks at 0 through 5500 ms raise the count to 12,
     * and the tick at 6000 ms sends the message, so pages advance about every six seconds.
     */
    private static long TIMER_PERIOD = 500;
    private static int TIMER_COUNTER = 12;
    TGPageAdapter pageAdapter;
    private BannerViewPager mViewFlipper;
    /** 提示图标 */
    private LinearLayout mIndicatorLayout;
    private LinearLayout autoScrollViewTitle;
    private TextView textViewTitle;
    /**
     * initData reads this to choose which indicator container to fill, so setStyle has to be
     * called before initData.
     */
    private int mStyle = STYLE_TOUTIAO;
    private LinearLayout mIndicatorLayoutStyle2;
    private int mIndicatorLyBg;
    private int mTotal = 0;
    /**
     * Read only in onAttachedToWindow, so setAuto takes effect only if called before the view is
     * attached.
     */
    private boolean mNeedAuto = true;
    private boolean mCanScroll = true;
    private AutoScrollTimerTask myTimerTask;
    private Timer mTimer;
    private Handler myHandler;
    private Context mCtx;
    private OnItemClickListener mOnItemClickListener;
    private List<ImageView> mIndicatorList;
    /**
     * Holds a raw ViewPager position, not an image index; updateIndicator reduces it modulo the
     * image count.
     */
    private int mCurIndex;
    private int mIndicatorBg;
    public boolean isLoop = false;
    private boolean isTips = true;
    // viewpager 页面切换的监听事件
    ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            // Fires for programmatic setCurrentItem calls as well as swipes, so each timed advance
            // also zeroes the counter and restarts the six-second wait.
            updateIndicator(mCurIndex, position);
            mCurIndex = position;
            // 手动滑动轮播图的时候重置定时器
            resetTimer();
        }
    };
    private List<IBanner> loopListImg;
    boolean mIsFirst;

    public AutoScrollViewBanner(Context ctx, int width, int height) {
        super(ctx);
        mCtx = ctx;
        mCurIndex = 0;
        mIsFirst = true;
        LayoutInflater.from(getContext()).inflate(
                R.layout.view_autoscroll_banner, this, true);
        mViewFlipper = (BannerViewPager) findViewById(R.id.auto_scroll_banner);
        mIndicatorLayout = (LinearLayout) findViewById(R.id.auto_scroll_view_indicator);
        mIndicatorLayoutStyle2 = (LinearLayout) findViewById(R.id.auto_scroll_view_indicator_style2);
        mIndicatorList = new ArrayList<ImageView>();
        mIndicatorBg = R.drawable.selector_indicator;
        autoScrollViewTitle = (LinearLayout) findViewById(R.id.auto_scroll_view_title);
        textViewTitle = (TextView) findViewById(R.id.tv_scroll_image_title);
        // A zero width or height means no aspect ratio is known, so the pager fills the banner
        // instead.
        if (width == 0 || height == 0) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            mViewFlipper.setLayoutParams(layoutParams);
        } else {
            // Keeps the requested aspect ratio across the full window width, e.g. width 750,
            // height 300 on a 1080-pixel-wide window gives 1080 * 300 / 750 = 432.
            int layoutHeight = BaseTools.getWindowsWidth(ctx) * height / width;
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, layoutHeight);
            mViewFlipper.setLayoutParams(layoutParams);
        }

    }

    /**
     * Only makes the chosen containers visible and never hides the others; the containers' initial
     * visibility comes from the layout.
     */
    public void setStyle(int style) {
        mStyle = style;
        if (style == STYLE_TOUTIAO) {
            mIndicatorLayout.setVisibility(VISIBLE);
            autoScrollViewTitle.setVisibility(VISIBLE);
        } else if (style == STYLE_QUANZI) {
            mIndicatorLayoutStyle2.setVisibility(VISIBLE);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public BannerViewPager getViewFlipper() {
        return mViewFlipper;
    }

    public void setAuto(boolean f) {
        mNeedAuto = f;
    }

    public void setCanScroll(boolean canScroll) {
        mCanScroll = canScroll;
    }

    /**
     * Attachment happens on the UI thread, so the Handler created in startFlipperTimer binds to
     * the main looper.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mNeedAuto)
            startFlipperTimer();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels the timer before detaching so no further ticks reach a banner that is off
        // screen.
        stopFlipperTimer();
        super.onDetachedFromWindow();
    }

    public void setIndicatorImg(int id) {
        mIndicatorBg = id;
    }

    public void setIndicatorLyBg(int bgid) {
        mIndicatorLyBg = bgid;
    }

    /**
     * A null list is ignored and the previous content stays; any other list replaces the adapter,
     * the indicator dots and the total.
     */
    public void initData(ArrayList<IBanner> listImg) {
        if (listImg != null) {
            loopListImg = listImg;
            mViewFlipper.removeAllViews();

            if (mStyle == STYLE_QUANZI) {
                mIndicatorLayoutStyle2.removeAllViews();
            } else if (mStyle == STYLE_TOUTIAO) {
                mIndicatorLayout.removeAllViews();
            }
            mIndicatorList.clear();
            mTotal = 0;

            pageAdapter = new TGPageAdapter(loopListImg);
            mViewFlipper.setAdapter(pageAdapter);
            // The listener is registered before the jump below so that the selection callback
            // moves mCurIndex to the starting position.
            mViewFlipper.setOnPageChangeListener(onPageChangeListener);
            mTotal = loopListImg.size();
            for (int i = 0; i < mTotal; i++) {
                ImageView iv = new ImageView(getContext());
                LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);

                llp.rightMargin = DensityUtil.dip2px(getContext(), 8);
                iv.setImageResource(mIndicatorBg);

                if (mStyle == STYLE_QUANZI) {
                    mIndicatorLayoutStyle2.addView(iv, llp);
                } else if (mStyle == STYLE_TOUTIAO) {
                    mIndicatorLayout.addView(iv, llp);
                }

                mIndicatorList.add(iv);
            }
            if (mStyle == STYLE_QUANZI) {
                mIndicatorLayoutStyle2.setBackgroundResource(mIndicatorLyBg);
            } else if (mStyle == STYLE_TOUTIAO) {
                mIndicatorLayout.setBackgroundResource(mIndicatorLyBg);
            }

            // With one image the adapter has a single page, so there is nowhere to jump.
            if (listImg.size() != 1) {
                // Starts in the middle of the virtual range so the user can swipe either way: 4
                // images give 4000 pages and a start at 2000, which is 0 modulo 4, the first
                // image.
                mViewFlipper.setCurrentItem(listImg.size() * 500, false);
            }

            // Selects the first dot and shows the first image's title.
            updateIndicator(0, 0);
        }
    }

    public void startFlipperTimer() {
        // Stopping first means a repeated start never leaves two timers ticking.
        stopFlipperTimer();
        myHandler = new AutoScrollViewBanner.MyHandler(this); // 创建Handler
        mTimer = new Timer();
        myTimerTask = new AutoScrollTimerTask();
        // A zero delay makes the first tick run immediately.
        mTimer.scheduleAtFixedRate(myTimerTask, 0, TIMER_PERIOD);
    }

    public void stopFlipperTimer() {
        if (myTimerTask != null) {
            // Zeroing the count before cancelling means a later start always waits the full
            // interval.
            myTimerTask.mCount = 0;
            myTimerTask.cancel();
            myTimerTask = null;
        }
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * 手动滑动ViewPager时，重置计时器
     */
    public void resetTimer(){
        if (myTimerTask != null){
            // Locks the same monitor as the synchronized run method, so a reset cannot interleave
            // with a tick's read-and-increment.
            synchronized (myTimerTask) {
                myTimerTask.mCount = 0;
            }
        }
    }

    public void flipperShowNext() {
        // Returns when there is no data, or when scrolling has been switched off through
        // setCanScroll.
        if (mTotal == 0 || !mCanScroll)
            return;
        int lastIndex = mCurIndex;
        // Wraps within the adapter's page count, e.g. 3999 with 4000 pages goes to 0.
        mCurIndex = (mCurIndex + 1) % pageAdapter.getCount();
        mViewFlipper.setCurrentItem(mCurIndex);
        updateIndicator(lastIndex, mCurIndex);
    }

    /**
     * 接口 用于监控图片切换动画事件
     */
    public interface OnChangeListener {
        public void onChange(int prev, int current);
    }

    /**
     * 接口 用于监控图片点击事件
     */
    public interface OnItemClickListener {
        public void onItemClick(int current, String url, String srcUrl,
                                String id, String title, String bannerIntroduction);
    }

    static class MyHandler extends Handler {
        // 使用弱引用避免Handler泄露
        WeakReference<AutoScrollViewBanner> mBanner;

        MyHandler(AutoScrollViewBanner banner) {
            mBanner = new WeakReference<AutoScrollViewBanner>(banner);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // When mIsFirst is false, the message only sets it back to true, so exactly one
            // advance is skipped.
            if (mBanner.get() != null) {
                if (mBanner.get().mIsFirst) {
                    mBanner.get().flipperShowNext();
                } else {
                    mBanner.get().mIsFirst = true;
                }
            }
        }
    }

    /** 图片 index 变化回调方法 */
    private void updateIndicator(int lastIndex, int curIndex) {
        // Guards the modulo below against division by zero when the list is empty.
        if(loopListImg.size() == 0) {
            return;
        }

        // Maps page positions to dot indices, e.g. pages 2001 and 2002 with 4 images become dots 1
        // and 2.
        lastIndex %= loopListImg.size();
        curIndex %= loopListImg.size();
        ImageView img_prev = mIndicatorList.get(lastIndex);
        ImageView img_curr = mIndicatorList.get(curIndex);

        img_prev.setSelected(false);
        img_curr.setSelected(true);
        // A null or empty title leaves the previous text in place rather than clearing it.
        if (loopListImg.get(curIndex).getTitle() != null
                && !loopListImg.get(curIndex).getTitle().equals("")) {
            textViewTitle.setText(loopListImg.get(curIndex).getTitle());
        }
    }

    // 适配器
    class TGPageAdapter extends PagerAdapter {

        private List<IBanner> listImage;

        public TGPageAdapter(List<IBanner> listImg) {
            listImage = listImg;
        }

        @Override
        public int getCount() {
            // An empty list gives 0 pages, since 0 * 1000 is 0, and a single image gives exactly 1
            // page, so it cannot be swiped.
            int returnInt;
            if (listImage == null) {
                returnInt = 0;
            } else if (listImage.size() == 1) {
                returnInt = 1;
            } else {
                returnInt = listImage.size() * 1000;
            }
            return returnInt;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Many virtual positions share one image, e.g. positions 5, 9 and 2001 all show image
            // 1 when there are 4 images.
            final int index = position % listImage.size();
            RoundedImageView imageView = new RoundedImageView(
                    AutoScrollViewBanner.this.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Rounded corners are applied only when isTips is false.
            if(!isTips){
                imageView.setCornerRadius(20);
            }
            if (MainApplication.getInstance().getNightTheme()) {
                // Loads through the day or night image helper depending on the app's night-theme
                // setting, appending a fixed query suffix to the image URL.
                BaseTools.picassoNightShowImg(
                        listImage.get(index).getImageUrl() + "?imageView2/0/w/800", imageView);
            } else {
                BaseTools.picassoDayShowImg(
                        listImage.get(index).getImageUrl() + "?imageView2/0/w/800", imageView);
            }
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the listener when the click happens, so a listener set after the pages
                    // were built is still used.
                    if (mOnItemClickListener != null)
                        mOnItemClickListener
                                .onItemClick(
                                        index,
                                        listImage.get(index).getImageUrl(),
                                        listImage.get(index).getSrcUrl(),
                                        listImage.get(index).getId(),
                                        listImage.get(index).getTitle(),
                                        listImage.get(index).getIntro());
                }
            });
            // Adds the image view to the container and returns it as the page key, which is why
            // isViewFromObject can compare by identity.
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);

            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (object != null) {
                // Removes the view that instantiateItem returned for this position.
                container.removeView((View) object);
            }
        }
    }

    class AutoScrollTimerTask extends TimerTask {
        public int mCount = 0;

        @Override
        public synchronized void run() {
            // Runs on the Timer's background thread, so it only counts and posts; the page change
            // itself happens on the handler's thread.
            if (mCount >= TIMER_COUNTER) {
                Message m = new Message();
                myHandler.sendMessage(m);
                mCount = 0;
            } else {
                mCount++;
            }
        }
    }

    public int getTotal() {
        return mTotal;
    }
}
