/*
 * Wraps a single immutable sign string, the whole payload of this model.
 */
package com.elnorel.shared.data.inputModels

data class PassportAuthModel(
    val sign: String
)
