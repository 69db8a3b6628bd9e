/*
 * Lets the user pick a city from a four-column grid filled from the server, with the current city
 * shown above it. Tapping a grid item returns that CityBean as the "City" extra with result 1001.
 * Tapping the current-city label returns 1001 with no extra.
 */
package com.app.dahelifang.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.app.dahelifang.adapter.CityAdapter;
import com.app.dahelifang.bean.CityBean;
import com.app.dahelifang.network.ResponseBean;
import com.app.dahelifang.network.SendHttpRequest;
import com.app.dahelifang.util.AppConfig;
import com.app.dahelifang.util.CodeSnippet;
import com.app.dahelifang.util.Util;
import com.google.gson.reflect.TypeToken;
import com.renvivel.dahelifang.R;
import com.renvivel.dahelifang.databinding.ActivityChangeCityBinding;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChangeCityActivity extends BaseActivity<ActivityChangeCityBinding> {

    /**
     * This one list is shared with CityAdapter. getData appends into it and then notifies the
     * adapter, so it must not be replaced after init.
     */
    private List<CityBean> list;
    private CityAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_city;
    }

    @Override
    protected void init() {
        mBinding.toolBar.publicToolBarTitle.setText("切换城市");
        String currentCity = getIntent().getStringExtra("currentCity");
        mBinding.activityCurrentCity.setText(currentCity);
        mBinding.activityChangeRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        mBinding.activityChangeRecyclerView.setItemAnimator(new DefaultItemAnimator());
        list = new ArrayList<>();
        adapter = new CityAdapter(this, list);
        mBinding.activityChangeRecyclerView.setAdapter(adapter);
        getData();
        initListener();
    }

    private void initListener() {
        adapter.setOnItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item view's tag must be an Integer holding the position, or this cast
                // throws.
                int pos = (int) view.getTag();
                Intent intent = new Intent();
                // The cast needs CityBean to implement Serializable, or it fails at run time.
                intent.putExtra("City",(Serializable) list.get(pos));
                setResult(1001, intent);
                finish();
            }
        });
        mBinding.activityCurrentCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // There is no "City" extra here, so the caller reads null for it on this path.
                Intent intent = new Intent();
                setResult(1001, intent);
                finish();
            }
        });

    }

    /**
     * Fetches every city with an empty query. A null response, a failure state or empty data
     * leaves the grid empty with no message.
     */
    private void getData() {
        HashMap<String, String> params = new HashMap<>();
        SendHttpRequest.sendGet(AppConfig.GET_ALL_CITY, params, new CodeSnippet() {
            @Override
            public void code(Object o) {
                if (o != null) {
                    ResponseBean responseBean = (ResponseBean) o;
                    if (AppConfig.REQUEST_SUCCESS.equals(responseBean.getState())) {
                        if (!TextUtils.isEmpty(responseBean.getData())) {
                            List<CityBean> beans = Util.getGson().fromJson(responseBean.getData(), new TypeToken<List<CityBean>>() {
                            }.getType());
                            // addAll appends rather than replaces. It is safe here because getData
                            // runs once, from init.
                            list.addAll(beans);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }

            }
        });
    }

}
