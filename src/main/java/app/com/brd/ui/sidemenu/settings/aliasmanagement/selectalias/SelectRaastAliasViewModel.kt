/*
 * Loads the alias types from the Raast repository on creation and publishes their Value strings as
 * LiveData. The selected position starts at -1, and isValid turns true once a position of 0 or
 * more is set. Continue sends a HideKeyboard event and then a navigation event with the session's
 * mobile number, and a failed load sends an error message event; the loader is hidden on every
 * outcome.
 */
package app.com.brd.ui.sidemenu.settings.aliasmanagement.selectalias

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.com.brd.data.repo.RaastRepo
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The Raast ID step of alias management: the alias types the server offers, and on continue the user's
 * mobile number handed on to the account step. Written from SelectRaastAliasFragment and its collectors.
 */
class SelectRaastAliasViewModel : BaseViewModel() {

    /**
     * Refers to the RaastRepo object, resolved on first use.
     */
    private val repoRaast by lazy { RaastRepo }

    /**
     * Filled with postValue, which may be called from any thread and sets the value later on the
     * main thread.
     */
    private val _aliasTypes = MutableLiveData<List<String>>()
    val aliasTypes: LiveData<List<String>> = _aliasTypes

    private val selectedAliasType = MutableStateFlow(-1)
    val selectedAliasPosition get() = selectedAliasType.value

    private val _selectRaastAliasEventChannel = Channel<SelectRaastAliasEvent>()
    val selectRaastAliasEventChannel = _selectRaastAliasEventChannel.receiveAsFlow()

    init {
        loadLinkAccAliasType()
    }

    fun setSelectedAliasType(position: Int) {
        selectedAliasType.value = position
    }

    /**
     * Emits true for any position of 0 or more; -1 stays invalid.
     */
    fun isValid() = selectedAliasType.map { it >= 0 }

    fun onContinueClick() = vmScopeLaunch {
        // The channel has no buffer, so the navigation event is sent only after the screen has
        // received HideKeyboard.
        _selectRaastAliasEventChannel.send(SelectRaastAliasEvent.HideKeyboard)
        _selectRaastAliasEventChannel.send(SelectRaastAliasEvent.NavigateToSelectAliasCopyScreen(UserSession.mobile))
    }

    private fun loadLinkAccAliasType() = vmScopeLaunch {
        showLoader()
        when (val result = repoRaast.loadLinkAccAliasType()) {
            is Result.Success -> {
                hideLoader()
                if (result.data.response.isSuccessful()) {
                    // A missing data set or option list gives an empty list, and a missing Value
                    // becomes "".
                    _aliasTypes.postValue(result.data.dataSet?.options.orEmpty().map { it.Value.orEmpty() })
                } else {
                    _selectRaastAliasEventChannel.send(SelectRaastAliasEvent.ShowErrorMessage(result.data.strReturnMessage.orEmpty()))
                }
            }
            is Result.Error -> {
                hideLoader()
                _selectRaastAliasEventChannel.send(SelectRaastAliasEvent.ShowErrorMessage(result.error))
            }
        }
    }

    sealed class SelectRaastAliasEvent {
        data class ShowErrorMessage(val msg: String) : SelectRaastAliasEvent()
        data class NavigateToSelectAliasCopyScreen(val mobile: String) : SelectRaastAliasEvent()
        data object HideKeyboard : SelectRaastAliasEvent()
    }
}
