/*
 * Callback that receives a progress value as an Int.
 */
package com.pridetra.editor

interface ProgressListener{
    fun onProgress(progress: Int)
}
