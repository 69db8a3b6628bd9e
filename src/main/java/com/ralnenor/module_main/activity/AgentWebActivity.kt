/*
 * Hosts a web page or HTML string in a fragment and can hand a picked location back to its caller.
 * The toolbar and title come from the launching intent's extras. One fragment is then built from
 * the "url" extra and placed in the container view. Its callback ends this activity with
 * RESULT_OK.
 */
package com.ralnenor.module_main.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.ralnenor.lib_base.viewmodel.EmptyViewModel
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.ActivityWebAgentBinding
import com.ralnenor.module_main.view.AppWebFragment

/**
 *
 * @Description: agentweb activity容器
 */
class AgentWebActivity : AppActivity<EmptyViewModel, ActivityWebAgentBinding>() {
    override fun getLayoutResId(): Int {
        return R.layout.activity_web_agent
    }

    override fun doCreateView(savedInstanceState: Bundle?) {
        val titleStr: String = intent.getStringExtra("titleStr") ?: ""
        val noTitle: Boolean = intent.getBooleanExtra("noTitleBar", false)
        // When "noTitleBar" is true the toolbar is hidden and no title is set; otherwise setTitle
        // installs it with ic_baseline_close_24 as the home indicator, which finishes the activity
        // when tapped.
        binding.toolbar.visibility = if (noTitle) View.GONE else View.VISIBLE
        when (noTitle) {
            false -> setTitle(titleStr, true, R.drawable.ic_baseline_close_24)
            true -> {}
        }

        val url = intent.getStringExtra("url")

        val f = when {
            !url.isNullOrEmpty() && url.startsWith("http") -> {

                var f: Fragment = AppWebFragment(binding.fullVideo).build(url, {
                    // The callback's string is read as a URI, and only name and latng are
                    // returned, under the extra keys "locationName" and "locaiton".
                    val uri = Uri.parse(it)
                    val name = uri.getQueryParameter("name")
                    val latlng = uri.getQueryParameter("latng")
                    val addr = uri.getQueryParameter("addr") // 地址，可能为空
                    val city = uri.getQueryParameter("city") // 城市


                    val intent = Intent()
                    intent.putExtra("locationName", name)
                    intent.putExtra("locaiton", latlng)
                    setResult(Activity.RESULT_OK, intent)
                    finish()

                }, binding.fullVideo, intent.getBooleanExtra("showShare", false))
                f
            }
            else -> {
                val f = AppWebFragment(binding.fullVideo).buildWithHtml(url!!, binding.fullVideo)
                f
            }
        }

        supportFragmentManager.beginTransaction().replace(R.id.container, f).commit()
    }

}
