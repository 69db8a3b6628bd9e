/*
 * Account part of the registration payload; holds the push device code.
 */
package com.ralnenor.module_community.model

class UserAccount {
    var devicecode: String? = null  //推送id	String
}
