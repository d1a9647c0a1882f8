/*
 * Supplies the navigation directions used from the settings screen. Each companion function wraps
 * one navigation action ID in an ActionOnlyNavDirections, which carries no arguments, for a
 * NavController to navigate with. The only action that takes an argument is the date picker. Its
 * function forwards the DateOption to ManagementProfileNavigationDirections, so the argument
 * bundling for that action lives in that class rather than here.
 */
package app.com.brd.ui.sidemenu.settings.display

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.com.brd.ManagementProfileNavigationDirections
import app.com.brd.R
import com.veldarex.shared.components.datepicker.DateOption

/**
 * The private constructor blocks instances, so callers reach every direction through the companion
 * functions.
 */
class SettingsFragmentDirections private constructor() {
    companion object {
        /**
         * This has no arguments because ActionOnlyNavDirections passes nothing to the destination.
         * Navigation succeeds only if the navigation graph resolves this action ID from the
         * current destination.
         */
        fun actionSettingsFragmentToDailyTransLimitFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_settingsFragment_to_dailyTransLimitFragment)

        fun actionSettingsFragmentToSelectRaastAliasFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_settingsFragment_to_selectRaastAliasFragment)

        fun actionSettingsFragmentToThemeSettingFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_settingsFragment_to_themeSettingFragment)

        fun actionSettingsFragmentToMotionSettingFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_settingsFragment_to_motionSettingFragment)

        fun actionSettingsFragmentToGoGreenSettingFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_settingsFragment_to_goGreenSettingFragment)

        fun actionSettingsFragmentToMyAlertsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_settingsFragment_to_myAlertsFragment)

        fun actionSettingsFragmentToLanguageSettingFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_settingsFragment_to_languageSettingFragment)

        /**
         * This ID follows the same naming pattern as its neighbours but targets a destination
         * named only BMV. The name is kept as it stands.
         */
        fun actionSettingsFragmentToBMV(): NavDirections =
            ActionOnlyNavDirections(R.id.action_settingsFragment_to_BMV)

        fun actionSettingsFragmentToQRSettingDisplayFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_settingsFragment_to_QRSettingDisplayFragment)

        fun actionSettingsFragmentToInternetBankingFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_settingsFragment_to_internetBankingFragment)

        fun actionSettingsFragmentToLinkUnlinkAccountFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_settingsFragment_to_linkUnlinkAccountFragment)

        fun actionSettingsFragmentToNotificationCenterFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_settingsFragment_to_notificationCenterFragment)

        fun actionSettingsFragmentToDefaultDashSelection(): NavDirections =
            ActionOnlyNavDirections(R.id.action_settingsFragment_to_defaultDashSelection)

        /**
         * The DateOption is passed through unchanged. The returned directions are whatever
         * ManagementProfileNavigationDirections builds, so changes to that action's arguments must
         * be made there.
         */
        fun actionGlobalDatePickerFragment(dateOption: DateOption): NavDirections =
            ManagementProfileNavigationDirections.actionGlobalDatePickerFragment(dateOption)
    }
}
