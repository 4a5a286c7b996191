/*
 * Builds Kotlin property delegates backed by one SharedPreferences instance, so a property
 * declared with `by` reads and writes a preference key. Every setter goes through applyNow on the
 * single shared editor, which queues the put and calls apply, and only then updates the delegate's
 * in-memory cache. The String, Int, Long, Float and Boolean delegates each keep their own cache,
 * while the converting string delegate reads and decodes the preference on every access. Several
 * delegates may share one key, and each one's cache stays unaware of writes made through the
 * others.
 */
package com.pelmevan.sinorewards.delegation

import android.content.SharedPreferences

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class DelegatedSharedPreferencesFactory(private val pref: SharedPreferences) {

    // all write operation use cached SharedPreferencesEditor instance,
    // which accumulate write operation until SharedPreferencesEditor.apply() or SharedPreferencesEditor.commit()
    // this flush cached write operation
    private val editor = pref.edit()

    /**
     * Runs the put lambda on the given editor and applies the editor it returns, so each setter's
     * change is scheduled for storage at once rather than waiting for a later flush.
     */
    private fun applyNow(editor: SharedPreferences.Editor, action: SharedPreferences.Editor.() -> SharedPreferences.Editor) {
        action(editor).run {
            apply()
        }
    }

    fun string(key: String, default: String?) =
        object : ReadWriteProperty<Any?, String?> {
            // optimization, cache read,
            // prevent I/O access every delegate read access
            var cache: String? = null
            // A null cache means not yet loaded, so when the stored value and default are both
            // null, every read goes back to the store. Writing null also resets the cache, and
            // putString with null removes the key, so the next read yields default.
            override fun getValue(thisRef: Any?, property: KProperty<*>): String? {
                if (null == cache) {
                    cache = pref.getString(key, default)
                }
                return cache
            }

            override fun setValue(thisRef: Any?, property: KProperty<*>, value: String?) {
                applyNow(editor) { putString(key, value) }
                cache = value
            }
        }

    fun <T> string(key: String, default: String?, encodeCb: (T) -> String, decodeCb: (String) -> T?) =
        object : ReadWriteProperty<Any?, T?> {
            // No cache here: each read decodes again. A missing key decodes default, and a null
            // default returns null without calling decodeCb.
            override fun getValue(thisRef: Any?, property: KProperty<*>): T? {
                val str = pref.getString(key, default)
                return str?.run { decodeCb(this) }
            }

            override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
                applyNow(editor) { putString(key, value?.run{encodeCb(this)}) }
            }
        }

    fun int(key: String, default: Int) =
        object : ReadWriteProperty<Any?, Int> {
            // The value is read once, when the delegate object is created, so later changes to
            // this key made elsewhere are not seen through this delegate.
            var cache = pref.getInt(key, default)
            override fun getValue(thisRef: Any?, property: KProperty<*>): Int {
                return cache
            }

            override fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) {
                applyNow(editor) { putInt(key, value) }
                cache = value
            }
        }

    fun long(key: String, default: Long) =
        object : ReadWriteProperty<Any?, Long> {
            var cache = pref.getLong(key, default)
            override fun getValue(thisRef: Any?, property: KProperty<*>): Long {
                return cache
            }

            override fun setValue(thisRef: Any?, property: KProperty<*>, value: Long) {
                applyNow(editor) { putLong(key, value) }
                cache = value
            }
        }

    fun float(key: String, default: Float) =
        object : ReadWriteProperty<Any?, Float> {
            var cache = pref.getFloat(key, default)
            override fun getValue(thisRef: Any?, property: KProperty<*>): Float {
                return cache
            }

            override fun setValue(thisRef: Any?, property: KProperty<*>, value: Float) {
                applyNow(editor) { putFloat(key, value) }
                cache = value
            }
        }

    fun boolean(key: String, default: Boolean) =
        object : ReadWriteProperty<Any?, Boolean> {
            var cache = pref.getBoolean(key, default)
            override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean {
                return cache
            }

            override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {
                applyNow(editor) { putBoolean(key, value) }
                cache = value
            }
        }


}
