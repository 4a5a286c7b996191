/*
 * Converts a JSONObject to type T by serializing it and parsing with Gson.
 */
package com.pelmevan.sinorewards.ext

import com.google.gson.GsonBuilder

import org.json.JSONObject

inline fun <reified T>JSONObject.toInstance():T {
    return GsonBuilder().serializeNulls()
        .create().fromJson(toString(), T::class.java)
}
