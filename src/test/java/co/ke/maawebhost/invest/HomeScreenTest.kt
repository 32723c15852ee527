/*
 * Checks that an investment moves both the home balance and the history, and that a failed history
 * load shows its error. Dates are checked against today's day in the history's display format.
 */
package co.ke.maawebhost.invest

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.AppHost
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    @Test
    fun balanceAndHistoryFollowAnInvestment() = AppHost.launch {
        // This is the starting wallet.
        waitFor("KES 20,000.00")
        invest("Fixed Income Note", "5000")
        waitForToast("Invested KES 5,000.00 in Fixed Income Note.")
        // isSelectable picks the bottom-bar tab rather than other "Home" text.
        onNode(hasText("Home") and isSelectable()).performClick()
        // The new balance is 20,000 − 5,000 = 15,000.
        waitFor("KES 15,000.00")

        onNodeWithText("Transaction history").performClick()
        waitFor("- KES 5,000.00")
        val out = onNodeWithText("- KES 5,000.00").fetchSemanticsNode().boundsInRoot
        val deposit = onNodeWithText("+ KES 20,000.00").fetchSemanticsNode().boundsInRoot
        // Newest first means the investment sits above the deposit.
        assertTrue("newest first", out.top < deposit.top)
        // This prefix matches fmtDate's "d MMM yyyy, HH:mm" for today; both rows must carry it.
        val today = SimpleDateFormat("d MMM yyyy, ", Locale.US).format(Date())
        onAllNodesWithText(today, substring = true).assertCountEquals(2)
        onNodeWithContentDescription("Back").performClick()
        waitFor("KES 15,000.00")
    }

    @Test
    fun aFailedHistoryLoadShowsTheError() = AppHost.launch(serverError) {
        onNodeWithText("Transaction history").performClick()
        // serverError makes every call 503, and the history screen shows apiCall's message.
        waitFor("Request failed (503).")
    }
}
