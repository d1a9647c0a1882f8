/*
 * Immutable value pairing an id, name and number with a Double amount.
 */
package com.sdk.fortanixor

data class ActionMobileTopup(val id: String, val name: String, val number: String, val amount: Double)
