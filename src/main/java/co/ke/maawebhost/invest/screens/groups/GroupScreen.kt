/*
 * Shows a single group with a contribute dialog, and a screen that joins a group by invite code.
 * GroupScreen starts from a blank Group and fills it once through load. The dialog's handlers
 * share the screen's remembered states: the dialog flag, amount, loading flag and group. The join
 * screen trims the code, posts it, and passes the returned group's id to onJoined, which opens
 * that group.
 */
package co.ke.maawebhost.invest.screens.groups

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import co.ke.maawebhost.invest.components.MaaCard
import co.ke.maawebhost.invest.components.ScreenHeader
import co.ke.maawebhost.invest.data.api.ApiException
import co.ke.maawebhost.invest.data.api.apiCall
import co.ke.maawebhost.invest.data.api.apiService
import co.ke.maawebhost.invest.data.api.dto.Group
import co.ke.maawebhost.invest.ui.theme.bg
import co.ke.maawebhost.invest.ui.theme.primary
import co.ke.maawebhost.invest.ui.theme.textMuted
import co.ke.maawebhost.invest.util.formatMoney

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Fetches the group into [group]; on failure it keeps what it showed. */
internal fun load(scope: CoroutineScope, groupId: Int, group: MutableState<Group>) {
    // The coroutine runs in the caller's scope, so leaving the screen cancels it.
    scope.launch {
        // Every Exception is dropped, so a failed fetch leaves the previous value on screen, blank
        // on first load.
        try { group.value = apiCall { apiService.getGroup(groupId) }.group } catch (e: Exception) { }
    }
}

@Composable
fun GroupScreen(groupId: Int, onBack: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Blank until the first load answers.
    val group = remember { mutableStateOf(Group(groupId, "", 0, null, 0.0)) }
    val showContribute = remember { mutableStateOf(false) }
    val amount = remember { mutableStateOf("") }
    val loading = remember { mutableStateOf(false) }

    // The Unit key runs this once per time the screen enters composition.
    LaunchedEffect(Unit) { load(scope, groupId, group) }

    // Reading the state here recomposes the card when load replaces the group.
    val g = group.value
    Column(Modifier.fillMaxSize().background(bg).padding(20.dp)) {
        ScreenHeader(g.name, onBack)
        MaaCard {
            // A null role is shown as "member", for example "6 members · member".
            Text("${g.member_count} members · ${g.my_role ?: "member"}", color = textMuted, fontSize = 13.sp)
            // For example, 48500.0 is shown as "Saved KES 48,500.00".
            Text("Saved ${formatMoney(g.saved_amount)}", color = primary, fontSize = 22.sp, fontWeight = FontWeight.ExtraBold)
            // The button only opens the dialog; the request is sent from the dialog's confirm
            // button.
            Button({ showContribute.value = true }, Modifier.fillMaxWidth().padding(top = 12.dp)) { Text("Contribute") }
        }
    }

    // The dialog stays open for as long as this flag is true.
    if (showContribute.value) {
        AlertDialog(
            onDismissRequest = CloseContributeDialog(showContribute),
            title = { Text("Contribute to ${g.name}") },
            text = { OutlinedTextField(amount.value, AmountFilter(amount), label = { Text("Amount (KES)") }, singleLine = true) },
            confirmButton = {
                Button(ContributeOnClick(context, groupId, scope, amount, loading, showContribute, group), enabled = !loading.value) { Text("Contribute") }
            },
            dismissButton = { TextButton(CloseContributeDialog(showContribute)) { Text("Cancel") } }
        )
    }
}

/** A code field and a Join button; a joined group opens, a refusal is toasted. */
@Composable
fun JoinGroupScreen(onBack: () -> Unit, onJoined: (Int) -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val code = remember { mutableStateOf("") }
    val loading = remember { mutableStateOf(false) }

    Column(Modifier.fillMaxSize().background(bg).padding(20.dp)) {
        ScreenHeader("Join with invite code", onBack)
        OutlinedTextField(code.value, { code.value = it }, Modifier.fillMaxWidth(), label = { Text("Invite code") }, singleLine = true)
        // Loading is set before launching, so the button disables at once.
        Button({
            loading.value = true
            scope.launch {
                try {
                    // The code is trimmed first, so " JENGA8 " is sent as "JENGA8". On success,
                    // only the reply's group id is used.
                    onJoined(apiCall { apiService.joinGroup(mapOf("invite_code" to code.value.trim())) }.group.id)
                } catch (e: ApiException) {
                    Toast.makeText(context, e.message, Toast.LENGTH_LONG).show()
                } finally {
                    // finally re-enables the button after both success and failure.
                    loading.value = false
                }
            }
        }, Modifier.fillMaxWidth().padding(top = 12.dp), enabled = !loading.value && code.value.isNotBlank()) { Text("Join") }
    }
}
