/*
 * Supplies the Compose content for the invest destination, rendering InvestScreen without reading
 * the back stack entry.
 */
package co.ke.maawebhost.invest.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import co.ke.maawebhost.invest.screens.invest.InvestScreen

internal val investContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { InvestScreen() }
