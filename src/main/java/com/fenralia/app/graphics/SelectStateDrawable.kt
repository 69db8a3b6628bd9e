/*
 * Builds a StateListDrawable with two entries: a tinted copy for the selected state and the
 * unselected drawable as given for every other state.
 */
package com.fenralia.app.graphics

import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable

import com.fenralia.app.assembly.util.Utility

class SelectStateDrawable constructor(

    unSelected: Drawable,
    selected: Drawable? = null,
    selectColor: Int = 0
) : StateListDrawable() {

    /**
     * A negative attribute id matches only when that state is absent, so this set matches any
     * state that is not selected.
     */
    val STATE_UNSELECTED = intArrayOf(-android.R.attr.state_selected)
    val STATE_SELECTED = intArrayOf(android.R.attr.state_selected)

    init {

        if (selected != null) {
            addState(
                STATE_SELECTED,
                Utility.tintDrawable(selectColor,selected.constantState?.newDrawable())
            )
        } else {
            addState(
                STATE_SELECTED,
                Utility.tintDrawable(selectColor,unSelected.constantState?.newDrawable())
            )
        }
        addState(STATE_UNSELECTED, unSelected)
    }


}
