/*
 * Shows short or long toasts from a string resource or from text, using the application context so
 * no Activity is needed; null text shows nothing.
 */
package com.ralnenor.lib_base.utils

import android.widget.Toast

import androidx.annotation.StringRes

import com.ralnenor.lib_base.application.BaseApplication

fun toastShort(@StringRes ref: Int) = Toast.makeText(BaseApplication.mAppContext, ref, Toast.LENGTH_SHORT).show()
fun toastShort(content: String?) { content?.let{Toast.makeText(BaseApplication.mAppContext, content, Toast.LENGTH_SHORT).show()} }

fun toastLong(@StringRes ref: Int) = Toast.makeText(BaseApplication.mAppContext, ref, Toast.LENGTH_LONG).show()
fun toastLong(content: String?) { content?.let{Toast.makeText(BaseApplication.mAppContext, content, Toast.LENGTH_LONG).show()} }
