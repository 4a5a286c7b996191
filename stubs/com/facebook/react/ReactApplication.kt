// Stand-in for React Native (which cannot run on the JVM): only what this project uses.
package com.facebook.react

/** An Application that holds the ReactNativeHost. */
interface ReactApplication {
    val reactNativeHost: ReactNativeHost
}
