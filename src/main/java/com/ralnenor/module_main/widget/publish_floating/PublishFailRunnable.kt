/*
 * Runnable that removes the publish floating view through PublishFloatingManager when run.
 */
package com.ralnenor.module_main.widget.publish_floating

internal object PublishFailRunnable: Runnable {
    override fun run() {
        PublishFloatingManager.remove()
    }

}
