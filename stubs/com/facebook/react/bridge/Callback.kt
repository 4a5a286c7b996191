// Stand-in for React Native (which cannot run on the JVM): only what this project uses.
package com.facebook.react.bridge

/** A JavaScript function handed to a native method. */
fun interface Callback {
    fun invoke(vararg args: Any?)
}
