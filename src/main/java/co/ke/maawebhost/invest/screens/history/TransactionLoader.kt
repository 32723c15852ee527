/*
 * Fetches wallet transactions and writes them into Compose state owned by the caller.
 */
package co.ke.maawebhost.invest.screens.history

import androidx.compose.runtime.MutableState
import co.ke.maawebhost.invest.data.api.apiCall
import co.ke.maawebhost.invest.data.api.apiService
import co.ke.maawebhost.invest.data.api.dto.Transaction

private suspend fun loadTransactions(
    txs: MutableState<List<Transaction>>,
    loading: MutableState<Boolean>
) {
    try {
        txs.value = apiCall { apiService.walletTransactions(1) }.transactions
    } catch (e: Exception) {
        // Errors are ignored; the list keeps its previous value
    } finally {
        // Runs on both success and failure, so the loading flag is cleared even when the call
        // throws.
        loading.value = false
    }
}
