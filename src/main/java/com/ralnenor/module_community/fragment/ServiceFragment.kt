/*
 * Shows a feedback form with a text box of up to 2000 characters and a live character counter,
 * plus a single background image the user can pick and then clear. Tapping the image checks
 * permissions and opens the picture selector with REQUESTCODE_ADDIMG_BACKGROUND, and
 * onActivityResult takes the returned paths, drops GIFs and shows the first remaining image
 * through Glide. The chosen path is kept in serviceModel.backgroundUrl. setTitle puts the
 * binding's toolbar in as the support action bar with an up arrow, and onOptionsItemSelected
 * finishes the host activity when that arrow is pressed.
 */
package com.ralnenor.module_community.fragment

import android.content.Intent
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.annotation.DrawableRes

import com.bumptech.glide.Glide
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.fragment.BaseFragment
import com.ralnenor.lib_base.viewmodel.EmptyViewModel
import com.ralnenor.module_community.activity.CommunityActivity
import com.ralnenor.module_community.adapter.AddImgAdapter
import com.ralnenor.module_community.model.ServiceModel
import com.ralnenor.module_community.util.getStringPaths
import com.ralnenor.module_community.util.goCommunitySelectPics
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.FragmentServiceCenterBinding
import com.ralnenor.module_main.utils.getGifPaths
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType

import me.shouheng.utils.ktx.checkCameraPermission
import me.shouheng.utils.ktx.checkStoragePermission
import me.shouheng.utils.ktx.onDebouncedClick
import me.shouheng.utils.stability.L

@Deprecated("此功能与顶端新闻现有功能重叠，停用此功能")
class ServiceFragment : BaseFragment<EmptyViewModel, FragmentServiceCenterBinding>() {
    /**
     * Built in initView, so using it before initView runs throws because it is lateinit.
     */
    lateinit var adapter:AddImgAdapter
    /**
     * Sent with the picture-selector request and checked in onActivityResult, which ignores
     * results with any other code.
     */
    val REQUESTCODE_ADDIMG_BACKGROUND=1
    var serviceModel = ServiceModel()
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_service_center)

    }

    override fun initView(view: View) {
        super.initView(view)
        setTitle("意见反馈",true)
        // Reset to an empty list before the adapter is built from it and from maxImageNum.
        serviceModel.asImages = ArrayList()
        adapter = AddImgAdapter(serviceModel.asImages,serviceModel.maxImageNum,true,true,true)
        // Caps input at 2000 characters, which matches the total shown by the counter in
        // afterTextChanged.
        mBinding.contentEt.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(2000))
        mBinding.contentEt.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int,
                                           after: Int) {
                L.d("beforeTextChanged:"+s)
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                L.d("onTextChanged:"+s)
            }
            override fun afterTextChanged(s: Editable?) {
                L.d("afterTextChanged:"+s)
                // Typing 15 characters shows "15/2000". A null Editable would make the counter
                // read "null/2000".
                mBinding.contentNumTv.text = "${s?.length}/2000"
            }

        })
        mBinding.ivBackgroundView.onDebouncedClick {
            showBackgroundPhoto()
        }

        mBinding.ivBackgroundClose.onDebouncedClick {
            context?.let {
                // Clearing reloads the default drawable and hides the close button again. Both
                // steps are skipped if the fragment has no context.
                Glide.with(it).load(R.drawable.pingzheng).into(mBinding.ivBackgroundView)
                mBinding.ivBackgroundClose.visibility = View.GONE
            }

        }
        mBinding.submit.onDebouncedClick {

        }

    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Handles the up arrow that setTitle enables with displayBack = true.
            android.R.id.home -> {
                activity?.finish()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }
    /**
     * Casts the host to CommunityActivity, so any other host throws ClassCastException. If the
     * binding has no toolbar, the title goes to the activity instead. Passing resIcon = 0 keeps
     * the default up indicator.
     */
    fun setTitle(titleStr: String, displayBack: Boolean = false, @DrawableRes resIcon: Int = com.ralnenor.lib_base.R.drawable.base_nav_back){
        setHasOptionsMenu(true)
        mBinding.toolbar?.apply {
            // Clears the activity title so the action bar does not draw a second title next to the
            // toolbar's own TextView.
            activity?.title=""
            (activity as CommunityActivity).setSupportActionBar(this)
            (activity as CommunityActivity).supportActionBar?.setDisplayHomeAsUpEnabled(displayBack)
            if (resIcon != 0) {
                (activity as CommunityActivity).supportActionBar?.setHomeAsUpIndicator(resIcon)
            }

            visibility = View.VISIBLE
            // The title text is set only when the toolbar's first child is a TextView. Otherwise
            // titleStr is not shown anywhere.
            val view=getChildAt(0)
            if (view is TextView) {
                view.text = titleStr
            }
        } ?: run {
            activity?.setTitle(titleStr)
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is not checked, so a cancelled pick also goes through this block.
        if (requestCode == REQUESTCODE_ADDIMG_BACKGROUND) {
            val allPics = PictureSelector.obtainMultipleResult(data)
            val list = allPics.getStringPaths()
            val gifs = allPics.getGifPaths()
            L.e("allpics =${list}")
            L.e("gifs =${gifs}")
            // Selecting a.jpg and b.gif gives list [a.jpg, b.gif] and gifs [b.gif], which leaves
            // [a.jpg] to use as the background. If only GIFs are picked, the list is empty and
            // nothing changes.
            list.removeAll(gifs)
            L.e("jpgs =${list}")
            if (list.isNotEmpty()) {
                serviceModel.backgroundUrl=list[0]
                context?.let {
                    // The elvis fallback to the default drawable only applies if backgroundUrl is
                    // null.
                    Glide.with(it).load(serviceModel.backgroundUrl ?: R.drawable.pingzheng).into(mBinding.ivBackgroundView)
                    mBinding.ivBackgroundClose.visibility = View.VISIBLE
                }

            }

        }
    }

    /**
     * Checks storage permission first, then camera permission, and only then opens an image-only
     * selector with cropping turned off.
     */
    fun showBackgroundPhoto(){
        (requireActivity() as CommunityActivity).checkStoragePermission {
            (requireActivity() as CommunityActivity).checkCameraPermission {
                (requireActivity() as CommunityActivity).goCommunitySelectPics(REQUESTCODE_ADDIMG_BACKGROUND, PictureMimeType.ofImage() ,isEnableCrop = false)
            }
        }

    }
}
