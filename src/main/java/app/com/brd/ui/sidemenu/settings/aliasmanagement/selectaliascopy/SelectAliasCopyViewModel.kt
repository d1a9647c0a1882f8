/*
 * Loads the user's linked accounts for alias registration, shows them to the screen, and registers
 * an alias for a mobile number against the chosen account when the user continues. Creation starts
 * loadLinkAccAliasType, which maps the repository's linked accounts to AccountInfo and posts them.
 * The screen moves selectedAccountPosition, and onContinueClicked then runs registerAlias, which
 * reads the posted list, that index and the mobile argument, and reports the outcome as an event
 * on a channel. Saved-state keys, the request's first argument, the success message pieces and one
 * account field come from the companion decoders, which call methods resolved through MethodLookup
 * and cached by id.
 */
package app.com.brd.ui.sidemenu.settings.aliasmanagement.selectaliascopy

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.com.brd.data.models.raast.LoadLinkAccAliasType
import app.com.brd.data.models.raast.RegisterAlias
import app.com.brd.data.repo.RaastRepo
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.data.model.loginmodel.AccountInfo
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import java.lang.reflect.Method
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import reflect.CharDecodeState
import reflect.DecodeState
import reflect.MethodLookup
import app.reflect.PositionHolder

/**
 * The saved-state handle is read only while the fields are initialised and is not kept.
 */
class SelectAliasCopyViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {

    /**
     * Resolved on first use, which happens inside a coroutine launched from init.
     */
    private val repoRaast by lazy { RaastRepo }
    /**
     * Index into the posted account list, starting at 0. registerAlias uses it without a bounds
     * check, so a value beyond the list throws there.
     */
    val selectedAccountPosition = MutableStateFlow(0)
    /**
     * A Channel built with no capacity argument is rendezvous, so each send suspends until a
     * collector receives it. receiveAsFlow hands each event to one collector only.
     */
    private val _selectRaastAliasCopyEventChannel = Channel<SelectRaastAliasCopyEvent>()
    val selectRaastAliasCopyEventChannel: Flow<SelectRaastAliasCopyEvent> =
        _selectRaastAliasCopyEventChannel.receiveAsFlow()

    /**
     * Null when the argument is missing from saved state. registerAlias applies !! to it, so a
     * missing value makes that coroutine throw.
     */
    val mobile: String? =
        savedStateHandle[decodeText(
            View.MeasureSpec.makeMeasureSpec(0, 0),
            -886203708 - Color.argb(0, 0, 0, 0),
            (-96 - Color.red(0)).toShort(),
            (Process.getGidForName("") + 1).toByte(),
            -568589258 - SystemClock.elapsedRealtimeNanos().compareTo(0L)
        ).intern()]
    /**
     * Read under a second key built by decodeText. It stays null when the entry is absent.
     */
    val raastBanner: Boolean? =
        savedStateHandle[decodeText(
            Process.myPid() shr 22,
            -886203698 - CdmaCellLocation.convertQuartSecToDecDegrees(0).let { degrees ->
                if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1
            },
            (-4 - TextUtils.indexOf("", '0', 0, 0)).toShort(),
            Drawable.resolveOpacity(0, 0).toByte(),
            -568589257 - (ViewConfiguration.getLongPressTimeout() shr 16)
        ).intern()]
    /**
     * Written with postValue from the load coroutine, so the value is set only after the main
     * thread runs the posted update.
     */
    private val _accounts: MutableLiveData<List<AccountInfo>> = MutableLiveData()
    val accounts: LiveData<List<AccountInfo>> = _accounts
    /**
     * Holds the whole successful load response. It is set after the account list is posted.
     */
    private val _loadLinkAccAliasType = MutableLiveData<LoadLinkAccAliasType>()

    init {
        // loadLinkAccAliasType starts its own coroutine, so this launch only starts that one.
        vmScopeLaunch {
            loadLinkAccAliasType()
        }
    }

    fun onContinueClicked() {
        registerAlias()
    }

    /**
     * Mapping repository results to events: a Success whose response passes isSuccessful becomes a
     * success message, a failing response sends its return message as an error, and a Result.Error
     * forwards its error.
     */
    private fun registerAlias(): Job =
        vmScopeLaunch {
            showLoader()
            // Throws if the account list has not been posted yet (for example when the load failed
            // or returned no linked accounts), or if the selected position is outside the list.
            val accountInfo = _accounts.value!![selectedAccountPosition.value]
            val mobileNumber = mobile!!
            val length = PointF.length(0.0f, 0.0f)
            // The arguments go in this order: a decoded constant, the mobile argument, then the
            // account's registered id and type.
            when (val loadLinkAccAliasTypeResponse = repoRaast.registerAlias(
                decodeAliasText(
                    charArrayOf(),
                    (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 6,
                    (TextUtils.indexOf("", "", 0) + 37).toByte()
                ).intern(),
                mobileNumber,
                accountInfo.registeredAccountId,
                accountInfo.accountType
            )) {
                is Result.Success -> {
                    // The loader is hidden before the response is checked, so it is gone for both
                    // the success message and the error event.
                    hideLoader()
                    // The cast throws ClassCastException if the success payload is not a
                    // RegisterAlias.
                    val response = (loadLinkAccAliasTypeResponse.data as RegisterAlias).response
                    if (response.isSuccessful()) {
                        // The message uses the session's formatted number, not the mobile argument
                        // sent in the request.
                        val formattedMobileNumber = UserSession.formattedMobileNumber
                        // Safe calls make this null when the list or entry is missing, and string
                        // concatenation then inserts the text "null".
                        val accountNo = accounts.value?.get(selectedAccountPosition.value)?.accountNo
                        // Three decoded fragments surround the number and the account number.
                        // Because the channel is rendezvous, this suspends until the screen
                        // collects the event.
                        _selectRaastAliasCopyEventChannel.send(
                            SelectRaastAliasCopyEvent.ShowSuccessMessage(
                                decodeAliasText(
                                    charArrayOf(),
                                    95 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                                    (95 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toByte()
                                ).intern() +
                                    formattedMobileNumber +
                                    decodeAliasText(
                                        charArrayOf(),
                                        ImageFormat.getBitsPerPixel(0) + 41,
                                        (Color.alpha(0) + 118).toByte()
                                    ).intern() +
                                    accountNo +
                                    decodeAliasText(
                                        charArrayOf(),
                                        SystemClock.elapsedRealtime().compareTo(0L) + 56,
                                        ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 8).toByte()
                                    ).intern()
                            )
                        )
                    } else {
                        // The server's return message is passed to sendErrorEvent from the base
                        // view model.
                        sendErrorEvent((loadLinkAccAliasTypeResponse.data as RegisterAlias).strReturnMessage)
                    }
                }
                is Result.Error -> sendErrorEvent(loadLinkAccAliasTypeResponse.error)
            }
        }

    /**
     * Runs once from init. On success it posts the mapped accounts (only when some exist) and then
     * the full response. A Result.Error goes to sendErrorEvent.
     */
    private fun loadLinkAccAliasType(): Job =
        vmScopeLaunch {
            showLoader()
            when (val loadLinkAccAliasTypeResponse = repoRaast.loadLinkAccAliasType()) {
                is Result.Success -> {
                    hideLoader()
                    val data = loadLinkAccAliasTypeResponse.data as LoadLinkAccAliasType
                    // dataSet!! throws if the response has no data set. With a null or empty
                    // linked list nothing is posted, and registerAlias will later fail on the
                    // missing list.
                    if (data.dataSet!!.linkedAccount?.isNotEmpty() == true) {
                        // AccountInfo is built positionally. Adding or reordering its constructor
                        // parameters shifts every value here, so the argument order must match the
                        // constructor exactly.
                        _accounts.postValue(data.dataSet!!.linkedAccount!!.map { account ->

                            AccountInfo(
                                account.registered_account_id,
                                account.account_name,
                                account.account_no,
                                "",
                                account.ccy,
                                "",
                                decodeAccountText(
                                    ViewConfiguration.getMaximumFlingVelocity() shr 16,
                                    charArrayOf()
                                ).intern(),
                                "", "", "", "", "", "",
                                account.br_code,
                                "",
                                account.accType.orEmpty(),
                                "", "", "", "",
                                account.cnic.orEmpty(),
                                "", "", "", "", "", "", "",
                                account.account_nature,
                                "", "",
                                account.product_id,
                                "",
                                account.client_no,
                                "",
                                null,
                                "", "", "", "", "", "", "", "", "", "",
                                "", "", "", "", "", "", "", "", "", ""
                            )

                        })
                    }

                    // Posted after the account list, even when no accounts were found.
                    _loadLinkAccAliasType.postValue((loadLinkAccAliasTypeResponse.data as LoadLinkAccAliasType))
                }
                is Result.Error -> sendErrorEvent(loadLinkAccAliasTypeResponse.error)
            }
        }


    /**
     * A sealed hierarchy lets a when over these events be exhaustive without an else branch.
     */
    sealed class SelectRaastAliasCopyEvent {
        data class ShowSuccessMessage(val msg: String) : SelectRaastAliasCopyEvent()
        data class ShowErrorMessage(val msg: String) : SelectRaastAliasCopyEvent()
        /**
         * Carries the data needed to open the next screen: the mobile number and the chosen
         * account.
         */
        data class NavigateToSelectAliasCopyScreen(
            val mobile: String,
            val accountInfo: AccountInfo
        ) : SelectRaastAliasCopyEvent()
    }

    // String constants are rebuilt from key tables through methods that are looked up at run time.
    companion object {
        /**
         * XOR_KEY is combined with each key-table entry and with KEY_OFFSET and KEY_BASE before
         * any of them are used as indices or addends.
         */
        private const val XOR_KEY = 0x2b0eaabdaf2d6d33L
        private const val KEY_OFFSET = -1677785073
        private const val KEY_BASE = -1355977416
        private const val KEY_SEED = -1899065080
        private val keyBytes: ByteArray? = byteArrayOf()
        private val keyShorts: ShortArray? = null
        private val nameBytes: ByteArray? = byteArrayOf()

        private val aliasTable: CharArray? = charArrayOf()
        /**
         * Passed through a resolved method in decodeAliasText to get the row width of the alias
         * table.
         */
        private const val ALIAS_WIDTH_KEY = '\u0cf1'
        private val aliasNameBytes: ByteArray? = byteArrayOf()

        /**
         * Combined with a second constant for PositionHolder.prepare, and also passed unchanged to
         * the per-character method in decodeAccountText.
         */
        private const val ACCOUNT_KEY = 4840308662318741866L
        private val accountNameBytes: ByteArray? = byteArrayOf()

        /** Invokes the method cached under [id], resolving it first if needed; invocation errors surface as their cause. */
        private inline fun callResolved(id: Int, resolve: () -> Any, vararg args: Any?): Any? =
            try {
                ((MethodLookup.cached(id) ?: resolve()) as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Method.invoke wraps an exception thrown by the target in
                // InvocationTargetException. Rethrowing the cause surfaces the target's own
                // exception. A throwable without a cause, including one from resolve, is rethrown
                // as it is.
                throw e.cause ?: e
            }

        /**
         * Builds a string in three steps: get a character count, set a start position, then emit
         * characters that are each a delta from the previous one. A count of zero or less returns
         * an empty string.
         */
        private fun decodeText(lengthKey: Int, start: Int, shift: Short, mask: Byte, seed: Int): String {
            val state = DecodeState()
            val builder = StringBuilder()
            var count = callResolved(-1536757839, {
                MethodLookup.resolve(
                    184 - Drawable.resolveOpacity(0, 0),
                    5 - Process.getGidForName(""),
                    View.getDefaultSize(0, 0).toChar(),
                    436898351, false, methodName(1, 0, 0),
                    arrayOf(Integer.TYPE, Integer.TYPE)
                )
            }, lengthKey, KEY_BASE) as Int
            // A count of -1 from the resolved method means the real count is stored in a key table
            // rather than returned directly.
            val usesBytes = count == -1
            if (usesBytes) {
                var bytes = keyBytes
                if (bytes != null) {
                    val decoded = ByteArray(bytes.size)
                    for (index in bytes.indices) {
                        decoded[index] = callResolved(1027704143, {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            MethodLookup.resolve(
                                344 - KeyEvent.keyCodeFromString(""),
                                (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 5,
                                View.getDefaultSize(0, 0).toChar(),
                                -2094145327, false, "",
                                arrayOf(Integer.TYPE)
                            )
                        }, bytes[index].toInt()) as Byte
                    }
                    bytes = decoded
                }
                // With a byte table, the count is the entry at the resolved position after XOR and
                // KEY_BASE adjustment. Otherwise it is read from keyShorts at start plus the
                // adjusted offset, and keyShorts!! throws when that table is null.
                count = if (bytes != null) {
                    val position = callResolved(-1536757839, {
                        MethodLookup.resolve(
                            ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 183,
                            5 - ExpandableListView.getPackedPositionChild(0L),
                            Color.argb(0, 0, 0, 0).toChar(),
                            436898351, false, methodName(1, 0, 0),
                            arrayOf(Integer.TYPE, Integer.TYPE)
                        )
                    }, start, KEY_OFFSET) as Int
                    ((keyBytes!![position].toLong() xor XOR_KEY).toInt().toByte() +
                        (KEY_BASE.toLong() xor XOR_KEY).toInt()).toByte().toInt()
                } else {
                    ((keyShorts!![start + (KEY_OFFSET.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY)
                        .toInt().toShort() + (KEY_BASE.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                }
            }
            if (count > 0) {
                // The position points at the end of the run because the loop below reads with
                // post-decrement, so stored entries are consumed in reverse.
                state.position = start + count - 2 + (KEY_OFFSET.toLong() xor XOR_KEY).toInt() +
                    (if (usesBytes) 1 else 0)
                // The resolved method receives the state, seed, KEY_SEED and builder. Its returned
                // StringBuilder gets the first character from state.current.
                val target = callResolved(1851659315, {
                    MethodLookup.resolve(
                        KeyEvent.keyCodeFromString("") + 142,
                        5 - TextUtils.indexOf("", '0'),
                        (28754 - ImageFormat.getBitsPerPixel(0)).toChar(),
                        -802000467, false, methodName(0, 0, 0),
                        arrayOf(Any::class.java, Integer.TYPE, Integer.TYPE, Any::class.java)
                    )
                }, state, seed, KEY_SEED, builder) as StringBuilder
                target.append(state.current)
                state.previous = state.current
                val decodedBytes = keyBytes?.let { source ->
                    ByteArray(source.size) { (source[it].toLong() xor XOR_KEY).toInt().toByte() }
                }
                // Only decides whether the loop reads keyBytes or keyShorts. The loop applies
                // XOR_KEY to each entry itself.
                val readsBytes = decodedBytes != null
                // Starts at 1 because the first character has already been appended.
                state.count = 1
                while (state.count < count) {
                    if (!readsBytes) {
                        val value = (keyShorts!![state.position--].toLong() xor XOR_KEY).toInt().toShort()
                        // Each character is the previous code plus (entry plus shift, narrowed,
                        // XOR mask). For example, previous 'a' (97) with a step of 3 and mask 0
                        // gives 100, which is 'd'.
                        state.current = (state.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (keyBytes!![state.position--].toLong() xor XOR_KEY).toInt().toByte()
                        // The sum is cut to a byte before the XOR, so it wraps. For example, 127
                        // plus 1 becomes -128.
                        state.current = (state.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            return builder.toString()
        }

        /**
         * Builds an ISO-8859-1 name of second*2+1 bytes. The first byte is 110 minus first*2, and
         * each later byte subtracts the next source entry, starting at index third*4+4.
         */
        private fun methodName(first: Short, second: Short, third: Int): String {
            var value = 110 - first * 2
            var index = third * 4 + 4
            val size = second * 2 + 1
            val source = nameBytes
            val result = ByteArray(size)
            // With a null source, only a one-byte name can be produced. A longer size reaches
            // source!! and throws.
            if (source == null) {
                value = size + -index
                index++
            }
            var position = 0
            while (true) {
                val next = position + 1
                result[position] = value.toByte()
                // For methodName(1, 0, 0) the size is 1, so the single byte 108 is written and
                // returned without reading the source.
                if (next == size) {
                    return String(result, Charsets.ISO_8859_1)
                }
                value += -source!![index]
                index++
                position = next
            }
        }

        /**
         * Decodes pairs of characters against a square table of row width `width`, then XORs every
         * result character with 0x359a. encoded must hold at least `length` characters or the
         * indexing throws.
         */
        private fun decodeAliasText(encoded: CharArray, length: Int, shift: Byte): String {
            val state = CharDecodeState()
            var table = aliasTable
            if (table != null) {
                val decoded = CharArray(table.size)
                for (index in table.indices) {
                    // Each table character is replaced by the result of the resolved method before
                    // any lookup uses the table.
                    decoded[index] = callResolved(1367257159, {
                        MethodLookup.resolve(
                            320 - View.resolveSize(0, 0),
                            6 - View.MeasureSpec.makeMeasureSpec(0, 0),
                            ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 3213).toChar(),
                            -283978279, false, aliasMethodName(0, 1, 0),
                            arrayOf(Integer.TYPE)
                        )
                    }, table[index].code) as Char
                }
                table = decoded
            }
            val width = (callResolved(1367257159, {
                MethodLookup.resolve(
                    ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 321,
                    6 - (Process.myPid() shr 22),
                    (3214 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L)).toChar(),
                    -283978279, false, aliasMethodName(0, 1, 0),
                    arrayOf(Integer.TYPE)
                )
            }, ALIAS_WIDTH_KEY.code) as Char).code
            val result = CharArray(length)
            var pairedLength = length
            // With an odd length, the last character is only shifted down and is left out of the
            // pairing. For example, length 5 pairs indices 0 to 3 and shifts index 4.
            if (length % 2 != 0) {
                pairedLength = length - 1
                result[pairedLength] = (encoded[pairedLength].code - shift).toChar()
            }
            // Lengths 0 and 1 skip pairing entirely.
            if (pairedLength > 1) {
                state.index = 0
                while (state.index < pairedLength) {
                    state.first = encoded[state.index]
                    state.second = encoded[state.index + 1]
                    // Two identical characters are only shifted, not looked up in the table.
                    if (state.first == state.second) {
                        result[state.index] = (state.first.code - shift).toChar()
                        result[state.index + 1] = (state.second.code - shift).toChar()
                    } else {
                        // The branches below read the state's row and column fields, which this
                        // method never sets, so they depend on the resolved calls that receive the
                        // state object.
                        val column = callResolved(-171403031, {
                            MethodLookup.resolve(
                                112 - TextUtils.indexOf("", "", 0),
                                6 - (KeyEvent.getMaxKeyCode() shr 16),
                                (ImageFormat.getBitsPerPixel(0) + 1).toChar(),
                                1269103991, false, aliasMethodName(0, 3, 0),
                                arrayOf(
                                    Any::class.java, Any::class.java, Integer.TYPE, Any::class.java,
                                    Any::class.java, Integer.TYPE, Any::class.java, Any::class.java, Integer.TYPE,
                                    Any::class.java, Any::class.java, Integer.TYPE, Any::class.java
                                )
                            )
                        }, state, state, width, state, state, width, state, state, width, state, state, width, state) as Int
                        // When the column returned by the resolved method matches the second
                        // column, the first index comes from another resolved method and the
                        // second from the row-major position.
                        if (column == state.secondColumn) {
                            val firstIndex = callResolved(-269196218, {
                                MethodLookup.resolve(
                                    302 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                                    View.combineMeasuredStates(0, 0) + 6,
                                    (17106 - TextUtils.getCapsMode("", 0, 0)).toChar(),
                                    1368916440, false, aliasMethodName(0, 0, 0),
                                    arrayOf(
                                        Any::class.java, Any::class.java, Integer.TYPE, Integer.TYPE,
                                        Any::class.java, Any::class.java, Integer.TYPE, Integer.TYPE, Any::class.java,
                                        Integer.TYPE, Any::class.java
                                    )
                                )
                            }, state, state, width, width, state, state, width, width, state, width, state) as Int
                            // Row-major index. For example, row 2 and column 3 with width 5 give
                            // 13.
                            val secondIndex = state.secondRow * width + state.secondColumn
                            result[state.index] = table!![firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            // Both columns move one place left and wrap around. With width 5,
                            // column 0 becomes (0+5-1)%5 = 4.
                            state.firstColumn = (state.firstColumn + width - 1) % width
                            state.secondColumn = (state.secondColumn + width - 1) % width
                            val firstIndex = state.firstRow * width + state.firstColumn
                            val secondIndex = state.secondRow * width + state.secondColumn
                            result[state.index] = table!![firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        } else {
                            // Different row and column: the two characters swap columns. For
                            // example, (1,3) and (2,0) with width 5 read indices 5 and 13.
                            val firstIndex = state.firstRow * width + state.secondColumn
                            val secondIndex = state.secondRow * width + state.firstColumn
                            result[state.index] = table!![firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        }
                    }
                    // Advances past the pair just written.
                    state.index += 2
                }
            }
            for (index in 0 until length) {
                // This applies to every position, including the odd trailing character.
                result[index] = (result[index].code xor 0x359a).toChar()
            }
            return String(result)
        }

        /**
         * Builds a name of 1 - third*3 bytes starting from 120 - second, adding source entries
         * from index 4 - first*2. A positive third gives a negative array size and throws.
         */
        private fun aliasMethodName(first: Byte, second: Int, third: Int): String {
            var value = 120 - second
            val scaled = third * 3
            var index = 4 - first * 2
            val source = aliasNameBytes
            val result = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position = -1
            // With a null source, only a one-byte name (third 0) avoids the source!! read.
            if (source == null) {
                index++
                value += last
            }
            while (true) {
                position++
                result[position] = value.toByte()
                // With third 0, last is 0, so one byte is written and returned. For example,
                // aliasMethodName(0, 3, 0) yields the single byte 117.
                if (position == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                val step = source!![index]
                index++
                value += step
            }
        }

        /**
         * The first four characters produced by PositionHolder.prepare act as a key, and the text
         * after them is decoded in place. Fewer than four characters make the final String
         * constructor throw; exactly four give an empty string.
         */
        private fun decodeAccountText(seed: Int, encoded: CharArray): String {
            val state = PositionHolder()
            val chars = PositionHolder.prepare(ACCOUNT_KEY xor 0xda446ec43d8e9a58uL.toLong(), encoded, seed)
            state.index = 4
            // This loop does not increment the index itself. It ends only when the second resolved
            // call advances state.index.
            while (state.index < chars.size) {
                state.offset = state.index - 4
                val index = state.index
                // index % 4 cycles through the four key characters. For example, index 6 is mixed
                // with chars[2].
                val mixed = (chars[state.index].code xor chars[state.index % 4].code).toLong()
                val offset = state.offset.toLong()
                chars[index] = callResolved(-212998403, {
                    val length = PointF.length(0.0f, 0.0f)
                    MethodLookup.resolve(
                        106 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1),
                        5 - KeyEvent.getModifierMetaStateMask().toByte(),
                        (AndroidCharacter.getMirror('0').code + 53737).toChar(),
                        1294041955, false, accountMethodName(0, 0, 0),
                        arrayOf(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                    )
                }, mixed, offset, ACCOUNT_KEY) as Char
                callResolved(1863778244, {
                    MethodLookup.resolve(
                        Drawable.resolveOpacity(0, 0) + 60,
                        5 - TextUtils.indexOf("", '0', 0),
                        (43249 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar(),
                        -780494246, false, "",
                        arrayOf(Any::class.java, Any::class.java)
                    )
                }, state, state)
            }
            // The four key characters are dropped from the returned text.
            return String(chars, 4, chars.size - 4)
        }

        /**
         * Builds a name of third*2+1 bytes starting from first*4+67, subtracting each source entry
         * from index 4 - second*4. For accountMethodName(0, 0, 0) the single byte 67 is returned
         * without reading the source.
         */
        private fun accountMethodName(first: Byte, second: Int, third: Short): String {
            var value = first * 4 + 67
            val source = accountNameBytes
            var index = 4 - second * 4
            val size = third * 2 + 1
            val result = ByteArray(size)
            // With a null source, the start becomes size minus value, and any size above 1 throws
            // at source!!.
            if (source == null) {
                index++
                value = -value + size
            }
            var position = 0
            while (true) {
                val next = position + 1
                result[position] = value.toByte()
                if (next == size) {
                    return String(result, Charsets.ISO_8859_1)
                }
                val step = source!![index]
                index++
                value = -step + value
                position = next
            }
        }
    }
}
