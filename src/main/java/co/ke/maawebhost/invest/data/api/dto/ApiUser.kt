package co.ke.maawebhost.invest.data.api.dto

import kotlinx.serialization.Serializable

/**
 * The signed-in member; no field of it is read yet, so unknown keys are skipped.
 */
@Serializable
class ApiUser
