package com.ralnenor.module_main.activity

/**
 * Mode values for the login screen: 0 uses a code, 1 uses a password.
 */
private const val LOGIN_BY_CODE = 0

private const val LOGIN_BY_PASSWORD = 1
