/*
 * Holds the activity weakly and loads the hot-topic list in its lifecycle scope. It then passes
 * that cached list to the top-level showAddNewsDialog. If preloadTopicInfo has not yet succeeded
 * when showAddNewsDialog runs, the dialog receives null topics.
 */
package com.ralnenor.module_main.widget

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import com.ralnenor.lib_network.request.RequestStatus
import com.ralnenor.lib_network.request.simpleRequestData
import com.ralnenor.module_main.dialog.CommentAddNewsDialog
import com.ralnenor.module_main.model.PublishHotTopic
import com.ralnenor.module_main.net.myApiService

import java.lang.ref.WeakReference

class PublishDialogHelper(activity: AppCompatActivity, private val fromTopic: Boolean = false) {
    private val activity = WeakReference(activity)
    /**
     * Written only on a SUCCESS status, so it stays null before the response arrives and after any
     * failure.
     */
    private var topicData: ArrayList<PublishHotTopic>? = null

    fun preloadTopicInfo() {
        // Once the activity has been collected, no request is made.
        activity.get()?.lifecycleScope?.simpleRequestData<ArrayList<PublishHotTopic>>({
            api { myApiService().getPublishHotTopic() }
        }) { result ->
            when (result.requestStatus) {
                RequestStatus.SUCCESS -> topicData = result.data
                else -> {}
            }
        }
    }

    /**
     * Returns null when the activity is gone, or when the top-level function refuses because an
     * upload is running.
     */
    fun showAddNewsDialog(): CommentAddNewsDialog? {
        val activity = activity.get()
        if (activity != null)
            return showAddNewsDialog(activity, fromTopic, topicData)
        return null
    }
}
