package co.ke.maawebhost.invest.screens.home

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.History
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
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

    LaunchedEffect(Unit) { loadDashboard(dashboard) }

    Column(
        Modifier
            .fillMaxSize()
            .background(bg)
            .verticalScroll(rememberScrollState())
            .padding(20.dp)
    ) {
        Text("Dashboard", fontSize = 20.sp, fontWeight = FontWeight.ExtraBold)
        Text("Wallet balance", color = textMuted, fontSize = 13.sp)
        Text(
            dashboard.value?.let { formatMoney(it.wallet.balance.toDoubleOrNull() ?: 0.0) } ?: "—",
            color = primary,
            fontSize = 28.sp,
            fontWeight = FontWeight.ExtraBold,
            modifier = Modifier.padding(top = 4.dp, bottom = 16.dp)
        )

        MaaCard {
            Row(
                Modifier.fillMaxWidth().clickable { onOpenHistory() },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(Icons.Filled.History, null, tint = primary)
                Spacer(Modifier.width(10.dp))
                Text("Transaction history", fontSize = 14.5.sp, fontWeight = FontWeight.Bold)
            }
        }
    }
}
