/*
 * Shared building blocks for the screens: a bordered card that lays its content out as a column,
 * and a header row with a back arrow before a title. Each screen passes its own content and back
 * action; neither keeps any state.
 */
package co.ke.maawebhost.invest.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.ke.maawebhost.invest.ui.theme.Border
import co.ke.maawebhost.invest.ui.theme.CardColor

/** A full-width white card with a thin border; the modifier applies outside it. */
@Composable
fun MaaCard(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
    // One shape is used for both the fill and the border, so their corners line up.
    val shape = RoundedCornerShape(16.dp)
    // Order matters here. The caller's modifier comes first, so padding it adds sits outside the
    // card. Background and border are drawn next, and the inner 16 dp padding comes last, so
    // content stays inside the border.
    Column(modifier.fillMaxWidth().background(CardColor, shape).border(1.dp, Border, shape).padding(16.dp), content = content)
}

/** A screen's title after a back arrow. */
@Composable
fun ScreenHeader(title: String, onBack: () -> Unit) {
    Row(Modifier.padding(bottom = 12.dp), verticalAlignment = Alignment.CenterVertically) {
        // The "Back" description is how the tests find and tap this button.
        IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back") }
        // The title is drawn as given, so a blank string leaves only the arrow.
        Text(title, fontSize = 20.sp, fontWeight = FontWeight.ExtraBold)
    }
}
