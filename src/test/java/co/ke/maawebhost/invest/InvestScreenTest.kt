/*
 * Checks investing on the Invest tab: a success toasts and clears the selection, while refusals
 * toast and keep the form. The invest helper selects the product, types the amount, and taps the
 * button.
 */
package co.ke.maawebhost.invest

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubs.AppHost

@RunWith(RobolectricTestRunner::class)
class InvestScreenTest {
    @Test
    fun investingToastsAndClearsTheSelection() = AppHost.launch {
        invest("Money Market Fund", "5000")
        waitForToast("Invested KES 5,000.00 in Money Market Fund.")
        // With no text field left, the selection has been cleared.
        onAllNodes(hasSetTextAction()).assertCountEquals(0)
    }

    @Test
    fun refusalsToastAndKeepTheAmount() = AppHost.launch {
        onNodeWithText("Invest").performClick()
        waitFor("Real Estate Fund")
        onNodeWithText("Real Estate Fund").performClick()
        // A locked product toasts straight away and opens no form.
        assertEquals("Upgrade your plan to unlock this.", ShadowToast.getTextOfLatestToast())
        onAllNodes(hasSetTextAction()).assertCountEquals(0)

        invest("Money Market Fund", "500")
        // 500 is below the 1,000 minimum and is refused without waiting for the server.
        assertEquals("Minimum investment is KES 1,000.00.", ShadowToast.getTextOfLatestToast())

        // The refused amount stays in the field, so it is cleared before typing again.
        onNode(hasSetTextAction()).performTextClearance()
        invest("Money Market Fund", "25000")
        waitForToast("Insufficient wallet balance: you have KES 20,000.00.")
        // After the server's refusal, the form is still open.
        onNode(hasSetTextAction()).assertExists()
    }
}
