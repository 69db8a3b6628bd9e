/*
 * Searches experts by keyword and shows the results in one pull-to-refresh list, loading further
 * pages when the list is pulled up. The search button reads the keyword, hides the keyboard and
 * requests page 0 through MediaManager. MediaData results are handled by this activity's
 * onResponse and onErrorResponse, which dismiss the progress dialog, end the pull animation and
 * update the adapter's paging. Tapping a row opens the expert's personal page, and the ask button
 * opens that page with askPopup set to true, after a login check.
 */
package cn.priromex.module.zhiku;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.priromex.R;
import cn.priromex.module.base.BasisActivity;
import cn.priromex.module.base.DemoHXSDKHelper;
import cn.priromex.module.base.LoginActivity;
import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.media.Media;
import cn.priromex.module.base.media.MediaAdapter4;
import cn.priromex.module.base.media.MediaData;
import cn.priromex.module.base.media.MediaManager;
import cn.priromex.module.person.PersonalExpertActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * 专家搜索
 */
public class ZhikuSearchExpertActivity extends BasisActivity implements View.OnClickListener,
        Response.Listener<MediaData>, Response.ErrorListener, AdapterView.OnItemClickListener,
        PullToRefreshBase.OnRefreshListener2<ListView> {
    private ImageView btnBack;
    private EditText editTextKeyword;   // 输入关键字
    private TextView textViewSearch;     // 触发搜索
    private MediaAdapter4 mediaAdapter;
    String word;
    private PullToRefreshListView pullListViewExpert; // 专家页
    ProgressDialog pd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_expert);
        btnBack = (ImageView) findViewById(R.id.btn_back);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {  // 返回按钮触发
                onBackPressed();
            }
        });

        editTextKeyword = (EditText) findViewById(R.id.et_keyword);
        textViewSearch = (TextView) findViewById(R.id.tv_search);
        textViewSearch.setOnClickListener(this);

        pullListViewExpert = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        pullListViewExpert.setOnRefreshListener(this);
        // Only pulling from the end is enabled, so the gesture offered is loading the next page;
        // the first page comes from the search button.
        pullListViewExpert.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        pullListViewExpert.setOnItemClickListener(this);

        // These labels go to the end-side loading layout, the one this mode uses.
        pullListViewExpert.getLoadingLayoutProxy(false, true)
                .setRefreshingLabel(getString(R.string.pull_is_loading));
        pullListViewExpert.getLoadingLayoutProxy(false, true)
                .setPullLabel(getString(R.string.pull_up_to_load));
        pullListViewExpert.getLoadingLayoutProxy(false, true)
                .setReleaseLabel(getString(R.string.pull_release_to_load));

        mediaAdapter = new MediaAdapter4(this, this);
        pullListViewExpert.setAdapter(mediaAdapter);
        editTextKeyword.requestFocus();
        pd = new ProgressDialog(this);
        pd.setMessage(getResources().getString(R.string.please_wait));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, final View view, int position,
                            long id) {
        Object item = parent.getItemAtPosition(position);
        if (item instanceof Media) {
            Media currentMedia = (Media) item;
            goPersonalPage(currentMedia.getUserId(),currentMedia.getmType(),0);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.tv_search: { // 触发点击搜索
                word = editTextKeyword.getText().toString().trim();
                // An empty keyword only shows a toast; the break skips the dialog, keyboard hiding
                // and request.
                if (word.equals("")) {
                    MainApplication.getInstance().myToast("请输入要搜索的专家名称", false, false);
                    break;
                }
                pd.show();
                // Hides the soft keyboard through the focused view's window token before the
                // request goes out.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                // Always page 0; later pages are requested by onPullUpToRefresh with the adapter's
                // page number.
                MediaManager.getInstance().requestSearch(this, this, 0, 3, word);
            }
            break;

            case R.id.button_ask: { // 点击提问
                if (!DemoHXSDKHelper.getInstance().isLogined()) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    // The tag must hold the row's Media; only its user id is passed on, along with
                    // askPopup set to true.
                    Media media = (Media) v.getTag();
                    Intent intentAsk = new Intent(this, PersonalExpertActivity.class);
                    intentAsk.putExtra("userId", media.getUserId());
                    intentAsk.putExtra("askPopup", true);
                    startActivity(intentAsk);
                }
            }
            break;

        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The keyword is reread on each pull, so text changed after the last search is used.
        word = editTextKeyword.getText().toString().trim();
        if (word != null && !"".equals(word)) {
            mediaAdapter.onPullDownToRefresh();
            MediaManager.getInstance().requestSearch(this, this, 0, 3, word);
        } else {
            MainApplication.getInstance().myToast("请输入要搜索的内容", false, false);
            // With no keyword no request is made, so the pull animation is ended here instead of
            // in a callback.
            pullListViewExpert.onRefreshComplete();
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        word = editTextKeyword.getText().toString().trim();
        if (word != null && !"".equals(word)) {
            mediaAdapter.onPullUpToRefresh();
            // Asks for whatever page the adapter reports; onResponse calls pageAdd1 only when the
            // returned page size is non-zero.
            MediaManager.getInstance().requestSearch(this, this, mediaAdapter.getPage(), 3, word);
        } else {
            MainApplication.getInstance().myToast("请输入要搜索的内容", false, false);
            pullListViewExpert.onRefreshComplete();
        }
    }

    @Override
    public void onResponse(MediaData response) {
        pd.dismiss();
        pullListViewExpert.onRefreshComplete();
        // Status 0 is success: a page size of 0 shows the adapter's empty tip, otherwise pageAdd1
        // runs, and handleNewData receives the list either way; other codes only show the server's
        // message.
        if (response.getStatusCode() == 0) {
            if (response.getPageSize() == 0) {
                mediaAdapter.tipWhenPagesizeZero();
            } else {
                mediaAdapter.pageAdd1();
            }
            mediaAdapter.handleNewData(response.getMediaList());
        } else {
            MainApplication.getInstance().myToast(response.getMessage(), false, false);
        }
        // Runs after success and failure alike, but not in onErrorResponse.
        mediaAdapter.resetPullDirection();
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        pd.dismiss();
        pullListViewExpert.onRefreshComplete();
        // After the local cleanup, the error is passed on to BasisActivity's handler.
        super.onErrorResponse(volleyError);
    }
}
