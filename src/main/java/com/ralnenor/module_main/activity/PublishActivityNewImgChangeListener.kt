/*
 * Each image URL the editor reports goes through the view model's replaceImg, and its result is
 * pasted back into the editor at that URL's index.
 */
package com.ralnenor.module_main.activity

import com.ralnenor.module_main.widget.editor.RichEditor

internal class PublishActivityNewImgChangeListener(private val activity: PublishActivityNew):RichEditor.OnImgChangeListener {
    override fun onImageChange(urls: Array<String>) {
        urls.forEachIndexed { index, s ->
                activity.mViewModel.replaceImg(s){
                    activity.mBinding.richEditor.pasteImgReplace(it,index)
                }
        }
    }
}
