package com.pelmevan.sinorewards

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import com.facebook.react.ReactApplication
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage

class MainApplication : Application(), ReactApplication {

    /**
     * React Native loads the native modules of the packages listed here.
     */
    override val reactNativeHost: ReactNativeHost = object : ReactNativeHost(this) {
        // AppPackage supplies every native module. AppStartTest checks that they are AdyenModule,
        // NotiModule, EncryptionModule and NativeWidgetModule.
        override fun getPackages(): List<ReactPackage> = listOf(AppPackage())
    }

    override fun onCreate() {
        super.onCreate()
        // NotiModule posts to this channel.
        getSystemService(NotificationManager::class.java)?.createNotificationChannel(
            NotificationChannel("Default", "Default", NotificationManager.IMPORTANCE_HIGH)
        )
    }
}
