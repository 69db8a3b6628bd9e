/*
 * Pages through a list of image files and gives each one its own IMGEditFramentMine, with the
 * images' paths arriving in an intent extra. Previous and next buttons move the ViewPager and hide
 * themselves at either end. On confirm, every fragment is told to finish editing, and its save
 * path, width, height and size are collected into four index-aligned lists. Those lists are
 * returned as result extras. Because saveAllBitmap replaces listPaths with the save paths, it must
 * run before the result intent is built.
 */
package com.ralnenor.module_main.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.ralnenor.lib_base.viewmodel.EmptyViewModel
import com.ralnenor.lib_common.utils.AppUtils
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.ActivityVpImgeditBinding
import com.ralnenor.module_main.fragment.IMGEditFramentMine
import java.io.File
import me.shouheng.utils.ktx.onDebouncedClick
import me.shouheng.utils.ktx.toast
import me.shouheng.utils.stability.L

class ImagesEditViewPageActivity :
    AppActivity<EmptyViewModel, ActivityVpImgeditBinding>() {

    companion object {

        /**
         * Launches for result with request code 0x10 (16), so the caller must match that code in
         * onActivityResult to read the edited images.
         */
        fun startIMGEditActivity(
            context: Activity,
            fileStrs: ArrayList<String>
        ) {
            context.startActivityForResult(Intent(
                context,
                ImagesEditViewPageActivity::class.java
            ).apply {
                putStringArrayListExtra(
                    "extra_result_selection_path",
                    fileStrs
                )
            }, 0x10)
        }
    }

    val fragments: MutableList<IMGEditFramentMine> = mutableListOf()
    var listPaths: ArrayList<String> = arrayListOf()
    var listPathsW: ArrayList<Int> = arrayListOf()
    var listPathsH: ArrayList<Int> = arrayListOf()
    var listPathsS: ArrayList<Int> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so it applies to the views created during
        // creation.
        setTheme(R.style.Matisse_Dracula)
        super.onCreate(savedInstanceState)
    }

    override fun doCreateView(savedInstanceState: Bundle?) {
        setTitle("", true, R.drawable.ic_baseline_close_24)

        // An empty list closes the screen immediately after a toast.
        listPaths = intent.getStringArrayListExtra("extra_result_selection_path")!!
        if (listPaths.isEmpty()) {
            toast("传参异常")
            finish()
            return
        }
        listPaths.forEach {
            fragments.add(
                IMGEditFramentMine.newInstance(
                    Uri.fromFile(File(it)),
                    "$filesDir/${AppUtils.getCurrentTimeMill()}_edit${
                        listPaths.indexOf(
                            it
                        )
                    }.jpg"
                )
            )
        }

        // Keeping every page alive means saveAllBitmap can call onDoneClick on fragments the user
        // never scrolled to.
        binding.viewpager.offscreenPageLimit = listPaths.size
        binding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                onPostionSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })

        binding.viewpager.adapter = VpAdapter(supportFragmentManager, fragments)
        // The page listener fires only on changes, so the buttons for the first page are set here
        // by hand. With a single image, both buttons stay hidden.
        onPostionSelected(0)

        binding.btnLast.setOnClickListener {
            // The hidden-at-ends buttons keep currentItem within 0 until size minus 1.
            binding.viewpager.currentItem = binding.viewpager.currentItem - 1
        }
        binding.btnNext.setOnClickListener {
            binding.viewpager.currentItem = binding.viewpager.currentItem + 1
        }

        binding.btnSure.onDebouncedClick {
            showLoading()
            // Rewrites listPaths with the save paths and fills the W/H/S lists before they are
            // packed into the result below.
            saveAllBitmap()
            L.e("编辑后本地图片路径${listPaths}")
            val intent = Intent()
            intent.putStringArrayListExtra("edit_imgs", listPaths)
            intent.putIntegerArrayListExtra("edit_imgs_w", listPathsW)
            intent.putIntegerArrayListExtra("edit_imgs_h", listPathsH)
            intent.putIntegerArrayListExtra("edit_imgs_s", listPathsS)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Shows Last everywhere except page 0, and Next everywhere except the final page.
     */
    private fun onPostionSelected(position: Int) {
        binding.btnLast.isVisible = position != 0
        binding.btnNext.isVisible = (position != fragments.size - 1)
    }

    /**
     * Iterates fragments in the original path order, so index i in all four lists describes the
     * same image. A fragment missing IMAGE_SAVE_PATH contributes an empty string.
     */
    private fun saveAllBitmap() {
        listPaths.clear()
        fragments.forEach {
            it.onDoneClick()
            listPaths.add(it.requireArguments().getString("IMAGE_SAVE_PATH") ?: "")
            listPathsW.add(it.width)
            listPathsH.add(it.height)
            listPathsS.add(it.size)
        }
    }

    override fun getLayoutResId() = R.layout.activity_vp_imgedit


    /**
     * Serves the prebuilt fragment list by position instead of creating pages lazily.
     */
    private class VpAdapter(
        fm: FragmentManager,
        private var data: List<Fragment>
    ) : FragmentPagerAdapter(fm) {

        override fun getCount(): Int {
            return data.size
        }

        override fun getItem(position: Int): Fragment {
            return data[position]
        }

    }
}
