// Stand-in for React Native (which cannot run on the JVM): only what this project uses.
package com.facebook.react.bridge

/** A JavaScript promise that a native method settles. */
interface Promise {
    fun resolve(value: Any?)

    /**
     * Only this reject exists here; React Native's Promise also has forms taking a code and
     * message.
     */
    fun reject(throwable: Throwable)
}
