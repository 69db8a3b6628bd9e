/*
 * Shows one withdrawal record as a status title, a formatted apply time and an amount, with the
 * three text views looked up once when the holder is created.
 */
package com.fenralia.app.appfactory.adaptor

import android.view.View
import android.widget.TextView

import cn.priromex.R

import com.base.BaseAdapter
import com.fenralia.app.appfactory.model.WithdrawData

class WithdrawalsRecordViewHolder(itemView: View) : BaseAdapter.BaseViewHolder<WithdrawData>(itemView) {
    private val mTvTitle = itemView.findViewById<TextView>(R.id.tv_title)
    private val mTvTime = itemView.findViewById<TextView>(R.id.tv_time)
    private val mTvMoney = itemView.findViewById<TextView>(R.id.tv_money)

    override fun onBindViewHolder(position: Int, data: WithdrawData, adapter: BaseAdapter<WithdrawData>) {
        // The fields below are read from mData, not from the data parameter; a null mData sets all
        // three texts to null.
        super.onBindViewHolder(position, data, adapter)
        mTvTitle.text = mData?.status_title
        mTvTime.text = mData?.apply_time_format
        mTvMoney.text = mData?.money
    }
}
