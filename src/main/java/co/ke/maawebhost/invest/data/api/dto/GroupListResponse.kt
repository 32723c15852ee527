/*
 * Serializable reply carrying groups; missing fields decode as success true and an empty list.
 */
package co.ke.maawebhost.invest.data.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class GroupListResponse(
    val success: Boolean = true,
    val groups: List<Group> = emptyList()
)
