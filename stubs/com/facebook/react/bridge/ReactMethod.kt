// Stand-in for React Native (which cannot run on the JVM): only what this project uses.
package com.facebook.react.bridge

/** Marks a module method that JavaScript may call. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class ReactMethod
