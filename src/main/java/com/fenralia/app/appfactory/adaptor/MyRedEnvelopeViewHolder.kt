/*
 * Row holder for a received red envelope: the three TextViews are looked up once at construction
 * and refilled from mData on every bind.
 */
package com.fenralia.app.appfactory.adaptor

import android.view.View
import android.widget.TextView

import cn.priromex.R

import com.base.BaseAdapter
import com.fenralia.app.appfactory.model.RedEnvelopeData

class MyRedEnvelopeViewHolder(itemView: View) : BaseAdapter.BaseViewHolder<RedEnvelopeData>(itemView) {


    private val mTvRedEnvelopeTitle: TextView
    private val mTvRedEnvelopeEndTime: TextView
    private val mTvRedEnvelopeMoney: TextView


    init {

        mTvRedEnvelopeTitle = itemView.findViewById(R.id.tv_title)
        mTvRedEnvelopeEndTime = itemView.findViewById(R.id.tv_time)
        mTvRedEnvelopeMoney = itemView.findViewById(R.id.tv_money)
    }

    override fun onBindViewHolder(position: Int, data: RedEnvelopeData, adapter: BaseAdapter<RedEnvelopeData>) {
        super.onBindViewHolder(position, data, adapter)

        mTvRedEnvelopeTitle.text = mData?.scene_name
        // The end time is inserted through %s, so a null mData or end_time_format shows as the
        // literal text null before the suffix.
        mTvRedEnvelopeEndTime.text = String.format("%s前可领取", mData?.end_time_format)
        mTvRedEnvelopeMoney.text = mData?.receive_price

    }


}
