package app.com.brd.data.models.paymentsmodels

/**
 * Kind of a scanned person-to-person QR: a dynamic one carries an amount or an expiry date.
 */
enum class QrType {
    Static,
    Dynamic
}
