package com.ralnenor.module_main.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralnenor.lib_base.ext.gone
import com.ralnenor.lib_base.ext.setDrawableLeft
import com.ralnenor.lib_base.ext.visible
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.ItemMessageMcnBinding
import com.ralnenor.module_main.model.MessageMcnModel
import me.shouheng.utils.ktx.onDebouncedClick

/**
 * Lists MCN invitation messages; each row's controls depend on the message status, and every click
 * reports the bound position back to the caller.
 */
class MessageMcnAdapter(
    private val list: ArrayList<MessageMcnModel>,
    private val handleInvite: (isAgree: Boolean, position: Int) -> Unit,
    private val toIdentifyPage: (position: Int) -> Unit
) : RecyclerView.Adapter<CommonVH<ItemMessageMcnBinding>>() {

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CommonVH<ItemMessageMcnBinding> {
        return CommonVH(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_message_mcn, parent, false)
        )
    }

    override fun onBindViewHolder(holder: CommonVH<ItemMessageMcnBinding>, position: Int) {
        val binding = holder.binding ?: return
        // The position comes straight from onBindViewHolder, so the list must not change without a
        // matching notify call or this index can point past the end.
        val m = list[position]

        binding.tvTitle.text = m.n_title.orEmpty()
        binding.tvTime.text = m.format_time.orEmpty()
        binding.tvContent.text = m.n_content?.toString().orEmpty()

        // A status outside 1 to 6 matches no branch, so a recycled view keeps the visibility and
        // click listeners of whatever row it showed before.
        when (m.status) {
            1 -> {
                //未处理
                binding.layoutInviteAction.visible()
                binding.tvInviteResult.gone()
                binding.tvIdentifyAction.gone()

                // The lambda captures the position at bind time; after an insert or removal
                // without rebinding, the callback reports a stale index.
                binding.tvAgree.onDebouncedClick {
                    handleInvite.invoke(true, position)
                }

                binding.tvDisagree.onDebouncedClick {
                    handleInvite.invoke(false, position)
                }
            }
            2, 3 -> {
                //已处理
                binding.layoutInviteAction.gone()
                binding.tvInviteResult.visible()
                binding.tvIdentifyAction.gone()
                binding.tvInviteResult.text = if (m.status == 2) "您已同意邀请" else "您已拒绝邀请"
            }
            4, 5 -> {
                binding.layoutInviteAction.gone()
                binding.tvInviteResult.gone()
                binding.tvIdentifyAction.visible()
                if (m.status == 4) {
                    binding.tvIdentifyAction.text = "去查看"
                    binding.tvIdentifyAction.setDrawableLeft(R.drawable.ic_identify_view)
                } else {
                    binding.tvIdentifyAction.text = "去修改"
                    binding.tvIdentifyAction.setDrawableLeft(R.drawable.ic_identify_modify)
                }
                binding.tvIdentifyAction.onDebouncedClick {
                    toIdentifyPage.invoke(position)
                }
            }
            6 -> {
                binding.layoutInviteAction.gone()
                binding.tvInviteResult.gone()
                binding.tvIdentifyAction.gone()
                // Only this branch hides the divider, and no other branch shows it again, so a
                // recycled view from a status 6 row stays without a divider.
                binding.viewLine.gone()
            }
        }
    }
}
