/*
 * Builds a report about one piece of content: intent extras name the target, a reason list allows
 * a single selection, and choosing the eighth reason reveals extra complaint inputs plus an image
 * row. Picked images are uploaded in onActivityResult, and the returned URLs go into both the
 * image adapter and resourceUrl so that their positions line up. On submit, only the visible
 * inputs are checked. The target data, the 1-based reason number and the URLs as JSON then go to
 * the view model, and the screen closes shortly after success. The listeners in initViewObservable
 * rely on initView having already assigned the lateinit adapter and reasonAdapter.
 */
package com.ralnenor.module_main.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.ralnenor.creator.interface_.ItemChildClickListner
import com.ralnenor.creator.interface_.ItemClickListner
import com.ralnenor.lib_base.activity.BaseActivity
import com.ralnenor.lib_base.config.ActivityConfiguration
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.ext.Adapter
import com.ralnenor.lib_base.ext.getAdapter
import com.ralnenor.lib_base.ext.getDp
import com.ralnenor.lib_base.ext.gone
import com.ralnenor.lib_base.ext.toJsonStr
import com.ralnenor.lib_base.ext.visible
import com.ralnenor.lib_base.view.MyCheckBox
import com.ralnenor.lib_common.model.SelectStrModel
import com.ralnenor.module_main.R
import com.ralnenor.module_main.adapter.ImgAddAdapter
import com.ralnenor.module_main.databinding.ActivityReportBinding
import com.ralnenor.module_main.interf.IUploadCallBack
import com.ralnenor.module_main.utils.checkPermissionsWithDenied
import com.ralnenor.module_main.utils.getStringPaths
import com.ralnenor.module_main.utils.goSelectPics
import com.ralnenor.module_main.utils.showNormalDialog
import com.ralnenor.module_main.utils.uploadFileListSync
import com.ralnenor.module_main.vm.ReportViewModel
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.lxj.androidktx.core.divider
import com.lxj.androidktx.core.vertical
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.shouheng.utils.ktx.onDebouncedClick
import me.shouheng.utils.ktx.toast

/**
 * 类描述 ：举报
 */
@ActivityConfiguration(useEventBus = true, loadingCancel = false)
class ReportActivity : BaseActivity<ReportViewModel, ActivityReportBinding>() {

    /**
     * Intent extra keys read by initParams; whoever starts this screen puts the target's values
     * under these names.
     */
    companion object {
        const val N_ID = "n_id"
        const val N_TYPE = "n_type"
        const val N_TITLE = "n_title"
        const val N_COVER_URL = "n_cover_url"
        const val TO_U_ID = "to_u_id"
    }

    /**
     * Horizontal image strip, assigned in initView; a click on the position just past its last
     * picture acts as the add cell.
     */
    lateinit var adapter: ImgAddAdapter
    private val imageUrl = ArrayList<String>()
    /**
     * Index-aligned with the adapter's pictures: a deletion removes the same position from both,
     * and the preview reads this list by adapter position.
     */
    val resourceUrl = ArrayList<String>() //上传服务器的视频或图片
    /**
     * Caps the total number of pictures; selectMedia asks the picker only for the remaining room,
     * so with 2 already added the limit passed is 3.
     */
    val MAX_COUNT = 5 //可选择的视频或图片的最大数量
    /**
     * Lets onActivityResult recognise the picker's result.
     */
    private val REQUEST_CODE_ADD_MEDIA = 1

    /**
     * Target fields default to 0 or an empty value when the extra is absent, and they are
     * forwarded unchanged to requestReport.
     */
    var n_type = 0
    var n_id = ""
    var n_title = ""
    var n_cover_url: List<String> = ArrayList()
    var to_u_id = 0

    override fun getDataBindingConfig(): DataBindingConfig =
        DataBindingConfig(R.layout.activity_report)

    /**
     * Missing string extras become "" and a missing cover list becomes an empty list, so later
     * code never sees null here.
     */
    override fun initParams() {
        n_id = intent.getStringExtra(N_ID) ?: ""
        n_type = intent.getIntExtra(N_TYPE, 0)
        n_title = intent.getStringExtra(N_TITLE) ?: ""
        n_cover_url = intent.getStringArrayListExtra(N_COVER_URL) ?: ArrayList()
        to_u_id = intent.getIntExtra(TO_U_ID, 0)
    }

    override fun initView() {
        setTitleText("举报")
        // The strip has 5dp white dividers; the adapter it creates is also stored in the field so
        // the click listeners can reach it.
        mBinding.rcv.apply {
            layoutManager = LinearLayoutManager(this@ReportActivity, RecyclerView.HORIZONTAL, false)
            divider(
                Color.parseColor("#ffffff"), 5.getDp()
            )
            adapter = ImgAddAdapter(imageUrl).also {
                this@ReportActivity.adapter = it
            }
        }

        // The reason list must be filled before the adapter is built over mViewModel.reasonList;
        // each row's checkbox mirrors item.isSelect.
        mViewModel.initReasonData()
        reasonAdapter = getAdapter(
            R.layout.item_report_reason, { helper, item ->
                val cbReason = helper.getView<MyCheckBox>(R.id.cb_reason)
                cbReason.isChecked = item.isSelect
                cbReason.text = item.value
            }, mViewModel.reasonList
        )
        // Taps on the checkbox arrive through the child-click listener, which repeats the same
        // selection logic as the row click below.
        reasonAdapter.addChildClickViewIds(R.id.cb_reason)
        mBinding.rvReason.apply {
            vertical(2).divider()
            adapter = reasonAdapter
        }
    }

    override fun initViewObservable() {
        //删除的点击事件
        adapter.setOnItemChildClickListener(object : ItemChildClickListner {
            override fun onItemChildClicked(view: View, pos: Int) {
                if (view.id == R.id.btn_delete) {
                    showNormalDialog(this@ReportActivity, "确定要删除该资源吗？") {
                        adapter.deletePic(pos)
                        resourceUrl.removeAt(pos)
                    }
                }
            }
        })

        adapter.setOnItemClickListener(object : ItemClickListner {
            override fun onItemClicked(view: View, pos: Int) {
                // A position equal to data size is the trailing add cell; any lower position is an
                // existing picture.
                if (pos == adapter.data.size) {
                    //判断一下数量大小
                    if (adapter.data.size >= MAX_COUNT) {
                        toast("已达最大数量")
                        return
                    }
                    checkPermissionsWithDenied(
                        this@ReportActivity, { selectMedia() },
                        65281,
                        65288
                    )
                } else {
                    //预览
                    if (resourceUrl.size > 0) {
                        // The preview is given the uploaded URL at the clicked position.
                        val intent = Intent(this@ReportActivity, MediaPreviewActivity::class.java)
                        intent.putExtra("path", resourceUrl[pos])
                        startActivity(intent)
                    }
                }
            }
        })

        //点击选择原因
        reasonAdapter.setOnItemClickListener { adapter, view, i ->
            reasonAdapter.data.forEach {
                it.isSelect = reasonAdapter.getItemPosition(it) == i
            }
            reloadReportView()
            reasonAdapter.notifyDataSetChanged()
        }
        reasonAdapter.setOnItemChildClickListener { adapter, view, i ->
            if (view.id == R.id.cb_reason) {
                reasonAdapter.data.forEach {
                    it.isSelect = reasonAdapter.getItemPosition(it) == i
                }
                reloadReportView()
                reasonAdapter.notifyDataSetChanged()
            }
        }
        // Checks run in order and stop at the first failure with a toast. Hidden fields are
        // skipped, so for any reason except the eighth only a selection is needed.
        mBinding.tvSubmit.onDebouncedClick {
            if (getSelectReasonIndex() == -1) {
                ToastUtils.showShort("请选择原因")
                return@onDebouncedClick
            }
            if (mBinding.inputLink.visibility == View.VISIBLE) {
                if (TextUtils.isEmpty(mBinding.inputLink.contentText)) {
                    ToastUtils.showShort("请输入对应原创内容链接")
                    return@onDebouncedClick
                }
            }
            if (mBinding.inputName.visibility == View.VISIBLE) {
                if (TextUtils.isEmpty(mBinding.inputName.contentText)) {
                    ToastUtils.showShort("请输入投诉人真实姓名或主体公司")
                    return@onDebouncedClick
                }
            }
            if (mBinding.inputPhone.visibility == View.VISIBLE) {
                if (TextUtils.isEmpty(mBinding.inputPhone.contentText)) {
                    ToastUtils.showShort("请输入投诉人联系方式")
                    return@onDebouncedClick
                }
            }
            if (mBinding.inputMessage.visibility == View.VISIBLE) {
                if (TextUtils.isEmpty(mBinding.inputMessage.contentText)) {
                    ToastUtils.showShort("请说明举报的问题")
                    return@onDebouncedClick
                }
            }
            if (mBinding.llSelectImageBg.visibility == View.VISIBLE) {
                if (resourceUrl.size < 1) {
                    ToastUtils.showShort("请选择投诉证明材料")
                    return@onDebouncedClick
                }
            }
            // The reason goes out 1-based, so index 7 is sent as 8; the picture URLs are sent as
            // one JSON string.
            mViewModel.requestReport(
                n_id,
                n_type,
                n_title,
                n_cover_url.toMutableList(),
                to_u_id,
                getSelectReasonIndex() + 1,
                mBinding.inputLink.contentText,
                mBinding.inputName.contentText,
                mBinding.inputPhone.contentText,
                mBinding.inputMessage.contentText,
                resourceUrl.toJsonStr()
            ) { state, tip ->
                if (state) {
                    ToastUtils.showShort("举报成功，我们会尽快核实处理")
                    // Finishes after 300 ms rather than at once; because it runs in
                    // lifecycleScope, the delay is cancelled if the activity is destroyed first.
                    lifecycleScope.launch {
                        delay(300)
                        finish()
                    }
                } else {
                    ToastUtils.showShort(tip)
                }
            }
        }
    }

    /**
     * Assigned in initView; reloadReportView and getSelectReasonIndex read it, so they must not
     * run before then.
     */
    private lateinit var reasonAdapter: Adapter<SelectStrModel>
    /**
     * Index 7 shows the image row and all four inputs. Any other index, including -1 when nothing
     * is selected, hides them, so their checks on submit are skipped.
     */
    fun reloadReportView() {
        //选中第8个原因时显示额外的投诉信息输入项
        when (getSelectReasonIndex()) {
            7 -> {
                mBinding.llSelectImageBg.visible()
                mBinding.inputLink.visible()
                mBinding.inputName.visible()
                mBinding.inputPhone.visible()
                mBinding.inputMessage.visible()
            }
            else -> {
                mBinding.llSelectImageBg.gone()
                mBinding.inputLink.gone()
                mBinding.inputName.gone()
                mBinding.inputPhone.gone()
                mBinding.inputMessage.gone()
            }
        }
    }

    /**
     * Returns the first selected position, or -1 if none is selected; the single-choice listeners
     * keep at most one item selected.
     */
    fun getSelectReasonIndex(): Int {
        for (index in 0 until reasonAdapter.data.size) {
            if (reasonAdapter.data[index].isSelect) {
                return index
            }
        }
        return -1
    }

    fun selectMedia() {
        // Requests images only, limited to MAX_COUNT minus the pictures already shown.
        goSelectPics(REQUEST_CODE_ADD_MEDIA, PictureMimeType.ofImage(), MAX_COUNT - adapter.data.size)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed picker results are ignored.
        if (resultCode != Activity.RESULT_OK)
            return
        when (requestCode) {
            REQUEST_CODE_ADD_MEDIA -> {
                // The selected items become paths and are uploaded while the loading view shows.
                // Callbacks are switched onto the UI thread with runOnUiThread before touching
                // views.
                val selectList = PictureSelector.obtainMultipleResult(data)
                val paths = selectList.getStringPaths()
                showLoading()
                val listUrl = arrayListOf<String>()
                uploadFileListSync(this, paths, object : IUploadCallBack {
                    // On failure, URLs already collected for this batch are discarded, because
                    // listUrl is never added to the adapter or resourceUrl.
                    override fun onFail(msg: String) {
                        runOnUiThread {
                            hideLoading()
                            toast("上传失败," + msg)
                        }
                    }

                    override fun onNext(complete: Boolean, url: String, coverUrl: String?) {
                        // listUrl gathers only this batch so the adapter and resourceUrl get it in
                        // one call when the upload completes.
                        listUrl.add(url)
                        // Nothing reaches the UI until the final callback reports complete; the
                        // whole batch is then appended at the end of both lists.
                        if (complete) {
                            runOnUiThread {
                                hideLoading()
                                adapter.addPics(listUrl)
                                resourceUrl.addAll(listUrl)
                            }
                        }
                    }

                    override fun onProgress(index: Int, percentCurrent: Long) {
                        runOnUiThread {
                            // index is 0-based and shown plus one, so the third of four files at
                            // 40% reads "3/4个  40%".
                            loadingTxt("${index + 1}/${paths.size}个  ${percentCurrent}%")
                        }
                    }
                }
                )
            }
        }
    }
}
