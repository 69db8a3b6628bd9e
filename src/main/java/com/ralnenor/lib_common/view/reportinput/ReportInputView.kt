/*
 * Builds a compound input block from the common_report_input_view layout and sets it up from
 * CommonReportInputView XML attributes. The constructor first inflates and binds the child views,
 * then reads the attributes to set the title, hint, counter and mast image visibility. When the
 * counter is on, a length filter caps the text at maxNumber and a text watcher keeps the counter
 * label in step with it. setContentText also refreshes the counter, and getContentText reads the
 * current text.
 */
package com.ralnenor.lib_common.view.reportinput

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralnenor.lib_base.ext.gone
import com.ralnenor.lib_base.ext.isVisible
import com.ralnenor.lib_base.ext.visible
import com.ralnenor.lib_common.R

class ReportInputView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    private lateinit var titleText: TextView
    private lateinit var contentEditText: EditText
    private lateinit var numberText: TextView
    private lateinit var mastImage: ImageView

    /**
     * Starts at 300 and is overwritten by the common_max_number attribute. The filter and watcher
     * set up in initAttribute use the value read there, while setContentText formats its label
     * with this field.
     */
    var maxNumber = 300


    init {
        // initView must run first, because initAttribute writes to the lateinit views and these
        // would throw if not yet bound.
        initView()
        initAttribute(attrs)
    }

    private fun initView(){
        // attachToRoot is true, so the layout's views become children of this ConstraintLayout and
        // findViewById below finds them.
        LayoutInflater.from(context).inflate(R.layout.common_report_input_view,this,true)

        titleText = findViewById(R.id.tv_title)
        contentEditText = findViewById(R.id.et_content)
        numberText = findViewById(R.id.tv_number)
        mastImage = findViewById(R.id.img_mast)
    }

    private fun initAttribute(attrs: AttributeSet?){
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.CommonReportInputView
        )

        val title = typedArray.getString(
            R.styleable.CommonReportInputView_common_title
        )

        val contentHint = typedArray.getString(
            R.styleable.CommonReportInputView_common_contentHint
        )

        val isShowNumber = typedArray.getBoolean(
            R.styleable.CommonReportInputView_common_is_show_num,
            false
        )

        val isMast = typedArray.getBoolean(
            R.styleable.CommonReportInputView_common_is_mast,
            false
        )

        // This local shadows the property, so inside this method maxNumber refers to this value.
        val maxNumber = typedArray.getInteger(
            R.styleable.CommonReportInputView_common_max_number,
            300
        )


        this.maxNumber = maxNumber
        typedArray.recycle()


        // A missing or empty attribute leaves whatever text or hint the layout defines.
        if (!TextUtils.isEmpty(title)){
            titleText.text = title
        }

        if (!TextUtils.isEmpty(contentHint)){
            contentEditText.hint = contentHint
        }

        if (isShowNumber){
            numberText.visible()
            numberText.text = "已输入0/$maxNumber"
            // Caps input at maxNumber characters; with 300, pasting 350 characters keeps only the
            // first 300.
            contentEditText.filters = arrayOf(InputFilter.LengthFilter(maxNumber))
            contentEditText.addTextChangedListener(object :TextWatcher{
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // Counts the whole field rather than the change, so typing "abc" into an empty
                    // field shows 已输入3/300.
                    numberText.text = "已输入${contentEditText.text.toString().length}/$maxNumber"
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })
        }else{
            numberText.gone()
        }

        if (isMast){
            mastImage.visible()
        }else{
            mastImage.gone()
        }



    }

    fun getContentText():String{
        if (TextUtils.isEmpty(contentEditText.text.toString())){
            return ""
        }

        return contentEditText.text.toString()
    }

    fun setContentText(text:String?){
        if (text != null){
            contentEditText.setText(text)

            // The label is updated only when the counter was enabled, with its visibility serving
            // as that flag.
            if (numberText.isVisible()){
                numberText.text = "已输入${contentEditText.text.toString().length}/$maxNumber"
            }

        }
    }



}
