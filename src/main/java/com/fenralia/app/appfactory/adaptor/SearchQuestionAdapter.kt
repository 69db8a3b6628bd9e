/*
 * Binds search-result rows for questions and highlights the search keyword in each title. convert
 * hides the divider on the last row, colors the keyword via parseSearchKwData and Html.fromHtml
 * with the color from getAppServerConfigInfo, loads avatar and first image through GlideUtils, and
 * switches title and date constraints on whether an image exists. keyWord must be set before rows
 * bind.
 */
package com.fenralia.app.appfactory.adaptor

import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import cn.priromex.R

import com.app.dahelifang.util.Util
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenralia.app.assembly.util.GlideUtils
import com.fenralia.app.assembly.views.NetImageViewX
import com.fenralia.app.reslib.enums.AppFactoryGlobalConfig
import com.fenralia.app.style.dahe.bean.SearchQuestionBean

import java.util.HashMap
import java.util.regex.Pattern

class SearchQuestionAdapter(layoutResId:Int):BaseQuickAdapter<SearchQuestionBean,BaseViewHolder>(layoutResId) {
    /**
     * Set by the caller; convert dereferences it with !!, so binding a row while it is null
     * throws.
     */
    var keyWord:String?=null
    override fun convert(helper: BaseViewHolder, item: SearchQuestionBean?) {
        val textTitle=helper.getView<TextView>(R.id.text_title)
        val imgQuestion=helper.getView<NetImageViewX>(R.id.img_question)
        val textFrom=helper.getView<TextView>(R.id.text_from)
        val textDate=helper.getView<TextView>(R.id.text_date)
        val imgHead=helper.getView<ImageView>(R.id.img_head)
        val lineView  =helper.getView<View>(R.id.all_search_res_line)
        val userAuthIcon=helper.getView<ImageView>(R.id.user_auth_icon)
        val descQuestion=helper.getView<TextView>(R.id.desc_question)
        if (data != null && helper.position == data.size - 1) {
            lineView.visibility = View.GONE
        } else {
            lineView.visibility = View.VISIBLE
        }
        // These casts require the views to sit in a ConstraintLayout; the params are edited in
        // place and requestLayout applies them.
        val textTitleParams= textTitle.layoutParams as ConstraintLayout.LayoutParams
        val textFromParams=textFrom.layoutParams as ConstraintLayout.LayoutParams
        val textDateParams=textDate.layoutParams as ConstraintLayout.LayoutParams
        if (item != null) {
            val title=item.questionTitle
            var  result=parseSearchKwData(title,keyWord!!,AppFactoryGlobalConfig.getAppServerConfigInfo(mContext).color)
            textTitle.text= Html.fromHtml(result)
            imgQuestion.setRadius(4)
            GlideUtils.loadUrl(item.userPic,imgHead,null,mContext.resources.getDrawable(R.drawable.default_user_head_dhlf))
            if (item.imageList != null && item.imageList.size != 0) {
                imgQuestion.visibility=View.VISIBLE
                textTitleParams.endToStart=R.id.img_question
                textDateParams.endToStart=R.id.img_question
                textDate.requestLayout()
                textTitle.requestLayout()
                GlideUtils.loadUrl(item.imageList[0],imgQuestion, null, AppFactoryGlobalConfig.getDefaultImageLoadDrawable())
            } else {
                imgQuestion.visibility=View.INVISIBLE
                // -1 unsets the end-to-start link and 0 is the parent id, so title and date
                // stretch to the parent's end instead of stopping at the image.
                textTitleParams.endToStart=-1
                textDateParams.endToStart=-1
                textTitleParams.endToEnd=0
                textDateParams.endToEnd=0
                textDate.requestLayout()
                textTitle.requestLayout()
            }
            textFrom.text=item.userNick

            // If the date cannot be converted, the stack trace is printed and a reused row keeps
            // its previous date text.
            try {
                textDate.text= Util.date2lastTime(item.addTime)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        // Only userType 2 shows the auth icon and description; other rows clear the description.
        if (item != null && 2==item.userType){
            userAuthIcon.visibility=View.VISIBLE
            Util.loadImage(item.userAuthIcon,userAuthIcon.context,userAuthIcon)
            descQuestion.text=item.userAuthDesc
        }else{
            userAuthIcon.visibility=View.GONE
            descQuestion.text=""
        }
    }
    /*** @description 解析搜索的词条 高亮其中的关键词
     * @param title 搜索相关内容 kw 关键词 color 词条颜色值
     * @return 关键词已着色的标题
     */
    private fun parseSearchKwData(title: String, kw: String, color: String): String {

        var result = title
        // 匹配关键字 设置相应内容颜色 返回处理过的标题
        val pattern = Pattern.compile(Pattern.quote(kw.replace(" ", "")))
        val matcher = pattern.matcher(title)

        // Because the pattern is quoted, every match equals the stripped keyword, so the map holds
        // at most one entry.
        val treeMap: MutableMap<String, String> = HashMap()
        while (matcher.find()) {
            val key = matcher.group()
            val value = matcher.group()
            treeMap[key] = value
        }
        for ((key, value) in treeMap) {
            // Key and replacement are escaped so regex and $ characters stay literal; an empty or
            // all-space keyword matches the empty string and inserts an empty font tag between
            // every character.
            result = result.replace(Regex.escape(key).toRegex(), Regex.escapeReplacement(replaceString(key, color)))
        }
        return result
    }


    /*** @description 字符转为html颜色格式
     * @param  keyString color
     * @return 带颜色的html字符串
     */
    private fun replaceString(keyString: String, color: String): String {
        return "<font color=\"$color\">$keyString</font>"
    }


}
