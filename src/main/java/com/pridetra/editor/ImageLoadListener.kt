/*
 * Callback that receives a Drawable, which may be null.
 */
package com.pridetra.editor

import android.graphics.drawable.Drawable

interface ImageLoadListener{
    fun onImageLoaded(drawable: Drawable?)
}
