/*
 * Theme record in which name and description have private setters but id does not.
 */
package com.ralnenor.module_main.model

class ThemeConfigModel {

    var tc_id = 0

    var tc_name: String? = null
        private set

    var tc_describe: String? = null
        private set

}
