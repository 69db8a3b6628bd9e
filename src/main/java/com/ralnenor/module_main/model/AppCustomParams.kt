/*
 * Immutable holder that bundles one CustomStyle with one Movie.
 */
package com.ralnenor.module_main.model

data class AppCustomParams (
    val customStyle: CustomStyle,
    val movie: Movie
)
