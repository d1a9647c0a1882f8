/*
 * Immutable value holding a beneficiary's id, name and bank name as strings.
 */
package com.sdk.fortanixor

data class FortBeneficiary(val id: String, val name: String, val bankName: String)
