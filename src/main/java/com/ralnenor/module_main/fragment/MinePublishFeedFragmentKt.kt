/*
 * Type codes for MinePublishFeedFragment, one per tab, passed into its page requests.
 */
@file:JvmName("MinePublishFeedFragmentKt")

package com.ralnenor.module_main.fragment

const val TYPE_PUBLISHED = 7

const val TYPE_VERIFYING = 5

const val TYPE_VERIFY_FAILED = 6

const val TYPE_PRIVATE = 4
