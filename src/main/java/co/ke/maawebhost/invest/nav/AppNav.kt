/*
 * Sets up the app's navigation: a bottom bar of three tabs over a NavHost whose routes are plain
 * strings. The current back stack entry is observed so that the tab highlight follows every
 * navigation. Tab clicks reset the stack to home. Screens receive lambdas that navigate or pop,
 * and group routes carry an integer id.
 */
package co.ke.maawebhost.invest.nav

import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.TrendingUp
import androidx.compose.material.icons.automirrored.outlined.TrendingUp
import androidx.compose.material.icons.filled.Groups
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.outlined.Groups
import androidx.compose.material.icons.outlined.Home
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import androidx.savedstate.read

import co.ke.maawebhost.invest.screens.groups.GroupScreen
import co.ke.maawebhost.invest.screens.groups.GroupsScreen
import co.ke.maawebhost.invest.screens.groups.JoinGroupScreen
import co.ke.maawebhost.invest.screens.history.TransactionHistoryScreen
import co.ke.maawebhost.invest.screens.home.HomeScreen

/**
 * The list order is the bar order. Each route must match a composable route below, or the tab can
 * never show as selected.
 */
val tabs = listOf(
    Tab("home", "Home", Icons.Filled.Home, Icons.Outlined.Home),
    Tab("invest", "Invest", Icons.AutoMirrored.Filled.TrendingUp, Icons.AutoMirrored.Outlined.TrendingUp),
    Tab("groups", "Groups", Icons.Filled.Groups, Icons.Outlined.Groups),
)

/** The bottom bar of tabs over the app's routes; home is the start. */
@Composable
fun AppNav() {
    val nav = rememberNavController()
    // This is state, so the bar recomposes after every navigate or pop.
    val current by nav.currentBackStackEntryAsState()

    Scaffold(bottomBar = {
        NavigationBar {
            tabs.forEach { tab ->
                val selected = current?.destination?.route == tab.route
                NavigationBarItem(
                    selected = selected,
                    onClick = { nav.navigate(tab.route) { popUpTo("home"); launchSingleTop = true } },
                    icon = { Icon(if (selected) tab.filled else tab.outline, null) },
                    label = { Text(tab.label) }
                )
            }
        }
    }) { padding ->
        NavHost(nav, startDestination = "home", modifier = Modifier.padding(padding)) {
            // History is pushed over home, and its back action pops to home.
            composable("home") { HomeScreen(onOpenHistory = { nav.navigate("history") }) }
            composable("history") { TransactionHistoryScreen(onBack = { nav.popBackStack() }) }
            // investContent ignores the entry and shows InvestScreen.
            composable("invest", content = investContent)
            composable("groups") {
                // The group id is put into the route, for example "group/7".
                GroupsScreen(onOpenGroup = { nav.navigate("group/$it") }, onJoinByCode = { nav.navigate("join") })
            }
            // IntType makes the id arrive as an Int. The route always declares it, so arguments is
            // present when this destination shows.
            composable("group/{id}", listOf(navArgument("id") { type = NavType.IntType })) { entry ->
                GroupScreen(entry.arguments!!.read { getInt("id") }, onBack = { nav.popBackStack() })
            }
            composable("join") {
                // popUpTo("groups") drops the join screen, so Back from the newly opened group
                // returns to the groups list.
                JoinGroupScreen(onBack = { nav.popBackStack() }, onJoined = { id -> nav.navigate("group/$id") { popUpTo("groups") } })
            }
        }
    }
}
