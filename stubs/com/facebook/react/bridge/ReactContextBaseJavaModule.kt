// Stand-in for React Native (which cannot run on the JVM): only what this project uses.
package com.facebook.react.bridge

/** Base of the native modules that are built with the application's context. */
abstract class ReactContextBaseJavaModule(val reactApplicationContext: ReactApplicationContext) : NativeModule
