/*
 * Loads the signed-in user's accounts, requests an OTP for the selected account, and then submits
 * a link or delink request, reporting results through LiveData, a one-shot event flow and the base
 * class's error events. Construction triggers the first account load, and setTabState reloads it
 * whenever the tab changes. The shown calls fit this order: set selectedAccount, call generateOTP,
 * wait for ShowOTPDialog, then call linkDeLinkAccount with the OTP. The tab position picks which
 * of two decoded strings goes into both requests. Those strings are built at runtime by companion
 * helpers that call methods fetched through MethodCache and invoked by reflection.
 */
package app.com.brd.ui.sidemenu.settings.accountlinking

import android.graphics.Color
import android.graphics.PointF
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.data.model.loginmodel.AccountInfoModel
import com.veldarex.shared.data.repo.OTPRepoImpl
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import com.veldarex.tempbase.tempdata.repo.accounts.AccountsRepoImpl
import decoding.KeystreamState
import decoding.LongStreamState
import decoding.MethodCache
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import java.lang.reflect.Method

class LinkUnlinkAccountViewModel : BaseViewModel() {

    /**
     * Both repositories are created lazily, so the first access happens inside the coroutine that
     * init starts.
     */
    private val repoAccount by lazy { AccountsRepoImpl() }
    private val repoOTP by lazy { OTPRepoImpl() }
    /**
     * Set from outside before the OTP and link calls. generateOTP falls back to empty strings when
     * it is null, but linkDeLinkAccount uses !! on accountTypeDec, so that field must be non-null
     * there.
     */
    var selectedAccount: AccountInfoModel? = null

    // This would contain all the accounts available for link and unlink operation
    private val _listOfAllAccounts: MutableLiveData<List<AccountInfoModel>> = MutableLiveData(listOf())
    /**
     * Read-only view of the backing list. It starts as an empty list rather than null, so
     * observers get an empty list before the first load finishes.
     */
    val listOfAllAccounts: LiveData<List<AccountInfoModel>> = _listOfAllAccounts

    /**
     * A default Channel has no buffer, so send suspends the launching coroutine until a collector
     * takes the event. With receiveAsFlow, each event reaches only one collector.
     */
    private val linkAccountsEventsChannel = Channel<Events>()
    val listOfAccountsEvents = linkAccountsEventsChannel.receiveAsFlow()

    // Selected tab position, 0 by default
    val tabSelectedPosition = MutableStateFlow(0)

    /**
     * Runs when the view model is constructed, so the list starts loading before any UI call.
     */
    init {

        getListOfAccounts()
    }

    /**
     * Stores the new tab before starting the reload. The reload is launched as a separate Job, and
     * the returned Job does not wait for it.
     */
    fun setTabState(position: Int): Job {

        return vmScopeLaunch {

            tabSelectedPosition.value = position
            getListOfAccounts()
        }
    }

    /**
     * Fetches accounts for UserSession.cnic. On success it marks the first entry as primary and
     * posts the list. Either failure path reports through sendErrorEvent, and the current list
     * value stays as it was.
     */
    private fun getListOfAccounts(): Job {

        return vmScopeLaunch {

            showLoader()

            when (val result = repoAccount.getAccountList(UserSession.cnic)) {

                is Result.Success -> {

                    // The loader is hidden here only on the Success branch, before the response
                    // code is checked.
                    hideLoader()

                    result.data.apply {

                        if (this.response.isSuccessful) {

                            // A null outData is treated as an empty list, so observers get an
                            // empty list rather than null.
                            val list = outData ?: emptyList()

                            // The first account is marked primary. For example, with three
                            // accounts only index 0 gets isPrimaryAccount = true; an empty list
                            // marks nothing. linkDeLinkAccount later reads this same index 0 as
                            // the source account.
                            if (list.isNotEmpty())
                                list.first().isPrimaryAccount = true

                            // postValue is used because the assignment happens inside a coroutine
                            // and may run off the main thread.
                            _listOfAllAccounts.postValue(list)

                        } else sendErrorEvent(this.strReturnMessage)
                    }
                }

                is Result.Error -> sendErrorEvent(result.error)
            }
        }
    }

    /**
     * Sends the selected account's number and branch code together with decoded constant strings,
     * one of which depends on the tab. If the response is successful it emits ShowOTPDialog;
     * otherwise it reports the returned message or error.
     */
    fun generateOTP(): Job {

        return vmScopeLaunch {

            showLoader()

            when (val result = repoOTP.generateOTPForAddition(
                selectedAccount?.accountNumber ?: "",
                decodeOtpString(
                    charArrayOf(),
                    charArrayOf(),
                    (44018 - TypedValue.complexToFraction(0, 0.0F, 0.0F).compareTo(0.0F)).toChar(),
                    TextUtils.getOffsetAfter("", 0) - 119941878,
                    charArrayOf()
                ).intern(),
                decodeOtpString(
                    charArrayOf(),
                    charArrayOf(),
                    (Color.rgb(0, 0, 0) + 16777216).toChar(),
                    KeyEvent.getDeadChar(0, 0),
                    charArrayOf()
                ).intern(),
                decodeOtpString(
                    charArrayOf(),
                    charArrayOf(),
                    (53500 - KeyEvent.keyCodeFromString("")).toChar(),
                    SystemClock.elapsedRealtimeNanos().compareTo(0L) - 768085835,
                    charArrayOf()
                ).intern(),
                selectedAccount?.branchCode ?: "",
                when (tabSelectedPosition.value == 0) {
                    // Tab 0 and every other tab get different decoded arguments. The same tab
                    // split appears again in linkDeLinkAccount.
                    true -> decodeOtpString(
                        charArrayOf(),
                        charArrayOf(),
                        (View.combineMeasuredStates(0, 0) + 42124).toChar(),
                        ((Process.getThreadPriority(0) + 20) shr 6) - 347896264,
                        charArrayOf()
                    ).intern()
                    false -> decodeOtpString(
                        charArrayOf(),
                        charArrayOf(),
                        (-1 - TextUtils.indexOf("", '0')).toChar(),
                        Color.argb(0, 0, 0, 0) - 869981367,
                        charArrayOf()
                    ).intern()
                },
                decodeOtpString(
                    charArrayOf(),
                    charArrayOf(),
                    TextUtils.indexOf("", "").toChar(),
                    TextUtils.indexOf("", '0', 0, 0) + 1,
                    charArrayOf()
                ).intern(),
                decodeOtpString(
                    charArrayOf(),
                    charArrayOf('\u1313'),
                    (17324 - SystemClock.elapsedRealtime().compareTo(0L)).toChar(),
                    -1116559906 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                    charArrayOf()
                ).intern()
            )) {

                is Result.Success -> {

                    hideLoader()

                    result.data.apply {

                        if (this.response.isSuccessful)

                            // This suspends until the event is collected, so the coroutine does
                            // not finish until the UI receives it.
                            linkAccountsEventsChannel.send(Events.ShowOTPDialog)
                        else
                            sendErrorEvent(this.strReturnMessage)
                    }
                }

                is Result.Error -> sendErrorEvent(result.error)
            }
        }
    }

    /**
     * These are one-shot outcomes delivered through the channel rather than as state.
     * ShowOTPDialog comes from generateOTP and ShowSuccessMessage from linkDeLinkAccount.
     */
    sealed class Events {

        data object ShowOTPDialog : Events()

        data object ShowSuccessMessage : Events()
    }

    /**
     * The first account in listOfAllAccounts is the source and selectedAccount is the target. The
     * first account's number, branch code and relationship id use !!, so the list must hold at
     * least one account with those fields set. The default empty otp is passed through unchanged.
     */
    fun linkDeLinkAccount(otp: String = ""): Job {

        return vmScopeLaunch {

            showLoader()

            when (val result = repoAccount.linkDelinkAccount(
                selectedAccount?.accountTypeDec ?: "",
                listOfAllAccounts.value?.get(0)?.accountNumber!!,
                listOfAllAccounts.value?.get(0)?.branchCode!!,
                listOfAllAccounts.value?.get(0)?.relationshipId!!,
                selectedAccount?.accountNumber ?: "",
                selectedAccount?.branchCode ?: "",
                selectedAccount?.relationshipId ?: "",
                selectedAccount?.accountTypeDec!!,
                UserSession.cnic,
                when (tabSelectedPosition.value == 0) {
                    // As in generateOTP, tab 0 picks one decoded argument and any other tab picks
                    // the other.
                    true -> decodeLinkString(
                        46 - ExpandableListView.getPackedPositionChild(0L),
                        (1 - Process.getElapsedCpuTime().compareTo(0L)).toChar(),
                        -TextUtils.lastIndexOf("", '0', 0, 0)
                    ).intern()
                    false -> decodeLinkString(
                        48 - View.getDefaultSize(0, 0),
                        (View.resolveSizeAndState(0, 0, 0) + 58145).toChar(),
                        1 - TextUtils.getOffsetBefore("", 0)
                    ).intern()
                },
                otp
            )) {

                is Result.Success -> {

                    hideLoader()

                    result.data.apply {

                        if (this.response.isSuccessful)
                            // Like ShowOTPDialog, this send suspends until the event is collected.
                            linkAccountsEventsChannel.send(Events.ShowSuccessMessage)
                        else
                            sendErrorEvent(this.strReturnMessage)
                    }
                }

                is Result.Error -> sendErrorEvent(result.error)
            }
        }
    }

    /**
     * Holds the constants and helpers that turn encoded data into the string arguments used above.
     */
    private companion object {

        /**
         * These values feed the name builders and decoders below. Changing any of them changes
         * every string derived from it.
         */
        const val OTP_NAME_SEED = 110
        val OTP_NAME_BYTES = byteArrayOf()
        const val OTP_SEED = 4970463725918451325L
        const val OTP_SALT = 25568620
        const val OTP_KEY_CHAR = '\u767d'
        const val OTP_MASK = 0x44faa26c9055767dL

        const val LINK_NAME_SEED = 27
        val LINK_NAME_BYTES = byteArrayOf()
        val LINK_TABLE = charArrayOf()
        const val LINK_SEED = -1407901489236940888L

        // Looks up a cached reflective method (or loads it) and calls it, rethrowing the underlying cause
        private fun invokeHidden(id: Int, args: Array<Any?>, load: () -> Any?): Any? {

            // Catches any Throwable and rethrows its cause when there is one. The caller therefore
            // sees the exception thrown inside the invoked method instead of the reflection
            // wrapper.
            try {

                // The load lambda runs only when lookup returns null for the id.
                val method = MethodCache.lookup(id) ?: load()
                // Passing null as the receiver means the fetched method is invoked as a static
                // method.
                return (method as Method).invoke(null, *args)

            } catch (e: Throwable) {

                throw e.cause ?: e
            }
        }

        // Builds a string whose chars are the given bytes with a zero high byte
        private fun hiByteString(bytes: ByteArray): String {

            // Masking with 0xff stops sign extension. For example, byte -1 becomes char code 255
            // rather than 65535.
            return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
        }

        /**
         * Builds s*2+1 bytes. The first byte is 122 - b*4, and each following byte adds
         * OTP_NAME_BYTES[index] to the previous one, with index starting at 4 - b1*2. With s = 0
         * the loop returns after one byte and never reads the table.
         */
        private fun otpMethodName(b: Byte, b1: Byte, s: Short): String {

            var index = 3 - b1 * 2
            val last = s * 2
            var value = 122 - b * 4
            val bytes = ByteArray(last + 1)
            var position = -1

            while (true) {

                // index is advanced before it is read, so the first table entry used is 4 - b1*2,
                // not 3 - b1*2.
                index++
                position++
                bytes[position] = value.toByte()

                if (position == last)
                    return hiByteString(bytes)

                value += OTP_NAME_BYTES[index]
            }
        }

        // Decodes an obfuscated string constant used by generateOTP
        private fun decodeOtpString(seed: CharArray, encoded: CharArray, firstKey: Char, offset: Int, table: CharArray): String {

            // seed and table are copied into keys and work, so the caller's arrays are never
            // changed by the key and table updates below.
            val state = KeystreamState()
            val keys = CharArray(seed.size)
            val work = CharArray(table.size)
            System.arraycopy(seed, 0, keys, 0, seed.size)
            System.arraycopy(table, 0, work, 0, table.size)
            keys[0] = (keys[0].code xor firstKey.code).toChar()
            work[2] = (work[2].code + offset.toChar().code).toChar()
            val decoded = CharArray(encoded.size)
            state.index = 0

            // Each pass produces one output char. Three reflective calls read and update state,
            // and keys and work are changed in place, so later chars depend on earlier passes.
            while (state.index < encoded.size) {

                // The result is used as an index into work, so it must lie within the table's
                // length.
                val first = invokeHidden(-616750766, arrayOf<Any?>(state)) {
                    MethodCache.load(
                        (ViewConfiguration.getScrollBarSize() shr 8) + 362,
                        5 - ExpandableListView.getPackedPositionChild(0L),
                        (48926 - TextUtils.indexOf("", '0')).toChar(),
                        1699824844,
                        false,
                        otpMethodName(0, 0, 0),
                        arrayOf<Class<*>>(Any::class.java)
                    )
                } as Int

                // The result is used as an index into keys.
                val second = invokeHidden(-2127209001, arrayOf<Any?>(state)) {
                    MethodCache.load(
                        PointF.length(0.0F, 0.0F).compareTo(0.0F) + 60,
                        TextUtils.getTrimmedLength("") + 6,
                        (SystemClock.currentThreadTimeMillis().compareTo(-1L) + 43248).toChar(),
                        1062811721,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java)
                    )
                } as Int

                // keys is read cyclically through its first four entries by state.index % 4.
                val mixed = keys[state.index % 4].code * 32718
                val tableChar = work[first]

                // The return value is ignored. This call is made for its effect on state, which is
                // read again below as state.lastChar.
                invokeHidden(1900689338, arrayOf<Any?>(state, mixed, tableChar.code)) {
                    MethodCache.load(
                        View.resolveSizeAndState(0, 0, 0) + 374,
                        (ViewConfiguration.getWindowTouchSlop() shr 8) + 6,
                        (58976 - TypedValue.complexToFraction(0, 0.0F, 0.0F).compareTo(0.0F)).toChar(),
                        -819572188,
                        false,
                        otpMethodName((OTP_NAME_SEED and 0x1f).toByte(), 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                    )
                }

                val product = keys[second].code * 32718
                val currentChar = work[first]

                // Combines the scaled key with the table char at first to produce the replacement
                // char stored at work[second].
                val nextChar = invokeHidden(622277679, arrayOf<Any?>(product, currentChar.code)) {
                    MethodCache.load(
                        448 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L),
                        -16777210 - Color.rgb(0, 0, 0),
                        (59491 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar(),
                        -1686416975,
                        false,
                        otpMethodName(OTP_NAME_BYTES[3], 0, 0),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                    )
                } as Char

                work[second] = nextChar
                // Reads state after the call above has updated it, so reordering these calls
                // changes every later char.
                keys[second] = state.lastChar
                // The encoded char is XORed with the fresh key and three constant-derived terms.
                // Each term is first XORed with OTP_MASK, then cut to int or char width, and the
                // final result is truncated to a char.
                decoded[state.index] = ((encoded[state.index].code xor keys[second].code).toLong()
                        xor (OTP_SEED xor OTP_MASK)
                        xor (OTP_SALT.toLong() xor OTP_MASK).toInt().toLong()
                        xor (OTP_KEY_CHAR.code.toLong() xor OTP_MASK).toInt().toChar().code.toLong()).toInt().toChar()
                state.index++
            }

            return String(decoded)
        }

        /**
         * Builds a byte array of size 1 - b*4. The first byte is 109 - i*2, and each following
         * byte subtracts LINK_NAME_BYTES[index], with index starting at 4 - s*3. With b = 0 it
         * returns one char and never reads the table.
         */
        private fun linkMethodName(i: Int, s: Short, b: Byte): String {

            var value = 109 - i * 2
            val shift = b * 4
            var index = 4 - s * 3
            val bytes = ByteArray(1 - shift)
            val last = 0 - shift
            var position = 0

            while (true) {

                bytes[position] = value.toByte()

                if (position == last)
                    return hiByteString(bytes)

                position++
                val next = LINK_NAME_BYTES[index]
                index++
                value = -next + value
            }
        }

        // Decodes an obfuscated string constant used by linkDeLinkAccount
        private fun decodeLinkString(start: Int, key: Char, length: Int): String {

            val state = LongStreamState()
            val values = LongArray(length)
            state.index = 0

            // The body never increments state.index itself, so the loop ends only through the
            // method invoked with state at the end of each pass.
            while (state.index < length) {

                val position = state.index
                val encodedChar = LINK_TABLE[start + position]

                val raw = invokeHidden(-723015336, arrayOf<Any?>(encodedChar.code)) {
                    // 27 and 6 gives 2, and nameShift becomes 0, so the name is one char and the
                    // table is not read.
                    val nameSeed = (LINK_NAME_SEED and 6).toByte()
                    val nameShift = (nameSeed - 2).toByte()
                    MethodCache.load(
                        (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 112,
                        TextUtils.getOffsetBefore("", 0) + 6,
                        TextUtils.indexOf("", "", 0).toChar(),
                        1787546822,
                        false,
                        linkMethodName(nameSeed.toInt(), nameShift.toShort(), nameShift),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                } as Long

                // Mixes the raw value with its position, LINK_SEED and key, so equal table chars
                // at different positions give different results.
                val mixed = invokeHidden(-1106379734, arrayOf<Any?>(raw, position.toLong(), LINK_SEED, key.code)) {
                    // 27 and 5 gives 1, and nameShift becomes 0, so this name is also a single
                    // char.
                    val nameSeed = (LINK_NAME_SEED and 5).toByte()
                    val nameShift = (nameSeed - 1).toByte()
                    MethodCache.load(
                        View.combineMeasuredStates(0, 0) + 535,
                        View.MeasureSpec.getMode(0) + 3,
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                        6396340,
                        false,
                        linkMethodName(nameSeed.toInt(), nameShift.toShort(), nameShift),
                        arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                    )
                } as Long

                values[position] = mixed

                invokeHidden(-1087935850, arrayOf<Any?>(state, state)) {
                    MethodCache.load(
                        TypedValue.complexToFraction(0, 0.0F, 0.0F).compareTo(0.0F) + 414,
                        10 - TextUtils.indexOf("", ""),
                        (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                        21696264,
                        false,
                        linkMethodName(0, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
            }

            val chars = CharArray(length)
            // The index is reset because the first pass left it at length.
            state.index = 0

            while (state.index < length) {

                // Keeps only the low 16 bits of each mixed long as the output char.
                chars[state.index] = values[state.index].toInt().toChar()

                invokeHidden(-1087935850, arrayOf<Any?>(state, state)) {
                    MethodCache.load(
                        View.MeasureSpec.getMode(0) + 414,
                        10 - (Process.myTid() shr 22),
                        TextUtils.indexOf("", "", 0).toChar(),
                        21696264,
                        false,
                        linkMethodName(0, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
            }

            return String(chars)
        }
    }
}
