/*
 * Click handler that validates the entered amount, then submits a group contribution on the given
 * scope. It sets loading for the request's duration; on success it closes the dialog, clears the
 * amount and calls load again for the group, while API errors appear as a long toast.
 */
package co.ke.maawebhost.invest.screens.groups

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import co.ke.maawebhost.invest.data.api.ApiException
import co.ke.maawebhost.invest.data.api.apiCall
import co.ke.maawebhost.invest.data.api.apiService
import co.ke.maawebhost.invest.data.api.dto.Group
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ContributeOnClick(private val context: Context, private val groupId: Int, private val scope: CoroutineScope, private val amount: MutableState<String>, private val loading: MutableState<Boolean>, private val showContribute: MutableState<Boolean>, private val group: MutableState<Group>): () -> Unit {

    override fun invoke() {
        // Rejects text that the filter lets through but that is not a number, such as "1.2.3" or
        // "".
        val amt = amount.value.toDoubleOrNull()
        // Zero or negative amounts return before loading is set, so there is nothing to reset.
        if (amt == null || amt <= 0) {
            Toast.makeText(context, "Enter a valid amount.", Toast.LENGTH_SHORT).show()
            return
        }
        loading.value = true
        scope.launch {
            try {
                // The amount is sent as the Double's string form, so "12.50" is sent as "12.5".
                apiCall { apiService.contributeToGroup(mapOf("group_id" to groupId.toString(), "amount" to amt.toString())) }
                Toast.makeText(context, "Contribution successful.", Toast.LENGTH_SHORT).show()
                showContribute.value = false
                amount.value = ""
                load(scope, groupId, group)
            } catch (e: ApiException) {
                Toast.makeText(context, e.message, Toast.LENGTH_LONG).show()
            } finally {
                // Reached on success and on a caught ApiException alike.
                loading.value = false
            }
        }
    }
}
