/*
 * Exposes stored settings as Kotlin delegated properties backed by one SharePreferenceHandler.
 * Each public property and each private getSetterFactory overload takes a delegate from the
 * handler, which reads and writes SharedPreferences under a fixed key. The cache is a process-wide
 * singleton, so the handler passed on the first call to get is the one every later caller shares.
 */
package com.pelmevan.sinorewards.util

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class SettingsCache private constructor(private val spHandler: SharePreferenceHandler) {

    /**
     * Pairs the default encrypt and decrypt segment sizes, the same pair getSetterFactory uses
     * when no size is given.
     */
    private val encryptionKeySize = Tuple2(SharePreferenceHandler.DEFAULT_ENCRYPT_SEGMENT_SIZE, SharePreferenceHandler.DEFAULT_DECRYPT_SEGMENT_SIZE)

    /**
     * Stored under key "saveCardToken"; reads return null until a value is written.
     */
    var saveCardToken: String? by spHandler.string("saveCardToken", null)
    /**
     * Goes through the plain string delegate under key "secCode", so the value is stored exactly
     * as assigned.
     */
    var encryptedSecurityCode: String? by spHandler.string("secCode", null)

    /**
     * Wraps an encryptedData delegate, so the value is encrypted on set and decrypted on get with
     * the given segment sizes; the key is fixed here and the property name is ignored.
     */
    private fun getSetterFactory(key: String, encryptionKeySize: Tuple2<Int, Int> = Tuple2(SharePreferenceHandler.DEFAULT_ENCRYPT_SEGMENT_SIZE, SharePreferenceHandler.DEFAULT_DECRYPT_SEGMENT_SIZE)): ReadWriteProperty<Any?, String?> =
            object : ReadWriteProperty<Any?, String?> {
                private var delegate: String? by spHandler.encryptedData(key, null, encryptionKeySize)
                override operator fun getValue(thisRef: Any?, property: KProperty<*>) = delegate
                override operator fun setValue(thisRef: Any?, property: KProperty<*>, value: String?) {
                    delegate = value
                }
            }

    /**
     * Same forwarding pattern without encryption; the String, Boolean, Int and Long overloads are
     * picked by the type of default.
     */
    private fun getSetterFactory(key: String, default: String? = null): ReadWriteProperty<Any?, String?> = object : ReadWriteProperty<Any?, String?> {
        private var delegate: String? by spHandler.string(key, default)
        override operator fun getValue(thisRef: Any?, property: KProperty<*>) = delegate
        override operator fun setValue(thisRef: Any?, property: KProperty<*>, value: String?) {
            delegate = value
        }
    }

    private fun getSetterFactory(key: String, default: Boolean): ReadWriteProperty<Any?, Boolean> = object : ReadWriteProperty<Any?, Boolean> {
        private var delegate: Boolean by spHandler.boolean(key, default)
        override operator fun getValue(thisRef: Any?, property: KProperty<*>) = delegate
        override operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {
            delegate = value
        }
    }

    private fun getSetterFactory(key: String, default: Int): ReadWriteProperty<Any?, Int> = object : ReadWriteProperty<Any?, Int> {
        private var delegate: Int by spHandler.int(key, default)
        override operator fun getValue(thisRef: Any?, property: KProperty<*>) = delegate
        override operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) {
            delegate = value
        }
    }

    private fun getSetterFactory(key: String, default: Long): ReadWriteProperty<Any?, Long> = object : ReadWriteProperty<Any?, Long> {
        private var delegate: Long by spHandler.long(key, default)
        override operator fun getValue(thisRef: Any?, property: KProperty<*>) = delegate
        override operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Long) {
            delegate = value
        }
    }

    /**
     * The handler commits the removal with apply, so it reaches disk asynchronously.
     */
    fun remove(key: String) {
        spHandler.remove(key)
    }

    companion object {
        @Volatile
        private lateinit var sInstance: SettingsCache

        @JvmStatic
        fun get(sharePreferenceHandler: SharePreferenceHandler): SettingsCache {

            // The unlocked check serves every call after creation, and the second check inside the
            // lock stops two threads that both saw no instance from building two; later arguments
            // are ignored.
            return if (::sInstance.isInitialized) sInstance
            else synchronized(this) {
                if (::sInstance.isInitialized) sInstance
                else SettingsCache(sharePreferenceHandler).also {
                    sInstance = it
                }
            }
        }
    }
}
