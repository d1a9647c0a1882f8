/*
 * Immutable contact record whose equality and hashing come from all three string fields.
 */
package com.sdk.fortanixor

data class FortContact(
    val id: String,
    val name: String,
    val number: String
)
