// Stand-in for React Native (which cannot run on the JVM): only what this project uses.
package com.facebook.react.bridge

/** A native module, found from JavaScript by its name. */
interface NativeModule {
    fun getName(): String
}
