/*
 * Shows a topic browser with a recommended list, a list of topics the user follows, and one paged
 * list per topic class, all drawn into the single shared dataList and TopicAdapter. nowPage says
 * which source owns that list: 0 for recommended, 1 for followed, any other value a class id read
 * from a class row's tag. Switching source clears dataList, resets the adapter's load state and
 * sets nowPage before the matching loader runs. Switches come from the header titles, a horizontal
 * swipe, the recommended row or a class row. Each loader derives its next page from dataList.size,
 * blocks overlapping requests through isLoadingMap, and only adds results while its source is
 * still the one shown.
 */
package com.app.dahelifang.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.dahelifang.AppFacRoute
import com.app.dahelifang.adapter.BaseBindRecyclerViewAdapter
import com.app.dahelifang.adapter.CommonAdapter
import com.app.dahelifang.adapter.TopicAdapter
import com.app.dahelifang.bean.TopicClass
import com.app.dahelifang.bean.TopicToInt
import com.app.dahelifang.bean.UserDataRootBean
import com.app.dahelifang.bean.request.AnswerRequestBean
import com.app.dahelifang.bean.request.MyRequestBean
import com.app.dahelifang.network.ResponseBean
import com.app.dahelifang.network.SendHttpRequest
import com.app.dahelifang.util.AppConfig
import com.app.dahelifang.util.CodeSnippet
import com.app.dahelifang.util.OnClickDeWeight
import com.app.dahelifang.util.Util
import com.google.gson.reflect.TypeToken
import com.renvivel.dahelifang.R
import com.renvivel.dahelifang.databinding.ActivityAllTopicBinding
import com.renvivel.dahelifang.databinding.ItemAllTopicClassBinding
import kotlin.math.abs

class AllTopicActivity : BaseActivity<ActivityAllTopicBinding>() {
    /**
     * Row currently styled as selected; it starts as the recommended row so the first mOnClick
     * call has a previous view to restyle, and each mOnClick replaces it.
     */
    private var lastSelect: View? = null
    private var topicClassAdapter: CommonAdapter<TopicClass, ItemAllTopicClassBinding>? = null
    private val topicClassList = ArrayList<TopicClass>()
    /**
     * Backing list of the topic adapter, shared by every source; it is cleared on each switch, and
     * its size is what the loaders turn into the next page number.
     */
    val dataList = ArrayList<TopicToInt>()
    var adapter: TopicAdapter? = null
    /**
     * 0 = recommended, 1 = followed, otherwise the selected class id; callbacks compare against it
     * to ignore results for a source no longer shown.
     */
    var nowPage = 0
    /**
     * Items per request; a page shorter than this is taken as the last one.
     */
    private val pageSize = 15

    /**
     * In-flight flag per source: key 0 for recommended, 1 for followed, plus one entry per class
     * id that loadTopicClass adds. Loaders read it with !!, so a key has to exist before its
     * loader runs.
     */
    var isLoadingMap: MutableMap<Int, Boolean> = mutableMapOf(0 to false, 1 to false)

    override fun getLayoutId(): Int {
        return R.layout.activity_all_topic
    }

    override fun init() {
        // The loading state stays up until loadRecData or loadMyFollow gets a response.
        loading(true)
        adapter = TopicAdapter(this, dataList)
        lastSelect = mBinding.allTopicRec
        // The adapter runs this snippet to fetch more items; recommended has no further pages so
        // loading is dismissed with true at once, while followed and class lists request their
        // next page.
        adapter?.enableLoading(pageSize, object : CodeSnippet {
            override fun code(response: Any?) {
                if (nowPage == 1) {
                    loadMyFollow()
                } else if (nowPage == 0) {
                    adapter?.dismissLoading(true)
                } else {
                    loadAll(nowPage)
                }
            }
        })

        topicClassAdapter = object : CommonAdapter<TopicClass, ItemAllTopicClassBinding>(
            this, topicClassList, R.layout.item_all_topic_class
        ) {
            override fun onBind(
                holder: ViewHolder, model: TopicClass, position: Int
            ) {
                // The class id stored as the tag below is what mOnClick reads back to set nowPage.
                holder.binding.itemAllTopicClassName?.text = model.topicClassName
                holder.binding.itemAllTopicClassOut?.tag = model.topicClassId
                // Rows are restyled on every bind from nowSelectClass rather than only in
                // mOnClick, because recycled views would otherwise keep another row's styling;
                // 9999 means no class row is selected.
                if (nowSelectClass != 9999 && position == nowSelectClass) {
                    holder.binding.itemAllTopicClassTopLine.visibility = VISIBLE
                    holder.binding.itemAllTopicClassBottomLine.visibility = VISIBLE
                    holder.itemView.setBackgroundColor(Color.rgb(255, 255, 255))
                    holder.binding.itemAllTopicClassName.typeface =
                        Typeface.defaultFromStyle(Typeface.BOLD)
                    holder.binding.itemAllTopicClassName.textSize = 18f
                    holder.binding.itemAllTopicClassName.setTextColor(Color.parseColor("#222222"))
                    holder.binding.itemAllTopicClassRightLine.visibility = GONE
                } else {
                    holder.binding.itemAllTopicClassTopLine.visibility = GONE
                    holder.binding.itemAllTopicClassBottomLine.visibility = GONE
                    holder.binding.itemAllTopicClassName.textSize = 16f
                    holder.binding.itemAllTopicClassName.typeface =
                        Typeface.defaultFromStyle(Typeface.NORMAL)
                    holder.binding.itemAllTopicClassName.setTextColor(Color.parseColor("#999999"))
                    holder.binding.itemAllTopicClassRightLine.visibility = View.VISIBLE
                    // The unselected background is the same near-white value mOnClick gives to the
                    // previous row.
                    holder.itemView.setBackgroundColor(Color.rgb(255, 254, 255))
                }
            }
        }
        mBinding.allTopicClass.layoutManager = LinearLayoutManager(this)
        mBinding.allTopicList.layoutManager = LinearLayoutManager(this)
        mBinding.allTopicList.adapter = adapter
        mBinding.allTopicClass.adapter = topicClassAdapter
        mBinding.allTopicAllTitle.setOnClickListener {
            gotoAll()
        }
        mBinding.allTopicMyFollow.setOnClickListener {
            gotoMy()
        }
        // t = 1 marks the recommended row, so mOnClick loads recommended data instead of reading a
        // class id from the tag.
        mBinding.allTopicRec.setOnClickListener { mOnClick(it, 1) }

        adapter?.setOnItemClick(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The clicked item's tag is read as its index into dataList.
                val tti = dataList[v.tag as Int]
                TopicDetailActivity.startActivity(
                    this@AllTopicActivity,
                    tti.topicId.toString(),
                    tti.lev
                )
            }
        })
        // Touch-down position, kept between events by the listener closure.
        var downX = 0f
        var downY = 0f

        // A mostly horizontal swipe switches between the followed and the all tab
        mBinding.topicOut.setOnTouchListener { _, event ->
            when (event.action) {
                // Returning true on ACTION_DOWN keeps the gesture coming to this listener up to
                // ACTION_UP.
                MotionEvent.ACTION_DOWN -> {
                    downX = event.x
                    downY = event.y
                    true
                }

                MotionEvent.ACTION_UP -> {
                    val phone = Util.getPhoneHeightWidth(this)
                    // A 1080 x 2340 screen gives minDx = 1080 / 8 * 2 = 270 and minDy = 2340 / 6 *
                    // 2 = 780 pixels, so a swipe must travel at least 270 sideways and under 780
                    // vertically.
                    val minDx = (phone.width / 8 * 2).toFloat()
                    val minDy = (phone.height / 6 * 2).toFloat()

                    val dx = downX - event.x
                    val dy = downY - event.y

                    val absDx = abs(dx)
                    val absDy = abs(dy)

                    // A finger moving leftwards opens the followed tab and a rightward one the all
                    // tab; the tab already shown is not reopened.
                    val isLeft = downX > event.x;

                    if (isLeft) {
                        if (absDx >= minDx && absDy < minDy) {
                            if (nowPage != 1) {
                                gotoMy()
                            }
                        } else {
                            // Too short or too vertical: returning false leaves the event
                            // unhandled.
                            return@setOnTouchListener false
                        }
                    } else {
                        if (absDx >= minDx && absDy < minDy) {
                            if (nowPage != 0) {
                                gotoAll()
                            }
                        } else {
                            return@setOnTouchListener false
                        }
                    }

                    true
                }
                else -> false
            }
        }

        // Class clicks are wired before any class arrives; the class list and the recommended list
        // then load side by side.
        setClassItemClick()
        loadTopicClass()
        loadRecData()
    }

    private fun gotoMy() {
        // The followed list needs a logged-in user; otherwise the login flow starts and the
        // current tab stays.
        if (AppConfig.userInfo == null || !AppConfig.userInfo.isLogin) {
            AppConfig.toLogin(this, "CL006")
        } else {
            mBinding.allTopicMyFollow.setTextColor(Color.parseColor("#222222"))
            mBinding.allTopicAllTitle.setTextColor(Color.parseColor("#7d222222"))
            mBinding.allTopicAllTitleLine.visibility = GONE
            mBinding.allTopicLeft.visibility = GONE
            mBinding.notDataDh.visibility = GONE
            mBinding.notDataDef.visibility = GONE

            mBinding.allTopicMyFollowLine.visibility = VISIBLE
            // Clearing before nowPage = 1 makes loadMyFollow start at page 1, and a late response
            // for the old source then fails its nowPage checks.
            dataList.clear()
            adapter?.notifyDataSetChanged()
            adapter?.resetLoadState()
            nowPage = 1
            loading(true)
            loadMyFollow()
        }
    }

    private fun gotoAll(isClick: Boolean = false) {
        // isClick is true only from the retry button, which has just called loadTopicClass itself.
        if (topicClassList.size == 0 && !isClick) {
            loadTopicClass()
        }
        adapter?.resetLoadState()
        mBinding.allTopicMyFollow.setTextColor(Color.parseColor("#7d222222"))
        mBinding.allTopicAllTitle.setTextColor(Color.parseColor("#222222"))
        mBinding.allTopicMyFollowLine.visibility = GONE
        mBinding.notDataDh.visibility = GONE
        mBinding.notDataDef.visibility = GONE
        mBinding.allTopicAllTitleLine.visibility = VISIBLE
        // The class column appears only once classes exist; otherwise loadTopicClass shows it when
        // its response arrives.
        if (topicClassList.size > 0) {
            mBinding.allTopicLeft.visibility = VISIBLE
        }
        nowPage = 0
        // Selecting the recommended row through mOnClick clears the list, restyles the rows and
        // requests the recommended list.
        mOnClick(mBinding.allTopicRec, 1)
    }

    private fun loadMyFollow() {
        // Next page from the loaded count: 0 items gives page 1 and 30 gives page 3; 20 is not a
        // multiple of 15, so the last page was already short and loading is ended instead.
        var page = 1;
        if (dataList.size != 0) {
            if (dataList.size % pageSize != 0) {
                adapter!!.dismissLoading(true)
                return
            } else {
                page = (dataList.size / pageSize) + 1
            }
        }
        val bean = MyRequestBean()
        // Without a user id there is nothing to request, so the no-follow hint is shown directly.
        if (AppConfig.userInfo == null || AppConfig.userInfo.userid == null || TextUtils.isEmpty(
                AppConfig.userInfo.userid
            )
        ) {
            mBinding.notDataDh.visibility = VISIBLE
            loading(false)
            return
        }
        bean.actionUserId = AppConfig.userInfo.userid.toInt()
        bean.pageSize = pageSize
        bean.pageNumber = page;
        val body = Util.createRequestBody(bean)

        // Only one followed-list request runs at a time; a call while one is pending does nothing.
        if (isLoadingMap[1]!!) {
            return
        }
        isLoadingMap[1] = true
        SendHttpRequest.sendPost(AppConfig.POST_USER_FOLLOW_TOPIC, object : CodeSnippet {
            override fun code(response: Any?) {
                loading(false)
                isLoadingMap[1] = false
                // A page other than the next one belongs to an earlier visit of this tab, so it is
                // dropped and the first page is requested again if the list is still empty.
                if (1 == nowPage && page != dataList.size / pageSize + 1) {
                    if (dataList.isEmpty()) {
                        loadMyFollow()
                    }
                    return
                }
                if (response != null) {
                    mBinding.state.publicState.visibility = GONE
                    val http = response as ResponseBean
                    if (http.state == AppConfig.REQUEST_SUCCESS) {
                        val rootBean = Util.getGson().fromJson(http.data, UserDataRootBean::class.java)
                        val pageRecords = rootBean.pageRecords
                        if (pageRecords.isNotEmpty()) {
                            if (1 == nowPage) {
                                mBinding.notDataDh.visibility = GONE
                                mBinding.notDataDef.visibility = GONE
                                // pageRecords is serialized back to JSON and parsed as a
                                // TopicToInt list to get typed items.
                                val list = Util.getList<TopicToInt>(
                                    Util.getGson().toJson(rootBean.pageRecords),
                                    object : TypeToken<List<TopicToInt>>() {}.type) as MutableList<TopicToInt>
                                // Every item here comes from the followed list, so each is flagged
                                // as followed before the adapter shows it.
                                for (tti in list) {
                                    tti.isFollow = 1
                                }
                                dataList.addAll(list)
                                adapter?.notifyDataSetChanged()
                            }
                            adapter!!.dismissLoading(false)
                            return
                        } else if (page > 1) {
                            if (1 == nowPage) {
                                adapter!!.dismissLoading(true)
                            }
                            return
                        }
                    }

                    // This is reached on a non-200 state or an empty first page. Both show the no-follow
                    // hint, whose button switches to the all tab.
                    mBinding.notDataDh.visibility = VISIBLE
                    mBinding.notDataDef.visibility = GONE
                    mBinding.notDataGotoFollow.setOnClickListener {
                        gotoAll()
                    }

                } else {
                    showNetworkError()
                }
            }
        }, body)
    }

    private fun loadRecData() {
        var url = AppConfig.GET_REC_TOPIC
        // Logged-in users get their id as a query parameter; guests call the plain URL.
        if (AppConfig.userInfo == null || !AppConfig.userInfo.isLogin) {
        } else {
            url = AppConfig.GET_REC_TOPIC + "?userId=" + AppConfig.userInfo.userid;
        }

        // Same single-request guard as the followed list, under key 0.
        if (isLoadingMap[0]!!) {
            return
        }
        isLoadingMap[0] = true
        SendHttpRequest.sendGet(url, null, object : CodeSnippet {
            override fun code(response: Any?) {
                loading(false)
                isLoadingMap[0] = false
                if (response != null) {
                    mBinding.state.publicState.visibility = GONE
                    val http = response as ResponseBean
                    if (http.state == AppConfig.REQUEST_SUCCESS) {
                        val list = Util.getList<TopicToInt>(
                            http.data,
                            object : TypeToken<List<TopicToInt>>() {}.type) as MutableList<TopicToInt>
                        if (list.isNotEmpty()) {
                            // Items are added only while recommended is still shown; this list is
                            // not paged, so one response fills it.
                            if (nowPage == 0) {
                                mBinding.notDataDh.visibility = GONE
                                mBinding.notDataDef.visibility = GONE
                                dataList.addAll(list)
                                adapter?.notifyDataSetChanged()
                            }
                            return
                        } else {
                            // An empty recommended list shows the generic empty hint; a failed
                            // state changes no view apart from the loading state.
                            mBinding.notDataDh.visibility = GONE
                            mBinding.notDataDef.visibility = VISIBLE
                        }
                    }
                } else {
                    showNetworkError()
                }
            }
        })
    }

    private fun loadTopicClass() {
        // The column is hidden only while no classes are loaded, so a reload keeps old classes
        // visible.
        if (topicClassList.size == 0) {
            mBinding.allTopicLeft.visibility = GONE
        }
        SendHttpRequest.sendGet(AppConfig.GET_TOPIC_CLASS, null, object : CodeSnippet {
            override fun code(response: Any?) {
                if (response != null) {
                    val http = response as ResponseBean
                    mBinding.allTopicLeft.visibility = VISIBLE
                    if (http.state == AppConfig.REQUEST_SUCCESS) {
                        val list =
                            Util.getList<TopicClass>(http.data, object : TypeToken<List<TopicClass>>() {}.type
                            ) as MutableList<TopicClass>
                        // A failed state or an empty list leaves the current classes untouched.
                        if (list.isNotEmpty()) {
                            // A successful reload replaces the classes rather than appending to
                            // them.
                            if (topicClassList.size > 0) {
                                topicClassList.clear();
                                topicClassAdapter?.notifyDataSetChanged();
                            }
                            for (tc in list) {
                                // Gives each listed class a key in isLoadingMap so the !! lookup
                                // in loadAll finds it.
                                isLoadingMap[tc.topicClassId] = false
                            }
                            topicClassList.addAll(list)
                            topicClassAdapter?.notifyDataSetChanged()
                        }

                    }
                } else {
                    showNetworkError()
                }
            }
        })
    }

    fun showNetworkError() {
        // Shows the shared network-error state with a retry button.
        mBinding.state.publicState.visibility = VISIBLE
        mBinding.state.publicStateBtn.visibility = VISIBLE
        mBinding.state.publicStateImg.setImageResource(R.mipmap.dhlf_no_internet)
        mBinding.state.publicStateBtn.setText(R.string.dhlf_click_ref)
        if (topicClassList.size == 0) {
            mBinding.allTopicLeft.visibility = GONE
        }
        mBinding.state.publicStateBtn.setOnClickListener(
            object : OnClickDeWeight() {
                // Retry reloads the classes and reopens the tab given by nowPage: followed for 1,
                // otherwise the all tab with recommended selected, so a selected class is not
                // restored.
                override fun onClickDeWeight(v: View) {
                    mBinding.state.publicState.visibility = GONE
                    loadTopicClass()
                    if (nowPage == 1) {
                        gotoMy()
                    } else {
                        gotoAll(true)
                    }
                }
            })
    }

    /**
     * Position of the selected class row, or 9999 when the recommended row is selected; onBind
     * compares it with each row's position.
     */
    private var nowSelectClass = 9999
    /**
     * Same paging as loadMyFollow, keyed by class id: with 45 items page 4 is requested, with 44
     * loading is ended.
     */
    private fun loadAll(classId: Int) {
        var page = 1;
        if (dataList.size != 0) {
            if (dataList.size % pageSize != 0) {
                if (adapter != null) {
                    adapter!!.dismissLoading(true)
                }
                return
            } else {
                page = (dataList.size / pageSize) + 1
            }
        }
        val requestBean = AnswerRequestBean()
        requestBean.pageNumber = page
        requestBean.pageSize = pageSize
        requestBean.topicClassId = classId
        // The user id is optional here; guests get the class list without it.
        if (AppConfig.userInfo != null && AppConfig.userInfo.isLogin) {
            requestBean.userId = AppConfig.userInfo.userid
        }
        val body = Util.createRequestBody(requestBean)

        // classId must already be a key, which loadTopicClass ensures for every listed class.
        if (isLoadingMap[classId]!!) {
            return
        }
        isLoadingMap[classId] = true
        SendHttpRequest.sendPost(AppConfig.POST_ALL_TOPIC, object : CodeSnippet {
            override fun code(response: Any?) {
                isLoadingMap[classId] = false
                // A page other than the next one belongs to an earlier visit of this class, so it
                // is dropped and the first page is requested again if the list is still empty.
                if (classId == nowPage && page != dataList.size / pageSize + 1) {
                    if (dataList.isEmpty()) {
                        loadAll(classId)
                    }
                    return
                }
                if (adapter != null) {
                    // Loading is dismissed before the body is parsed, then again once the outcome
                    // is known.
                    adapter!!.dismissLoading(false)
                }
                if (response != null) {
                    val http = response as ResponseBean
                    if (http.state == AppConfig.REQUEST_SUCCESS) {
                        val bean = Util.getGson().fromJson(http.data, UserDataRootBean::class.java)
                        val pageRecords = bean.pageRecords;
                        val list = Util.getList<TopicToInt>(
                            Util.getGson().toJson(pageRecords),
                            object : TypeToken<List<TopicToInt>>() {}.type) as MutableList<TopicToInt>
                        if (list.isNotEmpty()) {
                            if (classId == nowPage) {
                                // Items are appended only if this class is still the selected one.
                                dataList.addAll(list)
                                adapter?.notifyDataSetChanged()
                                mBinding.notDataDh.visibility = GONE
                                mBinding.notDataDef.visibility = GONE
                            }
                            if (adapter != null) {
                                adapter!!.dismissLoading(false)
                            }
                            return
                        } else {
                            // An empty page ends loading for this class.
                            if (adapter != null) {
                                adapter!!.dismissLoading(true)
                            }
                        }
                    }
                    // Only an empty or failed first page of the selected class shows the empty
                    // hint; an empty later page leaves the list as it is.
                    if (classId == nowPage && requestBean.pageNumber != null && requestBean.pageNumber == 1) {
                        mBinding.notDataDh.visibility = GONE
                        mBinding.notDataDef.visibility = VISIBLE
                    }
                } else {
                    if (adapter != null) {
                        adapter!!.dismissLoading(false)
                    }
                }
            }
        }, body)
    }

    private fun addCollect(classId: Int) {
        var className = ""
        // Class id 0 stands for the recommended row and gets a fixed label; an id not in
        // topicClassList leaves the name empty.
        if (classId == 0) {
            className = "推荐"
        } else {
            for (tc in topicClassList) {
                if (tc.topicClassId == classId) {
                    className = tc.topicClassName;
                }
            }
        }
        // Reports the switch with the class name and the same CL006 code that gotoMy passes to the
        // login prompt.
        AppFacRoute.addAnswerCollect("cut", "", "cut", className, 0, "CL006")
    }

    private fun setClassItemClick() {
        topicClassAdapter?.setOnItemClickMore(object :
            BaseBindRecyclerViewAdapter.OnClickListener {
            override fun onClick(v: View, i: Int, data: Any?) {
                // Any pending loading state of the old list is dismissed before switching to the
                // clicked class.
                if (adapter != null) {
                    adapter!!.dismissLoading(false)
                }
                // i is the row position, stored as nowSelectClass so later binds keep this row
                // highlighted.
                mOnClick(v, position = i)
            }
        })
    }

    private fun mOnClick(mClick: View, t: Int = 0, position: Int = 9999) {
        try {
            // Clearing the shared list and load state first makes either loader start at page 1.
            dataList.clear()
            adapter?.notifyDataSetChanged()
            adapter?.resetLoadState()

            // Lookups on the previous view are null-safe, so a missing child view is just skipped.
            val oldName = lastSelect?.findViewById<TextView>(R.id.item_all_topic_class_name)
            val oldOutGone = lastSelect?.findViewById<View>(R.id.item_all_topic_class_top_line)
            val lastBottomLine =
                lastSelect?.findViewById<View>(R.id.item_all_topic_class_bottom_line)
            val thisBottomLine =
                mClick.findViewById<View>(R.id.item_all_topic_class_bottom_line)
            val thisTopLine = mClick.findViewById<View>(R.id.item_all_topic_class_top_line)
            oldOutGone?.visibility = GONE
            lastBottomLine?.visibility = GONE
            thisBottomLine?.visibility = VISIBLE

            nowSelectClass = position
            if (t == 1) {
                nowPage = 0
                loadRecData()
                addCollect(0)

            } else {
                // The row's tag holds the class id set in onBind; a view without an Int tag throws
                // here and is caught below.
                nowPage = mClick.tag as Int
                loadAll(nowPage)
                // The class switch is reported with the class name.
                addCollect(nowPage)
                thisTopLine?.visibility = VISIBLE
            }

            //改变背景颜色，移除上次选择
            lastSelect?.setBackgroundColor(Color.rgb(255, 254, 255))
            //加载文字为非选中
            oldName?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            oldName?.setTextColor(Color.parseColor("#999999"))
            oldName?.textSize = 16f
            lastSelect?.findViewById<View>(R.id.item_all_topic_class_right_line)?.visibility = VISIBLE

            mClick.setBackgroundColor(Color.rgb(255, 255, 255))
            // The new view has to contain the name and right-line views, or the !! throws and the
            // rest of the restyling is skipped.
            val newName = mClick.findViewById<TextView>(R.id.item_all_topic_class_name)!!
            newName.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            newName.textSize = 18f
            newName.setTextColor(Color.parseColor("#222222"))
            mClick.findViewById<View>(R.id.item_all_topic_class_right_line)!!.visibility = GONE
            lastSelect = mClick
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object Start {
        /**
         * Opens this activity with the transition options from Util.getAnim.
         */
        fun startActivity(context: Context) {
            ActivityCompat.startActivity(
                context,
                Intent(context, AllTopicActivity::class.java),
                Util.getAnim(context).toBundle()
            )
        }
    }
}
