/*
 * Holds a key, a label, an icon and a tag that may be null when a row has none.
 */
package co.ke.maawebhost.invest.screens.wallet

import androidx.compose.ui.graphics.vector.ImageVector

private data class Method(
    val key: String, val label: String, val tag: String?,
    val icon: ImageVector,
)
