package co.ke.maawebhost.invest.nav

import androidx.compose.ui.graphics.vector.ImageVector

/** A navigation tab with its route, label and icons. */
data class Tab(
    val route: String,
    val label: String,
    val filled: ImageVector,
    val outline: ImageVector,
)
