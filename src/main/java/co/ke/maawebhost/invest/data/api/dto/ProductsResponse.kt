/*
 * Holds a serializable response with a success flag and product list, which default to true and
 * empty when absent.
 */
package co.ke.maawebhost.invest.data.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class ProductsResponse(val success: Boolean = true, val products: List<InvestmentProduct> = emptyList())
