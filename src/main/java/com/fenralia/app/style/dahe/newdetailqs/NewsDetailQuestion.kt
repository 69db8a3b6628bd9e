/*
 * Builds a swipeable stack of question cards for an article inside ImageTextDetailFragment, with
 * pages of questions fetched from the server by article id and user id. Each fetched page is
 * appended to cardList, which is shared by the adapter, the swipe callback and the loader. Each
 * card shows the question title and, if the question has answers, the first answer with a like
 * toggle that posts to the server and updates the card. Swiping a card away can request the next
 * page, using the fragment's haveMore and pageIndex plus a local loading flag. The first page is
 * requested only after the adapter, layout manager and touch helper are attached.
 */
package com.fenralia.app.style.dahe.newdetailqs

import android.content.Context
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.app.dahelifang.AppFacRoute
import com.app.dahelifang.adapter.BaseBindRecyclerViewAdapter
import com.app.dahelifang.adapter.CommonAdapter
import com.app.dahelifang.cardview.CardItemTouchHelperCallback
import com.app.dahelifang.cardview.CardLayoutManager
import com.app.dahelifang.cardview.OnSwipeListener
import com.app.dahelifang.ui.activity.AnswerDetailActivity
import com.app.dahelifang.ui.activity.QuestionDetailActivity
import com.app.dahelifang.ui.activity.UserHomeActivity
import com.app.dahelifang.util.CodeSnippet
import com.app.dahelifang.util.OnClickDeWeight
import com.app.dahelifang.util.Util
import com.google.gson.reflect.TypeToken
import com.fenralia.app.newsmodule.R
import com.fenralia.app.newsmodule.databinding.ZuiwenCardItemBinding
import com.fenralia.app.newsmodule.fragment.baoliao.TransUtils
import com.fenralia.app.newsmodule.fragment.imagetext.ImageTextDetailFragment
import com.fenralia.app.newsmodule.utils.ToastUtil
import com.fenralia.app.style.dahe.bean.DHNewsQuestionBean
import com.fenralia.app.style.dahe.bean.DHNewsQuestionItem
import com.fenralia.app.style.dahe.bean.DHNewsRelationship
import com.fenralia.app.style.dahe.net.DahelifangApi
import com.fenralia.app.style.dahe.requsetbody.GetQuestionByArticle
import com.fenralia.app.style.dahe.utils.LIKE
import com.fenralia.app.style.dahe.utils.otpRequest
import com.fenralia.app.user.model.UserInfo
import com.fenralia.app.user.utils.LogUtil
import com.fenralia.app.user.utils.RxUtils
import io.reactivex.functions.Consumer

//拓展方法,使用该函数 相当于在 ImageTextDetailFragment增添方法,相当于在该类型实现方法
//类似于java kt 的桥接方法的实现(kt可以在外面对某个类进行拓展)
//fun 被fun修饰 进行拓展的方法需要加个fun字段 articleId为他的参数
fun ImageTextDetailFragment.bindNewsDetailQuestionList(articleId: Long) {
    /**
     * 和问吧绑定
     */

    val zhuiwen: RecyclerView? = mRootView.findViewById(R.id.zhuiwen)
    // The outer container is left as laid out until a response reports records; only then is it
    // made visible.
    val zhuiwenOut = mRootView.findViewById<View>(R.id.zhuiwen_out)
    val userid = UserInfo.getUserInfo(requireContext()).userid

    // One request object serves every page. Later loads change only its pageNumber, so the user id
    // read here is reused for all pages.
    val NewsQuestionBeanDesc = GetQuestionByArticle(articleId, userid)

    val context: Context = mRootView.getContext()

    // One placeholder drawable is loaded here and shared by every card's avatar image.
    val defaultStartHeadDraw = context.getResources().getDrawable(R.mipmap.user_home_default_image)

    // The swipe callback receives this same list, and onSwiped reads its size to decide when to
    // fetch more.
    val cardList: MutableList<DHNewsQuestionItem> = ArrayList()

    val cardAdapter = object : CommonAdapter<DHNewsQuestionItem, ZuiwenCardItemBinding>(
        mRootView.getContext(),
        cardList,
        R.layout.zuiwen_card_item
    ) {
        // Binds one card. Everything about the first answer is read from index 0, so that block
        // runs only when the answers list is not empty.
        override fun onBind(
            holder: BaseBindRecyclerViewAdapter<DHNewsQuestionItem, ZuiwenCardItemBinding>.ViewHolder,
            model: DHNewsQuestionItem,
            position: Int
        ) {
            holder.binding!!.cardQuestionTitle.setText(model.questionTitle)
            if (model.answers.size > 0) {
                holder.binding!!.zuiwenQuestionDesc.setText(model.answers.get(0).answerContent)
                holder.binding!!.zuiwenAnwerOut.visibility = View.VISIBLE
                holder.binding!!.zuiwenPublicTime.setText(Util.date2lastTime(model.answers[0].addTime))
                Util.loadImage(
                    model.answers[0].userPic,
                    this.context,
                    holder.binding!!.cardUserHead,
                    defaultStartHeadDraw
                )
                holder.binding!!.zuiwenViewAll.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        QuestionDetailActivity.StartObj.startActivity(
                            v!!.context,
                            model.questionId.toString()
                        )
                    }
                })
                // The button is made unclickable until the reply arrives, which blocks a second
                // toggle while a request is in flight. The current isAgree value is sent with the
                // answer id and the answer author's id.
                holder.binding!!.likeCount.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        holder.binding!!.likeCount.isClickable = false
                        otpRequest(
                            v!!.context,
                            LIKE,
                            model.answers[0].answerId,
                            model.answers[0]?.relationShip?.isAgree!!,
                            object : CodeSnippet {
                                // The button is clickable again after any reply. The card state
                                // changes only when the reply is non-null, and the reply is parsed
                                // as a JSON object of string values.
                                override fun code(obj: Any?) {
                                    holder.binding!!.likeCount.isClickable = true
                                    Log.w("AFK", "")
                                    val relationShip: DHNewsRelationship? =
                                        model.answers[0].relationShip
                                    if (obj != null) {
                                        val strumpReturn: Map<String, String> =
                                            Util.getGson().fromJson(
                                                obj as String,
                                                object :
                                                    TypeToken<Map<String, String>>() {}.getType()
                                            )
                                        run {
                                            // The local agree flag is flipped from its value at
                                            // reply time, without reading a state from the server.
                                            relationShip?.isAgree = !relationShip?.isAgree!!
                                        }
                                        // 服务端返回的最新点赞数
                                        val res = strumpReturn["agreeSum"]
                                        // The stored count changes only when agreeSum parses as an
                                        // Int. For example, "12" becomes 12, while "abc" or a
                                        // missing key keeps the old count.
                                        res?.toIntOrNull()?.let { model.answers[0].agreeSum = it }
                                        if (relationShip?.isAgree!!) {
                                            ToastUtil.show(holder.itemView.context, "已赞同")
                                        } else {
                                            ToastUtil.show(holder.itemView.context, "已取消")
                                        }
                                        // The card shows the answer's new state only while it
                                        // still shows this question.
                                        if (holder.binding!!.likeCount.tag !== model) return
                                        holder.binding!!.likeCount.setSelected(relationShip?.isAgree!!)
                                        holder.binding!!.likeCount.setText(res.toString())
                                    }
                                }
                            },
                            userId = model.answers[0]!!.userId
                        )
                    }
                })
                // The tag records which model this view shows now. The like reply compares it by
                // identity, so a view that has since been rebound to another question is not
                // overwritten.
                holder.binding!!.likeCount.tag = model
                holder.binding!!.likeCount.setSelected(model.answers[0].relationShip.isAgree)
                holder.binding!!.likeCount.setText(model.answers[0].agreeSum.toString())

                // Tapping the answer text opens the answer detail with the answer id, question
                // title and answer count, all as strings.
                holder.binding!!.zuiwenQuestionDesc.setOnClickListener(object : OnClickDeWeight() {
                    override fun onClickDeWeight(v: View?) {
                        AnswerDetailActivity.StartObj.startActivity(
                            v?.context!!,
                            model.answers[0].answerId.toString(),
                            model.questionTitle,
                            model.answerSum.toString()
                        )
                    }

                })
            } else {
                // For a question with no answers, the whole answer area is hidden.
                holder.binding!!.zuiwenAnwerOut.visibility = View.GONE
            }
            // This label, the avatar, title and add-answer handlers are set for every card,
            // whether or not it has answers.
            holder.binding!!.zuiwenViewAll.setText("查看全部" + model.answerSum + "条回答")
            holder.binding!!.cardUserHead.setOnClickListener(object : OnClickDeWeight() {
                override fun onClickDeWeight(v: View) {
                    UserHomeActivity.Start.startActivity(v.context, "" + model.userId)
                }
            })
            holder.binding!!.cardQuestionTitle.setOnClickListener(object : OnClickDeWeight() {
                override fun onClickDeWeight(v: View) {
                    QuestionDetailActivity.StartObj.startActivity(
                        v.context,
                        "" + model.questionId.toString()
                    )
                }
            })
            holder.binding!!.zuiwenAddAnswerBtn.setOnClickListener(object : OnClickDeWeight() {
                override fun onClickDeWeight(v: View) {
                    AppFacRoute.toAddAnswer(
                        v.context,
                        model.questionTitle,
                        "" + model.questionId.toString(),
                        "" + model.answerSum.toString()
                    )
                }

            })
        }
    }


    // The safe call skips this if the view is absent, but the layout manager setup below uses !!
    // and would throw in that case.
    zhuiwen?.setAdapter(cardAdapter)
    //加载卡片回调
    var mIsLoading = false
    // The request runs through a JSON transform and RxUtils' scheduler transformer. On success,
    // new cards are appended and the whole adapter is refreshed.
    val loadFun: (GetQuestionByArticle) -> Unit = { param: GetQuestionByArticle ->
        DahelifangApi.daheApi.getAskedByArticle(param)
            .compose(TransUtils.fastJSonTransform(DHNewsQuestionBean::class.java))
            .compose(RxUtils.schedulersTransformer())
            .subscribe(Consumer<DHNewsQuestionBean> { response ->
                if (requireActivity() != null && !requireActivity().isFinishing()) {
                    // haveMore follows totalRecords in the response, not the size of the returned
                    // page. A zero total stops all further paging.
                    if (response.data.totalRecords > 0) {
                        zhuiwenOut.visibility = View.VISIBLE
                        haveMore = true
                        cardList.addAll(response.data.pageRecords)
                        cardAdapter.notifyDataSetChanged()
                    } else {
                        haveMore = false
                    }
                    // This reset happens only when the activity is not finishing. If the activity
                    // is finishing, the flag stays true.
                    mIsLoading = false
                }
            }, Consumer<Throwable> { throwable ->
                LogUtil.logw(TAG, throwable.toString())
                mIsLoading = false
            })
    }

    // The callback is built with the same adapter and list that loadFun fills.
    val callback: CardItemTouchHelperCallback<DHNewsQuestionItem> = CardItemTouchHelperCallback<DHNewsQuestionItem>(
        cardAdapter,
        cardList
    )
    callback.setOnSwipedListener(object : OnSwipeListener<DHNewsQuestionItem> {
        override fun onSwiped(
            viewHolder: RecyclerView.ViewHolder,
            t: DHNewsQuestionItem?,
            direction: Int
        ) {
            // 剩余卡片不足时加载下一页
            if (cardList.size < 5 && haveMore && !mIsLoading) {
                mIsLoading = true
                pageIndex++
                NewsQuestionBeanDesc.pageNumber = pageIndex
                Log.w("FKK", "请求下一页数据")

                loadFun(NewsQuestionBeanDesc)
            }
        }

        override fun onSwiping(
            viewHolder: RecyclerView.ViewHolder,
            ratio: Float,
            direction: Int
        ) {

        }

        override fun onSwipedClear() {
        }
    })
    val itemTouchHelper = ItemTouchHelper(callback)
    // CardLayoutManager takes both the RecyclerView and the touch helper. The !! throws if the
    // zhuiwen view was not found.
    val layoutManager = CardLayoutManager(zhuiwen!!, itemTouchHelper)
    layoutManager.setBackgroundResource(R.drawable.zhuiwen_item_background)

    zhuiwen.setLayoutManager(layoutManager)
    // The helper is attached only after the layout manager is set, so swipes act on the laid-out
    // card stack.
    itemTouchHelper.attachToRecyclerView(zhuiwen)

    //加载卡片回调
    loadFun(NewsQuestionBeanDesc)
}
