/*
 * Holds a nullable error message in a Serializable data class.
 */
package com.telnenix.sdk.callback

import java.io.Serializable

data class TelnenixError(
        var errorMessage: String?
) : Serializable
