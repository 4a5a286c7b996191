/*
 * Registers the app's native modules with React Native by calling each module constructor on the
 * one application context it is given; no view managers are supplied.
 */
package com.pelmevan.sinorewards

import android.view.View
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ReactShadowNode
import com.facebook.react.uimanager.ViewManager
import com.pelmevan.sinorewards.rn_module.AdyenModule
import com.pelmevan.sinorewards.rn_module.EncryptionModule
import com.pelmevan.sinorewards.rn_module.NativeWidgetModule
import com.pelmevan.sinorewards.rn_module.NotiModule

class AppPackage : ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> =
        mutableListOf(::AdyenModule, ::NotiModule, ::EncryptionModule, ::NativeWidgetModule).map { it(reactContext) }

    /**
     * An empty list means this package adds no native UI components.
     */
    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<View, ReactShadowNode<*>>> =
        emptyList()
}
