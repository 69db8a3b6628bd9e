/*
 * Hosts a personal-center view full screen under a transparent status bar, turning its click code
 * 7 into a jump to the signed-in user's home page.
 */
package com.app.dahelifang.ui.activity

import android.content.Context
import android.content.Intent

import com.app.dahelifang.util.AppConfig
import com.app.dahelifang.util.Util
import com.renvivel.dahelifang.R
import com.renvivel.dahelifang.databinding.ActivityMyCenterTestBinding

class MyCenterActivity : BaseActivity<ActivityMyCenterTestBinding>() {
    companion object Start {
        /**
         * 启动
         * */
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, MyCenterActivity::class.java))
        }
    }

     override fun init() {
        Util.setStatusBarTransparent(this)
        mBinding.testMyCenter.setActivity(this)
        mBinding.testMyCenter.displayModel(true)
        mBinding.testMyCenter.setOnLoginClick {
            // Only code 7 is handled, and only when user info exists and reports a login; other
            // codes and logged-out states do nothing.
            if (it == 7){
                if (AppConfig.userInfo != null && AppConfig.userInfo.isLogin()) {
                    UserHomeActivity.startActivity(BaseActivity.getContext(), AppConfig.userInfo.userid)
                }
            }
        }

    }

    private fun loadUserData(){


    }

    override fun getLayoutId(): Int {
        return R.layout.activity_my_center_test
    }


}
