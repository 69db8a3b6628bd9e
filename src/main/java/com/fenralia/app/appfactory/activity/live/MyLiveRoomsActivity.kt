/*
 * Shows the signed-in user's live rooms in a paged vertical list and lets them create a room, edit
 * one or start streaming from one. init sets up the toolbar, the create button and the adapter.
 * onResume then fetches the first page, and the adapter's load-more callback fetches later pages
 * through the same loadData. Both paths share the list field, which the adapter renders and which
 * loadData grows or resets. Room actions open CreateLiveRoomDailog in mode 0 for a new room or
 * mode 1 with the room's fields, and starting a stream passes the room's push path to LiveStart.
 */
package com.fenralia.app.appfactory.activity.live

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.priromex.R

import com.app.dahelifang.adapter.BaseBindRecyclerViewAdapter
import com.app.dahelifang.adapter.CommonAdapter
import com.app.dahelifang.bean.UseArticle
import com.app.dahelifang.bean.UseArticleBean
import com.app.dahelifang.network.ResponseBean
import com.app.dahelifang.network.SendHttpRequest
import com.app.dahelifang.ui.activity.BaseActivity
import com.app.dahelifang.util.AppConfig
import com.app.dahelifang.util.CodeSnippet
import com.app.dahelifang.util.OnClickDeWeight
import com.app.dahelifang.util.Util
import com.norretra.livesdk.LiveStart
import com.fenralia.app.user.model.UserInfo
import com.project.dahe.databinding.ActivityMyLiveRoomsBinding
import com.project.dahe.databinding.ItemLiveRoomBinding

import okhttp3.Headers

import java.util.ArrayList
import java.util.HashMap

class MyLiveRoomsActivity : BaseActivity<ActivityMyLiveRoomsBinding>() {
    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, MyLiveRoomsActivity::class.java))
        }
    }

    override fun init() {

        // The title and back views sit inside the included toolbar layout, so each lookup goes
        // through the toolbar view first.
        findViewById<View>(com.project.dahe.R.id.my_live_toolBar)
            .findViewById<TextView>(R.id.public_tool_bar_title).text = "我的直播"

        findViewById<View>(com.project.dahe.R.id.my_live_toolBar)
            .findViewById<View>(R.id.public_tool_bar_back).setOnClickListener { finish() }

        // Clicks go through OnClickDeWeight, so the handler is onClickDeWeight rather than
        // onClick.
        findViewById<LinearLayout>(com.project.dahe.R.id.rooms_create_btn).setOnClickListener(object : OnClickDeWeight() {
            override fun onClickDeWeight(v: View?) {
                val userInfo = UserInfo.getUserInfo(this@MyLiveRoomsActivity)
                if (userInfo.isLogin) {
                    // Only a logged-in user whose spider_user_type is the string "2" gets the
                    // dialog; for anyone else the tap does nothing.
                    if ("2" == userInfo.spider_user_type) {
                        // Mode 0 with empty logo, time, title and room id; only the user id is
                        // filled in.
                        CreateLiveRoomDailog.show(
                            this@MyLiveRoomsActivity,
                            0,
                            "",
                            "",
                            "",
                            userInfo.spider_userid,
                            ""
                        )
                    }
                }
            }
        })
        // loadData dereferences the lateinit adapter, so initAdapter has to have run before any
        // load starts.
        initAdapter()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_my_live_rooms
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Every resume reloads from the first page, so the list is refetched each time the screen
        // comes back.
        loadData(true)
    }

    lateinit var adapter: CommonAdapter<UseArticle, ItemLiveRoomBinding>
    /**
     * This list is handed to the adapter by reference, so loadData changes it in place and then
     * notifies the adapter.
     */
    val list: MutableList<UseArticle> = ArrayList()
    private fun initAdapter() {
        adapter = object : CommonAdapter<UseArticle, ItemLiveRoomBinding>(
            this,
            list,
            R.layout.item_live_room
        ) {

            lateinit var defImg: Drawable
            override fun onBind(
                holder: BaseBindRecyclerViewAdapter<UseArticle, ItemLiveRoomBinding>.ViewHolder,
                useArticle: UseArticle,
                position: Int
            ) {
                defImg = context.resources.getDrawable(R.drawable.default_big_image)
                Util.loadImage(useArticle.logo, context, holder.binding.liveRoomLogo, defImg)
                holder.binding.liveRoomCreateTime.text = "创建时间:" + useArticle.addTime
                holder.binding.liveRoomTitle.text = useArticle.title

                // One listener serves both buttons and tells them apart by view id; a null view,
                // or any other id, does nothing.
                val listener = object : OnClickDeWeight() {
                    override fun onClickDeWeight(v: View?) {
                        val clickId = v?.id
                        if (clickId != null && clickId == holder.binding.liveRoomSetting.id) {
                            val userInfo = UserInfo.getUserInfo(this@MyLiveRoomsActivity)
                            if (userInfo.isLogin) {
                                // Mode 1 passes this room's logo, time, title and id (as text), so
                                // the dialog works on this room rather than a new one.
                                CreateLiveRoomDailog.show(
                                    this@MyLiveRoomsActivity,
                                    1,
                                    useArticle.logo,
                                    useArticle.addTime,
                                    useArticle.title,
                                    userInfo.spider_userid,
                                    useArticle.id.toString()
                                )
                            }
                        } else if (clickId != null && clickId == holder.binding.liveRoomStart.id) {
                            // A null pushLivePath is passed to LiveStart as an empty string.
                            if (useArticle.pushLivePath == null) {
                                LiveStart.start(
                                    this@MyLiveRoomsActivity,
                                    ""
                                )
                            } else {
                                LiveStart.start(
                                    this@MyLiveRoomsActivity,
                                    useArticle.pushLivePath
                                )
                            }
                        }
                    }
                }
                //设置按钮
                holder.binding.liveRoomSetting.setOnClickListener(listener)
                //开始直播
                holder.binding.liveRoomStart.setOnClickListener(listener)
            }
        }
        adapter.enableLoading(
            10,
            object : CodeSnippet {
                // No refresh flag here, so the request asks for the page after the rows already in
                // list and appends to it.
                override fun code(`object`: Any?) {
                    loadData()
                }
            })
        findViewById<RecyclerView>(com.project.dahe.R.id.my_live_rooms_recycle).layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        findViewById<RecyclerView>(com.project.dahe.R.id.my_live_rooms_recycle).adapter = adapter
    }

    private fun loadData(refresh: Boolean = false) {
        val userInfo = UserInfo.getUserInfo(this)
        // When the user is logged out, no request is sent and the adapter's loading state is not
        // touched.
        if (userInfo.isLogin) {
            val headMap = HashMap<String, String>()
            // The tenant id travels as a request header, while author, type and paging go in the
            // parameter map.
            headMap["tenantId"] = AppConfig.GROUP_ID
            val map = HashMap<String, String>()
            map["authorId"] = userInfo.spider_userid
            map["type"] = "15"
            // The page number is worked out from how many rows are already loaded, with 10 rows
            // per page. A refresh counts no rows, so it asks for the first page.
            val nextPage = Util.getNextPage(1, if (refresh) 0 else list.size, 10)
            map["pageNumber"] = nextPage.toString()
            map["pageSize"] = ("10")
            SendHttpRequest.url(AppConfig.GET_AUTHEN_USER_DATA)
                .paramMap(map, 1)
                .heads(Headers.of(headMap))
                .sendGet(object : CodeSnippet {
                    override fun code(`object`: Any?) {
                        // Three outcomes end loading with false: a null result, a non-"200" state,
                        // or a page that was appended. Only a reply that parses to null or has no
                        // rows passes true.
                        `object` ?: return adapter.dismissLoading(false)
                        val response = `object` as ResponseBean
                        // The state is compared as a string, so anything other than exactly "200"
                        // counts as a failure.
                        if (response.state != "200") return adapter.dismissLoading(false)
                        val articleBean =
                            Util.getGson()
                                .fromJson(response.data, UseArticleBean::class.java)
                                ?: return adapter.dismissLoading(true)
                        if (articleBean.pageRecords.isNullOrEmpty()) {
                            adapter.dismissLoading(true)
                        } else {
                            // The old rows are cleared only when the refreshed page has rows. An
                            // empty first page goes to the branch above and leaves list as it was.
                            if (refresh) {
                                list.clear()
                                adapter.notifyDataSetChanged()
                            }
                            list.addAll(articleBean.pageRecords)
                            // dismissLoading runs before the final notify, so the adapter redraws
                            // once with both the new rows and the ended loading state.
                            adapter.dismissLoading(false)
                            adapter.notifyDataSetChanged()
                        }
                    }
                })
        }
    }


}
