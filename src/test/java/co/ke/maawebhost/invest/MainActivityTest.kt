/*
 * Checks that the app opens on home and that each bottom tab switches to its screen. Each tab
 * waits for server data before going on.
 */
package co.ke.maawebhost.invest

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
        // Home is the start route, so no tap is needed.
        onNodeWithText("Wallet balance").assertExists()
        onNodeWithText("Invest").performClick()
        waitFor("Money Market Fund")
        onNodeWithText("Groups").performClick()
        waitFor("Umoja Savers")
        // Home's tab pops back to the start destination.
        onNodeWithText("Home").performClick()
        onNodeWithText("Wallet balance").assertExists()
    }
}
