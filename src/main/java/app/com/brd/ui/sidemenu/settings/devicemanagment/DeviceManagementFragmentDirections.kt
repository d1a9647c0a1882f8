/*
 * Builds the NavDirections that the device management screen navigates with. Four functions wrap a
 * fixed action id from R in ActionOnlyNavDirections and carry no arguments. The date-picker
 * function delegates to ManagementProfileNavigationDirections instead. The private constructor
 * leaves the companion functions as the only entry point.
 */
package app.com.brd.ui.sidemenu.settings.devicemanagment

class DeviceManagementFragmentDirections private constructor() {
    companion object {
        @org.jetbrains.annotations.NotNull
        public fun actionInternetBankingFragmentToInternetBankingFragment2(): androidx.navigation.NavDirections {
          // The action ids are named after internetBankingFragment, yet DeviceManagementFragment
          // passes them to findNavController, which must find each id from its current destination
          // or it throws.
          return androidx.navigation.ActionOnlyNavDirections(app.com.brd.R.id.action_internetBankingFragment_to_internetBankingFragment2)
        }

        @org.jetbrains.annotations.NotNull
        public fun actionInternetBankingFragmentToWatchPreferencesDisplayFragment2():
            androidx.navigation.NavDirections {
          return androidx.navigation.ActionOnlyNavDirections(app.com.brd.R.id.action_internetBankingFragment_to_WatchPreferencesDisplayFragment2)
        }

        @org.jetbrains.annotations.NotNull
        public fun actionInternetBankingFragmentToTouchIdSettingFragment(): androidx.navigation.NavDirections {
          return androidx.navigation.ActionOnlyNavDirections(app.com.brd.R.id.action_internetBankingFragment_to_touchIdSettingFragment)
        }

        @org.jetbrains.annotations.NotNull
        public fun actionInternetBankingFragmentToWhatsAppBankingFragment(): androidx.navigation.NavDirections {
          return androidx.navigation.ActionOnlyNavDirections(app.com.brd.R.id.action_internetBankingFragment_to_whatsAppBankingFragment)
        }

        @org.jetbrains.annotations.NotNull
        public fun actionGlobalDatePickerFragment(@org.jetbrains.annotations.NotNull
        dateOption: com.veldarex.shared.components.datepicker.DateOption): androidx.navigation.NavDirections {
          // Uses the same shared route that the dashboard and QR account helpers return.
          return app.com.brd.ManagementProfileNavigationDirections.actionGlobalDatePickerFragment(dateOption)
        }
    }
}
