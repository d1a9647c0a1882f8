/*
 * Fixed payment error settings: a delay of 2000 and a threshold count of 3.
 */
package app.com.brd.tapandpay.welrotec

object WelrotecConfig {

    const val PAYMENT_ERROR_DELAY = 2000L

    const val PAYMENT_ERROR_THRESHOLD = 3

}
