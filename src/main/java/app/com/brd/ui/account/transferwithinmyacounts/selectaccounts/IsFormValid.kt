package app.com.brd.ui.account.transferwithinmyacounts.selectaccounts

internal class IsFormValid {
    companion object {
        // An index of -1 means no account was picked for that side; the form needs both.
        suspend fun isFormValid(payFrom: Int, payTo: Int): Boolean {
            return payFrom != -1 && payTo != -1
        }
    }
}
