/*
 * Shows the account settings screen: a masked phone number, whether a password is set, and which
 * of WeChat, QQ and Weibo are linked. Taps open the screens for changing the phone, deleting the
 * account or setting a password, or run the link and unlink flows. Every label and branch is
 * decided from the record returned by getUserInfo, read again at each use. Linking runs the
 * third-party sign-in through userBind and sends its open id, nickname and avatar to the view
 * model. Only after the view model reports success are the three values written back with
 * updateUserInfo, and unlinking clears the same three fields.
 */
package com.ralnenor.module_main.activity

import android.app.Activity
import android.content.Intent
import cn.sharesdk.sina.weibo.SinaWeibo
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.wechat.friends.Wechat
import com.ralnenor.lib_base.activity.BaseActivity
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.ext.startActivity
import com.ralnenor.lib_base.ext.toBundle
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.ActivityAccountSettingBinding
import com.ralnenor.module_main.manager.getUserInfo
import com.ralnenor.module_main.manager.updateUserInfo
import com.ralnenor.module_main.utils.showConfirmDialog
import com.ralnenor.module_main.utils.userBind
import com.ralnenor.module_main.utils.userUnbind
import com.ralnenor.module_main.vm.UserBindVM
import me.shouheng.utils.ktx.onDebouncedClick
import me.shouheng.utils.ktx.start
import me.shouheng.utils.ktx.toast

/**
 * The bind and unbind calls on mViewModel take a success callback and a failure callback, and each
 * failure callback passes its argument straight to toast.
 */
class AccountSettingActivity : BaseActivity<UserBindVM, ActivityAccountSettingBinding>() {

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_account_setting)
    }

    override fun initView() {
        // Characters 3 to 6 are masked, so 13812345678 shows as 138****5678. A null phone leaves
        // the text null, and a value shorter than 7 characters is shown unmasked.
        mBinding.tvPhoneNumber.text = getUserInfo().u_cellphone?.let { if (it.length >= 7) it.replaceRange(3, 7, "****") else it }
        // A u_password of 1 picks the first label and any other value picks the second. The tap
        // handler and onActivityResult use the same test, so all three must change together.
        if (getUserInfo().u_password == 1) {
            mBinding.tvSetPassword.text = "去修改"
        } else {
            mBinding.tvSetPassword.text = "去设置"
        }
        // A null or empty open id counts as unlinked. Unlinking stores an empty string, so after
        // an unlink the row shows the link label again and the next tap takes the link branch.
        if (getUserInfo().u_wx_openid.isNullOrEmpty()) {
            mBinding.tvSetWx.text = "去绑定"
        } else {
            mBinding.tvSetWx.text = getUserInfo().u_wx_nickname
        }
        if (getUserInfo().u_qq_openid.isNullOrEmpty()) {
            mBinding.tvSetQQ.text = "去绑定"
        } else {
            mBinding.tvSetQQ.text = getUserInfo().u_qq_nickname
        }
        if (getUserInfo().u_wb_openid.isNullOrEmpty()) {
            mBinding.tvSetSina.text = "去绑定"
        } else {
            mBinding.tvSetSina.text = getUserInfo().u_wb_nickname
        }
    }

    override fun initViewObservable() {
        mBinding.tvChangePhone.onDebouncedClick {
            start(ChangePhoneActivity::class.java)
        }
        mBinding.tvDeleteAccount.onDebouncedClick {
            start(DeleteAccountActivity::class.java)
        }
        // The record is read at tap time, so the branch follows the stored state rather than what
        // initView saw. Changing an existing password is started without a request code, so
        // nothing refreshes the label afterwards.
        mBinding.tvPassword.onDebouncedClick {
            if (getUserInfo().u_password == 1) {
                startActivity<PasswordActivity>("type" to TYPE_CHANGE_PASSWORD)
            } else {
                // Request code 1 refreshes the password label in onActivityResult
                val intent = Intent(this, PasswordActivity::class.java)
                intent.putExtras(arrayOf("type" to TYPE_SET_PASSWORD).toBundle()!!)
                startActivityForResult(intent, 1)
            }
        }
        mBinding.tvWx.onDebouncedClick {
            // userBind's callback only starts the request, and the cached record and the label
            // change only in the success callback. A failed server bind leaves both as they were.
            if (getUserInfo().u_wx_openid.isNullOrEmpty()) {
                //授权微信
                userBind(this, Wechat.NAME) { openId, nickname, avatar ->
                    mViewModel.bind(openId, "WX", nickname, avatar, {
                        toast("绑定成功")
                        mBinding.tvSetWx.text = nickname
                        // apply sets the fields on the record returned by getUserInfo, and that
                        // same record goes to updateUserInfo. The label is set by hand because
                        // initView does not run again.
                        updateUserInfo(getUserInfo().apply {
                            u_wx_openid = openId
                            u_wx_nickname = nickname
                            u_wx_avatar = avatar
                        })
                    }, {
                        toast(it)
                    })
                }
            } else {
                //解绑微信
                showConfirmDialog(this, "解绑微信后你将无法使用微信登录，确定要继续解绑吗？", onConfirmListener = {
                    mViewModel.unbind("WX", {
                        userUnbind(this, Wechat.NAME)
                        toast("解绑成功")
                        mBinding.tvSetWx.text = "去绑定"
                        updateUserInfo(getUserInfo().apply {
                            u_wx_openid = ""
                            u_wx_nickname = ""
                            u_wx_avatar = ""
                        })
                    }, {
                        toast(it)
                    })
                })
            }
        }
        // Follows the same flow as the WeChat row, with type "QQ", the QQ platform name and the
        // u_qq_ fields.
        mBinding.tvQQ.onDebouncedClick {
            if (getUserInfo().u_qq_openid.isNullOrEmpty()) {
                //授权QQ
                userBind(this, QQ.NAME) { openId, nickname, avatar ->
                    mViewModel.bind(openId, "QQ", nickname, avatar, {
                        toast("绑定成功")
                        mBinding.tvSetQQ.text = nickname
                        updateUserInfo(getUserInfo().apply {
                            u_qq_openid = openId
                            u_qq_nickname = nickname
                            u_qq_avatar = avatar
                        })
                    }, {
                        toast(it)
                    })
                }
            } else {
                //解绑QQ
                showConfirmDialog(this, "解绑QQ后你将无法使用QQ登录，确定要继续解绑吗？", onConfirmListener = {
                    mViewModel.unbind("QQ", {
                        userUnbind(this, QQ.NAME)
                        toast("解绑成功")
                        mBinding.tvSetQQ.text = "去绑定"
                        updateUserInfo(getUserInfo().apply {
                            u_qq_openid = ""
                            u_qq_nickname = ""
                            u_qq_avatar = ""
                        })
                    }, {
                        toast(it)
                    })

                })
            }
        }
        // Follows the same flow as the WeChat row, with type "WB", the SinaWeibo platform name and
        // the u_wb_ fields.
        mBinding.tvSina.onDebouncedClick {
            if (getUserInfo().u_wb_openid.isNullOrEmpty()) {
                userBind(this, SinaWeibo.NAME) { openId, nickname, avatar ->
                    mViewModel.bind(openId, "WB", nickname, avatar, {
                        toast("绑定成功")
                        mBinding.tvSetSina.text = nickname
                        updateUserInfo(getUserInfo().apply {
                            u_wb_openid = openId
                            u_wb_nickname = nickname
                            u_wb_avatar = avatar
                        })
                    }, {
                        toast(it)
                    })
                }
            } else {
                showConfirmDialog(this, "解绑微博后你将无法使用微博登录，确定要继续解绑吗？", onConfirmListener = {
                    mViewModel.unbind("WB", {
                        userUnbind(this, SinaWeibo.NAME)
                        // Here the label is set before the toast, unlike the other two rows, and
                        // this order makes no difference to the result.
                        mBinding.tvSetSina.text = "去绑定"
                        toast("解绑成功")
                        updateUserInfo(getUserInfo().apply {
                            u_wb_openid = ""
                            u_wb_nickname = ""
                            u_wb_avatar = ""
                        })
                    }, {
                        toast(it)
                    })
                })
            }
        }
    }

    override fun pageTitle() = "账号设置"

    /**
     * Only request code 1 with RESULT_OK refreshes the label, so a cancelled password screen
     * leaves it unchanged. The label is worked out again from getUserInfo, so it shows whatever
     * the password screen stored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (getUserInfo().u_password == 1) {
                mBinding.tvSetPassword.text = "去修改"
            } else {
                mBinding.tvSetPassword.text = "去设置"
            }
        }
    }

}
