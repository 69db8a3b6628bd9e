/*
 * Integer codes naming media kinds passed to chooseMedia and onMediaTapped.
 */
package com.pridetra.editor

object EditorMediaType {
    const val VIDEO = 0
    const val AUDIO = 1
    const val IMAGE = 2
}
