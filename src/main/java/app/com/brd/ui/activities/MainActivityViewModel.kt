/*
 * Coordinates the main activity's logout, WHT statement navigation and favourite menu updates, and
 * reports outcomes to the UI as one-shot events through a channel exposed as a flow. Logout clears
 * the session whether or not the repository call succeeds. Saving favourites builds two parallel
 * delimited strings from the menu list and, on success, reloads favourites quietly through
 * GetFavouritesRoutine. The companion produces the marker and separator texts used in those
 * strings by invoking methods that MethodLookup supplies.
 */
package app.com.brd.ui.activities

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.com.brd.data.models.sharedmodels.MenuOption
import app.com.brd.data.repo.FavouriteMenuRepo
import app.com.brd.ui.activities.MainActivityViewModel.MainActivityEvent.LogoutSuccessful
import app.com.brd.ui.activities.MainActivityViewModel.MainActivityEvent.NavigateToChooseCardForWHTFragment
import app.com.brd.ui.activities.MainActivityViewModel.MainActivityEvent.SetFavouriteError
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.APIHelper
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.extensions.isCreditCardAcc
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import com.veldarex.tempbase.tempdata.repo.LoginRepoImpl
import guard.DecodeState2
import guard.MethodLookup
import java.lang.reflect.Method
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

class MainActivityViewModel : BaseViewModel() {

    /**
     * Public flag that the activity can read; updatePaymentRequest is only a setter for it.
     */
    var hasPaymentRequest: Boolean = false
    fun updatePaymentRequest(boolean: Boolean) {
        hasPaymentRequest = boolean
    }

    private val repoLogin by lazy { LoginRepoImpl }
    internal val getFavouriteMenu by lazy {
        FavouriteMenuRepo
    }

    sealed class MainActivityEvent {
        data object NavigateToChooseCardForWHTFragment : MainActivityEvent()
        data object ShowPayees : MainActivityEvent()
        data class ShowErrorMessage(val msg: String) : MainActivityEvent()
        data class ShowLogoutDialog(val msg: String) : MainActivityEvent()
        data object FavouritesFetched : MainActivityEvent()
        data object SetFirebasePreference : MainActivityEvent()
        data object SetFavouriteError : MainActivityEvent()

        data object LogoutSuccessful : MainActivityEvent()
    }

    /**
     * A default Channel is rendezvous, so send suspends until a collector takes the event;
     * receiveAsFlow hands each event to a single collector and does not replay it.
     */
    internal val mainActivityEventsChannel = Channel<MainActivityEvent>()
    val mainActivityEvents = mainActivityEventsChannel.receiveAsFlow()
    internal val _favouritesFromApi = MutableLiveData<ArrayList<String>>()
    /**
     * Read-only view of _favouritesFromApi, so observers cannot post values themselves.
     */
    val favouritesFromApi: LiveData<ArrayList<String>> get() = _favouritesFromApi
    var allMenus = arrayListOf<String>()
    var favourites = arrayListOf<String>()

    /**
     * Both result branches clear the session, hide the loader and send LogoutSuccessful, so the UI
     * logs out even when the server call fails.
     */
    fun logout() = vmScopeLaunch {
        showLoader()
        when (val result = repoLogin.mobLogout()) {
            is Result.Success -> {
                APIHelper.clearSession()
                hideLoader()
                mainActivityEventsChannel.send(LogoutSuccessful)
            }
            is Result.Error -> {
                APIHelper.clearSession()
                hideLoader()
                mainActivityEventsChannel.send(LogoutSuccessful)
            }
        }
    }

    /**
     * Sends at most one navigation event; return@run leaves the loop at the first credit card
     * account, and an empty list or one with no such account sends nothing.
     */
    fun onWHTStatementClick() = vmScopeLaunch {
        val cardList = UserSession.creditCards
        run {
            cardList.forEach {
                if (it.isCreditCardAcc()) {
                    mainActivityEventsChannel.send(NavigateToChooseCardForWHTFragment)
                    return@run
                }
            }
        }
    }

    /**
     * setFavourite passes false to refresh without a dialog; the routine receives this view model
     * so it can reach its state and channel.
     */
    fun getFavourites(showDialog: Boolean = true) = vmScopeLaunch {
        GetFavouritesRoutine(showDialog, this@MainActivityViewModel)()
    }

    fun setFavourite(currentList: List<MenuOption>) {
        vmScopeLaunch {
            showLoader()
            // The joinToString lambda appends to strChangedItem as a side effect, one marker and
            // one separator per option, while returning code plus separator; for options A
            // (favourite) and B, menus become A,sep,B,sep and markers fav,sep,other,sep, and
            // dropLast(1) strips each trailing separator, which is one character because a decoded
            // text is as long as its encoded array.
            var strChangedItem = StringBuilder()
            (currentList.joinToString("") { option ->
                strChangedItem.append(
                    if (option.isFavourite) decodeFavouriteText(byteArrayOf(-127), 127)
                    else decodeFavouriteText(byteArrayOf(-126), 127)
                )
                strChangedItem.append(decodeFavouriteText(byteArrayOf(-125), 127))
                "${option.code}${decodeFavouriteText(byteArrayOf(-125), 127)}"
            }).dropLast(1).also { strMenus ->
                val strChangedItemTrimmed = strChangedItem.toString().dropLast(1)
                when (val result =
                    getFavouriteMenu.setUserFavourite(strMenus, strChangedItemTrimmed)) {
                    is Result.Success -> {
                        // A transport success can still carry a failed response, which is reported
                        // like a network error.
                        if (result.data.response.isSuccessful()) {
                            getFavourites(false)
                        } else {
                            sendErrorEvent(result.data.strReturnMessage)
                            mainActivityEventsChannel.send(SetFavouriteError)
                        }
                    }
                    is Result.Error -> {
                        sendErrorEvent(result.error)
                        mainActivityEventsChannel.send(SetFavouriteError)
                    }
                }
            }
        }
    }

    private companion object {
        private val favouriteTextTable = charArrayOf()
        private const val favouriteTextKey = 2083946315
        private val lookupNameBytes = byteArrayOf()

        // Rethrows the cause of a failed reflective call instead of its wrapper.
        private inline fun <T> unwrapInvocation(block: () -> T): T =
            try {
                // Every Throwable that has a cause is replaced by that cause, not only
                // InvocationTargetException.
                block()
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

        // Builds a text from the encoded indices through the runtime character table.
        private fun decodeFavouriteText(encoded: ByteArray, offset: Int): String {
            val state = DecodeState2()
            // Each character of the table is passed through a static method that takes an int,
            // looked up in the MethodLookup cache first and resolved only on a miss.
            val table = CharArray(favouriteTextTable.size) { index ->
                unwrapInvocation {
                    val method = MethodLookup.cached(884647761)
                        ?: MethodLookup.resolve(
                            48, 6, '\u0000', -1965636913, false, "",
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    (method as Method).invoke(null, favouriteTextTable[index].code) as Char
                }
            }
            // The subtraction key is not the constant itself but the result of invoking another
            // resolved method on it.
            val key = unwrapInvocation {
                val method = MethodLookup.cached(-527748713)
                    ?: MethodLookup.resolve(
                        535, 3, '\u0000', 1592218633, false, lookupName(-1, 0, 0),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                    )
                (method as Method).invoke(null, favouriteTextKey) as Int
            }
            state.length = encoded.size
            val decoded = CharArray(state.length)
            state.position = 0
            // Output is filled from the end of the input: for length 3, position 0 reads
            // encoded[2] and position 2 reads encoded[0]; each byte plus offset indexes the table,
            // and key is subtracted from that character's code.
            while (state.position < state.length) {
                decoded[state.position] =
                    (table[encoded[state.length - 1 - state.position] + offset].code - key).toChar()
                // The loop never changes state.position itself, so it ends only if this invoked
                // method, given the state object, advances it.
                unwrapInvocation {
                    val method = MethodLookup.cached(-986271398)
                        ?: MethodLookup.resolve(
                            296, 6, '\u0000', 2069550276, false, lookupName(-1, 0, 1),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    (method as Method).invoke(null, state, state)
                }
            }
            // intern returns the canonical instance, so equal decoded texts share one String
            // object.
            return String(decoded).intern()
        }

        /**
         * Produces count*3+1 bytes: the first is seed*4+112 and each later one adds the next
         * lookupNameBytes entry, so count 2 gives seven bytes and reads indices start+5 to
         * start+10, while count 0 returns one byte without reading the array.
         */
        private fun lookupName(start: Int, count: Int, seed: Int): String {
            val last = count * 3
            var value = seed * 4 + 112
            var source = start + 4
            val out = ByteArray(last + 1)
            var index = 0
            while (true) {
                // toByte keeps only the low eight bits, so running sums past the byte range wrap.
                out[index] = value.toByte()
                if (index == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                index++
                source++
                value += lookupNameBytes[source]
            }
        }
    }
}
