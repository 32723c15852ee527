/*
 * Private suspend wrapper that returns the group list from the API service.
 */
package co.ke.maawebhost.invest.screens.groups

import co.ke.maawebhost.invest.data.api.apiService
import co.ke.maawebhost.invest.data.api.dto.GroupListResponse

private suspend fun fetchGroups(): GroupListResponse = apiService.listGroups()
