/*
 * Drives the groups flows through the whole app: contributing, joining by code, refusals, and a
 * failed load. AppHost.launch starts each test. Helpers chain taps in order, and each step waits
 * for server text before going on. Amounts follow from a 20,000 wallet and a group that starts at
 * 48,500.
 */
package co.ke.maawebhost.invest

import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubs.AppHost

@RunWith(RobolectricTestRunner::class)
class GroupsScreenTest {
    /**
     * The steps run in order: open the tab, open the group, wait for its saved amount so the load
     * has finished, then open the dialog.
     */
    private fun ComposeUiTest.openUmojaSavers() {
        onNodeWithText("Groups").performClick()
        waitFor("Umoja Savers")
        onNodeWithText("Umoja Savers").performClick()
        waitFor("Saved KES 48,500.00")
        onNodeWithText("Contribute").performClick()
    }

    private fun ComposeUiTest.contribute(amount: String) {
        onNode(hasSetTextAction()).performTextReplacement(amount)
        // Both the card button and the dialog's confirm button say "Contribute"; the last match is
        // the dialog's.
        onAllNodesWithText("Contribute").onLast().performClick()
    }

    @Test
    fun contributingClosesTheDialogAndRaisesTheSavedAmount() = AppHost.launch {
        openUmojaSavers()
        contribute("250")
        waitForToast("Contribution successful.")
        // No text field left means the dialog closed.
        onAllNodes(hasSetTextAction()).assertCountEquals(0)
        waitFor("Saved KES 48,750.00")
    }

    @Test
    fun joiningByCodeOpensTheGroupAndListsIt() = AppHost.launch {
        onNodeWithText("Groups").performClick()
        onNodeWithText("Have an invite code? Join directly").performClick()
        onNode(hasSetTextAction()).performTextInput("JENGA8")
        onNodeWithText("Join").performClick()
        // The joined group has no role set, so it shows as "member".
        waitFor("6 members · member")
        // Join was popped off the stack, so Back lands on the list, which now holds both groups.
        onNodeWithContentDescription("Back").performClick()
        waitFor("Jenga Chama")
        onNodeWithText("Umoja Savers").assertExists()
    }

    @Test
    fun refusalsToastAndChangeNothing() = AppHost.launch {
        openUmojaSavers()
        // This is checked without waiting, so "1.2.3" must be refused before any request is made.
        contribute("1.2.3")
        assertEquals("Enter a valid amount.", ShadowToast.getTextOfLatestToast())
        // 30,000 is more than the 20,000 wallet, so the server refuses it.
        contribute("30000")
        waitForToast("Insufficient wallet balance: you have KES 20,000.00.")
        onNodeWithText("Saved KES 48,500.00").assertExists()

        // The last "Cancel" is the dialog's.
        onAllNodesWithText("Cancel").onLast().performClick()
        onNodeWithContentDescription("Back").performClick()
        onNodeWithText("Have an invite code? Join directly").performClick()
        onNode(hasSetTextAction()).performTextInput("NOPE1")
        onNodeWithText("Join").performClick()
        waitForToast("No group has that invite code.")
    }

    @Test
    fun aFailedLoadShowsTheError() = AppHost.launch(serverError) {
        onNodeWithText("Groups").performClick()
        waitFor("Request failed (503).")
    }
}
