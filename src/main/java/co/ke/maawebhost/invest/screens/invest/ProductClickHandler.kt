/*
 * Handles a tap on a product: a locked product only shows an upgrade toast, and any other product
 * becomes the selected one in shared state.
 */
package co.ke.maawebhost.invest.screens.invest

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import co.ke.maawebhost.invest.data.api.dto.InvestmentProduct

internal class ProductClickHandler(
    private val product: InvestmentProduct,
    private val context: Context,
    private val selected: MutableState<InvestmentProduct?>,
) : () -> Unit {
    override fun invoke() {
        // A locked product leaves the current selection unchanged.
        if (product.locked) {
            Toast.makeText(context, "Upgrade your plan to unlock this.", Toast.LENGTH_SHORT).show()
        } else {
            selected.value = product
        }
    }
}
