/*
 * Wraps a list of HomeCardModel sections with a count; both setters are private.
 */
package com.ralnenor.module_main.model

class HomeCardResult {
    var count_space: Int = 0
        private set
    var data: List<HomeCardModel>? = null
        private set
}
