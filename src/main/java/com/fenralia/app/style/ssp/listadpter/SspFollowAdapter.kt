/*
 * Shows followed accounts as round avatars with names; tapping an avatar opens
 * MediaAuthorDetailActivity for that account. The list is fixed at construction and its size is
 * the item count, and the click finds its account through a tag that each bind writes onto the
 * avatar.
 */
package com.fenralia.app.style.ssp.listadpter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.fenralia.app.newsmodule.R
import com.lanmelor.details.MediaAuthorDetailActivity
import com.lanmelor.model.attentionlist.PublicNumber

class SspFollowAdapter(private var context : Context, var data : List<PublicNumber>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_follow_headimg, parent, false)

        return VH(itemView)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val item = data[position]
        if (holder is VH) {
            holder.nameTv.text = item.userName

            // Glide requests are tied to the adapter's context, not the parent's, and the image is
            // circle-cropped.
            Glide.with(context)
                .load(item.userImage)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(holder.iv)

            // Rewriting the tag on every bind keeps a recycled avatar's click pointing at the
            // current account.
            holder.iv.setTag(R.id.tagSaveId, data[position])


        }
    }

    class VH(view: View) : RecyclerView.ViewHolder(view) {

        val iv: ImageView = view.findViewById(R.id.iv)
        val nameTv: TextView = view.findViewById(R.id.text_name)

        init {

            // Attached once per holder; when no tag is set, v is null and the start call receives
            // the string "null" as the user id.
            iv.setOnClickListener {view->
                val v = iv.getTag(R.id.tagSaveId) as PublicNumber?
                MediaAuthorDetailActivity.start(view.context, v?.userId.toString())
            }
        }
    }
}
