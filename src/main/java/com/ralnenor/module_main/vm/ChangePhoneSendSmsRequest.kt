/*
 * Calls the user API service's sendSms with the given phone number.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.module_main.net.userApiService

suspend fun sendSmsRequest(phoneNumber: String) = userApiService().sendSms(phoneNumber)
