/*
 * Searches users by name for a question and lists them with paging. Each text change resets paging
 * and calls `loadData` for page 1, and scrolling near the end calls it again for the next page.
 * `last` holds the current query and `moreData` says whether paging may continue; both are shared
 * between the text watcher, the loading callback and the response handler. Responses whose query
 * no longer matches `last` are dropped, so only the newest search fills `dataList`.
 */
package com.app.dahelifang.ui.activity

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.dahelifang.adapter.InviteUserListAdapter
import com.app.dahelifang.bean.InviteUserBean
import com.app.dahelifang.bean.SearchUserBean
import com.app.dahelifang.bean.request.MyRequestBean
import com.app.dahelifang.network.ResponseBean
import com.app.dahelifang.network.SendHttpRequest
import com.app.dahelifang.ui.views.DecorationSpaceItem
import com.app.dahelifang.util.AppConfig
import com.app.dahelifang.util.Util
import com.app.dahelifang.viewmodel.InviteUserViewModel
import com.renvivel.dahelifang.R
import com.renvivel.dahelifang.databinding.ActivityInviteUserSearchBinding

class InviteUserSearchActivity : BaseActivity<ActivityInviteUserSearchBinding>() {
    companion object StartObj {
        /**
         * Started for a result, so the caller receives the outcome under `requestNumber`.
         */
        fun startActivityForRes(context: Activity, requestNumber: Int, id: String, questionId: String) {
            val intent = Intent(context, InviteUserSearchActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("questionId", questionId)
            context.startActivityForResult(intent, requestNumber)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_invite_user_search
    private var inviteUserListAdapter: InviteUserListAdapter? = null
    /**
     * The latest typed query. `loadData` compares against it to discard stale responses, and
     * next-page loads reuse it.
     */
    private var last: String? = null
    private val dataList = mutableListOf<InviteUserBean>()
    private val inviteUserViewModel = InviteUserViewModel(null)

    //是否有下一页数据
    private var moreData = true

    override fun init() {
        mBinding.toolBar.publicToolBarSearch.visibility = View.VISIBLE
        mBinding.toolBar.publicToolBarSearchBtn.visibility = View.GONE
        mBinding.toolBar.searchInput.visibility = View.VISIBLE


        // The adapter shares `dataList` with this activity; every change below is followed by
        // `notifyDataSetChanged`.
        inviteUserListAdapter = InviteUserListAdapter(this, dataList, inviteUserViewModel, null, intent.getStringExtra("id"))
        mBinding.recyclerUser.addItemDecoration(DecorationSpaceItem(1, Util.dip2px(25f), Util.dip2px(0f), Util.dip2px(0f)))
        inviteUserListAdapter?.setOnItemClick { }
        mBinding?.recyclerUser?.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // The loading callback requests the next page for the current query with `clearData`
        // false, so results are appended.
        inviteUserListAdapter?.enableLoading(10) {
            loadData(last!!, false)
        }
        mBinding?.recyclerUser?.adapter = inviteUserListAdapter
        mBinding.toolBar.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                last = mBinding.toolBar.searchInput.text.toString()
                // A new query always starts with paging re-enabled, even if the previous query had
                // run out of pages.
                moreData = true
                if (!TextUtils.isEmpty(last)) {
                    loadData(last!!)

                } else {
                    // Clearing the input restores the initial hint state and empties the list
                    // without a request.
                    mBinding.searchDefaultImage.visibility = View.VISIBLE
                    mBinding.inviteSearchHint.visibility = View.VISIBLE
                    mBinding.notSearch.visibility = View.GONE
                    dataList.clear()
                    inviteUserListAdapter?.notifyDataSetChanged()
                }
            }

        })
        // `DONE` only hides the keyboard and consumes the event; the search itself is driven by
        // text changes.
        mBinding.toolBar.searchInput.setOnEditorActionListener { v, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    Util.hideKeyboard(v?.context, mBinding.toolBar.searchInput)

                    return@setOnEditorActionListener true
                }

            }
            return@setOnEditorActionListener false
        }



        // The keyboard is shown after a 150 delay rather than at once in `init`.
        Util.awaitUpdateUi(150) {
            Util.showKeyboard(this@InviteUserSearchActivity, mBinding.toolBar.searchInput)
        }
    }

    /**
     * `clearData` true means a fresh search at page 1. False means append the next page, derived
     * from how many rows are already loaded.
     */
    private fun loadData(str: String, clearData: Boolean = true) {
        if (!moreData) return
        var page = 1
        if (!clearData) {
            if (dataList.size == 0) {

            } else {
                // A row count that is not a multiple of 10 means the last page came back short.
                // For example, 25 rows ends paging here, while 20 rows requests page 20 / 10 + 1 =
                // 3.
                if (dataList.size % 10 != 0) {
                    inviteUserListAdapter?.dismissLoading(true)
                    moreData = false
                    return
                }
                page = dataList.size / 10 + 1
            }

        }

        val requestBean = MyRequestBean().apply {
            pageSize = AppConfig.PAGE_SIZE
            pageNumber = page
            searchName = str
            isInvite = 1
            questionId = intent.getStringExtra("questionId")
        }
        SendHttpRequest.url(AppConfig.POST_SEARCH_USER)
                .requestBody(Util.createRequestBody(requestBean))
                .sendPost {
                    //丢弃过时数据
                    if (str != last)
                        return@sendPost
                    if (clearData) {
                        // The list is cleared only once the current query answers, so the previous
                        // results stay visible in the meantime.
                        dataList.clear()
                    }
                    // On a failed or missing response, `moreData` is left unchanged, so a later
                    // scroll can request the same page again.
                    if (it == null || (it as ResponseBean).state == null || it.state != AppConfig.REQUEST_SUCCESS) {
                        inviteUserListAdapter?.dismissLoading(false)
                        inviteUserListAdapter?.notifyDataSetChanged()
                        return@sendPost
                    }
                    val resultDataBean = Util.getGson().fromJson<SearchUserBean>(it.data, SearchUserBean::class.java)
                    // An empty first page shows the not-found view. An empty later page only hides
                    // the default image. In both cases paging stops.
                    if (resultDataBean == null || resultDataBean.list.isEmpty()) {
                        if (page == 1) {
                            mBinding.searchDefaultImage.visibility = View.VISIBLE
                            mBinding.inviteSearchHint.visibility = View.GONE
                            mBinding.notSearch.visibility = View.VISIBLE
                        } else {
                            mBinding.searchDefaultImage.visibility = View.GONE
                        }
                        moreData = false
                        inviteUserListAdapter?.dismissLoading(true)
                        inviteUserListAdapter?.notifyDataSetChanged()
                        return@sendPost
                    }
                    mBinding.searchDefaultImage.visibility = View.GONE
                    mBinding.notSearch.visibility = View.GONE
                    // Each search result is copied field by field into the row type the adapter
                    // displays.
                    for (sonResult in resultDataBean.list) {
                        val bean = InviteUserBean().apply {
                            userId = sonResult.id
                            userIntroduction = sonResult.intro
                            userNick = sonResult.nickName
                            userPic = sonResult.avatar
                            invite = sonResult.isInvite
                            userType = sonResult.userType
                            userAuthDesc = sonResult.userAuthDesc
                            userAuthIcon = sonResult.userAuthIcon
                        }
                        dataList.add(bean)
                    }

                    inviteUserListAdapter?.dismissLoading(false)
                    inviteUserListAdapter?.notifyDataSetChanged()

                }
    }
}
