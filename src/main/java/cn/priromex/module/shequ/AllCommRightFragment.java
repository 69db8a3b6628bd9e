/*
 * Lists the circles of the category chosen last and opens a circle's detail page on a tap.
 * setCategoryId may come before or after the view exists: before, the id is only stored and
 * onCreateView loads it; after, a new id loads at once. Each load asks for the first 30 circles of
 * its category and keeps the answer only if that category is still the chosen one.
 */
package cn.priromex.module.shequ;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.HashMap;
import java.util.Map;

import cn.priromex.adapter.CommunityAdapter;
import cn.priromex.module.base.BaseFragment;
import cn.priromex.module.base.shequ.CommunityBean;
import cn.priromex.module.base.shequ.CommunityListEntity;
import cn.priromex.tool.volley.HttpHandler;
import cn.priromex.tool.volley.NetRequest;

/** The circles of one category (全部圈子, right side); a tapped circle opens its page. */
public class AllCommRightFragment extends BaseFragment {

    private CommunityAdapter adapter;
    /**
     * Null until setCategoryId is called; nothing loads before that.
     */
    private Integer categoryId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(getActivity());
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new CommunityAdapter(getActivity());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                CommunityDetailActivity.jump(getActivity(), (CommunityBean) a.getItem(position), 0, 1);
            }
        });
        list.setAdapter(adapter);
        if (categoryId != null) load();
        return list;
    }

    public void setCategoryId(int categoryId) {
        // The int parameter and the Integer field compare by value, so setting the same id again
        // loads nothing.
        boolean changed = this.categoryId == null || categoryId != this.categoryId;
        this.categoryId = categoryId;
        // adapter is null before onCreateView, which then loads the stored id itself.
        if (changed && adapter != null) load();
    }

    private void load() {
        // Captured so an answer can be matched to the id it was asked for. Example: ids 3 then 5
        // are chosen quickly; if the answer for 3 arrives last, the check below drops it and the
        // list keeps the circles of 5.
        final Integer requested = categoryId;
        NetRequest.GetRequest("/community/getCategoryCommunity", CommunityListEntity.class, new HttpHandler<CommunityListEntity>() {
            @Override
            public void reqSuccess(CommunityListEntity response) {
                if (!requested.equals(categoryId)) return;
                adapter.updateDatSet(response.getData(), 1);
            }

            // A failure leaves the previous list shown.
            @Override
            public void reqFail(CommunityListEntity response) {
            }

            @Override
            public void reqError(String error) {
            }

            @Override
            public Map<String, String> getsParams() {
                Map<String, String> p = new HashMap<>();
                p.put("categoryId", String.valueOf(requested));
                p.put("page", "0");
                p.put("size", "30");
                return p;
            }
        });
    }
}
