package com.pelmevan.sinorewards.util

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.PrivateKey
import java.security.PublicKey
import java.security.interfaces.RSAKey
import javax.crypto.Cipher

/**
 * RSA encryption with a key pair kept in the Android keystore. Encrypted text is the cipher bytes
 * written as decimal numbers joined by commas, so it always contains a comma.
 *
 * A segment size of 0 means the key's own block size. For encrypt it is the cipher block size,
 * and each plain segment is 11 bytes (PKCS#1 padding) shorter; for decrypt it is the plain
 * segment size, and each cipher block is 11 bytes longer. So 256 for encrypt and 245 for decrypt
 * both describe a 2048-bit key. Empty text still gives one block.
 */
class KeyStoreEncryption private constructor(private val keyStore: KeyStore) {

    /**
     * Both keys are set by init. Using encrypt before init throws; decrypt catches that and
     * returns null.
     */
    private lateinit var publicKey: PublicKey
    private lateinit var privateKey: PrivateKey

    /**
     * Uses the key pair under alias, creating it when the keystore has none.
     */
    fun init(alias: String) {
        // An existing pair is reused, so text encrypted earlier under this alias stays
        // decryptable. KEY_SIZE applies only to new aliases.
        if (!keyStore.containsAlias(alias)) {
            KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, ANDROID_KEY_STORE).run {
                initialize(
                    KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                        .setKeySize(KEY_SIZE)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                        .build()
                )
                generateKeyPair()
            }
        }
        publicKey = keyStore.getCertificate(alias).publicKey
        privateKey = keyStore.getKey(alias, null) as PrivateKey
    }

    fun encrypt(data: String, segmentSize: Int = 0): String {
        // A 2048-bit key gives blockSize 256 and 245-byte plain segments. "secret" thus becomes
        // one 256-byte block, written as 256 numbers.
        val blockSize = if (segmentSize > 0) segmentSize else keyBytes()
        val cipher = Cipher.getInstance(TRANSFORMATION).apply { init(Cipher.ENCRYPT_MODE, publicKey) }
        return crypt(cipher, data.toByteArray(Charsets.UTF_8), blockSize - PADDING)
            .joinToString(",")
    }

    /**
     * Null when data is null or cannot be decrypted with this key.
     */
    fun decrypt(data: String?, segmentSize: Int = 0): String? = try {
        data?.let {
            // An explicit 245 becomes 256, the cipher block size of a 2048-bit key.
            val blockSize = if (segmentSize > 0) segmentSize + PADDING else keyBytes()
            val cipher = Cipher.getInstance(TRANSFORMATION).apply { init(Cipher.DECRYPT_MODE, privateKey) }
            // Each number must fit a signed byte, -128..127. Anything else throws, and the result
            // is null.
            val bytes = it.split(",").map { b -> b.trim().toByte() }.toByteArray()
            String(crypt(cipher, bytes, blockSize), Charsets.UTF_8)
        }
    } catch (e: Exception) {
        null
    }

    private fun crypt(cipher: Cipher, input: ByteArray, segment: Int): ByteArray =
        (0 until maxOf(input.size, 1) step segment).fold(ByteArray(0)) { out, from ->
            out + cipher.doFinal(input, from, minOf(segment, input.size - from))
        }

    /**
     * For example, a 2048-bit modulus gives 256 bytes.
     */
    private fun keyBytes() = (publicKey as RSAKey).modulus.bitLength() / 8

    companion object {
        private const val ANDROID_KEY_STORE = "AndroidKeyStore"
        private const val TRANSFORMATION = "RSA/ECB/PKCS1Padding"
        private const val KEY_SIZE = 2048
        const val PADDING = 11

        /**
         * The helper, or null when the device keystore can't be had.
         */
        @Suppress("UNUSED_PARAMETER")
        operator fun get(context: Context): KeyStoreEncryption? = try {
            // load(null) is required before the AndroidKeyStore can be used. A missing provider
            // also ends in null.
            KeyStoreEncryption(KeyStore.getInstance(ANDROID_KEY_STORE).apply { load(null) })
        } catch (e: Exception) {
            null
        }
    }
}
