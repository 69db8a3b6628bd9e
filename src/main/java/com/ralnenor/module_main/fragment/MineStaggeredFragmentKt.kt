/*
 * Tab ids passed to MineStaggeredViewModel by MineStaggeredFragment.
 */
package com.ralnenor.module_main.fragment

const val TAB_PUBLISH = 1
const val TAB_LIKES = 2
const val TAB_STARS = 3
