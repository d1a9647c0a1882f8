/*
 * Title and description are string resource ids, not text.
 */
package app.com.brd.ui.payment.roshanservices.other

data class OtherRoshanServicesModel(
    val titleStringRes: Int,
    val descriptionStringRes: Int
)
