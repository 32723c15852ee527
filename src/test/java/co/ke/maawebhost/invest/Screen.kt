package co.ke.maawebhost.invest

import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.sun.net.httpserver.HttpHandler
import org.robolectric.shadows.ShadowToast

/** Waits for a server's answer to show [text]. */
fun ComposeUiTest.waitFor(text: String) =
    waitUntil(text, 10_000) { onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

/** Waits for the toast that says [text]. */
fun ComposeUiTest.waitForToast(text: String) = waitUntil(text, 10_000) { ShadowToast.getTextOfLatestToast() == text }

/** On the Invest tab: picks [product], types [amount] and taps the Invest button. */
fun ComposeUiTest.invest(product: String, amount: String) {
    onNode(hasText("Invest") and isSelectable()).performClick()
    waitFor(product)
    onNodeWithText(product).performClick()
    onNode(hasSetTextAction()).performTextInput(amount)
    onNode(hasText("Invest") and !isSelectable()).performClick()
}

/** A server that answers every call with an error status and no body. */
val serverError = HttpHandler { it.sendResponseHeaders(503, -1); it.close() }
