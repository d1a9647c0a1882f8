package app.com.brd.ui.sidemenu.settings.myalerts.addalert.selectaccountandemail

/**
 * One of the user's e-mail addresses on the alert's account-and-e-mail step. [isEmailSelected] at
 * construction is the alert's own list of e-mail ids (empty for a new alert); the adapter marks an
 * address chosen when its id is among them, and a tap toggles it.
 */
class SelectEmailAddressesModel(val email: String, val userTargetId: String, isEmailSelected: String) {
    val enabledEmailIDs: List<String> = isEmailSelected.split(EMAIL_SEPARATOR)
    var isEmailSelected = false

    fun toggleSelectEmail() {
        isEmailSelected = !isEmailSelected
    }
}

/** Joins the chosen e-mail ids into the one value that the alert carries. */
const val EMAIL_SEPARATOR = ","

/** The account type whose accounts can carry transaction alerts. */
const val ACCOUNT_TYPE_DESC = "Account"
