/*
 * Declares a single public top-level read-only Int holding 180.
 */
package com.fenralia.app.answer

val ROTATE_ANIM_DURATION = 180
