/*
 * The two display states of expandable text: shown whole, or cut to its first lines.
 */
package com.ralnenor.module_main.widget.expandabletextview.app

/**
 * 可展开文本的状态：展开 / 收起
 */
enum class StatusType {
    STATUS_EXPAND, STATUS_CONTRACT
}
