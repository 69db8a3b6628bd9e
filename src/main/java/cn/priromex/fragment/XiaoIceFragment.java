/*
 * Parent fragment that hosts activity windows through a LocalActivityManager and forwards its
 * create, pause and resume events to it. getView starts an activity under the given id and returns
 * its decor view for embedding. The fragment's own layout is inflated without a parent.
 */
package cn.priromex.fragment;

import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.priromex.R;
import cn.priromex.module.base.BaseFragment;

/**
 * 本地管理新闻父 Fragment 容器
 */
public class XiaoIceFragment extends BaseFragment {
    private LocalActivityManager mLocalActivityManager;

    /**
     * 获取实例
     * @return 本地管理新闻父 Fragment 容器
     */
    public static XiaoIceFragment getInstance() {
        return new XiaoIceFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The manager must be created and told of creation before any activity starts; true makes
        // it keep only one activity resumed at a time.
        mLocalActivityManager = new LocalActivityManager(getActivity(), true);
        mLocalActivityManager.dispatchCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_xiaoice, null);
    }

    /**
     * 通过 Intent 构造新闻模块 Activity
     */
    private View getView(String aa, Intent intent) {
        return  mLocalActivityManager.startActivity(aa, intent).getDecorView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Passing true tells the manager its hosted activities are finishing while they pause.
        mLocalActivityManager.dispatchPause(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        mLocalActivityManager.dispatchResume();
    }




}
