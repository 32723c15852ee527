package co.ke.maawebhost.invest.data.api.dto

import kotlinx.serialization.Serializable

/**
 * my_role is null when the server does not say it.
 */
@Serializable
data class Group(
    val id: Int,
    val name: String,
    val member_count: Int,
    val my_role: String? = null,
    val saved_amount: Double
)
