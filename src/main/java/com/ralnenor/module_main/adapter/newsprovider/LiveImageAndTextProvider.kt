/*
 * Binds an image-and-text live update row. It shows the send time, and it hides the text or the
 * image view when its data is empty. Only the first image appears in the row. A tap builds a
 * LocalMedia entry for every image path and opens PicPreviewActivity at the first one.
 */
package com.ralnenor.module_main.adapter.newsprovider

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.widget.ImageView

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnenor.lib_base.ext.loadDefault
import com.ralnenor.lib_base.model.GlideSelectorEngine
import com.ralnenor.module_main.R
import com.ralnenor.module_main.activity.PicPreviewActivity
import com.ralnenor.module_main.model.LiveImageAndTextLiveModel
import com.ralnenor.module_main.model.LiveVideoType
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia

class LiveImageAndTextProvider : BaseItemProvider<LiveImageAndTextLiveModel>() {
    override val itemViewType get() = LiveVideoType.ImageAndText.type

    override val layoutId get() = R.layout.item_fragment_image_text_live_video

    override fun convert(helper: BaseViewHolder, item: LiveImageAndTextLiveModel) {

        // setVisible hides the divider but keeps its space. Checking layoutPosition drops the
        // divider only above the top row.
        if (helper.layoutPosition == 0) {
            helper.setVisible(R.id.line1, false)
        } else {
            helper.setVisible(R.id.line1, true)
        }
        helper.setText(R.id.tvSendTime, item.lit_create_time)
        // The text view is gone for null or empty content, so such an update takes no height.
        helper.setGone(R.id.tvLiveText, TextUtils.isEmpty(item.lit_content))

        helper.setText(R.id.tvLiveText, item.lit_content)
        val ivImage = helper.getView<ImageView>(R.id.ivLiveImage)
        // Only index 0 is shown, although a tap previews every path.
        if (!item.lit_image_path.isNullOrEmpty()) {
            helper.setGone(R.id.ivLiveImage, false)
            helper.getView<ImageView>(R.id.ivLiveImage)?.loadDefault(item.lit_image_path[0])
        } else {
            helper.setGone(R.id.ivLiveImage, true)
        }
        //图片点击预览/路径转换
        ivImage.setOnClickListener {
            // The listener captures this item's path list. Each bind replaces the listener, so a
            // reused view previews its current item.
            goBigPicPreview(item.lit_image_path)
        }
    }

    ///图片预览转路径
    private fun goBigPicPreview(imageUrlList: java.util.ArrayList<String>?) {
        // A null or empty list returns before any Intent is built, so a tap then does nothing.
        imageUrlList.let { imagePathList ->
            if (imagePathList.isNullOrEmpty()) return
            val imageList = java.util.ArrayList<LocalMedia>()
            imagePathList.forEach {
                val localMedia = LocalMedia()
                localMedia.path = it

                //处理gif问题
                if (it.contains(".gif")) {
                    // Any path containing ".gif" gets the GIF mime type; other paths keep the
                    // LocalMedia default.
                    localMedia.mimeType = PictureMimeType.ofGIF()
                }

                imageList.add(localMedia)
            }
            PictureSelector.create(context as Activity)
                .themeStyle(R.style.picture_preview_style)
                .isNotPreviewDownload(true)
                .imageEngine(GlideSelectorEngine.createGlideEngine())
            // The list goes as the Parcelable extra "previewSelectList", and "position" 0 opens
            // the preview at the first image.
            val intent = Intent(context, PicPreviewActivity::class.java)
            intent.putParcelableArrayListExtra("previewSelectList", imageList)
            intent.putExtra("position", 0)
            context?.startActivity(intent)
        }
    }
}
