package com.ralnenor.module_main.widget.publish_floating

import android.annotation.SuppressLint
import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import com.ralnenor.lib_base.application.BaseApplication
import com.ralnenor.lib_base.ext.dp
import com.ralnenor.lib_base.utils.logError
import com.ralnenor.lib_base.utils.runOnUiThread
import com.ralnenor.module_main.model.ArticleBean
import com.ralnenor.module_main.model.MediaType
import java.lang.ref.WeakReference
import kotlin.math.max

/**
 * @describe 发布/保存文件的悬浮窗工具类
 */
@SuppressLint("StaticFieldLeak")
object PublishFloatingManager : IFloatingView {
    /**
     * The single floating view shared by all callers. ensureFloatingView creates it lazily, and
     * only remove() sets it back to null.
     */
    private var publishFloatingView: PublishFloatingView? = null
    /**
     * Held weakly so this singleton does not keep an Activity's view tree alive. getContainer()
     * returns null once the container is cleared or collected, and addViewToWindow then adds
     * nothing.
     */
    private var mContainer: WeakReference<FrameLayout?>? = null
    /**
     * Stored so a view created later gets the params last passed to layoutParams(), not only the
     * defaults.
     */
    private var mLayoutParams: ViewGroup.LayoutParams = getParams()
    //是否正在发布中
    var isPublishing = false

    override fun remove(): PublishFloatingManager {
        // publishContent sets this flag and only remove() clears it. Neither success nor failure
        // of a publish resets it.
        isPublishing = false
        runOnUiThread {
            publishFloatingView?.run {
                if (ViewCompat.isAttachedToWindow(this))
                    getContainer()?.removeView(this)
                // Nulling the reference lets the next add() build a fresh view.
                publishFloatingView = null
            }
        }
        return this
    }

    private fun ensureFloatingView() {
        // Locking keeps two callers from both seeing null and creating two views.
        synchronized(this) {
            if (publishFloatingView == null) {
                publishFloatingView = PublishFloatingView(BaseApplication.mAppContext)
                publishFloatingView?.let {
                    it.layoutParams = mLayoutParams
                    // The view appears now only if a container is already remembered. Otherwise a
                    // later attach() places it.
                    addViewToWindow(it)
                }
            }
        }
    }

    override fun add(): PublishFloatingManager {
        ensureFloatingView()
        return this
    }

    //发布内容
    fun publishContent(articleBean: ArticleBean, type: MediaType, saveType: Int): PublishFloatingManager {
        isPublishing = true
        this.add()
        if (articleBean.cover_url?.isNotEmpty() == true)
            // Only the first cover entry is shown on the view.
            publishFloatingView?.setCover(articleBean.cover_url?.get(0))
        val toPublish = saveType == 2
        // saveType 2 selects statuses 1, 2 and 3; any other value selects 6, 7 and 8. The same
        // pairing repeats in every callback below.
        publishFloatingView?.updateStatus(if (toPublish) 1 else 6)
        //封面文件列表
        val coverList = arrayListOf<String>()
        val coverPosList = mutableMapOf<Int, Int>()
        articleBean.cover_url?.forEachIndexed { index, it ->
            if (!it.startsWith("http")) {
                coverPosList[index] = coverList.size
                coverList.add(it)
            }
        }
        val coverSize = coverList.size

        //资源文件列表
        val resourceList = arrayListOf<String>()
        val resourcePosList = mutableMapOf<Int, Int>()
        articleBean.resource_url?.forEachIndexed { index, it ->
            if (!it.startsWith("http")) {
                resourcePosList[index] = resourceList.size
                resourceList.add(it)
            }
        }
        val resourceSize = resourceList.size

        // Each local file gets an equal integer share of 100. With no local files the share is
        // 100, avoiding division by zero. With 2 covers and 1 resource, the share is 33.
        val progressRate = 100 / (max((coverSize + resourceSize), 1))
        // Resources upload only from the cover success callback, and upload() runs only after the
        // resources succeed. A cover failure therefore stops the whole chain.
        PublishRequest.uploadFileList(coverList, {
            // The success list is read at the recorded queue positions and written back over the
            // local paths in cover_url.
            coverPosList.forEach { pair ->
                articleBean.cover_url?.set(pair.key, it[pair.value])
            }
            PublishRequest.uploadFileList(resourceList, {
                resourcePosList.forEach { pair ->
                    articleBean.resource_url?.set(pair.key, it[pair.value])
                }
                upload(articleBean, type, saveType)
            }, { fail ->
                logError("upload resource fail: $fail")
                publishFloatingView?.updateStatus(if (toPublish) 2 else 7)
            }, { index, progress ->
                val length = progressRate * (coverSize + index) + (progress * progressRate / 100.0).toInt()
                logError("upload resource onProgress 第${index}个，共${resourceSize}个，进度：$length thread: ${Thread.currentThread()}")
                publishFloatingView?.updateStatus(if (toPublish) 1 else 6, length)
            })
        }, { fail ->
            logError("upload cover fail: $fail")
            publishFloatingView?.updateStatus(if (toPublish) 2 else 7)
        }, { index, progress ->
            val length = (progressRate * index) + (progress * progressRate / 100.0).toInt()
            logError("upload cover onProgress 第${index}个，共${coverSize}个, 进度：$length, thread: ${Thread.currentThread()}")
            publishFloatingView?.updateStatus(if (toPublish) 1 else 6, length)
        })
        return this
    }

    fun upload(articleBean: ArticleBean, type: MediaType, saveType: Int) {
        val toPublish = saveType == 2
        // Either edit flag routes to editorSubmit. On failure it reports 5 when isGaoJianEdit is
        // set, and 9 otherwise.
        if (articleBean.isCaoGaoEdit || articleBean.isGaoJianEdit) {
            PublishRequest.editorSubmit(articleBean, type, {
                publishFloatingView?.updateStatus(if (toPublish) 3 else 8)
            }, {
                publishFloatingView?.updateStatus(if (articleBean.isGaoJianEdit) 5 else 9)
            }, toPublish)
        } else {
            PublishRequest.publishArticle(articleBean, type, saveType, {
                publishFloatingView?.updateStatus(if (toPublish) 3 else 8)
            }, {
                if (toPublish) {
                    publishFloatingView?.updateStatus(4)
                    //失败后延迟1秒以 saveType 1 重新发布
                    publishFloatingView?.postDelayed({
                        publishFloatingView?.updateStatus(10)
                        PublishRequest.publishArticle(articleBean, type, 1, {
                            publishFloatingView?.updateStatus(11)
                        }, {
                            publishFloatingView?.updateStatus(12)
                        })
                    }, 1000)
                } else
                    publishFloatingView?.updateStatus(9)
            })
        }
    }

    override fun attach(activity: Activity?): PublishFloatingManager {
        attach(getActivityRoot(activity))
        return this
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun attach(container: FrameLayout?): PublishFloatingManager {
        // With no view to move, the container is only remembered, even if it is null. The next
        // ensureFloatingView then adds the view to it.
        if (container == null || publishFloatingView == null) {
            mContainer = WeakReference(container)
            return this
        }
        val floatingView = publishFloatingView!!
        // A view already in this container needs nothing. A view in another container is removed
        // there first, because a View has only one parent.
        if (floatingView.parent == container)
            return this
        if (floatingView.parent != null)
            (floatingView.parent as ViewGroup).removeView(floatingView)
        mContainer = WeakReference(container)
        container.addView(floatingView)
        return this
    }

    override fun detach(activity: Activity?): PublishFloatingManager {
        detach(getActivityRoot(activity))
        return this
    }

    override fun detach(container: FrameLayout?): PublishFloatingManager {
        if (container == null)
            return this
        // The view is removed only while attached to a window. The remembered container is dropped
        // only if it is this one, so detaching elsewhere keeps the current target.
        if (publishFloatingView != null && ViewCompat.isAttachedToWindow(publishFloatingView!!))
            container.removeView(publishFloatingView)
        if (getContainer() == container)
            mContainer = null
        return this
    }

    override fun getFloatView(): View? {
        return publishFloatingView
    }

    override fun layoutParams(params: ViewGroup.LayoutParams): PublishFloatingManager {
        mLayoutParams = params
        publishFloatingView?.layoutParams = params
        return this
    }

    private fun addViewToWindow(view: View) {
        getContainer()?.addView(view)
    }

    fun getContainer() = mContainer?.get()

    private fun getParams(): FrameLayout.LayoutParams {
        val params = FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        // Pins the view to the top end, 155dp from the top with a 16dp right margin.
        params.gravity = Gravity.TOP or Gravity.END
        params.setMargins(params.leftMargin, 155.dp, 16.dp, params.bottomMargin)
        return params
    }

    private fun getActivityRoot(activity: Activity?): FrameLayout? {
        if (activity == null)
            return null
        try {
            val window = activity.window
            // If the lookup or the FrameLayout cast throws, the exception is printed and null is
            // returned.
            return window.decorView.findViewById<View>(android.R.id.content) as FrameLayout
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }


}
