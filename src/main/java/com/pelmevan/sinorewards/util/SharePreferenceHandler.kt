/*
 * Wraps one SharedPreferences file with typed property delegates, encrypting and JSON variants,
 * and direct put and get helpers. Delegate methods hand work to DelegatedSharedPreferencesFactory
 * along with conversion lambdas for encryption or Gson. The put methods write through one shared
 * Editor, while the get methods read SharedPreferences directly. One instance is kept per process,
 * so the preferences and KeyStoreEncryption given first are used by every caller.
 */
package com.pelmevan.sinorewards.util

import android.content.SharedPreferences
import com.google.gson.Gson
import com.pelmevan.sinorewards.delegation.DelegatedSharedPreferencesFactory
import kotlin.properties.ReadWriteProperty

class SharePreferenceHandler private constructor(private val sharedPreferences: SharedPreferences, private val keyStoreEncryption: KeyStoreEncryption) {

    companion object {

        const val DEFAULT_ENCRYPT_SEGMENT_SIZE = 256
        /**
         * The decrypt segment size is the encrypt size reduced by KeyStoreEncryption.PADDING.
         */
        const val DEFAULT_DECRYPT_SEGMENT_SIZE = DEFAULT_ENCRYPT_SEGMENT_SIZE - KeyStoreEncryption.PADDING

        @JvmStatic
        fun get(
            sharedPreferences: SharedPreferences,
            keyStoreEncryption: KeyStoreEncryption
        ): SharePreferenceHandler {

            // Double-checked locking on the volatile field; once an instance exists, the arguments
            // of later calls are ignored.
            return sInstance ?: synchronized(this) {
                sInstance ?: SharePreferenceHandler(sharedPreferences, keyStoreEncryption).also {
                    sInstance = it
                }
            }
        }

        @Volatile
        private var sInstance: SharePreferenceHandler? = null
    }

    /**
     * One Editor is reused by every put and remove; each call commits with apply, which updates
     * memory at once and writes to disk in the background.
     */
    private val editor = sharedPreferences.edit()
    private val spDelegateFactory = DelegatedSharedPreferencesFactory(sharedPreferences)

    fun string(key: String, default: String?) = spDelegateFactory.string(key, default)

    fun int(key: String, default: Int) = spDelegateFactory.int(key, default)

    fun long(key: String, default: Long) = spDelegateFactory.long(key, default)

    fun boolean(key: String, default: Boolean) = spDelegateFactory.boolean(key, default)

    // Values are encrypted before being stored and decrypted when read back
    fun encryptedData(key: String, default: String?, segmentSize: Tuple2<Int, Int> = Tuple2(0, 0)) = spDelegateFactory.string(key, default,
            { it: String ->
                keyStoreEncryption.encrypt(it, segmentSize._1)
            },
            { it: String? ->
                keyStoreEncryption.decrypt(it, segmentSize._2)
            }
    )

    /**
     * Gson serializes with clz as the declared type on write and parses back into clz on read,
     * building a new Gson for each conversion.
     */
    fun <T> json(key: String, clz: Class<T>, default: String = "{}") = spDelegateFactory.string(key, default,
            { Gson().toJson(it, clz) },
            { Gson().fromJson(it, clz) }
    )

    fun putString(key: String, value: String) {
        editor.putString(key, value).apply()
    }

    fun putInt(key: String, value: Int) {
        editor.putInt(key, value).apply()
    }

    fun putBoolean(key: String, value: Boolean) {
        editor.putBoolean(key, value).apply()
    }

    /**
     * A null segmentSize is passed to encrypt as 0.
     */
    fun putEncryptData(key: String, value: String, segmentSize: Int? = 0) {
        val encrypted = keyStoreEncryption.encrypt(value, segmentSize ?: 0)
        editor.putString(key, encrypted).apply()
    }

    fun getBoolean(key: String, defVal: Boolean = false): Boolean = sharedPreferences.getBoolean(key, defVal)

    fun getInt(key: String, defVal: Int): Int = sharedPreferences.getInt(key, defVal)

    fun getString(key: String): String? = sharedPreferences.getString(key, null)

    fun getString(key: String, defVal: String): String = sharedPreferences.getString(key, defVal)!!

    /**
     * When the key is absent, getString returns defVal, which is then decrypted as if it had been
     * stored; a null result skips decrypt and returns null.
     */
    fun getEncryptData(key: String, defVal: String? = null, segmentSize: Int? = 0): String? {
        val encrypted = sharedPreferences.getString(key, defVal)
        return encrypted?.let {
            keyStoreEncryption.decrypt(it, segmentSize ?: 0)
        }
    }

    fun remove(key: String) {
        editor.remove(key).apply()
    }

}
