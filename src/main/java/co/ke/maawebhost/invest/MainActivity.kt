/*
 * Starts the app: builds a light Material color scheme from the theme colors and shows the tab
 * navigation under it. Every screen reached through AppNav inherits these colors.
 */
package co.ke.maawebhost.invest

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import co.ke.maawebhost.invest.nav.AppNav
import co.ke.maawebhost.invest.ui.theme.CardColor
import co.ke.maawebhost.invest.ui.theme.bg
import co.ke.maawebhost.invest.ui.theme.danger
import co.ke.maawebhost.invest.ui.theme.primary
import co.ke.maawebhost.invest.ui.theme.primaryLight
import co.ke.maawebhost.invest.ui.theme.textPrimary

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The three surface roles all take CardColor, so the navigation bar (surfaceContainer) and
        // dialogs (surfaceContainerHigh) match the cards. secondaryContainer is the role that
        // colors the selected tab's indicator.
        val colors = lightColorScheme(
            primary = primary,
            secondaryContainer = primaryLight,
            background = bg,
            surface = CardColor,
            surfaceContainer = CardColor,
            surfaceContainerHigh = CardColor,
            onSurface = textPrimary,
            error = danger,
        )
        // The theme wraps AppNav, so each destination it composes reads this scheme.
        setContent { MaterialTheme(colorScheme = colors) { AppNav() } }
    }
}
