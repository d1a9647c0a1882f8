/*
 * Domain form of the saved corporate payee list, with JSON hooks. On both the list and each
 * FCPBill, readJson and writeJson pass the stream and the object itself to FieldsByName.
 * No-argument constructors build blank instances.
 */
package com.veldarex.shared.data.model.paymentsmodels.corporatepayments.domain

import app.reflect.FieldsByName
import app.reflect.IntFieldReader
import app.reflect.IntWriter
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * The saved corporate (fee and voucher) payees, as GetFCPBillsDTO.toDomain() builds them: every
 * string is non-null ("" when the response left it out).
 */
data class GetFCPBillsDomain(
    val response: String,
    val dtFCPBills: List<FCPBill>,
    val strReturnMessage: String
) {
    /**
     * Blank instance: empty status and message and no payees.
     */
    constructor() : this("", emptyList(), "")

    /**
     * Returns whatever FieldsByName.read gives for this reader and this object. The gson and
     * fieldReader arguments are not passed on.
     */
    fun readJson(gson: Gson, reader: JsonReader, fieldReader: IntFieldReader?) = FieldsByName.read(reader, this)

    /**
     * Writes through FieldsByName.write with this object. The gson and intWriter arguments are not
     * passed on.
     */
    fun writeJson(gson: Gson, writer: JsonWriter, intWriter: IntWriter?) = FieldsByName.write(writer, this)

    /**
     * Holds the DTO's 14 strings, upper-case TTName and TTID included, plus two Boolean flags that
     * the DTO does not have.
     */
    data class FCPBill(
        val TTName: String,
        val TTID: String,
        val consumerNo: String,
        val nick: String,
        val isPayable: String,
        val accessKey: String,
        val registeredConsumerId: String,
        val registeredAccountId: String,
        val companyName: String,
        val tcAccessKey: String,
        val payType: String,
        val payAccType: String,
        val companyType: String,
        val categoryName: String,
        val isSecurityPermitedKey: Boolean,
        val isSecurityPermitedKey2: Boolean
    ) {
        // Fourteen empty strings followed by false, false, in the primary constructor's order.
        constructor() : this("", "", "", "", "", "", "", "", "", "", "", "", "", "", false, false)

        // Same delegation as the outer class's readJson, applied to this payee.
        fun readJson(gson: Gson, reader: JsonReader, fieldReader: IntFieldReader?) = FieldsByName.read(reader, this)

        fun writeJson(gson: Gson, writer: JsonWriter, intWriter: IntWriter?) = FieldsByName.write(writer, this)
    }
}
