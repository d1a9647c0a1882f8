/*
 * Reports the form valid only when taxPayerNumber has exactly 13 characters, callingCode isn't
 * blank and planNumber isn't -1.
 */
package app.com.brd.ui.payment.banca.addbeneficiarydetails

internal object FormIsValidLambda {
    suspend operator fun invoke(
        callingCode: String, taxPayerNumber: String, planNumber: Int
    ): Boolean =
        taxPayerNumber.length == 13 && callingCode.isNotBlank() && planNumber != -1
}
