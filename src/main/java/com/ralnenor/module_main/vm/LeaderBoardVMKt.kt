@file:JvmName("LeaderBoardVMKt")

package com.ralnenor.module_main.vm

/**
 * Result codes 1 to 8 must stay distinct; each request type pairs with a success code.
 */
const val LEADER_BOARD_RESULT_BANNER = 1
const val LEADER_BOARD_RESULT_HOME = 2
const val LEADER_BOARD_RESULT_REPORT = 3
const val LEADER_BOARD_RESULT_BANNER_SUCCESS = 4
const val LEADER_BOARD_RESULT_HOME_SUCCESS = 5
const val LEADER_BOARD_RESULT_REPORT_SUCCESS = 6
const val LEADER_BOARD_RESULT_RECOMMEND = 7
const val LEADER_BOARD_RESULT_RECOMMEND_SUCCESS = 8
