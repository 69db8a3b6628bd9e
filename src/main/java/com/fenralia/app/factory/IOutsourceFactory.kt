/*
 * Declares a one-method contract for objects that supply a non-null Android View.
 */
package com.fenralia.app.factory

import android.view.View

interface IOutsourceFactory {
    fun getInterceptView():View
}
