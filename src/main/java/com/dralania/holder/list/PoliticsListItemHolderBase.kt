/*
 * Binds one politics list entry to a RecyclerView row. The constructor finds the row's views once,
 * tints the top-flag drawable, parses two JSON maps from string resources (status text and status
 * icon name, both keyed by operation status) and picks which of two layout blocks is visible.
 * updateData then fills the views for each bound item: the title with an optional leading flag
 * image, the counts and dates, the status text colored from server config, the handling-party
 * line, and a status icon tinted to match that color.
 */
package com.dralania.holder.list

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ImageSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.fenralia.app.assembly.util.Utility
import com.fenralia.app.newsmodule.R
import com.fenralia.app.reslib.enums.AppFactoryGlobalConfig
import com.fenralia.app.reslib.interfaces.ICatalogNav
import com.fenralia.app.utils.DefaultBgUtil
import com.dralania.model.IPoliticsItemHolder
import com.dralania.model.IPoliticsListItem

import org.json.JSONObject

open class PoliticsListItemHolderBase(itemView: View, fromUserCenter: Boolean = false) :
    RecyclerView.ViewHolder(itemView), IPoliticsItemHolder {
    /**
     * Set only in init from the constructor argument; it fixes which layout block the row shows.
     */
    var fromUserCenter: Boolean = false

    lateinit var title: TextView
    lateinit var status_icon: ImageView
    lateinit var content: TextView
    lateinit var status: TextView
    lateinit var view_count: TextView
    lateinit var comment_count: TextView
    lateinit var publish_date: TextView
    lateinit var mypolitics_publish_date: TextView
    lateinit var normal_politicslist: View
    lateinit var user_politicslist: View
    lateinit var politics_object: TextView
    lateinit var politics_top_flag: Drawable
    /**
     * Stays null if the resource string fails to parse; updateData then shows an empty status text
     * and, because the icon map is also left null, the transparent icon.
     */
    var politics_status: JSONObject? = null
    var politics_status_icon: JSONObject? = null
    private lateinit var defaultStatusColors: ColorStateList

    init {
        this.fromUserCenter = fromUserCenter

        title = itemView.findViewById(R.id.title)
        status_icon = itemView.findViewById(R.id.status_icon)
        content = itemView.findViewById(R.id.content)
        status = itemView.findViewById(R.id.status)
        // Captured before any bind changes the color, so a recycled holder can restore the
        // layout's color when an item has no valid style.
        defaultStatusColors = status.textColors
        view_count = itemView.findViewById(R.id.view_count)
        comment_count = itemView.findViewById(R.id.comment_count)
        publish_date = itemView.findViewById(R.id.publish_date)
        mypolitics_publish_date = itemView.findViewById(R.id.mypolitics_publish_date)
        normal_politicslist = itemView.findViewById(R.id.normal_politicslist)
        user_politicslist = itemView.findViewById(R.id.user_politicslist)
        politics_object = itemView.findViewById(R.id.politics_object)
        // Tinted once per holder and reused on every bind; only its bounds are set again in
        // updateData.
        politics_top_flag = Utility.tintDrawable(DefaultBgUtil.getTintColor(itemView.context), ContextCompat.getDrawable(itemView.context, R.drawable.politics_top_flag))

        try {
            politics_status = JSONObject(itemView.context.getResources().getString(R.string.politics_status))
            politics_status_icon =
                JSONObject(itemView.context.getResources().getString(R.string.politics_status_icon))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The choice is made once; updateData fills both date views whatever block is visible.
        if (this.fromUserCenter) {
            user_politicslist.visibility = View.VISIBLE
            normal_politicslist.visibility = View.GONE
        } else {
            user_politicslist.visibility = View.GONE
            normal_politicslist.visibility = View.VISIBLE
        }
    }

    open override fun updateData(data: IPoliticsListItem, navigate: ICatalogNav) {
        // Only the exact string "0" gives a plain title; any other value, including null, adds the
        // flag.
        if (data.getTopFlag() == "0")
            this.title.setText(data.getTitle())
        else {
            // A local builder that shadows the publish_date property. It holds two tab characters
            // before the title; the span below replaces only the first one with the flag image, so
            // the second tab separates the image from the text.
            var publish_date = SpannableStringBuilder("		" + data.getTitle())
            politics_top_flag.setBounds(
                0, 0, itemView.context.getResources().getDimensionPixelSize(R.dimen.dimen42),
                itemView.context.getResources().getDimensionPixelSize(R.dimen.dimen21)
            )
            publish_date.setSpan(ImageSpan(politics_top_flag), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            this.title.setText(publish_date)
        }

        // Placeholder value; statusColor is read only after valid_status has been set to true.
        var statusColor: Int = Integer.MAX_VALUE
        var valid_status: Boolean = false
        try {
            // The style is looked up with the operation status as a string key, so status 3 reads
            // key "3"; a missing key yields "".
            var style: String? =
                AppFactoryGlobalConfig.getAppServerConfigInfo(itemView.context).politics_list_status_style?.optString(
                    data.getOperationStatus().toString(),
                    ""
                )
            if (style == null) {
                style = ""
            }
            // Only styles written as "#RRGGBB" or "#AARRGGBB" are treated as colors. Any other
            // value, or a parse failure, leaves valid_status false, so the status text goes back
            // to the color it had in the layout.
            if (style.startsWith("#")) {
                statusColor = Color.parseColor(style)
                valid_status = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        this.content.setText(data.getContent())
        this.view_count.setText(data.getHitCount_format())
        this.comment_count.setText(data.getCommentCount_format())
        // Text comes from the resource map with the same key; an unknown status shows an empty
        // string.
        this.status.setText(this.politics_status?.optString(data.getOperationStatus().toString(), ""))
        // The color is set on every bind because holders are recycled and would otherwise keep the
        // previous item's color.
        if (valid_status) {
            this.status.setTextColor(statusColor)
        } else {
            this.status.setTextColor(defaultStatusColors)
        }
        this.publish_date.setText(data.getModifyTime_format())
        this.mypolitics_publish_date.setText(data.getCreateTime_format())
        // Requires a non-empty task list whose first entry has a non-empty nickName; only that
        // first task is ever shown.
        if (data.getPoliticstaskDtoList() != null && !data.getPoliticstaskDtoList()!!.isEmpty() && !data.getPoliticstaskDtoList()!!.get(
                0
            ).nickName.isNullOrEmpty()
        ) {
            // Types 4 and 5 pass the fixed word "处理" as the first format argument; every other
            // type passes politics_identification.
            if (navigate.politics_type == 4 || navigate.politics_type == 5) {
                this.politics_object.setText(
                    itemView.resources.getString(
                        R.string.politics_object,
                        "处理",
                        data.getPoliticstaskDtoList()!!.get(0).nickName
                    )
                )
            } else {
                this.politics_object.setText(
                    itemView.resources.getString(
                        R.string.politics_object,
                        navigate.politics_identification.toString(),
                        data.getPoliticstaskDtoList()!!.get(0).nickName
                    )
                )
            }
            this.politics_object.visibility = View.VISIBLE
        } else {
            // Hidden rather than cleared, so a recycled row never shows another item's text.
            this.politics_object.visibility = View.GONE
        }
        // Resolves to null when the icon map was not parsed, and to "" for a status with no entry.
        val icon =
            if (this.politics_status_icon != null) this.politics_status_icon!!.optString(data.getOperationStatus().toString(),
                ""
            ) else null
        // The name must resolve to an existing drawable id above 0; the same lookup is repeated
        // when the image is set.
        if (!TextUtils.isEmpty(icon) && Utility.getResId(itemView.context, icon, "drawable") > 0) {
            // With a valid config color, the icon is tinted to match the status text; otherwise
            // the drawable keeps its own colors.
            if (!valid_status) this.status_icon.setImageResource(
                Utility.getResId(itemView.context, icon, "drawable")
            ) else this.status_icon.setImageDrawable(
                Utility.tintDrawable(
                    statusColor,
                    ContextCompat.getDrawable(
                        itemView.context, Utility.getResId(itemView.context, icon, "drawable")
                    )
                )
            )
        } else {
            // Replaces any icon left over from a previously bound item.
            this.status_icon.setImageResource(R.drawable.trans)
        }
    }
}
