/*
 * Shows the current activities in a list header and past activities in a paged two-column grid
 * under it. init builds both lists, opens the loading overlay and calls getData. The
 * current-activities callback, whether it succeeds or not, sets isLoadNow and then asks for the
 * first history page, so the two requests always run one after the other. Each history response
 * sets isLoadHistory and calls loadState, and later pages are requested through the history
 * adapter's loading hook ten rows at a time. Tapping a row in either list passes its bean to a
 * method found by reflection.
 */
package com.app.dahelifang.ui.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.dahelifang.adapter.ActiveHistoryAdapter;
import com.app.dahelifang.adapter.ActiveNowAdapter;
import com.app.dahelifang.bean.ActiveBean;
import com.app.dahelifang.bean.ActivityRootBean;
import com.app.dahelifang.network.ResponseBean;
import com.app.dahelifang.network.SendHttpRequest;
import com.app.dahelifang.ui.views.DecorationDividerGridItem;
import com.app.dahelifang.ui.views.DecorationSpaceItem;
import com.app.dahelifang.util.AppConfig;
import com.app.dahelifang.util.CodeSnippet;
import com.app.dahelifang.util.NotScrollManager;
import com.app.dahelifang.util.Util;
import com.google.gson.reflect.TypeToken;
import com.renvivel.dahelifang.R;
import com.renvivel.dahelifang.databinding.ActivityActiveBinding;
import com.renvivel.dahelifang.databinding.HeaderActiveBinding;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActiveActivity extends BaseActivity<ActivityActiveBinding> {
    private ActiveNowAdapter nowAdapter;
    private ActiveHistoryAdapter historyAdapter;
    private HeaderActiveBinding bind;
    private List<ActiveBean> nowList, historyList;
    /**
     * Set from network callbacks and read by loadState; the overlay is closed there only when both
     * flags are true.
     */
    private volatile boolean isLoadNow = false, isLoadHistory = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_active;
    }

    @Override
    protected void init() {

        mBinding.toolBar.publicToolBarTitle.setText("活动");
        loading(true);
        mBinding.activityActiveHistory.setLayoutManager(new GridLayoutManager(this, 2));
        mBinding.activityActiveHistory.setItemAnimator(new DefaultItemAnimator());
        mBinding.activityActiveHistory.addItemDecoration(new DecorationDividerGridItem(0, historyAdapter));
        historyList = new ArrayList<>();
        historyAdapter = new ActiveHistoryAdapter(this, historyList);

        // The header is inflated and bound on its own, then given to the history adapter as its
        // head, so the current list scrolls together with the grid.
        bind = DataBindingUtil.bind(this.getLayoutInflater().inflate(R.layout.header_active, null, false));
        bind.activityActiveNow.setLayoutManager(new NotScrollManager(this, LinearLayoutManager.VERTICAL, false));
        bind.activityActiveNow.setItemAnimator(new DefaultItemAnimator());
        bind.activityActiveNow.addItemDecoration(new DecorationSpaceItem(1, Util.dip2px(16), Util.dip2px(12), Util.dip2px(0)));

        nowList = new ArrayList<>();
        nowAdapter = new ActiveNowAdapter(this, nowList);
        bind.activityActiveNow.setAdapter(nowAdapter);

        historyAdapter.addHead(bind);
        // The adapter runs this snippet when it wants more rows, so each further history page is
        // fetched through getHistoryActive; 10 matches the pageSize sent.
        historyAdapter.enableLoading(10, new CodeSnippet() {
            @Override
            public void code(Object data) {
                getHistoryActive();
            }
        });

        mBinding.activityActiveHistory.setAdapter(historyAdapter);
        getData();
        initListener();
    }

    private void initListener() {
        nowAdapter.setOnItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is cast to int outside the try, so every clickable item view must carry
                // its position as an Integer tag.
                int position = (int) v.getTag();
                try {
                    // The target class is looked up by name at run time; a missing class or a
                    // failed call is only logged.
                    Class<?> forName = Class.forName("com.fenralia.app.answer.activity.ForwardStartActivityIntent");
                    for (Method declaredField : forName.getMethods()) {
                        if (declaredField.getName().equals("openMofun")) {
                            // Every public method named openMofun is called statically with the
                            // top activity's context and the tapped bean; a method whose
                            // parameters don't match throws, which ends the loop.
                            declaredField.invoke(null, BaseActivity.getContext(), nowList.get(position));
                        }
                    }
                } catch (Exception e) {
                    Util.printException(e);
                }

            }
        });

        historyAdapter.setOnItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();
                try {
                    Class<?> forName = Class.forName("com.fenralia.app.answer.activity.ForwardStartActivityIntent");
                    for (Method declaredField : forName.getMethods()) {
                        if (declaredField.getName().equals("openMofun")) {
                            // Same lookup as for the current list, but the position indexes
                            // historyList.
                            declaredField.invoke(null, BaseActivity.getContext(), historyList.get(position));
                        }
                    }
                } catch (Exception e) {
                    Util.printException(e);
                }
            }
        });
    }

    /**
     * Only the current activities are requested here; the history request is chained from their
     * callback.
     */
    private void getData() {
        getNowActive();
    }

    private void getHistoryActive() {
        // A page of -1 means no further page, so the adapter's loading footer is closed with true
        // and no request is made.
        int page = Util.getNextPage(1, historyList.size(), 10);

        if(page==-1)
        {
            historyAdapter.dismissLoading(true);
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("pageSize", "10");
        map.put("pageNumber", page + "");
        map.put("channel", "app");
        SendHttpRequest.sendGet(AppConfig.GET_HISTORY_ACTIVITY, map, new CodeSnippet() {
            @Override
            public void code(Object data) {
                // The overlay is closed as soon as any history response arrives, whatever its
                // content.
                loading(false);
                if (data != null) {
                    ResponseBean responseBean = (ResponseBean) data;
                    // A page counts only when the state equals REQUEST_SUCCESS and the data string
                    // is non-empty; anything else falls through to dismissLoading(false).
                    if (AppConfig.REQUEST_SUCCESS.equals(responseBean.getState()) && !TextUtils.isEmpty(responseBean.getData())) {
                        ActivityRootBean activeBean = Util.getGson().fromJson(responseBean.getData(), ActivityRootBean.class);
                        List<ActiveBean> activityDtoList = activeBean.getActivityDtoList();
                        historyList.addAll(activityDtoList);
                        // The "past" header is shown whenever any history rows are loaded.
                        if (historyList.size() > 0) {
                            bind.headerActiveOld.setVisibility(View.VISIBLE);
                        } else {
                            bind.headerActiveOld.setVisibility(View.GONE);
                        }
                        historyAdapter.notifyDataSetChanged();
                        // An empty page closes the footer with true, the same value used when no
                        // page is left, and returns before the later dismissLoading(false).
                        if(activityDtoList.size() == 0)
                        {
                            isLoadHistory = true;
                            loadState();
                            historyAdapter.dismissLoading(true);
                            return;
                        }
                    }
                }
                historyAdapter.dismissLoading(false);
                isLoadHistory = true;
                loadState();
            }
        });
    }

    private void getNowActive() {
        HashMap<String, String> map = new HashMap<>();
        SendHttpRequest.sendGet(AppConfig.GET_NOW_ACTIVITY, map, new CodeSnippet() {
            @Override
            public void code(Object data) {
                if (data != null) {
                    ResponseBean responseBean = (ResponseBean) data;
                    if (AppConfig.REQUEST_SUCCESS.equals(responseBean.getState()) && !TextUtils.isEmpty(responseBean.getData())) {
                        // Clearing and notifying before refilling makes the adapter see an empty
                        // list first, so a repeated load replaces rows instead of adding to them.
                        nowList.clear();
                        nowAdapter.notifyDataSetChanged();
                        // A TypeToken is needed because Gson cannot take the generic
                        // List<ActiveBean> type from a plain class literal.
                        nowList.addAll(Util.getGson().fromJson(responseBean.getData(), new TypeToken<List<ActiveBean>>() {
                        }.getType()));
                        if (nowList.size() > 0) {
                            bind.headerActiveIng.setVisibility(View.VISIBLE);
                        } else {
                            bind.headerActiveIng.setVisibility(View.GONE);
                        }
                        nowAdapter.notifyDataSetChanged();
                    }
                }
                // Runs after success and failure alike, so the history grid loads even when the
                // current list fails.
                isLoadNow = true;
                getHistoryActive();
            }
        });
    }

    private void loadState() {
        if(isLoadHistory && isLoadNow)
        {
            loading(false);
        }
    }
}
