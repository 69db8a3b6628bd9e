package com.fenralia.app.fbnavsk

import android.view.View
import com.fenralia.app.newsmodule.R
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter

/** The channel tabs page a title belongs to: the page whose root view carries it under R.id.secondNavTag. */
internal fun findSecondNav(v: View): SecondNav? {
    var p: View? = v
    while (p != null) {
        val tag = p.getTag(R.id.secondNavTag)
        if (tag is SecondNav) return tag
        p = p.parent as? View
    }
    return null
}

/** A tap on a channel title shows that channel's page. */
class OldStyleTitleClickListener(val adapter: CommonNavigatorAdapter, val index: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        findSecondNav(v)?.viewPager?.setCurrentItem(index, true)
    }
}

/** A tap on a rectangle-style channel title shows that channel's page (without the slide). */
class RectStyleTitleClickListener(val adapter: CommonNavigatorAdapter, val index: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        findSecondNav(v)?.viewPager?.setCurrentItem(index, false)
    }
}
