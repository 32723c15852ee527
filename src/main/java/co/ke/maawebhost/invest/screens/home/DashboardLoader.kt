/*
 * Fetches the dashboard through apiCall and stores it in a Compose state holder, leaving the
 * previous value in place if the call throws.
 */
package co.ke.maawebhost.invest.screens.home

import androidx.compose.runtime.MutableState
import co.ke.maawebhost.invest.data.api.apiCall
import co.ke.maawebhost.invest.data.api.apiService
import co.ke.maawebhost.invest.data.api.dto.DashboardResponse

internal suspend fun loadDashboard(dashboard: MutableState<DashboardResponse?>) {
  try {
    dashboard.value = apiCall { apiService.dashboard() }
  } catch (_: Exception) {
    // Keep the last state on failure.
  }
}
