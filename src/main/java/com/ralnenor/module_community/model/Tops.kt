/*
 * Topic title and id pair, Serializable for Java object serialization.
 */
package com.ralnenor.module_community.model

import java.io.Serializable

data class Tops(val title:String, val uuid:String) : Serializable
