/*
 * Converts a Gson JsonObject into an instance of T using a new default Gson.
 */
package com.elnorel.shared.extensions

import com.google.gson.Gson
import com.google.gson.JsonObject

inline fun <reified T> JsonObject.fiParse(): T {
    val gson = Gson()
    return gson.fromJson(this, T::class.java)
}
