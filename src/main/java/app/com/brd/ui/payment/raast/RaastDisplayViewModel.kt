package app.com.brd.ui.payment.raast

/**
 * Private to this file; the two values must stay distinct.
 */
private const val PAYANYONE: Int = 1

private const val QR_PAY: Int = 2
