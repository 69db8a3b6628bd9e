/*
 * Adapter for red envelopes still to be claimed: every view type inflates
 * my_wait_receive_red_envelope_item and is bound by MyWaitRedEnvelopeViewHolder, which also sends
 * the claim request.
 */
package com.fenralia.app.appfactory.adaptor

import android.content.Context
import android.view.ViewGroup

import cn.priromex.R

import com.base.BaseAdapter
import com.fenralia.app.appfactory.model.RedEnvelopeData

/**
 * @ClassName MyWaitRedEnvelopeAdapter
 * 我的待领取红包
 **/
class MyWaitRedEnvelopeAdapter(context: Context) : BaseAdapter<RedEnvelopeData>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<RedEnvelopeData> {

        val itemView = layoutInflater.inflate(R.layout.my_wait_receive_red_envelope_item, parent, false)
        return MyWaitRedEnvelopeViewHolder(itemView);
    }
}
