package com.ralnenor.module_main.widget.video

/**
 * One definition of a live video: its name (流畅, 标准, 高清) and address.
 */
class SwitchVideoModel(val name: String, val url: String?)
