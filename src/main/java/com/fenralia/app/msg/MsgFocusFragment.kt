/*
 * Shows a paged list of MsgFocusBean rows loaded from DahelifangApi.getActionContent, and lets the
 * user follow or unfollow the user in each row. initView shows the loading state, then setRecycler
 * wires up the adapter, the click handlers and the refresh and load-more listeners, and only then
 * does getData ask for the first page. The page field is shared by the listeners, getData and
 * setdata. It sets the request's pageNumber and decides whether the parsed rows replace or extend
 * the adapter's data. A row tap opens that user's home screen, and a child tap calls attUser,
 * which flips the row's attend flag once the server answers with state 200.
 */
package com.fenralia.app.msg

import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSON
import com.app.dahelifang.ui.activity.UserHomeActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenralia.app.nav2.fragment.AppNavFragment
import com.fenralia.app.newsmodule.R
import com.fenralia.app.newsmodule.utils.ToastUtil
import com.fenralia.app.style.dahe.net.DahelifangApi
import com.fenralia.app.style.dahe.requsetbody.ActionContentBody
import com.fenralia.app.style.dahe.requsetbody.AttentionBody
import com.fenralia.app.user.model.UserInfo
import com.fenralia.app.user.utils.RxUtils
import com.model.MsgFocusBean

import io.reactivex.functions.Consumer

import kotlinx.android.synthetic.main.mymsgnote.*

import org.json.JSONArray

class MsgFocusFragment : AppNavFragment() {

    /**
     * One-based page counter that is read again when the reply arrives. Refresh resets it to 1,
     * and any page above 1 makes setdata append rather than replace.
     */
    var page = 1
    /**
     * Assigned in setRecycler, and attUser and setdata depend on it, so setRecycler must run
     * before any request is sent; initView keeps that order.
     */
    lateinit var mAdapter: MsgFocusAdapter

    override fun getLayoutResID(): Int {
        return R.layout.mymsgnote
    }

    override fun initView() {
        loadingView = findViewById(R.id.mLoadingView)
        initStateView()
        // The loading state stays up until the first reply or failure reaches closeStateView.
        showStateView(TYPE_LOADING, false)
        setRecycler()
        getData()
    }

    private fun setRecycler() {
        recyclerView.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        mAdapter = MsgFocusAdapter(R.layout.item_msg_focus)
        mAdapter.bindToRecyclerView(recyclerView)
        // Inflated with no parent; the adapter shows it whenever it holds no rows, for example
        // after a page-1 reply with an empty pageRecords array.
        val view = LayoutInflater.from(activity).inflate(R.layout.empty_new, null)
        mAdapter.setEmptyView(view)

        mAdapter.onItemClickListener = (object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                // The cast expects every adapter item to be a MsgFocusBean with a non-null
                // userDto.
                val itemData = adapter?.getItem(position) as MsgFocusBean
                UserHomeActivity.Start.startActivity(requireActivity(),itemData.userDto.userId)
            }

        })

        mAdapter.onItemChildClickListener = (object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                val item = adapter?.getItem(position) as MsgFocusBean
                // The view id is not checked, so any child view that raises a click toggles the
                // state: an attended user is unfollowed and any other user is followed.
                if (item.userDto.attend) {
                    attUser(false, item.userDto.userId, position)
                } else
                    attUser(true, item.userDto.userId, position)

            }
        })


        refresh.setOnRefreshListener {
            page = 1
            getData()
        }
        refresh.setOnLoadMoreListener {
            // The page number is raised before the request and rolled back when it fails, so a
            // failed load-more retries that page on the next try.
            page++
            getData()
        }
    }

    /**
     * When b is true the request goes to attendUser, otherwise to deleteAttention, and both use
     * the same body. userid must parse as a Long, or toLong throws before any request is sent.
     */
    private fun attUser(b: Boolean, attentioneduids: String, pos: Int) {
        val attentionBody = AttentionBody()
        attentionBody.attentionuid = UserInfo.getUserInfo(requireContext()).userid.toLong()
        attentionBody.attentioneduids = attentioneduids
        // The target id is written into both the plural and the singular field of the body.
        attentionBody.attentioneduid = attentioneduids
        // The tapped row's user is taken now, so the reply updates that user even if the list has
        // changed since.
        val user = mAdapter.data[pos].userDto
        if (b) {
            DahelifangApi.daheApi.attendUser(attentionBody)
                    .compose(RxUtils.schedulersTransformer())
                    .subscribe(Consumer {
                        // The reply can arrive after the fragment is detached, and requireActivity
                        // would throw at that point, so the callback returns early.
                        if (!isAdded) return@Consumer
                        Log.w("TAG", it.toString())
                        // Success means state equals 200. optInt returns 0 when the key is
                        // missing, so a reply without a state counts as a failure.
                        if (it.optInt("state") == 200) {

                            user?.attend = true
                            // Every row is redrawn instead of only pos, so the captured user's row
                            // updates wherever it now sits.
                            mAdapter.notifyDataSetChanged()
                            ToastUtil.show(requireActivity(), "关注成功！")
                        } else {
                            ToastUtil.show(requireActivity(), "操作失败！")
                        }
                    }, Consumer {
                        if (!isAdded) return@Consumer
                        ToastUtil.show(requireActivity(), "操作失败！")
                    })

        } else {
            // The unfollow path mirrors the follow path; only the endpoint and the flag value
            // differ.
            DahelifangApi.daheApi.deleteAttention(attentionBody)
                    .compose(RxUtils.schedulersTransformer())
                    .subscribe(Consumer {
                        if (!isAdded) return@Consumer
                        Log.w("TAG", it.toString())
                        if (it.optInt("state") == 200) {
                            user?.attend = false
                            mAdapter.notifyDataSetChanged();
                            ToastUtil.show(requireActivity(), "已取消关注")
                        } else {
                            ToastUtil.show(requireActivity(), "操作失败！")
                        }
                    }, Consumer {
                        if (!isAdded) return@Consumer
                        ToastUtil.show(requireActivity(), "操作失败！")
                    })
        }
    }

    private fun getData() {
        val userInfo = UserInfo.getUserInfo(activity)
        // Without a user id no request is made and page is left unchanged; the state view switches
        // to its "noContent" mode.
        if (TextUtils.isEmpty(userInfo.userid)) {
            showStateView("noContent", false)
            return
        }
        val actionContentBody = ActionContentBody()
        // userid must be numeric, or toInt throws.
        actionContentBody.actionContentUserId = userInfo.userid.toInt()
        // These fixed codes are passed to the server unchanged; the like list sends 3 and 2
        // instead.
        actionContentBody.actionType = 2
        actionContentBody.actionContentType = 6
        actionContentBody.addTime = "2020-07-29 14:34:46"
        actionContentBody.pageNumber = page
        DahelifangApi.daheApi.getActionContent(actionContentBody)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(Consumer {
                    // Any exception from the UI calls or from parsing is printed here rather than
                    // passed on.
                    try {
                        closeStateView()
                        // Both the refresh and the load-more indicators are finished whichever
                        // gesture started the request.
                        refresh.finishRefresh()
                        refresh.finishLoadMore()
                        Log.w("NewMsgFragment", it.toString())
                        val data = it.optJSONObject("data")
                        // If data or pageRecords is missing, the rows stay as they were, but the
                        // indicators are still closed above.
                        if (data != null) {
                            val pageRecords = data.optJSONArray("pageRecords")
                            if (pageRecords != null) {
                                setdata(pageRecords)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }, Consumer {
                    // The rollback runs before the guarded UI cleanup, so it happens even if that
                    // cleanup throws. For example, a load-more that moved page from 2 to 3 falls
                    // back to 2, while a failed refresh stays at 1.
                    if (page > 1) page--
                    try {
                        closeStateView()
                        refresh.finishRefresh()
                        refresh.finishLoadMore()
                        Log.w("NewMsgFragment", it.toString())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                })
    }

    private fun setdata(jsonArray: JSONArray) {
        // The org.json array is turned back into text so that fastjson can map each element to a
        // MsgFocusBean; the result is then cast to ArrayList.
        val list = JSON.parseArray(jsonArray.toString(), MsgFocusBean::class.java) as ArrayList<MsgFocusBean>
        // Page 1 replaces the whole list, which is how a refresh drops old rows. A page-3 reply is
        // added after the rows of pages 1 and 2.
        if (page == 1) {
            mAdapter.setNewData(list)
        } else {
            mAdapter.addData(list)
        }
    }
}
