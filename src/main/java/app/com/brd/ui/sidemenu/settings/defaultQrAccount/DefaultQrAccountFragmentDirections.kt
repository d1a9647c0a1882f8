/*
 * Gives the default QR account screen the same global date-picker route, passing its DateOption
 * straight through to ManagementProfileNavigationDirections; no instance can be created.
 */
package app.com.brd.ui.sidemenu.settings.defaultQrAccount

class DefaultQrAccountFragmentDirections private constructor() {
    companion object {
        @org.jetbrains.annotations.NotNull
        public fun actionGlobalDatePickerFragment(@org.jetbrains.annotations.NotNull
        dateOption: com.veldarex.shared.components.datepicker.DateOption): androidx.navigation.NavDirections {
            return app.com.brd.ManagementProfileNavigationDirections.actionGlobalDatePickerFragment(dateOption)
        }
    }
}
