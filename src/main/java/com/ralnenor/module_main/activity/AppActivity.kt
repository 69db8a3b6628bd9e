/*
 * Base activity for this module that exposes the base class's binding and view model under shorter
 * names and manages a toolbar title. onCreate runs the base setup, copies mBinding and mViewModel,
 * then calls doCreateView, so subclasses may use binding and vm there but not earlier. The layout
 * comes from getLayoutResId through getDataBindingConfig.
 */
package com.ralnenor.module_main.activity

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import com.ralnenor.lib_base.R
import com.ralnenor.lib_base.activity.BaseActivity
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.viewmodel.BaseViewModel

/**
 *
 * @Description: app基础activity
 */
abstract class AppActivity<VM : BaseViewModel, DB : ViewDataBinding> : BaseActivity<VM, DB>() {
    protected lateinit var binding: DB
    protected lateinit var vm: VM

    fun setTitle(titleStr: String, displayBack: Boolean = false, @DrawableRes resIcon: Int = R.drawable.base_nav_back) {
        // The toolbar is looked up by id in the bound layout; if there is none, the elvis branch
        // falls back to the plain activity title.
        val toolbar = binding.root.findViewById<Toolbar>(R.id.toolbar)
        toolbar?.let {
            val title = ""
            // The action bar title is blanked so that only the toolbar's first TextView child
            // shows titleStr.
            super.setTitle(title)
            setSupportActionBar(it)
            supportActionBar?.setDisplayHomeAsUpEnabled(displayBack) //设置Toolbar作为标题栏

            if (resIcon != 0) {
                supportActionBar?.setHomeAsUpIndicator(resIcon)
            }
            toolbar.visibility = View.VISIBLE


            // android.support.v7.widget.AppCompatTextView    TextView
            it.getChildAt(0)?.let {
                if (it is TextView) {
                    it.text = titleStr
                }
            }

        } ?: also {
            super.setTitle(titleStr)
        }


    }

    /*
      required

      Subclass implementation
      **/
    protected abstract fun getLayoutResId(): Int
    protected abstract fun doCreateView(savedInstanceState: Bundle?)


    override fun initView() {
        super.initView()
    }

    override fun initParams() {
        super.initParams()
    }

    override fun initData() {
        super.initData()
    }

    override fun initViewObservable() {
        super.initViewObservable()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = mBinding
        vm = mViewModel
        doCreateView(savedInstanceState)


    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The home/up button closes the activity instead of navigating up.
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun pageTitle(): String {
        return super.pageTitle()
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(getLayoutResId())
    }
}
