/*
 * Bundles an audio file path with the beneficiary, FortContact and bill-type lists in one
 * immutable body.
 */
package com.sdk.fortanixor

data class FortCallAgentBody (
    val audioFilePath : String,
    val beneficiary_list :  List<FortBeneficiary>,
    val phone_number_list :  List<FortContact>,
    val bills_type_list :  List<FortBillType>
)
