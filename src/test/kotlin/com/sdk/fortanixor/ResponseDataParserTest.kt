/*
 * Builds one parsed voice answer per action type, hands it to
 * ResponseDataParser.parsedDataCallbackMapper with a recording listener, and checks the single
 * call that comes out. Every case shares the same thirteen field values and differs only in its
 * type, so each expectation shows which of those fields the matching action takes.
 */
package com.sdk.fortanixor

import org.junit.Assert.assertEquals
import org.junit.Test

/** The voice command's answer, once parsed: its action type picks the one callback that the app handles it in. */
class ResponseDataParserTest {

    /**
     * Logs every callback as a pair of its first and second arguments; onError logs the literal
     * "error" with its message, so both paths compare in one list.
     */
    private class Recorder : IVoiceCommandResponse {
        val calls = mutableListOf<Pair<Any, String>>()
        override fun onMobileTopup(action: ActionMobileTopup, response: String) { calls += action to response }
        override fun onPayBill(action: ActionPayBill, response: String) { calls += action to response }
        override fun onDownloadStatement(action: ActionDownloadStatement, response: String) { calls += action to response }
        override fun onSendMoney(action: ActionSendMoney, response: String) { calls += action to response }
        override fun onError(message: String) { calls += "error" to message }
    }

    private fun parsed(type: String) = ParsedResponseData(type, "b-7", "ur", "Ali", "Bank A", 1500.0, "electricity",
        "Home", "123", "03001234567", "05", "2024", "f-1")

    private fun routed(type: String) = Recorder().also { ResponseDataParser.parsedDataCallbackMapper(parsed(type), it) }.calls

    @Test
    fun eachActionTypeReachesItsOwnCallbackInTheDetectedLanguage() {
        assertEquals(listOf(ActionSendMoney("b-7", "Ali", "Bank A", 1500.0) to "ur"), routed(FortanixorVoiceCommand.ACTION_SEND_MONEY))
        assertEquals(listOf(ActionMobileTopup("b-7", "Ali", "03001234567", 1500.0) to "ur"), routed(FortanixorVoiceCommand.ACTION_MOBILE_TOPUP))
        assertEquals(listOf(ActionPayBill("b-7", "electricity", "Home", 1500.0) to "ur"), routed(FortanixorVoiceCommand.ACTION_PAY_BILL))
        assertEquals(listOf(ActionDownloadStatement("05", "2024") to "ur"), routed(FortanixorVoiceCommand.ACTION_DOWNLOAD_STATEMENT))
    }

    @Test
    fun anEmptyOrUnknownActionIsAnInvalidCommand() {
        // An empty type and ACTION_UNKNOWN both land in onError with ERROR_INVALID_COMMAND, and no
        // action callback runs.
        val invalid = listOf("error" to FortanixorVoiceCommand.ERROR_INVALID_COMMAND)
        assertEquals(invalid, routed(""))
        assertEquals(invalid, routed(FortanixorVoiceCommand.ACTION_UNKNOWN))
    }
}
