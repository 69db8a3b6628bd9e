/*
 * Shows either the user agreement or the privacy policy, chosen by an int extra. It sets the
 * matching title and places UserAgreementFragment for that type into the content frame. The
 * companion's startActivity builds the intent with that extra.
 */
package com.fenralia.app.appfactory.activity.sign

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView

import cn.priromex.R

import com.fenralia.app.appfactory.fragment.user.agreement.UserAgreementFragment
import com.fenralia.app.reslib.enums.AppFactoryGlobalConfig

import kotlin.jvm.JvmStatic

class UserAgreementDetailActivity : BaseSignActivity() {

    var tvTitle: TextView? = null

    val errorContent = "<div style=\" text-align:center;\">加载数据出错，请退出重新进入查看</div>"

    override fun getLayoutResID(): Int {
        return R.layout.activity_user_agreement_detail
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.tvTitle = findViewById(R.id.tv_title)

        // A missing extra defaults to the user agreement. A value other than the two constants
        // leaves the title from the layout.
        val type = intent.getIntExtra(UserAgreementDetailActivity.type, TYPE_USER_AGREEMENT)

        when(type) {
            TYPE_USER_AGREEMENT ->{
                // A configured statement name overrides the default agreement title.
                val name = AppFactoryGlobalConfig
                    .ServerAppConfigInfo.OtherConfig.statement_name

                if(TextUtils.isEmpty(name)) {
                    tvTitle?.text = "用户服务协议"
                }else {
                    tvTitle?.text = name
                }

            }

            TYPE_PRIVACY_POLICY ->{
                tvTitle?.text = "隐私政策"
            }
        }

        val instance = UserAgreementFragment.getInstance(type)

        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.frame_content, instance)
        // commitAllowingStateLoss lets the commit go through even if the state has already been
        // saved, at the risk of losing it on restore.
        transaction.commitAllowingStateLoss()

    }

    companion object{
        const val type = "type"

        const val TYPE_USER_AGREEMENT = 0;
        const val TYPE_PRIVACY_POLICY = 1;

        /**
         * cls defaults to this activity, but any activity class can be started with the same type
         * extra.
         */
        @JvmStatic
        fun startActivity(
            context: Context,
            type: Int,
            cls: Class<*> = UserAgreementDetailActivity::class.java) {
            val intent = Intent(context, cls)
            intent.putExtra(UserAgreementDetailActivity.type, type)
            context.startActivity(intent)

        }
    }

}
