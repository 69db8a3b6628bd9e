/*
 * Two-pane subscription screen. The left list shows media categories from locally stored basis
 * data; the right pull-to-refresh list shows the media in the selected category.
 * selectedCategoryId is shared state: every load reads it, and CategoryAdapter reads it to
 * highlight the chosen row. Choosing a category or pulling down resets the media adapter and
 * requests page 0, while pulling up requests the adapter's current page. Replies reach onResponse
 * or onErrorResponse, and both end the refresh animation. Each follow or unfollow, and each
 * relevant child result, calls setResult(1) so the calling screen can react.
 */
package cn.priromex.module.subscribe;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.priromex.R;
import cn.priromex.framework.SubscribeHelper;
import cn.priromex.framework.TitleController;
import cn.priromex.module.base.BasisActivity;
import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.basis.BaseSubEntity;
import cn.priromex.module.base.basis.WeMediaClass;
import cn.priromex.module.base.media.Media;
import cn.priromex.module.base.media.MediaAdapter2;
import cn.priromex.module.base.media.MediaData;
import cn.priromex.module.base.media.MediaManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

/**
 * 订阅分类
 */
public class
        AddSubscribeActivity extends BasisActivity implements AdapterView.OnItemClickListener, Response.ErrorListener, Response.Listener<MediaData>,
        PullToRefreshBase.OnRefreshListener2<ListView>, View.OnClickListener {

    /**
     * 左，分类列表
     */
    private ListView listViewLeft;
    /**
     * 右，列表的展示
     */
    private PullToRefreshListView pullListView;

    /**
     * 左，分类列表适配器
     */
    private CategoryAdapter typeAdapter;
    /**
     * 右，列表适配器
     */
    private MediaAdapter2 mediaAdapter;
    private SubscribeHelper subscribeHelper;
    ProgressDialog pd = null;
    /**
     * 点击的公众号
     */
    private Media currentMedia;
    /**
     * 当前选中的公众号分类
     */
    private int selectedCategoryId = 0;
    SharedPreferences pref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_subscribe);

        pref = getSharedPreferences("user", 0);

        titleController = new TitleController(this, findViewById(R.id.subTitleBar));
        titleController.setTitleText(getString(R.string.add_subscribe));

        // The search screen is opened for a result; onActivityResult branches on the result code
        // it returns, not on this request code 0.
        titleController.setTitleRight(R.mipmap.icon_search, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddSubscribeActivity.this, MediaSearchActivity.class);
                intent.putExtra("type", 1);
                startActivityForResult(intent, 0);
            }
        });

        listViewLeft = (ListView) findViewById(R.id.listView_left);
        pullListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        pullListView.setOnRefreshListener(this);
        pullListView.setOnItemClickListener(this);
        // getLoadingLayoutProxy(false, true) targets only the pull-up footer, so only the
        // load-more labels change.
        pullListView.getLoadingLayoutProxy(false, true).setRefreshingLabel(getString(R.string.pull_is_loading));
        pullListView.getLoadingLayoutProxy(false, true).setPullLabel(getString(R.string.pull_up_to_load));
        pullListView.getLoadingLayoutProxy(false, true).setReleaseLabel(getString(R.string.pull_release_to_load));

        // The category list is handed to CategoryAdapter directly; ArrayAdapter's own storage
        // stays empty, which is why the adapter overrides getCount and getItem.
        typeAdapter = new CategoryAdapter(this, R.layout.list_item_subscribe_type,
                MainApplication.getInstance().getLocalBasis().getWeMediaClassList());
        listViewLeft.setAdapter(typeAdapter);
        mediaAdapter = new MediaAdapter2(this, this, true);
        // All four callbacks do the same work: set the follow status to 1 or 0, redraw the list,
        // and mark the result so the caller knows subscriptions changed.
        subscribeHelper = new SubscribeHelper(this) {
            @Override
            public void loginBeforeSubSuccess(BaseSubEntity entity) {
                entity.setFollowStatus(1);
                mediaAdapter.notifyDataSetChanged();
                setResult(1);
            }

            @Override
            public void loginBeforeUnsubSuccess(BaseSubEntity entity) {
                entity.setFollowStatus(0);
                mediaAdapter.notifyDataSetChanged();
                setResult(1);
            }

            @Override
            public void loginAfterSubSuccess(BaseSubEntity entity) {
                entity.setFollowStatus(1);
                mediaAdapter.notifyDataSetChanged();
                setResult(1);
            }

            @Override
            public void loginAfterUnsubSuccess(BaseSubEntity entity) {
                entity.setFollowStatus(0);
                mediaAdapter.notifyDataSetChanged();
                setResult(1);
            }
        };
        pullListView.setAdapter(mediaAdapter);

        listViewLeft.setOnItemClickListener(this);
        pullListView.setOnItemClickListener(this);

        // 等待弹框框
        pd = new ProgressDialog(this);
        pd.setMessage(getResources().getString(R.string.please_wait));
        // 默认选择第一项加载
        selectedCategoryId = MainApplication.getInstance().getLocalBasis().getWeMediaClassList().get(0).getCategoryId();
        // Redraws the left list so the first row now shows the selected colour.
        typeAdapter.notifyDataSetChanged();
        loadData(selectedCategoryId, 0, false);
    }

    /**
     * This activity is both the success and the error listener, so every request ends in
     * onResponse or onErrorResponse.
     */
    private void loadData(int categoryId, int page, boolean isShowProgress) {
        if (isShowProgress) {
            pd.show();
        }
        MediaManager.getInstance().requestGetMedia(this, this, 1, categoryId, page);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK carries an optional "status" extra; the default -1 means it is absent, and
        // then only the result flag is set.
        switch (resultCode) {
            case RESULT_OK:
                int status = data.getIntExtra("status", -1);
                if (status != -1) {
                    // The status is applied to the media last tapped in onItemClick.
                    currentMedia.setFollowStatus(status);
                    mediaAdapter.notifyDataSetChanged();
                }
                setResult(1);
                break;
            // Result code 1 means data changed elsewhere, so the current category is reloaded from
            // page 0.
            case 1:
                mediaAdapter.onPullDownToRefresh();
                loadData(selectedCategoryId, 0, false);
                setResult(1);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Both lists share this listener, so the item's type tells them apart; getItemAtPosition
        // also accounts for the pull-to-refresh list's header rows.
        Object object = parent.getItemAtPosition(position);
        if (object instanceof Media) {
            currentMedia = (Media) object;
            goPersonalPage(currentMedia.getUserId(), currentMedia.getmType(), 0);

        } else if (object instanceof WeMediaClass) {
            // Switching category resets the media adapter before loading, so the new category's
            // rows replace the old ones.
            selectedCategoryId = ((WeMediaClass) object).getCategoryId();
            typeAdapter.notifyDataSetChanged();
            mediaAdapter.onPullDownToRefresh();
            loadData(selectedCategoryId, 0, false);
        }
    }

    @Override
    public void onClick(View view) {

        // The clicked view's tag must hold the Media for its row; MediaAdapter2 was given this
        // activity as its click listener.
        Media media = (Media) view.getTag();
        switch (view.getId()) {

            case R.id.iv_add:
                subscribeHelper.onSubscribeClick(media);
                break;
        }
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // Like onResponse, onErrorResponse ends the pull refresh animation.
        pd.dismiss();
        pullListView.onRefreshComplete();
        // Local cleanup runs first, then BasisActivity's shared error handling.
        super.onErrorResponse(volleyError);
    }

    @Override
    public void onResponse(MediaData response) {

        pd.dismiss();
        pullListView.onRefreshComplete();// 结束提示列表刷新
        // A status code of 0 is the only success path; any other code shows the server's message.
        if (response.getStatusCode() == 0) {
            // pageAdd1 runs only when the page is non-empty, so the next pull-up asks for the
            // following page; an empty page shows a tip, and the page stays as it is.
            if (response.getPageSize() == 0) {
                mediaAdapter.tipWhenPagesizeZero();
            } else {
                mediaAdapter.pageAdd1();
            }
            mediaAdapter.handleNewData(response.getMediaList());
        } else {
            MainApplication.getInstance().myToast(response.getMessage(), false, false);
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {

        // The adapter reset comes first, so page 0 replaces the list rather than being appended.
        mediaAdapter.onPullDownToRefresh();
        loadData(selectedCategoryId, 0, false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {

        mediaAdapter.onPullUpToRefresh();
        // The page is read after onPullUpToRefresh, so the request uses whatever page the adapter
        // holds at that point.
        loadData(selectedCategoryId, mediaAdapter.getPage(), false);
    }

    /**
     * Raw ArrayAdapter backed by its own list; each row shows a category name, red if it is the
     * selected category and grey otherwise.
     */
    public class CategoryAdapter extends ArrayAdapter {

        private int resourseId;
        private List<WeMediaClass> weMediaClassList;

        public CategoryAdapter(Context context, int textViewResourceId, List categoryList) {
            super(context, textViewResourceId);
            weMediaClassList = categoryList;
            resourseId = textViewResourceId;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder viewHolder;
            if (convertView == null) {
                // Inflated without a parent; a recycled row reuses its ViewHolder, which saves
                // another findViewById.
                convertView = LayoutInflater.from(AddSubscribeActivity.this).inflate(resourseId, null);
                viewHolder = new ViewHolder();
                viewHolder.tvName = (TextView) convertView.findViewById(R.id.text1);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.tvName.setText(weMediaClassList.get(position).getName());
            if (selectedCategoryId == weMediaClassList.get(position).getCategoryId()) {
                viewHolder.tvName.setTextColor(getResources().getColor(R.color.jsh_red));
            } else {
                viewHolder.tvName.setTextColor(getResources().getColor(R.color.black_666666));
            }
            return convertView;
        }

        @Override
        public int getCount() {
            return weMediaClassList.size();
        }

        @Override
        public WeMediaClass getItem(int position) {
            return weMediaClassList.get(position);
        }

        @Override
        public long getItemId(int i) {
            // The position serves as the id, since categories are not keyed here.
            return i;
        }

        class ViewHolder {
            private TextView tvName;
        }

    }

    @Override
    public void onBackPressed() {
        finish();
        // Called right after finish so the slide-out animation replaces the default exit
        // transition.
        overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_right);
    }

}
