/*
 * Cycles through one-line headline TextViews, loading their data when attached to a window and
 * cancelling the request when detached. On attach, a recommend request is sent, and the
 * pageRecords array inside the reply's data object goes to addScrollNews. That method stops
 * flipping, drops old children and builds one row per record of contentType 1 (question) or 2
 * (article). Each row opens its own detail screen when clicked. recommendDisposable links attach
 * and detach so a pending request can be cancelled.
 */
package com.fenralia.app.appfactory.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import cn.priromex.R

import com.app.dahelifang.ui.activity.QuestionDetailActivity
import com.fenralia.app.model.news.ArticleItem
import com.fenralia.app.model.news.CatalogItem
import com.fenralia.app.newsmodule.utils.NewsItemClickUtils
import com.fenralia.app.newsmodule.view.XViewFlipper
import com.fenralia.app.style.dahe.net.DahelifangApi
import com.fenralia.app.style.dahe.requsetbody.RecommendRequestBody
import com.fenralia.app.user.utils.RxUtils
import com.fenralia.app.util.setTextViewFont

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import org.json.JSONArray
import org.json.JSONObject

/**
 * * 栏目新闻滚动条
 */
class ToolBarScrollNews(context: Context, attrs: AttributeSet) : XViewFlipper(context, attrs) {

	var TAG = "ToolBarScrollNews"

	var topFlag : Drawable? = null
	private var recommendDisposable: Disposable? = null
	/**
	 * Passed to setFlipInterval only in init, so assigning it later changes nothing.
	 */
	var INTERVAL = 3000

	init {

		topFlag = ContextCompat.getDrawable(context,R.drawable.daheapp_topflag)
		setFlipInterval(INTERVAL)
		setInAnimation(context, R.anim.gundong_anim_come_in)
		setOutAnimation(context, R.anim.gundong_anim_get_out)
	}


	override fun onAttachedToWindow() {
		super.onAttachedToWindow()
		val requestBody = RecommendRequestBody(1)
		// The subscription is kept so detach can cancel it. If the reply has no data or
		// pageRecords object, the current headlines stay, and errors are only logged.
		recommendDisposable = DahelifangApi.daheApi.getRecommend(requestBody)
			.compose(RxUtils.schedulersTransformer())
			.subscribe(Consumer<JSONObject> {
				Log.w(TAG,"$it")
				it.optJSONObject("data")?.apply {
					optJSONArray("pageRecords")?.apply {
						addScrollNews(this)
					}
				}
			},Consumer<Throwable> {
				Log.w(TAG,"$it")
			})
	}

	override fun onDetachedFromWindow() {
		// Disposing before detaching stops a late reply from rebuilding rows on a detached view.
		recommendDisposable?.dispose()
		recommendDisposable = null
		super.onDetachedFromWindow()
	}

	/**
	 * 初始化滚动广告条数据
	 */
	fun addScrollNews(jsonArray: JSONArray){
		// Stopping and clearing first means a repeated call replaces the headlines instead of
		// appending to them.
		stopFlipping()
		removeAllViews()
		val size= jsonArray.length()
		for (i in 0 until size) {
			val bean = jsonArray.optJSONObject(i)
			val tv = TextView(context)
			tv.setPaddingRelative(
				context.resources.getDimensionPixelOffset(R.dimen.dimen5),
				0,
				context.resources.getDimensionPixelOffset(R.dimen.dimen18),
				0
			)
			val lp = FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT
			)
			tv.ellipsize = TextUtils.TruncateAt.END
			tv.maxLines=1
			tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.dimen14))
			tv.setTextColor(Color.BLACK)
			tv.typeface= Typeface.defaultFromStyle(Typeface.BOLD)
			tv.setTextViewFont()
			tv.includeFontPadding=false
			tv.compoundDrawablePadding= context.resources.getDimensionPixelOffset(R.dimen.dimen6)
			tv.gravity= Gravity.START or Gravity.CENTER_VERTICAL
			// Records of any other type get no row; for example, types 1, 3, 2 give two children.
			val typeValue = bean.optInt("contentType")
			if(typeValue == 1){
				// A question record without a question object is skipped before its row is added.
				val item = bean?.optJSONObject("question") ?: continue
				val title = item.optString("questionTitle")
				var questionId = item.optString("questionId")
				tv.text = title
				addView(tv, lp)
				tv.setOnClickListener {v ->
					val startObj = QuestionDetailActivity.StartObj;
					startObj.startActivity(v.context, questionId)
				}
			}else if(typeValue == 2){
				// Article rows are added even when the article object is absent; the type and id
				// then fall back to 0.
				addView(tv, lp)
				val name = bean?.optJSONObject("article")?.optString("articleName","").toString();
				// Shadows the outer contentType; this articleType decides how NewsItemClickUtils
				// opens the item.
				val typeValue = bean?.optJSONObject("article")?.optInt("articleType") ?: 0;
			    val articleIdValue = bean?.optJSONObject("article")?.optLong("articleId") ?: 0L

				tv.text = name
				// Each click builds a fresh ArticleItem from the captured record, title, type and
				// id, and passes it with an empty CatalogItem.
				tv.setOnClickListener {v ->
					val articleItem = ArticleItem()
					articleItem.orginDataObject = bean;
					articleItem.setType(typeValue)
					articleItem.setTitle(name)
					articleItem.setId(articleIdValue)
					NewsItemClickUtils.OpenItemNewsHandle(v.context, typeValue, articleItem, CatalogItem());
				}
			}
		}
		// With zero or one row nothing flips, so a single headline stays still.
		if (childCount > 1) {
			startFlipping()
		}
	}



}
