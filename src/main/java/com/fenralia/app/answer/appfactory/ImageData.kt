/*
 * Groups lists of file paths, returned paths and ImageWH size entries.
 */
package com.fenralia.app.answer.appfactory

import java.util.ArrayList

data class ImageData(
    val filePaths: ArrayList<String>,
    val returnPaths: ArrayList<String>,
    val widthAndHeight: ArrayList<ImageWH>
)
