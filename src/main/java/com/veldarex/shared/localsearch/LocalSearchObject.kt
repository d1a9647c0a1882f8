/*
 * Holds six nullable cached payment lists, one per search category, and converts itself to JSON in
 * two ways: a streaming read/write pair that hands the reader or writer and this object to
 * FieldsByName, and toJson, which serialises the whole object with a new default Gson.
 */
package com.veldarex.shared.localsearch

import com.google.gson.Gson
import com.veldarex.shared.data.model.paymentsmodels.PrepaidServices
import com.veldarex.shared.data.model.paymentsmodels.GetBill
import com.veldarex.shared.data.model.paymentsmodels.GetOneBillPaymentList
import com.veldarex.shared.data.model.paymentsmodels.GetPayeeDetails
import com.veldarex.shared.data.model.paymentsmodels.SchedulePayment
import com.veldarex.shared.data.model.paymentsmodels.GetBillData
import app.reflect.FieldsByName
import app.reflect.IntFieldReader
import app.reflect.IntWriter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * The local search cache: the last lists that the app fetched, kept in the local search file as JSON
 * (LocalSearch.getLocalSearchFile) and read back through LocalSearch.getLocalSearchObject.
 */
class LocalSearchObject {
    fun readJson(gson: Gson, reader: JsonReader, fieldReader: IntFieldReader?) = FieldsByName.read(reader, this)

    fun writeJson(gson: Gson, writer: JsonWriter, intWriter: IntWriter?) = FieldsByName.write(writer, this)

    /**
     * Each list stays null until its category is fetched, and Gson's default toJson leaves null
     * fields out, so an empty cache writes as {}.
     */
    var billManagement: GetBill? = null
    var payToAnyone: GetPayeeDetails? = null
    var mobileTopUp: PrepaidServices? = null
    var schedulePayment: SchedulePayment? = null
    var oneBill: GetOneBillPaymentList? = null
    var donationAndZakat: GetBillData? = null

    fun toJson(): String = Gson().toJson(this)
}
