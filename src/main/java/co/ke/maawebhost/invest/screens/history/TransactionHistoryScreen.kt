/*
 * Loads the transaction list once when the screen enters composition and shows one of three
 * states: a spinner while loading, a single card with either the load error or an empty-list
 * message, or a scrolling list of transaction cards. The remembered txs, loading and error values
 * are written by the fetch coroutine and read by the layout, so each write triggers recomposition.
 */
package co.ke.maawebhost.invest.screens.history

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import co.ke.maawebhost.invest.components.MaaCard
import co.ke.maawebhost.invest.components.ScreenHeader
import co.ke.maawebhost.invest.data.api.ApiClient
import co.ke.maawebhost.invest.data.api.dto.Transaction
import co.ke.maawebhost.invest.ui.theme.bg
import co.ke.maawebhost.invest.ui.theme.danger
import co.ke.maawebhost.invest.ui.theme.primary
import co.ke.maawebhost.invest.ui.theme.success
import co.ke.maawebhost.invest.ui.theme.textPrimary
import co.ke.maawebhost.invest.ui.theme.textSecondary

import kotlinx.coroutines.launch

@Composable fun TransactionHistoryScreen(onBack: () -> Unit) {
    val scope = rememberCoroutineScope()
    var txs by remember { mutableStateOf(listOf<Transaction>()) }
    // Starts as true so the spinner appears on the first frame, before the fetch has begun.
    var loading by remember { mutableStateOf(true) }
    var error by remember { mutableStateOf<String?>(null) }
    
    // The Unit key keeps the fetch from rerunning on recomposition. The work runs in the
    // remembered scope, which is cancelled when the screen leaves composition.
    LaunchedEffect(Unit) {
        scope.launch {
            // Any exception leaves the list empty and is kept, so a failed load shows its error
            // in place of the "No transactions yet" card.
            try { txs = ApiClient.listTransactions() } catch(e: Exception) { error = e.message }
            // Cleared after both success and failure, so the spinner never stays up once the call
            // has returned or thrown.
            loading = false
        }
    }

    Column(Modifier.fillMaxSize().background(bg).padding(20.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        ScreenHeader("Transaction History", onBack = onBack)
        // Loading is checked first, so neither the error nor the empty message can show before the
        // fetch has finished.
        if (loading) {
            Box(Modifier.fillMaxWidth().padding(top = 20.dp), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = primary)
            }
        } else if (txs.isEmpty()) {
            // If the exception had no message, error stays null and the card shows the neutral
            // empty text in textSecondary.
            MaaCard(content = {
                Text(error ?: "No transactions yet", color = if (error == null) textSecondary else danger)
            })
        } else {
            // The list composes only the rows on screen, so long histories do not build every card
            // at once.
            LazyColumn {
                // Only "invoice" and "deposit" count as incoming (plus sign, success colour);
                // every other type, including unknown ones, is shown as outgoing with a minus sign
                // in the danger colour.
                items(txs) { t ->
                    val isIn = t.type == "invoice" || t.type == "deposit"
                    MaaCard(content = {
                        Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.CenterVertically) {
                            // weight(1f) gives the description and date all the width the amount
                            // leaves, which keeps the amount against the right edge.
                            Column(Modifier.weight(1f)) {
                                Text(t.description, color = textPrimary, fontWeight = FontWeight.Bold)
                                Spacer(Modifier.height(4.dp))
                                Text(fmtDate(t.created_at), color = textSecondary, fontSize = 12.sp)
                            }
                            // For example, a "withdrawal" row shows "- KES " followed by
                            // fmt(t.amount), and a "deposit" row shows "+ KES " followed by the
                            // same.
                            Text(
                                (if (isIn) "+ " else "- ") + "KES " + fmt(t.amount), 
                                color = if (isIn) success else danger
                            )
                        }
                    })
                }
            }
        }
    }
}
