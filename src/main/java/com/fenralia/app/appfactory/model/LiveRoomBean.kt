/*
 * Value type holding one name; equality and hashing depend only on it.
 */
package com.fenralia.app.appfactory.model

data class LiveRoomBean(val name: String)
