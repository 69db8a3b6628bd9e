/*
 * Second step of publishing an article: the user picks a cover layout of none, one or three
 * images, fills the cover slots, chooses a category and sets the original and reward switches,
 * then saves a draft or publishes. articleBean arrives through the intent, seeds the category,
 * covers and switches, and collects every choice before submit hands it to the view model.
 * coverList is a three-slot list shared with ArticleCoverAdapter, coverNum says how many slots
 * count, and selectCoverPos records which slot the next uploaded image fills. setEditConfig must
 * run before the chips are built, because the initially checked chip comes from coverNum.
 */
package com.ralnenor.module_main.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.ralnenor.lib_base.ext.gone
import com.ralnenor.lib_base.ext.visible
import com.ralnenor.module_main.R
import com.ralnenor.module_main.adapter.ArticleCoverAdapter
import com.ralnenor.module_main.databinding.ActivityPublishArticleBinding
import com.ralnenor.module_main.dialog.WriteCategoryDialog
import com.ralnenor.module_main.interf.IUploadCallBack
import com.ralnenor.module_main.model.ArticleBean
import com.ralnenor.module_main.model.CategoryModel
import com.ralnenor.module_main.model.MediaType
import com.ralnenor.module_main.model.PublishSuccessEvent
import com.ralnenor.module_main.utils.checkPermissionsWithDenied
import com.ralnenor.module_main.utils.dingArticle
import com.ralnenor.module_main.utils.getCutPaths
import com.ralnenor.module_main.utils.goSelectPics
import com.ralnenor.module_main.utils.uploadFileListSync
import com.ralnenor.module_main.vm.ArtDetailViewModel
import com.ralnenor.module_main.widget.DividerItem
import com.google.android.material.chip.Chip
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import me.shouheng.utils.ktx.colorOf
import me.shouheng.utils.ktx.isEmpty
import me.shouheng.utils.ktx.onDebouncedClick
import me.shouheng.utils.ktx.toast
import org.greenrobot.eventbus.EventBus

/**
 * Request code for picking a cover image; onActivityResult routes only this code to the upload.
 */
private const val REQUESTCODE_COVER = 5

class PublishNextActivity : AppActivity<ArtDetailViewModel, ActivityPublishArticleBinding>() {
    /**
     * Null until loadCategory succeeds. The category button fetches the list on the first tap and
     * reuses it afterwards.
     */
    private var categoryList: List<CategoryModel>? = null

    lateinit var articleBean: ArticleBean
    private var coverNum = 0//封面数量
    /**
     * Slot index targeted by the most recent cover tap; uploadFile's completion writes the
     * uploaded URL into this slot.
     */
    private var selectCoverPos = 0
    /**
     * One slot per possible cover, where an empty string marks an unfilled slot. submit rejects
     * any empty slot below coverNum.
     */
    private val coverList = arrayListOf("", "", "")
    /**
     * Tapping a slot records its position, logs an event and, after the permission check, opens
     * the picker for one image cropped to 4:3.
     */
    private val adapter = ArticleCoverAdapter(coverList) {
        selectCoverPos = it
        dingArticle("612", "封面设置")
        checkPermissionsWithDenied({
            goSelectPics(REQUESTCODE_COVER, PictureMimeType.ofImage(), isCrop = true, cropX = 4, cropY = 3)
        }, 65288, 65281)
    }

    /**
     * setEditConfig runs first so that coverNum and the adapter reflect the incoming article
     * before the chips are created and one is checked.
     */
    override fun doCreateView(savedInstanceState: Bundle?) {
        setTitle("", true)
        setEditConfig()
        init3View()

        // The click handler maps these labels to cover counts 0, 1 and 3. Their order must match
        // the index chosen after the loop.
        val array = arrayListOf("无图", "单图", "三图")
        array.forEach {
            val chip = LayoutInflater.from(this).inflate(R.layout.item_article_cover_type, binding.groupCoverNum, false) as Chip
            chip.text = it
            chip.setOnClickListener { _ ->
                var num = coverNum
                when (it) {
                    "无图" -> num = 0
                    "单图" -> num = 1
                    "三图" -> num = 3
                }
                // Shrinking clears slots num through coverNum-1: going from three to one empties
                // slots 2 and 1 and keeps slot 0. Growing leaves the slots as they are.
                if (num != coverNum) {
                    if (num < coverNum) {
                        for (i in coverNum - 1 downTo (num)) {
                            if (i in coverList.indices) {
                                coverList[i] = ""
                            }
                        }
                    }
                    coverNum = num
                    adapter.coverNum = coverNum
                    adapter.notifyDataSetChanged()
                } else {
                    // Tapping the type already chosen sets the chip checked again, so the current
                    // choice stays selected.
                    chip.isChecked = true
                }
            }
            binding.groupCoverNum.addView(chip)
        }
        // Picks the chip for the current count: 0 gives the first chip, 1 the second and 3 the
        // third. Any other value falls back to the first chip.
        val index = when (coverNum) {
            0 -> 0
            1 -> 1
            3 -> 2
            else -> {
                0
            }
        }
        binding.groupCoverNum.check(binding.groupCoverNum.getChildAt(index).id)
    }

    private fun init3View() {
        binding.type.onDebouncedClick {
            // If no categories are cached yet, the first tap fetches them and opens the dialog on
            // success; a failed fetch does nothing visible. The event is logged only when the list
            // is already cached.
            if (categoryList == null) {
                loadCategory(onSuccess = { showCategoryDialog() }, fail = {})
            } else {
                dingArticle("613", "分类")
                showCategoryDialog()
            }
        }
        // Saving a draft passes 1 and publishing passes 2, matching submit's mode argument.
        binding.btnSave.onDebouncedClick {
            dingArticle("614", "存草稿")
            submit(1)
        }
        binding.btnPublish.onDebouncedClick {
            dingArticle("615", "发布")
            submit(2)
        }
    }

    override fun initData() {
        super.initData()
        // The server's permissions decide whether the original and reward rows are shown. When a
        // feature is not allowed, its row is hidden and the article's flag is forced to "0". The
        // switch is then set from the flag, so a hidden switch shows off and submit reads "0" from
        // it.
        mViewModel.getRewardAuth {
            if (it.original == "true") {
                mBinding.viewOriginal.visible()
                mBinding.lineOriginal.visible()
            } else {
                mBinding.viewOriginal.gone()
                mBinding.lineOriginal.gone()
                articleBean.isOriginal = "0"
            }
            mBinding.viewOriginal.setSwitchOn(articleBean.isOriginal == "1")


            if (it.imgReward == "true") {
                mBinding.viewReward.visible()
                mBinding.lineReward.visible()
            } else {
                mBinding.viewReward.gone()
                mBinding.lineReward.gone()
                articleBean.reward = "0"
            }
            mBinding.viewReward.setSwitchOn(articleBean.reward == "1")
        }
    }

    /**
     * Refuses to open when the list is null or empty. The dialog receives the current label text,
     * and a pick stores the category's name and id in articleBean and shows the name in blue.
     */
    internal fun showCategoryDialog() {
        if (categoryList.isNullOrEmpty()) {
            toast("获取分类失败")
            return
        }

        WriteCategoryDialog(this, categoryList!!, binding.type.text.toString()) { item ->
            setCategoryValue(categoryList!![item].name)
            articleBean.categaryContent = categoryList!![item].name
            articleBean.categaryValue = categoryList!![item].id
        }.show()
    }

    /**
     * Stores the fetched list in categoryList before calling onSuccess, which showCategoryDialog
     * depends on.
     */
    internal fun loadCategory(onSuccess: (() -> Unit)? = null, fail: (() -> Unit)? = null) {
        vm.getCategory({
            categoryList = it
            onSuccess?.invoke()
        }, {
            fail?.invoke()
        })
    }


    /**
     * savePublishPreview 1保存2发布3预览
     */
    private fun submit(savePublishPreview: Int) {

        // Collects the first coverNum slot URLs. An empty slot shows a toast and returns from
        // submit itself, a non-local return out of repeat, so nothing is sent.
        val coverUrl = ArrayList<String>().apply {
            repeat(coverNum) {
                if (coverList[it].isEmpty()) {
                    toast("请设置封面")
                    return
                }
                this.add(coverList[it])
            }
        }
        // The switches' current state overrides any flags carried in the article.
        articleBean.reward = if (mBinding.viewReward.isSwitchOn()) "1" else "0"
        articleBean.isOriginal = if (mBinding.viewOriginal.isSwitchOn()) "1" else "0"
        articleBean.cover_url = coverUrl
        // Maps the cover count to cover_show_type: 0 gives 3, 1 gives 1, 3 gives 4, and any other
        // count gives 3.
        articleBean.cover_show_type = when (coverNum) {
            0 -> 3
            1 -> 1
            3 -> 4
            else -> {
                3
            }
        }

        // The category is checked after the bean is updated, so a missing category still leaves
        // the cover and switch fields written into articleBean.
        if (articleBean.categaryValue == null || articleBean.categaryContent.isNullOrEmpty()) {
            toast("请选择分类")
            return
        }
        // Mode 1 saves, mode 2 publishes and any other value previews. Articles flagged
        // isCaoGaoEdit or isGaoJianEdit go through editorSubmit, while others go through
        // publishArticle with the mode passed along. Every successful save or publish posts
        // PublishSuccessEvent, returns to the main screen and finishes.
        when (savePublishPreview) {
            1 -> if (articleBean.isCaoGaoEdit || articleBean.isGaoJianEdit) {
                vm.editorSubmit(articleBean, MediaType.ALL, {
                    toast("操作成功")
                    EventBus.getDefault().post(PublishSuccessEvent())
                    startMain(this, true)
                    finish()
                }, {
                    it?.apply {
                        toast(it.errorMsg ?: "")
                    }
                }, false)
            } else {
                vm.publishArticle(articleBean, MediaType.ALL, 1, {
                    toast("操作成功")
                    EventBus.getDefault().post(PublishSuccessEvent())
                    startMain(this, true)
                    finish()
                }, {
                    it?.apply {
                        toast(it.errorMsg ?: "")
                    }
                })
            }
            2 -> if (articleBean.isCaoGaoEdit || articleBean.isGaoJianEdit) {
                vm.editorSubmit(articleBean, MediaType.ALL, {
                    // After a successful publish of an isGaoJianEdit article, the draft identified
                    // by nd_id and nd_global_id is deleted; its outcome is not checked before the
                    // activity finishes.
                    if (articleBean.isGaoJianEdit) {
                        vm.deleteDraft(articleBean.nd_id, articleBean.nd_global_id ?: "")
                    }
                    toast("操作成功")
                    EventBus.getDefault().post(PublishSuccessEvent())
                    startMain(this, true)
                    finish()
                }, {
                    it?.apply {
                        toast(it.errorMsg ?: "")
                    }
                })
            } else {
                vm.publishArticle(articleBean, MediaType.ALL, 2, {
                    toast("操作成功")
                    EventBus.getDefault().post(PublishSuccessEvent())
                    startMain(this, true)
                    finish()
                }, {
                    it?.apply {
                        toast(it.errorMsg ?: "")
                    }
                })
            }
            else -> {
                // Preview opens the returned URL in a web page titled with the article title,
                // which must be non-null here.
                vm.preview(articleBean, MediaType.ALL, {
                    startAgentWebActivity(articleBean.title!!, it.url)
                }, {
                    it?.apply {
                        toast(it.errorMsg ?: "")
                    }
                })
            }
        }
    }

    /**
     * Shows the chosen category name and tints both the label and its icon blue.
     */
    private fun setCategoryValue(value: String) {
        binding.type.text = value
        binding.type.setTextColor(colorOf(R.color.blue))
        binding.iconFenlei.imageTintList = ColorStateList.valueOf(colorOf(R.color.blue))
    }

    private fun setEditConfig() {
        // Without an artBean extra, a blank ArticleBean is used and the screen starts with no
        // category, no covers and the save button visible.
        articleBean = (intent.getSerializableExtra("artBean") as ArticleBean?) ?: ArticleBean()

        if (articleBean.categaryContent.isNullOrEmpty().not()) {
            setCategoryValue(articleBean.categaryContent!!)
        }

        // An isGaoJianEdit article can only be published, so the save button is hidden.
        if (articleBean.isGaoJianEdit) {
            binding.btnSave.visibility = View.GONE
        }

        val coverUrl = articleBean.cover_url
        if (!coverUrl.isNullOrEmpty()) {
            // One or two existing covers become the single-cover layout using the first URL. Three
            // or more replace the slot list with the first three, so four URLs give coverNum 3 and
            // the fourth is dropped.
            when (coverUrl.size) {
                1, 2 -> {
                    coverList[0] = coverUrl[0]
                    coverNum = 1
                }
                else -> {
                    coverList.clear()
                    coverList.addAll(coverUrl.take(3))
                    coverNum = 3
                }
            }
        }

        // The adapter keeps its own count, so it is set here and again whenever a chip changes
        // coverNum.
        adapter.run {
            this.coverNum = this@PublishNextActivity.coverNum
        }

        binding.rcv.run {
            layoutManager = GridLayoutManager(this@PublishNextActivity, 3)
            addItemDecoration(
                DividerItem(
                    this@PublishNextActivity,
                    0,
                    R.drawable.divider_trans_wh10
                )
            )
            adapter = this@PublishNextActivity.adapter
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_publish_article
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful cover pick is handled, and its cropped paths go to uploadFile.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUESTCODE_COVER -> {
                    val selectList = PictureSelector.obtainMultipleResult(data)
                    uploadFile(selectList.getCutPaths())
                }
            }
        }
    }

    /**
     * Uploads the cropped cover. When a call reports complete, it stores the URL in the slot given
     * by selectCoverPos and refreshes only that cell. onNext calls that are not complete are
     * ignored.
     */
    private fun uploadFile(paths: ArrayList<String>) {
        showLoading()
        uploadFileListSync(
            this, paths, object : IUploadCallBack {
                override fun onFail(msg: String) {
                    runOnUiThread {
                        hideLoading()
                        toast("上传失败," + msg)
                    }
                }

                override fun onNext(complete: Boolean, url: String, coverUrl: String?) {
                    if (complete) {
                        runOnUiThread {
                            hideLoading()
                            coverList[selectCoverPos] = url
                            adapter.notifyItemChanged(selectCoverPos)
                        }
                    }
                }

                override fun onProgress(index: Int, percentCurrent: Long) {
                    runOnUiThread {
                        loadingTxt("上传中  $percentCurrent%")
                    }
                }
            })
    }

    companion object {
        /**
         * Starts this screen. A null artBean leads setEditConfig to fall back to a new
         * ArticleBean.
         */
        fun goPublishNext(ctx: Context, artBean: ArticleBean? = null) {
            ctx.startActivity(Intent(ctx, PublishNextActivity::class.java).apply {
                putExtra("artBean", artBean)
            })
        }
    }

}
