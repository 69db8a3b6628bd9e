/*
 * Binds leader media items into RecyclerView rows, each showing either a video cover with a play
 * icon or a network image. For image rows, a coroutine on the hosting activity's lifecycle scope
 * reads only the image bounds over HTTP. Back on the main thread, it sizes the row to the screen
 * width minus 32dp, keeping the aspect ratio, before Glide loads the bitmap. Tapping a row opens a
 * video preview for video items, or the picture preview over all image items, starting at the
 * tapped one. Image rows require the context to be a LeaderMessageDetailActivity.
 */
package com.ralnenor.module_main.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.azhon.appupdate.utils.ScreenUtil
import com.bumptech.glide.Glide
import com.ralnenor.lib_base.ext.dp
import com.ralnenor.lib_base.ext.height
import com.ralnenor.lib_base.ext.loadDefault
import com.ralnenor.lib_base.model.GlideSelectorEngine
import com.ralnenor.module_main.R
import com.ralnenor.module_main.activity.LeaderMessageDetailActivity
import com.ralnenor.module_main.activity.PicPreviewActivity
import com.ralnenor.module_main.activity.previewMediaActivity
import com.ralnenor.module_main.databinding.ItemLeaderDetailImagBinding
import com.ralnenor.module_main.model.LeaderMediaModel
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.shouheng.utils.ktx.onDebouncedClick

class LeaderDetailMediaAdapter(
    private val context: Context, private val list: List<LeaderMediaModel>
) : RecyclerView.Adapter<CommonVH<ItemLeaderDetailImagBinding>>() {


    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): CommonVH<ItemLeaderDetailImagBinding> {
        return CommonVH(
            LayoutInflater.from(context).inflate(
                R.layout.item_leader_detail_imag, parent, false
            )
        )
    }

    override fun onBindViewHolder(
        holder: CommonVH<ItemLeaderDetailImagBinding>, position: Int
    ) {
        holder.binding?.apply {
            // An empty imgUrl marks the item as a video, so only its cover and the play icon are
            // shown.
            if (TextUtils.isEmpty(list.get(position).imgUrl)) {
                ivPlay.visibility = View.VISIBLE
                ivItem.loadDefault(list.get(position).coverUrl)
            } else {
                ivPlay.visibility = View.GONE
                // The size callback arrives asynchronously, so the next line drops it if the
                // holder has since been rebound to another position; otherwise a recycled row
                // could get a stale height and image.
                getPicSize(context as LeaderMessageDetailActivity, list.get(position).imgUrl) { width, height ->
                    if (holder.adapterPosition != position) return@getPicSize
                    // A width of 0 is what the failure path in getPicSize reports, so the row
                    // falls back to a fixed 193dp height.
                    if (width == 0) {
                        ivItem.height(193.dp)
                    } else {
                        val with = ScreenUtil.getWith(context)
                        // Scales the image height to the available width, e.g. a 1080px screen
                        // with 96px margins leaves 984px, so an 800x600 image gets 984 / 800 * 600
                        // = 738px.
                        ivItem.height(
                            ((((with - 32.dp) * 1f) / width) * height).toInt()
                        )
                    }
                    Glide.with(context as FragmentActivity).asBitmap().load(list.get(position).imgUrl)
                        .into(ivItem)
                }
            }
            holder.itemView.onDebouncedClick {
                goPreview(position, list)
            }
        }

    }

    private fun goPreview(position: Int, imageUrlList: List<LeaderMediaModel>) {
        // An empty list has nothing to preview, so the tap is ignored.
        if (imageUrlList.isEmpty()) {
            return
        }
        if (TextUtils.isEmpty(list.get(position).imgUrl))
            context.previewMediaActivity(imageUrlList.get(position).videoUrl)
        else {
            val list: ArrayList<LocalMedia> = ArrayList()
            for (leaderMediaModel in imageUrlList) {
                if (TextUtils.isEmpty(leaderMediaModel.imgUrl)) continue
                val localMedia = LocalMedia()
                localMedia.path = leaderMediaModel.imgUrl
                // Any URL containing ".gif" is tagged as GIF so the previewer treats it as
                // animated.
                if (leaderMediaModel.imgUrl.contains(".gif"))
                    localMedia.mimeType = PictureMimeType.ofGIF()
                list.add(localMedia)
            }
            PictureSelector.create(context as Activity)
                .themeStyle(R.style.picture_preview_style)
                .isNotPreviewDownload(true) //预览图片长按是否可以下载
                .imageEngine(GlideSelectorEngine.createGlideEngine())
            context.startActivity(Intent(context, PicPreviewActivity::class.java).apply {
                putParcelableArrayListExtra("previewSelectList", list)
                // The preview list holds only image items, so the start index counts images before
                // the tapped row, e.g. for [video, image, video, image] a tap at 3 gives 1.
                putExtra("position", imageUrlList.subList(0, position).count { !TextUtils.isEmpty(it.imgUrl) })
            })
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * 在IO线程获取网络图片的宽高，并在主线程回调；失败时回调(0, 0)
     *
     * @param url 需要获取的图片网络路径
     */
    fun getPicSize(
        activity: LeaderMessageDetailActivity,
        url: String?,
        listener: (Int, Int) -> Unit
    ) {
        activity.lifecycleScope.launch(Dispatchers.IO) {
            var connnection: HttpURLConnection? = null
            var inputStream: InputStream? = null
            try {
                // A null or malformed url throws MalformedURLException, an IOException, so it also
                // ends in the (0, 0) callback.
                connnection = URL(url).openConnection() as HttpURLConnection
                inputStream = connnection.inputStream
                val size = getImageSize(inputStream!!)
                withContext(Dispatchers.Main) {
                    listener.invoke(size[0], size[1])
                }
                inputStream!!.close()
            } catch (e: IOException) {
                withContext(Dispatchers.Main) {
                    listener.invoke(0, 0)
                }
                e.printStackTrace()
            } finally {
                // Closing again here also covers the failure path; errors from close are ignored
                // so the connection still gets disconnected.
                try { inputStream?.close() } catch (e: IOException) { }
                connnection?.disconnect()
            }
        }
    }

    /**
     * 通过HttpURLConnection.getInputStream()
     * 方法得到的inputStream计算bitmap大小
     */
    internal fun getImageSize(inputStream: InputStream): IntArray {
        val size = IntArray(2)
        val options = BitmapFactory.Options()
        // Only the header is parsed, so the bitmap is never allocated in memory.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeStream(inputStream, null, options)
        // The result holds the width at index 0 and the height at index 1, the order getPicSize
        // passes to its listener.
        size[0] = options.outWidth
        size[1] = options.outHeight
        return size
    }
}
