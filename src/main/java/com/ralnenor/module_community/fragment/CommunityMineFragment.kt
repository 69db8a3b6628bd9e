package com.ralnenor.module_community.fragment

/**
 * Request code used for the scan screen.
 */
const val REQUEST_CODE_SCAN = 1
