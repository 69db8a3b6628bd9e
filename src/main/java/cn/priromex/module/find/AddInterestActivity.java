/*
 * Shows interest categories in a left list and the interests of the selected category in a
 * pull-to-refresh list on the right. Interests are fetched page by page through MediaManager, and
 * the results come back to onResponse or onErrorResponse. Tapping a category clears the right list
 * and reloads page 0, while pulling up loads the adapter's next page. The add button on a row
 * follows or unfollows that interest: through POST requests when the user is logged in, otherwise
 * by editing a comma-separated id list in the "user" preferences. Every follow change sets a
 * result code so the screen that opened this one can refresh.
 */
package cn.priromex.module.find;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.priromex.R;
import cn.priromex.framework.TitleController;
import cn.priromex.module.base.BaseData;
import cn.priromex.module.base.BasisActivity;
import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.basis.Basis;
import cn.priromex.module.base.basis.InterestClass;
import cn.priromex.module.base.find.Interest;
import cn.priromex.module.base.find.InterestAdapter;
import cn.priromex.module.base.find.InterestData;
import cn.priromex.module.base.media.MediaManager;
import cn.priromex.tool.volley.GsonRequest;
import cn.priromex.tool.volley.RequestManager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the listener for both lists, the interest network callbacks, the pull gestures and the
 * row button clicks, so each callback must tell its sources apart.
 */
public class AddInterestActivity extends BasisActivity implements AdapterView.OnItemClickListener, Response.ErrorListener, Response.Listener<InterestData>, PullToRefreshBase.OnRefreshListener2<ListView>, View.OnClickListener {

    /**
     * The private "user" preferences opened in onCreate; adding and deleting interest ids write
     * the "interestIds" key here.
     */
    SharedPreferences pref;

    private PullToRefreshListView pullListView;
    private ListView subTypeListView;
    private CategoryAdapter typeAdapter;
    private InterestAdapter interestAdapter;
    /**
     * Size of the category list; it stays 0 when no categories are available, and then loadData
     * sends nothing.
     */
    private int categoryCount;

    /**
     * One dialog shared by the first load and the follow requests; every response and error path
     * dismisses it.
     */
    ProgressDialog pd = null;

    /**
     * Starts at 0 and becomes the first category's id in onCreate; the category adapter compares
     * each row against it to pick the highlight colour.
     */
    private int selectedCategoryId = 0; // 当前选中分类的id

    /**
     * Set only by a tap on an interest row. It is null until one is tapped.
     */
    private Interest currentInterest;   // 当前选择的兴趣

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_subscribe);
        pref = getSharedPreferences("user", 0);
        titleController = new TitleController(this, findViewById(R.id.subTitleBar));
        titleController.setTitleText(getString(R.string.add_interest));
        // The search screen is started with request code 0 and extra type 1; its result is handled
        // by result code in onActivityResult.
        titleController.setTitleRight(R.mipmap.icon_search, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddInterestActivity.this, InterestSearchActivity.class);
                intent.putExtra("type", 1);
                AddInterestActivity.this.startActivityForResult(intent, 0);
            }
        });

        subTypeListView = (ListView) this.findViewById(R.id.listView_left);

        pullListView = (PullToRefreshListView) this.findViewById(R.id.pull_refresh_list);
        pullListView.setOnRefreshListener(this);
        pullListView.setOnItemClickListener(this);
        // These labels apply only to the bottom loading layout, which is the one shown when
        // pulling up for the next page.
        pullListView.getLoadingLayoutProxy(false, true).setRefreshingLabel(getString(R.string.pull_is_loading));
        pullListView.getLoadingLayoutProxy(false, true).setPullLabel(getString(R.string.pull_up_to_load));
        pullListView.getLoadingLayoutProxy(false, true).setReleaseLabel(getString(R.string.pull_release_to_load));

        /* 分类列表和兴趣列表的adapter */
        Basis localBasis = MainApplication.getInstance().getLocalBasis();
        // A missing basis or list falls back to an empty list, so the category adapter never holds
        // null.
        List<InterestClass> categoryList = localBasis != null ? localBasis.getInterestClassList() : null;
        typeAdapter = new CategoryAdapter(this, R.layout.list_item_subscribe_type, categoryList != null ? categoryList : new ArrayList<InterestClass>());
        subTypeListView.setAdapter(typeAdapter);

        // onClick below casts the clicked view's tag to Interest, so the add buttons this adapter
        // wires must carry their row's Interest as the tag.
        interestAdapter = new InterestAdapter(this, this, true);
        pullListView.setAdapter(interestAdapter);

        // Both lists share onItemClick, which tells them apart by the type of the clicked item.
        subTypeListView.setOnItemClickListener(this);
        pullListView.setOnItemClickListener(this);
        pd = new ProgressDialog(this);
        pd.setMessage(getResources().getString(R.string.please_wait));

        Basis basis = MainApplication.getInstance().getLocalBasis();
        if (basis != null) {
            List<InterestClass> list = basis.getInterestClassList();
            // Only a non-empty list enables loading and selects its first category; for example,
            // three categories give categoryCount 3 and the id of entry 0.
            if (list != null && list.size() != 0) {
                categoryCount = list.size();
                selectedCategoryId = list.get(0).getCategoryId();
            }
        }
        typeAdapter.notifyDataSetChanged();
        // The first load asks for page 0 and shows the progress dialog.
        loadData(selectedCategoryId, 0, true);
    }

    private void loadData(int categoryId, int pageNum, boolean showpd) {
        // With no categories nothing is requested, so the dialog is not shown and no callback
        // arrives.
        if (categoryCount > 0) {
            if (showpd)
                pd.show();
            MediaManager.getInstance().requestGetInterest(this, this, categoryId, pageNum);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches on the result code, not the request code, so results from any started screen
        // are handled alike.
        switch (resultCode) {
            case Activity.RESULT_OK:
                // A missing extra yields -1, which skips the reload; either way setResult(1) tells
                // this screen's caller to refresh.
                int status = data.getIntExtra("status", -1);
                if (status != -1) {
                    // Reloads the current category so the rows show the changed follow state.
                    onPullDownToRefresh(pullListView);
                }
                setResult(1);
                break;
            case 1:
                // Result code 1 from the child reloads page 0 without the dialog and passes code 1
                // on.
                loadData(selectedCategoryId, 0, false);
                setResult(1);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The parent resolves the item through its own adapter, so a category row yields an
        // InterestClass and an interest row yields an Interest.
        Object item = parent.getItemAtPosition(position);
        if (item instanceof Interest) {
            // Tapping an interest row only records the choice; following is done by the row's add
            // button.
            currentInterest = (Interest) item;
        } else if (item instanceof InterestClass) {
            selectedCategoryId = ((InterestClass) item).getCategoryId();
            // Redraws the categories so the newly selected row gets the highlight, and empties the
            // interest list before the reload fills it.
            typeAdapter.notifyDataSetChanged();
            interestAdapter.clear();
            interestAdapter.notifyDataSetChanged();
            onPullDownToRefresh(pullListView);
        }
    }

    @Override
    public void onClick(View v) {
        // The tag must be the row's Interest; the cast fails for a view carrying any other tag.
        Interest interest = (Interest) v.getTag();
        switch (v.getId()) {
            case R.id.iv_add:
                if (MainApplication.getInstance().isLogined()) {
                    // Status 1 means the interest is already followed, so the tap unfollows it;
                    // any other value follows it.
                    if (interest.getInterestStatus() == 1) {
                        addAttention(false, interest);
                    } else {
                        addAttention(true, interest);
                    }
                } else {
                    if (interest.getInterestStatus() == 1) {
                        addAttentionOffLine(false, interest);
                    } else {
                        addAttentionOffLine(true, interest);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // Ends both the dialog and any pull animation before the base class handles the error.
        pd.dismiss();
        pullListView.onRefreshComplete();
        super.onErrorResponse(volleyError);
    }

    @Override
    public void onResponse(InterestData response) {
        pd.dismiss();
        pullListView.onRefreshComplete();
        // Status 0 is success; otherwise the server message is shown and the list is left
        // unchanged.
        if (response.getStatusCode() == 0) {
            // A page size of 0 clears the list and shows the adapter's empty tip; any other size
            // advances the adapter's page counter, which onPullUpToRefresh sends as the next page
            // number.
            if (response.getPageSize() == 0) {
                interestAdapter.clear();
                interestAdapter.notifyDataSetChanged();
                interestAdapter.tipWhenPagesizeZero();
            } else {
                interestAdapter.pageAdd1();
            }
            interestAdapter.handleNewData(response.getInterestList());
        } else {
            MainApplication.getInstance().myToast(response.getMessage(), false, false);
        }
        // Runs after both success and failure, so the direction is reset whatever the outcome.
        interestAdapter.resetPullDirection();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Marks a pull-down in the adapter, then requests page 0 of the selected category without
        // the dialog.
        interestAdapter.onPullDownToRefresh();
        loadData(selectedCategoryId, 0, false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        interestAdapter.onPullUpToRefresh();
        // The page number comes from the adapter, which onResponse advances after each non-empty
        // page.
        loadData(selectedCategoryId, interestAdapter.getPage(), false);
    }

    @Override
    public void onBackPressed() {
        finish();
        // Called after finish so that the closing screen slides out to the right.
        overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_right);
    }

    /**
     * Keeps its own list and overrides getCount and getItem, so the ArrayAdapter's internal array,
     * created empty by super(context, resource), is never read.
     */
    private class CategoryAdapter extends ArrayAdapter {
        private List<InterestClass> interestClassList;
        private int resourseId;

        public CategoryAdapter(Context context, int resource,
                               List categoryList) {
            super(context, resource);
            this.interestClassList = categoryList;
            resourseId = resource;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;

            if (convertView == null) {
                convertView = LayoutInflater.from(AddInterestActivity.this).inflate(resourseId, null);
                viewHolder = new ViewHolder();
                viewHolder.tvName = (TextView) convertView.findViewById(R.id.text1);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            viewHolder.tvName.setText(interestClassList.get(position).getName());

            // Highlights the row whose id equals selectedCategoryId; notifyDataSetChanged after a
            // selection change repaints every visible row.
            if (selectedCategoryId == interestClassList.get(position).getCategoryId())
            {
                viewHolder.tvName.setTextColor(getResources().getColor(R.color.jsh_red));
            } else {
                viewHolder.tvName.setTextColor(getResources().getColor(R.color.black_666666));
            }
            return convertView;
        }

        @Override
        public int getCount() {
            return interestClassList.size();
        }

        @Override
        public InterestClass getItem(int position) {
            return interestClassList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        class ViewHolder {
            private TextView tvName;
        }

    }

    public void addInterestIds(String interestId) {
        // Ids are kept as one comma-separated string: an empty list becomes the id itself, and an
        // id already present as a whole entry is not appended again, e.g. "3,7" plus "5" gives
        // "3,7,5" while "3,7" plus "7" stays "3,7".
        String meInterestIds = MainApplication.getInstance().getInterestIds();

        if (meInterestIds.equals("")) {
            meInterestIds = interestId;
        } else if (!Arrays.asList(meInterestIds.split(",")).contains(interestId)) {
            meInterestIds += "," + interestId;
        }
        Log.w("after-add", meInterestIds);
        pref.edit().putString("interestIds", meInterestIds).commit(); // 当前用户未登录时,将interestId保存本地
    }

    public void deleteInterestIds(String mediaId) {
        String meInterestIds = MainApplication.getInstance().getInterestIds();

        StringBuilder result = new StringBuilder();
        // An empty stored list is left as it is and nothing is written.
        if (!meInterestIds.equals("")) {
            // The substring test only decides whether to rebuild, and the loop then drops exact
            // matches alone, so deleting "12" from "3,12,7" gives "3,7" while deleting "1" from
            // "3,12" writes back "3,12".
            if (meInterestIds.contains(mediaId)) {
                String[] meInterestIdsArray = meInterestIds.split(",");
                List<String> querycontacts = new ArrayList<>();
                for (int i = 0; i < meInterestIdsArray.length; i++) {
                    if (!meInterestIdsArray[i].equals(mediaId)) {
                        querycontacts.add(meInterestIdsArray[i]);
                    }
                }

                // flag puts a comma before every entry except the first; removing the only stored
                // id writes an empty string.
                boolean flag = false;
                for (String string : querycontacts) {
                    if (flag) {
                        result.append(",");
                    } else {
                        flag = true;
                    }
                    result.append(string);
                }
            } else {
                result.append(meInterestIds);
            }
            Log.w("after-delete", result.toString());
            pref.edit().putString("interestIds", result.toString()).commit(); // 当前用户未登录时,将interestId保存本地
        }
    }


    /**
     * 添加或取消(离线)某一兴趣
     *
     * @param interest
     */
    private void addAttentionOffLine(boolean flag, Interest interest) {
        // Mirrors the online path: update the stored id list, flip the row's status, redraw,
        // return result 2 to the caller and show a toast.
        if (flag) {
            addInterestIds(interest.getInterestId() + "");
            interest.setInterestStatus(1);
            interestAdapter.notifyDataSetChanged();
            setResult(2);
            MainApplication.getInstance().myToast(getString(R.string.interest_success), false, false);
        } else {
            deleteInterestIds(interest.getInterestId() + "");
            interest.setInterestStatus(0);
            interestAdapter.notifyDataSetChanged();
            setResult(2);
            MainApplication.getInstance().myToast(getString(R.string.cancel_interest_success), false, false);
        }
    }

    /**
     * 添加或取消某一兴趣
     *
     * @param flag
     * @param interest
     */
    private void addAttention(boolean flag, final Interest interest) {
        // The dialog is shown before either request and dismissed in both listeners of each.
        pd.show();
        if (flag) {
            GsonRequest<BaseData> request = new GsonRequest<BaseData>(Request.Method.POST,
                    "https://api.newsapp.example/interest/addInterest", BaseData.class,
                    new Response.Listener<BaseData>() {
                        @Override
                        public void onResponse(BaseData response) {
                            pd.dismiss();
                            if (response.getStatusCode() == 0) {
                                // The row's status changes only after the server reports success,
                                // so a failed or rejected request leaves the button as it was.
                                interest.setInterestStatus(1);
                                interestAdapter.notifyDataSetChanged();
                                setResult(2);
                                MainApplication.getInstance().myToast(getString(R.string.interest_success), false, false);
                            } else {
                                MainApplication.getInstance().myToast(response.getMessage(), false, false);
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            pd.dismiss();
                            MainApplication.getInstance().myToast("网络不给力呀", false, false);
                        }
                    }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("userId", MainApplication.getInstance().getUserId_2());
                    params.put("interestId", interest.getInterestId() + "");
                    params.put("v", MainApplication.version);
                    params.put("ty", "a");
                    params.put("appid", "1234567890");
                    params.put("dt", MainApplication.deviceId);
                    params.put("tn", MainApplication.getInstance().getToken());
                    return params;
                }
            };
            RequestManager.getRequestQueue().add(request);
        } else {
            GsonRequest<BaseData> deleteRequest = new GsonRequest<BaseData>(Request.Method.POST,
                    "https://api.newsapp.example/interest/deleteInterest", BaseData.class,
                    new Response.Listener<BaseData>() {
                        @Override
                        public void onResponse(BaseData response) {
                            pd.dismiss();
                            if (response.getStatusCode() == 0) {
                                // As in the follow request, status 0 is required before the row is
                                // marked unfollowed.
                                interest.setInterestStatus(0);
                                interestAdapter.notifyDataSetChanged();
                                setResult(2);
                                MainApplication.getInstance().myToast(getString(R.string.cancel_interest_success), false, false);
                            } else {
                                MainApplication.getInstance().myToast(response.getMessage(), false, false);
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            pd.dismiss();
                            MainApplication.getInstance().myToast("网络不给力呀", false, false);
                        }
                    }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("userId", MainApplication.getInstance().getUserId_2());
                    params.put("interestId", interest.getInterestId() + "");
                    params.put("v", MainApplication.version);
                    params.put("ty", "a");
                    params.put("appid", "1234567890");
                    params.put("dt", MainApplication.deviceId);
                    params.put("tn", MainApplication.getInstance().getToken());
                    return params;
                }
            };
            RequestManager.getRequestQueue().add(deleteRequest);
        }
    }
}
