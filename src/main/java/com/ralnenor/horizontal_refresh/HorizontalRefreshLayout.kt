package com.ralnenor.horizontal_refresh

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Holds a horizontal list that is refreshed by pulling it sideways.
 */
class HorizontalRefreshLayout(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet)
