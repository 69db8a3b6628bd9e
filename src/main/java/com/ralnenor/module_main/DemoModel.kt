/*
 * Pairs a nullable title with a nullable value, both mutable data class properties.
 */
package com.ralnenor.module_main

data class DemoModel(var title: String?, var value: String?)
