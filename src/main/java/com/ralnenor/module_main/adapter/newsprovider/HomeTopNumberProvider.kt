/*
 * Binds a card showing users in a horizontal list. Each user gets an avatar with a default
 * fallback, a nickname, a cert name and a follow button. Tapping a row reports CLICK_TYPE_PERSON
 * with that user's u_id. Tapping the follow button of a user not yet followed calls
 * onSubclassClickListener with the user id and the card's outer position. It also passes the row's
 * position and the nested adapter, so the caller can change that row in place.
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

class HomeTopNumberProvider(
	private val onClickListener: (OnMultiItemClick) -> Unit,
	private val onSubclassClickListener: (id: Int, choosePosition: Int, position: Int, adapter: Adapter<UserInfoModel>) -> Unit
) : BaseItemProvider<HomeNewsBean>() {

	override val itemViewType: Int get() = HomeNewsType.TopNumber.value

	override val layoutId: Int get() = R.layout.item_card_home_top_number

	override fun convert(helper: BaseViewHolder, item: HomeNewsBean) {
		helper.setText(R.id.tvTitle, item.cardTitle)
		val rvTopNumber = helper.getView<RecyclerView>(R.id.rvTopNumber)
		// A null cardUserList only sets the title, and the nested list keeps its previous adapter.
		item.cardUserList?.let { list ->
			rvTopNumber.layoutManager = LinearLayoutManager(
				rvTopNumber.context, LinearLayoutManager.HORIZONTAL, false
			)
			// The suppression covers the cast of rvTopNumber.adapter inside the follow listener.
			// That adapter is read when the button is clicked, not when the row is bound.
			@Suppress("UNCHECKED_CAST")
		    val adapter = getAdapter(
				layoutId = R.layout.item_home_top_number_detail,
				data = list.toMutableList(),
				convert = { holder, userInfo ->
					GlideUtils.setDefaultImages(
						context,
						holder.getView(R.id.ivAvatar),
						userInfo.u_avatar,
						R.drawable.default_avatar
					)

					holder.setText(R.id.tvName, userInfo.u_nickname)
					holder.setText(R.id.tvJob, userInfo.u_cert_name)

					val tvAttention = holder.getView<TextView>(R.id.tvAttention)
					tvAttention.text = if (userInfo.is_attention != 1) "关注" else "已关注"
					tvAttention.isSelected = userInfo.is_attention != 1

					holder.getView<TextView>(R.id.tvAttention).setOnClickListener {
						// Only is_attention equal to 1 counts as followed. Any other value, 0
						// included, shows "关注", sets the button selected and makes it clickable.
						// Already-followed users get no action here.
						if (userInfo.is_attention != 1) {
							// helper.layoutPosition is the card's position in the outer feed and
							// holder.layoutPosition the row's position in this nested list, both
							// read at click time.
							onSubclassClickListener(
								userInfo.u_id,
								helper.layoutPosition,
								holder.layoutPosition,
								rvTopNumber.adapter as Adapter<UserInfoModel>
							)
						}
					}
				}
			)
			adapter.setOnItemClickListener { _, _, i ->
				onClickListener(OnMultiItemClick(CLICK_TYPE_PERSON, list[i].u_id))
			}
			rvTopNumber.adapter = adapter
		}
	}
}
