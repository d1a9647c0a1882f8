/*
 * Immutable value holding a bill type's id, name and type as strings.
 */
package com.sdk.fortanixor

data class FortBillType(val id: String, val name: String, val type: String)
