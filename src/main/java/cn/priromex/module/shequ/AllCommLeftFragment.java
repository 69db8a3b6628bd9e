/*
 * Shows the circle categories as a single-choice list and tells three optional listeners about it.
 * When the activity is created it fetches the categories once; on a non-empty answer it fills the
 * list, hands the whole list to LeftListListener, checks row 0 and reports that row's id to
 * InitListener. Later taps report their row's id and position to LeftClickListener. Row positions
 * index both the adapter and the categories list, which are filled in the same order.
 */
package cn.priromex.module.shequ;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import cn.priromex.module.base.BaseData;
import cn.priromex.module.base.BaseFragment;
import cn.priromex.module.base.shequ.CategoryBean;
import cn.priromex.tool.volley.HttpHandler;
import cn.priromex.tool.volley.NetRequest;

/**
 * The categories of all circles (全部圈子, left side): it reports the list once loaded (LeftListListener), then
 * the first category (InitListener), and each tapped category (LeftClickListener).
 */
public class AllCommLeftFragment extends BaseFragment {

    public interface LeftListListener {
        void getLeftList(List<CategoryBean> leftList);
    }

    public interface InitListener {
        void getCategoryId(int categoryId, int position);
    }

    public interface LeftClickListener {
        void leftClick(int categoryId, int position);
    }

    /** The answer of /community/getCategoryList. */
    public static class CategoryListEntity extends BaseData {
        private List<CategoryBean> data;

        public List<CategoryBean> getData() {
            return data;
        }
    }

    /**
     * Listeners are read only when the answer arrives or a row is tapped, so one set after the
     * load has finished never receives the list or the first category.
     */
    private LeftListListener leftListListener;
    private InitListener initListener;
    private LeftClickListener leftClickListener;
    /**
     * Holds the same order as the adapter's rows; categoryId relies on this to map a row position
     * to its id.
     */
    private final List<CategoryBean> categories = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    public void setLeftListSListener(LeftListListener l) {
        leftListListener = l;
    }

    public void setInitListener(InitListener l) {
        initListener = l;
    }

    public void setLeftClickListener(LeftClickListener l) {
        leftClickListener = l;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(getActivity());
        // The activated layout together with CHOICE_MODE_SINGLE keeps the checked row highlighted.
        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_activated_1, new ArrayList<String>());
        list.setAdapter(adapter);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (leftClickListener != null) leftClickListener.leftClick(categoryId(position), position);
            }
        });
        return list;
    }

    /**
     * Throws IndexOutOfBoundsException where position has no category; callers pass only positions
     * of existing rows, or 0 after a non-empty load.
     */
    private int categoryId(int position) {
        return categories.get(position).getCategoryId();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        NetRequest.GetRequest("/community/getCategoryList", CategoryListEntity.class, new HttpHandler<CategoryListEntity>() {
            @Override
            public void reqSuccess(CategoryListEntity response) {
                // Returns before touching the view when the fragment is detached, and on a missing
                // or empty list, so no listener is called and row 0 is sure to exist below.
                if (!isAdded() || response.getData() == null || response.getData().isEmpty()) return;
                categories.clear();
                categories.addAll(response.getData());
                adapter.clear();
                for (CategoryBean c : categories) adapter.add(c.getName());
                // The listener gets this fragment's own list object, not a copy.
                if (leftListListener != null) leftListListener.getLeftList(categories);
                ((ListView) getView()).setItemChecked(0, true);
                if (initListener != null) initListener.getCategoryId(categoryId(0), 0);
            }

            // A failed request leaves the list empty and calls no listener.
            @Override
            public void reqFail(CategoryListEntity response) {
            }

            @Override
            public void reqError(String error) {
            }
        });
    }
}
