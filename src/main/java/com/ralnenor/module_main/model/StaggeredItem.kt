/*
 * Empty open supertype extended by both StaggeredData and TopicStaggerData.
 */
package com.ralnenor.module_main.model

open class StaggeredItem {
}
