/*
 * Builds the editor for an image-set or video post, where the user sets a title, description,
 * category, hot topics, media items, cover and reward/original switches, then hands the assembled
 * ArticleBean to PublishFloatingManager. The companion launchers pass the media type and an
 * optional existing bean, and initView loads that bean into the inputs and wires the media
 * adapter. The adapter's click callbacks start pickers under request codes that onActivityResult
 * dispatches on. Each result is merged into the bean's resource_url and cover_url lists. The
 * adapter was built over those same list objects, so each in-place change is followed by
 * notifyDataSetChanged, and submit validates everything before publishing.
 */
package com.ralnenor.module_main.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.text.Editable
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ralnenor.lib_base.activity.BaseActivity
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.ext.gone
import com.ralnenor.lib_base.ext.toBitmap
import com.ralnenor.lib_base.ext.visible
import com.ralnenor.lib_base.utils.logError
import com.ralnenor.lib_base.utils.saveBitmap
import com.ralnenor.module_main.R
import com.ralnenor.module_main.adapter.PicsVideoWithCoverAdapter
import com.ralnenor.module_main.databinding.ActivityArticleDetailBinding
import com.ralnenor.module_main.dialog.WriteCategoryDialog
import com.ralnenor.module_main.model.ArticleBean
import com.ralnenor.module_main.model.CategoryModel
import com.ralnenor.module_main.model.HotTopicModel
import com.ralnenor.module_main.model.MediaType
import com.ralnenor.module_main.model.PublishSuccessEvent
import com.ralnenor.module_main.utils.checkPermissionsWithDenied
import com.ralnenor.module_main.utils.dingPictureNews
import com.ralnenor.module_main.utils.dingVideoNews
import com.ralnenor.module_main.utils.getCutPaths
import com.ralnenor.module_main.utils.getGifPaths
import com.ralnenor.module_main.utils.getStringPaths
import com.ralnenor.module_main.utils.goSelectPics
import com.ralnenor.module_main.utils.showConfirmDialog
import com.ralnenor.module_main.widget.DividerItem
import com.ralnenor.module_main.widget.publish_floating.PublishFloatingManager
import com.ralnenor.module_main.vm.ArtDetailViewModel
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.shouheng.utils.ktx.colorOf
import me.shouheng.utils.ktx.onDebouncedClick
import me.shouheng.utils.ktx.start
import me.shouheng.utils.ktx.toast
import org.greenrobot.eventbus.EventBus

class ArticleDetailActivity : BaseActivity<ArtDetailViewModel, ActivityArticleDetailBinding>() {

    companion object {

        /**
         * Does nothing but toast while PublishFloatingManager reports an upload in progress;
         * otherwise opens the screen in video mode, with artBean null for a new post, which
         * initBean replaces with an empty ArticleBean.
         */
        fun goArtDetailWithVideo(ctx: Context, artBean: ArticleBean? = null) {
            if (PublishFloatingManager.isPublishing) {
                toast("当前有稿件在上传中")
                return
            }
            val intent = Intent(ctx, ArticleDetailActivity::class.java)
            intent.putExtra("type", MediaType.ONLY_VIDEO)
                .putExtra("artBean", artBean)
            ctx.startActivity(intent)
        }

        /**
         * Image-set counterpart of goArtDetailWithVideo, with the same in-progress guard and the
         * same extras.
         */
        fun goArtDetailWithPics(ctx: Context, artBean: ArticleBean? = null) {
            if (PublishFloatingManager.isPublishing) {
                toast("当前有稿件在上传中")
                return
            }
            val intent = Intent(ctx, ArticleDetailActivity::class.java)
            intent.putExtra("type", MediaType.ONLY_IMAGE)
                .putExtra("artBean", artBean)
            ctx.startActivity(intent)
        }
    }

    lateinit var adapter: PicsVideoWithCoverAdapter
    /**
     * initView sets this to 1 for video and 9 for images; the add-button picker is allowed only
     * maxCount minus the items already present.
     */
    var maxCount = 1  //选择的最大数量
    lateinit var type: MediaType
    lateinit var articleBean: ArticleBean
    /**
     * Null means the categories have not been fetched yet; the category click uses that to decide
     * whether to fetch before opening the dialog.
     */
    var categoryList: List<CategoryModel>? = null
    /**
     * Holds the GIF paths from an image pick while the other images go through the editor; branch
     * 16 puts them in front of the edited results.
     */
    private val gifList = mutableListOf<String>()
    private var tagAdapter: TagAdapter<HotTopicModel>? = null
    /**
     * Backs tagAdapter. initBean may swap in the bean's talkLists, which takes effect only because
     * it happens before initView builds tagAdapter over this reference.
     */
    private var tagsList: ArrayList<HotTopicModel> = ArrayList()

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_article_detail)
    }

    /**
     * Guarantees articleBean and both of its URL lists are non-null, so that later `?.add` calls
     * and the adapter always operate on real lists. It then copies any saved title, content,
     * category and topics into the UI.
     */
    private fun initBean() {
        val serializableExtra = intent.getSerializableExtra("artBean")
        articleBean = if (serializableExtra == null) ArticleBean() else serializableExtra as ArticleBean
        if (articleBean.resource_url == null) articleBean.resource_url = ArrayList()
        if (articleBean.cover_url == null) articleBean.cover_url = ArrayList()
        articleBean.title?.let {
            mBinding.editName.text = Editable.Factory.getInstance().newEditable(it)
        }
        articleBean.content?.let {
            mBinding.editContent.text = Editable.Factory.getInstance().newEditable(it)
            // Shows the content length against the 400 limit, e.g. "12/400"; afterTextChanged
            // keeps it updated while typing.
            mBinding.countTv.text = "${mBinding.editContent.text?.length}/400"
        }
        articleBean.categaryContent?.let {
            if (it.isNotEmpty()) setCategoryValue(it)
        }
        // Editing an existing manuscript hides the save-draft button, so only publish remains.
        if (articleBean.isGaoJianEdit) {
            mBinding.btnSave.visibility = View.GONE
        }
        articleBean.talkLists?.let {
            if (it.isNotEmpty()) {
                // The same list instance is assigned, so topic additions and removals here change
                // the bean's talkLists directly.
                tagsList = articleBean.talkLists!!
            }
        }
    }

    override fun initView() {
        super.initView()
        initBean()
        // The cast assumes the "type" extra is present, which both companion launchers always set.
        type = intent.getSerializableExtra("type") as MediaType
        if (type == MediaType.ONLY_IMAGE && articleBean.resource_url?.isNotEmpty() == true
            && articleBean.cover_url.isNullOrEmpty()
        ) {
            //没有封面时以第一张图作为封面
            articleBean.cover_url = ArrayList()
            articleBean.cover_url?.add(articleBean.resource_url!![0])
        }

        mBinding.editContent.hint = if (type == MediaType.ONLY_IMAGE) "请输入图集介绍(非必填)" else "请输入视频介绍(非必填)"
        // Video accepts a single file and an image set up to nine.
        maxCount = if (type == MediaType.ONLY_VIDEO) 1 else 9
        // The first callback branches on view type. Type 0 opens a single-image cropping picker
        // (request 5) with a 4:3 ratio for image sets and 16:9 for video. Type 1 previews a
        // resource, and resource items sit one adapter position later than their resource_url
        // index, hence position - 1. Type 2 is the add button.
        adapter = PicsVideoWithCoverAdapter(articleBean.cover_url, articleBean.resource_url, { position ->
            when (adapter.getItemViewType(position)) {
                0 -> {
                    checkPermissionsWithDenied(this, {
                        goSelectPics(
                            5,
                            PictureMimeType.ofImage(),
                            1,
                            true,
                            //图集封面比例 4:3，视频封面 16:9
                            if (type == MediaType.ONLY_IMAGE) 4 else 16,
                            if (type == MediaType.ONLY_IMAGE) 3 else 9,
                        )
                    }, 65288, 65281)
                }
                1 -> {
                    val intent = Intent(this, MediaPreviewActivity::class.java)
                    intent.putExtra("path", articleBean.resource_url?.get(position - 1))
                    startActivity(intent)
                }
                2 -> {
                    val size = articleBean.resource_url?.size ?: 0
                    // Example: an image set holding 4 pictures lets the picker return 9 - 4 = 5
                    // more. The request code is 8 for video and 1 for images, matching the
                    // onActivityResult branches.
                    if (size >= maxCount) {
                        toast("已达最大数量")
                    } else {
                        checkPermissionsWithDenied(this, {
                            goSelectPics(
                                if (type == MediaType.ONLY_VIDEO) 8 else 1,
                                if (type == MediaType.ONLY_VIDEO) {
                                    PictureMimeType.ofVideo()
                                } else {
                                    PictureMimeType.ofImage()
                                },
                                maxCount - size
                            )
                        }, 65288, 65281)
                    }
                }
            }
        }, { position ->
            //删除
            showConfirmDialog(this, "确定要删除该资源吗？",
                {
                    // The list is shared with the adapter, so removing the entry here and
                    // refreshing is enough to update the strip.
                    articleBean.resource_url?.removeAt(position)
                    adapter.notifyDataSetChanged()
                })
        }, maxCount, 1, type == MediaType.ONLY_VIDEO)
        mBinding.rcv.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        mBinding.rcv.addItemDecoration(DividerItem(this, RecyclerView.HORIZONTAL, R.drawable.divider_trans_wh10))
        mBinding.rcv.adapter = adapter
        // Each topic is rendered as a TextView showing its title inside the flow layout.
        tagAdapter = object: TagAdapter<HotTopicModel>(tagsList) {
            override fun getView(parent: FlowLayout?, position: Int, t: HotTopicModel?): View {
                return (layoutInflater.inflate(R.layout.item_hot_topic_photo_edit, mBinding.idFlowlayout, false) as TextView).apply {
                    text = t?.title.toString()
                }
            }
        }
        mBinding.idFlowlayout.adapter = tagAdapter
        mBinding.idFlowlayout.setOnTagClickListener(object: TagFlowLayout.OnTagClickListener{
            override fun onTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean {
                // Tapping a topic chip removes it from tagsList, which is also the bean's topic
                // list.
                tagsList.removeAt(position)
                tagAdapter!!.notifyDataChanged()
                return true
            }
        })
        // Prefetches categories without callbacks, so a later category click can usually open the
        // dialog immediately.
        loadCategory()
    }

    override fun initData() {
        super.initData()
        // The original and reward rows are shown only when the server flag is the string "true".
        // Otherwise they are hidden and the bean's value is forced to "0", so the switch starts
        // off and submit, which reads the switch, sends "0". The reward flag checked depends on
        // the media type.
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
            val isReward = if (type == MediaType.ONLY_IMAGE) it.imgReward else it.videoReward
            if (isReward == "true") {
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
     * 删除光标前输入的规则字符
     */
    private fun deleteInputRule(objectRule: String) {
        // Removes the character just before the cursor when it equals objectRule. Example: in
        // "abc#" with the cursor at 4, index 3 holds "#", which is deleted, leaving the cursor at
        // 3.
        val selectionStart = mBinding.editContent.selectionStart
        val editable = mBinding.editContent.text!!
        if (selectionStart >= 0) {
            val index = selectionStart - 1
            if (objectRule == editable[index].toString()) {
                editable.delete(index, selectionStart)
                // 重设光标到原本编辑的位置
                mBinding.editContent.setSelection(mBinding.editContent.selectionStart)
            }
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()

        mBinding.editContent.movementMethod = ScrollingMovementMethod.getInstance()
        mBinding.editContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Reacts only to a single typed character (nothing replaced, one added), so
                // pasting text that contains "#" does not open the topic picker; a typed "#"
                // starts AddHotTopicActivity under request 9.
                if (before == 0 && count == 1) {
                    if ("#" == s?.get(start).toString()) {
                        startActivityForResult(Intent(this@ArticleDetailActivity, AddHotTopicActivity::class.java), 9)
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
                mBinding.countTv.text = "${s?.length}/400"
            }

        })
        mBinding.type.onDebouncedClick {
            // When categories are not loaded yet, it fetches them first and opens the dialog only
            // on success. Only the already-loaded path records the 613 analytics event.
            if (categoryList == null) {
                loadCategory({
                    showCategoryDialog()
                }, {
                    toast("获取分类失败")
                })
            } else {
                dingNews("613", "${if (type == MediaType.ONLY_IMAGE) "图集" else "视频"}分类")
                showCategoryDialog()
            }
        }
        mBinding.btnSave.onDebouncedClick {
            dingNews("614", "存草稿")
            submit(1)
        }
        mBinding.btnPublish.onDebouncedClick {
            dingNews("615", "发布")
            submit(2)
        }
    }

    /**
     * Sends the analytics event to the picture or video tracker according to the current media
     * type.
     */
    private fun dingNews(typeId: String, typeName: String) {
        if (type == MediaType.ONLY_IMAGE) {
            dingPictureNews(typeId, typeName)
        } else {
            dingVideoNews(typeId, typeName
            )
        }
    }

    private fun showCategoryDialog() {
        if (categoryList.isNullOrEmpty()) {
            toast("获取分类失败")
            return
        }

        // The dialog callback receives an index into categoryList. Both the name and the id are
        // stored, because submit requires both categaryValue and categaryContent.
        WriteCategoryDialog(this, categoryList!!, mBinding.type.text.toString()) {
            val categoryBean = categoryList!![it]
            setCategoryValue(categoryBean.name)
            articleBean.categaryContent = categoryBean.name
            articleBean.categaryValue = categoryBean.id
        }.show()
    }

    /**
     * 拉取分类
     */
    private fun loadCategory(success: (() -> Unit)? = null, fail: (() -> Unit)? = null) {
        // Works on a mutable copy and, for image sets, drops the category whose id is 4. The loop
        // runs backwards so that each removeAt does not shift entries that have not been checked
        // yet.
        mViewModel.getCategory({ categories -> val list = categories.toMutableList()
            if (type == MediaType.ONLY_IMAGE) {

                //图集不显示 id 为 4 的分类
                for (i in list.size - 1 downTo 0) {
                    if (list[i].id == 4)
                        list.removeAt(i)
                }
            }
            categoryList = list
            success?.invoke()
        }, {
            fail?.invoke()
        })
    }

    /**
     * 提交数据
     */
    private fun submit(savePublishPreview: Int) {
        articleBean.title = mBinding.editName.text.toString()
        articleBean.content = mBinding.editContent.text.toString()
        articleBean.talkLists = tagsList
        // The checks run in a fixed order, and the first failure toasts and returns: topics (at
        // most 5), title present and 5–50 characters (e.g. "abcd" fails at length 4), category,
        // cover, then media.
        if (tagsList.isNotEmpty() && tagsList.size > 5) {
            toast("添加的话题数量不能多于5个")
            return
        }

        if (articleBean.title.isNullOrEmpty()) {
            toast("请填写标题")
            return
        }
        val length = articleBean.title?.length ?: 0
        if (5 > length || 50 < length) {
            toast("标题长度在5-50个范围")
            return
        }
        if (articleBean.categaryValue == null || articleBean.categaryContent.isNullOrEmpty()) {
            toast("请选择分类")
            return
        }
        if (articleBean.cover_url.isNullOrEmpty()) {
            toast("请设置封面")
            return
        }
        if (articleBean.resource_url.isNullOrEmpty()) {
            toast("请添加多媒体资源")
            return
        }
        if (type == MediaType.ONLY_IMAGE) {
            //设置图集封面显示类型
            articleBean.cover_show_type = 1
        }
        // Switch states are stored as the strings "1" and "0".
        articleBean.reward = if (mBinding.viewReward.isSwitchOn()) "1" else "0"
        articleBean.isOriginal = if (mBinding.viewOriginal.isSwitchOn()) "1" else "0"
        // Either branch disables both buttons, starts the upload through PublishFloatingManager,
        // posts PublishSuccessEvent and returns to the main screen before finishing this screen.
        if (savePublishPreview == 1 && !articleBean.isCaoGaoEdit && !articleBean.isGaoJianEdit) {
            mBinding.btnSave.isEnabled = false
            mBinding.btnPublish.isEnabled = false
            PublishFloatingManager.publishContent(articleBean, type, savePublishPreview)
            EventBus.getDefault().post(PublishSuccessEvent())
            startMain(this, true)
        } else {
            mBinding.btnSave.isEnabled = false
            mBinding.btnPublish.isEnabled = false
            PublishFloatingManager.publishContent(articleBean, type, savePublishPreview)
            EventBus.getDefault().post(PublishSuccessEvent())
            startMain(this, true)
        }
        finish()

    }

    /**
     * Shows the chosen category name and tints both the label and its icon blue to mark it as
     * selected.
     */
    private fun setCategoryValue(categaryContent: String?) {
        mBinding.type.text = categaryContent
        mBinding.type.setTextColor(colorOf(R.color.blue))
        mBinding.iconFenlei.imageTintList = ColorStateList.valueOf(colorOf(R.color.blue))

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled pickers or a missing data intent are ignored for every request code.
        if (resultCode == Activity.RESULT_OK && data != null) {
            when (requestCode) {
                1 -> {//图片选择
                    // GIFs are split from the other images. Non-GIF images go to the editor, while
                    // the GIFs wait in gifList. When only GIFs were picked, they are added
                    // directly and the first one becomes the cover if none is set.
                    val list = PictureSelector.obtainMultipleResult(data)
                    val allPics = list.getStringPaths()
                    //gif
                    val gifs = list.getGifPaths()
                    logError("allpics =${allPics},gifs =${gifs}")
                    //jpg
                    allPics.removeAll(gifs)
                    logError("jpgs =${allPics}")
                    if (allPics.isNotEmpty()) {
                        //编辑jpg
                        gifList.clear()
                        gifList.addAll(gifs)
                        ImagesEditViewPageActivity.startIMGEditActivity(this, allPics)
                    } else {
                        if (articleBean.cover_url.isNullOrEmpty()) {
                            //选择了gif,则封面为gif
                            articleBean.cover_url?.add(gifs[0])
                        }
                        articleBean.resource_url?.addAll(gifs)
                        adapter.notifyDataSetChanged()
                    }
                }
                16 -> {//编辑完成图片
                    // Puts gifList ahead of the edited images. If no cover exists yet, the first
                    // path, which is a GIF when there are any, becomes the cover.
                    val resultPaths = data.getStringArrayListExtra("edit_imgs")!!
                    if (gifList.isNotEmpty()) {
                        //动图排到第一位
                        resultPaths.addAll(0, gifList)
                    }
                    if (articleBean.cover_url.isNullOrEmpty()) {
                        //没有封面，则封面为第一张
                        articleBean.cover_url?.add(resultPaths[0])
                    }
                    articleBean.resource_url?.addAll(resultPaths)

                    adapter.notifyDataSetChanged()
                }
                8 -> { //视频
                    val list = PictureSelector.obtainMultipleResult(data)
                    val allPics = list.getStringPaths()
                    // The video path is recorded both as video_local and as the single resource.
                    articleBean.video_local = allPics[0]
                    articleBean.resource_url?.add(allPics[0])
                    //自动生成封面
                    lifecycleScope.launch(Dispatchers.IO) {
                        val bitmap = Glide.with(this@ArticleDetailActivity)
                            .setDefaultRequestOptions(RequestOptions().frame(0).centerCrop())
                            .asBitmap()
                            .load(allPics[0])
                            .submit()
                            .get()
                        val viewBitmap = withContext(Dispatchers.Main) {
                            mBinding.ivCoverVideoCut.setImageBitmap(bitmap)
                            mBinding.ivCoverVideoCut.toBitmap()
                        }
                        val coverPath = saveBitmap(
                            this@ArticleDetailActivity, viewBitmap
                        )
                        withContext(Dispatchers.Main) {
                            articleBean.cover_url?.clear()
                            articleBean.cover_url?.add(coverPath)
                            adapter.notifyDataSetChanged()
                        }
                    }
                }
                5 -> {//封面
                    val list = PictureSelector.obtainMultipleResult(data)
                    // Uses the cropped paths and replaces any existing cover with the first of
                    // them.
                    val allPics = list.getCutPaths()
                    articleBean.cover_url?.clear()
                    articleBean.cover_url?.add(allPics[0])
                    adapter.notifyDataSetChanged()
                }
                9 -> {
                    // Duplicates are detected with contains, so HotTopicModel equality decides
                    // them. A new topic removes the "#" that triggered the picker and is then
                    // appended as a chip.
                    val tempHotTopic = data.getSerializableExtra("result_hot_topic") as HotTopicModel?
                    if (tempHotTopic != null) {
                        if (tagsList.contains(tempHotTopic)) {
                            toast("已插入过该话题")
                            return
                        }
                        deleteInputRule("#")
                        tagsList.add(tempHotTopic)
                        tagAdapter!!.notifyDataChanged()
                    }
                }
            }
        }
    }

}
