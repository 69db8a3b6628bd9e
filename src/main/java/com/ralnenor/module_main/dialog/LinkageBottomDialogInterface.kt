package com.ralnenor.module_main.dialog

import com.ralnenor.module_main.widget.linkage.LinkageEntity
import com.ralnenor.module_main.widget.linkage.SingleChoiceEntity

/**
 * What LinkageBottomDialog tells its caller when the choice is confirmed: the single-choice form
 * gets the one entry chosen, the two-level form the entry of each level.
 */
interface LinkageBottomDialogCommonInterface

interface SingleChoiceBottomDialogInterface : LinkageBottomDialogCommonInterface {
    fun confirm(data: SingleChoiceEntity?)
}

interface LinkageBottomDialogInterface : LinkageBottomDialogCommonInterface {
    fun confirm(onePositionData: LinkageEntity?, twoPositionData: LinkageEntity?)
}
