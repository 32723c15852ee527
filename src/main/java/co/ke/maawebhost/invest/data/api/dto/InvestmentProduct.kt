package co.ke.maawebhost.invest.data.api.dto

import kotlinx.serialization.Serializable

/**
 * min_investment comes as a string such as "1000.00"; locked defaults to false.
 */
@Serializable
data class InvestmentProduct(
    val id: Int,
    val name: String,
    val min_investment: String? = null,
    val locked: Boolean = false
)
