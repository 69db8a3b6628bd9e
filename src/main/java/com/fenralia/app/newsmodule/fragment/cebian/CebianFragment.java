/*
 * Shows a vertical side list of sub-channels for one catalog, with the content fragment of the
 * selected entry beside it. onRefresh asks ApiInvoker for the catalog's second-level navigation,
 * puts the catalog itself first in the list, selects it and shows its content. An item click moves
 * the selection and swaps the content. Content fragments are created once per id, kept in
 * cacheFragment, and afterwards only hidden and shown. The attached and checkInited flags make the
 * first load happen once, from onResume or from choosed, whichever comes first.
 */
package com.fenralia.app.newsmodule.fragment.cebian;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenralia.app.fbnavsk.SecondFloorHandlerKt;
import com.fenralia.app.fbnavsk.SecondNav;
import com.fenralia.app.model.news.CatalogItem;
import com.fenralia.app.nav2.fragment.AppNavFragment;
import com.fenralia.app.newsmodule.R;
import com.fenralia.app.newsmodule.fragment.NoPaddingTopFragment;
import com.fenralia.app.utils.AppModuleUtils;
import com.fenralia.app.utils.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CebianFragment extends AppNavFragment implements NoPaddingTopFragment {
    protected String catalogID;
    protected CatalogItem catalogItem;//保存的catalog
    private RecyclerView recyclerView;
    private ApiInvoker invoker;
    /**
     * Backing list handed to the adapter; after a load, index 0 is always the catalog itself.
     */
    private List<NavigateBean.DataBean> dataBeanList = new ArrayList<>();
    private CeBianAdapter mAdapter;
    private FragmentTransaction transaction;
    /**
     * Set by onRefresh; blocks the onResume reload afterwards.
     */
    protected boolean attached = false;
    /**
     * Set by onRefresh; stops choosed from scheduling another load.
     */
    boolean checkInited = false;

    /**
     * Child content fragments keyed by the entry id as a string, e.g. id 12 maps to key "12".
     */
    Map<String, Fragment> cacheFragment = new HashMap<>();

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_cebian;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SecondFloorHandlerKt.navPaddingTopMatch(this);

        // 处理滑动的 线
        View topLineView = view.findViewById(R.id.topLine);
        if (getRootFragment() instanceof SecondNav) {
            // 二楼 不显示
            topLineView.setVisibility(View.GONE);
        } else {
            // 首页 首页需要显示
            topLineView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initArgs() {
        super.initArgs();
        // Fresh fragment arguments win and are also stored in saveInstanceArguments; otherwise the
        // saved copy is read. Both carry the id string and the parcelable catalog under the keys
        // "id" and "catalog".
        if (getFragmentArguments() != null) {
            saveInstanceArguments = getFragmentArguments();
            catalogID = saveInstanceArguments.getString("id");
            catalogItem = saveInstanceArguments.getParcelable("catalog");
        } else if (saveInstanceArguments != null) {
            catalogID = saveInstanceArguments.getString("id");
            catalogItem = saveInstanceArguments.getParcelable("catalog");
        }

    }

    @Override
    public void initView() {
        initRecycler();
        invoker = new ApiInvoker();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes the pending request so its callback no longer updates this destroyed fragment's
        // list.
        if (invoker != null) invoker.destory();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads only once; hadChoosed and navigateIndex come from the superclass, and index 0
        // loads without being chosen.
        if (!attached && (hadChoosed || navigateIndex == 0)) {
            onRefresh();
        }
    }

    @Override
    public void choosed() {
        super.choosed();
        if (getActivity() == null) return;
        // The load runs 500 ms after selection; if onResume has already loaded, checkInited is
        // true and nothing is scheduled.
        if (!checkInited) mRootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                onRefresh();
            }
        }, 500);
    }

    void onRefresh() {

        if (getActivity() == null) return;
        attached = true;
        checkInited = true;
        // catid must be a decimal integer string, since both callbacks parse it with
        // Integer.valueOf, which throws NumberFormatException otherwise.
        invoker.getSecondNav(catalogItem.getCatid(), 0, new ApiInvoker.SecondNavCallback() {
            @Override
            public void onError() {
                LogUtil.e("获取数据failed");
                // Fallback: the list holds only the catalog itself, labelled with its navigate
                // sname when that is non-empty and its catname otherwise, and its own content is
                // shown.
                NavigateBean.DataBean first = new NavigateBean.DataBean();
                first.id = Integer.valueOf(catalogItem.getCatid());
                first.name = (catalogItem.getNavigate() != null && !TextUtils.isEmpty(catalogItem.getNavigate().sname)) ? catalogItem.getNavigate().sname : catalogItem.getCatname();
                dataBeanList.clear();
                dataBeanList.add(first);
                dataBeanList.get(0).isSelected = true;
                mAdapter.setNewData(dataBeanList);
                changeFragment(first);
            }

            @Override
            public void onSuccess(NavigateBean result) {
                LogUtil.e("获取数据success");
                // A missing or empty list is treated like a failure and gives the single-entry
                // fallback.
                if (result.data == null || result.data.size() == 0) {
                    onError();
                    return;
                }
                dataBeanList.clear();
                NavigateBean.DataBean first = new NavigateBean.DataBean();
                first.id = Integer.valueOf(catalogItem.getCatid());
                first.name = (catalogItem.getNavigate() != null && !TextUtils.isEmpty(catalogItem.getNavigate().sname)) ? catalogItem.getNavigate().sname : catalogItem.getCatname();
                // The catalog entry is prepended, so server entries start at index 1; e.g. three
                // results give four rows, with row 0 selected.
                dataBeanList.add(first);
                dataBeanList.addAll(result.data);
                dataBeanList.get(0).isSelected = true;
                mAdapter.setNewData(dataBeanList);
                changeFragment(first);
            }
        });

    }

    private void initRecycler() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mAdapter = new CeBianAdapter(R.layout.item_cebian_item);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mAdapter.bindToRecyclerView(recyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                NavigateBean.DataBean dataBean = (NavigateBean.DataBean) adapter.getData().get(position);
                // Clicking the row that is already selected only triggers a redraw.
                if (!dataBean.isSelected) {
                    //复位
                    for (int i = 0; i < dataBeanList.size(); i++) {
                        dataBeanList.get(i).isSelected = false;
                    }
                    //选中当前点击的item
                    dataBeanList.get(position).isSelected = true;
                    changeFragment(dataBean);
                }
                mAdapter.notifyDataSetChanged();
            }
        });

    }


    private void changeFragment(NavigateBean.DataBean dataBean) {

        FragmentManager fragmentManager = getChildFragmentManager();
        transaction = fragmentManager.beginTransaction();
        String id = dataBean.id + "";
        int category = dataBean.category;

        //每次切换先隐藏所有fragment
        for (Map.Entry<String, Fragment> map : cacheFragment.entrySet()) {
            Fragment fragment = map.getValue();
            transaction.hide(fragment);
        }

        // Runs the hides synchronously, before the show or add below; allowing state loss keeps
        // the commit from throwing after the state is saved.
        transaction.commitNowAllowingStateLoss();

        if (cacheFragment.containsKey(id)) {
            /* 已添加的 fragment 直接显示 */
            transaction = fragmentManager.beginTransaction();
            transaction.show(cacheFragment.get(id));
            transaction.commitNowAllowingStateLoss();
        } else {
            /*创建添加 Fragment */
            Bundle bundle = new Bundle();
            bundle.putString("id", id);
            // The content fragment is chosen from a catalog that carries only the entry's id.
            CatalogItem tmp = new CatalogItem();
            tmp.setCatid(id);
            bundle.putParcelable("catalog", tmp);

            Fragment fragment = AppModuleUtils.getViewContentFragment(getActivity(), tmp);

            cacheFragment.put(id, fragment);
            transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.container, fragment);
            transaction.commitNowAllowingStateLoss();
        }
    }
}
