package com.pelmevan.sinorewards

import android.os.Looper
import com.facebook.react.ReactApplication
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** What React Native does for the tests: finds modules, calls them off the main thread. */
object Bridge {
    fun modules(): Map<String, NativeModule> {
        val app = RuntimeEnvironment.getApplication()
        return (app as ReactApplication).reactNativeHost.getPackages()
            .flatMap { it.createNativeModules(ReactApplicationContext(app)) }.associateBy { it.getName() }
    }

    inline fun <reified T> module(name: String) = modules()[name] as T

    /** Runs block on a bridge thread while the main looper runs, until both are done. */
    fun call(block: () -> Unit) {
        val thread = Thread(block).apply { start() }
        // The main looper must keep running while the thread works. Modules post to it and may
        // wait for it, for example an emit waiting for the collector.
        idleUntil { !thread.isAlive }
    }

    fun idleUntil(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 30_000
        while (true) {
            // done is checked after each idle, so work the thread posted has run first.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            if (System.currentTimeMillis() > until) fail("timed out")
            Thread.sleep(10)
        }
    }

    /** Keeps what a Callback or Promise received. */
    class Answers : Callback, Promise {
        /**
         * Filled from the bridge or main thread while the test thread reads it.
         */
        val received = java.util.concurrent.CopyOnWriteArrayList<Any?>()
        /**
         * Each argument of one invoke becomes its own entry.
         */
        override fun invoke(vararg args: Any?) { received.addAll(args) }
        override fun resolve(value: Any?) { received.add(value) }
        override fun reject(throwable: Throwable) { received.add(throwable) }
    }
}
