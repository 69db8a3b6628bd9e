package com.ralnenor.horizontal_refresh.refreshhead

import android.content.Context
import android.view.View

/**
 * A header that shows nothing at the pulled edge: the pull only tells the callback.
 */
class EmptyRefreshHeader(context: Context) : View(context)
