/*
 * Draws one transaction as a row, with the title and timestamp on the left and a signed amount on
 * the right; a single deposit check sets both the sign and the colour.
 */
package co.ke.maawebhost.invest.screens.history

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import co.ke.maawebhost.invest.data.api.dto.Transaction
import co.ke.maawebhost.invest.ui.theme.danger
import co.ke.maawebhost.invest.ui.theme.primary
import co.ke.maawebhost.invest.ui.theme.textFaint
import co.ke.maawebhost.invest.util.formatMoney

@Composable
private fun ColumnScope.TransactionItem(tx: Transaction) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1 lets the text column take the remaining width, which keeps the amount at the
        // right edge.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = tx.description ?: tx.type,
                fontSize = 13.5.sp,
                fontWeight = FontWeight.Bold,
                maxLines = 1
            )
            Text(text = tx.created_at, color = textFaint, fontSize = 11.5.sp)
        }
        // Only type "deposit" gets "+"; any other type, such as "withdrawal", gets "-" and the
        // danger colour.
        val sign = if (tx.type == "deposit") "+" else "-"
        // If the text from formatMoney starts with "KES ", that prefix is dropped so the sign sits
        // directly before the figure.
        Text(
            text = sign + formatMoney(tx.amount).removePrefix("KES "),
            color = if (tx.type == "deposit") primary else danger,
            fontSize = 14.sp,
            fontWeight = FontWeight.ExtraBold
        )
    }
}
