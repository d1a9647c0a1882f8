package com.veldarex.shared.localsearch

import com.google.gson.Gson
import com.veldarex.shared.data.model.paymentsmodels.PrepaidServices
import com.veldarex.shared.data.model.paymentsmodels.GetBill
import com.veldarex.shared.data.model.paymentsmodels.GetPayeeDetails
import com.veldarex.shared.data.model.paymentsmodels.SchedulePayment

/**
 * The local search cache: the last lists that the app fetched, kept in the local search file as JSON
 * (LocalSearch.getLocalSearchFile) and read back through LocalSearch.getLocalSearchObject.
 */
class LocalSearchObject {
    var billManagement: GetBill? = null
    var payToAnyone: GetPayeeDetails? = null
    var mobileTopUp: PrepaidServices? = null
    var schedulePayment: SchedulePayment? = null

    fun toJson(): String = Gson().toJson(this)
}
