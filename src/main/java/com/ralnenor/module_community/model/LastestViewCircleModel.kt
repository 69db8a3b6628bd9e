/*
 * Wraps the list of recently viewed circle entries as one content object.
 */
package com.ralnenor.module_community.model

data class LastestViewCircleModel(val content: List<LastestViewCircleEntity>)
