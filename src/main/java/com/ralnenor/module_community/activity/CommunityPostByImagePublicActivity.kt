/*
 * Lets the user build an image vote (options with pictures, a background image, a start and end
 * time, a per-user vote limit and a multiple-choice flag) and hands it back to the caller. A
 * PublicImageModel arrives through the "model" extra or starts empty, and every widget writes
 * straight into that one instance. Picking an image runs a permission check, then the picture
 * selector, then onActivityResult, then onUploadMediaFile, whose callback stores the uploaded URL.
 * The target is chosen by uploadType and, for options, by the remembered item. submit validates
 * the model and returns it through setResult under the same "model" key.
 */
package com.ralnenor.module_community.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bumptech.glide.Glide
import com.ralnenor.creator.interface_.ItemChildClickListner
import com.ralnenor.creator.interface_.ItemClickListner
import com.ralnenor.lib_base.activity.BaseActivity
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.utils.formatTime
import com.ralnenor.lib_common.utils.KeyBoardUtils
import com.ralnenor.module_community.Constant
import com.ralnenor.module_community.adapter.CommunityVoteAdapter
import com.ralnenor.module_community.model.PublicImageModel
import com.ralnenor.module_community.model.VoteItemModel
import com.ralnenor.module_community.util.getStringPaths
import com.ralnenor.module_community.util.goCommunitySelectPics
import com.ralnenor.module_community.vm.CommunitPublicViewModel
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.ActivityCommunityPostImagePublicBinding
import com.ralnenor.module_main.interf.IUploadCallBack
import com.ralnenor.module_main.utils.getCutPaths
import com.ralnenor.module_main.utils.getGifPaths
import com.ralnenor.module_main.utils.uploadFileListSync
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import java.util.Calendar
import java.util.Date
import me.shouheng.utils.ktx.checkPermissions
import me.shouheng.utils.ktx.toast
import me.shouheng.utils.stability.L

class CommunityPostByImagePublicActivity :
    BaseActivity<CommunitPublicViewModel, ActivityCommunityPostImagePublicBinding>() {

    /**
     * Request codes that tell the two picker results apart in onActivityResult: 1 for the
     * background image, 2 for an option's image.
     */
    private val REQUESTCODE_ADDIMG_BACKGROUND = 1
    private val REQUESTCODE_ADDIMG = 2

    lateinit var adapter: CommunityVoteAdapter
    var item: VoteItemModel? = null
    var publicImagetModel =
        PublicImageModel()

    /**
     * Upper bound on the adapter's list size. It is passed to the adapter, addAdapterItem refuses
     * to grow past it, and a full list turns the console icon into a delete.
     */
    var iMax = 20

    /**
     * Set just before each upload so the shared upload callback knows whether the returned URL
     * belongs to the background or to the selected option.
     */
    var uploadType: UploadType = UploadType.BACKGROUND
    private val timeFormat = "yyyy-MM-dd HH:mm"
    /**
     * One day in milliseconds: 1000 * 60 * 60 * 24 = 86,400,000. It is also the default length of
     * a new vote.
     */
    private val timeStep = 1000 * 60 * 60 * 24L

    enum class UploadType {
        ITEM,
        BACKGROUND,
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_community_post_image_public)
    }

    override fun initParams() {
        super.initParams()
        // A passed-in model replaces the default one, so an edited vote keeps its options, dates
        // and URLs.
        val model = intent.getSerializableExtra("model")
        if (model != null)
            publicImagetModel = model as PublicImageModel
        // When a range is available it overwrites the min/max limits even on a passed-in model;
        // index 0 is the minimum and index 1 the maximum. The text watcher and submit check
        // against these.
        var commonParamRange = Constant.getCommonParamRange(Constant.CommonParamType.VOTE_ACTIVITY_PER_PERSON_PER_DAY_NUM_REANGE)
        if (commonParamRange != null){
            publicImagetModel.userLiminMin = commonParamRange[0]
            publicImagetModel.userLiminMax = commonParamRange[1]
        }
    }

    override fun initView() {
        setTitle(
            "添加图文投票", true
        )

        // A start below one day (for example 0 on a fresh model) counts as unset. It becomes now,
        // and the end becomes now + 86,400,000 ms, so a new vote defaults to a 24-hour window.
        if (publicImagetModel.startDate < timeStep) {
            publicImagetModel.startDate = System.currentTimeMillis()
            publicImagetModel.endDate = publicImagetModel.startDate + timeStep
        }
        if (publicImagetModel.userLimit > 0) {
            mBinding.userLimit.setText("${publicImagetModel.userLimit}")
        }

        mBinding.userLimit.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                L.d("beforeTextChanged:$s")
            }

            override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                L.d("onTextChanged:$s")

            }

            override fun afterTextChanged(s: Editable?) {
                L.d("afterTextChanged:$s")
                // Only warns while typing and never rejects the text. For example, with a range of
                // 1–10, typing "15" shows the range toast, but the value is only enforced in
                // submit.
                if (s?.trim()?.length?:0 > 0) {
                    var parseInt = s?.toString()?.trim()?.toIntOrNull()
                    if (parseInt == null || parseInt < publicImagetModel.userLiminMin || parseInt > publicImagetModel.userLiminMax) {
                        toast("请输入合法的投票数量,在${publicImagetModel.userLiminMin}至${publicImagetModel.userLiminMax}之间")
                    }
                }
            }
        })
        mBinding.startDataTv.text = formatTime(publicImagetModel.startDate, timeFormat)
        mBinding.endDataTv.text = formatTime(publicImagetModel.endDate, timeFormat)


        // The adapter receives the model's asItem list itself, so option edits and the URLs set
        // after upload land directly in the model that submit checks.
        adapter = CommunityVoteAdapter(
            publicImagetModel.asItem,
            iMax, 2, CommunityVoteAdapter.VoteType.IMAGE, true, true, true
        )
        adapter.setOnItemChildClickListener(object : ItemChildClickListner {
            override fun onItemChildClicked(view: View, pos: Int) {
                // The console icon deletes when the list has reached iMax. Otherwise, on the last
                // position it adds an option. On any other position it deletes only when itemCount
                // is above 3; with itemCount 3, for example, it shows the "keep at least two
                // options" toast instead.
                if (view.id == R.id.console_iv) {
                    var data = adapter.data
                    if (data!!.size >= iMax) {
                        adapter.deletePic(pos)
                    } else {
                        if (pos == adapter.itemCount - 1) {
                            addAdapterItem()
                        } else {
                            if (adapter.itemCount > 3) {
                                adapter.deletePic(pos)
                            } else {
                                toast("最少要保留两个选项")
                            }
                        }
                    }

                } else if (view.id == R.id.img) {
                    // Remembers the option and its position before opening the picker; the upload
                    // callback later writes the URL into this item and refreshes that row by its
                    // index.
                    item = publicImagetModel.asItem[pos]
                    item?.index = pos
                    showPhoto()
                }
            }

        })

        adapter.setOnItemClickListener(object : ItemClickListner {
            override fun onItemClicked(view: View, pos: Int) {
                // A plain tap only acts on the last row, where it appends an option through
                // addAdapterItem.
                if (pos == adapter.itemCount - 1) {
                    addAdapterItem()
                }
            }
        })
        mBinding.selectRv.adapter = adapter

//        初始化切换按钮
        mBinding.switchPush.setChecked(publicImagetModel.multipleChoice)
        // The switch writes straight into the model, so submit needs no extra read of the switch.
        mBinding.switchPush.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
                publicImagetModel.multipleChoice = isChecked
            }

        })

        var backgroundUrl = publicImagetModel.backgroundUrl
        // Only an existing background is shown here; a new one is loaded after its upload
        // completes.
        if (backgroundUrl != null)
            Glide.with(mBinding.backgroundIv).load(backgroundUrl)
                .into(mBinding.backgroundIv)


    }

    /**
     * Appends one blank VoteItemModel unless the list already holds iMax entries, so repeated taps
     * can never exceed the cap.
     */
    fun addAdapterItem() {
        var data = adapter.data
        if (data!!.size >= iMax) {
            return
        }
        var list = ArrayList<VoteItemModel>()
        list.add(VoteItemModel())
        adapter.addPics(list)
    }

    fun onClick(view: View) {
        // Hides the keyboard first so the picker or toast is not covered while the vote-limit
        // field still has focus.
        KeyBoardUtils.hideKeyboard(view)
        when (view.id) {

            R.id.start_date_layout -> {
                //选择器
                val startDate: Calendar = Calendar.getInstance()
                startDate.setTime(Date(System.currentTimeMillis()))
                val selectedDate: Calendar = Calendar.getInstance()
                selectedDate.setTime(Date(if (publicImagetModel.startDate == 0L) System.currentTimeMillis() else publicImagetModel.startDate))
                val endDate: Calendar = Calendar.getInstance()
                // Calendar months are zero-based, so adding 1 to MONTH moves one month ahead. The
                // picker therefore ranges from now to 100 years and one month later.
                endDate.set(startDate.get(Calendar.YEAR) + 100, startDate.get(Calendar.MONTH) + 1, startDate.get(Calendar.DAY_OF_MONTH))
                TimePickerBuilder(this, object : OnTimeSelectListener{
                    override fun onTimeSelect(date: Date?, v: View?) {
                        // A chosen time more than 59,000 ms before now is replaced with the
                        // current time and a toast. Anything later, including up to 59 s in the
                        // past, is kept as chosen.
                        if (date!!.time < (System.currentTimeMillis() - 59 * 1000)) {
                            toast("活动开始时间不能早于当前时间")
                            publicImagetModel.startDate = System.currentTimeMillis()
                        } else {
                            publicImagetModel.startDate = date!!.time
                        }
                        mBinding.startDataTv.text = formatTime(publicImagetModel.startDate, timeFormat)
                    }

                })
                    .setType(booleanArrayOf(true, true, true, true, true, false))
                    .setRangDate(startDate, endDate)
                    .setDate(selectedDate)
                    .setCancelColor(resources.getColor(R.color.text_666))
                    .setSubmitColor(resources.getColor(R.color.color_primary))
                    .build()
                    .show()
            }
            R.id.end_date_layout -> {

                //选择器 startDate
                val startDate: Calendar = Calendar.getInstance()
                startDate.setTime(Date(System.currentTimeMillis()))
                val selectedDate: Calendar = Calendar.getInstance()
                // Uses the stored end time as the initial selection, or now when it is 0.
                selectedDate.setTime(if (publicImagetModel.endDate == 0L) startDate.time else Date(publicImagetModel.endDate))
                val endDate: Calendar = Calendar.getInstance()
                endDate.set(startDate.get(Calendar.YEAR) + 100, startDate.get(Calendar.MONTH) + 1, startDate.get(Calendar.DAY_OF_MONTH))
                TimePickerBuilder(this, object : OnTimeSelectListener{
                    override fun onTimeSelect(date: Date?, v: View?) {
                        // Uses the same 59-second tolerance as the start picker. Ordering against
                        // the start time is only checked in submit.
                        if (date!!.time < (System.currentTimeMillis() - 59 * 1000)) {
                            toast("活动结束时间不能早于当前时间")
                            publicImagetModel.endDate = System.currentTimeMillis()
                        } else {
                            publicImagetModel.endDate = date!!.time
                        }
                        mBinding.endDataTv.text = formatTime(publicImagetModel.endDate, timeFormat)
                    }

                })
                    .setType(booleanArrayOf(true, true, true, true, true, false))
                    .setRangDate(startDate, endDate)
                    .setDate(selectedDate)
                    .setCancelColor(resources.getColor(R.color.text_666))
                    .setSubmitColor(resources.getColor(R.color.color_primary))
                    .build()
                    .show()
            }

            R.id.background_layout -> {
                //添加背景图
                showBackgroundPhoto()
            }
            R.id.create_text -> {
                //创建

                submit()
            }
        }
    }

    /**
     * Validates in a fixed order and stops at the first failure with a toast: a non-empty option
     * list, text and an image on every option, start before end, a numeric vote limit of at least
     * 1 within the allowed range, and a background URL. Only then is the model returned.
     */
    private fun submit() {
//        检查数据合法性
        var asItem = publicImagetModel.asItem
        if (asItem.isNullOrEmpty()) {
            toast("数据项为空，请增加投票项！")
            return
        }

        for (item in publicImagetModel.asItem) {
            // Options are checked in list order, so the first option with empty text or a missing
            // URL decides which toast appears.
            if (item.context == null || item!!.context!!.isEmpty()) {
                toast("数据项为空，请补全数据项！")
                return
            } else if (item.url == null || item!!.url!!.isEmpty()) {

                toast("数据项${item.context}，请设置图片！")
                return
            }
        }
        // Equal start and end times also fail, so a vote must last at least one millisecond.
        if (publicImagetModel.startDate >= publicImagetModel.endDate) {
            toast("活动结束时间不能早于开始时间")
            return
        }
        try {
            var string: String? = mBinding.userLimit.getText().toString()

            // toInt throws on empty or non-numeric text; the catch turns that into the same
            // invalid-count toast.
            publicImagetModel.userLimit = string!!.toInt()
            if (publicImagetModel.userLimit < 1) {
                toast("请输入合法的投票数量")
                return
            }
        } catch (e: Exception) {
            toast("请输入合法的投票数量")
            return
        }
        if (publicImagetModel.userLimit < publicImagetModel.userLiminMin || publicImagetModel.userLimit > publicImagetModel.userLiminMax) {
            toast("请输入合法的投票数量,在${publicImagetModel.userLiminMin}至${publicImagetModel.userLiminMax}之间")
            return
        }

        // The comparison is true when backgroundUrl is null (null != false) or when it is empty.
        if (publicImagetModel.backgroundUrl?.isEmpty() != false) {
            toast("请设置背景图")
            return
        }

        // Reuses the launching intent, so its original extras go back with the result and "model"
        // is overwritten with the edited model.
        val intent = intent
        val bundle = Bundle()
        bundle.putSerializable("model", publicImagetModel)
        intent.putExtras(bundle)
        setResult(RESULT_OK, intent)
        finish()
    }


    fun showBackgroundPhoto() {
        // 65288, 65281: permission codes of the permission helper
        checkPermissions({
            // Runs the selector only after the permission check succeeds. It allows a single image
            // and enables cropping with an X aspect of 16.
            goCommunitySelectPics(
                REQUESTCODE_ADDIMG_BACKGROUND,
                PictureMimeType.ofImage(),
                maxSelectNum = 1,
                isEnableCrop = true,
                aspectRatioX = 16
            )
        }, 65288, 65281)
    }

    fun showPhoto() {
        checkPermissions({
            goCommunitySelectPics(
                REQUESTCODE_ADDIMG,
                PictureMimeType.ofImage()
            )
        }, 65288, 65281)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Removes GIF paths from the selection and uploads the rest. The background branch takes
        // the cropped paths because cropping is on for that picker; option images use the plain
        // paths.
        if (requestCode == REQUESTCODE_ADDIMG_BACKGROUND) {
            //选择图片回调
            val localMedia = PictureSelector.obtainMultipleResult(data)
            val cutPaths = localMedia.getCutPaths()
            val gifPaths = localMedia.getGifPaths()
            L.e("allpics =${cutPaths}")
            L.e("gifs =${gifPaths}")
            cutPaths.removeAll(gifPaths!!)
            L.e("jpgs =${cutPaths}")

            if (localMedia.isNotEmpty()) {
                uploadType = UploadType.BACKGROUND
                onUploadMediaFile(cutPaths!!)
            }

        } else if (requestCode == REQUESTCODE_ADDIMG) {

            //选择图片回调
            val localMedia = PictureSelector.obtainMultipleResult(data)
            val stringPaths = localMedia.getStringPaths()
            val gifPaths = localMedia.getGifPaths()
            L.e("allpics =${stringPaths}")
            L.e("gifs =${gifPaths}")
            stringPaths.removeAll(gifPaths!!)
            L.e("jpgs =${stringPaths}")

            if (localMedia.isNotEmpty()) {
                uploadType = UploadType.ITEM
                onUploadMediaFile(stringPaths!!)
            }

        }
    }


    /**
     * With a toolbar, the activity's own title is blanked and the text goes into the toolbar's
     * first child if that child is a TextView. Without a toolbar, the normal activity title is
     * used.
     */
    fun setTitle(
        titleStr: String, displayBack: Boolean = false,
        @DrawableRes resIcon: Int = com.ralnenor.lib_base.R.drawable.base_nav_back
    ) {
        val toolbar = mBinding.toolbar
        if (toolbar != null) {
            super.setTitle("")
            setSupportActionBar(toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(displayBack)
            // A resource id of 0 skips the custom indicator and leaves the default up arrow.
            if (0 != resIcon) {
                supportActionBar?.setHomeAsUpIndicator(resIcon)
            }
            toolbar.visibility = View.VISIBLE
            val childAt: View? = toolbar.getChildAt(0)
            if (childAt is TextView) {
                childAt.text = titleStr
            }
        } else {
            super.setTitle(titleStr)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up arrow finishes without setResult, so the caller gets no model back.
            android.R.id.home -> {
                finish()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * 上传内容的本地文件列表
     */
    private fun onUploadMediaFile(paths: ArrayList<String>) {
        // Uploads the paths in order. Every UI change inside the callback goes through
        // runOnUiThread, so it runs on the main thread whichever thread calls back.
        L.e("上传到服务器地址 =${paths}")
        showLoading()
        val listUrl = java.util.ArrayList<String>()
        uploadFileListSync(
            this@CommunityPostByImagePublicActivity, paths, object : IUploadCallBack {
                override fun onFail(msg: String) {
                    runOnUiThread {
                        hideLoading()
                        toast("上传失败,$msg")
                    }

                }

                override fun onNext(complete: Boolean, url: String, coverUrl: String?) {
                    // Collects each URL as it arrives, but only the URL delivered with complete =
                    // true is applied, so with several files only the last upload is used.
                    listUrl.add(url)
                    if (complete) {
                        runOnUiThread {
                            hideLoading()
                            when (uploadType) {
                                UploadType.ITEM -> {
                                    // item is the option recorded by the image click; its index
                                    // tells the adapter which row to redraw after the URL is set.
                                    item?.let {
                                        it.url = url
                                        adapter.notifyItemChanged(it.index)
                                    }
                                }
                                UploadType.BACKGROUND -> {
                                    //上传背景图
                                    publicImagetModel.backgroundUrl = url
                                    Glide.with(mContext).load(
                                        publicImagetModel.backgroundUrl ?: R.drawable.default_bg_mine
                                    ).into(mBinding.backgroundIv)

                                }
                            }
                        }
                    }
                }

                override fun onProgress(index: Int, percentCurrent: Long) {
                    runOnUiThread {
                        // index is zero-based, so the first of two files at 40% shows "1/2个  40%".
                        loadingTxt("${index + 1}/${paths.size}个  ${percentCurrent}%")
                    }
                }
            }
        )
    }
}
