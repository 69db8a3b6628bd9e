/*
 * Edits one text vote and hands it back to the caller. It reads a PublicTextModel from the "model"
 * extra, lets the user edit options, start and end times, the per-user vote limit and a background
 * image, then validates everything on submit and returns the model under the same key with
 * RESULT_OK. The single publicTextModel instance is the shared state: the date pickers, the upload
 * callback and submit all write to it. initParams must run before initView, because initView reads
 * the model and the limit range that initParams loads.
 */
package com.ralnenor.module_community.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bumptech.glide.Glide
import com.ralnenor.lib_base.activity.BaseActivity
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.utils.formatTime
import com.ralnenor.lib_common.utils.KeyBoardUtils
import com.ralnenor.module_community.Constant
import com.ralnenor.module_community.adapter.CommunityVoteAdapter
import com.ralnenor.module_community.model.PublicTextModel
import com.ralnenor.module_community.model.VoteItemModel
import com.ralnenor.module_community.util.goCommunitySelectPics
import com.ralnenor.module_community.vm.CommunitPublicViewModel
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.ActivityCommunityPostTextPublicBinding
import com.ralnenor.module_main.interf.IUploadCallBack
import com.ralnenor.module_main.utils.getCutPaths
import com.ralnenor.module_main.utils.getGifPaths
import com.ralnenor.module_main.utils.uploadFileListSync
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType

import java.util.ArrayList
import java.util.Calendar
import java.util.Date

import me.shouheng.utils.ktx.checkPermissions
import me.shouheng.utils.ktx.toast
import me.shouheng.utils.stability.L

class CommunityPostByTextPublicActivity : BaseActivity<CommunitPublicViewModel, ActivityCommunityPostTextPublicBinding>()  {

    /**
     * onActivityResult matches this code to tell the background image picker's result apart from
     * other results.
     */
    private val REQUESTCODE_ADDIMG = 1

    lateinit var adapter : CommunityVoteAdapter

    private val timeFormat = "yyyy-MM-dd HH:mm"

    /**
     * Starts as a blank model and is replaced in initParams when the caller passes one.
     */
    var publicTextModel : PublicTextModel = PublicTextModel()
    /**
     * Maximum number of vote options; both the adapter and the add and delete paths check against
     * it.
     */
    var iMax = 20

    override fun getDataBindingConfig(): DataBindingConfig = DataBindingConfig(R.layout.activity_community_post_text_public)


    override fun initParams() {
        super.initParams()
        (intent.getSerializableExtra("model") as PublicTextModel?)?.apply { publicTextModel = this }

        // The range list holds the minimum at index 0 and the maximum at index 1. When it is null,
        // userLiminMin and userLiminMax keep the model's own values.
        var range = Constant.getCommonParamRange(Constant.CommonParamType.VOTE_ACTIVITY_PER_PERSON_PER_DAY_NUM_REANGE)
        range?.apply {
            publicTextModel.userLiminMin = get(0).toInt()
            publicTextModel.userLiminMax = get(1).toInt()
        }
    }

    override fun initView() {

        setTitle("添加文字投票", true)

        // A start time below one day in milliseconds, such as the default 0, counts as unset. The
        // start becomes now and the end becomes now plus 86,400,000 ms.
        if(publicTextModel.startDate < timeStep){
            publicTextModel.startDate = System.currentTimeMillis()
            publicTextModel.endDate = publicTextModel.startDate + timeStep
        }

        // Only a positive limit is shown, so a limit of 0 leaves the field empty.
        if(publicTextModel.userLimit > 0){
            mBinding.userLimit.setText(publicTextModel.userLimit.toString())
        }

         mBinding.userLimit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                L.d("beforeTextChanged:$s")
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                L.d("onTextChanged:$s")
            }

            // This only warns and never clamps or blocks input; submit repeats the check. Text
            // that is not a number parses as 0, so it warns whenever the minimum is above 0.
            override fun afterTextChanged(s: Editable?) {
                L.d("afterTextChanged:$s")
                val len = s?.trim()?.length ?:0
                if(len > 0){
                    val value = s?.toString()?.trim()?.toIntOrNull()?:0
                    if(value < publicTextModel.userLiminMin || value > publicTextModel.userLiminMax){
                        toast("请输入合法的投票数量,在${publicTextModel.userLiminMin}至${publicTextModel.userLiminMax}之间")
                    }

                }
            }
        })

        mBinding.startDataTv.text = formatTime(publicTextModel.startDate, timeFormat)
        mBinding.endDataTv.text = formatTime(publicTextModel.endDate, timeFormat)

        adapter = CommunityVoteAdapter( publicTextModel.asItem , iMax, 2,CommunityVoteAdapter.VoteType.TEXT, canEdit = true, needAdd = true, canDelete = true)

        // When the list already holds iMax options, tapping the icon on any row, the last one
        // included, deletes that row. Below the cap, the last position adds an option. Other rows
        // are deleted only while itemCount is above 3. For example, with itemCount 3, tapping row
        // 0 shows the "keep at least two" toast.
        adapter.setOnItemChildClickListener { view, position ->
            if(view.id == R.id.console_iv){
                val data = adapter.data!!
                if(data.size >= iMax){
                    adapter.deletePic(position)
                    return@setOnItemChildClickListener
                }
                if(position == adapter.itemCount-1){
                    addAdapterItem()
                }else if(adapter.itemCount > 3){
                    adapter.deletePic(position)
                }else {
                    toast("最少要保留两个选项" )
                }
            }
        }

        // A tap on the last row itself also adds an option, the same as its icon.
        adapter.setOnItemClickListener { _, position ->
            if(position ==  adapter.itemCount-1){
                addAdapterItem()
            }
        }

        mBinding.selectRv.adapter = adapter

        mBinding.switchPush.isChecked = publicTextModel.multipleChoice

        publicTextModel.backgroundUrl?.apply {
            Glide.with(mBinding.backgroundIv).load(this).into(mBinding.backgroundIv)
        }

    }

    /**
     * Does nothing once iMax options exist. Otherwise it appends one empty VoteItemModel through
     * the adapter.
     */
    fun addAdapterItem(){

        val data = adapter.data!!
        if(data.size >= iMax){
            return
        }
        val list = arrayListOf<VoteItemModel>()
        list.add(VoteItemModel())


        adapter.addPics(list)

    }

    /**
     * The keyboard is hidden first so that no branch opens a picker or leaves the screen with it
     * still showing.
     */
    fun onClick(clickedView: View) {

        KeyBoardUtils.hideKeyboard(clickedView)

        when (clickedView.id) {
            R.id.start_date_layout -> {
                val startDate = Calendar.getInstance()
                // 时间选择器
                startDate.time = Date(System.currentTimeMillis())
                val endDate = Calendar.getInstance()
                // The picker range runs from now to 100 years and one month ahead. Calendar is
                // lenient by default, so December (index 11) plus one rolls into January of the
                // following year.
                endDate[Calendar.YEAR] = startDate[Calendar.YEAR] + 100
                endDate[Calendar.MONTH] = startDate[Calendar.MONTH] + 1
                endDate[Calendar.DAY_OF_MONTH] = startDate[Calendar.DAY_OF_MONTH]
                val selectedDate = Calendar.getInstance()

                // The picker opens on the saved start time, or on now if none is set. Its type
                // array shows year through minute with no seconds.
                selectedDate.time = Date(if(publicTextModel.startDate == 0L) System.currentTimeMillis() else publicTextModel.startDate)

                // 弹出时间选择器
                val pvTime = TimePickerBuilder(this) { date, _ ->

                    if(date.time < System.currentTimeMillis() - 59*1000){
                        toast("活动开始时间不能早于当前时间")
                        // A time more than 59 seconds in the past is replaced with now. Because
                        // the picker has no seconds, choosing the current minute still passes.
                        publicTextModel.startDate = System.currentTimeMillis()
                    }else {
                        publicTextModel.startDate = date.time
                    }

                    mBinding.startDataTv.text = formatTime(publicTextModel.startDate, timeFormat)
                }
                    .setType(booleanArrayOf(true, true, true, true, true, false))
                    .setRangDate(startDate, endDate)
                    .setDate(selectedDate)
                    .setCancelColor(resources.getColor(R.color.text_666))
                    .setSubmitColor(resources.getColor(R.color.color_primary))
                    .build()

                pvTime.show()

            }
            R.id.end_date_layout -> {
                val startDate = Calendar.getInstance()
                // 时间选择器
                startDate.time = Date(System.currentTimeMillis())
                val endDate = Calendar.getInstance()
                endDate[Calendar.YEAR] = startDate[Calendar.YEAR] + 100
                endDate[Calendar.MONTH] = startDate[Calendar.MONTH] + 1
                endDate[Calendar.DAY_OF_MONTH] = startDate[Calendar.DAY_OF_MONTH]
                val selectedDate = Calendar.getInstance()
                // Unlike the start picker, this one does not compare against the start time;
                // submit checks the order.
                selectedDate.time = if(publicTextModel.endDate == 0L) startDate.time else Date(publicTextModel.endDate)

                // 弹出时间选择器
                val pvTime = TimePickerBuilder(this) { date, _ ->
                    if(date.time < System.currentTimeMillis() - 59*1000){
                        toast("活动结束时间不能早于当前时间")
                        // A past choice is replaced with the current time, not rejected.
                        publicTextModel.endDate = System.currentTimeMillis()
                    }else {
                        publicTextModel.endDate = date.time
                    }

                    mBinding.endDataTv.text = formatTime(publicTextModel.endDate, timeFormat)
                }
                    .setType(booleanArrayOf(true, true, true, true, true, false))
                    .setRangDate(startDate, endDate)
                    .setDate(selectedDate)
                    .setCancelColor(resources.getColor(R.color.text_666))
                    .setSubmitColor(resources.getColor(R.color.color_primary))
                    .build()

                pvTime.show()
            }

            R.id.background_layout -> {
                showSelectPhoto()
            }

            R.id.create_text -> {
                submit()
            }
        }

    }

    /**
     * Runs the checks in order and stops at the first failure with a toast. The result is set only
     * when every check passes.
     */
    private fun submit() {

        if(publicTextModel.asItem == null || publicTextModel.asItem.isEmpty()){
            toast("数据项为空，请增加投票项！")
            return
        }

        // The return inside this inline forEach leaves submit itself, so one blank option aborts
        // the whole submit.
        publicTextModel.asItem.forEach {
            if(it.context.isNullOrEmpty()){
                toast("数据项为空，请补全数据项！")
                return
            }
        }

        // Equal start and end times are rejected as well.
        if(publicTextModel.startDate >= publicTextModel.endDate){
            toast("活动结束时间不能早于开始时间")
            return
        }

        publicTextModel.multipleChoice = mBinding.switchPush.isChecked

        try {
            // toInt throws on empty or non-numeric text, and the catch below turns that into the
            // same toast.
            publicTextModel.userLimit = mBinding.userLimit.text.toString().toInt()
            if(publicTextModel.userLimit < 1){
                toast("请输入合法的投票数量")
                return
            }

        } catch (e: Exception) {
            toast("请输入合法的投票数量")
            return
        }

        // For example, with a range of 1 to 10, an input of 12 is rejected here even though it
        // passed the check above for being at least 1.
        if(publicTextModel.userLimit < publicTextModel.userLiminMin || publicTextModel.userLimit > publicTextModel.userLiminMax){
            toast("请输入合法的投票数量,在${publicTextModel.userLiminMin}至${publicTextModel.userLiminMax}之间")
            return
        }

        if(publicTextModel.backgroundUrl.isNullOrEmpty()){
            toast("请设置背景图")
            return
        }


        // The incoming intent is reused, so its other extras go back to the caller, and the
        // "model" key is overwritten with the edited model.
        val intent = intent
        val extras = Bundle()
        extras.putSerializable("model", publicTextModel)
        // 把内容放到intent里
        intent.putExtras(extras)
        // 设置返回结果
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    fun showSelectPhoto() {
        // 65288 / 65281: permission group codes of the permission library
        checkPermissions({
            this@CommunityPostByTextPublicActivity.goCommunitySelectPics(REQUESTCODE_ADDIMG, PictureMimeType.ofImage(), 1, true, 16, 9)
        }, 65288, 65281)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // GIF paths are removed from the cropped paths, and the rest is uploaded only when the
        // picker returned at least one item.
        if (requestCode == REQUESTCODE_ADDIMG) {
            val selectList = PictureSelector.obtainMultipleResult(data)

            val allpics = selectList.getCutPaths()
            val gifs = selectList.getGifPaths()
            L.e("allpics =" + allpics)
            L.e("gifs =" + gifs)
            allpics.removeAll(gifs)
            L.e("jpgs =" + allpics)

            if(selectList.isNotEmpty()){
                onUploadMediaFile(allpics) }

        }
    }

    /**
     * With a toolbar, the window title is cleared and the text goes into the toolbar's first child
     * if that child is a TextView. Without one, the text becomes the window title.
     */
    fun setTitle(titleStr: String, withBack: Boolean = false, iconResId: Int = com.ralnenor.lib_base.R.drawable.base_nav_back) {
        val toolbar = mBinding.toolbar
        if (toolbar != null) {
            title = ""
            setSupportActionBar(toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(withBack)
            if (iconResId != 0) {
                supportActionBar?.setHomeAsUpIndicator(iconResId)
            }
            toolbar.visibility = View.VISIBLE
            val child = toolbar.getChildAt(0)
            if (child is TextView) {
                child.text = titleStr
            }
        } else {
            title = titleStr
        }
    }

    /**
     * The back arrow finishes without setResult, so the caller receives RESULT_CANCELED and the
     * model is not returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if(item.itemId == android.R.id.home){
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Upload callbacks may arrive off the main thread, so every view change is posted with
     * runOnUiThread.
     */
    private fun onUploadMediaFile(paths: ArrayList<String>) {
        L.e("上传到服务器地址 =" + paths)
        showLoading()
        val listUrl = arrayListOf<String>()
        uploadFileListSync(
            ctx = this,
            paths = paths,
            callBack = object : IUploadCallBack {
                override fun onFail(msg: String) {
                    runOnUiThread {
                        hideLoading()
                        toast("上传失败,$msg")
                    }
                }

                override fun onNext(complete: Boolean, url: String, coverUrl: String?) {
                    // Every uploaded URL is collected, but only the URL delivered with complete
                    // set to true becomes the background.
                    listUrl.add(url)
                    if (complete) {
                        runOnUiThread {
                            //上传完成
                            hideLoading()
                            publicTextModel.backgroundUrl = url
                            Glide.with(mContext).load(publicTextModel.backgroundUrl ?: R.drawable.default_bg_mine).into(mBinding.backgroundIv)
                        }
                    }
                }

                override fun onProgress(index: Int, percentCurrent: Long) {
                    runOnUiThread {
                        // The index is zero-based, so the first file at 45 percent shows "1/1个
                        // 45%".
                        loadingTxt("${index + 1}/${paths.size}个  $percentCurrent%")
                    }
                }
            }
        )
    }

    /**
     * One day in milliseconds: 24*60*60*1000 = 86,400,000. It serves as the default vote length
     * and as the "unset" threshold in initView.
     */
    private val timeStep = 24*60*60*1000L

}
