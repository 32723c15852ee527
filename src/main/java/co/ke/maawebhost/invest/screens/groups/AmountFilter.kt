/*
 * Text-change handler that writes only the digits and dots of the input into the shared amount
 * state.
 */
package co.ke.maawebhost.invest.screens.groups

import androidx.compose.runtime.MutableState

internal class AmountFilter(private val amount: MutableState<String>): (String) -> Unit {

    override fun invoke(text: String) {
        // For example "12a.5" is stored as "12.5".
        amount.value = text.filter { c -> c.isDigit() || c == '.' }
    }
}
