/*
 * Shows the signed-in user's notifications as a paged list fetched from DahelifangApi, and lets
 * the user open an answer or question or toggle a like. initView shows a loading state, wires the
 * adapter and the refresh and load-more listeners, then calls getData for the first page. getData
 * sends the shared page number, and a successful reply passes pageRecords to setdata, which
 * replaces the list on page 1 and appends it otherwise. actionLike posts an AnswerActionBody and,
 * on success, flips the first answer's isLove and redraws the list. Both requests are held in
 * disposables, which onDestroyView clears.
 */
package com.fenralia.app.msg

import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSON
import com.app.dahelifang.ui.activity.AnswerDetailActivity
import com.app.dahelifang.ui.activity.QuestionDetailActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenralia.app.adapter.NewMsgAdapter
import com.fenralia.app.nav2.fragment.AppNavFragment
import com.fenralia.app.newsmodule.R
import com.fenralia.app.style.dahe.net.DahelifangApi
import com.fenralia.app.style.dahe.requsetbody.AnswerActionBody
import com.fenralia.app.style.dahe.requsetbody.NotificationListBody
import com.fenralia.app.user.model.UserInfo
import com.fenralia.app.user.utils.RxUtils
import com.fenralia.app.view.XSmartRefreshLayout
import com.model.NewMsgBean

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

import java.util.ArrayList

import org.json.JSONArray

class NewMsgFragment : AppNavFragment() {


    /**
     * One-based page number that every list request sends; refresh resets it to 1, load-more
     * raises it, and setdata reads it to choose between replacing and appending.
     */
    var page =1;
    override fun getLayoutResID(): Int= R.layout.mymsgnote

    override fun initView() {
        loadingView = findViewById(R.id.mLoadingView)
        initStateView()
        // The loading state stays up until closeStateView runs in either getData callback; if
        // getData returns early, the noContent state is shown instead.
        showStateView(TYPE_LOADING, false)
        setRecycler()
        getData()
    }

    private fun setRecycler() {
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(activity)

        mAdapter =
            NewMsgAdapter(R.layout.item_new_message)
        mAdapter.bindToRecyclerView(requireView().findViewById<RecyclerView>(R.id.recyclerView))
        // Inflated without a parent; the adapter shows it whenever its data list is empty.
        val empty = LayoutInflater.from(activity).inflate(R.layout.empty_new, null)
        mAdapter.emptyView=empty
        // A tap on a row opens only the first answer, passing its id, the question title and the
        // answer count as strings; rows with no answers ignore taps.
        mAdapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as NewMsgBean
            if (item.answers != null && item.answers.isNotEmpty()){
                AnswerDetailActivity.StartObj.startActivity(requireContext(),item.answers[0].answerId.toString(),item.questionTitle,item.answerSum.toString())
            }
        }
        // A tap on txt_like passes the current isLove into actionLike, so a liked answer sends a
        // cancel. For example, isLove true gives isCancel true, and on success isLove becomes
        // false.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as NewMsgBean
            when(view.id){
                R.id.question_layout->{
                    QuestionDetailActivity.StartObj.startActivity(requireContext(),item.questionId.toString())
                }
                R.id.txt_like->{
                    if (item.answers != null && item.answers.isNotEmpty()){
                        val relationShip = item.answers[0].relationShip
                        if (relationShip.isLove){
                            actionLike(true,item,view)
                        }else{
                            actionLike(false,item,view)
                        }
                    }
                }
            }
        }
        // Resetting page to 1 makes setdata replace the list instead of appending to it.
        requireView().findViewById<XSmartRefreshLayout>(R.id.refresh).setOnRefreshListener {
            page=1
            getData()
         }
        // The page is advanced before the request and stepped back again if the request fails.
        requireView().findViewById<XSmartRefreshLayout>(R.id.refresh).setOnLoadMoreListener{
            page+=1
            getData()
        }
    }

    /**
     * Sends actionType 3 for the current user. The content ids come from the first answer and are
     * left unset when there are no answers.
     */
    private fun actionLike(islike:Boolean, item: NewMsgBean, view: View) {
        val userInfo = UserInfo.getUserInfo(activity)
        val answerActionBody = AnswerActionBody()
        answerActionBody.actionUserId=userInfo.userid.toInt()
        answerActionBody.actionUserPic=userInfo.avatar
        answerActionBody.actionUserNick=userInfo.nickname
        answerActionBody.actionType=3
        if (item.answers.size!=0){
            answerActionBody.actionContentUserId= item.answers[0].userId
            answerActionBody.actionContentId=item.answers[0].answerId
        }
        answerActionBody.isCancel=islike


        disposables.add(DahelifangApi.daheApi.answerAction(answerActionBody).compose(RxUtils.schedulersTransformer()).subscribe(Consumer {
            // Ends any refresh or load-more animation that is still running when the reply
            // arrives.
            requireView().findViewById<XSmartRefreshLayout>(R.id.refresh).finishRefresh()
            requireView().findViewById<XSmartRefreshLayout>(R.id.refresh).finishLoadMore()
            Log.w("NewMsgFragment",it.toString())
            // Local state flips only when the server replies with state 200. The item that was
            // tapped is the one updated when the reply arrives.
            if (it.optInt("state")==200){
                if (islike){
                    if (view is TextView){
                        item.answers[0].relationShip.isLove=false
                    }
                }else{
                    if (view is TextView){
                        item.answers[0].relationShip.isLove=true
                    }
                }
                // The whole list is rebound so the like view shows the new isLove value.
                mAdapter.notifyDataSetChanged()
            }

        }, Consumer {
            requireView().findViewById<XSmartRefreshLayout>(R.id.refresh).finishRefresh()
            requireView().findViewById<XSmartRefreshLayout>(R.id.refresh).finishLoadMore()
            Log.w("NewMsgFragment",it.toString())
        }))
    }

    /**
     * When there is no user id, no request is sent and page stays as it is.
     */
    private fun getData() {
        var userInfo = UserInfo.getUserInfo(activity)
        if (TextUtils.isEmpty(userInfo.userid)){
            showStateView("noContent",false)
            return
        }
        val notificationListBody = NotificationListBody()
        notificationListBody.actionUserId=userInfo.userid.toInt()
        notificationListBody.addTime="2020-07-29 14:34:46"
        notificationListBody.setPageNumber(page)
        disposables.add(DahelifangApi.daheApi.getNotificationList(notificationListBody).compose(RxUtils.schedulersTransformer()).subscribe(Consumer {
            closeStateView()
            requireView().findViewById<XSmartRefreshLayout>(R.id.refresh).finishRefresh()
            requireView().findViewById<XSmartRefreshLayout>(R.id.refresh).finishLoadMore()
            Log.w("NewMsgFragment",it.toString())

            // If data or pageRecords is missing, the adapter keeps its current rows.
            it.optJSONObject("data")?.optJSONArray("pageRecords")?.let { pageRecords -> setdata(pageRecords) }
        }, Consumer {
            closeStateView()
            // A failed refresh leaves page at 1, so a later load-more still asks for page 2.
            if (page > 1) page -= 1

            requireView().findViewById<XSmartRefreshLayout>(R.id.refresh).finishRefresh()
            requireView().findViewById<XSmartRefreshLayout>(R.id.refresh).finishLoadMore()
            Log.w("NewMsgFragment",it.toString())

        }));
    }

    /**
     * Both getData and actionLike add their subscriptions here. Clearing it when the view is
     * destroyed stops callbacks that call requireView, which would throw once there is no view.
     */
    private val disposables = CompositeDisposable()

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    lateinit  var mAdapter: NewMsgAdapter

    private fun setdata(jsonArray: JSONArray) {
        // fastjson maps each record to a NewMsgBean, and the result is cast to ArrayList for the
        // adapter calls below.
        var list = JSON.parseArray(jsonArray.toString(), NewMsgBean::class.java) as ArrayList<NewMsgBean>
        // Page 1 comes from the first load or a refresh, so it replaces the rows; any later page
        // comes from load-more and is added after them.
        if (page == 1) {
             mAdapter.setNewData(list)
        } else {
             mAdapter.addData(list)
        }
    }



}
