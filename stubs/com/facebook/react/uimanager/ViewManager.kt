// Stand-in for React Native (which cannot run on the JVM): only what this project uses.
package com.facebook.react.uimanager

import android.view.View

/** Makes native views for JavaScript; this project has none. */
abstract class ViewManager<T : View, C : ReactShadowNode<*>>
