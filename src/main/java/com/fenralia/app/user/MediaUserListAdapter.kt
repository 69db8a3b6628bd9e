/*
 * Binds one MediaUserBean into a list row: avatar, name, intro text and an auth icon shown only
 * when userType is "2". The action text is always hidden. When the fragment has set keyWord, two
 * kinds of highlighting apply. The intro gets its first occurrence of the keyword coloured through
 * Util.castTextColorWithIndex with a fixed colour. The name gets every match wrapped in HTML font
 * tags using the server-configured colour and is shown through Html.fromHtml.
 */
package com.fenralia.app.user

import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.app.dahelifang.util.Util
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenralia.app.assembly.util.GlideUtils
import com.fenralia.app.reslib.R
import com.fenralia.app.reslib.enums.AppFactoryGlobalConfig

import java.util.HashMap
import java.util.regex.Pattern

class MediaUserListAdapter(layoutResId: Int) : BaseQuickAdapter<MediaUserBean, BaseViewHolder>(
        layoutResId
) {
    /**
     * Set from outside before data is bound. Null or empty means rows are shown without
     * highlighting.
     */
    var keyWord: String? = null
    override fun convert(helper: BaseViewHolder,item: MediaUserBean) {
        val text_action = helper.getView<TextView>(R.id.text_action)
        val img_head = helper.getView<ImageView>(R.id.img_head)
        val text_name = helper.getView<TextView>(R.id.text_name)
        val text_intro = helper.getView<TextView>(R.id.text_intro)
        val user_auth_icon = helper.getView<ImageView>(R.id.user_auth_icon)
        GlideUtils.loadUrl(
                item.avatar, img_head, null
        )
        if (TextUtils.isEmpty(keyWord)) {
            text_name.setText(item.nickName)
            text_intro.setText(item.userAuthDesc)
        } else {
            // Only the first occurrence is marked, as a start index and a length. For example,
            // intro "city news" with keyword "news" gives range [5, 4].
            if (!Util.isEmp(item.userAuthDesc) && item.userAuthDesc.indexOf(keyWord!!) !== -1) {
                val range = IntArray(2)
                range[0] = item.userAuthDesc.indexOf(keyWord!!)
                range[1] = keyWord!!.length
                text_intro.setText(
                        Util.castTextColorWithIndex(
                                item.userAuthDesc,
                                "#FE6300",
                                arrayOf(range)
                        )
                )
            } else {
                text_intro.setText(item.userAuthDesc)
            }
            val color =
                    AppFactoryGlobalConfig.getAppServerConfigInfo(mContext).color
            // Unlike the intro, the name is matched with spaces removed from the keyword.
            text_name.setText(Html.fromHtml(parseSearchKwData(item.nickName, keyWord!!, color)))
        }
        if ("2" == item.userType) {
            user_auth_icon.setVisibility(View.VISIBLE)
            Util.loadImage(item.userAuthIcon, user_auth_icon.getContext(), user_auth_icon)
        } else {
            user_auth_icon.setVisibility(View.GONE)
        }
        text_action.setVisibility(View.GONE)
    }
    /**
     *
     * @param s 被搜索的源字符串
     * @param kw  搜索的关键词
     * @param color 高亮颜色
     */
    private fun parseSearchKwData(s: String, kw: String, color: String): String {
        // Spaces are stripped first, then the keyword is quoted so regex characters match
        // literally. Keyword "a b" therefore matches the text "ab".
        val matcher = Pattern.compile(Pattern.quote(kw.replace(" ", ""))).matcher(s)
        // The pattern is literal, so every match is the same string. The map keeps at most one
        // key, which stops the same text being wrapped twice.
        val stringMap: MutableMap<String, String?> = HashMap()
        while (matcher.find()) {
            stringMap[matcher.group()] = matcher.group()
        }
        var result = s
        for ((key) in stringMap) {
            // String.replace covers every occurrence. For example, "annan" with "an" becomes a
            // font-wrapped "an", then "n", then another font-wrapped "an".
            result = result.replace(key, replaceString(key, color))
        }
        return result
    }

    private fun replaceString(keyString: String, color: String): String {
        return "<font color=\"" + color + "\">" + keyString + "</font>"
    }
}
