/*
 * Lets the user arrange one catalog's news channels between a draggable user grid and tag-grouped
 * grids of other channels, persisted through ChannelManage. setData merges the server list with
 * saved ids and types, and initData rebuilds both lists, groups other channels by tag into
 * channelMap and NavigateTagViews, then saves. Taps and deletes move a channel across with a
 * delayed bitmap fly animation, one move at a time through isMove and isMoveEnd. closeProcess
 * hides the view, saves, and sends OnChangeListener the reordered catalog items, or null when the
 * order is unchanged. The isEditC flag decides whether setData keeps the saved layout.
 */
package com.fenralia.app.assembly.views;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.alibaba.fastjson.JSON;
import com.app.dahelifang.util.OnClickDeWeight;
import com.fenralia.app.assembly.util.ConfiguRation;
import com.fenralia.app.editcolumn.ChannelManage;
import com.fenralia.app.editcolumn.SQLHelper;
import com.fenralia.app.model.news.CatalogItem;
import com.fenralia.app.newsmodule.R;
import com.fenralia.app.newsmodule.fragment.cebian.NavigateTagBean;
import com.fenralia.app.newsmodule.utils.ToastUtil;
import com.fenralia.datacollect.cache.SharedPreferencesCache;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * FrameLayout that hosts the inflated editor layout and acts as its own click, item click, long
 * click and delete listener, so the buttons and the user grid route back into the methods here.
 */
public class EditColumnView extends FrameLayout implements View.OnClickListener, AdapterView.OnItemClickListener, DragGrid.OnGridLongClickListener, DragAdapter.OnDeleteListener {
    /**
     * Close button; clicking it rotates it back to 0 degrees and calls closeProcess.
     */
    ImageView btn_close_the_exp;
    /**
     * 用户栏目的GRIDVIEW
     */
    private DragGrid userGridView;
    /**
     * 其它栏目的GRIDVIEW
     */
    private OtherGridView otherGridView;
    /**
     * onItemClick handles taps from chengshiGrid and hangyeGrid the same way as otherGridView,
     * each one calling setRemove on its own adapter.
     */
    private OtherGridView chengshiGrid;
    private OtherGridView hangyeGrid;
    /**
     * These labels toggle between 更多 and 收起 through addMoreListener; setVisibility resets each one
     * to 更多 and then clicks it.
     */
    TextView jichuMore;
    TextView chengshiMore;
    TextView hangyeMore;

    /**
     * 用户栏目对应的适配器，可以拖动
     */
    DragAdapter userAdapter;
    /**
     * 其它栏目对应的适配器
     */
    OtherAdapter otherAdapter, hangyeAdapter, chengshiAdapter;
    /**
     * 其它栏目对应的频道
     */
    ArrayList<ChannelItem> otherChannelList = new ArrayList<ChannelItem>();
    ArrayList<ChannelItem> chengshiChannelList = new ArrayList<ChannelItem>();
    ArrayList<ChannelItem> hangyeChannelList = new ArrayList<ChannelItem>();
    /**
     * 用户自己的频道
     */
    ArrayList<ChannelItem> userChannelList = new ArrayList<ChannelItem>();
    List<String> channelList;

    /**
     * True while a move animation is running; onItemClick ignores taps until onAnimationEnd clears
     * it.
     */
    boolean isMove = false;
    /**
     * 头部点击回调
     */
    OnChannelSelectLisener mOnChannelSelectLisener;
    /**
     * 关闭栏目监听回调
     */
    OnChangeListener mChangeListener;

    /**
     * Toggles userAdapter.isEdit; its text reads complete while editing and sort_delete otherwise.
     */
    TextView mCommit;
    /**
     * Created lazily by getSQLHelper, and still null if SQLHelper construction threw
     * NameNotFoundException.
     */
    private SQLHelper sqlHelper;
    Context mContext;
    private LinearLayout parentLayout;
    /**
     * Server catalog list from the last setData; initData, getShowData and getChangeData match
     * channel ids against Integer.parseInt of each catid, so every catid must parse as an int.
     */
    List<CatalogItem> mCatalogItems;
    /**
     * Baseline for getReultData, set through setCurrShowData: the catalog items currently shown
     * outside this view.
     */
    List<CatalogItem> mCurrCatalogItems;
    /**
     * Saved ids and navigate types read in setData; initData reads them as parallel lists, with
     * mOldType.get(j) being the type for mOldIds.get(j).
     */
    List<Integer> mOldIds;
    List<Integer> mOldType;
    /**
     * Catalog id passed to every ChannelManage call that takes one; set it with setCataLogId
     * before setData.
     */
    private String CATA_LOG_ID = null;
    /**
     * Last close task; closeProcess cancels it before starting another, so an earlier task still
     * running does not deliver its result.
     */
    AsyncTask lastTask;
    /**
     * Holds the isEditC flag, and is also handed to the NavigateTagViews and written by the user
     * adapter's exchange listener.
     */
    ConfiguRation mConfiguRation;
    public ScrollView scroll_view;

    final String ZhengZhou = "郑州";
    final String JingJi = "经济";

    /**
     * Other channels grouped by tag name. It is seeded with an empty list for each cached tag so
     * empty tags still get a view, and saveChannel rebuilds otherChannelList from it.
     */
    public Map<String, List<ChannelItem>> channelMap = new HashMap<>();
    /**
     * One NavigateTagView per cached tag name; onDelete and onAnimationEnd look up the target grid
     * here by the channel's tag name.
     */
    public Map<String, NavigateTagView> navigateTagViewMap = new HashMap<>();

    /**
     * Tags parsed from the cached CHANNEL_LIST JSON; their order sets the order in which the tag
     * views are added.
     */
    List<NavigateTagBean.DataBean.MetaBean> channelTagList = new ArrayList<>();
    /**
     * Server items split during initData: navigate type 3 goes to mServiceOtherData and every
     * other type to mServiceShowData. Their running sizes give the insert positions for new
     * channels.
     */
    private ArrayList<CatalogItem> mServiceShowData;
    private ArrayList<CatalogItem> mServiceOtherData;

    public void setCataLogId(String calid) {
        CATA_LOG_ID = calid;
    }

    public String getCataLogId() {
        return CATA_LOG_ID;
    }


    public EditColumnView(Context context) {
        super(context);
        mContext = context;
        mConfiguRation = new ConfiguRation(context);
        initExpandView();
    }

    public EditColumnView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mConfiguRation = new ConfiguRation(context);
        initExpandView();
    }

    public EditColumnView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mConfiguRation = new ConfiguRation(context);
        initExpandView();
    }

    /**
     * Unless isEditC is set, the stored channels for this catalog are wiped first. Saved ids and
     * types are read before ChannelManage.setData stores the new list, because initData compares
     * against what was saved earlier. Any exception is printed and swallowed.
     */
    public void setData(List<CatalogItem> catalogItems) {

        if (!mConfiguRation.getShardBoolean("isEditC", false)) {
            ChannelManage.getManage(getSQLHelper()).deleteAllChannel(CATA_LOG_ID);
        }
        try {
            mCatalogItems = catalogItems;
            mOldIds = ChannelManage.getManage(getSQLHelper()).getSaveOldID(CATA_LOG_ID);
            mOldType = ChannelManage.getManage(getSQLHelper()).getSaveOldType(CATA_LOG_ID);
            ChannelManage.getManage(getSQLHelper()).setData(catalogItems, this.CATA_LOG_ID);
            initData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setCurrShowData(List<CatalogItem> result) {
        mCurrCatalogItems = result;
    }

    public ArrayList<CatalogItem> getmServiceShowData() {
        return mServiceShowData;
    }

    public void setmServiceShowData(ArrayList<CatalogItem> serviceShowData) {
        mServiceShowData = serviceShowData;
    }

    /**
     * Returns null instead of throwing when position is outside userChannelList.
     */
    public ChannelItem getShowCatalog(int position) {
        ChannelItem item = null;
        try {
            item = userChannelList.get(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return item;
    }

    /**
     * Reloads both channel lists from the database, merges in the server list, builds the user
     * adapter and tag views, then saves. The merge loop runs only when saved ids exist.
     */
    private void initData() {
        userChannelList = (ArrayList<ChannelItem>) ChannelManage.getManage(getSQLHelper()).getUserChannel(CATA_LOG_ID);
        otherChannelList = (ArrayList<ChannelItem>) ChannelManage.getManage(getSQLHelper()).getOtherChannel(CATA_LOG_ID);
        mServiceShowData = new ArrayList<>();
        mServiceOtherData = new ArrayList<>();


        // For each server item: sort it into the show or other bucket, reconcile a saved item
        // whose type changed, insert an unseen id near its server position, then refresh names and
        // types.
        if (mOldIds != null && mOldIds.size() > 0) {
            for (int i = 0; i < mCatalogItems.size(); i++) {
                CatalogItem catalogitem = mCatalogItems.get(i);
                if (catalogitem.getSnavigate_type() == 3) {
                    mServiceOtherData.add(catalogitem);
                } else {
                    mServiceShowData.add(catalogitem);
                }
                boolean isOldId = false;
                for (int j = 0; j < mOldIds.size(); j++) {
                    Log.i("test", "catalogitem.getCatid():" + catalogitem.getCatid() + "    mOldIds.get(j):" + String.valueOf(mOldIds.get(j)));
                    // The break further down ends the search at the first matching saved id.
                    if (Integer.parseInt(catalogitem.getCatid()) == mOldIds.get(j)) {   //之前的保存过 不变动
                        isOldId = true;
                        //服务器传过来的topnav类型不一致时 相互调换
                        Log.i("test", "oldtype" + String.valueOf(mOldType.get(j))+"  new type:" +String.valueOf( catalogitem.getSnavigate_type()));
                        // Type 3 means the other side. A saved channel whose type became 3 moves
                        // from userChannelList to otherChannelList unless it is already there, and
                        // one whose type left 3 moves the opposite way.
                        if (mOldType.get(j) != catalogitem.getSnavigate_type()) {
                            if (catalogitem.getSnavigate_type() == 3) {
                                boolean isH = false;
                                for (int k = 0; k < otherChannelList.size(); k++) {
                                    if (otherChannelList.get(k).getId() == Integer.parseInt(catalogitem.getCatid())) {
                                        isH = true;
                                    }
                                }
                                if (!isH) {
                                    for (int k = 0; k < userChannelList.size(); k++) {
                                        if (userChannelList.get(k).getId() == Integer.parseInt(catalogitem.getCatid())) {
                                            otherChannelList.add(userChannelList.get(k));
                                            userChannelList.remove(k);
                                        }
                                    }
                                }
                            } else {
                                boolean isY = false;
                                for (int k = 0; k < userChannelList.size(); k++) {
                                    if (userChannelList.get(k).getId() == Integer.parseInt(catalogitem.getCatid())) {
                                        isY = true;
                                    }
                                }
                                if (!isY) {
                                    for (int k = 0; k < otherChannelList.size(); k++) {
                                        if (otherChannelList.get(k).getId() == Integer.parseInt(catalogitem.getCatid())) {
                                            userChannelList.add(otherChannelList.get(k));
                                            otherChannelList.remove(k);
                                        }
                                    }
                                }
                            }
                        }
                        break;
                    }
                }
                // A new id that is in neither list is inserted at the index equal to how many
                // same-bucket server items have been seen, counting this one, or appended when the
                // list is shorter. For example, the third type-3 item with five other channels
                // goes in at index 3, and with only two it is appended. The fourth ChannelItem
                // argument is 0 for other and 1 for user.
                if (!isOldId) {
                    if (isItemRe(Integer.parseInt(catalogitem.getCatid()))) {
                        if (catalogitem.getSnavigate_type() == 3) {
                            if (mServiceOtherData.size() <= otherChannelList.size()) {
                                otherChannelList.add(mServiceOtherData.size(), new ChannelItem(Integer.parseInt(catalogitem.getCatid()), catalogitem.getCatname(),
                                        mServiceOtherData.size(), 0, catalogitem.getSnavigate_type(), catalogitem.getTag_name()));
                            } else {
                                otherChannelList.add(new ChannelItem(Integer.parseInt(catalogitem.getCatid()), catalogitem.getCatname(),
                                        mServiceOtherData.size(), 0, catalogitem.getSnavigate_type(), catalogitem.getTag_name()));
                            }
                        } else {
                            if (mServiceShowData.size() <= userChannelList.size()) {
                                userChannelList.add(mServiceShowData.size(), new ChannelItem(Integer.parseInt(catalogitem.getCatid()), catalogitem.getCatname(),
                                        mServiceShowData.size(), 1, catalogitem.getSnavigate_type(), catalogitem.getTag_name()));
                            } else {
                                userChannelList.add(new ChannelItem(Integer.parseInt(catalogitem.getCatid()), catalogitem.getCatname(),
                                        mServiceShowData.size(), 1, catalogitem.getSnavigate_type(), catalogitem.getTag_name()));
                            }
                        }
                    }
                }

                // The server name and navigate type overwrite the stored ones on whichever list
                // holds this id.
                for (int k = 0; k < userChannelList.size(); k++) {
                    if (Integer.parseInt(catalogitem.getCatid()) == userChannelList.get(k).getId()) {
                        userChannelList.get(k).setSnavigate_type(catalogitem.getSnavigate_type());
                        userChannelList.get(k).setName(catalogitem.getCatname());
                    }
                }

                for (int k = 0; k < otherChannelList.size(); k++) {
                    if (Integer.parseInt(catalogitem.getCatid()) == otherChannelList.get(k).getId()) {
                        otherChannelList.get(k).setSnavigate_type(catalogitem.getSnavigate_type());
                        otherChannelList.get(k).setName(catalogitem.getCatname());
                    }
                }
            }
        }

        // When more channels are stored than the server sent, each stored channel whose id matches
        // no server item is dropped. The i-- step rechecks the element that slid into the removed
        // slot.
        int localCategorys = userChannelList.size() + otherChannelList.size();
        if (localCategorys > mCatalogItems.size()) {
            for (int i = 0; i < userChannelList.size(); i++) {
                if (isDataHaveOnServer(userChannelList.get(i).getId())) {
                    userChannelList.remove(i);
                    i--;
                }
            }

            for (int i = 0; i < otherChannelList.size(); i++) {
                if (isDataHaveOnServer(otherChannelList.get(i).getId())) {
                    otherChannelList.remove(i);
                    i--;
                }
            }
        }

        // A new adapter is built on each call; its exchange listener copies the edited state into
        // isEditC, which setData reads to decide whether to wipe.
        userAdapter = new DragAdapter(mContext, userChannelList);
        userAdapter.setOnExchangeListner(new DragAdapter.OnExchangeListner() {
            @Override
            public void onChanged(Boolean value) {
                mConfiguRation.shardBoolean("isEditC", value);
            }
        });

        userAdapter.setOnDeleteListener(this);

        Iterator<ChannelItem> it = otherChannelList.iterator();

        // An empty or missing cache leaves channelTagList empty, so no tag views are built.
        String channelList = new SharedPreferencesCache(mContext).getString("CHANNEL_LIST");

        channelTagList.clear();
        channelMap.clear();
        if (!TextUtils.isEmpty(channelList)) {
            channelTagList.addAll(JSON.parseArray(channelList, NavigateTagBean.DataBean.MetaBean.class));
        }
        for (int i = 0; i < channelTagList.size(); i++) {
            channelMap.put(channelTagList.get(i).name, new ArrayList<ChannelItem>());
        }

        // An other channel whose tag is not in the cached list still gets a map entry, and
        // saveChannel keeps it. addNavigateTag builds views only for cached tags, though, so such
        // a channel appears in no tag grid.
        while (it.hasNext()) {
            ChannelItem channelItem = it.next();
            String key = channelItem.getTag_name();
            List<ChannelItem> tagItems = channelMap.get(key);
            if (tagItems == null) {
                tagItems = new ArrayList<ChannelItem>();
                channelMap.put(key, tagItems);
            }
            tagItems.add(channelItem);
        }
        // Rebuilding the tag views and saving here makes the database match the merged lists.
        userGridView.setOnItemClickListener(this);
        addNavigateTag(parentLayout);
        saveChannel();
    }


    public List<ChannelItem> getUserChannelList() {
        return userChannelList;
    }

    /**
     * Key code 4 is KeyEvent.KEYCODE_BACK. Both the down and up events are consumed so the back
     * press never reaches the host, and only the up event closes, so one press closes once.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent key) {
        if (key.getKeyCode() == 4) {
            if (key.getAction() == KeyEvent.ACTION_UP) {
                closeProcess();
            }
            return true;
        }
        return super.dispatchKeyEvent(key);
    }


    public void show() {


    }

    /**
     * Showing attaches the real adapters, resets each more label to 更多 and clicks it, which runs
     * whatever click listener the label has. Hiding swaps in empty ArrayAdapters so the grids show
     * nothing while gone.
     */
    @Override
    public void setVisibility(int visibility) {
        if (visibility == View.VISIBLE) {
            userGridView.setAdapter(userAdapter);
            otherGridView.setAdapter(otherAdapter);
            hangyeGrid.setAdapter(hangyeAdapter);
            chengshiGrid.setAdapter(chengshiAdapter);
            jichuMore.setText("更多");
            hangyeMore.setText("更多");
            chengshiMore.setText("更多");
            jichuMore.performClick();
            hangyeMore.performClick();
            chengshiMore.performClick();

        } else {
            userGridView.setAdapter(new ArrayAdapter(getContext(), android.R.layout.simple_list_item_1));
            otherGridView.setAdapter(new ArrayAdapter(getContext(), android.R.layout.simple_list_item_1));
            hangyeGrid.setAdapter(new ArrayAdapter(getContext(), android.R.layout.simple_list_item_1));
            chengshiGrid.setAdapter(new ArrayAdapter(getContext(), android.R.layout.simple_list_item_1));
        }
        super.setVisibility(visibility);
    }

    /**
     * True only when the id is in neither userChannelList nor otherChannelList; initData adds a
     * new server channel only then, so an id is not added twice.
     */
    public boolean isItemRe(int id) {
        for (int i = 0; i < userChannelList.size(); i++) {
            if (id == userChannelList.get(i).getId()) {
                return false;
            }
        }

        for (int i = 0; i < otherChannelList.size(); i++) {
            if (id == otherChannelList.get(i).getId()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns true when the id matches no catid in mCatalogItems, and false at the first match.
     */
    private boolean isDataHaveOnServer(int id) {
        for (CatalogItem item : mCatalogItems) {
            if (id == Integer.parseInt(item.getCatid())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Synchronized lazy creation, so one SQLHelper serves every ChannelManage call here. If
     * construction throws NameNotFoundException, the trace is printed, null is returned, and the
     * next call tries again.
     */
    public synchronized SQLHelper getSQLHelper() {
        if (this.sqlHelper == null) {
            try {
                this.sqlHelper = new SQLHelper(mContext);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return sqlHelper;
    }

    public void updateCloseDrawableColor(int color) {

    }

    /**
     * 初始化布局
     */
    private void initExpandView() {
        // The layout is inflated without a parent and then added with addView, so its root is
        // attached to this FrameLayout only at that point.
        View viewGroup = LayoutInflater.from(mContext).inflate(R.layout.view_edit_column, null);
        scroll_view = viewGroup.findViewById(R.id.scroll_view);

        btn_close_the_exp = (ImageView) viewGroup.findViewById(R.id.btn_close_the_exp);
        mCommit = (TextView) viewGroup.findViewById(R.id.tx_commit);
        mCommit.setOnClickListener(this);
        btn_close_the_exp.setOnClickListener(this);
        userGridView = (DragGrid) viewGroup.findViewById(R.id.userGridView);
        userGridView.setOnGridLongClickListener(this);
        otherGridView = viewGroup.findViewById(R.id.otherGridView);
        chengshiGrid = viewGroup.findViewById(R.id.chengshiGrid);
        hangyeGrid = viewGroup.findViewById(R.id.hangyeGrid);
        jichuMore = viewGroup.findViewById(R.id.jichuMore);
        chengshiMore = viewGroup.findViewById(R.id.chengshiMore);
        hangyeMore = viewGroup.findViewById(R.id.hangyeMore);

        // Receives one NavigateTagView per tag in addNavigateTag.
        parentLayout = (LinearLayout) viewGroup.findViewById(R.id.layout_parent);

        addView(viewGroup);
    }

    /**
     * Removes the tag views from the previous build before adding new ones, so repeated initData
     * calls do not stack duplicates. Each view gets userAdapter, userGridView, the preference
     * store and this view.
     */
    private void addNavigateTag(LinearLayout parentLayout) {
        for (NavigateTagView oldView : navigateTagViewMap.values()) {
            parentLayout.removeView(oldView);
        }
        navigateTagViewMap.clear();
        for (int i = 0; i < channelTagList.size(); i++) {
            NavigateTagView navigateTagView = new NavigateTagView(mContext);
            navigateTagView.setChannelName(channelTagList.get(i).name);
            navigateTagView.setGridData(mContext, (ArrayList<ChannelItem>) channelMap.get(channelTagList.get(i).name));
            navigateTagView.setUserAdapter(userAdapter);
            navigateTagView.setUserGridView(userGridView);
            navigateTagView.setmConfiguRation(mConfiguRation);
            navigateTagView.setEditColumnView(this);
            navigateTagViewMap.put(channelTagList.get(i).name, navigateTagView);
            parentLayout.addView(navigateTagView);
        }
    }

    @Override
    public void onClick(View view) {

        int viewId = view.getId();
        if (viewId == R.id.btn_close_the_exp) {
            ViewCompat.animate(btn_close_the_exp).rotation(0).setDuration(100).start();
            closeProcess();
        } else if (viewId == R.id.tx_commit) {
            // Toggles edit mode: entering it shows complete, leaving it shows sort_delete, and
            // notifyDataSetChanged redraws the items for the new mode.
            if (userAdapter.isEdit) {
                userAdapter.isEdit = false;
                mCommit.setText(R.string.sort_delete);
                userAdapter.notifyDataSetChanged();
            } else {
                userAdapter.isEdit = true;
                mCommit.setText(R.string.complete);
                userAdapter.notifyDataSetChanged();
            }
        }
    }

    private void setTagViewShow(boolean isShow) {
        Iterator iterator = navigateTagViewMap.values().iterator();
        List<NavigateTagView> navigateTagViews = new ArrayList<>();
        while (iterator.hasNext()) {
            navigateTagViews.add((NavigateTagView) iterator.next());
        }
        for (int i = 0; i < navigateTagViews.size(); i++) {
            navigateTagViews.get(i).setShowMore(isShow);
        }
    }

    /**
     * Hiding comes first, and it also detaches the adapters. saveChannel runs in onPreExecute on
     * the main thread, so the database holds the layout before getReultData compares the user list
     * in the background. Each call creates a new cached thread pool for its task.
     */
    public void closeProcess() {
        setVisibility(View.GONE);

        // A cancelled AsyncTask skips onPostExecute, so only the newest close reports to
        // mChangeListener.
        if (lastTask != null) {
            lastTask.cancel(true);
        }


        lastTask = new AsyncTask<Void, Void, List<CatalogItem>>() {

            @Override
            protected void onPreExecute() {
                saveChannel();
            }

            @Override
            protected List<CatalogItem> doInBackground(Void... voids) {
                return getReultData();
            }

            @Override
            protected void onPostExecute(List<CatalogItem> list) {
                super.onPostExecute(list);
                // The list may be null, meaning the user order matches mCurrCatalogItems.
                if (mChangeListener != null) {
                    mChangeListener.onChange(list);
                }
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());

    }


    public void setOnChangeListener(OnChangeListener listener) {
        mChangeListener = listener;
    }

    public void setOnChannelSelectLisener(OnChannelSelectLisener listener) {
        this.mOnChannelSelectLisener = listener;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        // No taps are accepted while a fly animation runs.
        if (isMove) {
            return;
        }
        final TextView textView;

        int parentId = parent.getId();
        if (parentId == R.id.userGridView) {
            // In edit mode a tap on the user grid does nothing. Otherwise the editor closes and
            // the position is reported 500 ms later.
            if (userAdapter.isEdit) {

            } else {
                if (mOnChannelSelectLisener != null) {
                    closeProcess();
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mOnChannelSelectLisener.onSelect(position);
                        }
                    }, 500);
                }
            }
        } else if (parentId == R.id.otherGridView) {
            if (isMove) {
                return;
            }
            // A bitmap of the tapped cell flies from the text's window position to the last
            // visible user cell. isMoveEnd blocks a second move until onAnimationEnd resets it.
            final ImageView moveImageView = getView(view);
            if (moveImageView == null) {
                return;
            }
            if (!(isMoveEnd)) return;
            isMoveEnd = false;

            textView = (TextView) view.findViewById(R.id.text_item);
            final int[] startLocation = new int[2];
            textView.getLocationInWindow(startLocation);
            final ChannelItem channel_other = ((OtherAdapter) parent.getAdapter()).getItem(position);
            // The item joins the user adapter with setVisible(false) until onAnimationEnd sets it
            // back to true, and leaves otherChannelList at once. Setting isEditC keeps this layout
            // through the next setData.
            userAdapter.setVisible(false);
            mConfiguRation.shardBoolean("isEditC", true);
            userAdapter.addItem(channel_other);
            otherChannelList.remove(channel_other);

            // The 50 ms delay lets the user grid lay out the added cell before its position is
            // read as the end point. If that throws, the exception is swallowed and no animation
            // runs.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    try {
                        int[] endLocation = new int[2];
                        userGridView.getChildAt(userGridView.getLastVisiblePosition()).getLocationInWindow(endLocation);
                        otherAdapter.setRemove(channel_other);
                        MoveAnim(moveImageView, startLocation, endLocation, channel_other, otherGridView);
                    } catch (Exception localException) {
                    }
                }
            }, 50L);
        } else if (parentId == R.id.chengshiGrid) {
            // Same flow as otherGridView, with chengshiAdapter marking the removed item.
            if (isMove) {
                return;
            }
            final ImageView moveImageView_cs = getView(view);
            if (moveImageView_cs == null) {
                return;
            }
            if (!(isMoveEnd)) return;
            isMoveEnd = false;

            textView = (TextView) view.findViewById(R.id.text_item);
            final int[] startLocation_cs = new int[2];
            textView.getLocationInWindow(startLocation_cs);
            final ChannelItem channel_other_cs = ((OtherAdapter) parent.getAdapter()).getItem(position);
            userAdapter.setVisible(false);
            mConfiguRation.shardBoolean("isEditC", true);

            userAdapter.addItem(channel_other_cs);
            otherChannelList.remove(channel_other_cs);

            new Handler().postDelayed(new Runnable() {
                public void run() {
                    try {
                        int[] endLocation = new int[2];
                        userGridView.getChildAt(userGridView.getLastVisiblePosition()).getLocationInWindow(endLocation);
                        chengshiAdapter.setRemove(channel_other_cs);
                        MoveAnim(moveImageView_cs, startLocation_cs, endLocation, channel_other_cs, chengshiGrid);
                    } catch (Exception localException) {
                    }
                }
            }, 50L);
        } else if (parentId == R.id.hangyeGrid) {
            // Same flow again, with hangyeAdapter marking the removed item.
            if (isMove) {
                return;
            }
            final ImageView moveImageView_hy = getView(view);
            if (moveImageView_hy == null) {
                return;
            }

            if (!(isMoveEnd)) return;
            isMoveEnd = false;

            textView = (TextView) view.findViewById(R.id.text_item);
            final int[] startLocation_hy = new int[2];
            textView.getLocationInWindow(startLocation_hy);
            final ChannelItem channel_other_hy = ((OtherAdapter) parent.getAdapter()).getItem(position);
            userAdapter.setVisible(false);
            mConfiguRation.shardBoolean("isEditC", true);

            userAdapter.addItem(channel_other_hy);
            otherChannelList.remove(channel_other_hy);
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    try {
                        int[] endLocation = new int[2];
                        userGridView.getChildAt(userGridView.getLastVisiblePosition()).getLocationInWindow(endLocation);
                        hangyeAdapter.setRemove(channel_other_hy);
                        MoveAnim(moveImageView_hy, startLocation_hy, endLocation, channel_other_hy, hangyeGrid);
                    } catch (Exception localException) {
                    }
                }
            }, 50L);
        }

    }

    /**
     * False from the start of a move until onAnimationEnd; onItemClick and onDelete refuse new
     * moves meanwhile, and onDelete resets it when it bails out.
     */
    private boolean isMoveEnd = true;

    /**
     * Adds a full-size overlay LinearLayout to this FrameLayout, places the snapshot on it, and
     * translates it from startLocation to endLocation over 300 ms; setFillAfter(false) means it
     * does not stay at the end point.
     */
    private void MoveAnim(View moveView, int[] startLocation, int[] endLocation, final ChannelItem moveChannel,
                          final GridView clickGridView) {
        int[] initLocation = new int[2];
        moveView.getLocationInWindow(initLocation);
        final ViewGroup moveViewGroup = getMoveViewGroup();
        final View mMoveView = getMoveView(moveViewGroup, moveView, initLocation);
        TranslateAnimation moveAnimation = new TranslateAnimation(startLocation[0], endLocation[0], startLocation[1], endLocation[1]);
        moveAnimation.setDuration(300L);
        AnimationSet moveAnimationSet = new AnimationSet(true);
        moveAnimationSet.setFillAfter(false);
        moveAnimationSet.addAnimation(moveAnimation);
        mMoveView.startAnimation(moveAnimationSet);
        moveAnimationSet.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                isMove = true;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                moveViewGroup.removeView(mMoveView);
                mConfiguRation.shardBoolean("isEditC", true);
                // A DragGrid source means a deletion from the user grid, so the target tag grid's
                // hidden item is revealed. Any other source means an addition, so the user grid's
                // item is revealed and the tag adapter drops its removed item.
                if (clickGridView instanceof DragGrid) {
                    NavigateTagView navigateTagView = navigateTagViewMap.get(moveChannel.getTag_name());
                    if (navigateTagView != null) {
                        navigateTagView.getOtherAdapter().setVisible(true);
                        navigateTagView.getOtherAdapter().notifyDataSetChanged();
                    }
                } else {
                    userAdapter.setVisible(true);
                    userAdapter.notifyDataSetChanged();
                    NavigateTagView navigateTagView = navigateTagViewMap.get(moveChannel.getTag_name());
                    if (navigateTagView != null) {
                        navigateTagView.getOtherAdapter().remove();
                    }
                }
                // Both guards are cleared only here, which reopens taps and deletes.
                isMoveEnd = true;
                isMove = false;
            }
        });
    }

    /**
     * Places the view in the overlay through left and top margins equal to initLocation, the
     * window coordinates read before the view was added.
     */
    private View getMoveView(ViewGroup viewGroup, View view, int[] initLocation) {
        int x = initLocation[0];
        int y = initLocation[1];
        viewGroup.addView(view);
        LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mLayoutParams.leftMargin = x;
        mLayoutParams.topMargin = y;
        view.setLayoutParams(mLayoutParams);
        return view;
    }

    private ViewGroup getMoveViewGroup() {
        LinearLayout moveViewGroup = new LinearLayout(mContext);
        LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        moveViewGroup.setLayoutParams(mLayoutParams);
        addView(moveViewGroup);
        return moveViewGroup;
    }

    /**
     * Snapshots the cell. The old drawing cache is destroyed so a fresh one is built, and the
     * bitmap is created from it before the cache is disabled again.
     */
    private ImageView getView(View itemView) {
        itemView.destroyDrawingCache();
        itemView.setDrawingCacheEnabled(true);
        Bitmap cache = Bitmap.createBitmap(itemView.getDrawingCache());
        itemView.setDrawingCacheEnabled(false);
        ImageView iv = new ImageView(mContext);
        iv.setImageBitmap(cache);
        return iv;
    }

    int CurrPag = 0;

    /**
     * Remembers the page and forwards it to userAdapter.pageTag; before initData has built the
     * adapter, only the field is set.
     */
    public void currPage(int page) {
        CurrPag = page;

        if (userAdapter != null) {
            userAdapter.pageTag(page);
            userAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Redraws each tag view's other-channel grid; the map values are copied into a list first.
     */
    public void setTagView() {
        Iterator iterator = navigateTagViewMap.values().iterator();
        List<NavigateTagView> navigateTagViews = new ArrayList<>();
        while (iterator.hasNext()) {
            navigateTagViews.add((NavigateTagView) iterator.next());
        }
        for (int i = 0; i < navigateTagViews.size(); i++) {
            navigateTagViews.get(i).getOtherAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Returns the user's ordered catalog items when they differ from mCurrCatalogItems, and null
     * when the same ids come in the same order. For example, current ids 5,7,9 against edited
     * 5,9,7 differ at index 1, so the new list is returned, while 5,7,9 again returns null. A
     * missing baseline or a size difference always returns the list.
     */
    public List<CatalogItem> getReultData() {
        List<CatalogItem> result = getChangeData();

        if (mCurrCatalogItems != null && result != null && result.size() == mCurrCatalogItems.size()) {
            for (int i = 0; i < result.size(); i++) {
                if (!result.get(i).getCatid().equals(mCurrCatalogItems.get(i).getCatid())) {
                    return result;
                }
            }
        }
        if (mCurrCatalogItems == null || result.size() > mCurrCatalogItems.size() || result.size() < mCurrCatalogItems.size()) {
            return result;
        }
        return null;
    }

    /**
     * Maps userChannelList ids back to server items in user order. Ids with no server item are
     * skipped, and a catid listed twice in mCatalogItems is added twice.
     */
    public List<CatalogItem> getShowData() {

        List<CatalogItem> result = new ArrayList<>();
        for (int i = 0; i < userChannelList.size(); i++) {
            int id = userChannelList.get(i).getId();
            for (CatalogItem item : mCatalogItems) {
                if (id == Integer.parseInt(item.getCatid())) {
                    result.add(item);
                }
            }
        }
        return result;
    }

    /**
     * Same mapping, but from userAdapter's current list, which addItem and remove change during
     * editing.
     */
    private List<CatalogItem> getChangeData() {
        List<CatalogItem> result = new ArrayList<>();
        List<ChannelItem> channelItems = userAdapter.getChannnelLst();
        for (int i = 0; i < channelItems.size(); i++) {
            int id = channelItems.get(i).getId();
            for (CatalogItem item : mCatalogItems) {
                if (id == Integer.parseInt(item.getCatid())) {
                    result.add(item);
                }
            }
        }
        return result;
    }


    /**
     * Rewrites the stored layout: user channels from the adapter in display order, then
     * otherChannelList rebuilt from every channelMap list. HashMap iteration, not the tag list,
     * sets the order of the other channels. deleteOtherChannel is called without a catalog id.
     */
    private void saveChannel() {

        ChannelManage.getManage(getSQLHelper()).deleteAllChannel(CATA_LOG_ID);
        ChannelManage.getManage(getSQLHelper()).saveUserChannel(userAdapter.getChannnelLst(), CATA_LOG_ID);

        List<ChannelItem> tagItems = new ArrayList<>();


        Iterator iterator = channelMap.values().iterator();
        while (iterator.hasNext()) {
            tagItems.addAll((Collection<? extends ChannelItem>) iterator.next());
        }

        otherChannelList.clear();
        otherChannelList.addAll(tagItems);

        ChannelManage.getManage(getSQLHelper()).deleteOtherChannel();
        ChannelManage.getManage(getSQLHelper()).saveOtherChannel(tagItems, CATA_LOG_ID);
    }


    @Override
    public void onLong() {

    }

    @Override
    public void onDelete(DragAdapter dragAdapter, View itemView, final int position) {

        // Position 0 can never be removed. The channel goes back to the tag grid named by its tag;
        // if no tag view matches, the move is refused with a toast and isMoveEnd is reset.
        if (position != 0) {
            final TextView textView;
            final ImageView moveImageView = getView(itemView);
            if (moveImageView == null) {
                return;
            }
            if (!(isMoveEnd)) return;
            isMoveEnd = false;
            textView = (TextView) itemView.findViewById(R.id.text_item);
            final int[] startLocation = new int[2];
            textView.getLocationInWindow(startLocation);
            final ChannelItem channel = dragAdapter.getItem(position);

            final NavigateTagView navigateTagView = navigateTagViewMap.get(channel.getTag_name());
            if (navigateTagView == null) {
                isMoveEnd = true;
                ToastUtil.showCustomView(mContext,"频道未分类！");
                return;
            }
            final GridView moveGrid = navigateTagView.getGridView();
            // The channel is added hidden to the tag adapter, to its channelMap list so
            // saveChannel stores it as an other channel, and to otherChannelList.
            navigateTagView.getOtherAdapter().addItem(channel);

            navigateTagView.getOtherAdapter().setVisible(false);
            channelMap.get(channel.getTag_name()).add(channel);

            otherChannelList.add(channel);

            // After 50 ms, the tag grid's last visible cell gives the end point, the item leaves
            // the user adapter, and the animation runs with userGridView as its source so that its
            // end reveals the tag item. Any failure reopens moves.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    try {
                        int[] endLocation = new int[2];
                        moveGrid.getChildAt(moveGrid.getLastVisiblePosition()).getLocationInWindow(endLocation);
                        userAdapter.setRemove(position);
                        userAdapter.remove();
                        MoveAnim(moveImageView, startLocation, endLocation, channel, userGridView);
                    } catch (Exception localException) {
                        isMoveEnd = true;
                    }
                }
            }, 50L);

        }
    }

    /**
     * Renames the user channel at position in memory and in the database; a null list or a
     * position past the end is ignored.
     */
    public void updateChannelItem(CatalogItem itemNew, int position) {

        ArrayList<ChannelItem> userChannel = this.userChannelList;
        if (userChannel == null || position >= userChannel.size()) {
            return;
        }
        this.userChannelList.get(position).setName(itemNew.getCatname());
        ChannelManage.getManage(getSQLHelper()).updateUserChannel(this.userChannelList.get(position));
    }

    /**
     * Receives the tapped user-grid position 500 ms after the editor starts closing.
     */
    public interface OnChannelSelectLisener {
        void onSelect(int position);
    }

    /**
     * Receives getReultData's list after a close; null means the order is unchanged.
     */
    public interface OnChangeListener {
        void onChange(List<CatalogItem> items);
    }

    /**
     * Toggles a section based on the label text. 更多 expands it with showMore, switches the label
     * to 收起 and shows the more icon; any other text collapses it with hideMore, shows the close
     * icon and restores 更多.
     */
    public void addMoreListener(final TextView moreView, final OtherAdapter moreAdapter) {
        moreView.setOnClickListener(new OnClickDeWeight() {
            @Override
            public void onClickDeWeight(View v) {
                if ("更多".equals(moreView.getText().toString())) {
                    moreView.setText("收起");
                    moreAdapter.showMore();
                    moreView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(v.getContext(),
                            R.drawable.appfac_dh_channel_more), null);
                } else {
                    moreView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(v.getContext(),
                            R.drawable.appfac_dh_channel_close), null);
                    moreAdapter.hideMore();
                    moreView.setText("更多");
                }
            }
        });
    }

}
