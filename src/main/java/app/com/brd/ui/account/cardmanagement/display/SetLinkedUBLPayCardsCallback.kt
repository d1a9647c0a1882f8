/*
 * Status callback for linking pay cards: it accepts an Int success result or a String error and
 * ignores both.
 */
package app.com.brd.ui.account.cardmanagement.display

import com.valdenix.hcesdk.callback.StatusCallback

class SetLinkedUBLPayCardsCallback internal constructor() : StatusCallback<Int, String> {
    override fun success(result: Int) {}

    override fun failure(errorInfo: String) {}
}
