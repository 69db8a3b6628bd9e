/*
 * Shows a paged list of recommended questions for the search key passed in the Intent extra "key",
 * and reports click and exposure events for them. init builds the adapter, footer and scroll
 * listener, then calls loadData, which posts a request for the next page and appends the results
 * to list. The adapter's load-more hook calls loadData again. Exposure goes through the
 * companion's addExposure, whose nowCount counter is shared by every instance and reset in init,
 * so each position is reported once per screen. The footer button opens a question-creation screen
 * through reflection.
 */
package com.app.dahelifang.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Html
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.dahelifang.AppFacRoute
import com.app.dahelifang.adapter.BaseBindRecyclerViewAdapter
import com.app.dahelifang.adapter.CommonAdapter
import com.app.dahelifang.bean.QuestionSearchBean
import com.app.dahelifang.bean.request.AnswerRequestBean
import com.app.dahelifang.network.ResponseBean
import com.app.dahelifang.network.SendHttpRequest
import com.app.dahelifang.util.AppConfig
import com.app.dahelifang.util.CodeSnippet
import com.app.dahelifang.util.Util
import com.google.gson.reflect.TypeToken
import com.fenralia.app.user.utils.DeviceInfo
import com.fenralia.app.user.utils.Md5Encryption
import com.renvivel.dahelifang.R
import com.renvivel.dahelifang.databinding.ActivityMoreQuestionBinding
import com.renvivel.dahelifang.databinding.ItemDynamicBinding
import com.renvivel.dahelifang.databinding.ItemNotquestionGotoFtBinding
import java.lang.reflect.Method

/**
 * 更多问题界面
 */
class MoreQuestionActivity : BaseActivity<ActivityMoreQuestionBinding>() {

    private var adapter: CommonAdapter<QuestionSearchBean, ItemDynamicBinding>? = null
    /**
     * Holds every question loaded so far, in page order. loadData derives the next page number
     * from its size, and onBind uses its size to find the last row.
     */
    private var list: MutableList<QuestionSearchBean> = mutableListOf()
    /**
     * Used as the request page size, the load-more threshold and the divisor in loadData's page
     * arithmetic, so these three stay in step.
     */
    private val pageSize: Int = 10
    private var footerView: ItemNotquestionGotoFtBinding? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_more_question
    }

    override fun init() {
        // nowCount lives in the companion and outlives any instance, so it is reset here;
        // otherwise positions already reported by an earlier screen would be skipped.
        nowCount = 0
        loading(true)
        mBinding.toolBar.publicToolBar.setBackgroundColor(Color.rgb(255, 255, 255))
        mBinding.toolBar.publicToolBarTitle.text = getString(R.string.app_name_dhlf)
        mBinding.toolBar.publicToolBarBottomLine.visibility = View.VISIBLE

        // The adapter receives the same list instance that loadData later appends to before
        // calling notifyDataSetChanged.
        adapter = object :
            CommonAdapter<QuestionSearchBean, ItemDynamicBinding>(
                this@MoreQuestionActivity,
                list,
                R.layout.item_dynamic
            ) {
            override fun onBind(
                holder: BaseBindRecyclerViewAdapter<QuestionSearchBean, ItemDynamicBinding>.ViewHolder,
                model: QuestionSearchBean,
                position: Int
            ) {
                // Each visibility is set on every bind because recycled holders may carry state
                // from another row.
                holder.binding.itemDynamicFollow16.visibility = View.VISIBLE
                holder.binding.itemDynamicQuestionTitle.visibility = View.VISIBLE
                holder.binding.itemDynamicAnswerOut.visibility = View.VISIBLE
                holder.binding.itemDynamicInviteQuestionLike.visibility = View.VISIBLE
                holder.binding.itemDynamicQuestionContentImageOut.visibility =
                    View.GONE
                holder.binding.itemDynamicBottomIocAnswer.visibility =
                    View.VISIBLE
                // The last row gets a white line so the list ends without a visible separator;
                // other rows get a 2dp light grey divider.
                if (position + 1 == list.size) {
                    holder.binding.itemDynamicLine.visibility = View.VISIBLE
                    holder.binding.itemDynamicLine.setBackgroundColor(
                        Color.parseColor("#ffffff")
                    )
                } else {
                    holder.binding.itemDynamicLine.visibility = View.VISIBLE
                    holder.binding.itemDynamicLine.layoutParams.height = Util.dip2px(
                        2F
                    )
                    holder.binding.itemDynamicLine.setBackgroundColor(
                        Color.parseColor("#eeeeee")
                    )
                }
                // The question id is stored as a string tag, for example id 42 becomes "42". The
                // click handler matches rows by it and passes it on as the detail key.
                holder.binding.root.tag = "" + model.getQuestionId()
                // The title is passed with the bean's highlight words and a highlight colour to
                // Util.highlightKeyWord, and the returned markup is parsed as HTML so the matches
                // show coloured.
                val spanned =
                    Html.fromHtml(
                        Util.highlightKeyWord(
                            model.getQuestionTitle(),
                            "#407BFF",
                            *model.getHighlightList().toTypedArray()
                        )
                    )
                holder.binding.itemDynamicQuestionTitle.text = spanned
                holder.binding.itemDynamicQuestionContent.text = model.getQuestionContent()
                val followStr =
                    Util.numberToKNumber(model.getFollowSum()) + "关注"
                val answerStr =
                    Util.numberToKNumber(model.getAnswerSum()) + "回答"
                holder.binding.itemDynamicFlAnswer
                    .text = followStr + " · " + answerStr
            }
        }
        // Handles row taps: it reports a click event when the tapped row's model is found, then
        // opens the detail screen either way.
        adapter?.setOnItemClick(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val model = list.firstOrNull { "" + it.getQuestionId() == view?.tag }
                if (model != null) {
                    //事件上报
                    var trace_id = ""
                    // Only AI-recommended items carry a trace id; it is serialised to JSON, and
                    // any failure leaves it as an empty string so the event is still sent.
                    if (model.isAIRecommend() ) {
                        try {
                            trace_id = Util.getGson().toJson(model.getRecommend().getTrace_id())
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    AppFacRoute.addQuestionCollect(
                        "" + model.getQuestionId(),
                        "click",
                        "点击",
                        0,
                        "CL017",
                        "",
                        "",
                        "",
                        trace_id
                    )
                }
                // The tag set in onBind is the question id string, so the detail screen opens by
                // id.
                QuestionDetailActivity.startActivity(this@MoreQuestionActivity, view?.tag as String)
            }
        })

        // When the list is scrolled to its end, the adapter calls back here to fetch the next
        // page.
        adapter?.enableLoading(pageSize, object : CodeSnippet {
            override fun code(`object`: Any?) {
                loadData()
            }
        })

        // The footer is inflated once and added to the adapter after each response.
        footerView = DataBindingUtil.bind(
            layoutInflater.inflate(R.layout.item_notquestion_goto_ft, null, false)
        )
        footerView?.sendQuestionSend?.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    // The same search key that drove the list is handed on as the text for a new
                    // question.
                    gotoAddAnswer(intent.getStringExtra("key")!!)
                }
            }
        )

        mBinding.recycler.layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.VERTICAL,
            false
        )
        mBinding.recycler.adapter = adapter
        // On each scroll, items up to the last visible position are passed to addExposure;
        // positions already counted by nowCount are not sent again.
        mBinding.recycler.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(
                    recyclerView: RecyclerView,
                    dx: Int,
                    dy: Int
                ) {
                    super.onScrolled(recyclerView, dx, dy)
                    val manager =
                        recyclerView.layoutManager as LinearLayoutManager?
                    //获取最后一个可见的itemPosition
                    val lastItemPosition =manager!!
                            .findLastVisibleItemPosition()
                    // Position 0 is skipped, so a list showing only its first row reports nothing
                    // here. Example: last visible position 4 with 10 items reports positions 0 to
                    // 4 that are not yet counted.
                    if (list != null && list.size > lastItemPosition && lastItemPosition != 0) {
                            addExposure(list, lastItemPosition + 1)
                    }
                }
            }
        )
        // Loads the first page: the list is empty at this point, so loadData requests page 1.
        loadData()
    }

    companion object Start{
        /**
         * The key extra is read back by loadData as the request content and by the footer button.
         */
        fun startActivity(context: Context, key: String) {
            val intent = Intent(context, MoreQuestionActivity::class.java)
            intent.putExtra("key", key)
            context.startActivity(intent)
        }

        /**
         * 记录用户行为曝光
         */
        var nowCount: Int = 0
        /**
         * Reports positions 0 to min(maxcount, size) minus 1. With any false, only indices at or
         * above nowCount are sent. Example: nowCount 3, maxcount 6, 10 items: indices 3, 4 and 5
         * are sent and nowCount becomes 6. With any true, every index in range is sent and
         * nowCount is left unchanged.
         */
        fun addExposure( datas: List<QuestionSearchBean>?, maxcount: Int, any: Boolean = false) {
            if (datas != null) {
                for (i in 0 until minOf(maxcount, datas.size)) {
                    if (i >= nowCount || any) {
                        if (!any) {
                            // The counter advances only for positions inside datas, so a position
                            // beyond its end is reported once its data arrives.
                            nowCount += 1
                        }
                        var trace_id = ""
                        val bean = datas[i]
                        if (bean.isAIRecommend() ) {
                            try {
                                trace_id = Util.getGson().toJson(bean.getRecommend().getTrace_id())
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        //曝光事件埋点
                        AppFacRoute.addAnswerCollect(
                            "question",
                            "" + bean.getQuestionId(),
                            "exposure",
                            "",
                            i,
                            "CL019",
                            trace_id
                        )
                    }
                }
            }
        }

    }

    /**
     * 获取数据
     */
    private fun loadData() {
        // Pages are 1-based: 0 items gives page 1, 20 items gives page 3.
        var currentPage: Int = 1
        // A size that is not a multiple of pageSize, such as 25, means the last page came back
        // short, so loading is dismissed with true and no request is made.
        if (list.size == 0 || list.size % pageSize == 0) {
            currentPage += (list.size / pageSize)
        } else {
            adapter?.dismissLoading(true)
            return
        }

        val answerRequestBean = AnswerRequestBean()
        answerRequestBean.pageSize = pageSize
        answerRequestBean.pageNumber = currentPage
        answerRequestBean.content = intent.getStringExtra("key")
        answerRequestBean.session_id = ""
        val deviceInfo =
            DeviceInfo.getDeviceInfo(getContext())
        // Guests are identified by their device flag: the session id is its MD5 and the user id is
        // "guest_" plus the flag. Logged-in users send their user id and token instead.
        if (AppConfig.userInfo == null || !AppConfig.userInfo.isLogin()) {
            answerRequestBean.session_id = Md5Encryption.getMD5Str(
                deviceInfo.getDeviceInfo4Server().device_flag
            )
            answerRequestBean.userId = "guest_" + deviceInfo.getDeviceInfo4Server().device_flag
        } else {
            answerRequestBean.user_id = AppConfig.userInfo.userid
            answerRequestBean.session_id = AppConfig.userInfo.getToken()
        }
        // The device id is sent for both guests and logged-in users.
        answerRequestBean.device_id = deviceInfo.getDeviceInfo4Server().device_flag
        //请求推荐问题列表接口
        SendHttpRequest.sendPost(
            AppConfig.POST_QUESTION_RECOMMEND,
            object : CodeSnippet {
                override fun code(`object`: Any?) {
                    // The loading state started in init is cleared on every response, including
                    // null and failed ones.
                    loading(false)
                    adapter?.addFooter(footerView)
                    if (`object` != null) {
                        val bean: ResponseBean = `object` as ResponseBean
                        if (bean.state == AppConfig.REQUEST_SUCCESS) {
                            val beans: List<QuestionSearchBean> =
                                Util.getList<QuestionSearchBean>(
                                    bean.data,
                                    object :
                                        TypeToken<List<QuestionSearchBean>>() {}.type
                                ) as List<QuestionSearchBean>
                            if (!beans.isEmpty()) {
                                list?.addAll(beans)
                                adapter?.dismissLoading(false)
                                adapter?.notifyDataSetChanged()
                                // Only the first page is reported here, since no scroll has
                                // happened yet. The layout manager's child count gives roughly how
                                // many rows are on screen.
                                if (answerRequestBean.pageNumber == 1) {
                                    addExposure(list, mBinding.recycler.layoutManager?.childCount!!)
                                }
                            } else {
                                // An empty page, a non-success state and a null response all stop
                                // the loading indicator the same way without changing the list.
                                adapter?.dismissLoading(false)
                            }
                        } else {
                            adapter?.dismissLoading(false)
                        }
                    } else {
                        adapter?.dismissLoading(false)
                    }
                }
            },
            Util.createRequestBody(
                answerRequestBean
            )
        )
    }



    private fun gotoAddAnswer(question: String) {
        try {
            // The target class is looked up by name at run time; if it is absent, the exception is
            // caught below and the tap does nothing.
            val aClass: Class<*> = Class.forName("com.fenralia.app.answer.activity.ForwardStartActivityIntent")
            val methods: Array<Method> = aClass.methods
            for (method: Method in methods) {
                // The first public method with this name and exactly two parameters is used; later
                // matches are ignored because of the break.
                if (method.name == "startAddQuestionActivity" && method.parameterTypes.size == 2) {
                    // A null receiver means the call only works if the method is static. The
                    // arguments are the context and the question text, in that order.
                    method.invoke(null, getContext(), question)
                    break
                }
            }
        } catch (e: java.lang.Exception) {
            // Any lookup or invocation failure is printed and swallowed, so the button stays
            // responsive but has no effect.
            e.printStackTrace()
        }

    }


}
