/*
 * Stores typed text as the amount with only digits and dots kept: "1,2a.5" becomes "12.5".
 */
package co.ke.maawebhost.invest.screens.invest

import androidx.compose.runtime.MutableState

internal class AmountFilter(
    private val amount: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(v: String) {
        amount.value = v.filter { it.isDigit() || it == '.' }
    }
}
