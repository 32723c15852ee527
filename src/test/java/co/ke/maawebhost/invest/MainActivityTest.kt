package co.ke.maawebhost.invest

import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.AppHost

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun startsOnHomeAndTheTabsOpenInvestAndGroups() = AppHost.launch {
        onNodeWithText("Wallet balance").assertExists()
        onNodeWithText("Invest").performClick()
        waitUntil { onAllNodesWithText("Money Market Fund").fetchSemanticsNodes().isNotEmpty() }
        onNodeWithText("Groups").performClick()
        onNodeWithText("Have an invite code? Join directly").assertExists()
        onNodeWithText("Home").performClick()
        onNodeWithText("Wallet balance").assertExists()
    }
}
