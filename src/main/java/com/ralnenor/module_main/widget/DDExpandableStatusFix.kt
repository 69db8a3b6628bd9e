package com.ralnenor.module_main.widget

import com.ralnenor.module_main.model.ReplyModel
import com.ralnenor.module_main.widget.expandabletextview.app.StatusType

/**
 * A leader's reply in the detail list with whether its text is shown expanded or contracted.
 */
class DDExpandableStatusFix(val reply: ReplyModel) {
    var status: StatusType = StatusType.STATUS_EXPAND
}
