package com.dralania.fragment

import android.view.View

/**
 * The click on the asking form's type row (shown when the channel's politics_class_show is 1). The type
 * chooser it would open (its answer reaches the form as request 20 with an AppfacLetterResult.LetterItem) is
 * not in this program, so the tap does nothing.
 */
class PoliticsTypeClickListener(val fragment: NeedToAskingPoliticsFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
    }
}
