/*
 * Hosts the five bottom tabs and their fragments. onCreate builds the tab bar and a fixed list of
 * five fragments but adds only the first one. A tab tap maps the view id to an index and updates
 * the icons. It then hides the current fragment and shows or adds the chosen one with a slide
 * whose direction follows the index change, and only then records the new index in tabIndex. Back
 * exits only when pressed twice within two seconds; before leaving, it runs the registered
 * read-state listeners and saves preferences on a background thread.
 */
package com.galvedex.news.ui.base;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.priromex.R;

import com.galvedex.news.DaHeApplication;
import com.galvedex.news.NewsPreferences;
import com.galvedex.news.core.NetService;
import com.galvedex.news.tool.ActivityUtils;
import com.galvedex.news.tool.BaseTools;
import com.galvedex.news.tool.Log;
import com.galvedex.news.ui.tab.huodong.HuodongFragment;
import com.galvedex.news.ui.tab.live.LiveFragment;
import com.galvedex.news.ui.tab.news.NewsFragment;
import com.galvedex.news.ui.tab.news.UpdateReadStateListener;
import com.galvedex.news.ui.tab.selfmedia.ArticleFragment;
import com.galvedex.news.ui.tab.selfmedia.SelfMediaFragment;
import com.galvedex.news.ui.tab.user.UserFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class MainActivity extends FragmentActivity implements View.OnClickListener {

    protected static final String tag = MainActivity.class.getName();
    /**
     * Tags listed by tab index; updateFragment finds fragments by these tags, so their order must
     * match the fragments list and the index mapping in onClick.
     */
    protected static final String[] FRAGMENT_TAG = { NewsFragment.class.getName(), LiveFragment.class.getName(),
            ArticleFragment.class.getName(), HuodongFragment.class.getName(), UserFragment.class.getName() };

    private LinearLayout tab_news;
    private LinearLayout tab_live;
    private LinearLayout tab_media;
    private LinearLayout tab_activity;
    private LinearLayout tab_user;

    private List<ImageView> tab_icons = new ArrayList<ImageView>();
    /**
     * Indexed like FRAGMENT_TAG and tab_icons; entry i is added to the container the first time
     * tab i is opened.
     */
    private List<BaseFragment> fragments = new ArrayList<BaseFragment>();
    private FragmentManager mFragmentManager;
    /**
     * Time of the last back press that showed the exit toast; it starts at 0, so the first press
     * always shows the toast.
     */
    private long mExitTime;
    private int mScreenWidth = 0;

    /**
     * Copy-on-write, so the save thread can iterate while listeners are added or removed on the
     * main thread.
     */
    private List<UpdateReadStateListener> readListeners;
    /**
     * Index of the tab on screen; updateFragment reads it as the tab being left, so it is set only
     * after the switch.
     */
    private AtomicInteger tabIndex = new AtomicInteger(0);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.main);
            // 获取屏幕的宽度
            mScreenWidth = BaseTools.getWindowsWidth(this);
            mFragmentManager = getSupportFragmentManager();
            readListeners = new CopyOnWriteArrayList<UpdateReadStateListener>();
            initView();
            initFragment();
            ActivityUtils.disableAutoKeyboard(this);
        } catch (Exception e) {
            Log.e(tag, e.getMessage(), e);
            // Any failure during setup closes the activity instead of leaving a half-built screen.
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // 有意不调用父类实现，不保存状态
    }

    @Override
    protected void onResume() {
        try {
            super.onResume();
            DaHeApplication.getInstance().checkNightMode(this);
            if (!NetService.isConnected(this)) {
                Toast.makeText(this, R.string.toast_no_network, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Log.e(tag, e.getMessage(), e);
        }
    }

    private void initFragment() {
        fragments.add(new NewsFragment());
        fragments.add(new LiveFragment());
        fragments.add(new SelfMediaFragment());
        fragments.add(new HuodongFragment());
        fragments.add(new UserFragment());
        // Only the first fragment is added now; updateFragment adds the others when their tabs are
        // first opened.
        mFragmentManager.beginTransaction().addToBackStack(null)
                .add(R.id.fragment_container, fragments.get(0), FRAGMENT_TAG[0]).commit();
    }

    private void updateFragment(int index) {
        // A higher index means a tab further right: moving from 1 to 3 slides in from the right,
        // and moving from 3 to 1 slides in from the left.
        boolean rightSwipe = (index > tabIndex.get()) ? true : false;
        FragmentTransaction transaction;
        if (rightSwipe)
            transaction = this.getRightAnimTransaction();
        else
            transaction = this.getLeftAnimTransaction();
        String fromTag = FRAGMENT_TAG[tabIndex.get()];
        Fragment current = mFragmentManager.findFragmentByTag(fromTag);
        // The tag lookup returns null if that fragment was never added, and hiding is skipped
        // then.
        if (current != null)
            transaction.hide(current);
        String toTag = FRAGMENT_TAG[index];
        Fragment next = mFragmentManager.findFragmentByTag(toTag);
        // Fragments already added are shown again instead of being re-added, so each keeps its
        // state across tab switches.
        if (next != null) {
            transaction.show(next);
        } else {
            Fragment fragment = fragments.get(index);
            transaction.addToBackStack(null).add(R.id.fragment_container, fragment, toTag);
        }
        transaction.commit();
    }

    private void initView() {
        tab_news = (LinearLayout) findViewById(R.id.tab_01);
        tab_live = (LinearLayout) findViewById(R.id.tab_02);
        // Layout ids do not follow tab order: tab_05 is the third tab, and tab_03 and tab_04 are
        // the fourth and fifth, matching the indices in onClick.
        tab_media = (LinearLayout) findViewById(R.id.tab_05);
        tab_activity = (LinearLayout) findViewById(R.id.tab_03);
        tab_user = (LinearLayout) findViewById(R.id.tab_04);
        tab_icons.add((ImageView) tab_news.getChildAt(0));
        tab_icons.add((ImageView) tab_live.getChildAt(0));
        tab_icons.add((ImageView) tab_media.getChildAt(0));
        tab_icons.add((ImageView) tab_activity.getChildAt(0));
        tab_icons.add((ImageView) tab_user.getChildAt(0));
        tab_news.setOnClickListener(this);
        tab_live.setOnClickListener(this);
        tab_activity.setOnClickListener(this);
        tab_user.setOnClickListener(this);
        tab_media.setOnClickListener(this);
        // The first tab starts selected, matching tabIndex 0 and the fragment added in
        // initFragment.
        tab_icons.get(0).setSelected(true);
    }

    public int getScreenWidth() {
        return mScreenWidth;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public void onBackPressed() {
        try {
            // A first press, or one more than 2000 ms after the last toast, only shows the toast
            // and restarts the window; a second press within the window saves and exits.
            if (System.currentTimeMillis() - mExitTime > 2000) {
                Toast.makeText(this, "在按一次退出", Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();
            } else {
                saveRead();
                super.onBackPressed();
            }
        } catch (Exception e) {
            Log.e(tag, e.getMessage(), e);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                if (System.currentTimeMillis() - mExitTime > 2000) {
                    Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
                    mExitTime = System.currentTimeMillis();
                    // Back is consumed here, so the key never reaches default handling; exit goes
                    // through finish after saveRead.
                    return true;
                } else {
                    saveRead();
                    finish();
                    return true;
                }
            } catch (Exception e) {
                Log.e(tag, e.getMessage(), e);
            }

        } else if (keyCode == KeyEvent.KEYCODE_MENU) {
            // The menu key is swallowed.
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
        // Reached only when the back branch threw.
        return super.onKeyDown(keyCode, event);

    }

    private void saveRead() {
        // Runs off the main thread so saving does not hold up exit; the thread may still be
        // running as the activity finishes.
        new Thread(new Runnable() {
            public void run() {
                try {
                    if (readListeners != null && !readListeners.isEmpty()) {
                        for (UpdateReadStateListener listener : readListeners)
                            listener.onPageReadUpdate();
                    }
                    NewsPreferences.getInstance().saveAll();
                } catch (Exception e) {
                    Log.e(tag, e.getMessage(), e);
                }
            }
        }).start();
    }

    public void addReadListener(UpdateReadStateListener listener) {
        // Duplicates are ignored, so each listener is called at most once per save.
        if (!readListeners.contains(listener))
            readListeners.add(listener);
    }

    public void removeReadListener(final UpdateReadStateListener listener) {
        // Only a listener that was actually registered gets a final update, run on its own thread,
        // when it is removed.
        if (readListeners.remove(listener)) {
            new Thread(new Runnable() {
                public void run() {
                    try {
                        listener.onPageReadUpdate();
                    } catch (Exception e) {
                        Log.e(tag, e.getMessage(), e);
                    }
                }
            }).start();
        }
    }

    public void onClick(View v) {
        try {
            // An unrecognised id leaves index at 0, which switches to the first tab.
            int index = 0;
            switch (v.getId()) {
            case R.id.tab_01:
                index = 0;
                break;
            case R.id.tab_02:
                index = 1;
                break;
            case R.id.tab_05:
                index = 2;
                break;
            case R.id.tab_03:
                index = 3;
                break;
            case R.id.tab_04:
                index = 4;
                break;
            }
            // Tapping the current tab does nothing. updateFragment must run before tabIndex is
            // set, because it reads the old index.
            if (tabIndex.get() != index) {
                updateTabIcons(index);
                updateFragment(index);
                tabIndex.set(index);
            }
        } catch (Exception e) {
            Log.e(tag, e.getMessage(), e);
        }
    }

    @SuppressLint("CommitTransaction")
    public FragmentTransaction getRightAnimTransaction() {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left);
        transaction.addToBackStack(null);
        return transaction;
    }

    @SuppressLint("CommitTransaction")
    public FragmentTransaction getLeftAnimTransaction() {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right);
        transaction.addToBackStack(null);
        return transaction;
    }

    private void updateTabIcons(int index) {
        for (int i = 0; i < tab_icons.size(); i++) {
            // Exactly one icon ends up selected.
            tab_icons.get(i).setSelected(index == i);
        }
    }

}
