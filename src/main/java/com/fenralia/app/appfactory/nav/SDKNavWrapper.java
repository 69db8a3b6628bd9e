/*
 * Hosts, as one navigation tab, the child fragment that SDKNavUtils picks for its CatalogItem, and
 * forwards selection, f5, gun and scroller calls to that child. initArgs takes the catalog from
 * the arguments or the saved arguments, and onSaveInstanceState writes it back. init builds the
 * child lazily and at most once, either from onResume when the tab has been chosen or sits at
 * index 0, or from choosed after a 50 ms delay. Until a child exists, forwarded calls do nothing
 * or fall back to the parent class.
 */
package com.fenralia.app.appfactory.nav;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cn.priromex.R;

import com.fenralia.app.fbnavsk.SecondFloorHandlerKt;
import com.fenralia.app.model.fragment.INaviateState;
import com.fenralia.app.model.news.CatalogItem;
import com.fenralia.app.nav2.fragment.AppNavFragment;
import com.fenralia.app.reslib.enums.ToolBarActionF5OrTop;
import com.fenralia.app.scroller.IListItemScroller;
import com.fenralia.app.scroller.IListItemScrollerParent;
import com.fenralia.app.scroller.IScrollerRangeChangeListener;
import com.fenralia.app.scroller.IScrollerRangeChangeObserver;

public class SDKNavWrapper extends AppNavFragment implements ToolBarActionF5OrTop, IListItemScrollerParent {

    CatalogItem catalog;
    /**
     * Null until init runs, and it stays null when SDKNavUtils returns no fragment for the
     * catalog.
     */
    Fragment fragment;

    @Override
    public int getLayoutResID() {
        return R.layout.sdknav_fragment_wrapper;
    }

    @Override
    public void initView() {

    }

    /**
     * init sets both flags on its first run with an activity, even when no child is created, so it
     * never retries.
     */
    boolean checkInited = false;
    boolean attached = false;

    void init() {
        if (getActivity() != null && !attached && !checkInited) {
            attached = true;
        } else {
            return;
        }
        checkInited = true;
        // The transaction is begun before the child is chosen; when getFragment returns null, the
        // transaction is never committed.
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragment = SDKNavUtils.getFragment(catalog, getActivity());
        if (fragment == null) {
            return;
        }
        // commitNowAllowingStateLoss adds the child synchronously, even after state has been
        // saved, so the child is in place as soon as init returns.
        fragmentTransaction.replace(R.id.mediacloudnav_fragmentContainer, fragment).commitNowAllowingStateLoss();
        getChildFragmentManager().executePendingTransactions();
    }

    @Override
    protected void initArgs() {
        // Fresh arguments take priority and are kept in saveInstanceArguments; otherwise the
        // bundle kept earlier supplies the catalog.
        if (getFragmentArguments() != null) {
            saveInstanceArguments = getFragmentArguments();
            catalog = saveInstanceArguments.getParcelable("catalog");
        } else if (saveInstanceArguments != null) {
            catalog = saveInstanceArguments.getParcelable("catalog");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The tab at index 0 is built on its first resume without waiting for choosed.
        if (!attached && (hadChoosed || navigateIndex == 0)) {
            init();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (catalog != null) {
            outState.putParcelable("catalog", catalog);
        }
        super.onSaveInstanceState(outState);

    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

    @Override public boolean onInterceptScroller() {
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SecondFloorHandlerKt.navPaddingTopMatch(this);
    }

    @Override
    public void choosed() {
        super.choosed();

        // On the first selection, the child is built 50 ms later on the root view's queue and then
        // told it was chosen. Once the child is built, later selections are forwarded at once.
        if (getActivity() != null && !checkInited) {
            mRootView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    init();
                    if (fragment != null && fragment instanceof INaviateState) {
                        ((INaviateState) fragment).choosed();
                    }
                }
            }, 50);
        } else {
            if (fragment != null && fragment instanceof INaviateState) {
                ((INaviateState) fragment).choosed();
            }
        }
    }

    @Override
    public void unChosoed() {
        super.unChosoed();
        if (fragment != null && fragment instanceof INaviateState) {
            ((INaviateState) fragment).unChosoed();
        }
    }

    @Override
    public void f5() {
        if (fragment != null && fragment instanceof ToolBarActionF5OrTop) {
            ((ToolBarActionF5OrTop) fragment).f5();
        }
    }

    @Override
    public void gun() {
        if (fragment != null && fragment instanceof ToolBarActionF5OrTop) {
            ((ToolBarActionF5OrTop) fragment).gun();
        }
    }

    @Override public boolean dispatchScroller() {


        // onInterceptScroller always returns false here, so a child that implements
        // IListItemScroller answers; otherwise the parent class does.
        if (!onInterceptScroller()) {
            if ((fragment instanceof IListItemScroller)) {
                return ((IListItemScroller) fragment).dispatchScroller();
            }
        }

        return super.dispatchScroller();
    }

    @Override public void registerScrollerRangeChangeListener(IScrollerRangeChangeListener listener) {
        // A listener registered before the child exists goes to the parent class and is not handed
        // to the child later.
        if ((fragment instanceof IScrollerRangeChangeObserver)) {
            ((IScrollerRangeChangeObserver) fragment).registerScrollerRangeChangeListener(listener);
        } else {
            super.registerScrollerRangeChangeListener(listener);
        }
    }

    @Override public void unregisterScrollerRangeChangeListener(IScrollerRangeChangeListener listener) {
        if ((fragment instanceof IScrollerRangeChangeObserver)) {
            ((IScrollerRangeChangeObserver) fragment).unregisterScrollerRangeChangeListener(listener);
        } else {
            super.unregisterScrollerRangeChangeListener(listener);
        }
    }
}
