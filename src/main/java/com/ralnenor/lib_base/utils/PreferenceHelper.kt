/*
 * Stores and reads simple settings in one private SharedPreferences file, named after the package
 * plus "_preferences" and opened through the application context held by BaseApplication. Every
 * function reaches that file through defaultPreferences and null-safe calls. If the file is null,
 * writes do nothing and reads return null or the given default.
 */
package com.ralnenor.lib_base.utils

import android.content.Context
import android.content.SharedPreferences

import com.ralnenor.lib_base.application.BaseApplication

/**
 * A custom getter, so the file is looked up again on each access rather than kept in a field.
 */
private val defaultPreferences : SharedPreferences? get() = BaseApplication.mAppContext.getSharedPreferences(BaseApplication.mAppContext.packageName+"_preferences",Context.MODE_PRIVATE)

fun getPreferencesString(key:String,default:String?):String?=defaultPreferences?.getString(key,default)
fun putPreferencesString(key:String,value:String?)=defaultPreferences?.edit()?.putString(key,value)?.apply()
fun removePreferencesString(key: String)=defaultPreferences?.edit()?.remove(key)?.apply()

fun getPreferencesBoolean(key:String,default:Boolean)=defaultPreferences?.getBoolean(key,default)?:default
fun putPreferencesBoolean(key:String,value:Boolean)=defaultPreferences?.edit()?.putBoolean(key,value)?.apply()
/**
 * Unlike the apply variants, commit writes synchronously and returns whether it succeeded, or null
 * when no file is available.
 */
fun putPreferencesBooleanCommit(key:String,value:Boolean)=defaultPreferences?.edit()?.putBoolean(key,value)?.commit()
fun putPreferencesStringCommit(key:String,value:String)=defaultPreferences?.edit()?.putString(key,value)?.commit()
fun removePreferencesBoolean(key: String)=defaultPreferences?.edit()?.remove(key)?.apply()

fun getPreferencesInt(key: String, default: Int): Int=defaultPreferences?.getInt(key,default)?:default
fun putPreferencesInt(key: String, value: Int)=defaultPreferences?.edit()?.putInt(key,value)?.apply()
fun removePreferencesInt(key: String)=defaultPreferences?.edit()?.remove(key)?.apply()

fun putPreferencesLong(key:String,value:Long)=defaultPreferences?.edit()?.putLong(key,value)?.apply()
fun getPreferencesLong(key:String,default:Long)=defaultPreferences?.getLong(key,default)?:default
