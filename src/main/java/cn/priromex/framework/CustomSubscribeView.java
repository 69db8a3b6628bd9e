/*
 * Shows a two-pane subscription screen: a left list of media categories and a right
 * pull-to-refresh list of media in the selected category. The view is itself the listener for item
 * clicks, Volley replies and errors, pull gestures and button clicks. Every load goes through
 * loadData, and its reply arrives in onResponse or onErrorResponse. selectedCategoryId is shared
 * state: it decides which category loads and which left row is drawn highlighted. Follow taps go
 * through an embedded SubscribeHelper whose callbacks update the tapped entity, redraw the list
 * and post a FindSubSwitchLayout event.
 */
package cn.priromex.framework;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.priromex.R;
import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.basis.BaseSubEntity;
import cn.priromex.module.base.basis.WeMediaClass;
import cn.priromex.module.base.find.FindSubSwitchLayout;
import cn.priromex.module.base.media.Media;
import cn.priromex.adapter.NewDhbBaseAdapter;
import cn.priromex.module.base.media.MediaAdapter2;
import cn.priromex.module.base.media.MediaData;
import cn.priromex.module.base.media.MediaManager;
import cn.priromex.module.person.PersonalAuthActivity;
import cn.priromex.module.person.PersonalExpertActivity;
import cn.priromex.module.person.PersonalGovActivity;
import cn.priromex.module.person.PersonalNormalActivity;
import cn.priromex.module.person.PersonalWemediaActivity;

import com.android.volley.NetworkError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * One object handles item clicks from both lists, and onItemClick tells them apart by the type of
 * item each adapter returns.
 */
public class CustomSubscribeView extends LinearLayout implements AdapterView.OnItemClickListener, com.android.volley.Response.ErrorListener, Response.Listener<MediaData>, PullToRefreshBase.OnRefreshListener2<ListView>, View.OnClickListener {


    private ListView listViewLeft;
    private PullToRefreshListView pullListView;
    private Context context;

    private MediaAdapter2 mediaAdapter;
    private CategoryAdapter typeAdapter;
    private SubscribeHelper subscribeHelper;

    /**
     * 标记点击的媒体
     */
    private Media currentMedia;

    /**
     * Category id of the highlighted left row and of every media load; initView sets it from the
     * first category before the first request.
     */
    private int selectedCategoryId = 0;


    public CustomSubscribeView(Context context) {
        super(context);
        this.initView(context);


    }

    public CustomSubscribeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView(context);

    }

    /**
     * Progress dialog shared by loadData and both reply callbacks; the callbacks dismiss it
     * whether or not it was shown.
     */
    ProgressDialog pd = null;

    /**
     * Both constructors call this, so either way the layout is inflated, listeners are wired and
     * the first page is requested.
     */
    private void initView(Context context) {
        this.context = context;

        //inflate
        View.inflate(context, R.layout.include_subscribe, this);


        listViewLeft = (ListView) findViewById(R.id.listView_left);
        pullListView = (PullToRefreshListView) this.findViewById(R.id.pull_refresh_list);


        //PullToRefresh
        pullListView.setOnRefreshListener(this);
        pullListView.setOnItemClickListener(this);

        //在最底部的样式调整
        pullListView.getLoadingLayoutProxy(false, true).setRefreshingLabel(context.getString(R.string.pull_is_loading));
        pullListView.getLoadingLayoutProxy(false, true).setPullLabel(context.getString(R.string.pull_up_to_load));
        pullListView.getLoadingLayoutProxy(false, true).setReleaseLabel(context.getString(R.string.pull_release_to_load));

        // The left adapter reads the category list from the application's local basis data, and
        // the first entry of that same list picks the initial category below.
        typeAdapter = new CategoryAdapter(context, R.layout.list_item_subscribe_type, MainApplication.getInstance().getLocalBasis().getWeMediaClassList());
//			列表左侧数据适配器
        listViewLeft.setAdapter(typeAdapter);
        //列表适配器
        mediaAdapter = new MediaAdapter2(context, this, true);

        // Each hook stores the new follow status, redraws the media list and posts a
        // FindSubSwitchLayout marked as coming from here. As a result, the local (not logged in)
        // and server (logged in) paths look the same on screen.
        subscribeHelper = new SubscribeHelper(context) {
            @Override
            public void loginBeforeSubSuccess(BaseSubEntity media) {
                media.setFollowStatus(1);
                mediaAdapter.notifyDataSetChanged();
                FindSubSwitchLayout bean = new FindSubSwitchLayout();
                bean.setFrom(true);
                EventBus.getDefault().post(bean);
            }

            @Override
            public void loginBeforeUnsubSuccess(BaseSubEntity media) {
                media.setFollowStatus(0);
                mediaAdapter.notifyDataSetChanged();
                FindSubSwitchLayout bean = new FindSubSwitchLayout();
                bean.setFrom(true);
                EventBus.getDefault().post(bean);
            }

            @Override
            public void loginAfterSubSuccess(BaseSubEntity media) {
                media.setFollowStatus(1);
                mediaAdapter.notifyDataSetChanged();
                FindSubSwitchLayout bean = new FindSubSwitchLayout();
                bean.setFrom(true);
                EventBus.getDefault().post(bean);
            }

            @Override
            public void loginAfterUnsubSuccess(BaseSubEntity media) {
                media.setFollowStatus(0);
                mediaAdapter.notifyDataSetChanged();
                FindSubSwitchLayout bean = new FindSubSwitchLayout();
                bean.setFrom(true);
                EventBus.getDefault().post(bean);
            }
        };
        pullListView.setAdapter(mediaAdapter);
        //左侧列表的选择的颜色的处理及列表点击
        listViewLeft.setOnItemClickListener(this);
        pullListView.setOnItemClickListener(this);

        pd = new ProgressDialog(context);
        pd.setMessage(getResources().getString(R.string.please_wait));


        //Get media data from server
        selectedCategoryId = MainApplication.getInstance().getLocalBasis().getWeMediaClassList().get(0).getCategoryId();
        typeAdapter.notifyDataSetChanged();
        loadData(selectedCategoryId, 0, false);

    }


    @Override
    public void onClick(View v) {
        // The tag is cast before the id is checked, so any view routed here must carry a Media or
        // null tag, or a ClassCastException follows.
        Media media = (Media) v.getTag();
        int id = v.getId();
        switch (id) {
            case R.id.iv_add:
                // Only the add button acts here; subscribeHelper decides between follow and
                // unfollow from the media's current status.
                subscribeHelper.onSubscribeClick(media);
                break;
            default:
                break;
        }
    }



    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item type decides the branch: Media rows come from the right-hand list, and
        // WeMediaClass items come from CategoryAdapter.getItem.
        Object itemAtPosition = parent.getItemAtPosition(position);
        if (itemAtPosition instanceof Media) {//点击的是ListView的Item
            currentMedia = (Media) itemAtPosition;
            // The user type picks which personal page opens, and request code 0 is passed for the
            // result.
            goPersonalPage(currentMedia.getUserId(), currentMedia.getmType(), 0);
        } else if (itemAtPosition instanceof WeMediaClass) {//点击的是频道列表
            // The id changes before the notify call, so getView moves the red highlight to the
            // tapped row.
            selectedCategoryId = ((WeMediaClass) itemAtPosition).getCategoryId();
            typeAdapter.notifyDataSetChanged();
            // The pull-down direction marks this load as a fresh list for the adapter; onResponse resets
            // the direction once the reply arrives.
            mediaAdapter.setPullDirection(NewDhbBaseAdapter.PULL_DOWN);
            //请求媒体列表
            loadData(selectedCategoryId, 0, false);

        }
    }


    /**
     * Only NetworkError shows a toast; other Volley errors fail silently. The pull-to-refresh
     * spinner is completed on this path too.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        if (error instanceof NetworkError)
            MainApplication.getInstance().myToast(context.getString(R.string.net_error), false, false);
        pd.dismiss();
        pullListView.onRefreshComplete();
    }


    @Override
    public void onResponse(MediaData response) {
        // The dialog and spinner stop before the status check, so they end even when the server
        // reports a failure.
        pd.dismiss();

        pullListView.onRefreshComplete();
        // Status 0 means success; any other code shows the server's message and leaves the
        // adapter's data and page counter unchanged.
        if (response.getStatusCode() == 0) {
            // 如果服务器返回pageSize = 0， 则显示"没有更多数据"
            if (response.getPageSize() == 0) {
                mediaAdapter.tipWhenPagesizeZero();
            } else {
                //如果含数据
                mediaAdapter.pageAdd1();
            }
            // Runs in both page-size cases, so an empty final page still reaches the adapter
            // together with the no-more-data tip.
            mediaAdapter.handleNewData(response.getMediaList());
        } else {
            MainApplication.getInstance().myToast(response.getMessage(), false, false);
        }
        // Runs after both branches, so the next load starts from the adapter's default direction.
        mediaAdapter.resetPullDirection();
    }


    /**
     * Not a View lifecycle override, so the host must call it; it resets the adapter as if pulled
     * down and reloads page 0 of the current category.
     */
    public void onResume() {
        mediaAdapter.onPullDownToRefresh();
        loadData(selectedCategoryId, 0, false);
    }

    @Override
    public void onPullDownToRefresh(
            PullToRefreshBase<ListView> refreshView) {
        // Pull down: the adapter is told it is refreshing, then page 0 of the current category is
        // reloaded.
        mediaAdapter.onPullDownToRefresh();
        loadData(selectedCategoryId, 0, false);
    }


    @Override
    public void onPullUpToRefresh(
            PullToRefreshBase<ListView> refreshView) {
        // Pull up: the page number comes from the adapter's counter, which onResponse advances
        // with pageAdd1 after each reply with a non-zero page size.
        mediaAdapter.onPullUpToRefresh();
        loadData(selectedCategoryId, mediaAdapter.getPage(), false);
    }


    /**
     * progroess only controls the dialog, and every call in this class passes false; this view is
     * both the reply listener and the error listener of the request.
     */
    public void loadData(int categoryId, int pageNum, boolean progroess) {
        if (progroess) {
            pd.show();
        }
        MediaManager.getInstance().requestGetMedia(this, this, 1, categoryId, pageNum);
    }


    /**
     * The context must be an Activity, or the cast throws. Types 0 to 4 each open a different
     * personal page with the id in the "userId" extra, and any other type opens nothing; for
     * example, type 3 starts PersonalExpertActivity.
     */
    public void goPersonalPage(String userId, int userType, int requestCode) {
        Activity activity = (Activity) context;
        if (userType == 0) {
            Intent intent = new Intent(activity, PersonalNormalActivity.class);
            intent.putExtra("userId", userId);
            activity.startActivityForResult(intent, requestCode);
        } else if (userType == 4) {
            Intent intent = new Intent(activity, PersonalAuthActivity.class);
            intent.putExtra("userId", userId);
            activity.startActivityForResult(intent, requestCode);
        } else if (userType == 3) {
            Intent intent = new Intent(activity, PersonalExpertActivity.class);
            intent.putExtra("userId", userId);
            activity.startActivityForResult(intent, requestCode);
        } else if (userType == 1) {
            Intent intent = new Intent(activity, PersonalWemediaActivity.class);
            intent.putExtra("userId", userId);
            activity.startActivityForResult(intent, requestCode);
        } else if (userType == 2) {
            Intent intent = new Intent(activity, PersonalGovActivity.class);
            intent.putExtra("userId", userId);
            activity.startActivityForResult(intent, requestCode);
        }

    }

    public int getPullDirection() {
        // Delegates to the adapter, which holds the direction that onResponse resets after every
        // reply.
        return mediaAdapter.getPullDirection();
    }

    public void setPullDirection(int pullDirection) {
        mediaAdapter.setPullDirection(pullDirection);
    }

    public Media getCurrentMedia() {
        // Last media row tapped, set in onItemClick before its personal page opens; null until the
        // first tap.
        return currentMedia;
    }

    public void setCurrentMedia(Media currentMedia) {
        this.currentMedia = currentMedia;
    }

    public MediaAdapter2 getMediaAdapter() {
        return mediaAdapter;
    }

    public void setMediaAdapter(MediaAdapter2 mediaAdapter) {
        // Only the field changes: pullListView keeps the adapter set in initView, while later
        // loads and the helper callbacks use the new one.
        this.mediaAdapter = mediaAdapter;
    }

    //定义左侧列表数据填充适配器
    public class CategoryAdapter extends ArrayAdapter {
        /**
         * The list is kept here instead of being passed to ArrayAdapter's constructor, so
         * getCount, getItem and getView all read this list.
         */
        private List<WeMediaClass> weMediaClassList;
        private int resourseId;

        public CategoryAdapter(Context context, int resource, List categoryLIst) {
            super(context, resource);
            this.weMediaClassList = categoryLIst;
            resourseId = resource;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row brings its ViewHolder in the tag, which saves another inflate and
            // findViewById.
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(resourseId, null);
                holder = new ViewHolder();
                holder.tvName = (TextView) convertView
                        .findViewById(R.id.text1);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tvName.setText(weMediaClassList.get(position).getName());
            // Compares against the outer view's selectedCategoryId: the matching row turns red and
            // the rest gray, so callers must notify this adapter after changing the id.
            if (selectedCategoryId == weMediaClassList.get(position).getCategoryId())
                holder.tvName.setTextColor(getResources().getColor(R.color.jsh_red));
            else
                holder.tvName.setTextColor(getResources().getColor(R.color.black_666666));
            return convertView;
        }

        @Override
        public int getCount() {
            return weMediaClassList.size();
        }

        @Override
        public WeMediaClass getItem(int position) {
            // Returns the WeMediaClass itself so that onItemClick can recognise a category click
            // by its type.
            return weMediaClassList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the item id.
            return position;
        }

        class ViewHolder {
            private TextView tvName;
        }
    }

}
