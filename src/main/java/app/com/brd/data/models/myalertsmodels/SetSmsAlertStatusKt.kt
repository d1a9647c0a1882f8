/*
 * Converts the DTO into a SetSmsAlertStatus, turning a null response or return message into an
 * empty string.
 */
package app.com.brd.data.models.myalertsmodels

fun SetSmsAlertStatusDTO.toSetSmsAlertStatus(): SetSmsAlertStatus {
    return SetSmsAlertStatus(response ?: "", strReturnMessage ?: "")
}
