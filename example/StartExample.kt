// The start: does React Native's part and no more. Robolectric starts the app and MainActivity;
// this takes the native modules from the app's ReactNativeHost and calls their @ReactMethods from
// a file of calls on a background thread, as the bridge does, printing what each Callback or
// Promise receives, each notification posted and each dialog shown.
// It also starts the payment backend's stand-in where the app's base URL points.
// Lines of the calls file: `Module method [JSON arguments]`, `tap N` (taps item N of the dialog
// on screen), `card NUMBER MM/YYYY CVC` (the card the shopper types into the next Drop-in only);
// blank lines and lines starting with # are skipped. An argument "$last" stands for
// the last value that a Callback or Promise received.
// Run: mvn -B -q test -Dtest=StartExample -Dcalls=example/calls.txt

import android.app.AlertDialog
import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import backend.PaymentBackend
import com.adyen.checkout.dropin.DropIn
import com.facebook.react.ReactApplication
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableArray
import com.pelmevan.sinorewards.MainActivity
import com.pelmevan.sinorewards.R
import java.io.File
import java.net.URI
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.atomic.AtomicInteger
import keystore.AndroidKeyStoreProvider
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class StartExample {
    /**
     * Counts Callback and Promise answers still owed. It is set to 0 when a call throws or times
     * out, so a later settle starts from zero.
     */
    private val pending = AtomicInteger()
    private val seenNotifications = mutableSetOf<Notification>()
    private var seenDialog: AlertDialog? = null
    /**
     * Written by answer on the bridge or main thread and read by convert on the test thread, so it
     * is volatile.
     */
    @Volatile private var last: Any? = null

    @Test
    fun run() {
        val calls = File(System.getProperty("calls") ?: error("give the calls file with -Dcalls=<file>"))
        // Installs the keystore provider before any module exists, so the encryption module can
        // open the keystore.
        AndroidKeyStoreProvider.install()
        val app = RuntimeEnvironment.getApplication()
        // The backend listens on the port of the app's own base URL, so the app's requests reach
        // it. It has to be up before any payment line runs.
        val backend = PaymentBackend(URI(app.getString(R.string.api_base_url)).port).start()
        // setup runs onCreate, which starts collecting the static flows. Without a live activity,
        // popups and payments from the modules would never be shown.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val context = ReactApplicationContext(app)
        // Keyed by getName(), the first word of a calls line. When two modules share a name, the
        // later one wins.
        val modules = (app as ReactApplication).reactNativeHost.getPackages()
            .flatMap { it.createNativeModules(context) }.associateBy { it.getName() }

        // Trimming comes before the filter, so an indented # line is skipped too.
        for (line in calls.readLines().map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }) {
            println("> $line")
            // With limit 3, the JSON arguments stay one word even when they contain spaces.
            val words = line.split(Regex("\\s+"), limit = 3)
            when (words[0]) {
                "tap" -> tap(words[1].toInt())
                "card" -> line.split(Regex("\\s+")).let { DropIn.typeCard(it[1], it[2].substringBefore("/"), it[2].substringAfter("/"), it[3]) }
                else -> call(modules[words[0]] ?: error("no module ${words[0]}"), words[1], JSONArray(words.getOrElse(2) { "[]" }))
            }
        }
        backend.stop()
    }

    private fun tap(item: Int) {
        // With no dialog showing, the tap is reported and does nothing.
        val dialog = ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing } ?: return println("no dialog on screen")
        shadowOf(dialog).clickOnItem(item)
        // Waits for answers the tap may lead to. There is no bridge thread here.
        settle(null)
    }

    private fun call(module: NativeModule, name: String, json: JSONArray) {
        // single throws when the name matches no @ReactMethod, or more than one.
        val method = module.javaClass.methods.single { it.name == name && it.isAnnotationPresent(ReactMethod::class.java) }
        var next = 0
        // JSON values fill the other parameters in order. For example, (String, Int, Callback)
        // with ["a", 2] gets "a", 2 and a printing callback. Too few values makes json.get throw.
        val args = method.parameterTypes.map { type ->
            when (type) {
                Callback::class.java -> Callback { args -> answer("callback: ${args.toList()}", args.firstOrNull()) }.also { pending.incrementAndGet() }
                Promise::class.java -> printingPromise().also { pending.incrementAndGet() }
                else -> convert(json.get(next++), type)
            }
        }
        val bridge = Thread {
            try {
                method.invoke(module, *args.toTypedArray())
            } catch (e: InvocationTargetException) {
                println("error: ${e.targetException}")
                // A method that threw will never answer. Clearing the count stops settle from
                // waiting the full minute.
                pending.set(0)
            }
        }
        bridge.start()
        settle(bridge)
    }

    private fun convert(value: Any, type: Class<*>): Any? = when {
        value == JSONObject.NULL -> null
        // The escaped dollar makes this the literal text $last. It is replaced by the last answer
        // whatever the parameter type.
        value == "\$last" -> last
        // JSONArray may hold an Integer, Long or Double, so the value goes through Number to the
        // primitive.
        type == Int::class.javaPrimitiveType -> (value as Number).toInt()
        type == Double::class.javaPrimitiveType -> (value as Number).toDouble()
        type == ReadableArray::class.java -> object : ReadableArray {
            override fun toArrayList() = ArrayList((0 until (value as JSONArray).length()).map { value.get(it) })
        }
        else -> value
    }

    private fun printingPromise() = object : Promise {
        override fun resolve(value: Any?) = answer("resolve: $value", value)
        override fun reject(throwable: Throwable) = answer("reject: ${throwable.message}", throwable)
    }

    private fun answer(text: String, value: Any?) {
        println(text)
        last = value
        pending.decrementAndGet()
    }

    /**
     * Runs the main looper until the bridge thread is done and every answer came, or a dialog
     * waits for the user.
     */
    private fun settle(bridge: Thread?) {
        val until = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            report()
            val dialogOpen = ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true
            // A dialog waiting for a tap also ends the wait, because the answer then comes only
            // after a later tap line. The <= 0 test covers a callback invoked more than once.
            if (bridge?.isAlive != true && (pending.get() <= 0 || dialogOpen)) return
            Thread.sleep(10)
        }
        println("no answer in time")
        pending.set(0)
    }

    private fun report() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)!!
        // Set.add is false for a notification already reported, so each one prints once.
        for (n in shadowOf(manager).allNotifications.filter { seenNotifications.add(it) }) {
            val extras = n.extras
            println(
                "notification: title=${extras.getCharSequence(Notification.EXTRA_TITLE)} " +
                    "text=${extras.getCharSequence(Notification.EXTRA_TEXT)} " +
                    "bigText=${extras.getCharSequence(Notification.EXTRA_BIG_TEXT)} channel=${n.channelId}"
            )
        }
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        // Compares by identity, so a dialog that stays on screen prints once.
        if (dialog != null && dialog !== seenDialog && dialog.isShowing) {
            seenDialog = dialog
            println("dialog: ${shadowOf(dialog).title} ${shadowOf(dialog).items.toList()}")
        }
    }
}
