/*
 * Binds one follow-list row. It shows the user's avatar, name and the item's addTime, and it
 * renders the follow button as followed or not followed from userDto.attend.
 */
package com.fenralia.app.msg

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenralia.app.assembly.util.GlideUtils
import com.fenralia.app.newsmodule.R
import com.model.MsgFocusBean

class MsgFocusAdapter(layoutResId: Int) : BaseQuickAdapter<MsgFocusBean, BaseViewHolder>(layoutResId) {


    override fun convert(helper: BaseViewHolder, item: MsgFocusBean?) {

        var text_action = helper.getView<TextView>(R.id.text_action)
        var img_head = helper.getView<ImageView>(R.id.img_head)
        var text_name = helper.getView<TextView>(R.id.text_name)
        var text_time = helper.getView<TextView>(R.id.text_time)
        // Nothing is bound when the item or its userDto is null.
        if (item != null) {
            val uI = item!!.userDto
            if (uI != null) {
                // When attend is true, the button reads 已关注 in grey; otherwise it reads +关注 in
                // blue.
                if (uI!!.attend) {
                    text_action?.text="已关注"
                    text_action?.setTextColor(android.graphics.Color.parseColor("#999999"))
                }else{
                    text_action?.text="+关注"
                    text_action?.setTextColor(android.graphics.Color.parseColor("#407BFF"))
                }
                var url = uI!!.userPic
                var drawable = mContext?.resources!!.getDrawable(R.drawable.default_user_head_dhlf)
                // The default head drawable is passed to GlideUtils.loadUrl along with the userPic
                // url.
                GlideUtils.loadUrl(url, img_head!!, null, drawable)
                text_name?.text=uI.userName
                text_time!!.text = item!!.addTime
            }
        }
        // This is registered on every bind, even for a null item, so taps on the follow button
        // reach the adapter's child-click listener.
        helper.addOnClickListener(R.id.text_action)
    }

}
