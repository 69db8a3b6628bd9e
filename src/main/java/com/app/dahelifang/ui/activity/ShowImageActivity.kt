/*
 * A single-image viewer: startActivity passes a url and a title as intent extras, and init reads
 * them back, puts the title in the toolbar and loads the image into showImage. The default image
 * drawable is handed to Util.loadImage together with the url.
 */
package com.app.dahelifang.ui.activity

import android.content.Context
import android.content.Intent
import com.app.dahelifang.util.Util
import com.renvivel.dahelifang.R
import com.renvivel.dahelifang.databinding.ActivityShowImageBinding

class ShowImageActivity : BaseActivity<ActivityShowImageBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_show_image
    }

    override fun init() {
        mBinding.showImage.enable()
        val url: String? = intent.getStringExtra("url")
        val title: String? = intent.getStringExtra("title")

        mBinding.toolBar.publicToolBarTitle.setText(title)
        // This drawable is passed to the loader alongside the url.
        val drawable = getResources().getDrawable(R.mipmap.user_home_default_image)
        Util.loadImage(url, this, mBinding.showImage, drawable)
    }

    companion object {
        /**
         * Both url and title are required. The keys "url" and "title" must match the ones init
         * reads.
         */
        fun startActivity(context: Context, url: String, title: String) {
            val intent = Intent(context, ShowImageActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("title", title)
            context.startActivity(intent)
        }
    }
}
