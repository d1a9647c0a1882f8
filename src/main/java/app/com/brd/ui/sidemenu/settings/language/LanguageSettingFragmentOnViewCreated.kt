package app.com.brd.ui.sidemenu.settings.language

internal class LanguageSettingFragmentOnViewCreated(
    private val fragment: LanguageSettingFragment
) {

    suspend fun selectValue(pendingValue: Int) {
        // The selector is a lateinit property; skip the update until it has been set up.
        val selector = try {
            fragment.notificationsLanguageSelector
        } catch (e: UninitializedPropertyAccessException) {
            null
        }
        selector?.setSelectedValue(pendingValue)
    }
}
