/*
 * Floating badge that shows a publish or draft-save job: a cover image, a status line, a progress
 * bar with percent text, and a result icon over a tinted mask. Callers pass numeric status codes
 * to updateStatus, which sends each one to one of three looks: in progress, failure or success.
 * publishFail and publishSuccess both schedule removal through PublishFloatingManager. On success
 * the view becomes clickable to open MyProduceActivity or DraftListActivity, and a click removes
 * it and cancels the pending finishRunnable.
 */
package com.ralnenor.module_main.widget.publish_floating

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.ralnenor.lib_base.ext.load
import com.ralnenor.lib_base.utils.gone
import com.ralnenor.lib_base.utils.visible
import com.ralnenor.module_community.activity.MyProduceActivity
import com.ralnenor.module_main.R
import com.ralnenor.module_main.activity.DraftListActivity
import com.ralnenor.module_main.databinding.ViewNewsResourcePublishBinding
import me.shouheng.utils.ktx.onDebouncedClick

/**
 * “发布状态”悬浮按钮
 */
class PublishFloatingView(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attributeSet, defStyleAttr) {

    /**
     * Inflated and attached to this FrameLayout during construction, so every child view exists
     * before any setter runs.
     */
    private val binding: ViewNewsResourcePublishBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
        R.layout.view_news_resource_publish, this, true)
    /**
     * Removal posted 3 s after a success turns clickable; both click branches cancel it with
     * removeCallbacks so it cannot fire after they have already removed the view.
     */
    private val finishRunnable = Runnable {
        onDebouncedClick { }
        PublishFloatingManager.remove()
    }

    fun setCover(path: String?) {
        // A null path leaves the current cover untouched.
        path ?: return
        binding.ivCover.load(path)
    }

    /**
     * Codes not listed fall through and change nothing. progress is used only by codes 1 and 6,
     * e.g. updateStatus(1, 45) sets the bar to 45 and the text to "45%".
     */
    fun updateStatus(status: Int, progress: Int = 0) {
        when (status) {
            1 -> {
                publishing("发布中", progress)
            }
            2, 7 -> {
                publishFail("上传资源失败")
            }
            3 -> {
                publishSuccess("发布成功", 3)
            }
            // Codes 4 and 10 show the failure look without scheduling removal, so the view stays
            // until something else removes it.
            4 -> {
                showFail("发布失败")
            }
            5 -> {
                publishFail("发布失败")
            }
            /**************************** 保存草稿 ***************************/
            6 -> {
                publishing("存草稿中", progress)
            }
            8 -> {
                publishSuccess("存草稿成功", 8)
            }
            9 -> {
                publishFail("存草稿失败")
            }
            10 -> {
                showFail("转存草稿")
            }
            // Code 11 is handled like code 8 and opens the draft list on click.
            11 -> {
                publishSuccess("存草稿成功", 8)
            }
            12 -> {
                publishFail("存草稿失败")
            }
        }
    }

    private fun publishing(tips: String, progress: Int) {
        // Same empty onDebouncedClick call that precedes removal elsewhere, applied here while
        // progress is shown.
        onDebouncedClick { }
        binding.tvStatus.setTextColor(resources.getColor(R.color.common_666))
        binding.tvStatus.text = tips
        gone(binding.ivError)
        visible(binding.progress, binding.tvProgress)
        binding.progress.progress = progress
        binding.tvProgress.text = "$progress%"
        binding.ivMask.setBackgroundColor(Color.parseColor("#CC333333"))
    }

    private fun showFail(tips: String) {
        binding.tvStatus.setTextColor(resources.getColor(R.color.color_primary))
        binding.tvStatus.text= tips
        gone(binding.progress, binding.tvProgress)
        visible(binding.ivError)
        binding.ivError.setImageResource(R.drawable.icon_publish_fail)
        binding.ivMask.setBackgroundColor(Color.parseColor("#CCFFFFFF"))
    }

    private fun publishFail(tips: String) {
        showFail(tips)
        // Removal after 3 s goes through PublishFloatingManager rather than acting on this view
        // directly.
        postDelayed(PublishFailRunnable, 3000)
    }

    /**
     * type chooses the click target: 3 opens MyProduceActivity and 8 opens DraftListActivity; any
     * other value leaves the click doing nothing.
     */
    private fun publishSuccess(tips: String, type: Int) {
        binding.tvStatus.setTextColor(Color.parseColor("#10C464"))
        binding.tvStatus.text = tips
        gone(binding.progress, binding.tvProgress)
        visible(binding.ivError)
        binding.ivError.setImageResource(R.drawable.icon_publish_success)
        binding.ivMask.setBackgroundColor(Color.parseColor("#CCFFFFFF"))
        // Timeline: success look at 0 ms, clickable prompt at 1000 ms, automatic removal at about
        // 4000 ms unless the user clicks first.
        postDelayed({
            binding.tvStatus.text = "点击去查看"
            onDebouncedClick {
                val context = context
                when(type) {
                    3 -> {
                        val intent = Intent(context, MyProduceActivity::class.java)
                        // Starting an activity from a non-Activity context requires
                        // FLAG_ACTIVITY_NEW_TASK.
                        if(context !is Activity) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        context.startActivity(intent)
                        onDebouncedClick { }
                        // The view is removed right after the launch, and the pending
                        // finishRunnable is cancelled so it cannot run later.
                        PublishFloatingManager.remove()
                        removeCallbacks(finishRunnable)
                    }
                    8 -> {
                        val intent = Intent(context, DraftListActivity::class.java)
                        if(context !is Activity) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        context.startActivity(intent)
                        onDebouncedClick { }
                        PublishFloatingManager.remove()
                        removeCallbacks(finishRunnable)
                    }
                }
            }
            // finishRunnable is posted only here, inside the 1000 ms callback, so the 3 s
            // countdown starts once the view is clickable.
            postDelayed(finishRunnable, 3000)
        }, 1000)
    }

}
