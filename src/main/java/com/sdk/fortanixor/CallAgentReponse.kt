/*
 * Value with an id, name, bank name and amount, each of which may be null.
 */
package com.sdk.fortanixor

data class CallAgentReponse(val id: String?, val name: String?, val bankName: String?, val amount: Double?)
