/*
 * Zero-argument function object that forwards each call to the error collector's dismissal
 * callback.
 */
package app.com.brd.ui.account.wealthmanagement.statements

class DismissErrorAction : () -> Unit {
    override fun invoke() = ErrorMessageCollector.dismissErrorCallback()
}
