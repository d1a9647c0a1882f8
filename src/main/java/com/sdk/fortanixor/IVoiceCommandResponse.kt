/*
 * One callback per action type, each receiving its action object plus a response string.
 */
package com.sdk.fortanixor

interface IVoiceCommandResponse {
    fun onMobileTopup( action: ActionMobileTopup, response: String)
    fun onPayBill(action: ActionPayBill, response: String)
    fun onDownloadStatement(action: ActionDownloadStatement, response: String)
    fun onSendMoney(action: ActionSendMoney, response: String)
    /**
     * The error path gets only a message, with no action object.
     */
    fun onError(message: String)

}
