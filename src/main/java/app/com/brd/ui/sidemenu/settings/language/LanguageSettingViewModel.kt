package app.com.brd.ui.sidemenu.settings.language

import app.com.brd.data.repo.ProfileRepo
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** Settings: the language of the notifications, kept on the server for the user. */
class LanguageSettingViewModel : BaseViewModel() {

    private val repoProfile: ProfileRepo by lazy { ProfileRepo }

    /** The notification language to show in the selector (its display name). No call of this build gives it yet. */
    private val _notificationLanguageEvents = MutableSharedFlow<String>()
    val notificationLanguageEvents: SharedFlow<String> = _notificationLanguageEvents

    fun setDefaultUserNotificationLanguage(language: String) = vmScopeLaunch {
        showLoader()
        when (val response = repoProfile.setDefaultUserNotificationLanguage(language)) {
            is Result.Success -> {
                hideLoader()
                if (response.data.response.isSuccessful()) UserSession.isDefaultLanguage = language
                else sendErrorEvent(response.data.strReturnMessage.orEmpty())
            }
            is Result.Error -> sendErrorEvent(response.error)
        }
    }
}
