package app.com.brd.data.models.sharedmodels

/**
 * One entry of the bottom menu: its icon, title and key ([epicType], read as [code]), the
 * flags its tile shows, and what a tap on it does.
 */
class MenuOption(
    val icon: Int = 0,
    val title: String = "",
    val epicType: String = "",
    val isNew: Boolean = false,
    val isMalfunctioned: Boolean = false,
    val onClick: () -> Unit = {}
) {
    val code: String get() = epicType
    val image: Int get() = icon
    var isFavourite: Boolean = false
    var showShortcutIcon: Boolean = false
    val showGreenIndicator: Boolean get() = isNew
}
