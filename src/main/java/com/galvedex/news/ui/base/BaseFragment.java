/*
 * Base for fragments hosted by MainActivity. It keeps the host activity, creates an empty
 * child-fragment list, and routes setup, clicks and pager selection to hooks that subclasses
 * override: initData runs once the host activity is created, clicks reach onViewClick by view id,
 * and page selection reaches selectTab. Exceptions thrown in these routes are logged rather than
 * rethrown.
 */
package com.galvedex.news.ui.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.galvedex.news.DaHeApplication;
import com.galvedex.news.core.DaheManager;
import com.galvedex.news.model.LoginBean;
import com.galvedex.news.tool.Log;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseFragment extends Fragment implements View.OnClickListener,ViewPager.OnPageChangeListener{

    private static final String tag = BaseFragment.class.getName();
    protected MainActivity activity;
    protected List<Fragment> fragments ;

    @Override
    public void onAttach(Activity activity) {
        // The cast throws if the fragment is attached to any activity other than MainActivity.
        this.activity = (MainActivity) activity;
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fresh list on each creation, left for subclasses to fill with their own pages.
        fragments = new ArrayList<Fragment>();
    }
    
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        try {
            super.onActivityCreated(savedInstanceState);
            // Runs after the host activity exists, so initData can rely on the activity field.
            initData();
        } catch (Exception e) {
            Log.e(tag, e.getMessage(), e);
        }
    }

    @Override
    public void onClick(View v) {
        try {
            onViewClick(v.getId());
        } catch (Exception e) {
            Log.e(tag, e.getMessage(), e);
        }
    }
    
    protected void onViewClick(int id){};
    protected abstract void initData();

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageSelected(int position) {
        try {
            // selectTab runs only when the new page differs from the index the application
            // records, which skips the call when that index already matches.
            if(DaHeApplication.getInstance().getCurrentNewsFragmentIndex().get()!=position)
                selectTab(position);
        } catch (Exception e) {
            Log.e(tag, e.getMessage(), e);
        }
    }
    
    protected void selectTab(int position){};
    
    public LoginBean getmLoginBean() {
        return ((DaHeApplication) activity.getApplication()).getmLoginBean();
    }
    
    public DaheManager getDahaManager(){
        return DaHeApplication.getInstance().getDaheManager();
    }

}
