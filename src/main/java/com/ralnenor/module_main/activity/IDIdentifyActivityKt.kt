/*
 * Defines two distinct top-level integer codes, CODE_CARD_FRONT and CODE_CARD_BACK.
 */
package com.ralnenor.module_main.activity

const val CODE_CARD_FRONT = 1

const val CODE_CARD_BACK = 2
