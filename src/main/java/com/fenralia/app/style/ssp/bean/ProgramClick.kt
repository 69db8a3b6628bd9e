/*
 * Equality and the generated hashCode() compare both url and the stored hashCode field.
 */
package com.fenralia.app.style.ssp.bean

data class ProgramClick(var url: String, val hashCode: Int)
