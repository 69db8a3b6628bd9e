/*
 * Shows a title, body text and agree/disagree buttons in a full-width dialog and forwards each
 * button tap to PrivacyDialogInterface without dismissing itself. When the given content mentions
 * the privacy-policy phrase, the body is replaced by a fixed notice whose two agreement titles are
 * tappable links to the interface's optional callbacks.
 */
package com.ralnenor.lib_common.dialog.privacydialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.ralnenor.lib_base.utils.setViewColorIsGray
import com.ralnenor.lib_common.R

import me.shouheng.utils.ktx.onDebouncedClick

class PrivacyDialog(mContext: Context, themeResId: Int, val title: String, val content: String, val cancelStr: String, val mInterface: PrivacyDialogInterface) : Dialog(mContext, themeResId) {
    lateinit var titleText: TextView
    lateinit var contentText: TextView
    lateinit var agreeText: TextView
    lateinit var disagreeText: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.common_dialog_privacy)
        val window = window
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        initView()
    }

    private fun initView() {
        val llRoot = findViewById<View>(R.id.ll_root)
        llRoot.setViewColorIsGray()
        titleText = findViewById(R.id.tv_title)
        contentText = findViewById(R.id.tv_content)
        agreeText = findViewById(R.id.tv_agree)
        disagreeText = findViewById(R.id.tv_disagree)

        titleText.text = title
        contentText.text = content
        disagreeText.text = cancelStr

        // The check only decides whether the fixed notice is used; the caller's content is not
        // what gets linked.
        if (content.contains("隐私政策")) {
            contentText.setClickText(
                "欢迎您使用示例资讯APP！根据我国网络信息安全相关法律法规的要求，我们制定了《用户服务协议》和《隐私政策》，对使用过程中可能出现的个人信息收集、使用、共享和保护等情况进行说明。为了您更好地了解并使用相关服务，请在使用前认真阅读完整版隐私政策。如您同意，请点击下方按钮开始接受我们提供的服务。",
                listOf(
                    "《用户服务协议》" to { mInterface.onClickUserAgreement() },
                    "《隐私政策》" to { mInterface.onClickPrivacyAgreement() }
                )
            )
        }

        // The dialog stays open after either button; closing it is left to the callbacks.
        agreeText.onDebouncedClick {
            mInterface.onClickAgree()
        }
        disagreeText.onDebouncedClick {
            mInterface.onClickDisagree()
        }
    }

    // Shows the text with each given phrase turned into a clickable link
    private fun TextView.setClickText(content: String, clicks: List<Pair<String, () -> Unit>>) {
        val builder = SpannableStringBuilder(content)
        clicks.forEach {
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    it.second.invoke()
                }

                // Only the colour is set and super is not called, so the link is drawn without the
                // default underline.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = Color.parseColor("#007eff")
                }
            }
            // Each phrase is linked at its first occurrence only; the exclusive bounds keep the
            // span from growing when text is inserted at its edges.
            builder.setSpan(clickableSpan, content.indexOf(it.first), content.indexOf(it.first) + it.first.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // LinkMovementMethod is needed for taps on a ClickableSpan to reach onClick; the
        // transparent highlight hides the tap background.
        this.movementMethod = LinkMovementMethod.getInstance()
        this.text = builder
        this.highlightColor = Color.TRANSPARENT
    }

    interface PrivacyDialogInterface {
        fun onClickAgree()
        fun onClickDisagree()
        /**
         * The link callbacks have empty defaults, so implementers only override the ones they
         * need.
         */
        fun onClickUserAgreement() {}
        fun onClickPrivacyAgreement() {}
    }

}
