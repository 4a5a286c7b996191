// Stand-in for React Native (which cannot run on the JVM): only what this project uses.
package com.facebook.react

import android.app.Activity

/** A plain Activity here: no JavaScript is loaded into it. */
open class ReactActivity : Activity() {
    /** The JavaScript component that the activity would show. */
    protected open fun getMainComponentName(): String? = null
}
