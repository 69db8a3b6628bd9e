/*
 * Row holder for an unclaimed red envelope that lets the user claim it from the row. Binding fills
 * the texts and sets the state button to claimed or claimable from status. A tap on a claimable
 * button disables it, tags the row with the current item and calls getRedEnvelope. That method
 * posts user_id, type and red_code to receiveRedEnvelope. On success the observer marks the
 * requested item claimed and shows it only if the row's tag still points to that item; on failure
 * it re-enables the button and shows a toast.
 */
package com.fenralia.app.appfactory.adaptor

import android.util.Log
import android.view.View
import android.widget.TextView

import cn.priromex.R

import com.base.BaseAdapter
import com.fenralia.app.appfactory.model.RedEnvelopeData
import com.fenralia.app.assembly.util.DrawableUtils
import com.fenralia.app.assembly.util.Utility
import com.fenralia.app.newsmodule.pay.MemberUtils
import com.fenralia.app.user.model.UserInfo
import com.fenralia.app.user.utils.RxUtils
import com.fenralia.app.util.DataInvokeUtil

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import org.json.JSONObject

import java.util.HashMap

class MyWaitRedEnvelopeViewHolder(itemView: View) : BaseAdapter.BaseViewHolder<RedEnvelopeData>(itemView) {


    private val mTvRedEnvelopeTitle: TextView
    private val mTvRedEnvelopeEndTime: TextView
    private val mTvRedEnvelopeMoney: TextView
    private val mTvRedEnvelopeState: TextView
    /**
     * Text the state button has in the inflated layout, captured before any bind so the unclaimed
     * branch can restore it after a claimed row has replaced it with 已领取.
     */
    private val mStateDefaultText: CharSequence

    /**
     * Only read by the click handler: while it is false, each tap on the enabled button starts a
     * claim.
     */
    private var mRedEnvelopeState //true领取成功，false未领取
            = false


    init {

        mTvRedEnvelopeState = itemView.findViewById(R.id.tv_red_envelope_state)
        mStateDefaultText = mTvRedEnvelopeState.text
        mTvRedEnvelopeTitle = itemView.findViewById(R.id.tv_title)
        mTvRedEnvelopeEndTime = itemView.findViewById(R.id.tv_time)
        mTvRedEnvelopeMoney = itemView.findViewById(R.id.tv_money)


        mTvRedEnvelopeState.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {

                if (!mRedEnvelopeState) {

                    // Disabled before the request goes out so that a second tap cannot send a
                    // duplicate claim. It is re-enabled when the claim fails.
                    v.isClickable = false
                    // 记录发起领取时的数据，回调时用来判断Item是否已被复用
                    itemView.tag = mData

                    getRedEnvelope()
                }
            }
        })
    }

    override fun onBindViewHolder(position: Int, data: RedEnvelopeData, adapter: BaseAdapter<RedEnvelopeData>) {
        super.onBindViewHolder(position, data, adapter)

        mTvRedEnvelopeTitle.text = mData?.scene_name
        mTvRedEnvelopeEndTime.text = String.format("%s前可领取", mData?.end_time_format)
        mTvRedEnvelopeMoney.text = mData?.receive_price

        // Status 1 means claimed: grey rounded background and no click. Otherwise background,
        // text and clickability are reset for the unclaimed state.
        if (mData?.status == 1) {
            // The radius is the dimen15 resource in pixels, truncated to Int; the same grey pill
            // is built again in the success callback.
            val singleDrawable = DrawableUtils.GradientDrawableBuilder().setColor(0xffdddddd.toInt()).setRadius(mTvRedEnvelopeState.resources.getDimension(R.dimen.dimen15).toInt()).create()
            mTvRedEnvelopeState.text = "已领取"
            mTvRedEnvelopeState.background = singleDrawable
            mTvRedEnvelopeState.isClickable = false
        } else {
            mTvRedEnvelopeState.setBackgroundResource(R.drawable.wait_receive_red_envelope_bg)
            mTvRedEnvelopeState.text = mStateDefaultText
            mTvRedEnvelopeState.isClickable = true
        }
    }

    /**
     * 领取红包
     */
    private fun getRedEnvelope() {

        // A null mData returns here after the click handler has already made the button
        // unclickable; it stays so until a bind sets clickability again.
        if (mData == null) {
            Log.e(getTag(), "mData is null ")
            return
        }
        // Captured so the callbacks update and compare against the item that was claimed, not
        // whatever mData holds when the response arrives after reuse.
        val requestData = mData!!
        val map: MutableMap<String, String> = HashMap()
        val userInfo = UserInfo.getUserInfo(itemView.context)
        // Request body: the current user's id, type fixed to 1, and the envelope's red_code.
        map["user_id"] = userInfo.userid
        map["type"] = "1"
        map["red_code"] = mData!!.red_code
        DataInvokeUtil.getLanmeLorApi().receiveRedEnvelope(map)
            .compose(RxUtils.schedulersTransformer())
            .subscribe(object : Observer<JSONObject>{
                override fun onSubscribe(d: Disposable) {
                }

                // state defaults to false when the key is missing, so such responses take the
                // failure branch.
                override fun onNext(jsonObject: JSONObject) {
                    var state = false
                    try {
                        state = jsonObject.optBoolean("state", false)
                        if (state) {
                            // Written on the requested item so that later rebinds show it as claimed.
                            requestData.status = 1
                            // Member info is refreshed on success even if the row has since been
                            // reused for another item.
                            MemberUtils.refreshMemberInfo()
                            // Item已被复用为其他数据时不再更新
                            if (itemView.tag !== requestData) {
                                return
                            }
                            // The button stays unclickable from the tap, so a claimed row cannot
                            // be tapped again.
                            val singleDrawable = DrawableUtils.GradientDrawableBuilder().setColor(0xffdddddd.toInt()).setRadius(mTvRedEnvelopeState.resources.getDimension(R.dimen.dimen15).toInt()).create()
                            mTvRedEnvelopeState.background = singleDrawable
                            mTvRedEnvelopeState.text = "已领取"
                        } else {
                            // If the response has no "error" object, optJSONObject returns null.
                            // The exception is caught below and the generic toast is shown
                            // instead.
                            mTvRedEnvelopeState.isClickable = true
                            Utility.showToast(itemView.context, jsonObject.optJSONObject("error").optString("description"))
                        }
                    }catch (e: Exception){
                        Utility.showToast(itemView.context, "领取红包失败")
                    }

                }

                override fun onError(e: Throwable) {
                    // Network failure re-enables the button if the row still shows the same item.
                    Utility.showToast(itemView.context, "领取红包失败")
                    if (itemView.tag === requestData) {
                        mTvRedEnvelopeState.isClickable = true
                    }
                }

                override fun onComplete() {
                }

            })


    }


}
