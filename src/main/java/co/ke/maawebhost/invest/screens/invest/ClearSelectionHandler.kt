/*
 * Clears the chosen product by nulling the shared selection state, the same reset
 * InvestClickHandler does after a purchase.
 */
package co.ke.maawebhost.invest.screens.invest

import androidx.compose.runtime.MutableState
import co.ke.maawebhost.invest.data.api.dto.InvestmentProduct

internal class ClearSelectionHandler(
    private val selected: MutableState<InvestmentProduct?>,
) : () -> Unit {
    override fun invoke() {
        selected.value = null
    }
}
