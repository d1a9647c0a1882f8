/*
 * Singleton exposing two fixed lowercase language tags as read-only string properties.
 */
package com.sdk.fortanixor

object FortLanguage {
    val URDU: String = "urdu"
    val ENGLISH: String = "english"
}
