package app.com.brd.ui.sidemenu.settings.language

import kotlinx.coroutines.flow.collectLatest

internal class SelectedLanguageCollector(
    private val fragment: LanguageSettingFragment
) : suspend () -> Unit {

    // Follows the selected language position, restarting the handler for each new value.
    override suspend fun invoke() {
        (fragment.viewModel as LanguageSettingViewModel).selectedLanguagePosition
            .collectLatest { position -> fragment.showSelectedLanguage(position) }
    }
}
