/*
 * Holds two sign-up strings, `cnic` and `mobile`, as navigation arguments, and converts them to
 * and from a `Bundle` or a `SavedStateHandle`. The keys, the `toString` text and the error
 * messages are not written as literals; they are rebuilt at run time by the private companion
 * decoders. `_decodeString` and `decodeChars` run block ciphers over encoded arrays, and
 * `_decodeBytes` assembles characters as running sums over a table. Those decoders reach helper
 * methods through `MethodLookup`, which either returns a cached `Method` or resolves one, and the
 * decoder then calls it with `Method.invoke`. Almost every method, getter included, also updates
 * companion counters modulo 128. These counters are shared by all instances, and none of the
 * returned values depends on them.
 */
package com.veldarex.signup.presentation.createusername

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import decoder.BlockState
import app.reflect.CounterHolder
import decoder.MethodLookup
import app.reflect.PositionHolder
import java.lang.reflect.Method

/**
 * Implements `NavArgs`, so the navigation library can pass an instance between destinations and
 * rebuild it with `fromBundle` or `fromSavedStateHandle`.
 */
class SignUpECCreateUserNameFragmentArgs(
  cnic: String,
  mobile: String
) : NavArgs {
  /**
   * Stores the constructor arguments unchanged. Every conversion, `equals`, `hashCode` and `copy`
   * reads these backing fields directly instead of going through the public getters.
   */
  private val cnicValue: String = cnic
  private val mobileValue: String = mobile

  val cnic: String
    get() {
      // Worked example with the starting values, where `counterB` is 1: `next` is 12, so
      // `counterA` becomes 12; then `after` is 67, so `counterB` becomes 67. `cnicValue` is
      // returned whatever the counters hold.
      val next = counterB + 11
      counterA = next % 128
      val after = counterA + 55
      counterB = after % 128
      return cnicValue
    }

  val mobile: String
    get() {
      // `current` is read once, so both writes to `counterA` start from the same base and the
      // second overwrites the first. With `counterB` at 1, `counterA` becomes 54 and then 48.
      val current = counterB
      val next = current + 53
      counterA = next % 128
      val value = mobileValue
      val after = current + 47
      counterA = after % 128
      return value
    }

  fun toBundle(): Bundle {
    val result = Bundle()
    // The first argument is the number of characters kept from the decoded buffer.
    // `KeyEvent.getMaxKeyCode()` is far below 65536, so the shift gives 0 and the key is 4
    // characters long. The reading side in `fromBundle` also asks for 4.
    result.putString(_decodeString(4 - (KeyEvent.getMaxKeyCode() shr 16), intArrayOf(705170586, -655345928)).intern(), this.cnicValue)
    // `getWindowTouchSlop()` is a small pixel count, so shifting it right by 8 gives 0 and the key
    // length is 6. This matches the 6 requested when `fromBundle` reads the mobile key.
    result.putString(_decodeString((ViewConfiguration.getWindowTouchSlop() shr 8) + 6, intArrayOf()).intern(), this.mobileValue)
    val next = counterB + 35
    counterA = next % 128
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // The same key data as `toBundle` is used here, so both containers hold the values under keys
    // built the same way. `SavedStateHandle.set` stores each string directly.
    result.set(_decodeString((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 4, intArrayOf(705170586, -655345928)).intern(), this.cnicValue)
    // `TextUtils.lastIndexOf` finds nothing in an empty string and returns -1, so the length is 5
    // - (-1) = 6, the same as the mobile key in `toBundle`.
    result.set(_decodeString(5 - TextUtils.lastIndexOf("", '0', 0), intArrayOf()).intern(), this.mobileValue)
    val next = counterB + 43
    counterA = next % 128
    return result
  }

  override fun toString(): String {
    val elapsedCpuTime = Process.getElapsedCpuTime()
    // Joins three decoded pieces around the two values. `getPackedPositionType(0L)` and
    // `getPackedPositionGroup(0L)` are both 0, giving lengths 40 and 9. The last length is the
    // sign of the process CPU time, which is normally 1 while the process runs.
    val result = _decodeString(40 - ExpandableListView.getPackedPositionType(0L), intArrayOf()).intern() + this.cnicValue + _decodeString(ExpandableListView.getPackedPositionGroup(0L) + 9, intArrayOf()).intern() + this.mobileValue + _decodeString(if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1, intArrayOf(1220221424, -1608940387)).intern()
    val next = counterA + 89
    counterB = next % 128
    return result
  }

  override fun hashCode(): Int {
    val next = counterB + 23
    counterA = next % 128
    // Uses the usual 31-multiplier combination of both fields, so two instances with equal strings
    // hash alike. This matches `equals`, which compares the same two fields.
    val result = this.cnicValue.hashCode() * 31 + this.mobileValue.hashCode()
    val after = counterB + 79
    counterA = after % 128
    if (after % 2 != 0) {
      throw ArithmeticException("/ by zero")
    }
    return result
  }

  override fun equals(other: Any?): Boolean {
    // The identity check comes first so that comparing an instance with itself skips both string
    // comparisons.
    if (this === other) {
      val next = counterB + 67
      counterA = next % 128
      if (next % 2 != 0) {
        throw NullPointerException()
      }
      return true
    }
    // Any object that is not this type, `null` included, is unequal. No exception is raised for
    // these cases.
    if (other !is SignUpECCreateUserNameFragmentArgs) {
      return false
    }
    // `cnic` is compared before `mobile`, so a mismatch there returns before the mobile strings
    // are read.
    if (this.cnicValue != other.cnicValue) {
      val next = counterA + 43
      counterB = next % 128
      val after = counterB + 33
      counterA = after % 128
      if (after % 2 != 0) {
        throw NullPointerException()
      }
      return false
    }
    if (this.mobileValue != other.mobileValue) {
      val next = counterA + 91
      counterB = next % 128
      return false
    }
    return true
  }

  /**
   * Each parameter defaults to the current backing value, so `copy(mobile = x)` keeps `cnic` and
   * replaces only `mobile`. The result is always a new instance.
   */
  fun copy(cnic: String = this.cnicValue, mobile: String = this.mobileValue): SignUpECCreateUserNameFragmentArgs {
    val args = SignUpECCreateUserNameFragmentArgs(cnic, mobile)
    val next = counterB + 7
    counterA = next % 128
    if (next % 2 != 0) {
      throw NullPointerException()
    }
    return args
  }

  /**
   * Returns the same value as the `cnic` getter and lets callers write `val (cnic, mobile) =
   * args`. Here the counter updates start from `counterA` rather than `counterB`.
   */
  operator fun component1(): String {
    val current = counterA
    val next = current + 21
    counterB = next % 128
    val value = this.cnicValue
    val after = current + 23
    counterB = after % 128
    if (after % 2 == 0) {
      throw ArithmeticException("/ by zero")
    }
    return value
  }

  /**
   * Destructuring counterpart for `mobile`. It returns `mobileValue` after reading `counterB` once
   * into `current`.
   */
  operator fun component2(): String {
    val current = counterB
    val next = current + 47
    counterA = next % 128
    val value = this.mobileValue
    if (next % 2 != 0) {
      throw ArithmeticException("/ by zero")
    }
    val after = current + 33
    counterA = after % 128
    return value
  }

  /**
   * All decoder state lives here and is shared by every instance. The cipher keys, seeds and
   * tables are mutable `var`s that the decoders read on each call.
   */
  companion object {
    /**
     * `decodeName` reads this table, and `stringSeed` is not referenced by any shown method.
     */
    private val stringData: ByteArray = byteArrayOf()
    private const val stringSeed: Int = 41
    /**
     * `_decodeString` maps this array into its round subkeys. It is set by `resetKeySchedule`
     * before any decode can run.
     */
    private var keySchedule: IntArray? = null
    // Counters that drive the opaque branch checks
    private var decodeCounterA: Int = 0
    private var decodeCounterB: Int = 1
    private var counterA: Int = 0
    private var counterB: Int = 1
    private var initCounterA: Int = 0
    private var initCounterB: Int = 1

    /**
     * `decodeLiteral` walks this table. The `literal*` counters are updated by `decodeChars` and
     * `_decodeBytes`.
     */
    private val literalData: ByteArray = byteArrayOf()
    private const val literalSeed: Int = 174
    private var literalCounterA: Int = 0
    private var literalCounterB: Int = 1
    private var companionCounterA: Int = 0
    private var companionCounterB: Int = 1
    /**
     * When `byteTable` is `null`, `_decodeBytes` reads its characters from this short table
     * instead.
     */
    private var boundaryTable: ShortArray? = null
    /**
     * `decodeChars` uses these four keys. `roundKeyA` and `roundKeyC` are unmasked by XOR before
     * they are added, while `roundKeyB` and `roundKeyD` are passed raw to the resolved helper.
     */
    private var roundKeyC: Char = '\u8e06'
    private var roundKeyD: Char = '\uc205'
    private var roundKeyA: Char = '\u897b'
    private var roundKeyB: Char = '\u0cbe'
    /**
     * `_decodeBytes` uses these seeds. `seedA` shifts table indices and `seedB` offsets the
     * decoded count; both are first unmasked with the same 64-bit XOR constant. `seedC` is passed
     * raw to the helper that builds the first character.
     */
    private var seedA: Int = -1426128480
    private var seedB: Int = -1355977469
    private var seedC: Int = -1990267821
    /**
     * Declared nullable, and `_decodeBytes` branches on it. A non-null table gives byte-sized
     * steps; otherwise the code falls back to `boundaryTable`.
     */
    private var byteTable: ByteArray? = byteArrayOf()

    /**
     * Runs once, when the companion is first used, after every field above it has been
     * initialised. This gives `keySchedule` a value before `_decodeString` dereferences it with
     * `!!`.
     */
    init {
      resetKeySchedule()
      val next = initCounterB + 27
      initCounterA = next % 128
      if (next % 2 != 0) {
        throw NullPointerException()
      }
    }

    /**
     * Replaces the key schedule that `_decodeString` maps into subkeys on its next call.
     */
    internal fun resetKeySchedule() {
      keySchedule = intArrayOf()
    }

    /**
     * Rebuilds the arguments from a `Bundle`. Both keys must be present and map to non-null
     * strings; each missing or null case throws `IllegalArgumentException` with its own decoded
     * message.
     */
    @JvmStatic
    fun fromBundle(bundle: Bundle): SignUpECCreateUserNameFragmentArgs {
        val start = companionCounterA + 109
        companionCounterB = start % 128
        // Sets the class loader so the bundle unparcels its contents with this class's loader
        // before any key is looked up.
        bundle.classLoader = SignUpECCreateUserNameFragmentArgs::class.java.classLoader
        // `getOffsetAfter` on an empty string returns 0, so the key length here is 4, the same as
        // the cnic key written by `toBundle`.
        if (bundle.containsKey(decodeChars(4 - TextUtils.getOffsetAfter("", 0), charArrayOf()).intern())) {
            val var1: String? = bundle.getString(decodeChars(4 - Gravity.getAbsoluteGravity(0, 0), charArrayOf()).intern())
            // `containsKey` can be true while the stored value is `null`, so this separate check
            // is what rejects an explicit `null`.
            if (var1 == null) {
                throw IllegalArgumentException(decodeChars(66 - View.resolveSize(0, 0), charArrayOf()).intern())
            }
            val found = companionCounterA + 19
            companionCounterB = found % 128
            // Thread priority lies between -20 and 19, so adding 20 gives 0 to 39 and shifting
            // right by 6 gives 0. The key length is therefore 6, the mobile key.
            if (bundle.containsKey(decodeChars(((Process.getThreadPriority(0) + 20) shr 6) + 6, charArrayOf()).intern())) {
                val var2: String? = bundle.getString(decodeChars(Drawable.resolveOpacity(0, 0) + 6, charArrayOf()).intern())
                if (var2 == null) {
                    throw IllegalArgumentException(decodeChars(68 - View.MeasureSpec.getMode(0), charArrayOf()).intern())
                } else {
                    // The instance is built only once both lookups have passed. A `Bundle`
                    // containing extra keys is accepted.
                    val args = SignUpECCreateUserNameFragmentArgs(var1, var2)
                    val next = companionCounterA + 53
                    companionCounterB = next % 128
                    if (next % 2 == 0) {
                        throw NullPointerException()
                    }
                    return args
                }
            } else {
                // `Color.rgb(0, 0, 0)` is opaque black, 0xFF000000, which is -16777216 as an
                // `Int`. The message length is therefore -16777137 + 16777216 = 79.
                throw IllegalArgumentException(decodeChars(-16777137 - Color.rgb(0, 0, 0), charArrayOf()).intern())
            }
        } else {
            val complexToFraction = TypedValue.complexToFraction(0, 0f, 0f)
            // `complexToFraction` of 0 is 0, so the sign term is 0 and the message length is 77.
            throw IllegalArgumentException(decodeChars(77 - (if (complexToFraction > 0f) 1 else if (complexToFraction == 0f) 0 else -1), charArrayOf()).intern())
        }
    }

    /**
     * Same contract as `fromBundle` but reads a `SavedStateHandle`. Here a missing mobile key is
     * checked only after `cnic` has been read and found non-null.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        SignUpECCreateUserNameFragmentArgs {
        val start = companionCounterA + 59
        companionCounterB = start % 128
        // `MeasureSpec.getMode(0)` is 0 (`UNSPECIFIED`), so the key length is 4, as in
        // `toSavedStateHandle`.
        if (savedStateHandle.contains(decodeChars(4 - View.MeasureSpec.getMode(0), charArrayOf()).intern())) {
            val var1: String? =
              savedStateHandle.get<String>(decodeChars((ViewConfiguration.getEdgeSlop() shr 16) + 4, charArrayOf()).intern())
            if (var1 == null) {
                throw IllegalArgumentException(decodeChars((ViewConfiguration.getEdgeSlop() shr 16) + 65, charArrayOf()).intern())
            } else if (savedStateHandle.contains(decodeChars(TextUtils.getTrimmedLength("") + 6, charArrayOf()).intern())) {
                val var2: String? =
                  savedStateHandle.get<String>(decodeChars(6 - TextUtils.getOffsetBefore("", 0), charArrayOf()).intern())
                if (var2 == null) {
                    // `AudioTrack.getMaxVolume()` returns 1.0, so the sign term is 1 and the byte
                    // argument becomes 1 - 1 = 0. This message is built by `_decodeBytes` rather
                    // than by `decodeChars`.
                    val maxVolume = AudioTrack.getMaxVolume()
                    throw IllegalArgumentException(_decodeBytes(19 - View.resolveSizeAndState(0, 0, 0), TextUtils.lastIndexOf("", '0') - 645103902, (1 - (if (maxVolume > 0f) 1 else if (maxVolume == 0f) 0 else -1)).toByte(), -97676435 - View.MeasureSpec.makeMeasureSpec(0, 0), TextUtils.indexOf("", "", 0).toShort()).intern())
                } else {
                    val args = SignUpECCreateUserNameFragmentArgs(var1, var2)
                    val next = companionCounterB + 107
                    companionCounterA = next % 128
                    return args
                }
            } else {
                // `lastIndexOf` on an empty string gives -1, so the length is 78 + 1 = 79, the
                // same length `fromBundle` uses for a missing mobile key.
                throw IllegalArgumentException(decodeChars(78 - TextUtils.lastIndexOf("", '0', 0), charArrayOf()).intern())
            }
        } else {
            throw IllegalArgumentException(decodeChars(76 - Process.getGidForName(""), charArrayOf()).intern())
        }
    }

    // Decodes a string from 32-bit word pairs run through a 16-round Feistel network
    private fun _decodeString(n: Int, data: IntArray): String {
        // `state` carries the two 32-bit halves and the read position between rounds. `block`
        // holds the four 16-bit chars of one pair of words, and `result` receives two chars for
        // each input `Int`.
        val state = BlockState()
        val block = CharArray(4)
        val result = CharArray(data.size * 2)
        // First pass. Each schedule entry is mapped through a resolved int-to-int helper, and only
        // the size of the mapped array is used afterwards. Whether the loop starts at index 0 or 1
        // depends on the parity of the counter.
        var schedule = keySchedule
        if (schedule != null) {
            val next = decodeCounterB + 53
            decodeCounterA = next % 128
            val size = schedule.size
            val mapped = IntArray(size)
            var index = if (next % 2 != 0) 1 else 0
            while (index < size) {
                val step = decodeCounterB + 115
                decodeCounterA = step % 128
                val entry = schedule[index]
                val value = try {
                    // Every reflective call follows this shape. The method cached under an id is
                    // used when present; otherwise it is resolved from numeric arguments and a
                    // name, then invoked statically with a `null` receiver.
                    var method: Any? = MethodLookup.getCached(-642622809)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            510 - ExpandableListView.getPackedPositionChild(0L),
                            Drawable.resolveOpacity(0, 0) + 3,
                            (Drawable.resolveOpacity(0, 0) + 37198).toChar(),
                            1742618425,
                            false,
                            decodeName(0, 0, 1),
                            arrayOf<Class<*>>(java.lang.Integer.TYPE)
                        )
                    }
                    (method as Method).invoke(null, entry) as Int
                } catch (e: Throwable) {
                    // `Method.invoke` wraps exceptions thrown by the target, so rethrowing the
                    // cause lets callers see the helper's own exception. Errors that have no cause
                    // are rethrown as they are.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                mapped[index] = value
                index++
            }
            schedule = mapped
        }
        // The size taken from the first pass sets how many subkeys the copy below fills.
        val size = schedule!!.size
        val subkeys = IntArray(size)
        // Second pass over the same schedule, this time starting at index 0. Its mapped values
        // become the actual subkeys.
        var schedule1 = keySchedule
        if (schedule1 != null) {
            val size1 = schedule1.size
            val mapped = IntArray(size1)
            var index = 0
            while (index < size1) {
                val entry = schedule1[index]
                val value = try {
                    var method: Any? = MethodLookup.getCached(-642622809)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            511 - TextUtils.indexOf("", "", 0, 0),
                            3 - Color.blue(0),
                            (37198 - Color.alpha(0)).toChar(),
                            1742618425,
                            false,
                            decodeName(0, 0, 1),
                            arrayOf<Class<*>>(java.lang.Integer.TYPE)
                        )
                    }
                    (method as Method).invoke(null, entry) as Int
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                mapped[index] = value
                index++
                val step = decodeCounterB + 59
                decodeCounterA = step % 128
            }
            schedule1 = mapped
        }
        System.arraycopy(schedule1, 0, subkeys, 0, size)
        state.position = 0
        // Consumes `data` two `Int`s at a time, so its size must be even. The loop relies on the
        // resolved call at the end of each block to advance `state.position`, since nothing else
        // here changes it.
        while (state.position < data.size) {
            // Each `Int` is split into its high and low 16 bits, and the halves are then rejoined
            // into the left and right 32-bit words.
            block[0] = (data[state.position] shr 16).toChar()
            block[1] = data[state.position].toChar()
            block[2] = (data[state.position + 1] shr 16).toChar()
            block[3] = data[state.position + 1].toChar()
            state.left = (block[0].code shl 16) + block[1].code
            state.right = (block[2].code shl 16) + block[3].code
            // Reversing before the rounds and again after them leaves `subkeys` in its original
            // order for the next block. This reversal is what lets a single schedule serve in
            // reverse order.
            BlockState.reverseKeys(subkeys)
            var round = 0
            // Each round XORs the left half with one subkey, passes the mixed value to the
            // resolved round helper, and then swaps the halves. The helper's result becomes the
            // new right half.
            while (round < 16) {
                state.left = state.left xor subkeys[round]
                val mixed = BlockState.mix(state.left)
                val value = try {
                    var method: Any? = MethodLookup.getCached(1115630962)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            TextUtils.getTrimmedLength("") + 535,
                            2 - TextUtils.indexOf("", '0', 0, 0),
                            KeyEvent.getDeadChar(0, 0).toChar(),
                            -65845012,
                            false,
                            decodeName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, java.lang.Integer.TYPE, Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, mixed, state, state) as Int
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                state.left = state.right
                state.right = value
                round++
            }
            // Undoes the swap from the last round and then XORs two final subkeys into the halves.
            // The schedule must therefore hold at least 18 entries.
            val swap = state.left
            state.left = state.right
            state.right = swap
            state.right = state.right xor subkeys[16]
            state.left = state.left xor subkeys[17]
            block[0] = (state.left ushr 16).toChar()
            block[1] = state.left.toChar()
            block[2] = (state.right ushr 16).toChar()
            block[3] = state.right.toChar()
            BlockState.reverseKeys(subkeys)
            // Output offsets are `position * 2` through `position * 2 + 3`. They stay contiguous
            // only if the position moves by two for each pair of words.
            result[state.position * 2] = block[0]
            result[state.position * 2 + 1] = block[1]
            result[state.position * 2 + 2] = block[2]
            result[state.position * 2 + 3] = block[3]
            try {
                var method: Any? = MethodLookup.getCached(-286704317)
                if (method == null) {
                    method = MethodLookup.resolve(
                        24 - View.combineMeasuredStates(0, 0),
                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 6,
                        (10249 - (KeyEvent.getMaxKeyCode() shr 16)).toChar(),
                        1350916317,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
        }
        // Only the first `n` chars are kept, so any padding in the last block is dropped.
        return String(result, 0, n)
    }

    private fun decodeName(s: Short, b: Byte, b1: Byte): String {
        // Each output byte is the previous one minus the next table byte. The first byte is 101 -
        // `b1` and the length is 1 - 3 * `s`. The bytes are read as ISO-8859-1, so each byte
        // becomes exactly one char.
        var value = 101 - b1
        var position = b * 4 + 4
        val source = stringData
        val size = 1 - s * 3
        val out = ByteArray(size)
        var step: Int
        var written: Int
        if (source == null) {
            step = size
            written = 0
        } else {
            out[0] = value.toByte()
            written = 1
            // When `s` is 0 the length is 1, so the method returns here before `stringData` is
            // read.
            if (written == size) {
                return String(out, Charsets.ISO_8859_1)
            }
            step = source[position].toInt()
        }
        while (true) {
            position++
            value -= step
            out[written++] = value.toByte()
            if (written == size) {
                break
            }
            step = source[position].toInt()
        }
        return String(out, Charsets.ISO_8859_1)
    }

    // Decodes a string whose values are taken from the byte or short table
    private fun _decodeBytes(
      n0: Int,
      n1: Int,
      n2: Byte,
      n3: Int,
      n4: Short,
    ): String {
      // `holder` carries the current and previous chars, the read index and the running count
      // through the resolved helpers. `builder` collects the output.
      val holder = PositionHolder()
      val builder = StringBuilder()
      val seed = seedB
      // A resolved helper combines `n0` with `seedB` to give the character count. A result of -1
      // means the count must instead be read from a table.
      var count = try {
        var method: Any? = MethodLookup.getCached(-1536757839)
        if (method == null) {
          val uptimeMillis = SystemClock.uptimeMillis()
          val complexToFraction = TypedValue.complexToFraction(0, 0f, 0f)
          method = MethodLookup.resolve(
              (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 183,
              TextUtils.getOffsetAfter("", 0) + 6,
              (if (complexToFraction > 0f) 1 else if (complexToFraction == 0f) 0 else -1).toChar(),
              436898351,
              false,
              decodeLiteral(0, 0, 0),
              arrayOf<Class<*>>(java.lang.Integer.TYPE, java.lang.Integer.TYPE)
          )
        }
        (method as Method).invoke(null, n0, seed) as Int
      } catch (e: Throwable) {
        val cause = e.cause
        if (cause != null) {
          throw cause
        }
        throw e
      }
      val fromTable = if (count == -1) 1 else 0
      if (fromTable != 0) {
        var tick = literalCounterB
        val step = tick + 21
        literalCounterA = step % 128
        // Maps each byte of `byteTable` through a resolved helper. The mapped copy is used only to
        // decide which branch below runs.
        var table = byteTable
        if (table != null) {
          val size = table.size
          val mapped = ByteArray(size)
          tick += 79
          literalCounterA = tick % 128
          for (index in 0 until size) {
            val entry = table[index]
            val value = try {
              var method: Any? = MethodLookup.getCached(1027704143)
              if (method == null) {
                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                method = MethodLookup.resolve(
                    343 - TextUtils.lastIndexOf("", '0', 0, 0),
                    7 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
                    (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                    -2094145327,
                    false,
                    "",
                    arrayOf<Class<*>>(java.lang.Integer.TYPE)
                )
              }
              (method as Method).invoke(null, entry.toInt()) as Byte
            } catch (e: Throwable) {
              val cause = e.cause
              if (cause != null) {
                throw cause
              }
              throw e
            }
            mapped[index] = value
          }
          table = mapped
        }
        if (table != null) {
          val next = literalCounterA + 125
          literalCounterB = next % 128
          val raw = byteTable
          val tableSeed = seedA
          // A resolved helper turns `n3` and `seedA` into the index of the stored count. The count
          // is that byte unmasked, plus the unmasked `seedB`, truncated back to a byte.
          val offset = try {
            var method: Any? = MethodLookup.getCached(-1536757839)
            if (method == null) {
              val complexToFraction = TypedValue.complexToFraction(0, 0f, 0f)
              method = MethodLookup.resolve(
                  (ViewConfiguration.getScrollBarSize() shr 8) + 184,
                  6 - (if (complexToFraction > 0f) 1 else if (complexToFraction == 0f) 0 else -1),
                  Gravity.getAbsoluteGravity(0, 0).toChar(),
                  436898351,
                  false,
                  decodeLiteral(0, 0, 0),
                  arrayOf<Class<*>>(java.lang.Integer.TYPE, java.lang.Integer.TYPE)
              )
            }
            (method as Method).invoke(null, n3, tableSeed) as Int
          } catch (e: Throwable) {
            val cause = e.cause
            if (cause != null) {
              throw cause
            }
            throw e
          }
          count = ((raw!![offset].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte() + (seedB.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()).toByte().toInt()
        } else {
          // Fallback when there is no byte table: the count comes from `boundaryTable` at `n3`
          // plus the unmasked `seedA`, and is kept as a short.
          count = ((boundaryTable!![n3 + (seedA.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toShort() + (seedB.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()).toShort().toInt()
        }
      }
      // A zero or negative count produces an empty string, because the builder is returned without
      // anything appended.
      if (count > 0) {
        // Sets the starting read index. Characters are taken backwards from here, so the table
        // must hold `count - 1` entries at and below this index.
        val start = n3 + count - 2 + (seedA.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()
        val extra: Int
        if ((fromTable xor 1) != 1) {
          val next = literalCounterA + 25
          literalCounterB = next % 128
          extra = if (next % 2 != 0) 1 else 0
        } else {
          extra = 0
        }
        holder.index = start + extra
        val appendSeed = seedC
        // The resolved helper receives `holder`, `n1`, `seedC` and the builder and returns the
        // builder. The first character appended is whatever `holder.current` holds after that
        // call.
        val appended = try {
          var method: Any? = MethodLookup.getCached(1851659315)
          if (method == null) {
            val elapsedCpuTime = Process.getElapsedCpuTime()
            method = MethodLookup.resolve(
                142 - Color.alpha(0),
                (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 5,
                (TextUtils.indexOf("", "", 0) + 28755).toChar(),
                -802000467,
                false,
                decodeLiteral(0, 2, 0),
                arrayOf<Class<*>>(Any::class.java, java.lang.Integer.TYPE, java.lang.Integer.TYPE, Any::class.java)
            )
          }
          (method as Method).invoke(null, holder, n1, appendSeed, builder)
        } catch (e: Throwable) {
          val cause = e.cause
          if (cause != null) {
            throw cause
          }
          throw e
        }
        (appended as StringBuilder).append(holder.current)
        holder.previous = holder.current
        // Unmasks a copy of `byteTable`. Only whether this copy is `null` matters below, because
        // the loop unmasks each entry again from the stored table.
        var table = byteTable
        if (table != null) {
          val size = table.size
          val mapped = ByteArray(size)
          val next = literalCounterA + 85
          literalCounterB = next % 128
          for (index in 0 until size) {
            val tick = literalCounterB + 3
            literalCounterA = tick % 128
            mapped[index] = (table[index].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
          }
          table = mapped
        }
        val hasTable = if (table != null) 1 else 0
        holder.count = 1
        // Each remaining char is the previous char plus `(entry + n4)` XOR `n2`, with the index
        // moving down by one each time. For example, a count of 3 appends the first char and then
        // two more read from index `start` and `start - 1`.
        while (holder.count < count) {
          val tick = literalCounterA + 65
          literalCounterB = tick % 128
          if ((hasTable xor 1) != 0) {
            // With no byte table the entry is unmasked and added as a short. The byte branch below
            // narrows it to a byte instead, so the two branches wrap at different widths.
            val entry = (boundaryTable!![holder.index--].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toShort()
            holder.current = (holder.previous.code + ((entry + n4).toShort().toInt() xor n2.toInt())).toChar()
          } else {
            val entry = (byteTable!![holder.index--].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
            holder.current = (holder.previous.code + ((entry + n4).toByte().toInt() xor n2.toInt())).toChar()
          }
          builder.append(holder.current)
          holder.previous = holder.current
          holder.count++
        }
      }
      return builder.toString()
    }

    // Decodes a string from char pairs with a 16-round TEA-style cipher
    private fun decodeChars(p0: Int, p1: CharArray): String {
        // `holder.position` indexes `p1` in steps of two chars. Each pair is decrypted on its own
        // with the same four round keys.
        val holder = CounterHolder()
        val result = CharArray(p1.size)
        holder.position = 0
        val pair = CharArray(2)

        // `p1` is read in pairs, so its size must be even. As in `_decodeString`, the loop relies
        // on the resolved call after each pair to advance `holder.position`.
        while (holder.position < p1.size) {
            val step = literalCounterB + 43
            literalCounterA = step % 128
            pair[0] = p1[holder.position]
            pair[1] = p1[holder.position + 1]
            // `sum` starts at 58224 and drops by 40503 in every round, so after the first round it
            // is 17721. Both halves of a round use the same `sum`.
            var sum = 58224
            var round = 0

            while (round < 16) {
                val second = pair[1]
                val first = pair[0]
                // The first half is mixed with `sum` and with its own value shifted left by 4 plus
                // the unmasked `roundKeyA`. The resolved helper combines this with the right shift
                // by 5 and `roundKeyB` to produce the new second char.
                val mixedFirst = (first.code + sum) xor
                    ((first.code shl 4) + (roundKeyA.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                val shiftedFirst = first.code ushr 5
                val keyB = roundKeyB
                val value = try {
                    var method: Any? = MethodLookup.getCached(-1840227751)
                    if (method == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        method = MethodLookup.resolve(
                            (if (complexToFloat > 0f) 1 else if (complexToFloat == 0f) 0 else -1) + 392,
                            (ViewConfiguration.getPressedStateDuration() shr 16) + 10,
                            (52783 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)).toChar(),
                            742145991,
                            false,
                            decodeLiteral(0, 0 or 0xa, 0),
                            arrayOf<Class<*>>(java.lang.Integer.TYPE, java.lang.Integer.TYPE, java.lang.Integer.TYPE, java.lang.Integer.TYPE)
                        )
                    }
                    (method as Method).invoke(null, second.code, mixedFirst, shiftedFirst, keyB.code) as Char
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // The new second char is written back before the first char is updated, because
                // the first char's update is computed from it.
                pair[1] = value
                val current = pair[0]
                val mixedSecond = (value.code + sum) xor
                    ((value.code shl 4) + (roundKeyC.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                val shiftedSecond = value.code ushr 5
                val keyD = roundKeyD
                val value1 = try {
                    var method: Any? = MethodLookup.getCached(-1840227751)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 392,
                            10 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                            (52783 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar(),
                            742145991,
                            false,
                            decodeLiteral(0, 0 or 0xa, 0),
                            arrayOf<Class<*>>(java.lang.Integer.TYPE, java.lang.Integer.TYPE, java.lang.Integer.TYPE, java.lang.Integer.TYPE)
                        )
                    }
                    (method as Method).invoke(null, current.code, mixedSecond, shiftedSecond, keyD.code) as Char
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                pair[0] = value1
                sum -= 40503
                round++
                val tick = literalCounterB + 5
                literalCounterA = tick % 128
            }

            // Both decrypted chars are written to the positions they were read from, so the output
            // has the same length as `p1`.
            result[holder.position] = pair[0]
            result[holder.position + 1] = pair[1]
            try {
                var method: Any? = MethodLookup.getCached(874239138)
                if (method == null) {
                    method = MethodLookup.resolve(
                        408 - Gravity.getAbsoluteGravity(0, 0),
                        Gravity.getAbsoluteGravity(0, 0) + 6,
                        (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                        -1971867332,
                        false,
                        decodeLiteral(0, 0 or 0xd, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, holder, holder)
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
        }

        // Keeps the first `p0` chars, so padding in the last pair is dropped.
        return String(result, 0, p0)
    }

    private fun decodeLiteral(p0: Byte, p1: Int, p2: Byte): String {
        // The output holds `p2 * 4 + 1` bytes. It starts at `p1 + 108` and adds each following
        // table byte, reading `literalData` from index `4 - p0 * 4`.
        val last = p2 * 4
        var value = p1 + 108
        var position = 3 - p0 * 4
        val source = literalData
        val out = ByteArray(last + 1)
        var written: Int
        if (source == null) {
            written = 0
            value = position + value
        } else {
            written = 0
        }

        // When `p2` is 0, the first byte is written and returned before `literalData` is ever
        // indexed.
        while (true) {
            position++
            out[written] = value.toByte()
            if (written == last) {
                return String(out, Charsets.ISO_8859_1)
            }
            val step = source[position]
            written++
            value += step
        }
    }
  }
}
