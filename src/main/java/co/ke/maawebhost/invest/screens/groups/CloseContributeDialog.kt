/*
 * Callback that hides the contribute dialog by clearing its shared visibility flag.
 */
package co.ke.maawebhost.invest.screens.groups

import androidx.compose.runtime.MutableState

internal class CloseContributeDialog(private val showContribute: MutableState<Boolean>): () -> Unit {

    override fun invoke() {
        showContribute.value = false
    }
}
