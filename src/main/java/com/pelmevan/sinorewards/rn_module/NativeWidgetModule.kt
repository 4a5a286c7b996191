/*
 * Bridge module that forwards a JavaScript request for an options popup to MainActivity through
 * popOptionsFlow. The selection goes back through the JS callback carried in PopupOptionsParam.
 */
package com.pelmevan.sinorewards.rn_module

import android.util.Log

import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableArray
import com.pelmevan.sinorewards.MainActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class NativeWidgetModule(val ctx: ReactApplicationContext): ReactContextBaseJavaModule(ctx) {

    override fun getName(): String {
        return "NativeWidgetModule"
    }

    data class PopupOptionsParam(
        val title: String,
        val options: List<String>,
        val onSelect: Callback
    )

    @ReactMethod
    fun popupOptionsSelection(title:String, options: ReadableArray, onSelect:Callback) {
        Log.d("Native Widget Module", "Popup Options Selection invoked")
        /**
         * Every element must be a string, or the cast throws ClassCastException on the calling
         * thread.
         */
        val optionsVal = options.toArrayList().map { it as String }
        /**
         * runBlocking holds the calling thread until the launched emit completes, so the request
         * is in the flow before the method returns.
         */
        runBlocking(Dispatchers.IO) {
            launch {
                MainActivity.popOptionsFlow.emit(PopupOptionsParam(title,optionsVal,onSelect))
            }
        }

    }
}
