/*
 * Checks encryption end to end: EncryptionModule's callbacks for round trips, pass-through and
 * rejected input, and its rejection when no device keystore exists. It also checks
 * SharePreferenceHandler and SettingsCache storing plain, encrypted and JSON values in shared
 * preferences. Each test installs the keystore provider first.
 */
package com.pelmevan.sinorewards

import android.content.Context
import com.pelmevan.sinorewards.api.Amount
import com.pelmevan.sinorewards.rn_module.EncryptionModule
import com.pelmevan.sinorewards.util.KeyStoreEncryption
import com.pelmevan.sinorewards.util.SettingsCache
import com.pelmevan.sinorewards.util.SharePreferenceHandler
import com.pelmevan.sinorewards.util.Tuple2
import java.security.Security
import keystore.AndroidKeyStoreProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EncryptionTest {
    /**
     * 40 times 8 characters is 320 UTF-8 bytes, more than the 245 plain bytes one PKCS#1 block of
     * a 2048-bit key takes, so this text needs more than one block.
     */
    private val longText = "parking ".repeat(40)

    @Before
    fun installKeystore() = AndroidKeyStoreProvider.install()

    /**
     * single fails unless the call answered exactly once, so each check also proves there was one
     * answer.
     */
    private fun EncryptionModule.answer(call: EncryptionModule.(Bridge.Answers) -> Unit): Any? =
        Bridge.Answers().also { call(it) }.received.single()

    @Test
    fun encryptionModuleRoundTripsShortAndLongText() {
        val module = Bridge.module<EncryptionModule>("EncryptionModule")
        for (text in listOf("secret", longText)) {
            val encrypted = module.answer { encrypt(text, it) } as String
            assertTrue(encrypted.contains(","))
            assertEquals(text, module.answer { decrypt(encrypted, it) })
        }
    }

    @Test
    fun encryptionModulePassesNullPlainAndCommaTextAndRejectsBrokenText() {
        val module = Bridge.module<EncryptionModule>("EncryptionModule")
        // The text null answers null, text already holding a comma comes back unchanged, and text
        // without a comma is not decrypted.
        assertNull(module.answer { encrypt("null", it) })
        assertNull(module.answer { decrypt(null, it) })
        assertEquals("a,b", module.answer { encrypt("a,b", it) })
        assertEquals("plain", module.answer { decrypt("plain", it) })
        // Dropping the first number leaves bytes that no longer decrypt, and the module rejects
        // them with an exception.
        val broken = (module.answer { encrypt("secret", it) } as String).substringAfter(",")
        assertEquals("cannot decrypt", (module.answer { decrypt(broken, it) } as Exception).message)
        assertEquals("cannot decrypt", (module.answer { decrypt("x,y", it) } as Exception).message)
    }

    @Test
    fun withoutDeviceKeystoreEncryptionModuleRejects() {
        // With the provider gone, KeyStoreEncryption[...] returns null and the module rejects.
        Security.removeProvider("AndroidKeyStore")
        val module = Bridge.module<EncryptionModule>("EncryptionModule")
        assertEquals("encryption module is null", (module.answer { encrypt("secret", it) } as Exception).message)
    }

    @Test
    fun settingsStoreReadsBackPlainEncryptedAndJsonValues() {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE)
        // init creates the BASE key pair when the keystore has none.
        val encryption = KeyStoreEncryption[RuntimeEnvironment.getApplication()]!!.apply { init("BASE") }
        val handler = SharePreferenceHandler.get(prefs, encryption)
        val settings = SettingsCache.get(handler)

        settings.saveCardToken = "token-1"
        assertEquals("token-1", handler.getString("saveCardToken"))

        var secret: String? by handler.encryptedData("secret", null,
            Tuple2(SharePreferenceHandler.DEFAULT_ENCRYPT_SEGMENT_SIZE, SharePreferenceHandler.DEFAULT_DECRYPT_SEGMENT_SIZE))
        secret = longText
        assertNotEquals(longText, handler.getString("secret"))
        assertEquals(longText, secret)

        handler.putEncryptData("code", "737")
        assertTrue(handler.getString("code")!!.contains(","))
        assertEquals("737", handler.getEncryptData("code"))
        // putString stores the text as is; 7,3,7 is three bytes, not a cipher block, so
        // getEncryptData gives null.
        handler.putString("code", "7,3,7")
        assertNull(handler.getEncryptData("code"))

        // The json delegate reads back a value equal to the one written.
        var amount: Amount? by handler.json("amount", Amount::class.java)
        amount = Amount(250, "HKD")
        assertEquals(Amount(250, "HKD"), amount)

        settings.remove("saveCardToken")
        assertFalse(prefs.contains("saveCardToken"))
    }
}
