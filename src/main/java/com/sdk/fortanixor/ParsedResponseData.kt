/*
 * Flat record visible only inside this module; every field is a non-null String except amount, a
 * Double, so each field must be given a value.
 */
package com.sdk.fortanixor

internal data class ParsedResponseData(
    val type: String,
    val id: String,
    val language: String,
    val name: String,
    val bankName: String,
    val amount: Double,
    val billType: String,
    val billName: String,
    val billNumber: String,
    val mobileNumber: String,
    val statementPeriodMonth: String,
    val statementPeriodYear: String,
    val fileId: String
)
