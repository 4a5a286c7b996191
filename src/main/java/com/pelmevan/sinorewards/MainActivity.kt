package com.pelmevan.sinorewards

import android.app.AlertDialog
import android.os.Bundle
import com.facebook.react.ReactActivity
import com.pelmevan.sinorewards.rn_module.AdyenModule
import com.pelmevan.sinorewards.rn_module.NativeWidgetModule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class MainActivity : ReactActivity() {

    /**
     * Lives from onCreate to onDestroy; the flows are collected only while it does.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    override fun getMainComponentName(): String = "main"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        scope.launch {
            popOptionsFlow.collect { showOptions(it) }
        }
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    private fun showOptions(param: NativeWidgetModule.PopupOptionsParam) {
        AlertDialog.Builder(this)
            .setTitle(param.title)
            .setItems(param.options.toTypedArray()) { _, which -> param.onSelect.invoke(which) }
            .show()
    }

    companion object {
        /**
         * Payment requests from AdyenModule; emit waits until the collector takes the request.
         */
        val adyenFlow = MutableSharedFlow<AdyenModule.RNPaymentParam>()

        /**
         * Option popups from NativeWidgetModule.
         */
        val popOptionsFlow = MutableSharedFlow<NativeWidgetModule.PopupOptionsParam>()
    }
}
