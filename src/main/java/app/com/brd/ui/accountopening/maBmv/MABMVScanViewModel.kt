/*
 * Turns the result returned by an identity-verification activity into UI events and hands them to
 * the screen through a channel. The `ActivityResult` overload of `onBMVResponseReceived` reads the
 * response-code extra from the returned intent and passes it, with the activity result code, to
 * the two-argument overload. That overload maps each `BmvUtils` code to one `Events` value and
 * sends it on `eventsChannel`, which the UI reads through `events`. The `Retry`, `ExitError` and
 * `NavigateToBackScreen` events carry default strings built at construction time by their
 * companion `decode` routines. These routines find helper methods through `MethodLookup`, call
 * them by reflection, and keep counters and tables in companion state that lasts across calls.
 */
package app.com.brd.ui.accountopening.maBmv

import android.app.Activity
import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.activity.result.ActivityResult
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import app.reflect.CharPermuter
import reflect.LongCursor
import reflect.MethodLookup
import reflect.StreamState
import java.lang.reflect.Method

// Runs a reflective step and rethrows the underlying cause of any failure
private inline fun <T> unwrapped(block: () -> T): T =
    try {
        // The block runs inline, so each reflective lookup and invoke in the decoders passes
        // through this single catch.
        block()
    } catch (e: Throwable) {
        // `Method.invoke` wraps any exception thrown by the called method in an
        // `InvocationTargetException`, so rethrowing the cause makes callers see the original
        // exception. A throwable with no cause is rethrown unchanged.
        throw e.cause ?: e
    }

// Builds a string from bytes with a zero high byte per char
private fun asciiString(bytes: ByteArray): String =
    String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })

/**
 * Holds no constructor state, and every result reaches the UI only as an `Events` value on the
 * channel below.
 */
class MABMVScanViewModel() : BaseViewModel() {
    // A `Channel` created with no arguments is a rendezvous channel, so each `send` below suspends
    // until a collector receives the event. With no collector, the launching coroutine waits
    // instead of dropping the event.
    val eventsChannel = Channel<Events>()
    // `receiveAsFlow` hands each event to exactly one collector. If two collectors are active,
    // they split the events between them rather than both seeing every one.
    val events: Flow<Events> = eventsChannel.receiveAsFlow()

    // The screen is expected to branch on these subclasses: move on to verification, offer a
    // retry, leave with an error, or go back.
    sealed class Events {
        // Both codes are copied unchanged from the overload below, so the next screen sees the raw
        // `responseCode` and the activity `resultCode`.
        data class NavigateToBmvVerifying(val responseCode: Int, val resultCode: Int) : Events()

        // Kotlin evaluates the `title` default only when a caller omits it. Every construction in
        // this class passes both arguments by position, so `decode` does not run on those paths.
        data class Retry(
            val title: String = decode(ViewConfiguration.getTapTimeout() shr 16, charArrayOf()).intern(),
            val msg: String
        ) : Events() {
            /**
             * These members are shared by every `Retry` construction that uses the default title.
             * The counters carry over from one `decode` call to the next.
             */
            companion object {
                /**
                 * This is the step table `methodName` reads when it builds a method name for
                 * `MethodLookup.resolve`.
                 */
                private val nameBytes = byteArrayOf()
                /**
                 * Both counters stay within 0..127 because each update below takes the value
                 * modulo 128.
                 */
                private var counterA = 0
                private var counterB = 1
                /**
                 * `decode` uses this value in two places: XORed with a constant as input to
                 * `StreamState.prepare`, and unchanged as the third long argument of every
                 * per-character call.
                 */
                private val seed = 1940340878975468856L

                // Decodes an obfuscated string constant
                private fun decode(offset: Int, data: CharArray): String {
                    // The loop below never increments `cursor.index` itself. It ends only because
                    // the second reflective call, which receives this cursor, moves the index
                    // forward.
                    val cursor = StreamState()
                    // The array returned by `prepare` starts with four header characters that are
                    // never overwritten, because the loop writes only at indices of 4 or more.
                    val chars = StreamState.prepare(seed xor 0xDA446EC43D8E9A58uL.toLong(), data, offset)
                    // Starting at 4 skips the header, so the first character processed is the
                    // first output character.
                    cursor.index = 4
                    while (cursor.index < chars.size) {
                        counterA = (counterB + 69) % 128
                        // `position` is the character's offset in the output. For example, index 4
                        // gives position 0.
                        cursor.position = cursor.index - 4
                        val index = cursor.index
                        // Each character is XORed with the header character selected by its index
                        // modulo 4. For example, index 9 mixes with `chars[1]`. Because the header
                        // stays untouched, every index mixes with the header as `prepare` returned
                        // it.
                        val mixed = (chars[index].code xor chars[index % 4].code).toLong()
                        val position = cursor.position.toLong()
                        val key = seed
                        // The reflective result overwrites the character in place, and the final
                        // string is built from these overwritten values.
                        chars[index] = unwrapped {
                            // `cached` returns a `Method` stored under this key, and `resolve`
                            // runs only when it returns null. The parameter types given to
                            // `resolve` must match the three longs passed to `invoke`: `mixed`,
                            // `position` and `key`.
                            val method = MethodLookup.cached(-212998403) ?: run {
                                val first = 105 - KeyEvent.getModifierMetaStateMask().toByte()
                                val second = 6 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                                val marker = (ExpandableListView.getPackedPositionType(0L) + 53785).toChar()
                                // `nameBytes[0]` sets both the length and the start of the name:
                                // `methodName` gets a count of `nameByte - 1` and a start of
                                // `-nameByte`.
                                val nameByte = nameBytes[0]
                                val nameStart = (-nameByte).toByte()
                                MethodLookup.resolve(
                                    first, second, marker, 1294041955, false,
                                    methodName((nameByte - 1).toByte(), nameStart.toShort(), nameStart + 1),
                                    arrayOf<Class<*>>(
                                        Long::class.javaPrimitiveType!!,
                                        Long::class.javaPrimitiveType!!,
                                        Long::class.javaPrimitiveType!!
                                    )
                                )
                            }
                            (method as Method).invoke(null, mixed, position, key) as Char
                        }
                        // The method is invoked with the same cursor as both arguments and its
                        // return value is ignored. Its only effect that matters here is moving
                        // `cursor.index` on to the next character.
                        unwrapped {
                            val method = MethodLookup.cached(1863778244) ?: run {
                                val first = 60 - TextUtils.getOffsetAfter("", 0)
                                val packedChild = ExpandableListView.getPackedPositionForChild(0, 0)
                                MethodLookup.resolve(
                                    first,
                                    5 - (if (packedChild < 0L) -1 else if (packedChild == 0L) 0 else 1),
                                    (TextUtils.lastIndexOf("", '0', 0, 0) + 43250).toChar(),
                                    -780494246, false, "",
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, cursor, cursor)
                        }
                        // Updated once per character, so the counter's value after `decode`
                        // depends on how many characters were processed.
                        counterB = (counterA + 115) % 128
                    }
                    // The header is dropped, so the output holds `chars.size - 4` characters.
                    return String(chars, 4, chars.size - 4)
                }

                /**
                 * Builds a name of `count * 2 + 1` bytes. The first byte is `seedOffset * 3 + 67`,
                 * and each later byte adds the next `nameBytes` entry to the running value,
                 * truncated to a byte. For example, count 1, start 0 and `seedOffset` 0 give three
                 * bytes: 67, then 67 plus `nameBytes[5]`, then that sum plus `nameBytes[6]`.
                 */
                private fun methodName(count: Byte, start: Short, seedOffset: Int): String {
                    val source = nameBytes
                    val size = count * 2 + 1
                    var position = start + 4
                    var value = seedOffset * 3 + 67
                    val bytes = ByteArray(size)
                    var index = 0
                    while (true) {
                        val next = index + 1
                        bytes[index] = value.toByte()
                        // The position advances before the read, so the first table entry used is
                        // at `start + 5`, not `start + 4`.
                        position++
                        if (next == size) {
                            return asciiString(bytes)
                        }
                        value += source[position]
                        index = next
                    }
                }
            }
        }

        // Uses the same defaulting rule as `Retry`: `decode` runs only when a caller leaves out
        // `title`.
        data class ExitError(
            val title: String = decode(
                charArrayOf(),
                TextUtils.indexOf("", "") + 6,
                (56 - ExpandableListView.getPackedPositionChild(0L)).toByte()
            ).intern(),
            val msg: String
        ) : Events() {
            /**
             * State shared by all `ExitError` decodes.
             */
            companion object {
                private val nameBytes = byteArrayOf()
                /**
                 * Masking picks small name arguments: 107 and 5 is 1, and 107 and 7 is 3. With the
                 * offsets subtracted below, every `methodName` call in this companion gets a count
                 * of 0.
                 */
                private const val NAME_SEED = 107
                private var counterA = 0
                private var counterB = 1
                /**
                 * This is the character grid, stored row by row. `decode` passes each entry
                 * through a reflective mapping before any lookup uses it.
                 */
                private val alphabet = charArrayOf()
                /**
                 * Goes through the same mapping as the grid entries (same cache key and `int`
                 * signature), and the mapped value is used as the grid's side length.
                 */
                private val encodedGridSize = '\u0cf3'

                // Decodes an obfuscated string constant by pairs over a character grid
                private fun decode(data: CharArray, length: Int, shift: Byte): String {
                    // `CharPermuter` holds the current pair index, the two input characters, and
                    // the row and column fields that the reflective calls fill in for the pair.
                    val state = CharPermuter()
                    var table = alphabet
                    counterB = (counterA + 81) % 128
                    // The mapped copy replaces `table` once the loop finishes, so every later
                    // lookup reads mapped characters rather than the raw `alphabet`.
                    val mapped = CharArray(table.size)
                    for (index in table.indices) {
                        val source = table[index]
                        // Each entry's character code is passed to a one-`int` method whose `char`
                        // result becomes the mapped entry.
                        mapped[index] = unwrapped {
                            val method = MethodLookup.cached(1367257159) ?: run {
                                val uptimeMillis = SystemClock.uptimeMillis()
                                val first = (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 319
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val second = 6 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
                                val marker = (3213 - (KeyEvent.getMaxKeyCode() shr 16)).toChar()
                                val nameStart = (NAME_SEED and 5).toByte()
                                val nameOffset = (nameStart - 1).toByte()
                                MethodLookup.resolve(
                                    first, second, marker, -283978279, false,
                                    methodName(nameStart, nameOffset.toInt(), nameOffset),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, source.code) as Char
                        }
                        counterB = (counterA + 55) % 128
                    }
                    table = mapped

                    // Resolved under the same key as the per-entry mapping. When that lookup has
                    // already cached the method, this branch's `resolve` arguments are not
                    // evaluated.
                    val gridSize = unwrapped {
                        val method = MethodLookup.cached(1367257159) ?: run {
                            val first = 319 - TextUtils.lastIndexOf("", '0', 0)
                            val second = TextUtils.getCapsMode("", 0, 0) + 6
                            val marker = (3213 - View.MeasureSpec.getSize(0)).toChar()
                            val nameStart = (NAME_SEED and 5).toByte()
                            val nameOffset = (nameStart - 1).toByte()
                            MethodLookup.resolve(
                                first, second, marker, -283978279, false,
                                methodName(nameStart, nameOffset.toInt(), nameOffset),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, encodedGridSize.code) as Char
                    }

                    // The output has exactly `length` characters. Pairs fill the even/odd index
                    // pairs, and an odd length leaves one trailing character handled separately.
                    val result = CharArray(length)
                    val pairLength: Int
                    // With an odd length, the last character is decoded alone before the pair
                    // pass.
                    if (length % 2 != 0) {
                        val counter = counterB + 99
                        counterA = counter % 128
                        if (counter % 2 != 0) {
                            pairLength = length + 45
                            result[pairLength] = (data[pairLength].code shl shift.toInt()).toChar()
                        } else {
                            // For example, length 5 gives `pairLength` 4: index 4 becomes `data[4]
                            // - shift`, and pairs (0,1) and (2,3) go through the grid pass.
                            pairLength = length - 1
                            result[pairLength] = (data[pairLength].code - shift).toChar()
                        }
                    } else {
                        // An even length is decoded entirely in pairs.
                        pairLength = length
                    }

                    // Skips the pair pass when there is no complete pair, for example with length
                    // 0 or 1.
                    if (pairLength > 1) {
                        counterA = (counterB + 55) % 128
                        state.index = 0
                        while (state.index < pairLength) {
                            state.first = data[state.index]
                            state.second = data[state.index + 1]
                            // A pair of identical characters is not looked up in the grid. Each
                            // character is only shifted down by `shift`.
                            if (state.first == state.second) {
                                result[state.index] = (state.first.code - shift).toChar()
                                result[state.index + 1] = (state.second.code - shift).toChar()
                            } else {
                                // `size` is the grid's side length, so a cell at row r and column
                                // c is at index `r * size + c` in `table`.
                                val size = gridSize.code
                                // Invoked with the shared state and `size` in the thirteen-slot
                                // order declared below. It fills the pair's row and column fields
                                // and returns a value that is compared with `secondColumn`.
                                val position = unwrapped {
                                    val method = MethodLookup.cached(-171403031) ?: run {
                                        val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                                        val first = 113 - (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1)
                                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                        val second = 6 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
                                        val complexFloat = TypedValue.complexToFloat(0)
                                        val marker = (if (complexFloat > 0.0f) 1 else if (complexFloat == 0.0f) 0 else -1).toChar()
                                        val nameStart = (NAME_SEED and 7).toByte()
                                        val nameOffset = (nameStart - 3).toByte()
                                        val objectType = Any::class.java
                                        val intType = Int::class.javaPrimitiveType!!
                                        MethodLookup.resolve(
                                            first, second, marker, 1269103991, false,
                                            methodName(nameStart, nameOffset.toInt(), nameOffset),
                                            arrayOf<Class<*>>(
                                                objectType, objectType, intType, objectType, objectType, intType,
                                                objectType, objectType, intType, objectType, objectType, intType,
                                                objectType
                                            )
                                        )
                                    }
                                    (method as Method).invoke(
                                        null, state, state, size, state, state, size, state, state, size,
                                        state, state, size, state
                                    ) as Int
                                }
                                // When the returned value equals the second character's column,
                                // the first output index comes from another reflective call. The
                                // second output index is computed directly from the second
                                // character's row and column.
                                if (position == state.secondColumn) {
                                    counterA = (counterB + 53) % 128
                                    val firstIndex = unwrapped {
                                        val method = MethodLookup.cached(-269196218) ?: run {
                                            val first = 302 - TextUtils.indexOf("", "", 0, 0)
                                            val packedChild = ExpandableListView.getPackedPositionForChild(0, 0)
                                            val second = (if (packedChild < 0L) -1 else if (packedChild == 0L) 0 else 1) + 7
                                            val marker = (KeyEvent.getModifierMetaStateMask().toByte() + 17107).toChar()
                                            val nameStart: Byte = 0
                                            val nameOffset: Byte = nameStart
                                            val objectType = Any::class.java
                                            val intType = Int::class.javaPrimitiveType!!
                                            MethodLookup.resolve(
                                                first, second, marker, 1368916440, false,
                                                methodName(nameStart, nameOffset.toInt(), nameOffset),
                                                arrayOf<Class<*>>(
                                                    objectType, objectType, intType, intType, objectType, objectType,
                                                    intType, intType, objectType, intType, objectType
                                                )
                                            )
                                        }
                                        (method as Method).invoke(
                                            null, state, state, size, size, state, state, size, size, state,
                                            size, state
                                        ) as Int
                                    }
                                    val secondIndex = state.secondRow * size + state.secondColumn
                                    result[state.index] = table[firstIndex]
                                    result[state.index + 1] = table[secondIndex]
                                } else if (state.firstRow == state.secondRow) {
                                    // Pairs in the same row each move one column left, wrapping
                                    // around. Adding `size` before subtracting 1 keeps the value
                                    // non-negative. For example, with size 5, column 0 becomes (0
                                    // + 5 - 1) % 5 = 4.
                                    state.firstColumn = (state.firstColumn + size - 1) % size
                                    state.secondColumn = (state.secondColumn + size - 1) % size
                                    result[state.index] = table[state.firstRow * size + state.firstColumn]
                                    result[state.index + 1] = table[state.secondRow * size + state.secondColumn]
                                } else {
                                    // Otherwise the two characters swap columns: each output
                                    // character stays in its own row but takes the other
                                    // character's column.
                                    result[state.index] = table[state.firstRow * size + state.secondColumn]
                                    result[state.index + 1] = table[state.secondRow * size + state.firstColumn]
                                }
                            }
                            // Advances by a whole pair, which is why `pairLength` must be even for
                            // the `index + 1` reads to stay within bounds.
                            state.index += 2
                            counterB = (counterA + 69) % 128
                        }
                    }

                    // The XOR covers every output character, including an odd trailing one, and
                    // runs after both the single-character step and the pair pass.
                    for (index in 0 until length) {
                        result[index] = (result[index].code xor 0x359a).toChar()
                    }
                    return String(result)
                }

                /**
                 * The name has `count * 3 + 1` bytes and starts at `120 - seedOffset`. With the
                 * count of 0 used by every call in this companion, `last` is 0 and the loop
                 * returns after the first byte without reading `nameBytes`.
                 */
                private fun methodName(seedOffset: Byte, start: Int, count: Byte): String {
                    var value = 120 - seedOffset
                    var position = 4 - start * 2
                    val last = count * 3
                    val source = nameBytes
                    val bytes = ByteArray(last + 1)
                    var index = 0
                    while (true) {
                        bytes[index] = value.toByte()
                        val next = index + 1
                        // The loop stops after writing the byte at index `last`, so nothing is
                        // read from `nameBytes` for the final byte.
                        if (index == last) {
                            return asciiString(bytes)
                        }
                        val step = source[position]
                        position++
                        value += step
                        index = next
                    }
                }
            }
        }

        // The `error` default is evaluated only when a constructor call omits it. This class is
        // not constructed here.
        data class NavigateToBackScreen(
            val error: String = decode(
                ViewConfiguration.getMaximumDrawingCacheSize() shr 24,
                (-1 - TextUtils.lastIndexOf("", '0')).toChar(),
                6 - TextUtils.getOffsetBefore("", 0)
            ).intern()
        ) : Events() {
            /**
             * State shared by every `NavigateToBackScreen` decode.
             */
            companion object {
                private val nameBytes = byteArrayOf()
                /**
                 * 150 and 0xb is 2, so the third reflective lookup below passes `nameStart` 2 and
                 * `nameOffset` -1.
                 */
                private const val NAME_SEED = 150
                private var counterA = 0
                private var counterB = 1
                /**
                 * The source table. Each decoded character starts as one entry of this table,
                 * chosen by `offset` and the character's index.
                 */
                private val alphabet = charArrayOf()
                private val seed = 1716038436685758340L

                // Decodes an obfuscated string constant
                private fun decode(offset: Int, key: Char, length: Int): String {
                    val cursor = LongCursor()
                    val values = LongArray(length)
                    cursor.index = 0
                    while (cursor.index < length) {
                        val counter = counterB + 93
                        counterA = counter % 128
                        val index = cursor.index
                        // The counter's parity only changes how the table index is formed. Both
                        // branches make the same three calls with the same keys and signatures.
                        if (counter % 2 != 0) {
                            val source = alphabet[offset ushr index]
                            // Turns the chosen table character's code into a long through a
                            // one-`int` method.
                            val mapped = unwrapped {
                                val method = MethodLookup.cached(-723015336) ?: run {
                                    val first = 111 - TextUtils.lastIndexOf("", '0', 0)
                                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                    val second = 6 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
                                    val marker = (MotionEvent.axisFromString("") + 1).toChar()
                                    val nameStart: Byte = 0
                                    val nameOffset = (nameStart - 1).toByte()
                                    MethodLookup.resolve(
                                        first, second, marker, 1787546822, false,
                                        methodName(nameStart.toShort(), nameOffset.toInt(), (nameOffset + 1).toByte()),
                                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                                    )
                                }
                                (method as Method).invoke(null, source.code) as Long
                            }
                            val position = index.toLong()
                            val currentSeed = seed
                            // Combines the mapped value, the position, `seed` and the code of
                            // `key` into the stored long. The four parameter types listed for
                            // `resolve` must match these arguments in order.
                            values[index] = unwrapped {
                                val method = MethodLookup.cached(-1106379734) ?: run {
                                    val first = 535 - (KeyEvent.getMaxKeyCode() shr 16)
                                    val second = 3 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                                    val marker = View.MeasureSpec.getMode(0).toChar()
                                    val nameStart: Byte = 1
                                    val nameOffset = (-nameStart).toByte()
                                    MethodLookup.resolve(
                                        first, second, marker, 6396340, false,
                                        methodName(nameStart.toShort(), nameOffset.toInt(), (nameOffset + 1).toByte()),
                                        arrayOf<Class<*>>(
                                            Long::class.javaPrimitiveType!!,
                                            Long::class.javaPrimitiveType!!,
                                            Long::class.javaPrimitiveType!!,
                                            Int::class.javaPrimitiveType!!
                                        )
                                    )
                                }
                                (method as Method).invoke(null, mapped, position, currentSeed, key.code) as Long
                            }
                            // Called only for its effect on the cursor. Its return value is
                            // discarded, and the loop would not progress without it.
                            unwrapped {
                                val method = MethodLookup.cached(-1087935850) ?: run {
                                    val first = (ViewConfiguration.getTouchSlop() shr 8) + 414
                                    val second = 10 - TextUtils.indexOf("", "", 0, 0)
                                    val marker = (AndroidCharacter.getMirror('0').code - 48).toChar()
                                    val nameStart = (NAME_SEED and 0xb).toByte()
                                    val nameOffset = (nameStart - 3).toByte()
                                    MethodLookup.resolve(
                                        first, second, marker, 21696264, false,
                                        methodName(nameStart.toShort(), nameOffset.toInt(), (nameOffset + 1).toByte()),
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                    )
                                }
                                (method as Method).invoke(null, cursor, cursor)
                            }
                        } else {
                            // In this branch, index i reads `alphabet[offset + i]`, so consecutive
                            // positions read consecutive table entries.
                            val source = alphabet[offset + index]
                            val mapped = unwrapped {
                                val method = MethodLookup.cached(-723015336) ?: run {
                                    val first = ImageFormat.getBitsPerPixel(0) + 113
                                    val second = TextUtils.indexOf("", "") + 6
                                    val marker = ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar()
                                    val nameStart: Byte = 0
                                    val nameOffset = (nameStart - 1).toByte()
                                    MethodLookup.resolve(
                                        first, second, marker, 1787546822, false,
                                        methodName(nameStart.toShort(), nameOffset.toInt(), (nameOffset + 1).toByte()),
                                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                                    )
                                }
                                (method as Method).invoke(null, source.code) as Long
                            }
                            val position = index.toLong()
                            val currentSeed = seed
                            values[index] = unwrapped {
                                val method = MethodLookup.cached(-1106379734) ?: run {
                                    val first = Color.blue(0) + 535
                                    val second = 3 - Color.red(0)
                                    val marker = (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()
                                    val nameStart: Byte = 1
                                    val nameOffset = (-nameStart).toByte()
                                    MethodLookup.resolve(
                                        first, second, marker, 6396340, false,
                                        methodName(nameStart.toShort(), nameOffset.toInt(), (nameOffset + 1).toByte()),
                                        arrayOf<Class<*>>(
                                            Long::class.javaPrimitiveType!!,
                                            Long::class.javaPrimitiveType!!,
                                            Long::class.javaPrimitiveType!!,
                                            Int::class.javaPrimitiveType!!
                                        )
                                    )
                                }
                                (method as Method).invoke(null, mapped, position, currentSeed, key.code) as Long
                            }
                            unwrapped {
                                val method = MethodLookup.cached(-1087935850) ?: run {
                                    val actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                    val first = (if (actionTimeout < 0L) -1 else if (actionTimeout == 0L) 0 else 1) + 413
                                    val second = TextUtils.indexOf("", "", 0, 0) + 10
                                    val marker = (ViewConfiguration.getTouchSlop() shr 8).toChar()
                                    val nameStart = (NAME_SEED and 0xb).toByte()
                                    val nameOffset = (nameStart - 3).toByte()
                                    MethodLookup.resolve(
                                        first, second, marker, 21696264, false,
                                        methodName(nameStart.toShort(), nameOffset.toInt(), (nameOffset + 1).toByte()),
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                    )
                                }
                                (method as Method).invoke(null, cursor, cursor)
                            }
                        }
                    }

                    // The second pass keeps only the low 32 bits of each long via `toInt`, and
                    // `toChar` then keeps the low 16 bits of that `int`.
                    val result = CharArray(length)
                    cursor.index = 0
                    while (cursor.index < length) {
                        counterA = (counterB + 121) % 128
                        result[cursor.index] = values[cursor.index].toInt().toChar()
                        // Resolved under the same key as the first pass's cursor call, so after
                        // the first pass it is normally served from the cache.
                        unwrapped {
                            val method = MethodLookup.cached(-1087935850) ?: run {
                                val maxVolume = AudioTrack.getMaxVolume()
                                val first = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 413
                                val second = 10 - (ViewConfiguration.getTapTimeout() shr 16)
                                val marker = TextUtils.getCapsMode("", 0, 0).toChar()
                                val nameStart = (NAME_SEED and 0xb).toByte()
                                val nameOffset = (nameStart - 3).toByte()
                                MethodLookup.resolve(
                                    first, second, marker, 21696264, false,
                                    methodName(nameStart.toShort(), nameOffset.toInt(), (nameOffset + 1).toByte()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, cursor, cursor)
                        }
                        counterB = (counterA + 71) % 128
                    }
                    return String(result)
                }

                /**
                 * Every call here passes a count of `nameOffset + 1`, which is 0 in each case (-1
                 * + 1), so `size` is 1. The name is the single byte `seedOffset * 2 + 105`, and
                 * `nameBytes` is never read.
                 */
                private fun methodName(seedOffset: Short, start: Int, count: Byte): String {
                    var position = start + 4
                    val size = count * 3 + 1
                    val source = nameBytes
                    var value = seedOffset * 2 + 105
                    val bytes = ByteArray(size)
                    var index = 0
                    while (true) {
                        bytes[index] = value.toByte()
                        if (++index == size) {
                            return asciiString(bytes)
                        }
                        position++
                        value += -source[position]
                    }
                }
            }
        }
    }

    // Runs in a coroutine from `vmScopeLaunch`. When the returned intent is null, nothing is sent,
    // so the screen gets no event at all for that result.
    fun onBMVResponseReceived(result: ActivityResult): Job = vmScopeLaunch {
        val resultCode = result.resultCode
        // `result.data` is the intent returned by the verification activity, and `resultCode` is
        // the standard activity result code.
        val resultData = result.data
        println("####### onBMVResponseReceived : $resultCode | $resultData")
        resultData?.let { intentData ->
            val responseCode = intentData.getIntExtra(BmvUtils.EXTRA_RESULT_CODE, 0)
            println("onBMVResponseReceived responseCode : $responseCode")
            println("onBMVResponseReceived resultCode : $resultCode")

            // The overload starts its own coroutine, and its `Job` is not awaited here.
            onBMVResponseReceived(responseCode, resultCode)
        }
    }

    // `resultCode` affects only the success event. Every other branch depends on `responseCode`
    // alone.
    fun onBMVResponseReceived(responseCode: Int, resultCode: Int): Job = vmScopeLaunch {
        // Branches are checked in order and the first match wins. This matters if two `BmvUtils`
        // constants, or a constant and `Activity.RESULT_CANCELED`, share a value.
        when (responseCode) {
            // Success moves on to the verification step and keeps both codes for it.
            BmvUtils.RESULT_OK -> eventsChannel.send(
                Events.NavigateToBmvVerifying(responseCode, resultCode)
            )
            // Image-quality and liveness failures send `Retry`, so the user can capture again. The
            // document, match and unknown errors below send `ExitError` instead.
            BmvUtils.RESULT_ERROR_IMAGE_QUALITY_INSUFFICIENT -> {
                eventsChannel.send(
                    Events.Retry(
                        "Low Quality", "Uploaded image is of low quality."
                    )
                )
            }
            // A liveness failure gets its own retry message, with capture advice in the text.
            BmvUtils.RESULT_ERROR_FACE_LIVENESS_VALIDATION_FAILED -> {
                eventsChannel.send(
                    Events.Retry(
                        "Invalid Photo", "Rotate head slowly and avoid distorting face."
                    )
                )
            }
            // A face mismatch is treated as final and sends `ExitError` rather than `Retry`.
            BmvUtils.RESULT_ERROR_FACE_UNMATCHED -> {
                eventsChannel.send(
                    Events.ExitError(
                        "Data Mismatch", "This selfie doesn't belong to the same person."
                    )
                )
            }
            // Both document errors share a title and differ only in their message.
            BmvUtils.RESULT_ERROR_INVALID_ID_DOCUMENT -> {
                eventsChannel.send(
                    Events.ExitError(
                        "Invalid Document", "Uploaded document is of low quality."
                    )
                )
            }
            BmvUtils.RESULT_ERROR_INVALID_DOCUMENT_TYPE -> {
                eventsChannel.send(
                    Events.ExitError(
                        "Invalid Document", "Uploaded document is not accepted."
                    )
                )
            }
            // The unknown-error branch sends the same title and message as the fallback branch at
            // the end.
            BmvUtils.RESULT_ERROR_UNKNOWN_ERROR -> {
                eventsChannel.send(
                    Events.ExitError(
                        "Application Error", "Kindly try again after some time."
                    )
                )
            }
            // `Activity.RESULT_CANCELED` is 0, so a missing response extra, read as 0 above, also
            // ends here unless an earlier branch matches 0. No event is sent.
            Activity.RESULT_CANCELED -> {
            }
            else -> {
                // Any response code not listed above, including future ones, is reported as a
                // generic application error.
                eventsChannel.send(
                    Events.ExitError(
                        "Application Error", "Kindly try again after some time."
                    )
                )
            }
        }
    }
}
