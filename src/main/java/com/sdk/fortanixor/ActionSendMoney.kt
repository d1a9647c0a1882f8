/*
 * Immutable value pairing an id, name and bank name with a Double amount.
 */
package com.sdk.fortanixor

data class ActionSendMoney(val id: String, val name: String, val bankName: String, val amount: Double)
