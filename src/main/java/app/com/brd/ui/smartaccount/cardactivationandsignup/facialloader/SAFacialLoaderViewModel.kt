/*
 * Runs once when the view model is created. It reads a similarity score from the saved state,
 * converts it with percent(), sends it to the repository's account-creation call and turns the
 * outcome into one navigation event or one error event. A successful response stores the returned
 * signup token, after encrypt(), in APIHelper, and stores the user, session and relationship ids
 * in SmartAccountSession before the view is told to move on. Other responses are told apart by
 * isError checks against codes that are decoded at run time. Events travel through a Channel
 * exposed as a Flow. The keys, codes and text used here come from decode helpers that call static
 * methods, which are found through MethodLookup and invoked reflectively by invokeHidden.
 */
package app.com.brd.ui.smartaccount.cardactivationandsignup.facialloader

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import app.com.brd.data.api.helpers.SmartAccountSession
import app.com.brd.data.models.smartaccount.SACreateSmartAccountModel
import app.com.brd.data.repo.smartaccount.SmartAccountRepo
import app.com.brd.utils.extensions.percent
import com.veldarex.network.utils.Result
import com.veldarex.network.utils.encrypt
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.APIHelper
import com.veldarex.shared.extensions.isError
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import reflect.BlockCounter
import app.reflect.CharIntHolder
import app.reflect.CounterHolder
import reflect.MethodLookup
import timber.log.Timber
import java.lang.reflect.Method
import kotlin.math.sign

/**
 * Takes the repository and the SavedStateHandle through its constructor. The handle is read only
 * once, for the similarity value, and is not kept as a field.
 */
class SAFacialLoaderViewModel(private val repoSmartAccount: SmartAccountRepo, savedStateHandle: SavedStateHandle) : BaseViewModel() {

    /**
     * Channel() with no capacity argument is a rendezvous channel, so each send suspends until a
     * collector takes the event. An event sent before the view starts collecting waits in the
     * launched coroutine instead of being dropped.
     */
    private val _channel = Channel<Events>()
    /**
     * receiveAsFlow hands each event to exactly one collector, and a new collector after a
     * cancelled one receives whatever events remain.
     */
    val channel: Flow<Events> = _channel.receiveAsFlow()

    /**
     * The key is decoded during construction. A missing entry falls back to 0f, so the request
     * below still goes out, carrying a zero score.
     */
    private val similarity = savedStateHandle.get<Float>(decode(intArrayOf(), byteArrayOf(1, 1, 1, 1, 1, 1, 1, 0, 0, 0), true)) ?: 0f

    /**
     * Account creation starts as soon as the view model exists. It therefore runs once per view
     * model instance, and a configuration change that keeps the view model does not repeat the
     * request.
     */
    init {
        vmScopeLaunch {
            createUblSmartAccount(similarity)
        }
    }

    /**
     * Expects Success data to be a SACreateSmartAccountModel. Data of any other type makes the
     * cast below throw ClassCastException inside the launched coroutine.
     */
    private suspend fun createUblSmartAccount(similarity: Float) {
        // Logs the raw similarity, before conversion, after a decoded prefix.
        Timber.e(decode(intArrayOf(), byteArrayOf(), true) + similarity)
        // The repository receives the toString of the percent() result, so the request carries
        // text rather than a number.
        val mSimilarity = similarity.percent()
        // The when is a statement, so a Result that is neither Success nor Error sends no event at
        // all.
        when (val result = repoSmartAccount.createUblSmartAccount(mSimilarity.toString())) {
            is Result.Success<*> -> {
                val data = result.data as SACreateSmartAccountModel
                // isSuccessful is checked first, so a response that would also match a later
                // isError code still takes the success path.
                if (data.response.isSuccessful()) {
                    Timber.e(decode(intArrayOf(), byteArrayOf(), true))
                    // A null signupToken becomes an empty string before encrypt(), so
                    // APIHelper.token is overwritten on every successful response.
                    APIHelper.token = (data.signupToken ?: "").encrypt()
                    // Null ids are stored as empty strings, so the session fields never hold null.
                    SmartAccountSession.userId = data.userID ?: ""
                    SmartAccountSession.signupSessionId = data.signupSessionId ?: ""
                    SmartAccountSession.relationshipId = data.relationshipId ?: ""
                    // All session state is written before the event is sent, so the screen that
                    // handles NavigateToCreateUserName already sees the new token and ids.
                    _channel.send(Events.NavigateToCreateUserName)
                } else if (data.response.isError(decode(intArrayOf(), byteArrayOf(), false))) {
                    _channel.send(Events.NavigateBackToHelp(data.response ?: ""))
                } else if (data.response.isError(decode(intArrayOf(), byteArrayOf(1, 0), false))) {
                    // The login path carries the server's strReturnMessage rather than the
                    // response code.
                    _channel.send(Events.NavigateToLoginScreen(data.strReturnMessage ?: ""))
                } else {
                    // Any other response goes to the base class error handler with the server
                    // message, which may be null.
                    sendErrorEvent(data.strReturnMessage)
                }
            }
            is Result.Error -> sendErrorEvent(result.error)
        }
    }

    /**
     * Sealed, so a collector can match all three navigation cases exhaustively. Each case replaces
     * toString with text built from decoded pieces.
     */
    sealed class Events {
        /**
         * A singleton with no data. It carries its own decode helpers, so its toString does not go
         * through the outer companion.
         */
        object NavigateToCreateUserName : Events() {
            /**
             * Each KEY is XORed with MASK and the result is truncated to Int and then to Char, so
             * only the low 16 bits of each XOR reach the mixing rounds.
             */
            private const val MASK = 0x6ca76092893fc2dL
            private const val LEFT_KEY = '\ub212'
            /**
             * The SEED values are passed as the last argument to the helper that produces each new
             * half of the block.
             */
            private const val LEFT_SEED = '\u1bb9'
            private const val RIGHT_KEY = '\u923f'
            private const val RIGHT_SEED = '\uf43b'
            /**
             * Read by methodName as successive differences, starting at index 4.
             */
            private val nameBytes = byteArrayOf()

            override fun toString(): String {
                // Elapsed CPU time has sign 1 once it is positive, which gives a length of 24. At
                // exactly zero the length would be 25. The decoded chars are cut to this length.
                val length = 25 - Process.getElapsedCpuTime().sign
                return decode(length, charArrayOf())
            }

            /**
             * A fixed hash agrees with equals, which treats every NavigateToCreateUserName as
             * equal.
             */
            override fun hashCode(): Int = -1350286602

            override fun equals(other: Any?): Boolean = this === other || other is NavigateToCreateUserName

            // Decodes a string stored as pairs of chars, each pair mixed over 16 rounds.
            private fun decode(length: Int, input: CharArray): String {
                // BlockCounter holds the loop position so that a reflective helper can advance it.
                // The while loop never increments the index itself.
                val counter = BlockCounter()
                // The output has the input's size. The caller's length trims it in the final
                // String call.
                val output = CharArray(input.size)
                counter.index = 0
                // The input is processed two chars at a time, so its size must be even, or
                // input[index + 1] goes out of bounds on the last pass.
                val block = CharArray(2)
                while (counter.index < input.size) {
                    block[0] = input[counter.index]
                    block[1] = input[counter.index + 1]
                    // sum is an Int that is never cut to 16 bits. It starts at 58224 for every
                    // pair and falls by 40503 each round, 648048 in total over 16 rounds.
                    var sum = 58224
                    // Each round first rebuilds the right half from the left half, then rebuilds
                    // the left half from the new right half.
                    for (round in 0 until 16) {
                        val right = block[1]
                        val left = block[0]
                        // Adds sum to the left code and XORs that with the left code shifted up
                        // four bits plus the truncated key. The result can exceed 16 bits, and it
                        // is passed to the helper as an Int.
                        val leftMixed = (left.code + sum) xor
                            ((left.code shl 4) + (LEFT_KEY.code.toLong() xor MASK).toInt().toChar().code)
                        // The helper receives the right half, the mixed value, the left half
                        // shifted down five bits and the seed. It must return a Char, because its
                        // result is cast.
                        val leftShifted = left.code ushr 5
                        // The lambda runs only when MethodLookup.cached has nothing for this id.
                        // The arguments to resolve are computed from framework calls at that
                        // moment.
                        val newRight = invokeHidden(-1840227751, right.code, leftMixed, leftShifted, LEFT_SEED.code) {
                            MethodLookup.resolve(
                                392 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                                11 - ViewConfiguration.getScrollFriction().sign.toInt(),
                                (52782 - MotionEvent.axisFromString("")).toChar(),
                                742145991, false, methodName(1, 0, 0),
                                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE)
                            )
                        } as Char
                        // The new right half is stored before the left update reads it, so the two
                        // half-steps cannot be swapped.
                        block[1] = newRight
                        val current = block[0]
                        val rightMixed = (newRight.code + sum) xor
                            ((newRight.code shl 4) + (RIGHT_KEY.code.toLong() xor MASK).toInt().toChar().code)
                        val rightShifted = newRight.code ushr 5
                        // Uses the same helper id as the right-half step, with the right key and
                        // seed, so both halves go through the same four-argument function.
                        block[0] = invokeHidden(-1840227751, current.code, rightMixed, rightShifted, RIGHT_SEED.code) {
                            MethodLookup.resolve(
                                391 - ExpandableListView.getPackedPositionChild(0L),
                                View.resolveSizeAndState(0, 0, 0) + 10,
                                (TextUtils.indexOf("", "", 0) + 52783).toChar(),
                                742145991, false, methodName(1, 0, 0),
                                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE)
                            )
                        } as Char
                        // For example, round 0 uses sum 58224, round 1 uses 17721 and round 2 uses
                        // -22782.
                        sum -= 40503
                    }
                    // The mixed pair is written back at the positions it was read from.
                    output[counter.index] = block[0]
                    output[counter.index + 1] = block[1]
                    // The counter is passed twice, and this helper is the only thing that moves
                    // counter.index. If it did not advance the index, the while loop would never
                    // end.
                    invokeHidden(874239138, counter, counter) {
                        MethodLookup.resolve(
                            407 - TextUtils.lastIndexOf("", '0'),
                            6 - View.combineMeasuredStates(0, 0),
                            ExpandableListView.getPackedPositionGroup(0L).toChar(),
                            -1971867332, false, methodName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                }
                // A length below the input size drops trailing chars. intern returns the pooled
                // instance, so equal results share one String.
                return String(output, 0, length).intern()
            }

            // Builds the name of a helper method from the name bytes.
            private fun methodName(first: Int, second: Int, third: Int): String {
                // Example: methodName(1, 0, 0) starts value at 118, allocates one byte and sets
                // last to 0. It therefore returns a one-char name at once without reading
                // nameBytes. With (0, 0, 0), value starts at 121.
                var index = 4 - third * 3
                val scaled = second * 4
                var value = 121 - first * 3
                // The size is 1 - 4 * second, so only second = 0 gives a usable one-byte array.
                val out = ByteArray(1 - scaled)
                val last = 0 - scaled
                var position = 0
                while (true) {
                    out[position] = value.toByte()
                    if (position == last) {
                        return String(out, Charsets.ISO_8859_1)
                    }
                    // Each later byte is the previous value minus the next nameBytes entry, cut to
                    // a byte by toByte.
                    value += -nameBytes[index]
                    index++
                    position++
                }
            }
        }

        /**
         * A data class, so equals and hashCode use msg. Its toString wraps msg between a decoded
         * prefix and a decoded suffix.
         */
        data class NavigateToLoginScreen(val msg: String) : Events() {
            override fun toString(): String {
                // The prefix is decoded with reversal on and one flag per char; each flag chooses
                // between the two char helpers. The suffix uses a single flag and no reversal.
                return decode(intArrayOf(), byteArrayOf(1, 1, 1, 0, 1, 1, 0, 0, 1, 1, 1, 1, 1, 1, 0, 0, 1, 1, 1, 1, 0, 0, 0, 1, 0, 1), true) +
                    msg +
                    decode(intArrayOf(), byteArrayOf(0), false)
            }

            /**
             * Repeats the outer decode pipeline with its own name bytes and source chars, so this
             * class can decode without the outer companion.
             */
            companion object {
                /**
                 * NAME_SEED and 7 is 2, because 90 is binary 1011010. The call below therefore
                 * becomes methodName(2, 0, 0), which starts value at 106.
                 */
                private const val NAME_SEED = 90
                private val nameBytes = byteArrayOf()
                private val sourceChars: CharArray? = charArrayOf()

                // Decodes a string from the source chars: params are offset, length, shift and rotation.
                private fun decode(params: IntArray, flags: ByteArray?, reverse: Boolean): String {
                    // The helper advances the counter in the flag stage; the reverse and shift
                    // stages advance it directly.
                    val counter = CounterHolder()
                    val offset = params[0]
                    val length = params[1]
                    val shift = params[2]
                    val rotation = params[3]
                    // The whole source array is mapped on every call, not only the copied slice,
                    // so the cost grows with the size of sourceChars.
                    var source = sourceChars
                    if (source != null) {
                        val mapped = CharArray(source.size)
                        for (i in source.indices) {
                            // The same helper id is resolved in the outer decode, and both sides
                            // build a name that starts from the value 106.
                            mapped[i] = invokeHidden(848394456, source[i].code) {
                                val first = NAME_SEED and 7
                                MethodLookup.resolve(
                                    ImageFormat.getBitsPerPixel(0) + 79,
                                    (ViewConfiguration.getPressedStateDuration() shr 16) + 6,
                                    (10756 - Color.red(0)).toChar(),
                                    -1929568954, false, methodName(first, first - 2, first - 2),
                                    arrayOf<Class<*>>(Integer.TYPE)
                                )
                            } as Char
                        }
                        source = mapped
                    }
                    var chars = CharArray(length)
                    // Copies the range from offset to offset + length. arraycopy throws
                    // IndexOutOfBoundsException if the range runs past the source.
                    System.arraycopy(source, offset, chars, 0, length)
                    if (flags != null) {
                        val output = CharArray(length)
                        counter.index = 0
                        // previous carries the last output char into the next step, so each result
                        // depends on all earlier ones and the chars must be handled in order.
                        var previous = '\u0000'
                        while (counter.index < length) {
                            val index = counter.index
                            // A flag of 1 picks helper -712647920. Any other value picks helper
                            // 2099920266, which is resolved with an empty name string.
                            if (flags[index].toInt() == 1) {
                                output[index] = invokeHidden(-712647920, chars[index].code, previous.code) {
                                    MethodLookup.resolve(
                                        TextUtils.getOffsetBefore("", 0) + 484,
                                        SystemClock.currentThreadTimeMillis().compareTo(-1L) + 5,
                                        ((ViewConfiguration.getEdgeSlop() shr 16) + 33512).toChar(),
                                        1810480782, false, methodName(0, 0, 0),
                                        arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                                    )
                                } as Char
                            } else {
                                output[index] = invokeHidden(2099920266, chars[index].code, previous.code) {
                                    MethodLookup.resolve(
                                        72 - (ViewConfiguration.getLongPressTimeout() shr 16),
                                        6 - View.MeasureSpec.getMode(0),
                                        (18000 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                                        -1018800108, false, "",
                                        arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                                    )
                                } as Char
                            }
                            // previous is read at counter.index before the helper moves the
                            // counter on.
                            previous = output[counter.index]
                            invokeHidden(541561906, counter, counter) {
                                MethodLookup.resolve(
                                    (ViewConfiguration.getPressedStateDuration() shr 16) + 460,
                                    6 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                                    (54379 - TextUtils.indexOf("", "", 0, 0)).toChar(),
                                    -1641287252, false, methodName(1, 0, 0),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                        }
                        chars = output
                    }
                    // Moves the first rotation chars to the end: for length 5 and rotation 2,
                    // abcde becomes cdeab. rotation must not exceed length.
                    if (rotation > 0) {
                        val copy = CharArray(length)
                        System.arraycopy(chars, 0, copy, 0, length)
                        System.arraycopy(copy, 0, chars, length - rotation, rotation)
                        System.arraycopy(copy, rotation, chars, 0, length - rotation)
                    }
                    // Reversal comes after rotation, so rotation 2 followed by reversal turns
                    // abcde into baedc.
                    if (reverse) {
                        val reversed = CharArray(length)
                        counter.index = 0
                        while (counter.index < length) {
                            reversed[counter.index] = chars[length - counter.index - 1]
                            counter.index++
                        }
                        chars = reversed
                    }
                    // Subtracts shift from each code; shift 3 turns code 70 into 67. toChar keeps
                    // the low 16 bits, so a negative result wraps to the top of the char range.
                    if (shift > 0) {
                        counter.index = 0
                        while (counter.index < length) {
                            chars[counter.index] = (chars[counter.index].code - params[2]).toChar()
                            counter.index++
                        }
                    }
                    return String(chars).intern()
                }

                // Builds the name of a helper method from the name bytes.
                private fun methodName(first: Int, second: Int, third: Int): String {
                    // Example: methodName(0, 0, 0) starts value at 102 and methodName(1, 0, 0) at
                    // 104. Both return one byte without reading nameBytes.
                    var index = 4 - second * 4
                    var value = first * 2 + 102
                    // The size is 1 - 4 * third, so only third = 0 gives a usable one-byte array.
                    val size = 1 - third * 4
                    val out = ByteArray(size)
                    var position = 0
                    while (true) {
                        val next = position + 1
                        out[position] = value.toByte()
                        if (next == size) {
                            return String(out, Charsets.ISO_8859_1)
                        }
                        val step = nameBytes[index]
                        index++
                        value += -step
                        position = next
                    }
                }
            }
        }

        /**
         * A data class keyed on response. Its toString wraps the response between two strings,
         * each decoded from char arrays with a seed char and an offset.
         */
        data class NavigateBackToHelp(val response: String) : Events() {
            override fun toString(): String {
                // getEdgeSlop() shr 16 is 0 for any slop below 65536, so the offset here is
                // normally 0.
                return decode(
                    charArrayOf(), charArrayOf(),
                    (TextUtils.getOffsetBefore("", 0) + 29053).toChar(),
                    ViewConfiguration.getEdgeSlop() shr 16,
                    charArrayOf()
                ) +
                    response +
                    decode(
                        charArrayOf(), charArrayOf('\u304b'),
                        (Process.getElapsedCpuTime().sign + 27723).toChar(),
                        -1672688226 - CdmaCellLocation.convertQuartSecToDecDegrees(0).sign.toInt(),
                        charArrayOf()
                    )
            }

            companion object {
                /**
                 * Each KEY is XORed with MASK, narrowed as its type dictates and folded into one
                 * value. That value is XORed into every output char, so together they act as one
                 * fixed mask.
                 */
                private const val MASK = 0x44faa26c9055767dL
                private const val KEY_LONG = 4970463725918451325L
                private const val KEY_INT = -1873447299
                private const val KEY_CHAR = '\ua314'
                private val nameBytes = byteArrayOf()

                // Decodes a string by mixing the input with a running key and lookup table.
                private fun decode(key: CharArray, input: CharArray, seed: Char, offset: Int, table: CharArray): String {
                    // CharIntHolder carries the position and a char value. Helper 1900689338 sets
                    // that value, and it becomes the key entry for the current char.
                    val holder = CharIntHolder()
                    val keyCopy = key.copyOf()
                    val tableCopy = table.copyOf()
                    // The seed is XORed into the first key char and the offset is added to the
                    // third table char, before any output is produced.
                    keyCopy[0] = (keyCopy[0].code xor seed.code).toChar()
                    tableCopy[2] = (tableCopy[2].code + offset).toChar()
                    val output = CharArray(input.size)
                    holder.index = 0
                    while (holder.index < input.size) {
                        // first and second are indices that helpers compute from the holder. first
                        // picks the table entry that feeds the update, and second picks the slots
                        // that are replaced.
                        val first = invokeHidden(-616750766, holder) {
                            MethodLookup.resolve(
                                363 - SystemClock.uptimeMillis().sign,
                                5 - TextUtils.lastIndexOf("", '0'),
                                (48927 - TextUtils.indexOf("", "")).toChar(),
                                1699824844, false, methodName(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java)
                            )
                        } as Int
                        val second = invokeHidden(-2127209001, holder) {
                            MethodLookup.resolve(
                                61 - SystemClock.elapsedRealtime().sign,
                                (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 6,
                                ((ViewConfiguration.getLongPressTimeout() shr 16) + 43249).toChar(),
                                1062811721, false, "",
                                arrayOf<Class<*>>(Any::class.java)
                            )
                        } as Int
                        // Passes the key char at index % 4 multiplied by 32718, together with
                        // tableCopy[first]. This call writes holder.value, which the steps below
                        // read.
                        invokeHidden(1900689338, holder, keyCopy[holder.index % 4].code * 32718, tableCopy[first].code) {
                            MethodLookup.resolve(
                                (ViewConfiguration.getScrollBarSize() shr 8) + 374,
                                Color.green(0) + 6,
                                (58976 - View.combineMeasuredStates(0, 0)).toChar(),
                                -819572188, false, methodName(14, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Integer.TYPE)
                            )
                        }
                        // The table slot at second is replaced, so each later position sees a
                        // table changed by every earlier one.
                        tableCopy[second] = invokeHidden(622277679, keyCopy[second].code * 32718, tableCopy[first].code) {
                            MethodLookup.resolve(
                                PointF.length(0f, 0f).sign.toInt() + 448,
                                TextUtils.indexOf("", '0') + 7,
                                (ViewConfiguration.getScrollFriction().sign.toInt() + 59490).toChar(),
                                -1686416975, false, methodName(13, 0, 0),
                                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                            )
                        } as Char
                        keyCopy[second] = holder.value
                        // XORs the input char with the updated key entry, then with the folded
                        // constant, and keeps the low 16 bits.
                        output[holder.index] = ((input[holder.index].code xor keyCopy[second].code).toLong() xor
                            (KEY_LONG xor MASK) xor
                            (KEY_INT.toLong() xor MASK).toInt().toLong() xor
                            (KEY_CHAR.code.toLong() xor MASK).toInt().toChar().code.toLong()).toInt().toChar()
                        holder.index++
                    }
                    return String(output).intern()
                }

                // Builds the name of a helper method from the name bytes.
                private fun methodName(first: Int, second: Int, third: Int): String {
                    // Example: methodName(0, 0, 0) starts value at 122, methodName(14, 0, 0) at 66
                    // and methodName(13, 0, 0) at 70. Each returns one byte.
                    val last = second * 3
                    var value = 122 - first * 4
                    var index = 4 - third * 2
                    val out = ByteArray(last + 1)
                    var position = -1
                    while (true) {
                        position++
                        out[position] = value.toByte()
                        if (position == last) {
                            return String(out, Charsets.ISO_8859_1)
                        }
                        value += -nameBytes[index]
                        index++
                    }
                }
            }
        }
    }

    companion object {
        private val nameBytes = byteArrayOf()
        private val sourceChars: CharArray? = charArrayOf()

        // Finds a static helper by id (resolving it on first use) and calls it, rethrowing the underlying cause.
        private fun invokeHidden(id: Int, vararg args: Any?, resolve: () -> Any?): Any? {
            try {
                // resolve runs only when cached returns null. A resolve result that is not a
                // Method fails the cast and is rethrown as it is.
                val method = MethodLookup.cached(id) ?: resolve()
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Decodes a string from the source chars: params are offset, length, shift and rotation.
        private fun decode(params: IntArray, flags: ByteArray?, reverse: Boolean): String {
            val counter = CounterHolder()
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var source = sourceChars
            if (source != null) {
                val mapped = CharArray(source.size)
                for (i in source.indices) {
                    mapped[i] = invokeHidden(848394456, source[i].code) {
                        MethodLookup.resolve(
                            77 - Process.getGidForName(""),
                            ViewConfiguration.getZoomControlsTimeout().sign + 5,
                            (Drawable.resolveOpacity(0, 0) + 10756).toChar(),
                            -1929568954, false, methodName(0, 0, 0),
                            arrayOf<Class<*>>(Integer.TYPE)
                        )
                    } as Char
                }
                source = mapped
            }
            var chars = CharArray(length)
            // As in the other copy, offset + length must stay inside the mapped source.
            System.arraycopy(source, offset, chars, 0, length)
            if (flags != null) {
                val output = CharArray(length)
                counter.index = 0
                var previous = '\u0000'
                while (counter.index < length) {
                    val index = counter.index
                    if (flags[index].toInt() == 1) {
                        output[index] = invokeHidden(-712647920, chars[index].code, previous.code) {
                            MethodLookup.resolve(
                                484 - (Process.myTid() shr 22),
                                5 - TextUtils.lastIndexOf("", '0', 0),
                                (33513 - AudioTrack.getMaxVolume().sign.toInt()).toChar(),
                                1810480782, false, methodName(0, 2, 0),
                                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                            )
                        } as Char
                    } else {
                        output[index] = invokeHidden(2099920266, chars[index].code, previous.code) {
                            MethodLookup.resolve(
                                72 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                                6 - View.getDefaultSize(0, 0),
                                (ViewConfiguration.getZoomControlsTimeout().sign + 18000).toChar(),
                                -1018800108, false, "",
                                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                            )
                        } as Char
                    }
                    previous = output[counter.index]
                    // This helper alone advances the counter inside the flag loop; the loop does
                    // not end unless it moves the index.
                    invokeHidden(541561906, counter, counter) {
                        MethodLookup.resolve(
                            460 - (ViewConfiguration.getTapTimeout() shr 16),
                            6 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                            ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 54379).toChar(),
                            -1641287252, false, methodName(0, 1, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                }
                chars = output
            }
            // Rotation, reversal and shift run in this order, which the callers' stored data
            // depends on.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - rotation, rotation)
                System.arraycopy(copy, rotation, chars, 0, length - rotation)
            }
            if (reverse) {
                val reversed = CharArray(length)
                counter.index = 0
                while (counter.index < length) {
                    reversed[counter.index] = chars[length - counter.index - 1]
                    counter.index++
                }
                chars = reversed
            }
            if (shift > 0) {
                counter.index = 0
                while (counter.index < length) {
                    chars[counter.index] = (chars[counter.index].code - params[2]).toChar()
                    counter.index++
                }
            }
            return String(chars).intern()
        }

        // Builds the name of a helper method from the name bytes.
        private fun methodName(first: Int, second: Int, third: Int): String {
            // index is incremented before each byte is written, so when third is 0 the first
            // difference read is nameBytes[4]. Example: methodName(0, 2, 0) starts value at 102
            // and returns one byte.
            var index = 3 - third * 4
            val doubled = first * 2
            var value = 106 - second * 2
            // The size is 1 - 2 * first, so only first = 0 gives a usable one-byte array and a
            // last position of 0.
            val out = ByteArray(1 - doubled)
            val last = 0 - doubled
            var position = 0
            while (true) {
                index++
                out[position] = value.toByte()
                if (position == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                value = -nameBytes[index] + value
                position++
            }
        }
    }
}
