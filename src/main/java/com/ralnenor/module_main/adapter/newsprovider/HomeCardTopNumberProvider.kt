/*
 * Binds a card that shows a title and a horizontal list of users, each with avatar, name,
 * certification name and a follow button. convert builds a new nested adapter from cardUserList on
 * every bind. Tapping a row reports a person click through onClickListener. Tapping the follow
 * button of a user not yet followed passes the user id, the outer and inner positions and the
 * nested adapter to onSubclassClickListener, so the caller can update that row.
 */
package com.ralnenor.module_main.adapter.newsprovider

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnenor.lib_base.ext.Adapter
import com.ralnenor.lib_base.ext.getAdapter
import com.ralnenor.lib_base.utils.GlideUtils
import com.ralnenor.module_main.R
import com.ralnenor.module_main.adapter.OnMultiItemClick
import com.ralnenor.module_main.model.HomeNewsBean
import com.ralnenor.module_main.model.HomeNewsType
import com.ralnenor.module_main.model.UserInfoModel

class HomeCardTopNumberProvider(
    private val onClickListener: (OnMultiItemClick) -> Unit,
    private val onSubclassClickListener: (id: Int, parentPosition: Int, childPosition: Int, adapter: Adapter<UserInfoModel>) -> Unit
) : BaseItemProvider<HomeNewsBean>() {
    override val itemViewType: Int get() {
        return HomeNewsType.TopNumber.value
    }

    override val layoutId: Int get() = R.layout.item_card_home_top_number

    override fun convert(helper: BaseViewHolder, item: HomeNewsBean) {
        helper.setText(R.id.tvTitle , item.cardTitle)
        val rvTopNumber = helper.getView<RecyclerView>(R.id.rvTopNumber)
        // When cardUserList is null, the nested RecyclerView is not rebound and keeps the layout
        // manager and adapter it already had.
        item.cardUserList?.let {
            rvTopNumber.layoutManager = LinearLayoutManager(rvTopNumber.context, LinearLayoutManager.HORIZONTAL, false)
            val adapter = getAdapter(R.layout.item_home_top_number_detail,
                convert = { h, userInfo ->
                    GlideUtils.setDefaultImages(
                        context,
                        h.getView(R.id.ivAvatar),
                        userInfo.u_avatar,
                        R.drawable.default_avatar
                    )
                    h.setText(R.id.tvName, userInfo.u_nickname)
                    h.setText(R.id.tvJob, userInfo.u_cert_name)
                    val tvAttention = h.getView<TextView>(R.id.tvAttention)
                    tvAttention.text = if(userInfo.is_attention==1)"已关注" else "关注"
                    tvAttention.isSelected = userInfo.is_attention != 1
                    h.getView<TextView>(R.id.tvAttention).setOnClickListener {
                        // This checks the tapped user's is_attention, so each button in the row
                        // follows its own user's state.
                        if(userInfo.is_attention!=1) {
                            // The adapter is read back from rvTopNumber at tap time, so the
                            // callback gets the adapter currently attached to this row list.
                            val adapter = rvTopNumber.adapter as Adapter<UserInfoModel>
                            onSubclassClickListener(
                                userInfo.u_id,
                                helper.layoutPosition,
                                h.layoutPosition,
                                adapter
                            )
                        }
                    }
                },
                data = it.toMutableList()
            )
            adapter.setOnItemClickListener { _, _, position ->
                it[position].let {
                    onClickListener(OnMultiItemClick(CLICK_TYPE_PERSON, it.u_id))
                }
            }
            rvTopNumber.adapter = adapter
        }

    }
}
