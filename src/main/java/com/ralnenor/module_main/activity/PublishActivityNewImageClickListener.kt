/*
 * Rich-editor image-click listener whose handler does nothing, so image taps are ignored.
 */
package com.ralnenor.module_main.activity

import com.ralnenor.module_main.widget.editor.RichEditor

internal object PublishActivityNewImageClickListener : RichEditor.ImageClickListener {
    override fun onImageClick(url: String?) {
    }
}
