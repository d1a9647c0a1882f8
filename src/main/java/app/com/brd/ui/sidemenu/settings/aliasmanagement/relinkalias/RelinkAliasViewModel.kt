/*
 * Loads the user's linked accounts as soon as the view model is created and exposes them through
 * accounts. The account matching the customer's alias is moved to the front. relinkAlias then
 * relinks the alias to the account at selectedAccountPosition. Customer info is read once from the
 * SavedStateHandle under a key built by decodeSavedStateKey. The success text joins three pieces
 * from RelinkMessageDecoder around the alias value and account number. Events reach the UI through
 * a Channel exposed as a flow. relinkAlias reads _accounts.value, so the account list must have
 * been posted before it runs.
 */
package app.com.brd.ui.sidemenu.settings.aliasmanagement.relinkalias

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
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
import androidx.lifecycle.SavedStateHandle
import app.com.brd.data.models.raast.GetCustomerInfo
import app.com.brd.data.repo.RaastRepo
import app.reflect.CharIntHolder
import app.reflect.IntHolder
import app.reflect.MethodLookup
import app.reflect.PositionHolder
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.loginmodel.AccountInfo
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import java.lang.reflect.Method
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow

// Runs a reflective step and rethrows the underlying cause of any failure.
private inline fun <T> unwrapInvocation(block: () -> T): T =
    try {
        block()
    } catch (e: Throwable) {
        // Method.invoke wraps a thrown exception in an InvocationTargetException, so the cause is
        // rethrown to surface the real failure. Any other throwable that carries a cause is also
        // replaced by that cause, and one without a cause is rethrown as is.
        throw e.cause ?: e
    }

/**
 * Holds the selection state, the loaded account list and the one-shot UI events for the relink
 * screen. The nested helpers build strings by resolving methods through MethodLookup and calling
 * them reflectively.
 */
class RelinkAliasViewModel(savedStateHandle: SavedStateHandle) :
    BaseViewModel() {

    /**
     * Resolved on first access, which happens inside the first launched coroutine.
     */
    private val repoRaast: RaastRepo by lazy { RaastRepo }

    /**
     * Index into the accounts list that relinkAlias uses, so it must lie inside that list when
     * relinkAlias runs. It starts at 0, which preselects the first entry, where a linked account
     * is placed if one exists.
     */
    val selectedAccountPosition = MutableStateFlow(0)

    /**
     * Default Channel capacity is rendezvous, so send suspends until a collector takes the event.
     */
    private val _relinkAliasEventChannel = Channel<RelinkAliasEvent>()
    /**
     * receiveAsFlow hands each event to only one collector, and an event is consumed once it is
     * received.
     */
    val relinkAliasEventFlow = _relinkAliasEventChannel.receiveAsFlow()

    /**
     * Emits true for any index of 0 or more. With the initial 0 the form is already valid, while
     * -1 would give false.
     */
    val isFormValid = selectedAccountPosition.map { it >= 0 }

    /**
     * Read once at construction; a missing key yields null, and later uses assert non-null with
     * !!, so they throw if the value is absent.
     */
    val getCustomerInfo = savedStateHandle.get<GetCustomerInfo>(
        decodeSavedStateKey(
            8 - SystemClock.uptimeMillis().compareTo(0L),
            Color.argb(0, 0, 0, 0) + 2004448619,
            (ViewConfiguration.getKeyRepeatDelay() shr 16).toShort(),
            (ViewConfiguration.getPressedStateDuration() shr 16).toByte(),
            TextUtils.lastIndexOf("", '0', 0, 0) - 2076606039
        ).intern()
    )

    /**
     * Mutable backing list, written only by loadLinkAccAliasType via postValue and exposed
     * read-only as accounts.
     */
    private val _accounts = MutableLiveData<List<AccountInfo>>()

    val accounts: LiveData<List<AccountInfo>> = _accounts

    init {
        // Starts loading immediately, so accounts fills without any call from the UI.
        vmScopeLaunch { loadLinkAccAliasType() }
    }

    /**
     * Sends the customer record id, the record id, account id, alias type and alias value of the
     * first dtout entry, and the selected account's registeredAccountId and accountType. Each
     * non-null assertion throws if its field is missing.
     */
    fun relinkAlias() = vmScopeLaunch {
        showLoader()
        when (val result = repoRaast.reLinkAlias(
            getCustomerInfo!!.cusRecId!!,
            getCustomerInfo.dtout!![0]!!.recordId!!,
            getCustomerInfo.dtout[0]!!.accRecId!!,
            _accounts.value!![selectedAccountPosition.value].registeredAccountId,
            _accounts.value!![selectedAccountPosition.value].accountType,
            getCustomerInfo.dtout[0]!!.aliasType!!,
            getCustomerInfo.dtout[0]!!.aliasVALUE!!
        )) {
            is Result.Success -> {
                // The loader is hidden here only on success; the Error branch hands off to
                // sendErrorEvent.
                hideLoader()
                // When the response is not successful, nothing is sent and the user gets no event
                // from this path.
                if (result.data.response.isSuccessful()) {
                    // The alias value and account number are read again here, so the message
                    // reflects the selection at the time the result arrives.
                    val aliasVALUE = getCustomerInfo.dtout[0]!!.aliasVALUE
                    val accountNo = _accounts.value!![selectedAccountPosition.value].accountNo
                    // The three decoded pieces surround the alias value and account number, in the
                    // order start, alias, middle, account number, end.
                    val messageStart = RelinkMessageDecoder.decode(
                        charArrayOf(),
                        charArrayOf(),
                        AudioTrack.getMinVolume().compareTo(0.0f).toChar(),
                        -310967943 - SystemClock.elapsedRealtime().compareTo(0L),
                        charArrayOf()
                    ).intern()
                    val messageMiddle = RelinkMessageDecoder.decode(
                        charArrayOf(),
                        charArrayOf(),
                        (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                        ViewConfiguration.getDoubleTapTimeout() shr 16,
                        charArrayOf()
                    ).intern()
                    val messageEnd = RelinkMessageDecoder.decode(
                        charArrayOf(),
                        charArrayOf(),
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                        617369199 - (ViewConfiguration.getTouchSlop() shr 8),
                        charArrayOf()
                    ).intern()
                    // Suspends until the UI collects the event, because the channel has no buffer.
                    _relinkAliasEventChannel.send(
                        RelinkAliasEvent.ShowSuccessMessage(
                            "${messageStart}${aliasVALUE}${messageMiddle}${accountNo}${messageEnd}"
                        )
                    )
                }
            }
            is Result.Error -> sendErrorEvent(result.error)
        }
    }

    /**
     * Fetches the linked accounts, marks the one matching the customer's alias and posts the
     * ordered list.
     */
    private fun loadLinkAccAliasType() = vmScopeLaunch {
        showLoader()

        when (val result =
            repoRaast.loadLinkAccAliasType()) {
            is Result.Success -> {
                hideLoader()
                val response = result.data
                // dataSet is asserted non-null. A null or empty linkedAccount list is reported
                // through strReturnMessage instead of posting an empty list.
                if (!response.dataSet!!.linkedAccount.isNullOrEmpty()) {
                    val linkedAccounts = mutableListOf<AccountInfo>()
                    // Builds a fresh list each time, so a second load replaces the earlier list
                    // rather than extending it.
                    response.dataSet!!.linkedAccount!!.forEach { linkedAccount ->
                        val confirmatlyDisplay =
                            linkedAccount.account_no == getCustomerInfo!!.dtout!![0]!!.iban!!.takeLast(
                                9
                            )
                        // Each field is copied from the response. _balance is the same decoded
                        // value for every account, and missing accType and cnic become empty
                        // strings.
                        val accountInfo = AccountInfo(
                            _registeredAccountId = linkedAccount.registered_account_id,
                            _accountName = linkedAccount.account_name,
                            _accountNo = linkedAccount.account_no,
                            _ccy = linkedAccount.ccy,
                            _accountType = linkedAccount.accType.orEmpty(),
                            _balance = LinkedAccountDecoder.decode(intArrayOf(), byteArrayOf(1, 0), false).intern(),
                            _brCode = linkedAccount.br_code,
                            _cardNumber = linkedAccount.cnic.orEmpty(),
                            _accountNature = linkedAccount.account_nature,
                            _productId = linkedAccount.product_id,
                            _custNo = linkedAccount.client_no,
                            isLinked = confirmatlyDisplay
                        )
                        // Linked accounts go to index 0 and others are appended. For input A,
                        // B(linked), C the list is B, A, C, so the default selection of 0 picks
                        // the linked account. With two linked accounts B and D, in that order, the
                        // result is D, B, A, C.
                        if (accountInfo.isLinked) {
                            linkedAccounts.add(0, accountInfo)
                        } else {
                            linkedAccounts.add(accountInfo)
                        }
                    }
                    // postValue is used because the coroutine may not run on the main thread. Only
                    // the latest posted list is kept if several arrive before the main thread
                    // handles them.
                    _accounts.postValue(linkedAccounts)
                } else {
                    // Reached when the request succeeded but returned no linked accounts.
                    sendErrorEvent(response.strReturnMessage)
                }
            }
            is Result.Error -> sendErrorEvent(result.error)
        }
    }

    /**
     * Closed set of one-shot messages for the screen, each carrying the text to show.
     */
    sealed class RelinkAliasEvent {

        data class ShowErrorMessage(val msg: String) :
            RelinkAliasEvent()

        data class ShowSuccessMessage(val msg: String) :
            RelinkAliasEvent()
    }

    /**
     * Holds the tables and constants used only to build the saved-state key. Each Long-sized
     * constant is XORed with XOR_KEY before use.
     */
    private companion object {
        private const val XOR_KEY = 0x2b0eaabdaf2d6d33L
        private val nameBytes = byteArrayOf()
        private val positionOffset = 665577382
        private val lengthKey = -1355977413
        private val decodeKey = -722791540
        private val encryptedBytes: ByteArray? = byteArrayOf()
        private val encryptedShorts: ShortArray? = null

        // Decodes the key under which the customer info is read from the saved state.
        private fun decodeSavedStateKey(
            lengthSeed: Int,
            positionSeed: Int,
            shift: Short,
            mask: Byte,
            decodeSeed: Int
        ): String {
            // The holder carries position, current, previous and index between this method and the
            // reflectively invoked helpers, which read and write it.
            val holder = PositionHolder()
            val builder = StringBuilder()
            // Length comes from a two-int method looked up by cached id first and resolved by
            // resolveMethod otherwise, applied to lengthSeed and lengthKey.
            var length = unwrapInvocation {
                val method = MethodLookup.getCachedMethod(-1536757839) ?: MethodLookup.resolveMethod(
                    Color.alpha(0) + 184,
                    6 - Color.red(0),
                    Color.red(0).toChar(),
                    436898351,
                    false,
                    methodName(0, 1, -1),
                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                )
                (method as Method).invoke(null, lengthSeed, lengthKey) as Int
            }
            // A length of -1 means the length must be read from the tables instead. flag then
            // stays 1 and also moves the start position one step higher.
            val flag = if (length == -1) 1 else 0
            if (flag != 0) {
                // Each byte is mapped through a reflective one-int method. The resulting copy only
                // decides, by being non-null, whether the byte table or the short table is read.
                var bytes = encryptedBytes
                if (bytes != null) {
                    val source = bytes
                    bytes = ByteArray(source.size) { index ->
                        unwrapInvocation {
                            val method = MethodLookup.getCachedMethod(1027704143) ?: MethodLookup.resolveMethod(
                                SystemClock.elapsedRealtimeNanos().compareTo(0L) + 343,
                                5 - Process.getGidForName(""),
                                (SystemClock.currentThreadTimeMillis().compareTo(-1L) - 1).toChar(),
                                -2094145327,
                                false,
                                "",
                                arrayOf<Class<*>>(Int::class.java)
                            )
                            (method as Method).invoke(null, source[index].toInt()) as Byte
                        }
                    }
                }
                if (bytes != null) {
                    val positionIndex = unwrapInvocation {
                        val method = MethodLookup.getCachedMethod(-1536757839) ?: MethodLookup.resolveMethod(
                            184 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                            7 - SystemClock.elapsedRealtimeNanos().compareTo(0L),
                            (Process.myTid() shr 22).toChar(),
                            436898351,
                            false,
                            methodName(0, 1, -1),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                        (method as Method).invoke(null, positionSeed, positionOffset) as Int
                    }
                    // The byte read at positionIndex is adjusted by the decoded lengthKey and
                    // narrowed to a byte, so a length found this way lies between -128 and 127.
                    length = ((encryptedBytes!![positionIndex].toLong() xor XOR_KEY).toInt().toByte() +
                        (lengthKey.toLong() xor XOR_KEY).toInt()).toByte().toInt()
                } else {
                    // The short table gives lengths between -32768 and 32767 after the same
                    // adjustment.
                    length = ((encryptedShorts!![positionSeed + (positionOffset.toLong() xor XOR_KEY).toInt()]
                        .toLong() xor XOR_KEY).toInt().toShort() +
                        (lengthKey.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less skips decoding and returns an empty string.
            if (length > 0) {
                // Characters are read downward from this start, because position is decremented on
                // each read. Adding length - 2 places the start at the far end of the run.
                holder.position = positionSeed + length - 2 + (positionOffset.toLong() xor XOR_KEY).toInt() + flag
                // The reflective helper fills holder.current with the first character and returns
                // the builder, to which that character is appended.
                val decoded = unwrapInvocation {
                    val method = MethodLookup.getCachedMethod(1851659315) ?: MethodLookup.resolveMethod(
                        View.combineMeasuredStates(0, 0) + 142,
                        6 - View.MeasureSpec.getSize(0),
                        (28754 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                        -802000467,
                        false,
                        methodName(0, 0, -1),
                        arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, holder, decodeSeed, decodeKey, builder)
                }
                (decoded as StringBuilder).append(holder.current)
                // Each later character is computed relative to the one before it, so previous must
                // be set before the loop starts.
                holder.previous = holder.current
                var bytes = encryptedBytes
                if (bytes != null) {
                    val source = bytes
                    bytes = ByteArray(source.size) { index -> (source[index].toLong() xor XOR_KEY).toInt().toByte() }
                }
                // Chooses the byte table when encryptedBytes is non-null and the short table
                // otherwise.
                val useBytes = bytes != null
                holder.index = 1
                // Index starts at 1 because the first character is already written, so the loop
                // adds length - 1 more.
                while (holder.index < length) {
                    if (useBytes) {
                        val value = (encryptedBytes!![holder.position--].toLong() xor XOR_KEY).toInt().toByte()
                        // New char = previous code + ((value + shift) narrowed, XOR mask). For
                        // example, previous 65, value 3, shift 0 and mask 0 give 68.
                        holder.current =
                            (holder.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (encryptedShorts!![holder.position--].toLong() xor XOR_KEY).toInt().toShort()
                        holder.current =
                            (holder.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    // The builder grows one character per step, so the result has exactly length
                    // characters.
                    builder.append(holder.current)
                    holder.previous = holder.current
                    holder.index++
                }
            }
            return builder.toString()
        }

        /**
         * Builds a Latin-1 string of lengthSeed * 2 + 1 bytes. The first byte is 110 - 2 *
         * valueSeed, and each later byte adds the next entry of nameBytes. With lengthSeed 0, as
         * in every call here, one byte is returned and nameBytes is not read.
         */
        private fun methodName(lengthSeed: Short, valueSeed: Byte, positionSeed: Short): String {
            var value = 110 - valueSeed * 2
            val last = lengthSeed * 2
            var position = positionSeed + 4
            val bytes = nameBytes
            val out = ByteArray(last + 1)
            var index = -1
            while (true) {
                // Position is incremented before any read, so the first table index used would be
                // positionSeed + 5.
                index++
                position++
                out[index] = value.toByte()
                if (index == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                value += bytes[position]
            }
        }
    }

    /**
     * Produces the pieces of the success message by combining a working key and state, updated by
     * reflective helpers, with each input char.
     */
    private object RelinkMessageDecoder {
        private const val XOR_KEY = 0x44faa26c9055767dL
        private val nameBytes = byteArrayOf()
        private val longSeed = 4970463725918451325L
        private val intSeed = -1873447299
        private val charSeed = '\uee69'

        fun decode(
            seed: CharArray,
            encrypted: CharArray,
            firstMask: Char,
            stateShift: Int,
            initialState: CharArray
        ): String {
            // The holder's index is the loop counter and its value feeds the key, so it is shared
            // with the reflective helpers.
            val holder = CharIntHolder()
            val key = CharArray(seed.size)
            val state = CharArray(initialState.size)
            // Working copies leave the caller's seed and initialState arrays unchanged.
            System.arraycopy(seed, 0, key, 0, seed.size)
            System.arraycopy(initialState, 0, state, 0, initialState.size)
            key[0] = (key[0].code xor firstMask.code).toChar()
            state[2] = (state[2].code + stateShift).toChar()
            // One output char per input char, so the result length equals encrypted.size.
            val out = CharArray(encrypted.size)
            holder.index = 0
            while (holder.index < encrypted.size) {
                // Both index values are produced from the holder by reflective one-argument
                // methods, resolved on first use when the cache misses.
                val first = unwrapInvocation {
                    val method = MethodLookup.getCachedMethod(-616750766) ?: run {
                        val nameByte = nameBytes[2]
                        MethodLookup.resolveMethod(
                            362 - (Process.myPid() shr 22),
                            5 - TextUtils.lastIndexOf("", '0', 0),
                            (48927 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar(),
                            1699824844,
                            false,
                            methodName(nameByte, nameByte.toShort(), (nameByte - 1).toByte().toShort()),
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder) as Int
                }
                val second = unwrapInvocation {
                    val method = MethodLookup.getCachedMethod(-2127209001) ?: MethodLookup.resolveMethod(
                        60 - View.MeasureSpec.makeMeasureSpec(0, 0),
                        View.resolveSizeAndState(0, 0, 0) + 6,
                        (43249 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar(),
                        1062811721,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java)
                    )
                    (method as Method).invoke(null, holder) as Int
                }
                // Using index % 4 cycles through the first four key entries. For example, index 5
                // uses key[1].
                val product = key[holder.index % 4].code * 32718
                val current = state[first]
                // Gives the helper the holder, the product and the current state char; the loop
                // reads holder.value next, when updating the key.
                unwrapInvocation {
                    val method = MethodLookup.getCachedMethod(1900689338) ?: run {
                        val nameByte = nameBytes[2]
                        MethodLookup.resolveMethod(
                            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 374,
                            7 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
                            (Color.blue(0) + 58976).toChar(),
                            -819572188,
                            false,
                            methodName(
                                nameByte,
                                (nameByte.toInt() or 0xe).toByte().toShort(),
                                (nameByte - 1).toByte().toShort()
                            ),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder, product, current.code)
                }
                // The second product uses the key entry at second rather than the cycling index.
                val nextProduct = key[second].code * 32718
                val next = state[first]
                val updated = unwrapInvocation {
                    val method = MethodLookup.getCachedMethod(622277679) ?: run {
                        val nameByte = nameBytes[2]
                        MethodLookup.resolveMethod(
                            448 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L),
                            6 - (ViewConfiguration.getTouchSlop() shr 8),
                            ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 59491).toChar(),
                            -1686416975,
                            false,
                            methodName(
                                nameByte,
                                (nameByte.toInt() or 0xd).toByte().toShort(),
                                (nameByte - 1).toByte().toShort()
                            ),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, nextProduct, next.code) as Char
                }
                // State and key are changed in place, so later characters depend on all earlier
                // steps.
                state[second] = updated
                key[second] = holder.value
                // Each output char is the input char XOR key[second], further XORed with the
                // decoded long, int and char seeds, then narrowed to a char.
                out[holder.index] = ((encrypted[holder.index].code xor key[second].code).toLong() xor
                    (longSeed xor XOR_KEY) xor
                    (intSeed.toLong() xor XOR_KEY).toInt().toLong() xor
                    (charSeed.code.toLong() xor XOR_KEY).toInt().toChar().code.toLong()).toInt().toChar()
                // Advanced only here, once per character.
                holder.index++
            }
            return String(out)
        }

        /**
         * Returns 1 - lengthSeed * 3 Latin-1 bytes, so lengthSeed must be 0 or negative. For
         * example, lengthSeed -1 gives four bytes. The first byte is 122 - 4 * valueSeed.
         */
        private fun methodName(lengthSeed: Byte, valueSeed: Short, positionSeed: Short): String {
            var position = positionSeed + 4
            val length = lengthSeed * 3
            var value = 122 - valueSeed * 4
            val bytes = nameBytes
            val out = ByteArray(1 - length)
            val last = 0 - length
            var index = -1
            while (true) {
                index++
                out[index] = value.toByte()
                if (index == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                // Position moves before each read, so the first table index used is positionSeed +
                // 5.
                position++
                value += bytes[position]
            }
        }
    }

    /**
     * Builds a string from a char table in stages: slice, optional per-char transform, rotation,
     * reversal and shift, each driven by decode's arguments.
     */
    private object LinkedAccountDecoder {
        private val nameBytes = byteArrayOf()
        private val encryptedChars: CharArray? = charArrayOf()

        /**
         * layout must hold at least four ints: offset, length, shift and rotation. Stages run in a
         * fixed order, so rotation applies before reversal.
         */
        fun decode(layout: IntArray, flags: ByteArray?, reverse: Boolean): String {
            val holder = IntHolder()
            val offset = layout[0]
            val length = layout[1]
            val shift = layout[2]
            val rotation = layout[3]
            var table = encryptedChars
            if (table != null) {
                val source = table
                // Each table char is mapped through a reflective one-int method into a new table;
                // encryptedChars itself is unchanged.
                table = CharArray(source.size) { index ->
                    unwrapInvocation {
                        val method = MethodLookup.getCachedMethod(848394456) ?: MethodLookup.resolveMethod(
                            (Process.myPid() shr 22) + 78,
                            TextUtils.getCapsMode("", 0, 0) + 6,
                            (TypedValue.complexToFloat(0).compareTo(0.0f) + 10756).toChar(),
                            -1929568954,
                            false,
                            methodName(0, 0, 2),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                        (method as Method).invoke(null, source[index].code) as Char
                    }
                }
            }
            var chars = CharArray(length)
            // Takes length chars starting at offset; arraycopy throws if offset + length runs past
            // the table.
            System.arraycopy(table, offset, chars, 0, length)
            if (flags != null) {
                val out = CharArray(length)
                holder.index = 0
                var previous = '\u0000'
                while (holder.index < length) {
                    val position = holder.index
                    // A flag of 1 selects one of two reflective two-int methods. Both receive the
                    // current char and the previous output char, so every output depends on the
                    // one before it.
                    if (flags[holder.index] == 1.toByte()) {
                        out[position] = unwrapInvocation {
                            val method = MethodLookup.getCachedMethod(-712647920) ?: MethodLookup.resolveMethod(
                                TextUtils.indexOf("", '0', 0) + 485,
                                KeyEvent.getModifierMetaStateMask().toByte() + 7,
                                (TextUtils.indexOf("", '0') + 33513).toChar(),
                                1810480782,
                                false,
                                methodName(0, 0, 0),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                            (method as Method).invoke(null, chars[position].code, previous.code) as Char
                        }
                    } else {
                        out[position] = unwrapInvocation {
                            val method = MethodLookup.getCachedMethod(2099920266) ?: MethodLookup.resolveMethod(
                                PointF.length(0.0f, 0.0f).compareTo(0.0f) + 72,
                                7 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
                                (View.resolveSize(0, 0) + 18001).toChar(),
                                -1018800108,
                                false,
                                "",
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                            (method as Method).invoke(null, chars[position].code, previous.code) as Char
                        }
                    }
                    // previous is taken from the output, not the input, which chains each step to
                    // the last result.
                    previous = out[holder.index]
                    // The holder is passed twice. This loop relies on the call to advance
                    // holder.index, because nothing else in the loop changes it.
                    unwrapInvocation {
                        val method = MethodLookup.getCachedMethod(541561906) ?: MethodLookup.resolveMethod(
                            Color.rgb(0, 0, 0) + 16777676,
                            TextUtils.lastIndexOf("", '0', 0) + 7,
                            (54379 - TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f)).toChar(),
                            -1641287252,
                            false,
                            methodName(0, 0, 1),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                        (method as Method).invoke(null, holder, holder)
                    }
                }
                chars = out
            }
            // Rotates left by rotation. For example, abcde with rotation 2 gives split 3 and the
            // result cdeab.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Reverses the chars; for example, abc becomes cba.
            if (reverse) {
                val out = CharArray(length)
                holder.index = 0
                while (holder.index < length) {
                    out[holder.index] = chars[length - holder.index - 1]
                    holder.index = holder.index + 1
                }
                chars = out
            }
            // Subtracts shift from every char code; for example, d with shift 3 becomes a.
            if (shift > 0) {
                holder.index = 0
                while (holder.index < length) {
                    chars[holder.index] = (chars[holder.index].code - shift).toChar()
                    holder.index = holder.index + 1
                }
            }
            return String(chars)
        }

        /**
         * Returns 1 - lengthSeed * 4 Latin-1 bytes, so lengthSeed must be 0 or negative. The first
         * byte is 2 * valueSeed + 102, and reading starts at index 3 * positionSeed + 4.
         */
        private fun methodName(positionSeed: Byte, lengthSeed: Short, valueSeed: Byte): String {
            var value = valueSeed * 2 + 102
            var position = positionSeed * 3 + 4
            val bytes = nameBytes
            val length = lengthSeed * 4
            val out = ByteArray(1 - length)
            val last = 0 - length
            var index = -1
            while (true) {
                index++
                out[index] = value.toByte()
                if (index == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                // Here the table is read before position moves, unlike in the other methodName
                // helpers.
                val next = bytes[position]
                position++
                value += next
            }
        }
    }
}
