package co.ke.maawebhost.invest.screens.groups

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import co.ke.maawebhost.invest.components.ScreenHeader
import co.ke.maawebhost.invest.data.api.ApiException
import co.ke.maawebhost.invest.data.api.apiCall
import co.ke.maawebhost.invest.data.api.apiService
import co.ke.maawebhost.invest.ui.theme.bg

import kotlinx.coroutines.launch

@Composable
fun JoinGroupScreen(onBack: () -> Unit, onJoined: (Int) -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    var code by remember { mutableStateOf("") }
    var loading by remember { mutableStateOf(false) }

    Column(Modifier.fillMaxSize().background(bg).padding(20.dp)) {
        ScreenHeader("Join with invite code", onBack = onBack)
        OutlinedTextField(code, { code = it }, Modifier.fillMaxWidth(), label = { Text("Invite code") }, singleLine = true)
        Button(
            onClick = {
                loading = true
                scope.launch {
                    try {
                        onJoined(apiCall { apiService.joinGroup(mapOf("invite_code" to code.trim())) }.group.id)
                    } catch (e: ApiException) {
                        Toast.makeText(context, e.message, Toast.LENGTH_LONG).show()
                    } finally {
                        loading = false
                    }
                }
            },
            Modifier.fillMaxWidth().padding(top = 12.dp),
            enabled = !loading && code.isNotBlank()
        ) { Text("Join") }
    }
}
