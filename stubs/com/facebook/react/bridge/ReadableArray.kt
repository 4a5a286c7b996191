// Stand-in for React Native (which cannot run on the JVM): only what this project uses.
package com.facebook.react.bridge

/** A JavaScript array handed to a native method. */
interface ReadableArray {
    /**
     * Only toArrayList exists here; React Native's ReadableArray also has size and typed getters.
     */
    fun toArrayList(): ArrayList<Any?>
}
