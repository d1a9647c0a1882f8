/*
 * Fakes a server answer as an anonymous ServiceRequest that returns a chosen error code and detail
 * text. The test passes it to ProvisioningErrorMapper.toServiceError and compares the resulting
 * error message with the expected name or text.
 */
package util.provisioning

import org.junit.Assert.assertEquals
import org.junit.Test

/** The server's provisioning error codes map to the SDK's error codes; a missing detail text gives the code's name. */
class ProvisioningErrorMapperTest {

    /**
     * Only getErrorCode and getDetail are overridden; the detail is null unless given, which is
     * the case where the code's name is expected as the message.
     */
    private fun answer(code: Int, text: String? = null) = object : ServiceRequest(0) {
        override fun getErrorCode() = code
        override fun getDetail() = text
    }

    private fun mapped(code: Int) = ProvisioningErrorMapper.toServiceError(answer(code)).errorMessage

    @Test
    fun eachServerCodeMapsToItsErrorAndUnlistedCodesToTheCommonServerError() {
        // 581, 670, 671, 678, 679 and 700 all map to COMMON_SERVER_ERROR. They include codes close
        // to the listed ones and one far outside them.
        val expected = mapOf(
            523 to "ENROLLMENT_REQUIRED", 524 to "CARD_NOT_ENROLLED", 597 to "ENROLLMENT_CREDENTIAL_EXPIRED",
            555 to "ENROLLMENT_TRY_LIMIT_EXCEEDED", 554 to "ENROLLMENT_WRONG_ACTIVATION_CODE", 561 to "CARD_STATE_DESYNCHRO",
            603 to "SDK_NEED_TO_BE_UPGRADED", 599 to "DEVICE_STATE_NOT_OK", 581 to "COMMON_SERVER_ERROR",
            670 to "COMMON_SERVER_ERROR", 671 to "COMMON_SERVER_ERROR", 678 to "COMMON_SERVER_ERROR",
            679 to "COMMON_SERVER_ERROR", 700 to "COMMON_SERVER_ERROR",
        )
        // The assertion message names the code, so a failing entry can be found at once.
        expected.forEach { (code, name) -> assertEquals("code $code", name, mapped(code)) }
    }

    @Test
    fun theServerDetailTextIsKeptAsTheMessage() {
        // Code 555 alone would give ENROLLMENT_TRY_LIMIT_EXCEEDED; a non-null detail text takes
        // its place as the message.
        assertEquals("card locked", ProvisioningErrorMapper.toServiceError(answer(555, "card locked")).errorMessage)
    }
}
