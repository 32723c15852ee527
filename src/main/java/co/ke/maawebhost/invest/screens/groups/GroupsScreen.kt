/*
 * Shows the groups returned by the groups API as tappable cards, under a heading and a link for
 * joining by invite code. The composable fetches the list once into remembered state, then redraws
 * from that state: one card per group when the list has entries, otherwise a single card holding
 * either the fetch error or a hint. Navigation is left to the caller through the two callbacks:
 * tapping a group passes its id to onOpenGroup, and the invite link calls onJoinByCode.
 */
package co.ke.maawebhost.invest.screens.groups

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Key
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import co.ke.maawebhost.invest.components.MaaCard
import co.ke.maawebhost.invest.data.api.apiService
import co.ke.maawebhost.invest.data.api.apiCall
import co.ke.maawebhost.invest.data.api.dto.Group
import co.ke.maawebhost.invest.ui.theme.bg
import co.ke.maawebhost.invest.ui.theme.danger
import co.ke.maawebhost.invest.ui.theme.primary
import co.ke.maawebhost.invest.ui.theme.primaryLight
import co.ke.maawebhost.invest.ui.theme.textMuted
import co.ke.maawebhost.invest.util.formatMoney
import co.ke.maawebhost.invest.util.initials

import kotlinx.coroutines.launch

/**
 * Renders the groups list and starts its one-time fetch; both callbacks are only invoked from
 * click handlers, never during composition.
 */
@Composable
fun GroupsScreen(onOpenGroup: (Int) -> Unit, onJoinByCode: () -> Unit) {
    val scope = rememberCoroutineScope()
    // Stays empty until the fetch succeeds, so while loading the "not in any group" card shows,
    // and after a failure the error shows in its place.
    var groups by remember { mutableStateOf<List<Group>>(emptyList()) }
    // Null means no failure was recorded; because an exception's message can itself be null, such
    // a failure also leaves this null and the hint text shows instead.
    var error by remember { mutableStateOf<String?>(null) }

    // Keyed on Unit, so the fetch starts once when the screen enters composition and is not
    // repeated on recomposition, such as when the result is assigned to the state above.
    LaunchedEffect(Unit) {
        scope.launch {
            // On failure the list stays as it was and the error is kept to show
            try { groups = apiCall { apiService.listGroups() }.groups } catch (e: Exception) { error = e.message }
        }
    }

    Column(
        Modifier
            .fillMaxSize()
            .background(bg)
            .verticalScroll(rememberScrollState())
            .padding(20.dp)
    ) {
        Text("Join a Group", fontSize = 20.sp, fontWeight = FontWeight.ExtraBold)
        Text("Discover & join savings groups", color = textMuted, fontSize = 13.sp)

        // The whole row is the tap target, covering both the key icon and the label.
        Row(
            Modifier
                .padding(top = 16.dp, bottom = 16.dp)
                .clickable { onJoinByCode() },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(Icons.Filled.Key, null, Modifier.size(16.dp), tint = primary)
            Spacer(Modifier.width(6.dp))
            Text("Have an invite code? Join directly", color = primary, fontSize = 12.5.sp, fontWeight = FontWeight.Bold)
        }

        // A non-empty list always wins; a failure never fills the list, so the error only appears
        // through the else branch.
        if (groups.isNotEmpty()) {
            groups.forEach { g ->
                MaaCard(Modifier.padding(bottom = 12.dp)) {
                    // The click sits on the full row, so a tap anywhere on the card opens the
                    // group; the Open pill below has no handler of its own.
                    Row(
                        Modifier.fillMaxWidth().clickable { onOpenGroup(g.id) },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Box(
                            Modifier.size(46.dp).background(primaryLight, RoundedCornerShape(14.dp)),
                            contentAlignment = Alignment.Center
                        ) {
                            // For example, initials of the group name fill a 46dp rounded tile.
                            Text(initials(g.name), color = primary, fontSize = 14.sp, fontWeight = FontWeight.ExtraBold)
                        }
                        Spacer(Modifier.width(12.dp))
                        // Weight 1f gives this column all width left over after the tile and pill,
                        // keeping the pill at the right edge.
                        Column(Modifier.weight(1f)) {
                            Text(g.name, fontSize = 14.5.sp, fontWeight = FontWeight.Bold)
                            // A null my_role falls back to "member", so a five-person group reads
                            // "5 members · member".
                            Text("${g.member_count} members · ${g.my_role ?: "member"}", color = textMuted, fontSize = 12.sp)
                            Text("Saved ${formatMoney(g.saved_amount)}", color = primary, fontSize = 12.5.sp, fontWeight = FontWeight.Bold)
                        }
                        Box(
                            Modifier
                                .background(primaryLight, RoundedCornerShape(50))
                                .padding(horizontal = 12.dp, vertical = 8.dp)
                        ) { Text("Open", color = primary, fontSize = 12.sp, fontWeight = FontWeight.Bold) }
                    }
                }
            }
        } else {
            // The text color follows the same null check as the text, muted for the hint and
            // danger for an error.
            MaaCard { Text(error ?: "You're not in any group yet. Start a group from Dashboard or enter an invite code above.", color = if (error == null) textMuted else danger) }
        }
    }
}
