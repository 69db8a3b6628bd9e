/*
 * Lets the user pick a cover image for the local video whose path arrives in the "localVideoPath"
 * extra, either from the video's own frames or from an image in the gallery. A background thread
 * pulls one downscaled frame per second into a horizontal strip. Tapping a frame starts another
 * thread that reads the full-size frame at that second, shows it as the preview and moves the
 * highlight to it. Both threads and onDestroy share one MediaMetadataRetriever, lock on it and
 * check isDestroyed inside the lock before each read. The result goes back under the "coverpath"
 * extra with RESULT_OK: for a frame, the value AppUtils.saveBitmap returns; for a gallery pick,
 * the first selected path.
 */
package com.ralnenor.module_main.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnenor.lib_base.ext.Adapter
import com.ralnenor.lib_base.ext.getAdapter
import com.ralnenor.lib_base.viewmodel.EmptyViewModel
import com.ralnenor.lib_common.utils.AppUtils
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.ActivitySelectVideoThumbBinding
import com.ralnenor.module_main.utils.checkPermissionsWithDenied
import com.ralnenor.module_main.utils.getStringPaths
import com.ralnenor.module_main.utils.goSelectPics
import com.luck.picture.lib.PictureSelector

import me.shouheng.utils.ktx.drawableOf
import me.shouheng.utils.ktx.onDebouncedClick
import me.shouheng.utils.ktx.toast

class SelectVideoThumbActivity : AppActivity<EmptyViewModel, ActivitySelectVideoThumbBinding>() {

    /**
     * Request code passed to goSelectPics and matched again in onActivityResult.
     */
    private val REQUEST_IMG = 0x03
    lateinit var adapter: Adapter<Bitmap>
    /**
     * Full-size frame for the current selection, set by selectBitmap's thread. It stays
     * uninitialized until the first full frame has loaded, which is why Next and onDestroy check
     * isInitialized.
     */
    lateinit var currentBitmap:Bitmap
    /**
     * Backing list passed to getAdapter; the bind callback looks up an item's index in it to
     * decide whether to highlight that item.
     */
    private var datas :ArrayList<Bitmap> = arrayListOf()
    lateinit var getThumbThread:Thread
    var localVideoPath: String? = null
    lateinit var getOriginThread: Thread
    /**
     * Index of the highlighted thumbnail, which is also the second whose full frame is previewed;
     * it starts at 0 to match the selectBitmap(0) call in getDatas.
     */
    private var currentClickPos: Int = 0
    /**
     * Every use is inside synchronized(metadataRetriever), so release in onDestroy cannot run in
     * the middle of a frame read.
     */
    val metadataRetriever = MediaMetadataRetriever()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that it applies when the views are inflated.
        setTheme(R.style.Matisse_Dracula)
        super.onCreate(savedInstanceState)
    }


    override fun doCreateView(savedInstanceState: Bundle?) {
        setTitle("设置封面", true, R.drawable.ic_baseline_close_24)
        localVideoPath = intent.getStringExtra("localVideoPath")

        binding.apply {
            // Without a path no frames can be read, so the screen closes before any listeners are
            // wired or threads are started.
            if (localVideoPath == null) {
                toast("请传入视频路径")
                finish();
                return
            }

            btnGallery.onDebouncedClick {
                checkPermissionsWithDenied(this@SelectVideoThumbActivity, {
                    selectImage()
                }, 65288, 65281)
            }

            btnNext.onDebouncedClick {
                // Next does nothing until the first full-size frame has finished loading.
                if (!::currentBitmap.isInitialized) {
                    return@onDebouncedClick
                }
                val saveBitmap = AppUtils.saveBitmap(this@SelectVideoThumbActivity, currentBitmap)
                val intent = Intent()
                intent.putExtra("coverpath",saveBitmap)
                setResult(RESULT_OK, intent)
                finish()
            }
        }

        adapter = getAdapter(R.layout.item_thumb_item, { holder: BaseViewHolder,
                                                         item: Bitmap ->
            val backgroundDra = if (currentClickPos == datas.indexOf(item)) {
                drawableOf(R.drawable.bg_corner_orange_w3)
            } else {
                null
            }
            holder.getView<RelativeLayout>(R.id.layout).background =
                backgroundDra
            holder.setImageBitmap(R.id.img, item)
        },datas).apply {
            setOnItemClickListener { _, view, position ->
                selectBitmap(position)
            }
        }


        binding.rcv.layoutManager = LinearLayoutManager(this,
            LinearLayoutManager.HORIZONTAL,
            false)

        binding.rcv.adapter = adapter

        getDatas()
    }

    private fun selectImage() {
        goSelectPics(REQUEST_IMG)
    }

    override fun getLayoutResId(): Int =R.layout.activity_select_video_thumb

    // One thumbnail per second of video, scaled down to a quarter of the frame size
    private fun getDatas() {
        getThumbThread = Thread({
            var duration = synchronized(metadataRetriever) {
                if (isDestroyed) {
                    return@Thread
                }
                metadataRetriever.setDataSource(localVideoPath)
                metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            }
            // Duration metadata is in milliseconds, and integer division drops the partial last
            // second: a 4,500 ms video yields 4 thumbnails, for seconds 0 to 3.
            val parseInt = Integer.parseInt(duration) /1000
            for (i in 0 until parseInt) {
                val frameAtTime = synchronized(metadataRetriever) {
                    if (isDestroyed) {
                        return@Thread
                    }
                    // Times are in microseconds, so i = 2 asks for 2,000,001 µs. OPTION_CLOSEST
                    // returns the frame nearest that time rather than the nearest sync frame.
                    metadataRetriever.getFrameAtTime(i * 1000L * 1000L + 1, MediaMetadataRetriever.OPTION_CLOSEST)
                }
                // A 1920x1080 frame becomes 480x270. The full frame is recycled right after,
                // because only the small copy is kept.
                val createScaledBitmap = Bitmap.createScaledBitmap(frameAtTime!!,
                    frameAtTime.width / 4,
                    frameAtTime.height / 4,
                    false)
                frameAtTime.recycle()
                // Adapter changes are posted to the UI thread.
                runOnUiThread { adapter.addData(createScaledBitmap) }
            }
        })
        getThumbThread.start()
        // Loads the full frame for second 0 alongside the thumbnails, so the preview and the first
        // highlight appear without a tap.
        selectBitmap(0)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (::currentBitmap.isInitialized) {
            currentBitmap.recycle()
        }
        synchronized(metadataRetriever) {
            metadataRetriever.release()
        }
    }

    private fun selectBitmap(pos :Int ) {
        // Each call starts a new thread and sets the data source again before reading at pos
        // seconds, using the same microsecond offset as the thumbnails.
        getOriginThread = Thread({
            currentBitmap = synchronized(metadataRetriever) {
                if (isDestroyed) {
                    return@Thread
                }
                metadataRetriever.setDataSource(localVideoPath)
                metadataRetriever.getFrameAtTime(pos * 1000 * 1000L + 1, MediaMetadataRetriever.OPTION_CLOSEST)!!
            }
            runOnUiThread {
                // The old item is refreshed to drop its highlight and the new item to gain it.
                // Going from 3 to 5 rebinds both items, while tapping 3 again rebinds only item 3.
                var oldPos = currentClickPos
                binding.img.setImageBitmap(currentBitmap)
                currentClickPos = pos
                adapter.notifyItemChanged(oldPos)
                if (oldPos != currentClickPos) {
                    adapter.notifyItemChanged(currentClickPos)
                }
            }
        })
        getOriginThread.start()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // For a gallery pick, the path of the first selected image is returned as is, and no video
        // frame is saved.
        if(resultCode == Activity.RESULT_OK&&requestCode==REQUEST_IMG){
            //图片、视频、音频选择结果回调
            val selectList = PictureSelector.obtainMultipleResult(data)
            val stringPaths = selectList.getStringPaths()
            val path = stringPaths[0]
            val intent = Intent()
            intent.putExtra("coverpath",path)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

}
