/*
 * Holds one payee passed in through SavedStateHandle, publishes it as a flow, and runs nickname
 * edits and deletions through PayAnyoneRepo, reporting progress and results through
 * BaseViewModel's loader, error and success events. The saved-state key and a fallback success
 * message are not stored as literals. The companion's two decoders build them at runtime, and each
 * writes its result into a one-element array. Both decoders look up helper methods through
 * MethodLookup and invoke them reflectively. Property initializers run top to bottom, so gnbPayee
 * is read before _payee copies it.
 */
package com.veldarex.payanyone.presentation.account_details

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import com.veldarex.network.utils.Result
import com.veldarex.payanyone.data.repo.PayAnyoneRepo
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.CachedResponse
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.data.model.misc.GenericModel
import com.veldarex.shared.data.model.paymentsmodels.GetPayeeDetails.GnbPayAnyOne
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.trimDot
import com.veldarex.shared.extensions.vmScopeLaunch
import app.reflect.IntArrayUtils
import reflect.MethodLookup
import app.reflect.ParsedFields
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import java.lang.reflect.Method

/**
 * Needs a SavedStateHandle that already holds the payee under the decoded key, or construction
 * fails.
 */
class AccountDetailsViewModel(
    savedStateHandle: SavedStateHandle,
    private val payAnyoneRepo: PayAnyoneRepo
) : BaseViewModel() {
    /**
     * Read once at construction: the key is decoded into decoded[0], interned and used to fetch
     * the payee. The !! throws a NullPointerException when no payee is stored, so the view model
     * cannot exist without one.
     */
    private val gnbPayee: GnbPayAnyOne = run {
        // Only the sign of this value is used: the shift passed to decode is 61 minus 1, 0 or -1
        // for a positive, zero or negative result.
        val complexToFloat = TypedValue.complexToFloat(0)
        // decode returns Unit and writes its string into slot 0, so the caller allocates this
        // holder and casts slot 0 afterwards.
        val decoded = arrayOfNulls<Any>(1)
        decode(
            charArrayOf(),
            TextUtils.getTrimmedLength("") + 5,
            (61 - (if (complexToFloat > 0f) 1 else if (complexToFloat == 0f) 0 else -1)).toByte(),
            decoded
        )
        // The cast assumes decode put a String in slot 0; any other value throws
        // ClassCastException here.
        savedStateHandle.get<GnbPayAnyOne>((decoded[0] as String).intern())!!
    }
    /**
     * Seeded from gnbPayee, which must already be initialized because it is declared earlier.
     * Later updates come only from editPayee.
     */
    private val _payee = MutableStateFlow(gnbPayee)
    /**
     * Read-only view of _payee. Because it wraps a StateFlow, new collectors get the current payee
     * at once, and setting an equal value emits nothing.
     */
    val payee = _payee.asSharedFlow()
    /**
     * Public and mutable, so the view can write it directly or through setCardFlipState; both
     * paths write the same flow.
     */
    val cardFlipState = MutableStateFlow(false)
    /**
     * Synchronous snapshot for callers that cannot collect the flow.
     */
    val payeeValue: GnbPayAnyOne
        get() = _payee.value

    /**
     * Sends only the account id and the new nickname; the other three repository arguments are
     * empty strings. A null payeeDetails sends an empty id, after trimDot.
     */
    fun editPayee(payeeDetails: GnbPayAnyOne?, payeeNick: String) = vmScopeLaunch {
        // Shows the loader before the request; the branches below hide it after the response.
        showLoader()
        when (val result = payAnyoneRepo.editPayee(
            (payeeDetails?.userAccountId ?: "").trimDot(),
            "",
            "",
            payeeNick,
            ""
        )) {
            is Result.Success -> {
                // The request completed, but the server can still reject it, so the response code
                // is checked separately.
                val genericModel: GenericModel = result.data
                if (genericModel.response.isSuccessful()) {
                    // copy passes the nickname as the first constructor parameter of GnbPayAnyOne.
                    // Assigning the new value emits it to every collector of payee.
                    _payee.value = _payee.value.copy(payeeNick)
                    // Clears the cached payee-list response so the next list load does not show
                    // the old nickname.
                    CachedResponse.PAY_TO_ANYONE = ""
                    hideLoader()
                } else {
                    // Sends the server's message as the error before the loader is hidden.
                    sendErrorEvent(genericModel.strReturnMessage)
                    hideLoader()
                }
            }
            is Result.Error -> sendErrorEvent(result.error)
        }
    }

    /**
     * Takes the raw id as given; unlike editPayee, this method does not apply trimDot.
     */
    fun deletePayee(userAccountId: String) = vmScopeLaunch {
        showLoader()
        // Result.Success means only that a response arrived. The response code inside decides
        // between the error and success paths.
        when (val result = payAnyoneRepo.deletePayee(userAccountId)) {
            is Result.Success -> {
                val genericModel: GenericModel = result.data
                if (!genericModel.response.isSuccessful()) {
                    sendErrorEvent(genericModel.strReturnMessage)
                } else {
                    // On success, the cached list is cleared and the session is flagged so that
                    // payee screens reload.
                    CachedResponse.PAY_TO_ANYONE = ""
                    UserSession.setPayeesChanged()
                    // Uses the server's message when present; only a null message triggers the
                    // decoded fallback.
                    val message = genericModel.strReturnMessage ?: run {
                        val decoded = arrayOfNulls<Any>(1)
                        // The length argument comes from shifting and offsetting the calling
                        // thread's priority. decodeMessage fills decoded[0], which is then cast
                        // and interned.
                        decodeMessage((Process.getThreadPriority(0) + 20 shr 6) + 27, intArrayOf(), decoded)
                        (decoded[0] as String).intern()
                    }
                    // send suspends until the channel accepts the event, so hideLoader runs only
                    // after the success message is queued.
                    baseEventsChannel.send(BaseViewModel.BaseEvent.ShowSuccessMessage(message))
                    hideLoader()
                }
            }
            is Result.Error -> sendErrorEvent(result.error)
        }
    }

    fun setCardFlipState(flipped: Boolean) {
        cardFlipState.value = flipped
    }

    /**
     * Static tables and decoders shared by every instance; they are used only during construction
     * and when a deletion falls back to the decoded message.
     */
    companion object {
        private val nameBytes = byteArrayOf()
        /**
         * Only the low bits are used: nameSeed and 1 is 1, and nameSeed and 3 is 3, so both name
         * offsets computed below come out as 0.
         */
        private const val nameSeed = 127
        private val gridChars = charArrayOf()
        /**
         * Not used directly as a width. Its code is first passed through the same reflective
         * Int-to-Char helper that rewrites the grid.
         */
        private const val gridWidth = '\u0cf4'

        private val messageNameBytes = byteArrayOf()
        private val messageKeys = intArrayOf()

        // Decodes an obfuscated string by character pairs over a lookup grid; the result goes to out[0].
        private fun decode(cipher: CharArray, length: Int, shift: Byte, out: Array<Any?>) {
            // Mutable holder for the current pair index, both characters and their rows and
            // columns. The same instance is passed to the reflective helpers, so they see and
            // share this state.
            val pair = ParsedFields()
            var grid = gridChars
            val resolvedGrid = CharArray(grid.size)
            // Each grid character is replaced by the result of a reflective Int-to-Char method
            // before the grid is used. The method is fetched from the cache by id and resolved
            // only on a miss.
            for (position in grid.indices) {
                val entry = grid[position]
                val resolved = try {
                    var method = MethodLookup.getCached(1367257159)
                    if (method == null) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        // seedBit is 1 and nameOffset is 0 here, so the call is lookupName(1, 0,
                        // 0).
                        val seedBit = (nameSeed and 1).toByte()
                        val nameOffset = (seedBit - 1).toByte()
                        method = MethodLookup.resolve(
                            TextUtils.indexOf("", "", 0) + 320,
                            7 - (if (scrollFriction > 0f) 1 else if (scrollFriction == 0f) 0 else -1),
                            (3213 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar(),
                            -283978279,
                            false,
                            lookupName(seedBit, nameOffset.toInt(), nameOffset.toShort()),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, entry.code) as Char
                } catch (e: Throwable) {
                    // Reflection wraps exceptions thrown by the target method. Rethrowing the
                    // cause lets callers see the original exception instead of the wrapper.
                    throw e.cause ?: e
                }
                resolvedGrid[position] = resolved
            }
            grid = resolvedGrid

            // The grid width is derived the same way as the grid characters, using the same cached
            // method id.
            val width = try {
                var method = MethodLookup.getCached(1367257159)
                if (method == null) {
                    val gidOffset = 319 - Process.getGidForName("")
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    val seedBit = (nameSeed and 1).toByte()
                    val nameOffset = (seedBit - 1).toByte()
                    method = MethodLookup.resolve(
                        gidOffset,
                        elapsedRealtime.compareTo(0L) + 5,
                        (KeyEvent.getModifierMetaStateMask().toByte() + 3214).toChar(),
                        -283978279,
                        false,
                        lookupName(seedBit, nameOffset.toInt(), nameOffset.toShort()),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
                (method as Method).invoke(null, gridWidth.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // An odd length leaves one character with no partner. It is decoded alone by
            // subtracting shift, and the pair loop covers only the even prefix.
            val decoded = CharArray(length)
            val pairedLength: Int
            if (length % 2 != 0) {
                pairedLength = length - 1
                decoded[pairedLength] = (cipher[pairedLength].code - shift).toChar()
            } else {
                pairedLength = length
            }
            if (pairedLength > 1) {
                pair.index = 0
                while (pair.index < pairedLength) {
                    pair.first = cipher[pair.index]
                    pair.second = cipher[pair.index + 1].code
                    // A pair of identical characters bypasses the grid; both are just shifted down
                    // by shift.
                    if (pair.first.code == pair.second) {
                        decoded[pair.index] = (pair.first.code - shift).toChar()
                        decoded[pair.index + 1] = (pair.second - shift).toChar()
                    } else {
                        // The int result is compared with pair.secondColumn. The row and column
                        // fields read below are not assigned in this method before they are read.
                        val resolvedColumn = try {
                            var method = MethodLookup.getCached(-171403031)
                            if (method == null) {
                                val seedBits = (nameSeed and 3).toByte()
                                val nameOffset = (seedBits - 3).toByte()
                                method = MethodLookup.resolve(
                                    111 - ExpandableListView.getPackedPositionChild(0L),
                                    KeyEvent.getDeadChar(0, 0) + 6,
                                    (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                                    1269103991,
                                    false,
                                    lookupName(seedBits, nameOffset.toInt(), nameOffset.toShort()),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                        Any::class.java, Int::class.java, Any::class.java, Any::class.java,
                                        Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                        Any::class.java
                                    )
                                )
                            }
                            (method as Method).invoke(
                                null,
                                pair, pair, width.code, pair, pair, width.code, pair,
                                pair, width.code, pair, pair, width.code, pair
                            ) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // When the result matches the second column, another reflective call gives
                        // the first character's grid index. The second index is computed from the
                        // row and column below.
                        if (resolvedColumn == pair.secondColumn) {
                            val resolvedPosition = try {
                                var method = MethodLookup.getCached(-269196218)
                                if (method == null) {
                                    val complexToFraction = TypedValue.complexToFraction(0, 0f, 0f)
                                    method = MethodLookup.resolve(
                                        302 - (ViewConfiguration.getTapTimeout() shr 16),
                                        Color.green(0) + 6,
                                        (17106 - (if (complexToFraction > 0f) 1 else if (complexToFraction == 0f) 0 else -1)).toChar(),
                                        1368916440,
                                        false,
                                        lookupName(0, 0, 0),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                            Any::class.java, Int::class.java, Any::class.java
                                        )
                                    )
                                }
                                (method as Method).invoke(
                                    null,
                                    pair, pair, width.code, width.code, pair, pair,
                                    width.code, width.code, pair, width.code, pair
                                ) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // Row-major index. With width 5, row 2 and column 3, the position is 2
                            // * 5 + 3 = 13.
                            val secondPosition = pair.secondRow * width.code + pair.secondColumn
                            decoded[pair.index] = grid[resolvedPosition]
                            decoded[pair.index + 1] = grid[secondPosition]
                        } else if (pair.firstRow == pair.secondRow) {
                            // On a shared row, each column moves one step left with wraparound.
                            // Adding width - 1 rather than subtracting 1 keeps the value
                            // non-negative: column 0 with width 5 gives (0 + 4) % 5 = 4.
                            pair.firstColumn = (pair.firstColumn + width.code - 1) % width.code
                            pair.secondColumn = (pair.secondColumn + width.code - 1) % width.code
                            val firstPosition = pair.firstRow * width.code + pair.firstColumn
                            val secondPosition = pair.secondRow * width.code + pair.secondColumn
                            decoded[pair.index] = grid[firstPosition]
                            decoded[pair.index + 1] = grid[secondPosition]
                        } else {
                            // For different rows and columns, the two characters swap columns. For
                            // example, (1, 0) and (3, 2) decode to the characters at (1, 2) and
                            // (3, 0).
                            val firstPosition = pair.firstRow * width.code + pair.secondColumn
                            val secondPosition = pair.secondRow * width.code + pair.firstColumn
                            decoded[pair.index] = grid[firstPosition]
                            decoded[pair.index + 1] = grid[secondPosition]
                        }
                    }
                    // Advances by a whole pair; the odd trailing character was handled before the
                    // loop.
                    pair.index += 2
                }
            }
            // The final XOR runs over every position, including shifted pairs and the odd trailing
            // character, so it must come after all other steps.
            for (position in 0 until length) {
                decoded[position] = (decoded[position].code xor 0x359a).toChar()
            }
            out[0] = String(decoded)
        }

        // Builds a reflective lookup name from nameBytes.
        private fun lookupName(first: Byte, second: Int, third: Short): String {
            // The first byte is 120 minus first. Each later byte subtracts the next nameBytes
            // entry, read from index second * 2 + 4.
            var value = 120 - first
            val count = third * 2
            var position = second * 2 + 4
            // The length is 1 - 2 * third, so third must be zero or negative. With third 0, one
            // byte is written, the loop stops at once, and nameBytes is never read.
            val bytes = ByteArray(1 - count)
            val last = 0 - count
            var index = 0
            while (true) {
                bytes[index] = value.toByte()
                if (index == last) {
                    // ISO-8859-1 maps each byte to exactly one character from 0 to 255, so the
                    // string length equals the byte count.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                value -= nameBytes[position]
                position++
                index++
            }
        }

        // Decodes an obfuscated string from 32-bit blocks with a 16-round Feistel network; the result goes to out[0].
        private fun decodeMessage(length: Int, cipher: IntArray, out: Array<Any?>) {
            // Holds the block index and the left and right halves. It is passed to the reflective
            // round and step helpers, which work on the same instance.
            val block = IntArrayUtils()
            val chars = CharArray(4)
            // Each int yields two 16-bit chars, so the output holds twice as many chars as there
            // are ints. The trailing part beyond length is dropped at the end.
            val decoded = CharArray(cipher.size * 2)

            // These keys are resolved only so that their count can set how many keys are copied
            // below.
            var sizingKeys = messageKeys
            val resolvedSizingKeys = IntArray(sizingKeys.size)
            for (position in sizingKeys.indices) {
                val key = sizingKeys[position]
                val resolvedKey = try {
                    var method = MethodLookup.getCached(-642622809)
                    if (method == null) {
                        val opacityOffset = 511 - Drawable.resolveOpacity(0, 0)
                        val complexToFraction = TypedValue.complexToFraction(0, 0f, 0f)
                        method = MethodLookup.resolve(
                            opacityOffset,
                            (if (complexToFraction > 0f) 1 else if (complexToFraction == 0f) 0 else -1) + 3,
                            (TextUtils.indexOf("", '0', 0, 0) + 37199).toChar(),
                            1742618425,
                            false,
                            messageLookupName(0, 0, 1),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, key) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                resolvedSizingKeys[position] = resolvedKey
            }
            sizingKeys = resolvedSizingKeys

            val keyCount = sizingKeys.size
            // This working copy is needed because it is reversed in place twice per block.
            val keys = IntArray(keyCount)
            var sourceKeys = messageKeys
            val resolvedKeys = IntArray(sourceKeys.size)
            for (position in sourceKeys.indices) {
                val key = sourceKeys[position]
                val resolvedKey = try {
                    var method = MethodLookup.getCached(-642622809)
                    if (method == null) {
                        val metaOffset = 510 - KeyEvent.getModifierMetaStateMask().toByte()
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        method = MethodLookup.resolve(
                            metaOffset,
                            3 - packedPositionForGroup.compareTo(0L),
                            (TextUtils.lastIndexOf("", '0', 0) + 37199).toChar(),
                            1742618425,
                            false,
                            messageLookupName(0, 0, 1),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, key) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                resolvedKeys[position] = resolvedKey
            }
            sourceKeys = resolvedKeys
            // Copies keyCount resolved keys. The rounds read keys[0] through keys[17], so at least
            // 18 keys are needed.
            System.arraycopy(sourceKeys, 0, keys, 0, keyCount)

            block.index = 0
            while (block.index < cipher.size) {
                // The two ints are split into 16-bit halves and recombined into left and right,
                // which rebuilds the same two int values.
                chars[0] = (cipher[block.index] shr 16).toChar()
                chars[1] = cipher[block.index].toChar()
                chars[2] = (cipher[block.index + 1] shr 16).toChar()
                chars[3] = cipher[block.index + 1].toChar()
                block.left = (chars[0].code shl 16) + chars[1].code
                block.right = (chars[2].code shl 16) + chars[3].code
                // The keys are reversed before the rounds and reversed back afterwards, so every
                // block runs with the subkeys in reverse order and the array returns to its
                // original order.
                IntArrayUtils.reverse(keys)
                for (round in 0 until 16) {
                    block.left = block.left xor keys[round]
                    // The reflective helper gets the current block and the scrambled left half and
                    // returns the next right half.
                    val scrambled = IntArrayUtils.scramble(block.left)
                    val next = try {
                        var method = MethodLookup.getCached(1115630962)
                        if (method == null) {
                            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                            method = MethodLookup.resolve(
                                534 - packedPositionForChild.compareTo(0L),
                                51 - AndroidCharacter.getMirror('0').code,
                                (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                                -65845012,
                                false,
                                messageLookupName(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, block, scrambled, block, block) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Swaps the halves after every round, so the next round mixes the other half.
                    block.left = block.right
                    block.right = next
                }
                // Swaps once more after the rounds, then applies the two last keys to the halves.
                val swapped = block.left
                block.left = block.right
                block.right = swapped
                block.right = block.right xor keys[16]
                block.left = block.left xor keys[17]
                // ushr takes the high 16 bits without sign extension; the plain toChar keeps the
                // low 16 bits.
                chars[0] = (block.left ushr 16).toChar()
                chars[1] = block.left.toChar()
                chars[2] = (block.right ushr 16).toChar()
                chars[3] = block.right.toChar()
                IntArrayUtils.reverse(keys)
                // Block i writes output positions 2i to 2i + 3, which matches the two ints read at
                // i and i + 1.
                decoded[block.index * 2] = chars[0]
                decoded[block.index * 2 + 1] = chars[1]
                decoded[block.index * 2 + 2] = chars[2]
                decoded[block.index * 2 + 3] = chars[3]
                // The reflective call runs after the block's chars are written and receives the
                // block holder twice; its return value is not used.
                try {
                    var method = MethodLookup.getCached(-286704317)
                    if (method == null) {
                        val complexToFraction = TypedValue.complexToFraction(0, 0f, 0f)
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        method = MethodLookup.resolve(
                            (if (complexToFraction > 0f) 1 else if (complexToFraction == 0f) 0 else -1) + 24,
                            7 - elapsedRealtimeNanos.compareTo(0L),
                            (View.resolveSizeAndState(0, 0, 0) + 10249).toChar(),
                            1350916317,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, block, block)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are kept, so length must not exceed twice the cipher
            // size.
            out[0] = String(decoded, 0, length)
        }

        // Builds a reflective lookup name from messageNameBytes.
        private fun messageLookupName(first: Byte, second: Byte, offset: Int): String {
            // Reading starts at index 4 - 2 * first. The string has second * 4 + 1 bytes, and the
            // first byte is 101 minus offset.
            var position = 4 - first * 2
            val last = second * 4
            var value = 101 - offset
            val bytes = ByteArray(last + 1)
            var index = -1
            while (true) {
                index++
                bytes[index] = value.toByte()
                // With second 0, last is 0, so the method returns a single byte without reading
                // messageNameBytes. The calls with offset 1 and offset 0 give bytes one apart.
                if (index == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                val step = messageNameBytes[position]
                position++
                value -= step
            }
        }
    }
}
