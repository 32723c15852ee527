package co.ke.maawebhost.invest.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import co.ke.maawebhost.invest.ui.theme.Border
import co.ke.maawebhost.invest.ui.theme.CardColor

/** A full-width white card with a thin border; the modifier applies outside it. */
@Composable
fun MaaCard(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
    val shape = RoundedCornerShape(16.dp)
    Column(
        modifier
            .fillMaxWidth()
            .background(CardColor, shape)
            .border(1.dp, Border, shape)
            .padding(16.dp),
        content = content
    )
}
