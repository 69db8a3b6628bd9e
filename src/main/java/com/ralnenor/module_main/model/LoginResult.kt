/*
 * Holds the token returned by login; Serializable for Java serialization.
 */
package com.ralnenor.module_main.model

import java.io.Serializable

data class LoginResult(val token: String) : Serializable
