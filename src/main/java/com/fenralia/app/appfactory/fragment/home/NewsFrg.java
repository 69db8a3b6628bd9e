/*
 * Hosts a NestedNav child fragment with the channel list for a navigation root. The root id is the
 * first navigate in the server config. init first shows a channel list cached in shared
 * preferences if it is under eight hours old, then always asks NavigateDataInvoker for a fresh
 * one. success reshapes the reply around its first catalog and then rebuilds the child. fault
 * rebuilds the child with whatever state it already has. The fragment registers with EventBus in
 * init and unregisters in onDestroyView.
 */
package com.fenralia.app.appfactory.fragment.home;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import cn.priromex.R;

import com.app.dahelifang.ui.fragment.BaseFragment;
import com.app.dahelifang.util.RuntimeTickerTapeTime;
import com.app.dahelifang.util.Util;
import com.fenralia.app.utils.ViewUtils;
import com.fenralia.app.appfactory.activity.search.SearchActivity;
import com.fenralia.app.model.interfaces.DataInvokeCallBack;
import com.fenralia.app.model.news.CatalogItem;
import com.fenralia.app.newsmodule.databinding.FrgNewsBinding;
import com.fenralia.app.newsmodule.fragment.newslist.NestedNav;
import com.fenralia.app.newsmodule.model.NavigateListReciver;
import com.fenralia.app.newsmodule.utils.NavigateDataInvoker;
import com.fenralia.app.reslib.enums.AppFactoryGlobalConfig;
import com.fenralia.app.reslib.enums.Navigate;
import com.utils.EventBusRes;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewsFrg extends BaseFragment<FrgNewsBinding> implements DataInvokeCallBack<NavigateListReciver> {

    /**
     * Argument key under which the channel list is passed to NestedNav.
     */
    public static final String Catalogs = "catalogs";
    public NestedNav navigateFragment;

    /**
     * Built up by success; it is cleared only on the branches that promote the first catalog, or
     * in onDestroyView.
     */
    protected ArrayList<CatalogItem> catalogs = new ArrayList();

    CatalogItem catalog;
    boolean needLoadSecondBg = false;

    Navigate navigate = null;
    /**
     * Set only after init builds the placeholder catalog; success rewrites the first catalog only
     * when this is true.
     */
    boolean isUriArgs = false;
    /**
     * Once a catalog of type "43" or "40" sets this false, nothing shown resets it, and NestedNav
     * then receives an empty list.
     */
    boolean showSecondTag = true;
    /**
     * Passed to NestedNav as "index"; it stays 0 in this code.
     */
    int gotoIndex = 0;

    protected View mLoadingView;

    protected View mEmptyContent;
    NavigateDataInvoker navigateDatainvoker;

    public NewsFrg() {
    }

    @Override
    protected void init() {
        // Top padding equal to the status bar height keeps the toolbar below the status bar.
        mBinding.toolbarContainer.setPaddingRelative(0, ViewUtils.getStatusBarHeight(getResources()), 0, 0);
        mLoadingView = mBinding.mLoadingView.loadingLayout;
        mEmptyContent = mBinding.mEmptyContent;

        getArguments();
        try {
            String catid;
            // With no navigates the root id is empty. If the config lookup throws, catalog stays
            // null, so no request is made and the child is never built.
            if (AppFactoryGlobalConfig.getAppServerConfigInfo(getActivity()).getNavigates().size() > 0) {
                catid = AppFactoryGlobalConfig.getAppServerConfigInfo(getActivity()).getNavigates().get(0).id;
            } else {
                catid = "";
            }
            catalog = new CatalogItem();
            catalog.setCatalog_type("");
            catalog.setCatid(catid);
            catalog.setCatname("频道");
            navigate = new Navigate();
            navigate.setCategory(catalog.getCatalog_type());
            navigate.sname = "频道";
            navigate.name = "频道";
            navigate.id = catid;
            catalog.setNavigate(navigate);
            isUriArgs = true;

        } catch (Exception e) {
            e.printStackTrace();
        }
        if (catalog != null) {
            String parentId = catalog.getCatid(); // a cached success() below makes catalog its first channel
            navigateDatainvoker = new NavigateDataInvoker(this);
            // The cache is one JSON string under "data" in the private preferences file
            // "NavigateListReciver".
            final SharedPreferences preferences = getActivity().getSharedPreferences("NavigateListReciver",0);
            String value = preferences.getString("data",null);
            if (value != null) {
                NavigateListReciver result = Util.getGson().fromJson(value, NavigateListReciver.class);
                // 1000*60*60*8 = 28,800,000 ms. Older cache is ignored here but not removed; the
                // next saved network reply overwrites it.
                if (System.currentTimeMillis() - result.cacheTime < 1000 * 60 * 60 * 8) {
                    haveCache = true;
                    // isCache stops success from saving the cached copy again.
                    result.isCache = true;
                    result.context = getActivity();
                    this.success(result);
                }
            }
            // The request runs even when the cache was shown.
            navigateDatainvoker.invokeChildNavigate(parentId, getActivity(), isUriArgs);
        }
        EventBus.getDefault().register(this);
        mBinding.searchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (navigateDatainvoker != null) {
            // The invoker is released and dropped. catalogs is then replaced with a new empty
            // list, so a recreated view starts without old channels.
            navigateDatainvoker.destory();
        }
        navigateDatainvoker = null;

        catalogs.clear();
        catalogs = new ArrayList<>();

        EventBus.getDefault().unregister(this);
    }

    boolean haveCache = false;

    @Override
    public void success(NavigateListReciver data) {

        // A code that parses above 200 discards the reply without building the child. A null code
        // is accepted, and a non-numeric code makes parseInt throw.
        if (data.code != null && Integer.parseInt(data.code) > 200) {
            return;
        }


        if (isUriArgs) {
            if (!data.catalogs.isEmpty()) {
                // A fresh reply is stamped and saved. If cached data was already shown, it stops
                // here, so the new list appears only on a later load.
                if (!data.isCache) {
                    final SharedPreferences preferences = getActivity().getSharedPreferences("NavigateListReciver", 0);
                    data.cacheTime = System.currentTimeMillis();
                    preferences.edit().putString("data", Util.getGson().toJson(data)).apply();
                    if (haveCache) {
                        return;
                    }
                }
                // The first catalog is taken out and becomes the main catalog; its navigate is
                // what NestedNav receives.
                catalog = data.catalogs.remove(0);
                String catname = catalog.getCatname();
                navigate = catalog.getNavigate();
                // Types "43" and "40" reduce the reply to this single catalog and turn off the
                // channel list. When is_select_politics_spider is 1, the type is rewritten to
                // "Politics_Choose_Object" on both the catalog and its navigate.
                if ("43".equals(catalog.getCatalog_type()) || "40".equals(catalog.getCatalog_type())) {
                    showSecondTag = false;
                    if (catalog.is_select_politics_spider == 1) {
                        catalog.setCatalog_type("Politics_Choose_Object");
                        navigate.setCategory("Politics_Choose_Object");
                        if(catalog.getPolitics_type() == 4 || catalog.getPolitics_type() == 5){
                            catalog.getPolitics_type();
                        }
                    }else {
                        if(catalog.getPolitics_type() == 4 || catalog.getPolitics_type() == 5){
                            catalog.getPolitics_type();
                        }
                    }
                    data.catalogs.clear();
                    catalogs.clear();
                    data.catalogs.add(catalog);

                } else {
                    // Otherwise the catalog's name is copied onto its navigate, along with its
                    // second navigation.
                    if (!TextUtils.isEmpty(catname)) {
                        catalog.setCatname(catname);
                        navigate.setName(catname);
                        navigate.setSname(catname);
                        navigate.setSecond_navigate(catalog.getNavigate().getSecond_navigate());
                    }
                    // The main catalog goes back at the end of the list. For example, a reply of
                    // [A,B,C] becomes [B,C,A]. If neither condition holds, it stays out of the
                    // channel list.
                    if (catalog.getIs_second_navigate() == 1 || showSecondTag) {
                        catalogs.clear();
                        data.catalogs.add(catalog);
                    }
                }
            }
        }

        // When isUriArgs is false or the reply is empty, nothing above ran and the new catalogs
        // are appended to the existing ones.
        catalogs.addAll(data.catalogs);
        RuntimeTickerTapeTime.setLogPrint(true);
        RuntimeTickerTapeTime.record("initNavigateChild");
        initNavigateChild();
    }


    @Override
    public void fault(Object message) {
        // A failed request still builds the child, using the placeholder navigate and any catalogs
        // already held.
        initNavigateChild();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFragmentFinish(EventBusRes res) {
        // The event can arrive when no binding exists, so both the binding and the image are
        // checked.
        if (mBinding != null) {
            if ( mBinding.loadingImageDh != null){
                mBinding.loadingImageDh.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Each call creates a new NestedNav that replaces the one in navigateContent. When
     * showSecondTag is false, it gets an empty channel list instead of catalogs.
     */
    protected void initNavigateChild() {
        {
            navigateFragment = new NestedNav();
            Bundle args = new Bundle();

            if (showSecondTag) {
                args.putParcelableArrayList(Catalogs, catalogs);
            } else {
                args.putParcelableArrayList(Catalogs, new ArrayList<>());
            }
            args.putSerializable("navigate", navigate);
            args.putInt("index", gotoIndex);
            args.putBoolean(Intent.ACTION_INSERT, true);
            navigateFragment.setArguments(args);
            if(catalogs.size() == 1){
                CatalogItem catalogItem = catalogs.get(0);
                String catalogType = catalogItem.getCatalog_type();
            }
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            ft.replace(R.id.navigateContent, navigateFragment);
            ft.show(navigateFragment);
            // The commit runs at once, and it is allowed after state is saved because the data
            // callbacks can arrive late.
            ft.commitNowAllowingStateLoss();

            // The loading view is hidden only after the child is in place.
            mLoadingView.setVisibility(View.GONE);
            RuntimeTickerTapeTime.record("initNavigateChild finish");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frg_news;
    }

    /**
     * Key events go to the nested navigation; before one exists, the key is reported as not
     * handled.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (navigateFragment != null) {
            return navigateFragment.onKeyDown(keyCode, event);
        }
        return false;
    }

}
