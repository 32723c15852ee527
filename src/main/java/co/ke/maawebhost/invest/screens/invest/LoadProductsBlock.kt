/*
 * Suspending block that fetches products from the API and replaces the shared list with them.
 */
package co.ke.maawebhost.invest.screens.invest

import androidx.compose.runtime.MutableState
import co.ke.maawebhost.invest.data.api.apiCall
import co.ke.maawebhost.invest.data.api.apiService
import co.ke.maawebhost.invest.data.api.dto.InvestmentProduct
import kotlinx.coroutines.CoroutineScope

internal class LoadProductsBlock(
    private val products: MutableState<List<InvestmentProduct>>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only a successful response overwrites the list, so a list that is still empty stays
        // empty if this load fails.
        try {
            products.value = apiCall { apiService.listProducts() }.products
        } catch (e: Exception) { /* keep the current list on failure */ }
    }
}
