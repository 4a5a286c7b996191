// Stand-in for React Native (which cannot run on the JVM): only what this project uses.
package com.facebook.react

import android.app.Application

/** Lists the packages whose modules React Native loads for the application. */
abstract class ReactNativeHost(val application: Application) {
    abstract fun getPackages(): List<ReactPackage>
}
