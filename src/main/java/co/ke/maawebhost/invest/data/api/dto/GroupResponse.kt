/*
 * Serializable reply with one group; group has no default, so decoding fails without it.
 */
package co.ke.maawebhost.invest.data.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class GroupResponse(
    val success: Boolean = true,
    val group: Group
)
