/*
 * Maps each of four manuscript types to an integer code from 0 to 3.
 */
package com.ralnenor.module_main.model

enum class ManuscriptType(val type: Int){
    normal(0),
    onePic(1),
    threePic(2),
    video(3)
}
