package co.ke.maawebhost.invest.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Each value is 0xAARRGGBB; the leading FF alpha keeps every colour fully opaque.
 */
val primary      = Color(0xFF2E9E4F)
val PrimaryDark  = Color(0xFF1F7A3B)
val primaryLight = Color(0xFFE6F6EA)
val Leaf         = Color(0xFF71CB4E)
val Purple       = Color(0xFF7E20C0)
val PurpleDark   = Color(0xFF5E1791)
val PurpleSoft   = Color(0xFFF1E6FA)
val Gold         = Color(0xFFF5921E)
val GoldSoft     = Color(0xFFFEF0DE)
val Teal         = Color(0xFF1BB6C7)
val TealSoft     = Color(0xFFE1F7F9)
val Pink         = Color(0xFFF2545B)
val PinkSoft     = Color(0xFFFDE7E8)
val danger       = Color(0xFFE0483E)
val bg           = Color(0xFFF6F8F7)
/**
 * Plain white, so cards stand apart from the slightly tinted bg behind them.
 */
val CardColor    = Color.White
val Border       = Color(0xFFE7EAE8)
val textPrimary  = Color(0xFF12181B)
val textMuted    = Color(0xFF6B7280)
val textFaint    = Color(0xFF9CA3AF)
/** The green that incoming money is shown in. */
val success      = primary
val textSecondary = textMuted
