package com.fenralia.app.graphics

import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable

import com.fenralia.app.assembly.util.Utility

class CheckStateDrawable constructor(

    unChecked: Drawable,
    checked: Drawable? = null,
    checkedColor: Int = 0
) : StateListDrawable() {

    val STATE_UNCHECKED = intArrayOf(-android.R.attr.state_checked)
    val STATE_CHECKED = intArrayOf(android.R.attr.state_checked)

    init {

        // A separate checked drawable is tinted on a copy made from its constant state, which can
        // be null when the drawable has no constant state.
        if (checked != null) {
            addState(
                STATE_CHECKED,
                Utility.tintDrawable(checkedColor,checked.constantState?.newDrawable())
            )
        } else {
            // With no checked drawable, a separate copy of the unchecked drawable is tinted, so the
            // unchecked state keeps its own look.
            addState(
                STATE_CHECKED,
                Utility.tintDrawable(checkedColor,unChecked.constantState?.newDrawable()?.mutate() ?: unChecked)
            )
        }
        // The checked state is added first so it wins, since a state list uses the first matching
        // entry.
        addState(STATE_UNCHECKED, unChecked)
    }


}
