/*
 * Checks the typed amount against the product's minimum, then buys the product through the API on
 * the given scope and toasts the result. The loading flag is raised before launch and cleared in
 * finally, and only success resets the selection and amount.
 */
package co.ke.maawebhost.invest.screens.invest

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import co.ke.maawebhost.invest.data.api.ApiException
import co.ke.maawebhost.invest.data.api.apiCall
import co.ke.maawebhost.invest.data.api.apiService
import co.ke.maawebhost.invest.data.api.dto.InvestmentProduct
import co.ke.maawebhost.invest.util.formatMoney
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class InvestClickHandler(
    private val product: InvestmentProduct,
    private val context: Context,
    private val scope: CoroutineScope,
    private val amount: MutableState<String>,
    private val loading: MutableState<Boolean>,
    private val selected: MutableState<InvestmentProduct?>,
) : () -> Unit {
    override fun invoke() {
        val value = amount.value.toDoubleOrNull()
        // A missing or unparseable minimum counts as 0.0, so any non-negative amount passes.
        val min = product.min_investment?.toDoubleOrNull() ?: 0.0
        // Empty or malformed text such as "." or "1.2.3" gives null and is rejected.
        if (value == null || value < min) {
            Toast.makeText(context, "Minimum investment is " + formatMoney(min) + ".", Toast.LENGTH_SHORT).show(); return
        }
        loading.value = true
        scope.launch {
            try {
                apiCall { apiService.buyInvestment(mapOf("product_id" to product.id.toString(), "amount" to value.toString())) }
                Toast.makeText(context, "Invested " + formatMoney(value) + " in " + product.name + ".", Toast.LENGTH_LONG).show()
                selected.value = null
                amount.value = ""
            } catch (e: ApiException) {
                Toast.makeText(context, e.message, Toast.LENGTH_LONG).show()
            } finally {
                loading.value = false
            }
        }
    }
}
