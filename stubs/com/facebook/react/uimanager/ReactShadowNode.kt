// Stand-in for React Native (which cannot run on the JVM): only what this project uses.
package com.facebook.react.uimanager

/** Layout node of a native view. */
interface ReactShadowNode<T : ReactShadowNode<T>>
