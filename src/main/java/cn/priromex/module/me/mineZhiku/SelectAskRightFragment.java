/*
 * Pairs a column of content categories from the application's local basis with a pull-to-refresh,
 * paged list of questions and answers for the chosen category. When the basis exists,
 * onActivityCreated builds both adapters, registers this fragment as refresh and click listener,
 * selects the first category and loads page 0. Tapping a category, pulling down and pulling up all
 * call loadData with selectedCategoryId. onResponse hands the reply to QaAdapter4, advances its
 * page counter and resets the pull direction. Tapping a Q&A row opens its detail screen.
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
import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.basis.ContentClass;
import cn.priromex.module.base.qa.QaAdapter4;
import cn.priromex.module.base.qa.QaData;
import cn.priromex.module.base.qa.QaManager;
import cn.priromex.module.base.qa.Qanswers;
import cn.priromex.module.zhiku.ZhikuQaDescActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

public class SelectAskRightFragment extends BaseFragment implements View.OnClickListener,
        AdapterView.OnItemClickListener, Response.Listener<QaData>, PullToRefreshBase.OnRefreshListener2<ListView> {

    /**
     * Created in the same block that registers the refresh listener, so the pull handlers, which
     * use it without a check, only run once it exists.
     */
    private QaAdapter4 qaAdapter;
    /**
     * Created only when the local basis exists; every loadData call in this class passes false, so
     * the dialog is only dismissed.
     */
    ProgressDialog pd = null;
    private PullToRefreshListView pullListView;
    /**
     * Starts at 0 and takes the first content category's id on load; requests send it, and the
     * category rows compare against it to choose their colour.
     */
    private int selectedCategoryId = 0;

    public int getSelectedCategoryId() {
        return selectedCategoryId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_qa_search, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        //defineView
        ListView listViewLeft = (ListView) getView().findViewById(R.id.listView_left);
        pullListView = (PullToRefreshListView) getView().findViewById(R.id.pull_refresh_list);
        //setListener
        pullListView.setOnItemClickListener(this);
        // 设置上拉刷新文本
        pullListView.getLoadingLayoutProxy(false, true).setRefreshingLabel(
                getString(R.string.pull_is_loading));
        // Only the end loading layout is addressed, so these strings relabel the pull-up load-more
        // state.
        pullListView.getLoadingLayoutProxy(false, true)
                .setPullLabel(getString(R.string.pull_up_to_load));
        pullListView.getLoadingLayoutProxy(false, true).setReleaseLabel(
                getString(R.string.pull_release_to_load));

        if (MainApplication.getInstance().getLocalBasis()!=null) {
            // 初始化ListView
            typeAdapter = new CategoryAdapter(getActivity(),
                    R.layout.list_item_subscribe_type, MainApplication.getInstance()
                    .getLocalBasis().getContentClassList());
            listViewLeft.setAdapter(typeAdapter);

            // default adapter
            qaAdapter = new QaAdapter4(getActivity());
            pullListView.setAdapter(qaAdapter);

            // 设置监听器
            pullListView.setOnRefreshListener(this);
            listViewLeft.setOnItemClickListener(this);
            pullListView.setOnItemClickListener(this);

            pd = new ProgressDialog(getActivity());
            pd.setMessage(getResources().getString(R.string.please_wait));


            // get(0) needs at least one content class; the first one becomes the default
            // selection.
            selectedCategoryId=MainApplication.getInstance().getLocalBasis().getContentClassList().get(0).getCategoryId();
            typeAdapter.notifyDataSetChanged();
            loadData(selectedCategoryId,0,false);
        }
    }

    public void loadData(int categoryId, int pageNum, boolean progroess) {
        if (progroess) {
            pd.show();
        }
        // For this request the page number comes before the category id.
        QaManager.getInstance().requestGetCategoryQAnswers(this, this, pageNum, categoryId);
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
        // Both lists share this handler, so the clicked item's type decides whether a detail
        // screen opens or the category changes.
        Object object = parent.getItemAtPosition(position);
        if (object instanceof Qanswers) {
            Qanswers qanswer = (Qanswers) object;
            Bundle bundle = new Bundle();
            // The whole Qanswers goes into the intent as a Serializable extra under the key
            // "qanswers".
            bundle.putSerializable("qanswers", qanswer);
            Intent intent = new Intent(getActivity(), ZhikuQaDescActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (object instanceof ContentClass) {
            // Changing category reloads from page 0, resetting the Q&A adapter as a pull-down
            // does.
            selectedCategoryId = ((ContentClass) object).getCategoryId();
            typeAdapter.notifyDataSetChanged();
            qaAdapter.onPullDownToRefresh();
            loadData(selectedCategoryId, 0, false);
        }
    }

    @Override
    public void onClick(View v) {
        // No view ids are handled, so every click falls to default and does nothing.
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // The refresh animation is stopped and the pull direction reset, so the user can pull
        // again after a failed request.
        pd.dismiss();
        pullListView.onRefreshComplete();
        qaAdapter.resetPullDirection();
        super.onErrorResponse(volleyError);
    }

    @Override
    public void onResponse(QaData data) {
        pd.dismiss();
        pullListView.onRefreshComplete();
        // A status code of 0 counts as success. A page size of 0 triggers the adapter's tip, and
        // any other size advances the page counter that onPullUpToRefresh reads through getPage().
        // Any other status only shows the server message.
        if (data.getStatusCode() == 0) {
            if (data.getPageSize() == 0) {
                qaAdapter.tipWhenPagesizeZero();
            } else {
                qaAdapter.pageAdd1();
            }
            qaAdapter.handleNewData(data.getQaList());
        } else {
            MainApplication.getInstance().myToast((data.getMessage()),
                    false, false);
        }
        // Reset after both branches, so the next pull always starts clean.
        qaAdapter.resetPullDirection();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        qaAdapter.onPullDownToRefresh();
        // A pull-down always asks for page 0 of the current category.
        loadData(selectedCategoryId, 0, false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        qaAdapter.onPullUpToRefresh();
        // A pull-up asks for the page the adapter's counter holds, which onResponse moves forward
        // after each successful page.
        loadData(selectedCategoryId, qaAdapter.getPage(), false);
    }

    private CategoryAdapter typeAdapter;

    /**
     * 以下为ContentClass列表adapter
     */
    private class CategoryAdapter extends ArrayAdapter {
        // 填充数据的list
        private List<ContentClass> contentClassList;
        // 布局id
        private int resourseId;

        // 初始化
        public CategoryAdapter(Context context, int resource,
                               List<ContentClass> categoryList) {
            // ArrayAdapter's own store stays empty; count, items and row views all come from
            // contentClassList via the overrides below.
            super(context, resource);
            this.contentClassList = categoryList;
            this.resourseId = resource;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A row is inflated and its TextView cached in the tag only once, and recycled rows
            // reuse the holder.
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
            viewHolder.tvName.setText(contentClassList.get(position).getName());
            // A row is red only when its category id matches selectedCategoryId, and grey
            // otherwise, so a redraw after a tap moves the highlight.
            if (selectedCategoryId == contentClassList.get(position)
                    .getCategoryId()) {
                viewHolder.tvName.setTextColor(getResources().getColor(
                        R.color.jsh_red));
            } else {
                viewHolder.tvName.setTextColor(getResources().getColor(
                        R.color.black_666666));
            }
            return convertView;
        }

        @Override
        public int getCount() {
            return contentClassList.size();
        }

        @Override
        public ContentClass getItem(int position) {
            return contentClassList.get(position);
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
