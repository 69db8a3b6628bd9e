/*
 * Lets the user reward content with a preset or typed amount, then pays through WeChat.
 * selectMoneyPosition is shared by the chip click, the item binder, the key listener and the text
 * watcher. The reward button checks the amount, asks the view model for an order for the n_id
 * extra and passes the returned fields to the WeChat SDK. Success comes back later as a
 * PaySuccessEvent on the main thread. That handler opens RewardSuccessActivity with the amount
 * kept in payNum.
 */
package com.ralnenor.module_main.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.ralnenor.lib_base.activity.BaseActivity
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.ext.dp
import com.ralnenor.lib_base.ext.limitTwoDecimal
import com.ralnenor.lib_base.ext.toBundle
import com.ralnenor.lib_base.ext.tryToFloat
import com.ralnenor.lib_base.ext.tryToInt
import com.ralnenor.lib_base.utils.toastShort
import com.ralnenor.lib_base.view.GridSpacingItemDecoration
import com.ralnenor.module_main.R
import com.ralnenor.module_main.adapter.ArrayRecyclerAdapter
import com.ralnenor.module_main.databinding.ActivityRewardBinding
import com.ralnenor.module_main.event.PaySuccessEvent
import com.ralnenor.module_main.utils.setClickText
import com.ralnenor.module_main.vm.RewardVM
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import me.shouheng.utils.ktx.onDebouncedClick
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RewardActivity: BaseActivity<RewardVM, ActivityRewardBinding>() {

    /**
     * Preset amounts in yuan, shown in a three-column grid. Adapter positions index this list
     * directly.
     */
    private val moneyList: ArrayList<Int> = arrayListOf(1, 5, 10, 30, 50, 100)

    /**
     * -1 means no preset is highlighted. Any other value is an index into moneyList.
     */
    private var selectMoneyPosition = -1

    private var api: IWXAPI? = null//微信支付API

    private var moneyAdapter: ArrayRecyclerAdapter? = null

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_reward)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true)
    }

    override fun initView() {
        super.initView()
        mBinding.rvMoney.layoutManager = GridLayoutManager(mContext, 3)
        moneyAdapter = ArrayRecyclerAdapter(moneyList, R.layout.chip_item_money_select, { position ->
            selectMoneyPosition = position
            // Redraws every chip so the old one loses its selected state and the new one gains it.
            moneyAdapter?.notifyDataSetChanged()
            moneyList[selectMoneyPosition].toString().let {
                // The field's text then equals the preset, so afterTextChanged keeps the
                // selection. The cursor is placed at the end.
                mBinding.etMoneyInput.setText(it)
                mBinding.etMoneyInput.setSelection(it.length)
            }
        }, { itemView, position ->
            val tvMoney = itemView.findViewById<TextView>(R.id.tvMoney)
            val tvUnit = itemView.findViewById<TextView>(R.id.tvUnit)
            tvMoney.text = moneyList[position].toString()
            // Setting the selected state on the item and on both texts lets their selectors style
            // the highlighted chip.
            itemView.isSelected = position == selectMoneyPosition
            tvMoney.isSelected = position == selectMoneyPosition
            tvUnit.isSelected = position == selectMoneyPosition
        })
        mBinding.rvMoney.adapter = moneyAdapter
        mBinding.rvMoney.addItemDecoration(GridSpacingItemDecoration(3, 10.dp, false))
    }

    override fun initViewObservable() {
        super.initViewObservable()

        mBinding.tvReward.onDebouncedClick {
            // The field text may be null, so the checks below use isNullOrEmpty.
            mBinding.etMoneyInput.text?.toString().let {
                // An empty field pays the highlighted preset if there is one; otherwise the user
                // is asked to choose an amount.
                if (it.isNullOrEmpty()) {
                    val length = moneyList.size
                    if (selectMoneyPosition in 0 until length) {
                        payByWx(moneyList[selectMoneyPosition].toFloat())
                    } else {
                        toastShort("请选择赞赏金额")
                    }
                } else {
                    val num = it.tryToFloat()
                    // Amounts from 1 to 499 inclusive are accepted. For example, 0.5 and 499.01
                    // are rejected, while 1 and 499 are paid.
                    when {
                        num < 1 -> {
                            toastShort("单笔金额不可低于1元")
                        }
                        num > 499 -> {
                            toastShort("单笔金额不可超过499元")
                        }
                        else -> {
                            payByWx(num)
                        }
                    }
                }
            }
        }

        mBinding.tvTip.setClickText("温馨提示：\n1、您的赞赏是创作者最大的动力；\n2、您的历史赞赏详情可在我的赞赏中查看。",
            arrayListOf("我的赞赏" to {
                startActivity(Intent(this@RewardActivity, MyAppreciativeListActivity::class.java))
            }))

        mBinding.etMoneyInput.limitTwoDecimal()
        // Any hardware key event clears the preset highlight. Returning false leaves the key to
        // the field's normal handling.
        mBinding.etMoneyInput.setOnKeyListener { v, keyCode, event ->
            selectMoneyPosition = -1
            moneyAdapter?.notifyDataSetChanged()
            false
        }
        // Soft keyboards may send no key events, so a typed amount that differs from the selected
        // preset also clears the highlight.
        mBinding.etMoneyInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Example: with preset 10 selected, typing another 0 gives "100". That differs
                // from "10", so the highlight is cleared.
                if (selectMoneyPosition in moneyList.indices && s?.toString() != moneyList[selectMoneyPosition].toString()) {
                    selectMoneyPosition = -1
                    moneyAdapter?.notifyDataSetChanged()
                }
            }
        })

    }

    /**
     * Amount of the latest payment attempt, read by onPaySuccess for the success screen.
     */
    private var payNum = 0f

    /**
     * 微信支付
     */
    private fun payByWx(num: Float) {
        payNum = num
        if (api?.isWXAppInstalled == true) {
            // The n_id extra goes through tryToInt, and the amount is sent as a float.
            mViewModel.getOrder(intent.getStringExtra("n_id").tryToInt(), num, { it ->
                //构建普通的请求对象
                val req = PayReq()
                val wxAppPayReq = it.wxAppPayReq
                if (wxAppPayReq == null) {
                    toastShort("创建订单失败")
                    // This returns only from the success callback, so no request goes to WeChat.
                    return@getOrder
                }
                req.appId = wxAppPayReq.appId
                req.partnerId = wxAppPayReq.partnerId
                req.prepayId = wxAppPayReq.prepayId
                // The server's packageStr goes into the SDK's packageValue field. The other fields
                // copy across by name.
                req.packageValue = wxAppPayReq.packageStr
                req.nonceStr = wxAppPayReq.nonceStr
                req.timeStamp = wxAppPayReq.timestamp
                req.sign = wxAppPayReq.sign
                // sendReq only hands the request to WeChat. The outcome arrives later through
                // onPaySuccess, not here.
                api?.sendReq(req)
            }, {
                toastShort(it)
            })
        } else {
            toastShort("抱歉，您尚未安装微信")
        }
    }

    /**
     * Runs on the main thread, so it can start the next screen. Finishing removes the payment page
     * from the back stack.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPaySuccess(event: PaySuccessEvent) {
        val successIntent = Intent(this, RewardSuccessActivity::class.java)
        // The amount is passed as payNum's string form; for example, 5f becomes "5.0".
        successIntent.putExtras(arrayOf("money" to payNum.toString()).toBundle()!!)
        startActivity(successIntent)
        finish()
    }

}
