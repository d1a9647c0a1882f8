/*
 * Holds one required string, userName, and copies it into and out of an Android Bundle or
 * SavedStateHandle for navigation. Every key and error message is built at run time rather than
 * written as a literal. The conversion methods hand a one-element array to decodeString or
 * decodeChars, which write the finished text into slot 0. Those routines read the private
 * top-level tables and seeds, and they reach helper methods through MethodLookup by reflection.
 * Each string is rebuilt on every call, with nothing cached here apart from interning the result.
 */
package com.veldarex.forgotpassword.presentation.setusername

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Bundle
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
import androidx.navigation.NavArgs
import reflect.IndexHolder
import reflect.MethodLookup
import app.reflect.PositionHolder
import java.lang.reflect.Method

/**
 * Table elements and seeds are combined with this 64-bit constant through toLong() and xor, then
 * cut down to Int, Short or Byte, so only the low bits of the key affect each value.
 */
private const val XOR_KEY = 0x2b0eaabdaf2d6d33L

// Runs a reflective call and rethrows the cause of a failed invocation, if there is one.
private inline fun <T> invokeUnwrapped(block: () -> T): T =
    try {
        block()
    } catch (e: Throwable) {
        // If the throwable has no cause, such as a ClassCastException from the cast inside the
        // block, the throwable itself is rethrown.
        throw e.cause ?: e
    }

// Decodes a string from the byte/short tables; the result is stored in out[0].
private fun decodeString(
    start: Int,
    index: Int,
    offset: Short,
    mask: Byte,
    seed: Int,
    out: Array<Any?>,
) {
    // The holder acts as the shared cursor: it is handed to the reflective appender further down,
    // and its position, current, previous and counter fields drive the loop that follows.
    val holder = PositionHolder()
    val builder = StringBuilder()
    val frame = frameSeed
    // The first length comes from a reflective two-int call on start and the raw frameSeed. A
    // result of -1 sends control into the recomputation branch.
    var length: Int = invokeUnwrapped {
        var method: Any? = MethodLookup.cached(-1536757839)
        if (method == null) {
            method = MethodLookup.resolve(
                184 - TextUtils.indexOf("", "", 0),
                SystemClock.elapsedRealtimeNanos().compareTo(0L) + 5,
                ExpandableListView.getPackedPositionGroup(0L).toChar(),
                436898351,
                false,
                memberName(-1, 0, 1),
                arrayOf<Class<*>>(Int::class.java, Int::class.java),
            )
        }
        (method as Method).invoke(null, start, frame) as Int
    }
    // The flag is 1 only when the first lookup returned -1, and it also moves the start position
    // one slot further at the holder.position assignment.
    val extra = if (length == -1) 1 else 0
    if (extra != 0) {
        // Each byte of a local copy of byteTable goes through a reflective one-int method. Only
        // the local array is replaced; the top-level table stays as it was.
        var bytes = byteTable
        if (bytes != null) {
            val decoded = ByteArray(bytes.size)
            for (i in 0 until bytes.size) {
                val value = bytes[i]
                decoded[i] = invokeUnwrapped {
                    var method: Any? = MethodLookup.cached(1027704143)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            SystemClock.elapsedRealtimeNanos().compareTo(0L) + 343,
                            6 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                            (TextUtils.indexOf("", '0', 0, 0) + 1).toChar(),
                            -2094145327,
                            false,
                            "",
                            arrayOf<Class<*>>(Int::class.java),
                        )
                    }
                    (method as Method).invoke(null, value.toInt()) as Byte
                }
            }
            bytes = decoded
        }
        // The recomputed length is one table element plus the XOR-decoded frameSeed, truncated.
        // From the byte table the sum wraps to a signed byte (-128..127); from the short table it
        // wraps to a signed short.
        length = if (bytes != null) {
            val table = byteTable
            val lengthValue = lengthSeed
            // A reflective two-int call turns index and the raw lengthSeed into the slot read from
            // the byte table. The short branch instead indexes directly at index plus the decoded
            // lengthSeed.
            val position: Int = invokeUnwrapped {
                var method: Any? = MethodLookup.cached(-1536757839)
                if (method == null) {
                    val maxVolume = AudioTrack.getMaxVolume()
                    method = MethodLookup.resolve(
                        183 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L),
                        (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 5,
                        (-1 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L)).toChar(),
                        436898351,
                        false,
                        memberName(-1, 0, 1),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java),
                    )
                }
                (method as Method).invoke(null, index, lengthValue) as Int
            }
            ((table!![position].toLong() xor XOR_KEY).toInt().toByte() +
                (frameSeed.toLong() xor XOR_KEY).toInt()).toByte().toInt()
        } else {
            ((shortTable!![index + (lengthSeed.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY).toInt()
                .toShort() + (frameSeed.toLong() xor XOR_KEY).toInt()).toShort().toInt()
        }
    }
    // A zero or negative length skips all appending, so out[0] receives an empty string.
    if (length > 0) {
        // Reading starts at the highest slot and moves down through position--. For example, index
        // 10, length 4, decoded lengthSeed 0 and extra 0 give position 12, so the loop reads slots
        // 12, 11 and 10.
        holder.position = index + length - 2 + (lengthSeed.toLong() xor XOR_KEY).toInt() + extra
        val state = stateSeed
        // The appender gets the holder, seed, the raw stateSeed and the builder. Its return value
        // is cast to StringBuilder and then receives holder.current, so the first character is
        // whatever that call leaves in holder.current.
        val appended = invokeUnwrapped {
            var method: Any? = MethodLookup.cached(1851659315)
            if (method == null) {
                method = MethodLookup.resolve(
                    142 - TextUtils.indexOf("", ""),
                    (ViewConfiguration.getWindowTouchSlop() shr 8) + 6,
                    (KeyEvent.getDeadChar(0, 0) + 28755).toChar(),
                    -802000467,
                    false,
                    memberName(-1, 0, 0),
                    arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java),
                )
            }
            (method as Method).invoke(null, holder, seed, state, builder)
        }
        (appended as StringBuilder).append(holder.current)
        // Each character is built from the one before it, so changing any table entry shifts every
        // character that follows it.
        holder.previous = holder.current
        var bytes = byteTable
        if (bytes != null) {
            val decoded = ByteArray(bytes.size)
            for (i in 0 until bytes.size) {
                decoded[i] = (bytes[i].toLong() xor XOR_KEY).toInt().toByte()
            }
            bytes = decoded
        }
        // The choice of table is made once for the whole loop. Byte values wrap at 8 bits and
        // short values at 16 bits before the mask is applied.
        val fromBytes = bytes != null
        // The counter starts at 1 because the first character has already been appended. A length
        // of 4 runs counters 1, 2 and 3, giving four characters in total.
        holder.counter = 1
        while (holder.counter < length) {
            if (fromBytes) {
                val value = (byteTable!![holder.position--].toLong() xor XOR_KEY).toInt().toByte()
                // The new code is the previous code plus ((value + offset) truncated) xor mask.
                // For example, previous code 97, a truncated sum of 5 and mask 0 give 102.
                holder.current = (holder.previous.code + ((value + offset).toByte().toInt() xor mask.toInt())).toChar()
            } else {
                val value = (shortTable!![holder.position--].toLong() xor XOR_KEY).toInt().toShort()
                holder.current = (holder.previous.code + ((value + offset).toShort().toInt() xor mask.toInt())).toChar()
            }
            builder.append(holder.current)
            holder.previous = holder.current
            holder.counter++
        }
    }
    // The function returns Unit, so the caller reads the text from out[0] and casts it to String.
    out[0] = builder.toString()
}

// Decodes a string from the char table; the result is stored in out[0].
private fun decodeChars(table: IntArray, flags: ByteArray?, reverse: Boolean, out: Array<Any?>) {
    // The first four slots of table are start, length, shift and rotation, so table needs at least
    // four elements. The holder's index field is the loop counter for every stage below.
    val holder = IndexHolder()
    val start = table[0]
    val length = table[1]
    val shift = table[2]
    val rotation = table[3]
    // Each char of a local copy of charTable is mapped through a reflective one-int method, and
    // the top-level array is left unchanged.
    var chars = charTable
    if (chars != null) {
        val size = chars.size
        val decoded = CharArray(size)
        var i = 0
        while (i < size) {
            val c = chars[i]
            decoded[i] = invokeUnwrapped {
                var method: Any? = MethodLookup.cached(848394456)
                if (method == null) {
                    method = MethodLookup.resolve(
                        78 - TextUtils.indexOf("", "", 0, 0),
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 6,
                        ((ViewConfiguration.getTouchSlop() shr 8) + 10756).toChar(),
                        -1929568954,
                        false,
                        companionMemberName(0, 0, 2),
                        arrayOf<Class<*>>(Int::class.java),
                    )
                }
                (method as Method).invoke(null, c.code) as Char
            }
            i++
        }
        chars = decoded
    }
    var result = CharArray(length)
    // This copies length characters starting at start, so start + length must not exceed the table
    // size or arraycopy throws.
    System.arraycopy(chars, start, result, 0, length)
    if (flags != null) {
        val mixed = CharArray(length)
        holder.index = 0
        var previous = '\u0000'
        while (holder.index < length) {
            val position = holder.index
            val current = result[holder.index]
            if (flags[holder.index].toInt() == 1) {
                mixed[position] = invokeUnwrapped {
                    var method: Any? = MethodLookup.cached(-712647920)
                    if (method == null) {
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        method = MethodLookup.resolve(
                            (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 484,
                            SystemClock.elapsedRealtime().compareTo(0L) + 5,
                            (33512 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar(),
                            1810480782,
                            false,
                            companionMemberName(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java),
                        )
                    }
                    (method as Method).invoke(null, current.code, previous.code) as Char
                }
            } else {
                mixed[position] = invokeUnwrapped {
                    var method: Any? = MethodLookup.cached(2099920266)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            (ViewConfiguration.getLongPressTimeout() shr 16) + 72,
                            7 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
                            ((ViewConfiguration.getJumpTapTimeout() shr 16) + 18001).toChar(),
                            -1018800108,
                            false,
                            "",
                            arrayOf<Class<*>>(Int::class.java, Int::class.java),
                        )
                    }
                    (method as Method).invoke(null, current.code, previous.code) as Char
                }
            }
            // Feeding the transformed character forward chains each output to the one before it.
            previous = mixed[holder.index]
            // Nothing else in this loop body changes holder.index, so the loop ends only if this
            // reflective call, given the holder twice, advances it.
            invokeUnwrapped {
                var method: Any? = MethodLookup.cached(541561906)
                if (method == null) {
                    method = MethodLookup.resolve(
                        460 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                        KeyEvent.getDeadChar(0, 0) + 6,
                        (TextUtils.getOffsetAfter("", 0) + 54379).toChar(),
                        -1641287252,
                        false,
                        companionMemberName(0, 0, 1),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java),
                    )
                }
                (method as Method).invoke(null, holder, holder)
            }
        }
        result = mixed
    }
    // Rotates left by rotation places. With length 5 and rotation 2, "abcde" becomes "cdeab". A
    // rotation larger than length makes split negative and arraycopy throws.
    if (rotation > 0) {
        val copy = CharArray(length)
        System.arraycopy(result, 0, copy, 0, length)
        val split = length - rotation
        System.arraycopy(copy, 0, result, split, rotation)
        System.arraycopy(copy, rotation, result, 0, split)
    }
    // Reversal runs after rotation and before the shift, so changing this order changes the
    // output.
    if (reverse) {
        val reversed = CharArray(length)
        holder.index = 0
        while (holder.index < length) {
            reversed[holder.index] = result[length - holder.index - 1]
            holder.index = holder.index + 1
        }
        result = reversed
    }
    // Every character code is lowered by table[2], the same value as shift.
    if (shift > 0) {
        holder.index = 0
        while (holder.index < length) {
            result[holder.index] = (result[holder.index].code - table[2]).toChar()
            holder.index = holder.index + 1
        }
    }
    out[0] = String(result)
}

// Builds a member name from cipherData.
private fun memberName(first: Byte, second: Byte, third: Short): String {
    var index = first + 4
    val size = second * 2 + 1
    val data = cipherData
    var value = 110 - third * 2
    val bytes = ByteArray(size)
    var position = 0
    // With null data the start value is adjusted, but only a one-byte name returns before data!!
    // is reached.
    if (data == null) {
        value = -index + value
    }
    while (true) {
        index++
        val next = position + 1
        bytes[position] = value.toByte()
        if (next == size) {
            return java.lang.String(bytes, 0).toString()
        }
        val current = data!![index]
        position = next
        value = -current + value
    }
}

// Builds a member name from encodedData.
private fun companionMemberName(first: Int, second: Short, third: Short): String {
    var index = 4 - first * 3
    val last = second * 4
    val data = encodedData
    var value = third * 2 + 102
    val bytes = ByteArray(last + 1)
    var position = 0
    if (data == null) {
        value = index + last
        index++
    }
    while (true) {
        bytes[position] = value.toByte()
        val next = position + 1
        if (position == last) {
            return java.lang.String(bytes, 0).toString()
        }
        val current = data!![index]
        index++
        value += current
        position = next
    }
}

private val cipherData: ByteArray? = byteArrayOf()

/**
 * decodeChars works on a per-call transformed copy, so this array itself is never reassigned here.
 */
private var charTable: CharArray? = charArrayOf()

private var byteTable: ByteArray? = byteArrayOf()

/**
 * decodeString takes the short-table branches only when byteTable is null.
 */
private var shortTable: ShortArray? = null

/**
 * frameSeed is passed raw to the first length lookup and XOR-decoded when added to a recomputed
 * length.
 */
private var frameSeed = -1355977413

private var stateSeed = -1316965886

/**
 * lengthSeed is passed raw to the reflective slot lookup and XOR-decoded for the short-table index
 * and the start position.
 */
private var lengthSeed = 694142747

private val encodedData: ByteArray? = byteArrayOf()

/**
 * Equality and hashing depend only on userName, which can never be null.
 */
public data class SetUsernameFragmentArgs(
  public val userName: String) : NavArgs {
  // The key written here has to equal the key that fromBundle decodes, or reading the args back
  // fails with IllegalArgumentException.
  public fun toBundle(): Bundle {
    val result = Bundle()
    val key = arrayOfNulls<Any>(1)
    decodeString(
        ImageFormat.getBitsPerPixel(0) + 1,
        2039305687 - Process.getGidForName(""),
        (-31 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L)).toShort(),
        (ViewConfiguration.getDoubleTapTimeout() shr 16).toByte(),
        -514711229 + ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
        key,
    )
    // Interning gives every equal decoded key one shared String instance.
    result.putString((key[0] as String).intern(), this.userName)
    return result
  }

  // The arguments passed to decodeString differ slightly from those in toBundle. The key they
  // produce has to match the one fromSavedStateHandle checks for.
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    val maxVolume = AudioTrack.getMaxVolume()
    val complexToFloat = TypedValue.complexToFloat(0)
    val key = arrayOfNulls<Any>(1)
    decodeString(
        ViewConfiguration.getLongPressTimeout() shr 16,
        2039305688 - ExpandableListView.getPackedPositionType(0L),
        (-29 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toShort(),
        (1 - SystemClock.elapsedRealtimeNanos().compareTo(0L)).toByte(),
        -514711228 + (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
        key,
    )
    result[(key[0] as String).intern()] = this.userName
    return result
  }

  // The output is a decoded prefix, then userName, then a decoded suffix, each piece rebuilt on
  // every call.
  override fun toString(): String {
    val prefix = arrayOfNulls<Any>(1)
    decodeString(
        AndroidCharacter.getMirror('0').code - 23,
        Color.green(0) + 2039305695,
        (View.combineMeasuredStates(0, 0) - 127).toShort(),
        (Process.getGidForName("") + 1).toByte(),
        -514711261 - Process.getElapsedCpuTime().compareTo(0L),
        prefix,
    )
    val builder = StringBuilder((prefix[0] as String).intern()).append(userName)
    val suffix = arrayOfNulls<Any>(1)
    decodeString(
        AndroidCharacter.getMirror('0').code - 55,
        2039305727 - Color.red(0),
        (40 - View.MeasureSpec.getSize(0)).toShort(),
        View.getDefaultSize(0, 0).toByte(),
        -514711304 + (Process.myTid() shr 22),
        suffix,
    )
    return builder.append((suffix[0] as String).intern()).toString()
  }

  // Hashing only userName matches equals, which compares only that field.
  override fun hashCode(): Int {
    var result = userName.hashCode()
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SetUsernameFragmentArgs) return false
    if (userName != other.userName) return false
    return true
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SetUsernameFragmentArgs {
      // The class loader is set before any read, because a Bundle unparcels its contents when it
      // is first accessed.
      bundle.classLoader = SetUsernameFragmentArgs::class.java.classLoader
      val __userName : String?
      val containsKey = arrayOfNulls<Any>(1)
      // The key for the presence check and the key for the read are decoded separately, one call
      // each.
      decodeChars(intArrayOf(), byteArrayOf(), false, containsKey)
      if (bundle.containsKey((containsKey[0] as String).intern())) {
        val key = arrayOfNulls<Any>(1)
        decodeChars(intArrayOf(), byteArrayOf(), false, key)
        __userName = bundle.getString((key[0] as String).intern())
        // Bundle.getString also returns null when the key holds a null or a value that is not a
        // String, and that case raises the same kind of exception as a missing key.
        if (__userName == null) {
          val message = arrayOfNulls<Any>(1)
          decodeChars(intArrayOf(), byteArrayOf(), false, message)
          throw IllegalArgumentException((message[0] as String).intern())
        }
      } else {
        val message = arrayOfNulls<Any>(1)
        decodeChars(intArrayOf(), byteArrayOf(), false, message)
        throw IllegalArgumentException((message[0] as String).intern())
      }
      return SetUsernameFragmentArgs(__userName)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SetUsernameFragmentArgs {
      // Unlike fromBundle, this path sets no class loader, because SavedStateHandle holds its
      // values directly.
      val __userName : String?
      val containsKey = arrayOfNulls<Any>(1)
      decodeChars(intArrayOf(), byteArrayOf(), false, containsKey)
      if (savedStateHandle.contains((containsKey[0] as String).intern())) {
        val key = arrayOfNulls<Any>(1)
        decodeChars(intArrayOf(), byteArrayOf(), false, key)
        __userName = savedStateHandle
            .get<String?>((key[0] as String).intern())
        if (__userName == null) {
          val message = arrayOfNulls<Any>(1)
          // This message is decoded with reverse set to true, so its characters are reversed after
          // the rotation step.
          decodeChars(intArrayOf(), byteArrayOf(), true, message)
          throw IllegalArgumentException((message[0] as String).intern())
        }
      } else {
        val message = arrayOfNulls<Any>(1)
        decodeChars(intArrayOf(), byteArrayOf(), false, message)
        throw IllegalArgumentException((message[0] as String).intern())
      }
      return SetUsernameFragmentArgs(__userName)
    }
  }
}
