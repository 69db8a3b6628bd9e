/*
 * Hosts a NestedNav fragment for one first-level navigation entry, built either from URI query
 * parameters (title, id, navname, showSecond, type) or from intent extras. onCreate builds a
 * CatalogItem and Navigate from that input. For URI launches it may replay a cached
 * child-navigation response stored in SharedPreferences for up to 8 hours. It then requests fresh
 * data through NavigateDataInvoker, with this class as the callback. success reshapes the received
 * catalog list and calls initNavigateChild, which replaces the navigateContent container; fault
 * builds the fragment with whatever catalogs holds. The screen registers with EventBus in onCreate
 * and unregisters in onDestroy, and any EventBusRes event hides a loading image.
 */
package com.fenralia.app.newsmodule.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.app.dahelifang.util.CodeSnippet;
import com.app.dahelifang.util.RuntimeTickerTapeTime;
import com.app.dahelifang.util.Util;
import com.fenralia.app.assembly.util.Utility;
import com.fenralia.app.jaeger.library.StatusBarUtil;
import com.fenralia.app.model.activity.BaseBackActivity;
import com.fenralia.app.model.interfaces.DataInvokeCallBack;
import com.fenralia.app.model.news.CatalogItem;
import com.fenralia.app.newsmodule.R;
import com.fenralia.app.newsmodule.fragment.newslist.NestedNav;
import com.fenralia.app.newsmodule.model.NavigateListReciver;
import com.fenralia.app.newsmodule.utils.NavigateDataInvoker;
import com.fenralia.app.reslib.enums.AppFactoryGlobalConfig;
import com.fenralia.app.reslib.enums.Navigate;
import com.fenralia.app.utils.AppModuleXKt;
import com.utils.EventBusRes;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 一级导航界面
 *
 */
public class NavigateActivity extends BaseBackActivity implements DataInvokeCallBack<NavigateListReciver> {
    /**
     * Serves as both the incoming extra key and the fragment argument key for the catalog list.
     */
    public static final String Catalogs = "catalogs";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("====", "onCreateonCreate");

        mLoadingView = Utility.findViewById(mRootView, R.id.mLoadingView);
        mEmptyContent = Utility.findViewById(mRootView, R.id.mEmptyContent);
        // Initial tab index, forwarded unchanged to the fragment arguments.
        gotoIndex = getIntent().getIntExtra("index", 0);

        String title;
        // URI launch: a missing "showSecond" parsed by Boolean.valueOf gives false. A missing
        // "type" becomes the string "null" via String.valueOf. isUriArgs becomes true only if
        // every step before it succeeds.
        if (getIntent().getData() != null) {
            title = "";
            try {
                title = getIntent().getData().getQueryParameter("title");
                setTitle(title);
                String id = getIntent().getData().getQueryParameter("id");

                String sname = getIntent().getData().getQueryParameter("navname"); // 自定义导航名称
                String showSecond = getIntent().getData().getQueryParameter("showSecond");
                showSecondTag = Boolean.valueOf(showSecond);

                catalog = new CatalogItem();
                catalog.setCatalog_type(String.valueOf(getIntent().getData().getQueryParameter("type")));
                catalog.setCatid(id);
                catalog.setCatname(TextUtils.isEmpty(sname) ? title : sname);
                navigate = new Navigate();
                navigate.setCategory(catalog.getCatalog_type());
                navigate.sname = navigate.name = TextUtils.isEmpty(sname) ? title : sname;
                navigate.id = id;
                catalog.setNavigate(navigate);
                isUriArgs = true;
            } catch (Exception e) {
                e.printStackTrace();
            }


        } else {
            // Extras launch: a missing catalog is replaced by an empty one, while navigate may
            // stay null.
            catalog = getIntent().getParcelableExtra(Catalogs);
            if (catalog == null) {
                catalog = new CatalogItem();
            }
            showSecondTag = getIntent().getBooleanExtra("showSecondTag", false);
            title = getIntent().getStringExtra("title");
            navigate = getIntent().getParcelableExtra("navigate");
            catalog.setNavigate(navigate);
        }
        // 类型43不显示标题
        if ("43".equals(catalog.getCatalog_type())) {
            setTitle("");
        } else if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        } else {
            if (catalog != null) {
                setTitle(catalog.getCatname());
            }
        }
        if (catalog != null) {
            navigateDatainvoker = new NavigateDataInvoker(this);
            SharedPreferences sharedPreferences = getSharedPreferences("NavigateListReciver", Context.MODE_PRIVATE);
            // Only URI launches read the cache, stored under "data" plus the catalog id.
            String data = isUriArgs ? sharedPreferences.getString("data" + catalog.getCatid(), null) : null;
            if (data != null) {
                NavigateListReciver recivere = Util.getGson().fromJson(data, NavigateListReciver.class);
                // 缓存8小时内有效
                if (System.currentTimeMillis() - recivere.cacheTime < 1000 * 60 * 60 * 8) {
                    haveCache = true;
                    recivere.isCache = true;
                    recivere.context = this;
                    success(recivere);
                }
            }
            // The network request is always made, even after a cache hit, so the stored copy is
            // refreshed for the next launch.
            navigateDatainvoker.invokeChildNavigate(catalog.getCatid(), this, isUriArgs);
        }
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void renderTitleBarIconColor() {
        super.renderTitleBarIconColor();
        if (mTitileBar != null) {
            mTitileBar.setBackgroundColor(getStatusBarColor());
        }
    }

    public interface BackListener {
        boolean handleBack();
    }

    public BackListener listener;
    public CodeSnippet onBackPressedCode;

    @Override
    public void onBackPressed() {
        // Back handling priority: onBackPressedCode if set; then the listener, which consumes the
        // press by returning true; otherwise the default behaviour.
        if(onBackPressedCode != null ){
            onBackPressedCode.code(null);
        } else if (listener != null && listener.handleBack()) {
        } else
            super.onBackPressed();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.aappfactory_navigate_activity;
    }

    protected View mEmptyContent, mLoadingView;
    protected ArrayList<CatalogItem> catalogs = new ArrayList<>();
    boolean needLoadSecondBg = false;
    NavigateDataInvoker navigateDatainvoker;
    Navigate navigate = null;
    boolean isUriArgs = false;
    boolean showSecondTag = false;
    CatalogItem catalog;
    protected Fragment navigateFragment;
    int gotoIndex = 0;
    boolean haveCache = false;

    /**
     * The catalog list is handed to the fragment only when showSecondTag is set; otherwise an
     * empty list suppresses the second-level menu.
     */
    protected void initNavigateChild() {
        navigateFragment = new NestedNav();
        Bundle arguments = new Bundle();
        if (showSecondTag) {
            arguments.putParcelableArrayList(Catalogs, catalogs);
        } else {
            arguments.putParcelableArrayList(Catalogs, new ArrayList<>());// 不带二级菜单
        }
        arguments.putSerializable("navigate", navigate);
        arguments.putInt("index", gotoIndex);
        arguments.putBoolean(Intent.ACTION_INSERT, true);
        navigateFragment.setArguments(arguments);

        // A lone catalog of type 9, 18 or 10 turns on the second skin background, which also
        // switches needLoadTopSecondBgSkin and getNewsDetailNavigateBarStyle.
        if (catalogs.size() == 1) {
            String catalog_type = catalogs.get(0).getCatalog_type();
            if ("9".equals(catalog_type) || "18".equals(catalog_type) || "10".equals(catalog_type)) {
                needLoadSecondBg = true;
                loadSecondSkinBg();
            }
        }

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();

        fragmentTransaction.replace(R.id.navigateContent, navigateFragment);
        fragmentTransaction.show(navigateFragment);
        // Commits synchronously so the fragment is attached before the loading view is hidden.
        // State loss is allowed, so a response arriving after state save does not throw.
        fragmentTransaction.commitNowAllowingStateLoss();

        mLoadingView.setVisibility(View.GONE);
        RuntimeTickerTapeTime.record("initNavigateChild finish");
    }

    @Override
    protected boolean needLoadTopSecondBgSkin() {
        return needLoadSecondBg && super.subClassgetNeedTopSecondBgSkin();
    }

    @Override
    protected AppFactoryGlobalConfig.ServerAppConfigInfo.NavigateBarStyle getNewsDetailNavigateBarStyle() {
        if (needLoadSecondBg) {
            return AppFactoryGlobalConfig.getAppServerConfigInfo(this).getLinkNewsBar();
        }
        return null;
    }

    @Override
    protected String getContent_show_top_color() {
        return "#000000";
    }

    protected void setNewsTitle() {
        // Title priority: none when the second skin is loaded, then the server-config title, then
        // the catalog name for navigate titles, then the "title" extra.
        if (needLoadTopSecondBgSkin()) {
            return;
        }
        if (!TextUtils.isEmpty(getServerConfigTitle())) {
            setTitle(getServerConfigTitle());
        } else {
            if (isNavigateTitle()) {
                if (catalog != null) {
                    String catname = catalog.getCatname();
                    setTitle(catname);
                    return;
                }
            }
            String title = getIntent().getStringExtra("title");
            if (!TextUtils.isEmpty(title)) {
                setTitle(title);
            }
        }
    }

    @Override
    public void finish() {
        // Releases the data invoker and nulls the catalog list once the screen is closing.
        super.finish();
        AppModuleXKt.removeFragmentLifecycleCallBack(this);
        if (navigateDatainvoker != null) {
            navigateDatainvoker.destory();
        }
        navigateDatainvoker = null;
        if (catalogs != null) {
            catalogs.clear();
        }
        catalogs = null;
    }

    @Override
    public void success(NavigateListReciver data) {
        // A numeric code above 200 is ignored, e.g. "404" returns at once. A non-numeric code
        // makes parseInt throw.
        if (data.code != null && Integer.parseInt(data.code) > 200)
            return;
        // Only URI launches with a non-empty list are reshaped; other data is appended as
        // received.
        if (isUriArgs && data.catalogs.size() > 0) {
            if (!data.isCache) {
                // Fresh data is stamped and stored. When a cached copy was already rendered, the
                // method stops here and the new data is only used on the next launch.
                SharedPreferences sharedPreferences = getSharedPreferences("NavigateListReciver", Context.MODE_PRIVATE);
                data.cacheTime = System.currentTimeMillis();
                sharedPreferences.edit().putString("data" + catalog.getCatid(), Util.getGson().toJson(data)).apply();

                if (haveCache)
                    return;
            }

            // The first entry becomes this page's catalog, e.g. [A, B, C] gives catalog A with [B,
            // C] remaining.
            CatalogItem item = data.catalogs.remove(0);
            String title = item.getCatname();
            catalog = item;
            navigate = item.getNavigate();

            // Types 43 and 40 drop the second-level menu. A politics-choose flag retypes the
            // catalog and navigate. politics_type 4 or 5 picks a fixed title; any other value
            // formats a resource with the politics identification.
            if ("43".equals(catalog.getCatalog_type()) || "40".equals(catalog.getCatalog_type())) { // 不显示二级菜单
                showSecondTag = false;
                if (catalog.is_select_politics_spider == 1) {
                    catalog.setCatalog_type("Politics_Choose_Object");
                    navigate.setCategory("Politics_Choose_Object");
                    if (catalog.getPolitics_type() == 4 || catalog.getPolitics_type() == 5) { // 给书记写信/给专员写信
                        if (catalog.getPolitics_type() == 4) {
                            setTitle("给书记写信");
                        } else {
                            setTitle("给专员写信");
                        }
                    } else {
                        setTitle(getResources().getString(R.string.politics_objects, catalog.getPolitics_identification()));
                    }
                } else {
                    if (catalog.getPolitics_type() == 4 || catalog.getPolitics_type() == 5) { // 给书记写信/给专员写信
                        if (catalog.getPolitics_type() == 4) {
                            setTitle("给书记写信");
                        } else {
                            setTitle("给专员写信");
                        }
                    } else {
                        setTitle(getResources().getString(R.string.iwant_ask_politic, catalog.getPolitics_identification()));
                    }
                    if (mTitlebar_name!=null) {
                        mTitlebar_name.getPaint().setFakeBoldText(false);
                        mTitlebar_name.setIncludeFontPadding(false);
                        mTitlebar_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getResources().getDimensionPixelSize(R.dimen.dimen20sp));
                    }
                }
                // Leaves exactly one entry, the page's own catalog.
                data.catalogs.clear();
                catalogs.clear();
                data.catalogs.add(catalog);
            } else {
                if (!TextUtils.isEmpty(title)) {
                    catalog.setCatname(title);
                    navigate.setName(title);
                    navigate.setSname(title);
                    //设置二级分类标识
                    navigate.setSecond_navigate(item.getNavigate().getSecond_navigate());
                }
                // For a second-level catalog, or when showSecondTag is set, the page's catalog is
                // appended after the rest, e.g. [B, C] becomes [B, C, A].
                if (catalog.getIs_second_navigate() == 1 || showSecondTag) {
                    catalogs.clear();
                    data.catalogs.add(catalog);
                }
            }
        }
        // Appends to the field rather than replacing it, so entries left from an earlier call are
        // kept unless a branch above cleared them.
        catalogs.addAll(data.catalogs);

        RuntimeTickerTapeTime.setLogPrint(true);
        RuntimeTickerTapeTime.record("initNavigateChild");
        initNavigateChild();
    }

    public void refreshNavBarColor(int color) {
        mTitileBar.setBackgroundColor(color);
        StatusBarUtil.setColorNoTranslucent(this, color);
    }

    @Override
    public void fault(Object data) {
        // On failure the fragment is still built, with the current, possibly empty, catalog list,
        // so the loading view is hidden.
        initNavigateChild();
    }

    @Override
    public int getStatusBarColor() {
        // In full-screen mode the status bar colour is transparent; otherwise it is the
        // server-configured main colour.
        if ((getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN) {
            return Color.TRANSPARENT;
        } else {
            return AppFactoryGlobalConfig.getAppServerConfigInfo(this).getMainColor();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void onFragmentFinish(EventBusRes data) {
        // Any EventBusRes event hides the loading image, whatever its content.
        findViewById(R.id.loading_image_dh).setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("====", "onDestroyonDestroy");
        EventBus.getDefault().unregister(this);
    }

}
