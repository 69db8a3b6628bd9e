/*
 * Bottom-sheet dialog that lists text items, given as strings or as string resource ids, and
 * reports which one was tapped. show builds one TextView per item inside the layout's
 * bitemContainer. It wires each row to dismiss the dialog and pass its position and tagData to
 * listener, then displays the sheet. tagData is read at tap time, so setContent or a direct
 * assignment made before the tap decides what the listener receives. onCreate stretches the window
 * to full screen and clears the status bar in a way that depends on the API level.
 */
package com.app.dahelifang.ui.dialog

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.renvivel.dahelifang.R

class SimpleBottomSheetDialog(context: Context, var listener: ItemClickListener? = null) : BottomSheetDialog(context, R.style.ProgressDialogStyle), View.OnClickListener {

    var bitemContainer: LinearLayout? = null
    private var tvClose: TextView? = null
    var contentId = 0
    var contentType = 0

    var tagData: Any? = null

    init {
        setContentView(R.layout.bts_litm_dh)
    }

    fun setContent(contentId: Int, contentType: Int) {
        this.contentId = contentId
        this.contentType = contentType
        // For example, setContent(12, 3) gives tagData the string "12-3".
        tagData = "$contentId-$contentType"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the window or its attributes are missing, this returns without sizing the window,
        // which also skips the status bar change.
        if (window == null || window!!.attributes == null) return
        val attributes = window!!.attributes
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes.height = ViewGroup.LayoutParams.MATCH_PARENT
        window!!.attributes = attributes
        setTranslucentStatus()
    }

    fun setTranslucentStatus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window!!.statusBarColor = Color.TRANSPARENT
        } else {
            window!!.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }

    private fun initView() {
        bitemContainer = findViewById(R.id.bitemContainer)
        tvClose = findViewById(R.id.tv_close)
        tvClose?.setOnClickListener { dismiss() }
    }

    override fun onClick(v: View) {
        dismiss()
    }

    fun show(items: Array<String>) {
        // Views are looked up on each call. If bitemContainer is not found, no rows are added but
        // the sheet is still shown.
        initView()
        val container = bitemContainer
        if (container != null) {
            var index = 0

            for (item in items) {
                val itemTv: TextView = createTextView()
                itemTv.text = item
                container.addView(itemTv, createLp())
                // The position is captured before the increment, so the first row reports 0 and
                // the second 1, and each click lambda keeps its own value.
                val clickIndex = index++
                itemTv.setOnClickListener {
                    dismiss()
                    listener?.itemClicked(clickIndex, tagData)
                }
            }
        }
        super.show()
    }

    /**
     * Works like the string version, except each entry is a string resource id that setText
     * resolves.
     */
    fun show(itemsResId: Array<Int>) {
        initView()
        val container = bitemContainer
        if (container != null) {
            var index = 0

            for (itemResId in itemsResId) {
                val itemTv: TextView = createTextView()
                itemTv.setText(itemResId)
                container.addView(itemTv, createLp())
                val clickIndex = index++
                itemTv.setOnClickListener {
                    dismiss()
                    listener?.itemClicked(clickIndex, tagData)
                }
            }
        }
        super.show()
    }

    fun createLp(): LinearLayout.LayoutParams {
        val dimension = context.resources.getDimensionPixelOffset(R.dimen.dimen57)
        // -1 is MATCH_PARENT, so each row spans the full width with a fixed height taken from
        // dimen57.
        val params = LinearLayout.LayoutParams(-1, dimension)
        params.gravity = Gravity.CENTER
        return params
    }

    fun createTextView(): TextView {
        val textView = TextView(context)
        // The literal is a Long because it exceeds the Int range, so toInt() keeps the same ARGB
        // bits as an Int color.
        textView.setTextColor(0xFF007AFF.toInt())
        textView.isFocusable = true
        textView.isClickable = true
        textView.gravity = Gravity.CENTER
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, which matches getDimension because that call
        // already returns pixels.
        textView.setTextSize(0, context.resources.getDimension(R.dimen.dimen20))
        return textView
    }

    interface ItemClickListener {
        fun itemClicked(index: Int, tagData: Any?)
    }
}
