/*
 * Shared Kotlin extensions: view visibility and click shortcuts, Gson serialization, count
 * formatting, a pair-to-Bundle conversion that startActivity puts into its Intent, Glide loading
 * with one chosen transform, a height animation, appended colored or styled text, and a
 * single-layout list adapter driven by a bind lambda.
 */
@file:JvmName("CommonExt")

package com.ralnenor.lib_base.ext

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import java.io.Serializable
import kotlin.math.roundToInt

/** dp转px */
val Int.dp: Int get() = (this * Resources.getSystem().displayMetrics.density).roundToInt()

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.isVisible(): Boolean = visibility == View.VISIBLE

fun View.click(action: (View) -> Unit) = setOnClickListener(action)

/**
 * A new Gson is built on every call, and a null receiver serializes to the JSON literal null.
 */
fun Any?.toJsonStr(): String = Gson().toJson(this)

/** 评论/点赞数：过万显示为 x.x万 */
fun Int?.getCommentText(): String {
    val n = this ?: 0
    // Null counts as 0. For example, 12345 becomes 1.2345 and prints as 1.2万, while 9999 prints as
    // 9999, and the default locale picks the decimal separator.
    return if (n < 10000) n.toString() else String.format("%.1f万", n / 10000f)
}

/**
 * The order of the when branches matters: String is a CharSequence and Bundle is Parcelable, so
 * the narrower branch must come first. A null value is stored as a null string, an unmatched type
 * throws IllegalArgumentException, and the result is never null.
 */
fun Array<out Pair<String, Any?>>.toBundle(): Bundle? = Bundle().also { bundle ->
    forEach { (key, value) ->
        when (value) {
            null -> bundle.putString(key, null)
            is Int -> bundle.putInt(key, value)
            is Long -> bundle.putLong(key, value)
            is Boolean -> bundle.putBoolean(key, value)
            is Float -> bundle.putFloat(key, value)
            is Double -> bundle.putDouble(key, value)
            is String -> bundle.putString(key, value)
            is CharSequence -> bundle.putCharSequence(key, value)
            is Bundle -> bundle.putBundle(key, value)
            is Parcelable -> bundle.putParcelable(key, value)
            is Serializable -> bundle.putSerializable(key, value)
            else -> throw IllegalArgumentException("$key: unsupported type ${value.javaClass}")
        }
    }
}

inline fun <reified T : Activity> Context.startActivity(vararg params: Pair<String, Any?>) {
    val intent = Intent(this, T::class.java)
    params.toBundle()?.let { intent.putExtras(it) }
    // A Context that is not an Activity has no task to start into, so the new activity needs
    // FLAG_ACTIVITY_NEW_TASK.
    if (this !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}

/** Glide加载图片 */
fun ImageView.load(
    url: Any?, error: Int = 0, isCircle: Boolean = false, centerCrop: Boolean = true,
    radius: Int = 0, context: Context? = null,
    corner: Int = radius, round: Int = corner, isCenterCrop: Boolean = centerCrop
) {
    var request = Glide.with(context ?: this.context).load(url)
    // An error of 0 sets neither a placeholder nor an error drawable.
    if (error != 0) request = request.placeholder(error).error(error)
    // Only one transform applies, checked in the order circle, rounded corners, center crop. round
    // defaults to corner, which defaults to radius, so any one of the three sets the corner size.
    request = when {
        isCircle -> request.transform(CircleCrop())
        round > 0 -> request.transform(RoundedCorners(round))
        isCenterCrop -> request.centerCrop()
        else -> request
    }
    request.into(this)
}

/** 高度动画 */
fun View.animateHeight(toValue: Int, duration: Long, listener: Animator.AnimatorListener? = null) {
    // The animation starts from the current measured height, and each frame writes the new height
    // into the layout params and reassigns them so the view lays out again.
    ValueAnimator.ofInt(height, toValue).apply {
        this.duration = duration
        addUpdateListener {
            layoutParams = layoutParams.apply { height = it.animatedValue as Int }
        }
        listener?.let { addListener(it) }
    }.start()
}

fun TextView.appendColorSpan(text: CharSequence, color: Int) =
    append(SpannableString(text).apply { setSpan(ForegroundColorSpan(color), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) })

fun TextView.appendStyleSpan(text: CharSequence, style: Int = Typeface.BOLD) =
    append(SpannableString(text).apply { setSpan(StyleSpan(style), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) })

/** 通用单布局列表适配器 */
class Adapter<T>(@LayoutRes layoutId: Int, private val bind: (BaseViewHolder, T) -> Unit, data: MutableList<T>?) :
    BaseQuickAdapter<T, BaseViewHolder>(layoutId, data) {
    override fun convert(holder: BaseViewHolder, item: T) = bind(holder, item)
}

/**
 * An ArrayList is passed on as the same object, any other list is copied into a new mutable list,
 * and null stays null.
 */
fun <T> getAdapter(@LayoutRes layoutId: Int, convert: (BaseViewHolder, T) -> Unit, data: List<T>? = null): Adapter<T> =
    Adapter(layoutId, convert, if (data is ArrayList<T>) data else data?.toMutableList())
