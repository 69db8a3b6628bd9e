/*
 * Loads one article by the id from the start intent and shows its HTML content as styled text
 * under the title that was passed in. The request carries the signed-in user's id, and its answer
 * fills readNewsContent.
 */
package com.fenralia.app.newsmodule.utils.read

import android.os.Bundle
import android.text.Html
import android.widget.TextView
import com.fenralia.app.model.BaseDataReciverHandler
import com.fenralia.app.model.activity.BaseBackActivity
import com.fenralia.app.model.interfaces.DataInvokeCallBack
import com.fenralia.app.model.news.ArticleItemReciver
import com.fenralia.app.newsmodule.R
import com.fenralia.app.user.model.UserInfo
import com.fenralia.app.util.DataInvokeUtil

/** The text of the article being read aloud (extras "NEWS_ID", "NEWS_TITLE"). */
class ReadNewsActivity : BaseBackActivity() {
    override fun getLayoutResID(): Int = R.layout.activity_read_news

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(intent.getStringExtra("NEWS_TITLE") ?: "")
        // The id may arrive as any Serializable, so it is turned into text first. With no id, no
        // request is made and only the title shows.
        val id = intent.getSerializableExtra("NEWS_ID")?.toString() ?: return
        DataInvokeUtil.getArticleById(id, UserInfo.getUserInfo(this).userid, null, 1, 0,
            BaseDataReciverHandler(object : DataInvokeCallBack<ArticleItemReciver> {
                override fun success(data: ArticleItemReciver) {
                    // A missing article or content becomes an empty string, so the view is cleared
                    // instead of getting null.
                    findViewById<TextView>(R.id.readNewsContent).text = Html.fromHtml(data.articleItem?.content ?: "")
                }

                override fun fault(data: Any?) {}
            }), ArticleItemReciver())
    }
}
