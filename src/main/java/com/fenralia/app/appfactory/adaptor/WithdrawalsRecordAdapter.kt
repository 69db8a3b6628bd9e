package com.fenralia.app.appfactory.adaptor

import android.content.Context
import android.view.ViewGroup

import cn.priromex.R

import com.base.BaseAdapter
import com.fenralia.app.appfactory.model.WithdrawData

/**
 * Supplies row holders for a withdrawal record list, inflating the red-envelope item layout for
 * every row and leaving binding to WithdrawalsRecordViewHolder.
 */
class WithdrawalsRecordAdapter(context: Context) : BaseAdapter<WithdrawData>(context) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<WithdrawData> {
        val view = layoutInflater.inflate(R.layout.my_receive_red_envelope_item, parent, false)
        return WithdrawalsRecordViewHolder(view)
    }
}
