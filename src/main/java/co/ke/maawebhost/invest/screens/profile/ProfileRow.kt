/*
 * Holds an icon and label for one row; kyc is false unless a caller passes true.
 */
package co.ke.maawebhost.invest.screens.profile

import androidx.compose.ui.graphics.vector.ImageVector

private data class ProfileRow(val icon: ImageVector, val label: String, val kyc: Boolean = false)
