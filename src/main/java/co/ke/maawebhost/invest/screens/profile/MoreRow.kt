/*
 * Holds an icon, a main label and a secondary line of text for one row.
 */
package co.ke.maawebhost.invest.screens.profile

import androidx.compose.ui.graphics.vector.ImageVector

private data class MoreRow(val icon: ImageVector, val label: String, val sub: String)
