/*
 * Shows text clipped to a set number of lines with a "more" label after it, and highlights topic
 * names inside the text. onMeasure measures normally; if the text needs more than maxLine lines,
 * clipContent trims it so the label fits, getDesiredHeight limits the height to maxLine lines, and
 * the result is set back as the text. Every text set goes through setTopic, which marks each
 * occurrence of a topic name given to initTopic with a colour and, when a listener is set, a click
 * span. onDown and onUp track the span under a touch.
 */
package com.ralnenor.module_community.view.more_text.interfaces

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.text.Layout
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import com.ralnenor.module_community.model.CommunityTopicModel
import com.ralnenor.module_community.view.TopicClickListener
import com.ralnenor.module_community.view.more_text.interfaces.span.MyClickSpan
import com.ralnenor.module_community.view.more_text.interfaces.span.MyLinkClickSpan
import com.ralnenor.module_community.view.more_text.interfaces.span.MyLinkMovementMethod
import com.ralnenor.module_community.view.more_text.interfaces.utils.PublicMethod
import com.ralnenor.module_main.R

import java.util.regex.Pattern
import kotlin.math.ceil

/**
 * 支持查看更多的textView
 *
 */
class ListTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.MoreTextViewStyle) : AppCompatTextView(context, attrs, defStyleAttr) {
    private var mPaint: Paint? = null
    /**
     * text-max-line
     */
    private var maxLine: Int
    /**
     * 文本
     */
    private val moreText: String?
    /**
     * 文本字号
     */
    private val moreTextSize: Int
    /**
     * 文本颜色
     */
    private val moreTextColor: Int
    /**
     * more 是否支持点击
     */
    private val moreCanClick: Boolean
    /**
     * Span found under the finger by onDown; onUp clicks it and then clears it.
     */
    private var mPressedSpan: ClickableSpan? = null

    /**
     * span事件
     */
    private var onAllSpanClickListener: MyClickSpan.OnAllSpanClickListener? = null

    /**
     * 触摸事件的处理结果
     */
    private var result = false
    private var onLongClick: OnLongClick? = null

    /**
     * Calls the onLongClick callback if one is set; nothing here posts it.
     */
    var runnable: Runnable = Runnable {
        if (onLongClick != null) {
            onLongClick!!.onLongClick()
        }
    }

    fun setOnLongClick(listMoreOnLongClick: OnLongClick? = null) {
        onLongClick = listMoreOnLongClick
    }

    /**
     * Attributes are read before init() so the defaults below apply when the layout gives none; a
     * maxLine of Int.MAX_VALUE means the text is never clipped.
     */
    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.MoreTextView, defStyleAttr, 0)
        maxLine = array.getInt(R.styleable.MoreTextView_more_action_text_maxLines, Int.MAX_VALUE)
        moreText = array.getString(R.styleable.MoreTextView_more_action_text)
        moreTextSize = array.getInteger(R.styleable.MoreTextView_more_action_text_size, 13)
        moreTextColor = array.getColor(R.styleable.MoreTextView_more_action_text_color, Color.BLACK)
        moreCanClick = array.getBoolean(R.styleable.MoreTextView_more_can_click, false)
        array.recycle()
        init()
    }

    private fun init() {
        mPaint = paint
    }

    /**
     * Requests no new layout, so the new limit takes effect at the next measure.
     */
    fun setMaxLine(maxLine: Int) {
        this.maxLine = maxLine
    }

    /**
     * 设置默认的支持点击span的滚动方法
     */
    fun setMovementMethodDefault() {
        movementMethod = MyLinkMovementMethod.instance
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // lineCount comes from the layout that super.onMeasure just built from the full, unclipped
        // text.
        if (lineCount > maxLine) {
            // 1. clip
            val (layout, span, moreSpan) = clipContent()
            // The trimmed text and the label become one builder, so the label starts right where
            // the kept text ends.
            span.append(moreSpan)
            // 2. measure
            val height = getDesiredHeight(layout)
            // Measured height is replaced with the height of the first maxLine lines; the width
            // stays as super measured it.
            setMeasuredDimension(measuredWidth, height)
            // 3. reset text
            text = span
        } else {
            // Text that fits is set again, and setText runs setTopic on it once more.
            val sequence = text
            text = setTopic(sequence)
        }
    }

    private fun clipContent(): Triple<Layout, SpannableStringBuilder, SpannableString> {
        val layout = layout
        val line = maxLine
        val sequence = text
        // A fresh StaticLayout over the full text, with the current width and spacing, finds where
        // line maxLine ends.
        val tempView = StaticLayout(sequence, layout.paint, layout.width, Layout.Alignment.ALIGN_NORMAL, layout.spacingMultiplier, layout.spacingAdd, false)
        //end 是超过限定行数后的第一个字符位置
        var end = tempView.getLineEnd(line - 1)
        //取剪切后的文本，以便计算more的文本长度
        var tempText = text.subSequence(0, end)
        //more 的文本长度
        val offsetWidth = ceil(layout.paint.measureText(moreText).toDouble()).toInt()
        //more 前一个字符的文本长度
        var textWidth = layout.paint.measureText(tempText[end - 1].toString()).toInt()
        // offset counts characters cut from the end. For example, with end 50, a label 30 wide and
        // characters 10 wide, the loop reaches width 10, 20, 30, then 40 at offset 4, so the text
        // is cut at index 46.
        var offset = 1
        var countEmoji = 0
        while (end > offset && textWidth <= offsetWidth) {
            if (PublicMethod.isEmojiCharacter(tempText[end - offset])) {
                countEmoji++
            }
            val pair = getOffsetWidth(end, offset + 1, tempText, countEmoji, textWidth, layout, offsetWidth)
            offset = pair.first
            textWidth = pair.second
        }
        // Topics are marked on the kept part only, before the label is added, so the label is
        // never matched as a topic.
        tempText = setTopic(tempText.subSequence(0, end - offset))
        val spanText = SpannableStringBuilder(tempText)
        val allSpan: SpannableString = SpannableString(moreText)
        // The colour starts at index 3, so the label's first three characters keep the default
        // text colour.
        allSpan.setSpan(ForegroundColorSpan(moreTextColor), 3, allSpan.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        return Triple(layout, spanText, allSpan)
    }

    //循环获取文本长度
    private fun getOffsetWidth(indexEnd: Int, offset: Int, tempText: CharSequence, countEmoji: Int, offsetWidth: Int, layout: Layout, moreWidth: Int): Pair<Int, Int> {
        // Takes one more character from the end and adds its width to the running total.
        var offset1 = offset
        var offsetWidth1 = offsetWidth
        // Width grows only while countEmoji is even. An emoji that pushes the total past the label
        // width is cut as well, by one extra step.
        if (indexEnd > offset1) {
            val textWidth: Int
            //在more前ing表情时处理
            if (tempText[indexEnd - offset1 - 1].toString().isNotEmpty() && countEmoji % 2 == 0) {
                val emojiChar = tempText[indexEnd - offset1]
                textWidth = layout.paint.measureText(emojiChar.toString()).toInt()
                offsetWidth1 += textWidth
                if (offsetWidth1 > moreWidth && PublicMethod.isEmojiCharacter(emojiChar)) {
                    offset1++
                }
            }
        } else {
            // Here offset has reached indexEnd, so this measures the character at index 0.
            val emojiChar = tempText[indexEnd - offset1]
            val textWidth = layout.paint.measureText(emojiChar.toString()).toInt()
            offsetWidth1 += textWidth
        }
        return Pair(offset1, offsetWidth1)
    }


    /**
     * The layout passed in is the unclipped one, so getLineTop(maxLine) is the bottom of the last
     * kept line.
     */
    private fun getDesiredHeight(layout: Layout?): Int {
        if (layout == null) {
            return 0
        }
        val maxLine = maxLine
        val lines = layout.lineCount
        val padding = (compoundPaddingTop + compoundPaddingBottom - lineSpacingExtra.toInt())
        val desired = if (lines > maxLine) {
            layout.getLineTop(maxLine)
        } else {
            layout.getLineTop(lines)
        } + padding
        // Never returns less than the view's suggested minimum height.
        var desiredHeight = desired
        // Check against our minimum height
        desiredHeight = desiredHeight.coerceAtLeast(suggestedMinimumHeight)
        return desiredHeight
    }

    /**
     * Pressing a MyClickSpan selects its range so it shows as pressed. Any other touch goes to the
     * normal TextView handling only when moreCanClick is true.
     */
    private fun onDown(spannable: Spannable, event: MotionEvent) {

        mPressedSpan = getPressedSpan(this, spannable, event)
        if (mPressedSpan != null && mPressedSpan is MyClickSpan) {
            result = true
            Selection.setSelection(spannable, spannable.getSpanStart(mPressedSpan), spannable.getSpanEnd(mPressedSpan))
        } else {
            result = if (moreCanClick) super.onTouchEvent(event) else false
        }
    }

    /**
     * Releasing over the span pressed on down runs its onClick. In every case the pressed span and
     * the selection are then cleared.
     */
    private fun onUp(event: MotionEvent, spannable: Spannable) {
        if (mPressedSpan != null && mPressedSpan is MyClickSpan) {
            (mPressedSpan as MyClickSpan).onClick(this)
            result = true
        } else {
            if (moreCanClick) super.onTouchEvent(event)
            result = false
        }
        mPressedSpan = null
        Selection.removeSelection(spannable)
    }

    /**
     * 设置span点击事件
     *
     * @param onAllSpanClickListener
     */
    fun setOnAllSpanClickListener(onAllSpanClickListener: MyClickSpan.OnAllSpanClickListener) {
        this.onAllSpanClickListener = onAllSpanClickListener
    }

    /**
     * Turns the touch point into layout coordinates by removing padding and adding scroll, then
     * finds the character offset under it.
     */
    private fun getPressedSpan(textView: TextView, spannable: Spannable, event: MotionEvent): ClickableSpan? {
        var x = event.x.toInt()
        var y = event.y.toInt()

        x -= textView.totalPaddingLeft
        y -= textView.totalPaddingTop

        x += textView.scrollX
        y += textView.scrollY

        val layout = layout
        val line = layout.getLineForVertical(y)
        val off = layout.getOffsetForHorizontal(line, x.toFloat())

        // A MyClickSpan at that offset wins over a MyLinkClickSpan. If neither is there, the
        // result is null.
        val spans = spannable.getSpans(off, off, MyClickSpan::class.java)
        return if (spans.isNotEmpty()) {
            (spans[0])
        } else {
            val linkSpans = spannable.getSpans(off, off, MyLinkClickSpan::class.java)
            if (linkSpans != null && linkSpans.isNotEmpty()) linkSpans[0] else null
        }
    }


    /**
     * Kotlin sets this field only after the super constructor has run, so setTopic checks it with
     * isNullOrEmpty.
     */
    var topicList: MutableList<CommunityTopicModel> = mutableListOf()
    var mTopicClickListener:TopicClickListener? = null
    /**
     * The list is copied into topicList. Only text set after this call gets topic spans.
     */
    fun initTopic(topicList: List<CommunityTopicModel>, clickListener: TopicClickListener?) {
        this.mTopicClickListener = clickListener
        this.topicList.apply {
            clear()
            addAll(topicList)
        }
    }



    /**
     * Returns a new SpannableString that keeps the spans of the content it is given.
     */
    fun setTopic(content: CharSequence) : SpannableString {

        val sp = SpannableString(content)

        // topicList is still null while the super constructor calls setText
        if (!topicList.isNullOrEmpty()) {
            topicList.forEach {
                // The name is quoted, so it is matched as plain text and not as a regex, and every
                // occurrence is marked.
                val pattern = Pattern.compile(Pattern.quote(it.displayName))
                val matcher = pattern.matcher(sp)
                while (matcher.find()) {
                    if (mTopicClickListener != null) {
                        // The click span is added only when a listener is set. It passes back the
                        // topic whose name matched.
                        sp.setSpan(object : MyLinkClickSpan(context) {
                            override fun onSpanClick(widget: View) {
                            mTopicClickListener?.click(it)
                            }
                        }, matcher.start(), matcher.end(), Spannable.SPAN_INCLUSIVE_INCLUSIVE)

                    }
                    // The colour is applied whether or not a listener is set.
                    sp.setSpan(ForegroundColorSpan(Color.parseColor("#5371F3")),matcher.start(),matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                }
            }

        }
        return sp
    }


    /**
     * Any non-null text goes through setTopic before it is stored. A null text is passed to super
     * unchanged.
     */
    override fun setText(text: CharSequence?, type: BufferType?) {

        super.setText(if (text != null) setTopic(text) else text, type)

    }
}
