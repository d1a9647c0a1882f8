/*
 * Drives a screen that shows whether the customer's alias is linked to one account or to several,
 * and lets the user delink it or go on to relink it. On creation the view model loads the customer
 * info and the linked accounts from RaastRepo. It caches the customer info, posts the first alias
 * value to mobileNumber and emits a ViewStateEvents value through stateFlow. deLinkAlias and
 * relinkClicked both read that cached info and do nothing until it is loaded; their one-off
 * results travel through a rendezvous channel exposed as delinkRelinkEvents. The top-level
 * functions decode the response code compared in the load path, calling helper methods that
 * MethodResolver looks up by reflection.
 */
package app.com.brd.ui.sidemenu.settings.aliasmanagement.singleaccountdelink

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.com.brd.data.models.raast.GetCustomerInfo
import app.com.brd.data.repo.RaastRepo
import app.com.brd.utils.extensions.containsMoreThanOneElement
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import java.lang.reflect.Method
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import runtime.CipherState
import runtime.MethodResolver
import stringcipher.CharPairState
import stringcipher.MethodCache

// Key table and name bytes used to decode the protected strings of the customer-info flow
private val customerInfoKeyTable = intArrayOf()
private val customerInfoNameBytes = byteArrayOf()

// Reflective calls rethrow the underlying cause when there is one
private inline fun <T> unwrapInvocation(block: () -> T): T =
    try {
        block()
    } catch (e: Throwable) {
        // `e.cause ?: e` leaves exceptions that have no cause unchanged, such as one thrown
        // directly by the resolver, while an exception wrapped by Method.invoke surfaces as its
        // cause.
        throw e.cause ?: e
    }

/**
 * Maps one key-table word through a static int-to-int helper; the helper is invoked with a null
 * receiver, so the resolved method must be static, and its result is cast straight to Int.
 */
private fun transformKeyWord(word: Int): Int = unwrapInvocation {
    // The cache is checked first, so resolve and the platform values that feed its arguments are
    // only evaluated when getCached returns null for this id.
    val method = MethodResolver.getCached(-642622809) ?: MethodResolver.resolve(
        (ViewConfiguration.getTouchSlop() shr 8) + 511,
        View.resolveSize(0, 0) + 3,
        ((ViewConfiguration.getJumpTapTimeout() shr 16) + 37198).toChar(),
        1742618425,
        false,
        resolverName(0, 0, 1),
        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
    )
    (method as Method).invoke(null, word) as Int
}

/**
 * Builds a name byte by byte: the first byte is 101 - offset, and each later byte adds the next
 * entry of customerInfoNameBytes to the running value. The array size is 1 - count * 3, so count
 * must be zero or negative; with count 0 the loop never runs and the name is the single seed byte.
 */
private fun resolverName(start: Int, count: Int, offset: Int): String {
    val table = customerInfoNameBytes
    val last = 0 - count * 3
    // With start 0 the table is read from position 4, and each step moves one entry forward.
    var index = 4 - start * 4
    var value = 101 - offset
    val bytes = ByteArray(1 - count * 3)
    var position = 0
    bytes[position] = value.toByte()
    // The loop stops when position reaches -count * 3, so a count of -1 yields three steps after
    // the seed byte.
    while (position != last) {
        value += table[index]
        index++
        position++
        bytes[position] = value.toByte()
    }
    // Each byte becomes one character with a zero high byte
    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
}

// Decodes a protected string: 16-round block decoding of the packed words, cut to the given length
private fun decodeCustomerInfoString(length: Int, data: IntArray): String {
    val state = CipherState()
    val block = CharArray(4)
    val output = CharArray(data.size * 2)
    // keyLength is the size of a fully transformed copy of the table, so it always equals
    // customerInfoKeyTable.size.
    val keyLength = IntArray(customerInfoKeyTable.size) { transformKeyWord(customerInfoKeyTable[it]) }.size
    val key = IntArray(keyLength)
    val transformedKey = IntArray(customerInfoKeyTable.size) { transformKeyWord(customerInfoKeyTable[it]) }
    // key must hold at least 18 words, because the rounds read key[0] to key[15] and the final
    // step reads key[16] and key[17].
    System.arraycopy(transformedKey, 0, key, 0, keyLength)
    state.index = 0
    // Nothing in this loop advances state.index; it relies on the helper invoked at the end of
    // each pass. Each pass reads data[index] and data[index + 1], so data needs an even length.
    while (state.index < data.size) {
        // Each int is split into a high and a low 16-bit char, then rejoined into left and right;
        // for example, 0x00410042 becomes the chars 0x0041 and 0x0042.
        block[0] = (data[state.index] shr 16).toChar()
        block[1] = data[state.index].toChar()
        block[2] = (data[state.index + 1] shr 16).toChar()
        block[3] = data[state.index + 1].toChar()
        state.left = (block[0].code shl 16) + block[1].code
        state.right = (block[2].code shl 16) + block[3].code
        // The key is permuted before the rounds of each block and again after them, so every block
        // sees a different key order.
        CipherState.permuteKey(key)
        // Each round XORs left with the round key and passes it through roundFunction; the
        // reflective helper then combines that value with state to give the new right half.
        for (round in 0 until 16) {
            state.left = state.left xor key[round]
            val mixed = CipherState.roundFunction(state.left)
            val next = unwrapInvocation {
                val method = MethodResolver.getCached(1115630962) ?: run {
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    MethodResolver.resolve(
                        535 - (ViewConfiguration.getEdgeSlop() shr 16),
                        (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 3,
                        (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                        -65845012,
                        false,
                        resolverName(0, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, state, mixed, state, state) as Int
            }
            state.left = state.right
            state.right = next
        }
        // The final swap undoes the swap of the last round before key[16] and key[17] are XORed
        // in.
        val swap = state.left
        state.left = state.right
        state.right = swap
        state.right = state.right xor key[16]
        state.left = state.left xor key[17]
        block[0] = (state.left ushr 16).toChar()
        block[1] = state.left.toChar()
        block[2] = (state.right ushr 16).toChar()
        block[3] = state.right.toChar()
        CipherState.permuteKey(key)
        // Four chars are written per block starting at index * 2, which fits output (sized
        // data.size * 2) when index steps by two per block.
        output[state.index * 2] = block[0]
        output[state.index * 2 + 1] = block[1]
        output[state.index * 2 + 2] = block[2]
        output[state.index * 2 + 3] = block[3]
        unwrapInvocation {
            val method = MethodResolver.getCached(-286704317) ?: run {
                val friction = ViewConfiguration.getScrollFriction()
                MethodResolver.resolve(
                    25 - (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1),
                    5 - ExpandableListView.getPackedPositionChild(0L),
                    (10249 - KeyEvent.keyCodeFromString("")).toChar(),
                    1350916317,
                    false,
                    "",
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, state, state)
        }
    }
    // length keeps only the leading chars of the output, so it must not exceed data.size * 2.
    return String(output, 0, length)
}

class SingleAccountDelinkViewModel : BaseViewModel() {
    /**
     * Holds the last customer info returned with Result.Success, even when its response code is
     * not successful; it stays null until the first load finishes.
     */
    private var getCustomerInfo: GetCustomerInfo? = null
    /**
     * The lazy delegate only returns the RaastRepo object on first use.
     */
    private val repoRaast by lazy { RaastRepo }

    /**
     * With a rendezvous channel, send suspends until a collector takes the event, and
     * receiveAsFlow hands each event to one collector only.
     */
    private val delinkRelinkEventChannels = Channel<DelinkRelinkEvent>(Channel.RENDEZVOUS)

    val delinkRelinkEvents = delinkRelinkEventChannels.receiveAsFlow()

    /**
     * Starts as EmptyState. StateFlow skips values equal to the current one, so emitting the same
     * data object again after a reload does not notify collectors.
     */
    private val _stateFlow = MutableStateFlow<ViewStateEvents>(ViewStateEvents.EmptyState)
    val stateFlow: StateFlow<ViewStateEvents> = _stateFlow

    private val _mobileNumber=MutableLiveData<String>()
    val mobileNumber: LiveData<String> = _mobileNumber

    init {
        // getCustomerInfo launches its own job, so this outer coroutine only starts it.
        vmScopeLaunch { getCustomerInfo() }
    }

    // Loads the customer and linked-account details, then emits the matching view state
    private fun getCustomerInfo(): Job = vmScopeLaunch {
        // Both repo calls run one after the other before the loader is hidden; the linked-account
        // result is fetched even when the customer info call fails, and it is only read when an
        // alias exists.
        showLoader()
        val getCustomerInfo = repoRaast.getCustomerInfo()
        val getLoadLinkAccount = repoRaast.loadLinkAccAliasType()
        hideLoader()
        when (getCustomerInfo) {
            is Result.Error -> sendErrorEvent(getCustomerInfo.error)
            is Result.Success -> {
                this@SingleAccountDelinkViewModel.getCustomerInfo = getCustomerInfo.data
                if (getCustomerInfo.data.response.isSuccessful()) {
                    // A successful response must carry a first dtout entry with a non-null
                    // aliasVALUE, or the !! throws. postValue is used because the coroutine may
                    // not run on the main thread.
                    _mobileNumber.postValue(getCustomerInfo.data.dtout?.get(0)?.aliasVALUE!!)
                    if (getCustomerInfo.data.aliasExist) {
                        when (getLoadLinkAccount) {
                            is Result.Error -> {
                                // If the linked accounts cannot be loaded, the screen falls back
                                // to the single-account state.
                                _stateFlow.emit(ViewStateEvents.AliasExistsSingleAccount)
                            }
                            is Result.Success -> {
                                // Both dataSet and linkedAccount must be non-null here, or the !!
                                // throws.
                                val linkedAccounts = getLoadLinkAccount.data.dataSet!!.linkedAccount!!
                                // The extension's answer selects the multiple-accounts state; any
                                // other list, including an empty one, gives the single-account
                                // state.
                                if (linkedAccounts.containsMoreThanOneElement()) {
                                    _stateFlow.emit(ViewStateEvents.AliasExistsMultipleAccounts)
                                } else {
                                    _stateFlow.emit(ViewStateEvents.AliasExistsSingleAccount)
                                }
                            }
                        }
                    } else {
                        _stateFlow.emit(ViewStateEvents.AliasExistsSingleAccountButReturningUser)
                    }
                } else {
                    // An unsuccessful response code is compared with a decoded code: a match means
                    // no alias is registered, and any other code shows the server message as an
                    // error.
                    val response = getCustomerInfo.data.response
                    // signum of the elapsed CPU time plus one gives 2 when that time is positive,
                    // so the first two of the four decoded chars are kept.
                    val noAliasCode = decodeCustomerInfoString(
                        java.lang.Long.signum(Process.getElapsedCpuTime()) + 1,
                        intArrayOf(727035068, -1098231836)
                    ).intern()
                    if (response == noAliasCode) {
                        _stateFlow.emit(ViewStateEvents.NoAliasFound)
                    } else {
                        sendErrorEvent(getCustomerInfo.data.strReturnMessage)
                    }
                }
            }
        }
    }

    /**
     * Delinks using the first dtout entry of the cached info; recordId and accRecId must both be
     * non-null. Without cached info the job ends at once.
     */
    fun deLinkAlias(): Job = vmScopeLaunch {
        val customerInfo = getCustomerInfo ?: return@vmScopeLaunch
        showLoader()
        val result = repoRaast.deLinkAlias(
            customerInfo.dtout!![0]!!.recordId!!,
            customerInfo.dtout[0]!!.accRecId!!
        )
        when (result) {
            is Result.Success -> {
                hideLoader()
                // A transport success can still carry a failed response code, which is reported
                // with the server message, or an empty string if there is none.
                if (result.data.response.isSuccessful().not()) {
                    sendErrorEvent(result.data.strReturnMessage.orEmpty())
                } else {
                    // Because the channel is rendezvous, the reload below starts only after a
                    // collector has received the success message.
                    delinkRelinkEventChannels.send(
                        DelinkRelinkEvent.ShowSuccesMessage(result.data.strReturnMessage.orEmpty())
                    )
                    // Reload the customer info so the delinked account is reflected
                    getCustomerInfo()
                }
            }
            is Result.Error -> {
                sendErrorEvent(result.error)
            }
        }
    }

    /**
     * Sends the first entry's alias value together with the whole cached info, so the relink
     * screen does not need to reload it. It does nothing until the info is loaded.
     */
    fun relinkClicked(): Job = vmScopeLaunch {
        val getCustomerInfo = getCustomerInfo ?: return@vmScopeLaunch
        delinkRelinkEventChannels.send(
            DelinkRelinkEvent.NavigateToRelinkScreen(
                getCustomerInfo.dtout!![
                    0
                ]!!.aliasVALUE!!, getCustomerInfo
            )
        )
    }

    /**
     * Only emits the confirmation event; no repo call is made here.
     */
    fun confirmDelink(): Job = vmScopeLaunch {
        delinkRelinkEventChannels.send(DelinkRelinkEvent.ConfirmDelink)
    }

    /**
     * One-off events for the screen, delivered through the rendezvous channel rather than kept as
     * state.
     */
    sealed class DelinkRelinkEvent {
        class ShowSuccesMessage(val message: String) : DelinkRelinkEvent()
        class ShowErrorMessage(val msg: String) : DelinkRelinkEvent()
        class NavigateToRelinkScreen(val aliasValue: String, val getCustomerInfo: GetCustomerInfo) : DelinkRelinkEvent()
        /**
         * A single instance. Its toString decodes its text with the pair cipher below, and equals
         * and hashCode follow from there being only one object.
         */
        object ConfirmDelink : DelinkRelinkEvent() {

            /**
             * Both fields are set by initCipher in init before any decode runs.
             */
            private var cipherAlphabet: CharArray? = null
            private var cipherKey: Char = '\u0000'
            private val lookupNameBytes: ByteArray? = byteArrayOf()
            private val lookupNameSeed: Int = 170
            /**
             * Each counter/toggle pair is updated modulo 128 by the members, so their values stay
             * within 0 to 127.
             */
            private var decodeCounter: Int = 0
            private var decodeToggle: Int = 1
            private var memberCounter: Int = 0
            private var memberToggle: Int = 1
            private var initCounter: Int = 0
            private var initToggle: Int = 1

            init {
                // initCipher must run first so that decode finds the alphabet and key already set.
                initCipher()
                // On the first init initCounter is 0, so counter is 111, which is odd, and no
                // exception is thrown.
                val counter = initCounter + 111
                initToggle = counter % 128
                if (counter % 2 == 0) {
                    throw NullPointerException()
                }
            }

            // Decodes an encoded string with a pair cipher over the alphabet grid and writes it to result[0].
            private fun decode(encoded: CharArray, length: Int, shift: Byte, result: Array<Any?>) {
                val state = CharPairState()
                // When an alphabet is set, each of its chars is passed through the same reflective
                // int-to-char helper before it is used as the grid.
                var alphabet = cipherAlphabet
                if (alphabet != null) {
                    val size = alphabet.size
                    val translated = CharArray(size)
                    for (index in 0 until size) {
                        val original = alphabet[index]
                        val translatedChar = try {
                            val args = arrayOf<Any?>(original.code)
                            var method = MethodCache.cachedMethod(1367257159)
                            if (method == null) {
                                val modifier = 320 - View.MeasureSpec.makeMeasureSpec(0, 0)
                                val nameLength = 6 - KeyEvent.normalizeMetaState(0)
                                val key = (3213 - (ViewConfiguration.getTouchSlop() shr 8)).toChar()
                                val first: Byte = 0
                                val second: Byte = first
                                method = MethodCache.resolveMethod(
                                    modifier, nameLength, key, -283978279, false,
                                    lookupName(first.toShort(), second.toShort(), (second + 1).toShort()),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        translated[index] = translatedChar
                    }
                    alphabet = translated
                }
                // The key char goes through the same helper (same cache id), and the code of the
                // result becomes the grid width.
                val key = cipherKey
                val width: Int = try {
                    val args = arrayOf<Any?>(key.code)
                    var method = MethodCache.cachedMethod(1367257159)
                    if (method == null) {
                        val modifier = Color.alpha(0) + 320
                        val elapsed = SystemClock.elapsedRealtime()
                        val nameLength = 7 - (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1)
                        val packed = ExpandableListView.getPackedPositionForGroup(0)
                        val keyChar = (3213 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1)).toChar()
                        val first: Byte = 0
                        val second: Byte = first
                        method = MethodCache.resolveMethod(
                            modifier, nameLength, keyChar, -283978279, false,
                            lookupName(first.toShort(), second.toShort(), (second + 1).toShort()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    ((method as Method).invoke(null, *args) as Char).code
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val decoded = CharArray(length)
                val pairLength: Int
                // An odd length leaves one trailing char to be decoded alone by the shift, and the
                // rest is decoded in pairs. On the first call decodeToggle is 1, so counter is 22,
                // which is even, and the else branch takes length - 1.
                if (length % 2 != 0) {
                    val counter = decodeToggle + 21
                    decodeCounter = counter % 128
                    if (counter % 2 != 0) {
                        pairLength = length + 98
                        decoded[pairLength] = (encoded[pairLength].code + shift).toChar()
                    } else {
                        pairLength = length - 1
                        decoded[pairLength] = (encoded[pairLength].code - shift).toChar()
                    }
                } else {
                    pairLength = length
                }
                // Pairs are read two chars at a time from index 0 up to pairLength.
                if (pairLength > 1) {
                    state.index = 0
                    while (state.index < pairLength) {
                        val counter = decodeCounter + 15
                        decodeToggle = counter % 128
                        state.firstChar = encoded[state.index]
                        state.secondChar = encoded[state.index + 1]
                        // A pair of two identical chars is not looked up in the grid; both chars
                        // are shifted back by shift.
                        if (state.firstChar == state.secondChar) {
                            decoded[state.index] = (state.firstChar.code - shift).toChar()
                            decoded[state.index + 1] = (state.secondChar.code - shift).toChar()
                        } else {
                            // The helper's return value, compared with state.secondColumn, selects
                            // the case below; the row and column fields read afterwards are taken
                            // from state as the helper leaves it.
                            val locatedColumn: Int = try {
                                val args = arrayOf<Any?>(
                                    state, state, width, state, state, width, state,
                                    state, width, state, state, width, state
                                )
                                var method = MethodCache.cachedMethod(-171403031)
                                if (method == null) {
                                    val modifier = 111 - Process.getGidForName("")
                                    val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                    val nameLength = 6 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
                                    val keyChar = (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
                                    val first: Byte = 0
                                    val second: Byte = first
                                    method = MethodCache.resolveMethod(
                                        modifier, nameLength, keyChar, 1269103991, false,
                                        lookupName(first.toShort(), second.toShort(), (second + 3).toShort()),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                            Any::class.java
                                        )
                                    )
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // Same-column case: the first char's grid index comes from another
                            // helper, and the second is computed directly.
                            if (locatedColumn == state.secondColumn) {
                                val firstIndex: Int = try {
                                    val args = arrayOf<Any?>(
                                        state, state, width, width, state, state,
                                        width, width, state, width, state
                                    )
                                    var method = MethodCache.cachedMethod(-269196218)
                                    if (method == null) {
                                        val modifier = 302 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                        val nameLength = 6 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
                                        val keyChar = (17106 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar()
                                        val first: Byte = 0
                                        val second: Byte = first
                                        method = MethodCache.resolveMethod(
                                            modifier, nameLength, keyChar, 1368916440, false,
                                            lookupName(first.toShort(), second.toShort(), second.toShort()),
                                            arrayOf<Class<*>>(
                                                Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                                Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java,
                                                Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                                                Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java
                                            )
                                        )
                                    }
                                    (method as Method).invoke(null, *args) as Int
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                // The grid is stored row by row, so index = row * width + column;
                                // for example, with width 5, row 2 and column 3 give 13.
                                val secondIndex = state.secondRow * width + state.secondColumn
                                decoded[state.index] = alphabet!![firstIndex]
                                decoded[state.index + 1] = alphabet[secondIndex]
                            } else if (state.firstRow == state.secondRow) {
                                // Same row: both columns step one to the left, wrapping around.
                                state.firstColumn = (state.firstColumn + width - 1) % width
                                // Adding width before subtracting keeps the result non-negative:
                                // with width 5, column 0 becomes (0 + 5 - 1) % 5 = 4.
                                state.secondColumn = (state.secondColumn + width - 1) % width
                                val firstIndex = state.firstRow * width + state.firstColumn
                                val secondIndex = state.secondRow * width + state.secondColumn
                                decoded[state.index] = alphabet!![firstIndex]
                                decoded[state.index + 1] = alphabet[secondIndex]
                            } else {
                                // Rectangle: the columns are swapped.
                                val firstIndex = state.firstRow * width + state.secondColumn
                                // For example, with width 5, chars at (1, 0) and (2, 3) decode
                                // from indices 1 * 5 + 3 = 8 and 2 * 5 + 0 = 10.
                                val secondIndex = state.secondRow * width + state.firstColumn
                                decoded[state.index] = alphabet!![firstIndex]
                                decoded[state.index + 1] = alphabet[secondIndex]
                            }
                        }
                        state.index += 2
                    }
                }
                // Every decoded char, including a lone trailing one, is XORed with the same
                // constant after the pair step.
                for (index in 0 until length) {
                    val counter = decodeCounter + 87
                    decodeToggle = counter % 128
                    decoded[index] = (decoded[index].code xor 0x359a).toChar()
                }
                // The text is returned through the first slot of the caller's array rather than as
                // a return value.
                result[0] = String(decoded)
            }

            /**
             * Called only from init, so the alphabet and key are fixed before the first decode.
             */
            private fun initCipher() {
                cipherAlphabet = charArrayOf()
                cipherKey = '\u0cf2'
            }

            /**
             * The parity of memberCounter + 1 selects one of two length and shift pairs, each
             * derived from a platform call; the decoded text is interned and returned.
             */
            override fun toString(): String {
                val counter = memberCounter + 1
                memberToggle = counter % 128
                val decodedText: Any?
                if (counter % 2 == 0) {
                    val encoded = charArrayOf()
                    val packed = ExpandableListView.getPackedPositionForChild(1, 1)
                    val length = 116 / (if (packed < 1L) -1 else if (packed == 1L) 0 else 1)
                    val threadTime = SystemClock.currentThreadTimeMillis()
                    val shift = (56 / (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)).toByte()
                    val result = arrayOfNulls<Any>(1)
                    decode(encoded, length, shift, result)
                    decodedText = result[0]
                } else {
                    val encoded = charArrayOf()
                    val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                    val length = 12 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1)
                    val threadTime = SystemClock.currentThreadTimeMillis()
                    val shift = (19 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)).toByte()
                    val result = arrayOfNulls<Any>(1)
                    decode(encoded, length, shift, result)
                    decodedText = result[0]
                }
                val text = (decodedText as String).intern()
                val nextCounter = memberCounter + 123
                memberToggle = nextCounter % 128
                if (nextCounter % 2 == 0) {
                    val unused = 78 / 0
                }
                return text
            }

            /**
             * Returns a fixed value, which matches equals because only one ConfirmDelink object
             * exists; the counters are updated as a side effect.
             */
            override fun hashCode(): Int {
                val toggle = memberToggle
                val first = toggle + 81
                memberCounter = first % 128
                val second = toggle + 99
                memberCounter = second % 128
                if (second % 2 != 0) {
                    val unused = 88 / 0
                }
                return -1324995369
            }

            override fun equals(other: Any?): Boolean {
                // Identity returns true; any object that is not a ConfirmDelink returns false, and
                // another ConfirmDelink returns true.
                if (this === other) {
                    return true
                }
                if (other !is ConfirmDelink) {
                    val first = memberToggle + 57
                    memberCounter = first % 128
                    val second = memberCounter + 125
                    memberToggle = second % 128
                    return false
                }
                val counter = memberToggle + 13
                memberCounter = counter % 128
                return true
            }

            // Builds the name used to look up a reflective helper method.
            private fun lookupName(first: Short, second: Short, third: Short): String {
                // The output size is 1 - first * 4. Every call in this file passes first 0, so the
                // loop returns after writing one byte, whose code is 120 minus third.
                var source = 4 - second * 4
                var value = 120 - third
                val scaled = first * 4
                val bytes = lookupNameBytes
                val out = ByteArray(1 - scaled)
                val last = 0 - scaled
                var index: Int
                // With no byte table, source and value are adjusted by last, which is 0 when first
                // is 0.
                if (bytes == null) {
                    source++
                    value += last
                    index = 0
                } else {
                    index = 0
                }
                while (true) {
                    out[index] = value.toByte()
                    val next = index + 1
                    if (index == last) {
                        return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                    }
                    // The table is only read after the index == last check has failed, so with
                    // first 0 it is never read.
                    val step = bytes!![source]
                    source++
                    value += step
                    index = next
                }
            }
        }
    }

    /**
     * Screen states emitted on stateFlow; data objects give value equality and a readable
     * toString.
     */
    sealed class ViewStateEvents {
        data object EmptyState : ViewStateEvents()
        data object NoAliasFound : ViewStateEvents()
        data object AliasExistsMultipleAccounts : ViewStateEvents()
        data object AliasExistsSingleAccount : ViewStateEvents()
        data object AliasExistsSingleAccountButReturningUser : ViewStateEvents()
    }
}
