/*
 * Carries only a serializable success flag, which defaults to true when the field is absent.
 */
package co.ke.maawebhost.invest.data.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class SimpleOk(val success: Boolean = true)
