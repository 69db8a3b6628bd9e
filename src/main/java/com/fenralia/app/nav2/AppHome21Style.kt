/*
 * Builds the home screen's bottom navigation from the server config's navigates list, picks the
 * home tab, wires each tab button's touch or checked-change behaviour, and recolours the bottom
 * bar for the selected tab. initDefaultStyle fills moduleItems in the same order as navigates, so
 * one index addresses both lists; homeIndex, setRadionBtnListener and changeSelectedNavBg all rely
 * on that alignment. During a second-floor pull, onHeaderMove hides the bottom chrome and shows it
 * again when the pull finishes. Lifecycle callbacks post video pause and resume events on EventBus
 * and remove the LBS listener on destroy.
 */
package com.fenralia.app.nav2

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import android.widget.Checkable

import androidx.core.view.forEach
import androidx.fragment.app.Fragment

import cn.priromex.R

import com.fenralia.app.appfactory.activity.home.HomeActivityBase
import com.fenralia.app.appfactory.view.HomeNavigateLinearV2
import com.fenralia.app.appfactory.view.ICustomRadioButton
import com.fenralia.app.assembly.util.IntentUtils
import com.fenralia.app.cloud.ijkplayersdk.video.MultiUtils
import com.fenralia.app.fbnavsk.AppStyle21SecondFloorPullListener
import com.fenralia.app.fbnavsk.setFloorPullListener
import com.fenralia.app.model.ModuleItem
import com.fenralia.app.model.news.CatalogItem
import com.fenralia.app.newsmodule.utils.LBSChooseListener
import com.fenralia.app.reslib.enums.AppFactoryGlobalConfig
import com.fenralia.app.reslib.enums.NavigateHomeEvent
import com.fenralia.app.style.ssp.bean.OnVideoPause
import com.fenralia.app.style.ssp.bean.OnVideoResume
import com.fenralia.app.utils.AppModuleUtils
import com.fenralia.app.view.XSmartRefreshLayout
import com.dralania.activity.NeedToAskingPoliticsActivity
import com.dralania.activity.PoliticsObjectListActivity
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.constant.RefreshState

import org.greenrobot.eventbus.EventBus

/**
 * The lint suppression is needed because the tab touch listeners below consume every event without
 * ever calling performClick.
 */
@SuppressLint("ClickableViewAccessibility")
class AppHome21Style : HomeActivityBase(), LBSChooseListener.LBSCityChoosed, NavigateHomeEvent,
    AppStyle21SecondFloorPullListener {

    /**
     * Index into navigates and moduleItems of the tab flagged is_home, or 0 when no tab has the
     * flag.
     */
    var homeIndex = 0

    override fun startTwoLevel(topLayerRefreshLayout: XSmartRefreshLayout) {


        // The hide height is the tab bar height dimension plus the refresh layout's measured
        // height; for example 50 px plus 1200 px gives 1250 px.
        topLayerRefreshLayout.whenHideNavHeight = resources.getDimensionPixelOffset(R.dimen.home_table_btn_height) + topLayerRefreshLayout.measuredHeight
    }

    override fun initalize() {
        super.initalize()
    }

    override fun onHeaderMove(
        topLayerRefreshLayout: XSmartRefreshLayout,
        header: RefreshHeader?,
        dragging: Boolean,
        percent: Float,
        offset: Int,
        headerHeight: Int,
        maxDragHeight: Int
    ) {
        val state = topLayerRefreshLayout.state;
        // The threshold uses integer division: with maxDragHeight 900, offset must exceed 300
        // before the divider, hinder view and tab container are hidden.
        if (state == RefreshState.TwoLevelReleased && offset > maxDragHeight / 3) {

            homeBottomDivider.visibility = View.GONE
            hinderView.visibility = View.GONE
            homeTableContainer.visibility = View.GONE

        } else if (state == RefreshState.TwoLevelFinish) {

            // Visibility is restored only in TwoLevelFinish, so any other state leaves the views
            // as they are.
            homeBottomDivider.visibility = View.VISIBLE
            hinderView.visibility = View.VISIBLE
            homeTableContainer.visibility = View.VISIBLE
        }

    }


    override fun chooseHomePage() {
        var value = 0
        // Every navigate is scanned, so the last one with is_home == 1 wins; if none matches,
        // value stays 0.
        AppFactoryGlobalConfig.getAppServerConfigInfo(this).navigates.forEachIndexed { index, navigate ->
            if (navigate.navigate.is_home == 1) {
                value = index
            }
        }

        homeIndex = value

        changeSelectedNavBg(homeIndex)

        // The child at homeIndex is cast to Checkable so the home button can be shown as checked.
        val view = homeTableGuideGroup.getChildAt(homeIndex) as Checkable
        if (!view.isChecked) {
            view.isChecked = true
        }
    }

    override fun initDefaultStyle() {

        // Applies the base class's fitSystemWindow setting to the decor view before the tabs are
        // built.
        window.decorView.fitsSystemWindows = fitSystemWindow

        AppFactoryGlobalConfig.getAppServerConfigInfo(this).navigates.forEachIndexed { _, navigate ->

            var deposited: String? = null
            var pressed: String? = null
            // Icon 0 is used as the normal image and icon 1 as the pressed image; a missing entry
            // stays null. Each value is passed twice to ModuleItem.
            if (navigate.icon.size > 0) {
                deposited = navigate.icon.get(0)
            }
            if (navigate.icon.size > 1) {
                pressed = navigate.icon.get(1)
            }
            val moduleItem = ModuleItem(
                navigate.name,
                deposited,
                pressed,
                deposited,
                pressed,
                navigate.category,
                navigate.isBigIco
            )
            moduleItem.navigate = navigate
            if (moduleItem.navigate.is_home == 1) {
                // These extras are put on the activity's own intent before loadTabels and
                // initTableFragment run.
                intent.putExtra("HOME_ARGS_2RD", true)

                // indexOf returns the first navigate equal to this one. As in chooseHomePage, a
                // later home-flagged navigate overwrites an earlier one.
                homeIndex = AppFactoryGlobalConfig.getAppServerConfigInfo(this).navigates.indexOf(navigate)
                intent.putExtra("HOME_ARGS_BENXI_NAV_INDEX", homeIndex)
            }

            // Appending in navigates order keeps moduleItems indexes the same as navigates
            // indexes, which the other methods depend on.
            moduleItems.add(moduleItem)
        }
        loadTabels()
        val navInfo = AppFactoryGlobalConfig.getAppServerConfigInfo(this)


        initTableFragment(navInfo.navigates)

        // This registration is undone in onDestroy.
        LBSChooseListener.getInstance().addLBSChoosedListener(this)

        // Skips the recolour when the config had no navigates.
        if (moduleItems.isNotEmpty()) {
            changeSelectedNavBg(homeIndex)
        }
    }


    override fun setRadionBtnListener(radioButtonX: View?, index: Int) {
        if (radioButtonX != null) {
            // An index past the navigates list returns early, so no listener is attached to that
            // button.
            if (index >= AppFactoryGlobalConfig.getAppServerConfigInfo(this).navigates.size) {
                return;
            }


            val navigate = AppFactoryGlobalConfig.getAppServerConfigInfo(this).navigates.get(index);


            // The type tag stored on the button decides which of the branches below wires it.
            val type = radioButtonX.getTag(R.id.tag_radio_ModuleItem_type) as String
            if ("31" == type) {
                // For type 31, the listener clears the selected state and consumes every event,
                // including ACTION_UP, so the button never checks or clicks.
                radioButtonX.setOnTouchListener(@SuppressLint("ClickableViewAccessibility")
                object : View.OnTouchListener {
                    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                        radioButtonX.isSelected = false;
                        when (event!!.action) {
                            MotionEvent.ACTION_UP -> {
                            }
                        }

                        return true;
                    }
                })
            } else if (type == "40") {

                radioButtonX.setOnTouchListener(@SuppressLint("ClickableViewAccessibility")
                object : View.OnTouchListener {
                    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                        radioButtonX.isSelected = false;
                        when (event!!.action) {
                            MotionEvent.ACTION_UP -> {
                                // Fires on finger-up only. Because the listener returns true, the
                                // tab never becomes checked and the current page stays.
                                NeedToAskingPoliticsActivity.startActivity(
                                    this@AppHome21Style,
                                    navigate.name,
                                    navigate.name,
                                    navigate.id,
                                    true,
                                    AppModuleUtils.getNavigateArgs(navigate)
                                );
                            }
                        }

                        return true;
                    }
                })
            } else if (type == "43") {//我有事找政府

                radioButtonX.setOnTouchListener(@SuppressLint("ClickableViewAccessibility")
                object : View.OnTouchListener {
                    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                        radioButtonX.isSelected = false;
                        when (event!!.action) {
                            MotionEvent.ACTION_UP -> {
                                // When is_select_politics_spider is 1, the object chooser opens
                                // first; otherwise the asking screen opens directly with a null
                                // object.
                                if (navigate.is_select_politics_spider == 1) {

                                    PoliticsObjectListActivity.startChoosePoliticsObject(
                                        this@AppHome21Style,
                                        AppModuleUtils.getNavigateArgs(navigate),
                                        true
                                    )
                                } else {

                                    NeedToAskingPoliticsActivity.startActivityWithObjectPolitics(
                                        this@AppHome21Style,
                                        null,
                                        AppModuleUtils.getNavigateArgs(navigate)
                                    )
                                }
                            }
                        }
                        return true;
                    }
                })
            } else if (type == "44") //语音助手
            {
                radioButtonX.setOnTouchListener(@SuppressLint("ClickableViewAccessibility")
                object : View.OnTouchListener {
                    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                        radioButtonX.isSelected = false;
                        when (event!!.action) {
                            MotionEvent.ACTION_UP -> {
                                // The target activity is named by class string, and the tab's
                                // normal image URL is passed under the ATTACH_DATA key.
                                val intent = Intent()
                                intent.setClassName(
                                    this@AppHome21Style,
                                    "com.fenralia.app.asr.VoiceHelper"
                                )
                                intent.putExtra(
                                    "android.intent.action.ATTACH_DATA",
                                    moduleItems.get(index).imgNormalUrl
                                )
                                // Starts the activity only when IntentUtils reports that the
                                // intent resolves.
                                if (IntentUtils.queryIntentActivities(
                                        this@AppHome21Style,
                                        intent
                                    )
                                ) {
                                    startActivity(intent)
                                }
                            }
                        }

                        return true;
                    }
                })
            } else {
                // Every other type is driven by the checked state, not by a touch listener, and
                // shares one scroll-range listener per button.
                val mScrollRangeChangeListener =
                    HomeActivityBase.ScrollRangeChangeListener(radioButtonX)
                if (radioButtonX is ICustomRadioButton) {

                    // A button that is already checked when it is wired gets its back-to-top
                    // scroll set up straight away, because no check change will fire for it.
                    if (radioButtonX.isChecked) {
                        val item = moduleItems.get(index)
                        if (item.navigate.is_back_top) {
                            // post defers initBottomNavScroll to a later pass of the main thread's
                            // message queue, after the current layout work.
                            radioButtonX.post(Runnable {
                                kotlin.run {
                                    initBottomNavScroll(
                                        radioButtonX,
                                        index,
                                        mScrollRangeChangeListener
                                    )
                                }
                            })
                        }
                    }

                    radioButtonX.setOnCheckedChangeListener(object :
                        ICustomRadioButton.OnCheckedChangeListener {
                        override fun onCheckedChanged(button: ICustomRadioButton, isChecked: Boolean) {
                            if (isChecked) {
                                // When a tab becomes checked, it first sends the close-player
                                // broadcast, then switches the page, recolours the bar and, if
                                // is_back_top is set, schedules the scroll setup.
                                MultiUtils.sendClosePlayerBrode(this@AppHome21Style)
                                onPageSelected(index);

                                changeSelectedNavBg(index);

                                val item = moduleItems.get(index)
                                if (item.navigate.is_back_top) {
                                    radioButtonX.post(Runnable {
                                        kotlin.run {
                                            initBottomNavScroll(
                                                radioButtonX,
                                                index,
                                                mScrollRangeChangeListener
                                            )
                                        }
                                    })
                                }
                            } else {
                                // Unchecking drops any click listener set on the button.
                                radioButtonX.setOnClickListener(null)
                            }
                        }
                    })
                }
            }
        }

        // Runs on every call, including when radioButtonX is null or the index is in range.
        setFloorPullListener(this)
    }

    /**
     * 选中导航不同样式背景
     */
    fun changeSelectedNavBg(index: Int) {
        // An out-of-range index, or a navigate with no bottom_background, leaves the bar
        // unchanged.
        if (index >= moduleItems.size) {
            return;
        }
        val bottomBgStyle = moduleItems.get(index).navigate.bottom_background

        if (bottomBgStyle != null) {
            // Type 1 means a solid colour: the footer image is hidden and the colour string, for
            // example "#FF0000", is parsed.
            if (bottomBgStyle.type == "1") {
                skinFooterImage.visibility = View.GONE

                // If the colour string does not parse, parseColor throws and the catch discards
                // the error. The footer image is already hidden, but the old colours stay.
                try {
                    hinderView.setBackgroundColor(Color.parseColor(bottomBgStyle.color))

                    homeTableGuideGroup.forEach {
                        if (it is HomeNavigateLinearV2) {
                            it.setCircleTitleBgColor(Color.parseColor(bottomBgStyle.color), false)

                        }
                    }

                } catch (e: Exception) {

                }
            } else {

                // Any other type shows the background image, makes the hinder view transparent and
                // gives the circle titles white with the flag set to true.
                skinFooterImage.visibility = View.VISIBLE
                skinFooterImage.load(bottomBgStyle.img)

                hinderView.setBackgroundColor(Color.TRANSPARENT)
                homeTableGuideGroup.forEach {
                    if (it is HomeNavigateLinearV2) {
                        it.setCircleTitleBgColor(Color.WHITE, true)

                    }
                }
            }
        }

    }


    override fun lbsCityChoosed(catalogItem: CatalogItem, old: Fragment, sameId: Boolean) {
        // Passes the chosen city catalog item and the fragment it replaces to the base class's
        // table-frame update.
        updateTableFrameStyleLBSItem(catalogItem, old, sameId)
    }

    override fun onDestroy() {
        // Unregisters before super.onDestroy, so the singleton no longer calls back into a
        // destroyed activity.
        LBSChooseListener.getInstance().removeLBSChoosedListener(this)
        super.onDestroy()
    }


    override fun onPause() {

        // Posts the video pause event before the base onPause runs.
        EventBus.getDefault().post(OnVideoPause());
        super.onPause()
    }

    override fun onResume() {
        // Posts the video resume event before the base onResume runs.
        EventBus.getDefault().post(OnVideoResume());
        super.onResume()
    }
}
