/*
 * Adapter for received red envelopes: for every view type it inflates the
 * my_receive_red_envelope_item row and hands it to MyRedEnvelopeViewHolder, which fills the row
 * from RedEnvelopeData.
 */
package com.fenralia.app.appfactory.adaptor

import android.content.Context
import android.view.ViewGroup

import cn.priromex.R

import com.base.BaseAdapter
import com.fenralia.app.appfactory.model.RedEnvelopeData

/**
 * @ClassName MyRedEnvelopeAdapter
 * 我的已领取红包
 **/
class MyRedEnvelopeAdapter(context: Context) : BaseAdapter<RedEnvelopeData>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<RedEnvelopeData> {

        val itemView = layoutInflater.inflate(R.layout.my_receive_red_envelope_item, parent, false)
        return MyRedEnvelopeViewHolder(itemView);
    }
}
