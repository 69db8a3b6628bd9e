/*
 * Holds an article being written or republished, with its text, category, location, media paths,
 * draft and manuscript ids and topics, and is Serializable so it can be passed as a whole.
 * setCoverWH fills cover_width and cover_height: from a local file right away, or from an http URL
 * later through a Glide callback, so the size can still be 0 when the call returns.
 * getTalkSplitStr joins the ids from talkLists into one comma-separated string.
 */
package com.ralnenor.module_main.model

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.ralnenor.lib_common.utils.AppUtils

import java.io.Serializable

class ArticleBean : Serializable {
    var title: String? = null     // 标题
    var content: String? = null    // 内容

    // 是否原创，0非原创，1原创
    var isOriginal: String? = null
    var categaryValue: Int? = null // 分类对应的value
    var categaryContent: String? = null //分类显示的文字

    var location: String? = null    //定位经纬度  (数据格式：lat,lon)

    var belong_id: Int = 0    //本地草稿id
    var nd_id: Int = 0  //从后端获取的id，
    var from_id: Int = 0    //从后端获取的稿件编号id
    var nm_id: String? = null    //稿件id
    var global_id: String? = null    //服务端对应的稿件id
    var nd_global_id: String? = null    //服务端对应的新闻id

    var location_name: String? = null    //定位地址
    //0自动;1强制单图;2强制多图;3无封面;4隐藏封面
    var cover_show_type: Int? = null

    // 图片本地保存路径
    var resource_url: ArrayList<String>? = null    // 图片路径
    var video_local: String? = null   //视频本地路径
    var cover_url: ArrayList<String>? = null     // 封面图路径
    var cover_width: Int = 0
    var cover_height: Int = 0

    // 是否是通过草稿箱进行的编辑，默认false
    var isCaoGaoEdit: Boolean = false

    // 是否是通过稿件草稿箱进行的编辑，默认false
    var isGaoJianEdit: Boolean = false

    // 转播的稿件奖励金额
    var reward: String? = null

    //话题
    var talkLists: ArrayList<HotTopicModel>?=null

    override fun toString(): String {
        return "ArticleBean(title=$title, content=$content, isOriginal=$isOriginal, categaryContent=$categaryContent, categaryValue=$categaryValue, locationName=$location_name, resource_url=$resource_url, video_local=$video_local, cover_url=$cover_url)"
    }

    /**
     * A null or empty path changes nothing. A remote path sets the size only once Glide has loaded
     * the bitmap. A local path uses AppUtils.getBitmapWH, whose first entry is taken as width and
     * second as height, and a null result leaves the old values.
     */
    fun setCoverWH(ctx: Context, localPath: String?) {
        if (localPath.isNullOrEmpty()) {
            return
        } else {
            if (localPath.startsWith("http")) {
                Glide.with(ctx)
                    .asBitmap()
                    .load(localPath)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            cover_width = resource.width
                            cover_height = resource.height
                        }

                        // Only the width and height are copied out of the bitmap, so there is
                        // nothing to drop here.
                        override fun onLoadCleared(placeholder: Drawable?) {

                        }
                    })

            } else {
                // 本地路径，直接获取宽高
                val whArr = AppUtils.getBitmapWH(localPath)
                whArr?.let {
                    cover_width = it[0]
                    cover_height = it[1]
                }
            }
        }
    }

    //获取话题参数
    fun getTalkSplitStr():String{
        var strBuilder=StringBuilder()
        // A null or empty talkLists skips this branch and returns an empty string.
        if (!talkLists.isNullOrEmpty()){
            talkLists!!.forEach {
                strBuilder.append("${it.id},")
            }
            // Each id is appended with a trailing comma, so the last character is cut off: ids 3
            // and 7 build "3,7," and return "3,7".
            return strBuilder.substring(0,strBuilder.length-1)
        }
        return ""
    }
}
