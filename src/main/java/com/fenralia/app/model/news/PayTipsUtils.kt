/*
 * Puts a pay badge in front of article titles that carry a goodsID, for an ArticleItem, a
 * JSONObject, or a TextView's text. Without a goodsID the plain title is used. Otherwise tip is
 * prefixed, and its characters get a rounded background span sized by the pay_mark_height
 * dimension and the tipTextSize text size. The result is then copied into a new builder.
 */
package com.fenralia.app.model.news

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.widget.TextView

import com.fenralia.app.reslib.R
import com.fenralia.app.util.RadiusBackgroundSpan

import org.json.JSONObject

/**
 * 文章新闻列表显示收费标徽
 * 此标徽 和背景等 显示之
 * */
fun ArticleItem.payTips(
    context: Context,
    tip: CharSequence,
    tipTextSize: Float,
    radius: Int,
): CharSequence {
    // Items without a goodsID get no badge, and a null title becomes an empty string.
    if (goodsID.isNullOrEmpty()) {

        return try {
            title ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    // Spans cover only the tip: with tip "PAY" and title "News" the text is "PAYNews" and both
    // spans cover indexes 0 to 3.
    return SpannableStringBuilder("$tip${title ?: ""}").apply {

        setSpan(
            RadiusBackgroundSpan(
                context,
                0xFFF49525.toInt(), -1, radius, context.resources
                    .getDimensionPixelSize(R.dimen.pay_mark_height)
            ),
            0,
            tip.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Inclusive bounds let text inserted at the tip's edges take the tip size too, unlike the
        // exclusive background span.
        setSpan(
            AbsoluteSizeSpan(tipTextSize.toInt()),
            0,
            tip.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )

    }.let {

        SpannableStringBuilder().apply {
            append(it)
        }
    }

}

/**
 * 获取收费标徽
 * 此方法为json数据
 * */
fun JSONObject.payTips(
    context: Context,
    tip: CharSequence,
    tipTextSize: Float,
    radius: Int,
): CharSequence {
    val title = optString("title", "")

    // optString gives an empty string for a missing key, and a goodsID whose text is "null" is
    // treated the same as a missing one.
    return if ("null" == optString("goodsID") || optString("goodsID").isNullOrEmpty()) {
        try {
            title ?: ""
        } catch (e: Exception) {
            ""
        }
    } else {

        SpannableStringBuilder("$tip$title").apply {

            setSpan(
                RadiusBackgroundSpan(
                    context , 0xFFF49525.toInt(), -1,
                    radius,
                    context.resources.getDimensionPixelSize(R.dimen.pay_mark_height)
                ),
                0,
                tip.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            setSpan(
                AbsoluteSizeSpan(tipTextSize.toInt()),
                0,
                tip.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )

        }.let {

            SpannableStringBuilder().apply {
                append(it)
            }
        }
    }
}

/**
 * @param tip 收费标徽
 * @param articleItem 文章新闻类
 * @param tipTextSize 字体大小
 * @param radius 圆角角度
 * */
fun TextView.payTips(tip: CharSequence, articleItem: ArticleItem, tipTextSize: Float, radius: Int) {

	if (articleItem.goodsID.isNullOrEmpty()) {
		text = articleItem.title
		return
	}

	text = SpannableStringBuilder("$tip${articleItem.title ?: ""}").apply {

		setSpan(
			RadiusBackgroundSpan(
				context, 0xFFF49525.toInt(), -1,
				radius,
				context.resources.getDimensionPixelSize(R.dimen.pay_mark_height)
			),
			0,
			tip.length,
			Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
		)

		setSpan(
			AbsoluteSizeSpan(tipTextSize.toInt()),
			0,
			tip.length,
			Spannable.SPAN_INCLUSIVE_INCLUSIVE
		)

	}.let {

		SpannableStringBuilder().apply {
			append(it)
		}
	}
}
