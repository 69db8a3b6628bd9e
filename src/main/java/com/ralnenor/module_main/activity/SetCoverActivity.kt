/*
 * Lets the user choose a cover for a set of selected media paths, shown in a four-column grid.
 * Video entries are replaced by their server cover URLs, and a leading tile opens an image picker.
 * Tapping any other tile marks it as the cover, and the confirm button returns it under "covers".
 * Picking a new image instead uploads it and returns the uploaded URL the same way. Request code 6
 * ties selectImage to onActivityResult.
 */
package com.ralnenor.module_main.activity

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnenor.lib_base.ext.getAdapter
import com.ralnenor.lib_base.ext.load
import com.ralnenor.lib_base.viewmodel.EmptyViewModel
import com.ralnenor.lib_common.utils.AppUtils
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.ActivitySetCoverAtlasBinding
import com.ralnenor.module_main.interf.IUploadCallBack
import com.ralnenor.module_main.utils.checkPermissionsWithDenied
import com.ralnenor.module_main.utils.getStringPaths
import com.ralnenor.module_main.utils.goSelectPics
import com.ralnenor.module_main.utils.uploadFileSync
import com.ralnenor.module_main.widget.staggered.NormalGridDecoration
import com.luck.picture.lib.PictureSelector
import me.shouheng.utils.ktx.onDebouncedClick
import me.shouheng.utils.ktx.toast
import me.shouheng.utils.stability.L

class SetCoverActivity : AppActivity<EmptyViewModel, ActivitySetCoverAtlasBinding>() {
    override fun getLayoutResId() = R.layout.activity_set_cover_atlas
    /**
     * Holds the chosen cover URL. While it is empty, the confirm button refuses to finish and no
     * tile shows the selection mark.
     */
    var coverUrl = ""
    override fun doCreateView(savedInstanceState: Bundle?) {
        setTitle("设置封面", true)
        binding.run {
            // The !! makes this throw if the launching intent lacks the path list.
            val videoList = intent.getStringArrayListExtra("extra_result_selection_path")!!
            // The blank first entry is drawn as the add-image tile, and the click handler treats
            // its position 0 specially.
            videoList.add(0, "")
            videoList.forEach {
                //检查是否是视频
                if (AppUtils.isVideo(it)) {
                    // Swaps a video path in place for its cover URL, so both the grid and the
                    // stored coverUrl use an image URL rather than the video path.
                    val vname = AppUtils.getVideoCoverServerUrl(it)
                    videoList[videoList.indexOf(it)] = vname
                }
            }
            val adapter = getAdapter(R.layout.item_rcv_rectangle_img,
                { holder: BaseViewHolder, item: String ->
                    holder.getView<ImageView>(R.id.img).load(if (item == "") R.drawable.pingzheng else item, R.drawable.loading)
                    holder.setGone(R.id.btn_delete, true)
                    // Only the entry equal to coverUrl shows the mark, and the blank tile never
                    // does.
                    holder.setVisible(R.id.btn_select, coverUrl == item && item != "")
                }, videoList)
            adapter.setOnItemClickListener { adap, view, position ->
                if (position == 0) {
                    // Position 0 never becomes the cover; it hands selectImage to the permission
                    // check instead.
                    checkPermissionsWithDenied(this@SetCoverActivity, { selectImage() }, 65281, 65288)
                } else {
                    coverUrl = videoList[position]
                    // Rebinds the whole grid so the mark leaves the previous cover and appears on
                    // the new one.
                    adap.notifyDataSetChanged()
                }
            }
            rcv.layoutManager = GridLayoutManager(this@SetCoverActivity, 4, RecyclerView.VERTICAL, false)
            binding.rcv.addItemDecoration(NormalGridDecoration(this@SetCoverActivity, 6))
            rcv.adapter = adapter
            btn.onDebouncedClick {
                // Confirming with nothing chosen only shows a toast and keeps the screen open.
                if (coverUrl.isEmpty()) {
                    toast("请选择封面")
                    return@onDebouncedClick
                }
                val intent = Intent()
                // The result is always a one-element list holding the chosen cover.
                val imgList = arrayListOf(coverUrl)
                intent.putStringArrayListExtra("covers", imgList)
                L.d("封面" + imgList)
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the picker result from selectImage's request code 6 is handled; other results go no
        // further than super.
        if (resultCode == RESULT_OK && requestCode == 6) {
            val selectList = PictureSelector.obtainMultipleResult(data)
            val images = selectList.getStringPaths()
            // Only the first picked image is uploaded as the cover.
            val cover = images[0]
            showLoading()
            // Each callback posts its UI work through runOnUiThread before touching the loading
            // view or finishing.
            uploadFileSync(this, cover!!, object : IUploadCallBack {
                override fun onFail(msg: String) {
                    runOnUiThread {
                        hideLoading()
                        toast("上传失败,$msg")
                    }
                }

                override fun onNext(complete: Boolean, url: String, coverUrl: String?) {
                    // Only a completed upload ends the screen, returning the uploaded url in the
                    // same "covers" list shape as a grid choice.
                    if (complete) {
                        runOnUiThread {
                            hideLoading()
                            val intent = Intent()
                            val imgList = arrayListOf(url)
                            intent.putStringArrayListExtra("covers", imgList)
                            L.d("封面" + imgList)
                            setResult(RESULT_OK, intent)
                            finish()
                        }
                    }
                }

                override fun onProgress(index: Int, percentCurrent: Long) {
                    runOnUiThread {
                        // Shows the current percentage in the loading text; for example, 40 is
                        // displayed with a trailing "40%".
                        loadingTxt("上传中${percentCurrent}%")
                    }
                }

            })
        }
    }

    private fun selectImage() {
        // Request code 6 here must match the check in onActivityResult.
        goSelectPics(6)
    }
}
