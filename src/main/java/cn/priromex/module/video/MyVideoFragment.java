/*
 * Shows a video section with two tabs, short video and live, that share one frame, plus three
 * icons that open VideoActivity for search, favorites and history. The tab buttons and resume
 * logic call switchContent, which hides one child fragment and shows or adds the other. The root
 * view is cached and reused across view recreation, and rootViewExist tells onActivityCreated
 * whether to bind it again. The static pair vfromOther/vtemp lets other code ask for a tab to be
 * selected on the next onResume. Favorites and history send a logged-out user to LoginActivity
 * first.
 */
package cn.priromex.module.video;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.priromex.R;
import cn.priromex.module.base.BaseFragment;
import cn.priromex.module.base.DemoHXSDKHelper;
import cn.priromex.module.base.LoginActivity;
import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.VideoActivity;
import cn.priromex.module.base.basis.Basis;
import cn.priromex.module.live.LiveFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * 视频模块
 */
public class MyVideoFragment extends BaseFragment implements View.OnClickListener {
    /**
     * True when onCreateView returned the cached view; onActivityCreated then skips the view
     * lookups and listener setup already done for that view.
     */
    private boolean rootViewExist;
    private boolean isActivityCreated;
    private View rootView;
    private TextView video_btu1, video_btu2;
    private ImageView videoSearch, videoFav, videoHistory;
    /**
     * Taken from the "position" argument, defaulting to 0 when there are no arguments; only 0
     * selects the short-video tab on first bind.
     */
    private int position;
    /**
     * Static, so shared by every instance; once set, the next onResume applies vtemp and clears
     * it.
     */
    public static boolean vfromOther = false;
    /**
     * 0 selects the short-video tab and 1 the live tab; any other value changes nothing, but
     * vfromOther is still cleared.
     */
    public static int vtemp = 0;
    private boolean changeTheme;
    private LiveFragment liveFragment;
    private VideoShortFragment videoShortFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        position = bundle != null ? bundle.getInt("position") : 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View update = null;
        // A theme change drops the cached view and inflates a fresh one, and resets rootViewExist
        // so onActivityCreated binds the new widgets.
        if (changeTheme) {
            changeTheme = false;
            rootViewExist = false;
            rootView = inflater.inflate(
                    R.layout.fragment_my_video, null);
            update = rootView;
        } else {
            if (rootView != null) {
                rootViewExist = true;
                // The reused view may still be attached to its old container; it must be detached
                // before being returned, or adding it again throws IllegalStateException.
                ViewGroup parent = (ViewGroup) rootView.getParent();
                if (parent != null)
                    parent.removeView(rootView);
                update = rootView;
            } else {
                rootView = inflater.inflate(
                        R.layout.fragment_my_video, container, false);
                update = rootView;
            }
        }

        return update;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {


        super.onActivityCreated(savedInstanceState);
        // These are assigned on every onActivityCreated, even when the cached view is reused.
        liveFragment = LiveFragment.getInstance();
        videoShortFragment = VideoShortFragment.getInstace();
        if (!rootViewExist) {
            video_btu1 = (TextView) getView().findViewById(R.id.video_btu1);
            video_btu2 = (TextView) getView().findViewById(R.id.video_btu2);
            video_btu1.setOnClickListener(this);
            video_btu2.setOnClickListener(this);
            videoSearch = (ImageView) getView().findViewById(R.id.videoSearch);
            videoSearch.setOnClickListener(this);
            videoFav = (ImageView) getView().findViewById(R.id.videoFav);
            videoFav.setOnClickListener(this);
            videoHistory = (ImageView) getView().findViewById(R.id.videoHistory);
            videoHistory.setOnClickListener(this);
            isActivityCreated = true;
            // With position 0, the live fragment is hidden and the short-video fragment is added
            // or shown, and the first button is marked selected to match.
            if (position == 0) {
                switchContent(videoShortFragment, liveFragment);
                video_btu1.setSelected(true);
                video_btu2.setSelected(false);
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Example: vfromOther=true and vtemp=1 marks the second button, shows the live fragment
        // over the short-video one, then clears the flag.
        if (vfromOther) {
            if (vtemp == 0) {
                video_btu1.setSelected(true);
                video_btu2.setSelected(false);

                switchContent(videoShortFragment, liveFragment);
            } else if (1 == vtemp) {
                video_btu1.setSelected(false);
                video_btu2.setSelected(true);

                switchContent(liveFragment, videoShortFragment);
            }
            vfromOther = false;
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // Read on every click; if basis or its short-video config is null, the three icon taps do
        // nothing.
        Basis basis = MainApplication.getInstance().getLocalBasis();
        switch (v.getId()) {
            case R.id.videoSearch:
                if (basis != null && basis.getShortVideo() != null) {
                    intent.setClass(getActivity(), VideoActivity.class);
                    // webtype tells VideoActivity which page is opened: 1 search, 2 favorites, 3
                    // history.
                    intent.putExtra("webtype", 1);
                    intent.putExtra("shortUrl", basis.getShortVideo().getSearchUrl());
                    startActivity(intent);
                }

                break;
            case R.id.videoFav:
                // A logged-out user only reaches the login screen; the favorites page is not
                // opened afterwards by this code.
                if (!DemoHXSDKHelper.getInstance().isLogined()) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    if (basis != null && basis.getShortVideo() != null) {
                        intent.setClass(getActivity(), VideoActivity.class);
                        intent.putExtra("webtype", 2);
                        intent.putExtra("shortUrl", basis.getShortVideo().getFavoriteUrl());
                        startActivity(intent);
                    }
                }
                break;
            case R.id.videoHistory:
                if (!DemoHXSDKHelper.getInstance().isLogined()) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    if (basis != null && basis.getShortVideo() != null) {
                        intent.setClass(getActivity(), VideoActivity.class);
                        intent.putExtra("webtype", 3);
                        intent.putExtra("shortUrl", basis.getShortVideo().getHistoryUrl());
                        startActivity(intent);
                    }
                }

                break;
            // The selected states of the two buttons are always set as a pair, so exactly one tab
            // looks active.
            case R.id.video_btu1:
                video_btu1.setSelected(true);
                video_btu2.setSelected(false);

                switchContent(videoShortFragment, liveFragment);

                break;
            case R.id.video_btu2:
                video_btu1.setSelected(false);
                video_btu2.setSelected(true);

                switchContent(liveFragment, videoShortFragment);

                break;
        }
    }

    /**
     * The target is added to R.id.shortframe only the first time and is only shown afterwards,
     * while the source is hidden, not removed, so each child keeps its state across switches. The
     * transaction is committed asynchronously through getFragmentManager().
     */
    public void switchContent(Fragment from1, Fragment to) {
        if (!to.isAdded()) {
            // 先判断是否被add过
            getFragmentManager().beginTransaction().hide(from1).add(R.id.shortframe, to).show(to).commit(); // 隐藏当前的fragment，add下一个到Activity中
        } else {
            getFragmentManager().beginTransaction().hide(from1).show(to).commit(); // 隐藏当前的fragment，显示下一个
        }
    }



    @Override
    public void onPause() {
        Log.w("TAG", "my>>>>>>>>>>>onPause()");
        super.onPause();
    }

    @Override
    public void onStop() {
        Log.w("TAG", "my>>>>>>>>>>>onStop()");
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
