/*
 * Immutable value pairing an id, bill type and bill name with a Double amount.
 */
package com.sdk.fortanixor

data class ActionPayBill(val id: String, val billType: String, val billName: String, val amount: Double)
