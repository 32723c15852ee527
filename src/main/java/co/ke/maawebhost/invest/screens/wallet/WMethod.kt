/*
 * Holds a key, label, tag and icon; unlike Method, the tag here cannot be null.
 */
package co.ke.maawebhost.invest.screens.wallet

import androidx.compose.ui.graphics.vector.ImageVector

private data class WMethod(val key: String, val label: String, val tag: String, val icon: ImageVector)
