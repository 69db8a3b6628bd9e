package com.ralnenor.module_community.view.more_text.interfaces.utils

/**
 * Text helpers of ListTextView's clipping.
 */
object PublicMethod {

    /** Whether the char is part of an emoji (a surrogate half or a symbol outside the plain text ranges). */
    fun isEmojiCharacter(codePoint: Char): Boolean {
        val c = codePoint.code
        return !(c == 0x0 || c == 0x9 || c == 0xA || c == 0xD || c in 0x20..0xD7FF || c in 0xE000..0xFFFD)
    }
}
