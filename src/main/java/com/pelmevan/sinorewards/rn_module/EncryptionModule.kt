/*
 * React Native bridge module that exposes keystore-based encrypt and decrypt to JavaScript and
 * returns results through promises. A comma in the input marks it as ciphertext, so decrypt hands
 * back text without one unchanged and encrypt hands back text that already has one unchanged.
 * Null, or the literal string "null", resolves to null in both methods.
 */
package com.pelmevan.sinorewards.rn_module

import android.util.Log

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.pelmevan.sinorewards.util.KeyStoreEncryption

class EncryptionModule(val ctx:ReactApplicationContext): ReactContextBaseJavaModule(ctx) {

    override fun getName(): String {
        return "EncryptionModule"
    }

    @ReactMethod
    fun decrypt(raw:String?, promise: Promise)
    {
        if(raw == "null" || raw == null) {
            return promise.resolve(null)
        }
        // Text without a comma is treated as not encrypted, so "abc" resolves as "abc".
        if(!raw.contains(",")) {
            Log.e("decrypt", "decryption not applicable")
            promise.resolve(raw)
            return
        }
        // Rejects the promise when the keystore helper could not be created.
        val encryption = encryption ?: return promise.reject(RuntimeException("encryption module is null"))
        val decrypted = encryption.decrypt(raw)
        // can't unwrap Promise.reject, 'return' is needed to prevent null from passing into promise.resolve
        decrypted ?: return promise.reject(java.lang.Exception("cannot decrypt"))
        promise.resolve(decrypted)
    }

    @ReactMethod
    fun encrypt(raw:String?, promise: Promise)
    {
        if(raw == "null" || raw == null) {
            return promise.resolve(null)
        }
        if(raw.contains(",")) {
            Log.e("encrypt", "encryption not applicable")
            promise.resolve(raw)
            return
        }
        val encryption = encryption ?: return promise.reject(RuntimeException("encryption module is null"))
        val encrypted = encryption.encrypt(raw)
        // can't unwrap Promise.reject, 'return' is needed to prevent null from passing into promise.resolve
        encrypted ?: return promise.reject(java.lang.Exception("cannot decrypt"))
        promise.resolve(encrypted)
    }

    /**
     * Created on first use by either method, and init is called with "BASE" just that once. If
     * KeyStoreEncryption[ctx] gives null, this stays null and every later call rejects.
     */
    private val encryption by lazy {
        KeyStoreEncryption[ctx]?.apply{init("BASE")}
    }
}
