package app.com.brd.data.models.loginmodels

/**
 * One item of the login screen's menu (LoginFragAdapter): its name and icon.
 */
data class LoginFragListModel(
    val menuName: String,
    val menuIconID: Int?
)
