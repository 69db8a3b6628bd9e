/*
 * Shows the user's favourite Q&A entries in a pull-to-refresh list, paging through
 * QaManager.requestGetQaOfMyCollection with the fragment receiving the QaData reply and errors. A
 * tap opens ZhikuQaDescActivity with request code 1, and if that screen reports the favourite
 * cancelled, the list reloads from page 0. A long press confirms in a dialog, then posts
 * deleteFavorite with a fixed type of 5 and the entry's id; on success the row goes and the
 * "favouriteQa" preference for that id becomes false. Unlike the news list, there is no event bus
 * here, and incoming pages go through the adapter's handleNewData instead of clear and add.
 */
package cn.priromex.module.me;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.priromex.R;
import cn.priromex.framework.CustomDialogPrompt;
import cn.priromex.module.base.BaseFragment;
import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.praise.PraiseData;
import cn.priromex.module.base.qa.QaAdapter;
import cn.priromex.module.base.qa.QaData;
import cn.priromex.module.base.qa.QaManager;
import cn.priromex.module.base.qa.Qanswers;
import cn.priromex.module.zhiku.ZhikuQaDescActivity;
import cn.priromex.tool.volley.GsonRequest;
import cn.priromex.tool.volley.RequestManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.HashMap;
import java.util.Map;

public class MyCollectionRightFragment extends BaseFragment implements AdapterView.OnItemLongClickListener, AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2<ListView>, Response.ErrorListener, Response.Listener<QaData> {

    private PullToRefreshListView pullListView;
    /**
     * Keyed directly by the entry's qAId, as deleteFavourite writes it.
     */
    SharedPreferences prefFav;
    /**
     * Null until the first onResume; being non-null stops later resumes from issuing a fresh
     * request.
     */
    private QaAdapter qaAdapter = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefFav = getActivity().getSharedPreferences("favouriteQa", Context.MODE_PRIVATE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_collection_right, container,	false);
    }

    @Override 
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        pullListView = (PullToRefreshListView) getView().findViewById(R.id.pull_refresh_list);
        pullListView.setOnRefreshListener(this);
        // BOTH enables both refresh callbacks; only the end (pull-up) layout gets the custom
        // labels below.
        pullListView.setMode(PullToRefreshBase.Mode.BOTH);
        pullListView.setOnItemClickListener(this);
        pullListView.getRefreshableView().setOnItemLongClickListener(this);

        pullListView.getLoadingLayoutProxy(false, true).setRefreshingLabel(getActivity().getString(R.string.pull_is_loading));
        pullListView.getLoadingLayoutProxy(false, true).setPullLabel(getActivity().getString(R.string.pull_up_to_load));
        pullListView.getLoadingLayoutProxy(false, true).setReleaseLabel(getActivity().getString(R.string.pull_release_to_load));
    }

    @Override
    public void onResume() {
        super.onResume();

        // The adapter and the first page-0 request are created once; later resumes only rebind it.
        if (qaAdapter == null) {
            qaAdapter = new QaAdapter(this.getActivity());
            QaManager.getInstance().requestGetQaOfMyCollection(this, this,0);
        }

        pullListView.setAdapter(qaAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the one onItemClick starts the detail screen with.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                boolean favCancelled = data.getBooleanExtra("cancelFavourite", false);
                if (favCancelled) {
                    // Marks a refresh before asking for page 0, the same order the pull-down
                    // handler uses.
                    qaAdapter.onPullDownToRefresh();
                    QaManager.getInstance().requestGetQaOfMyCollection(this, this,0);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position,long id) {
    	Object obj = adapterView.getItemAtPosition(position);
    	if (obj instanceof Qanswers) {
			Qanswers qa = (Qanswers) obj;
			Bundle bundle = new Bundle();
			// The whole entry travels as a Serializable extra under "qanswers".
			bundle.putSerializable("qanswers", qa);
			Intent intent = new Intent(getActivity(), ZhikuQaDescActivity.class);
			intent.putExtras(bundle);
			startActivityForResult(intent, 1);
    	}
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view,
            int position, long id) {
        Object obj = adapterView.getItemAtPosition(position);
        if (obj instanceof Qanswers) {
            Qanswers qanswers = (Qanswers) obj;
            alertCancelWarn(qanswers);
        }
        // Always true, so the long press is consumed and no click is delivered afterwards.
        return true;
    }

    private void alertCancelWarn(final Qanswers qanswers) {
        final CustomDialogPrompt customDialog = new CustomDialogPrompt(getActivity(), R.style.dialog, "取消收藏？");
        customDialog.show();
        customDialog.getWindow().findViewById(R.id.btn_cancel)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        customDialog.dismiss();
                    }
                });
        customDialog.getWindow().findViewById(R.id.btn_ok)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The request is only queued here; the dialog is dismissed before the
                        // server answers.
                        deleteFavourite(qanswers);
                        customDialog.dismiss();
                    }
                });
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        qaAdapter.onPullDownToRefresh();
        // Page 0 is requested after the adapter is marked as refreshing, so the response can
        // replace the old rows.
        QaManager.getInstance().requestGetQaOfMyCollection(this, this,0);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        qaAdapter.onPullUpToRefresh();
        // The page comes from the adapter, advanced by pageAdd1 on each earlier non-empty success.
        QaManager.getInstance().requestGetQaOfMyCollection(this, this,qaAdapter.getPage());
    }

    public void onErrorResponse(VolleyError error) {
        // Ends the spinner before BaseFragment handles the error, or the list would stay in its
        // loading state.
        pullListView.onRefreshComplete();
        super.onErrorResponse(error);
    }

    public void onResponse(QaData response) {
        pullListView.onRefreshComplete();
        if (response.getStatusCode() == 0) {
            // A page size of 0 keeps the page number unchanged, so the next pull-up requests the
            // same page.
            if (response.getPageSize() == 0)
                qaAdapter.tipWhenPagesizeZero();
            else
                qaAdapter.pageAdd1();
            // Whether this replaces or appends is left to the adapter, which keeps the refresh
            // state set by the pull handlers.
            qaAdapter.handleNewData(response.getQaList());
        } else if (response.getStatusCode() == 11002) { // 需要重新登录
            MainApplication.getInstance().logout();
            MainApplication.getInstance().myToast(response.getMessage(), false, false);
        } else {
            MainApplication.getInstance().myToast(response.getMessage(), false, false);
        }

        // Reset for every status, including errors reported in the body.
        qaAdapter.resetPullDirection(); // reset pull direction to default
    }


    // 取消收藏

    private void deleteFavourite(final Qanswers qanswers) {
            GsonRequest<PraiseData> gReq = new GsonRequest<PraiseData>(
                    com.android.volley.Request.Method.POST,
                    "https://api.newsapp.example/news/deleteFavorite",
                    PraiseData.class,

                    // 返回成功
                    new Response.Listener<PraiseData>() {
                        @Override
                        public void onResponse(PraiseData response) {
                            if (response.getStatusCode() == 0) {
                                qaAdapter.remove(qanswers);
                                prefFav.edit().putBoolean(qanswers.getqAId(), false).commit();
                            } else if (response.getStatusCode() == 11002) { // 需要重新登录
                                MainApplication.getInstance().logout();
                                MainApplication.getInstance().myToast(response.getMessage(), false, false);
                            } else {
                                MainApplication.getInstance().myToast(response.getMessage(), false, false);
                            }
                        }
                    },
                    new Response.ErrorListener() { // 请求失败
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            MainApplication.getInstance().myToast(error.getMessage(), false, false);
                        }
                    })
            {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("userId", MainApplication.getInstance().getUserId_2());
                    // Every Q&A removal sends the fixed type 5 with the entry's id as the content
                    // id.
                    params.put("type", String.valueOf(5));
                    params.put("contentId", qanswers.getqAId());
                    params.put("v", MainApplication.version);
                    params.put("ty", "a");
                    params.put("appid", "1234567890");
                    params.put("dt", MainApplication.deviceId);
                    params.put("tn", MainApplication.getInstance().getToken());
                    return params;
                }
            };
            // The request runs asynchronously on the shared queue; its listeners run later on the
            // main thread.
            RequestManager.getRequestQueue().add(gReq);
        }
}
