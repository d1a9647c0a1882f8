package com.veldarex.shared.data.api.helper

/**
 * The last answers of the payee and bill lists, as JSON, so that a screen shows them again without a call.
 * A screen empties its entry when the list changes on the server.
 */
object CachedResponse {
    var PAY_TO_ANYONE: String = ""
    var BILLS_AND_PAYMENTS: String = ""
    var OTHER_BANKS: String = ""
    var MOBILE_TOP_UP: String = ""
    var CORPORATE_BILLS: String = ""
}
