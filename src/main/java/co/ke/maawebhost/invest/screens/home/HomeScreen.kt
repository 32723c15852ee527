/*
 * Shows the wallet balance and a link to the transaction history. The balance comes from one
 * dashboard fetch started when the screen appears and stored in a remembered nullable state. Until
 * that state is set, a dash is shown.
 */
package co.ke.maawebhost.invest.screens.home

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import co.ke.maawebhost.invest.components.MaaCard
import co.ke.maawebhost.invest.data.api.dto.DashboardResponse
import co.ke.maawebhost.invest.ui.theme.bg
import co.ke.maawebhost.invest.ui.theme.primary
import co.ke.maawebhost.invest.ui.theme.textMuted
import co.ke.maawebhost.invest.util.formatMoney

@Composable
fun HomeScreen(onOpenHistory: () -> Unit) {
    // Null until the first fetch succeeds; the balance shows a dash meanwhile.
    val dashboard = remember { mutableStateOf<DashboardResponse?>(null) }

    // The Unit key runs this once per entry into composition; loadDashboard is given the state it
    // fills.
    LaunchedEffect(Unit) { loadDashboard(dashboard) }

    Column(Modifier.fillMaxSize().background(bg).padding(20.dp)) {
        Text("Wallet balance", color = textMuted, fontSize = 13.sp)
        Text(
            dashboard.value?.let { formatMoney(it.wallet.balance.toDoubleOrNull() ?: 0.0) } ?: "—",
            Modifier.padding(bottom = 16.dp),
            color = primary, fontSize = 28.sp, fontWeight = FontWeight.ExtraBold
        )
        MaaCard {
            // The full-width text is the tap target that opens history.
            Text("Transaction history", Modifier.fillMaxWidth().clickable { onOpenHistory() }, fontWeight = FontWeight.Bold)
        }
    }
}
