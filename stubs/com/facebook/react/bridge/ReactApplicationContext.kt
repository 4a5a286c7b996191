// Stand-in for React Native (which cannot run on the JVM): only what this project uses.
package com.facebook.react.bridge

import android.content.Context
import android.content.ContextWrapper

/** The application's context as React Native hands it to native modules. */
open class ReactApplicationContext(base: Context) : ContextWrapper(base)
