// Stand-in for the Android device that runs the app: Robolectric builds MainActivity, whose
// setContent content is shown in Compose's desktop test scene, with a Looper on every UI thread
// so that Toast works, against a Backend stand-in served on a free localhost port.
package stubs

import android.os.Looper
import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.v2.runDesktopComposeUiTest
import co.ke.maawebhost.invest.MainActivity
import com.sun.net.httpserver.HttpHandler
import org.robolectric.Robolectric
import java.awt.AWTEvent
import java.awt.EventQueue
import java.awt.Toolkit

object AppHost {
    /** The backend that the server answers from: a new one, with its first state, each launch. */
    private var backend: HttpHandler = Backend()
    private val server by lazy { serve(0) { backend.handle(it) } }
    private val looperQueue by lazy { EventQueue.invokeAndWait { Toolkit.getDefaultToolkit().systemEventQueue.push(LooperQueue()) } }

    /** Starts the app as a user would, on a phone-sized screen, against [backend], and runs [use] on it. */
    @OptIn(ExperimentalTestApi::class)
    fun launch(backend: HttpHandler = Backend(), use: ComposeUiTest.() -> Unit) {
        this.backend = backend
        System.setProperty("maa.api.url", "http://localhost:${server.address.port}/api/")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        looperQueue
        runDesktopComposeUiTest(412, 892) {
            setContent(activity.content!!)
            use()
        }
    }

    /** AWT replaces idle event threads, so each one gets its Looper when it first dispatches. */
    private class LooperQueue : EventQueue() {
        override fun dispatchEvent(event: AWTEvent) {
            if (Looper.myLooper() == null) Looper.prepare()
            super.dispatchEvent(event)
        }
    }
}
