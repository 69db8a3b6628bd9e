/*
 * Describes one home-page section; every setter is private, so outside code only reads these
 * values.
 */
package com.ralnenor.module_main.model

class HomeCardModel {
    var main_type: Int? = null /* //1是轮播,2是资讯 3 任务栏目 4 城市风采 5 专题*/
        private set
    var title: String? = null
        private set
    var space: Int = 0
        private set
    var info: ArrayList<HomeMultiCardModel>? = null
        private set
    /**
     * list is Any?, so callers must check or cast it before use.
     */
    var list: Any? = null
        private set
    var background_image: String? = null
        private set
}
