/*
 * Returns true only when status is not -1 and both text values hold some non-whitespace character.
 */
package app.com.brd.ui.account.chequemanagement.chequebookactivation

internal suspend fun isFormValidCheck(
    status: Int,
    value: String, value1: String
): Boolean {
    // Each check can only clear this flag, so any one failing condition makes the result false.
    var check = true

    if (status == -1)
        check = false
    if (value.isBlank())
        check = false
    if (value1.isBlank())
        check = false

    return check
}
