/*
 * Checks startup under Robolectric: the application type, the Default notification channel, the
 * launcher activity and its flow collectors, the module names the app's package gives, the
 * big-text notification NotiModule posts, and the option popup round trip through
 * NativeWidgetModule. Modules are reached through Bridge, which calls them off the main thread.
 */
package com.pelmevan.sinorewards

import android.app.Notification
import android.app.NotificationManager
import com.facebook.react.bridge.ReactApplicationContext
import com.pelmevan.sinorewards.rn_module.NativeWidgetModule
import com.pelmevan.sinorewards.rn_module.NotiModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    /**
     * These are getters, so each access reads the current test's application and its
     * NotificationManager.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val notifications get() = app.getSystemService(NotificationManager::class.java)!!
    private var activity: ActivityController<MainActivity>? = null

    private fun startActivity() = Robolectric.buildActivity(MainActivity::class.java).setup().also { activity = it }

    /** The flows are static: a live activity would keep collecting into the next test. */
    @After
    fun destroyActivity() {
        // A test that already destroyed its activity is skipped here, and one that never started
        // any leaves activity null.
        activity?.takeIf { !it.get().isDestroyed }?.destroy()
    }

    @Test
    fun appStartsWithChannelAndLauncherActivityThatCollectsWhileItLives() {
        assertTrue(app is MainApplication)
        assertNotNull(notifications.getNotificationChannel("Default"))
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(MainActivity::class.java.name, launch.component!!.className)

        startActivity()
        // One subscriber on each flow shows that onCreate's two collectors are running; after
        // destroy both counts drop to 0.
        assertEquals(1, MainActivity.popOptionsFlow.subscriptionCount.value)
        assertEquals(1, MainActivity.adyenFlow.subscriptionCount.value)
        destroyActivity()
        assertEquals(0, MainActivity.popOptionsFlow.subscriptionCount.value)
        assertEquals(0, MainActivity.adyenFlow.subscriptionCount.value)
    }

    @Test
    fun appPackageGivesEveryModuleByNameAndNoViews() {
        // These four names come from AppPackage through the host's package list.
        assertEquals(setOf("AdyenModule", "NotiModule", "EncryptionModule", "NativeWidgetModule"), Bridge.modules().keys)
        assertTrue(AppPackage().createViewManagers(ReactApplicationContext(app)).isEmpty())
    }

    @Test
    fun bigTextNotificationGoesToDefaultChannelAndOpensMainActivity() {
        Bridge.module<NotiModule>("NotiModule").showBigTextNoti("Title", "Text", "The big text")

        // single fails unless exactly one notification was posted.
        val n = shadowOf(notifications).allNotifications.single()
        assertEquals("Default", n.channelId)
        assertEquals("Title", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Text", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals("The big text", n.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString())
        assertEquals(R.drawable.ic_notification, n.smallIcon.resId)
        assertNotNull(n.getLargeIcon())
        // The content intent's saved intent names MainActivity, so tapping the notification opens
        // it.
        assertEquals(MainActivity::class.java.name, shadowOf(n.contentIntent).savedIntent.component!!.className)
    }

    @Test
    fun optionPopupCallsOnSelectWithTheTappedIndex() {
        startActivity()
        val answers = Bridge.Answers()
        val options = object : com.facebook.react.bridge.ReadableArray {
            override fun toArrayList() = arrayListOf<Any?>("North", "Central", "South")
        }
        // The call runs on a bridge thread. Bridge.call returns once that thread ends, and the
        // dialog appears after the main looper runs the collector.
        Bridge.call { Bridge.module<NativeWidgetModule>("NativeWidgetModule").popupOptionsSelection("Pick", options, answers) }
        Bridge.idleUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }

        val dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog())
        assertEquals("Pick", dialog.title.toString())
        assertEquals(listOf("North", "Central", "South"), dialog.items.map { it.toString() })
        // Tapping index 1, Central, makes onSelect pass 1 to the callback.
        dialog.clickOnItem(1)
        assertEquals(listOf<Any?>(1), answers.received)
    }
}
