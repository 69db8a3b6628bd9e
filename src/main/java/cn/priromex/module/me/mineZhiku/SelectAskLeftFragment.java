/*
 * Shows a column of expert categories from the application's local basis beside a pull-to-refresh,
 * paged list of media entries for the chosen category. onActivityCreated connects both lists to
 * this fragment, selects the first category and loads page 0. Tapping a category, pulling down and
 * pulling up all end in loadData, and the reply comes back to onResponse or onErrorResponse.
 * selectedCategoryId is shared state: requests send it, and CategoryAdapter reads it to paint the
 * highlighted row. MediaAdapter4 keeps the page counter and pull direction, which the pull
 * handlers set before a request and the response handlers advance and reset afterwards.
 */
package cn.priromex.module.me.mineZhiku;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.priromex.R;
import cn.priromex.module.base.BaseFragment;
import cn.priromex.module.base.DemoHXSDKHelper;
import cn.priromex.module.base.LoginActivity;
import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.basis.ExpertClass;
import cn.priromex.module.base.media.Media;
import cn.priromex.module.base.media.MediaAdapter4;
import cn.priromex.module.base.media.MediaData;
import cn.priromex.module.base.media.MediaManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

public class SelectAskLeftFragment extends BaseFragment implements
        View.OnClickListener, AdapterView.OnItemClickListener, Response.Listener<MediaData>,
        PullToRefreshBase.OnRefreshListener2<ListView> {

    /**
     * Stays null when the local basis is missing, which is why both pull handlers check it before
     * using it.
     */
    private MediaAdapter4 mediaAdapter;
    /**
     * Shown only when loadData gets true, and every call in this class passes false, so here it is
     * only ever dismissed.
     */
    ProgressDialog pd = null;
    private PullToRefreshListView pullListView;
    /**
     * Starts at 0 and becomes the first category's id once category data is present; a category
     * row is drawn highlighted when its id equals this value.
     */
    private int selectedCategoryId = 0;

    public int getSelectedCategoryId() {
        return selectedCategoryId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_add_gov_left, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        //defineView
        ListView listViewLeft = (ListView) getView().findViewById(R.id.listView_left);
        pullListView = (PullToRefreshListView) getView().findViewById(R.id.pull_refresh_list);
        // setListener
        pullListView.setOnRefreshListener(this);
        pullListView.setOnItemClickListener(this);
        // 设置上拉刷新文本
        pullListView.getLoadingLayoutProxy(false, true).setRefreshingLabel(
                getString(R.string.pull_is_loading));
        // getLoadingLayoutProxy(false, true) addresses only the end loading layout, so these
        // labels change the pull-up load-more text and leave the pull-down header alone.
        pullListView.getLoadingLayoutProxy(false, true)
                .setPullLabel(getString(R.string.pull_up_to_load));
        pullListView.getLoadingLayoutProxy(false, true).setReleaseLabel(
                getString(R.string.pull_release_to_load));

        pd = new ProgressDialog(getActivity());
        pd.setMessage(getResources().getString(R.string.please_wait));

        // 选中第一个
        if (MainApplication.getInstance().getLocalBasis() != null) {

            // Nothing is shown or loaded when the local basis is null; onItemClick still
            // dereferences typeAdapter, so it assumes it was present.
            typeAdapter = new CategoryAdapter(getActivity(), R.layout.list_item_subscribe_type, MainApplication
                    .getInstance().getLocalBasis().getExpertClassList());
            listViewLeft.setAdapter(typeAdapter);

            // default adapter
            mediaAdapter = new MediaAdapter4(getActivity(), this);
            pullListView.setAdapter(mediaAdapter);

            // 设置监听器
            listViewLeft.setOnItemClickListener(this);
            pullListView.setOnItemClickListener(this);

            // get(0) needs at least one expert class; an empty list throws here before anything
            // loads.
            selectedCategoryId = MainApplication.getInstance().getLocalBasis()
                    .getExpertClassList().get(0).getCategoryId();
            // Redraws the category column so the default selection shows in red.
            typeAdapter.notifyDataSetChanged();
            loadData(selectedCategoryId, 0, false);
        }
    }

    public void loadData(int categoryId, int pageNum, boolean progroess) {
        if (progroess) {
            pd.show();
        }
        // The category id and page number chosen by the caller go into the request, and the
        // fragment itself is passed in so the reply reaches the handlers below.
        MediaManager.getInstance().requestGetMedia(this, this, 3, categoryId, pageNum);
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
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // One handler serves both lists, so the type of the clicked item picks the branch: a Media
        // row opens that user's personal page from its user id and type, and an ExpertClass row
        // changes category.
        Object object = parent.getItemAtPosition(position);
        if (object instanceof Media) {
            Media cm = (Media) object;
            goPersonalPage(cm.getUserId(), cm.getmType(), 0);
        } else if (object instanceof ExpertClass) {
            // Switching category repaints the highlight and reloads from page 0; the media
            // adapter is reset the same way as for a pull-down refresh.
            selectedCategoryId = ((ExpertClass) object).getCategoryId();
            typeAdapter.notifyDataSetChanged();
            mediaAdapter.onPullDownToRefresh();
            loadData(selectedCategoryId, 0, false);
        }
    }

    @Override
    public void onClick(View v) {
        // Checked before the tag is read, so a logged-out user is sent to the login screen
        // whatever was tapped.
        if (!DemoHXSDKHelper.getInstance().isLogined()) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return;
        }
        Media media = (Media) v.getTag();
        switch (v.getId()) {
            case R.id.button_ask:
                // The expert's id and nickname for the asking screen are taken from the Media
                // stored in the tapped view's tag.
                Intent intent = new Intent(getActivity(), SubmitAskActivity.class);
                intent.putExtra("expertId", media.getUserId());
                intent.putExtra("expertName", media.getNickname());
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        if (pd != null) {
            pd.dismiss();
        }
        // The pull list's refresh state is completed and the pull direction reset on this path too.
        pullListView.onRefreshComplete();
        mediaAdapter.resetPullDirection();
        super.onErrorResponse(volleyError);
    }

    @Override
    public void onResponse(MediaData mediaData) {
        // A status code of 0 counts as success. When the page size is 0 the adapter shows its tip
        // and the page counter is left as it is. Otherwise pageAdd1 advances the counter, and
        // onPullUpToRefresh later sends that value through getPage(). Any other status only shows
        // the server message.
        pd.dismiss();
        pullListView.onRefreshComplete();
        if (mediaData.getStatusCode() == 0) {
            if (mediaData.getPageSize() == 0) {
                mediaAdapter.tipWhenPagesizeZero();
            } else {
                mediaAdapter.pageAdd1();
            }
            mediaAdapter.handleNewData(mediaData.getMediaList());
        } else {
            MainApplication.getInstance()
                    .myToast((mediaData.getMessage()), false, false);
        }
        // Runs after success and after a non-zero status alike, so the next pull starts from a
        // reset direction in both cases.
        mediaAdapter.resetPullDirection();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        if (mediaAdapter == null) {
            // Ends the refresh animation at once, because without an adapter there is nothing to
            // load.
            refreshView.onRefreshComplete();
            return;
        }
        mediaAdapter.onPullDownToRefresh();
        loadData(selectedCategoryId, 0, false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        if (mediaAdapter == null) {
            refreshView.onRefreshComplete();
            return;
        }
        mediaAdapter.onPullUpToRefresh();
        // The page number comes from the adapter's counter, which onResponse advances after each
        // successful page.
        loadData(selectedCategoryId, mediaAdapter.getPage(), false);
    }

    private CategoryAdapter typeAdapter;

    /**
     * 以下为ExpertClass列表adapter
     */
    private class CategoryAdapter extends ArrayAdapter {
        // 填充数据的list
        private List<ExpertClass> expertClassList;
        // 布局id
        private int resourseId;

        // 初始化
        public CategoryAdapter(Context context, int resource,
                               List<ExpertClass> categoryList) {
            // super gets no list, so ArrayAdapter's own store stays empty. getCount, getItem and
            // getView are overridden to read expertClassList, which is kept as the caller's list
            // reference.
            super(context, resource);
            this.expertClassList = categoryList;
            this.resourseId = resource;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Rows are reused: a row is inflated and its TextView cached in a ViewHolder tag only
            // the first time, and recycled rows reuse the cached holder.
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(
                        resourseId, null);
                viewHolder = new ViewHolder();
                viewHolder.tvName = (TextView) convertView
                        .findViewById(R.id.text1);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.tvName.setText(expertClassList.get(position).getName());
            // A row is red when its category id equals selectedCategoryId and grey otherwise. For
            // example, after a tap on a category with id 5, only rows whose id is 5 turn red on
            // the next redraw.
            if (selectedCategoryId == expertClassList.get(position)
                    .getCategoryId()) {
                viewHolder.tvName.setTextColor(getResources().getColor(
                        R.color.jsh_red));
            } else {
                viewHolder.tvName.setSelected(false);
                viewHolder.tvName.setTextColor(getResources().getColor(
                        R.color.black_666666));
            }
            return convertView;
        }

        @Override
        public int getCount() {
            return expertClassList.size();
        }

        @Override
        public ExpertClass getItem(int position) {
            return expertClassList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position also serves as the row id.
            return position;
        }

        class ViewHolder {
            private TextView tvName;
        }
    }
}
