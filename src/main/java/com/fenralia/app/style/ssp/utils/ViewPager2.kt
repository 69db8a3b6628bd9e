/*
 * Forwards a ViewPager2's scroll, selection and scroll-state events to a MagicIndicator so the
 * indicator tracks the pager.
 */
package com.fenralia.app.style.ssp.utils

import androidx.viewpager2.widget.ViewPager2

import net.lucode.hackware.magicindicator.MagicIndicator

/**
 * 绑定magicIndicator
 */
inline fun ViewPager2.bindMagicIndicator(magicIndicator: MagicIndicator) {
     // Each call registers a new callback and none is unregistered, so binding twice forwards
     // every event twice.
     this.registerOnPageChangeCallback(object:ViewPager2.OnPageChangeCallback(){
         override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
             magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
         }

         override fun onPageSelected(position: Int) {
             magicIndicator.onPageSelected(position)
         }

         override fun onPageScrollStateChanged(state: Int) {
             magicIndicator.onPageScrollStateChanged(state)
         }

     })
}
