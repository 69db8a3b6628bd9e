/*
 * Displays a block of text on its own screen, opened by startDescription with a scene transition.
 * Before creation, the same fade is applied to all four window transitions. The "content" extra is
 * then shown in a scrollable text view. A tap on that text closes the screen through the reverse
 * transition.
 */
package com.ralnenor.module_main.activity

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.transition.TransitionInflater
import android.view.Window
import com.ralnenor.lib_base.activity.BaseActivity
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.ext.performTouchClick
import com.ralnenor.lib_base.viewmodel.EmptyViewModel
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.ActivityDescriptionBinding

class DescriptionActivity : BaseActivity<EmptyViewModel, ActivityDescriptionBinding>() {

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_description)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val fade = TransitionInflater.from(this).inflateTransition(R.transition.fade)
        window.exitTransition = fade
        window.returnTransition = fade
        window.enterTransition = fade
        window.reenterTransition = fade
        // The feature request comes before super.onCreate because window features must be
        // requested before content is added.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        super.initView()
        // A missing extra shows an empty view rather than null.
        mBinding.tvContent.text = intent.getStringExtra("content") ?: ""
        // ScrollingMovementMethod lets long text scroll inside the TextView itself.
        mBinding.tvContent.movementMethod = ScrollingMovementMethod.getInstance()
        performTouchClick(mBinding.tvContent) {
            onBackPressed()
        }
    }

    override fun onBackPressed() {
        // Unlike a plain finish, this plays the return fade back to the calling screen.
        finishAfterTransition()
    }
}
