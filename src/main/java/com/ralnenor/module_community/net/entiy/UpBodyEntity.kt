/*
 * Carries an itemId, given to the constructor or left empty, and a platform string that starts as
 * "1".
 */
package com.ralnenor.module_community.net.entiy

class UpBodyEntity(
    var itemId: String = "",
) {
    var platform: String = "1"
}
