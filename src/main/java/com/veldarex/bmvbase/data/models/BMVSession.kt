/*
 * Singleton of mutable state holding the current account details, CNIC, calling source and product
 * code.
 */
package com.veldarex.bmvbase.data.models

object BMVSession {
    var bmvInfo: BMVAccount? = null
    var account: BMVAccount.Account? = null
    var cnic = ""
    var callingSource = ""
    var consumerProductCode = ""
}
