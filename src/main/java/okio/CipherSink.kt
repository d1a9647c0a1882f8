/*
 * Encrypts or decrypts everything written to it with a block Cipher and passes the result to a
 * buffered sink. write() loops over the source buffer, and update() hands the cipher at most one
 * source segment per call, with output going straight into a segment of the downstream buffer,
 * after which both buffers' segments and sizes are adjusted. close() first runs doFinal(), which
 * performs a reflective check that may throw and then emits the cipher's last bytes, and then
 * closes the downstream sink. The companion holds byte tables and decoders whose strings feed the
 * reflective lookups, so write must not be called after close and the cipher must report a
 * non-zero block size.
 */
package okio

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.android.gms.internal.mlkit_vision_internal_vkp.zzasa
import guard.BlockState
import guard.MemberCache
import java.io.IOException
import java.lang.reflect.Field
import java.lang.reflect.Method
import javax.crypto.Cipher

/**
 * A sink that uses [javax.crypto.Cipher] to transform bytes as they are
 * written.
 *
 * Closing a buffered CipherSink closes the underlying Sink (as always) but
 * first it consumes any bytes buffered by the cipher.
 */
class CipherSink(private val sink: BufferedSink, val cipher: Cipher) : Sink {
  /**
   * Set once by close(); write() rejects calls once it is set, and a second close() returns
   * immediately.
   */
  private var closed: Boolean = false

  /**
   * Cached because update() steps its input down by one block at a time; a cipher reporting 0 (a
   * stream cipher) is rejected by the init check below.
   */
  private val blockSize: Int = cipher.blockSize

  init {
    require(blockSize > 0) { "Block cipher required $cipher" }
  }

  /**
   * Rejects a byteCount above source.size, then consumes it in pieces, since each update() call
   * handles only part of the head segment; the loop ends when the returned counts add up to
   * byteCount.
   */
  @Throws(IOException::class)
  override fun write(source: Buffer, byteCount: Long) {
    checkOffsetAndCount(source.size, 0, byteCount)

    check(!closed) { "closed" }

    var remaining = byteCount
    while (remaining > 0L) {
      remaining -= update(source, remaining)
    }
  }

  /**
   * Feeds at most the readable bytes of the source's head segment to the cipher and returns how
   * many input bytes it consumed, not how many output bytes it produced.
   */
  @Throws(IOException::class)
  private fun update(source: Buffer, byteCount: Long): Int {
    val head = source.head!!
    var inputSize = minOf(byteCount, (head.limit - head.pos).toLong()).toInt()

    val buffer = sink.buffer
    var outputSize = cipher.getOutputSize(inputSize)
    // Shrink the input until its output fits into a single segment.
    while (outputSize > 8192) {
      // If even a single block's output would overflow a segment, the remaining bytes are read
      // into an array and cipher.update allocates its own result, which sink.write spreads over as
      // many segments as needed; returning byteCount ends the caller's loop.
      if (inputSize <= blockSize) {
        sink.write(cipher.update(source.readByteArray(byteCount)))
        return byteCount.toInt()
      }
      // If a cipher reports 8192 + 16 for a full 8192-byte segment, one pass drops the input by a
      // 16-byte block to 8176 so the output fits.
      inputSize -= blockSize
      outputSize = cipher.getOutputSize(inputSize)
    }
    // The output lands at s.limit in a tail segment that has at least outputSize free bytes, so no
    // copy is needed.
    val s = buffer.writableSegment(outputSize)
    val resultSize = cipher.update(head.data, head.pos, inputSize, s.data, s.limit)
    s.limit += resultSize
    buffer.size += resultSize

    // A cipher may buffer input and emit nothing; an empty segment is unlinked and returned to the
    // pool rather than left in the buffer.
    if (s.pos == s.limit) {
      buffer.head = s.pop()
      SegmentPool.recycle(s)
    }
    // Only complete segments go downstream here; a partly filled tail stays buffered for later
    // output.
    sink.emitCompleteSegments()

    // Mark those bytes as read.
    source.size -= inputSize
    // Advancing pos and shrinking size together keeps the source consistent; a fully read head
    // segment is unlinked and recycled.
    head.pos += inputSize
    if (head.pos == head.limit) {
      source.head = head.pop()
      SegmentPool.recycle(head)
    }
    return inputSize
  }

  /**
   * Forwards only; bytes still held inside the cipher are not emitted until close().
   */
  @Throws(IOException::class)
  override fun flush() {
    sink.flush()
  }

  override fun timeout(): Timeout = sink.timeout()

  /**
   * The cipher is finished before the downstream sink closes so its last bytes are written first;
   * the sink is closed even if doFinal() reported an error, and the first failure is the one
   * rethrown.
   */
  @Throws(IOException::class)
  override fun close() {
    if (closed) return
    closed = true

    // Cipher errors come back as a value, but the reflective check inside doFinal() throws
    // directly, in which case sink.close() is skipped while closed is already true, so a later
    // close() does nothing.
    var thrown: Throwable? = doFinal()

    try {
      sink.close()
    } catch (e: Throwable) {
      if (thrown == null) thrown = e
    }

    if (thrown != null) throw thrown
  }

  /**
   * Runs the reflective check, then writes whatever the cipher still holds, returning rather than
   * throwing any error from the cipher itself.
   */
  private fun doFinal(): Throwable? {
    val list = ArrayList<String?>()
    Class.forName("java.lang.System").getMethod("identityHashCode", Any::class.java).invoke(null, this) as Int
    val cipherClass = Class.forName("javax.crypto.Cipher")
    // A single Method taken from Cipher; it is passed to the compute call below and may be
    // described in the check result.
    val methods = arrayOf(cipherClass.getMethod(decodeMethodName(0, 0, 0)))

    // Every lookup under cache key -1659296527 passes the same id and name arguments, and its
    // result is used as a static Field.
    val hookField = MemberCache.cached(-1659296527) ?: MemberCache.resolve(
      Color.blue(0) + 436,
      6 - Color.red(0),
      Color.green(0).toChar(),
      594887023,
      false,
      decodeMemberName(memberBytes[7].toShort(), (memberBytes[7] + 2).toByte().toInt(), memberBytes[10].toShort()),
      null
    )
    // The method scan runs only while this field holds null; once a match has been stored, later
    // calls go straight to the lookup after the loop.
    if ((hookField as Field).get(null) == null) {
      val declaredMethods = (MemberCache.loadClass(
        435 - Process.getGidForName(""),
        6 - View.MeasureSpec.getMode(0),
        KeyEvent.normalizeMetaState(0).toChar()
      ) as Class<*>).declaredMethods
      // A method is kept only if a reflectively read int passes a static boolean test, a
      // reflectively read value equals the primitive long class, and it has exactly two parameter
      // entries, the first of them long.
      for (method in declaredMethods) {
        val matches = try {
          val codeClass = Class.forName(decipher(Gravity.getAbsoluteGravity(0, 0) + 24, intArrayOf()))
          val code = codeClass.getMethod(decipher(12 - signOf(PointF.length(0.0f, 0.0f)), intArrayOf()))
            .invoke(method) as Int
          val checkClass = Class.forName(decipher(26 - (Process.myTid() shr 22), intArrayOf()))
          checkClass.getMethod(decipher(8 - TextUtils.indexOf("", ""), intArrayOf()), Int::class.java)
            .invoke(null, code) as Boolean
        } catch (e: Throwable) {
          // Unwrapping the cause makes the underlying exception surface instead of the reflective
          // wrapper; every reflective call here does the same.
          throw e.cause ?: e
        }
        if (!matches) continue

        val typeValue = try {
          val typeClass = Class.forName(decipher(Color.blue(0) + 24, intArrayOf()))
          typeClass.getMethod(decipher(SystemClock.elapsedRealtime().compareTo(0L) + 12, intArrayOf()))
            .invoke(method)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        // Long::class.java is the primitive long class in Kotlin, so a boxed Long does not match.
        if (Long::class.java != typeValue) continue

        val typeList = try {
          val listClass = Class.forName(decipher(25 - SystemClock.uptimeMillis().compareTo(0L), intArrayOf()))
          listClass.getMethod(decipher(17 - View.resolveSize(0, 0), intArrayOf())).invoke(method) as Array<*>
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        if (typeList.size == 2 && Long::class.java == typeList[0]) {
          if (Class.forName(decipher(Color.green(0) + 24, intArrayOf())) == typeList[1]) {
            // The matching method is stored into the static field, read back, and passed with 0L
            // to a registering call whose Long result is not kept.
            val setField = MemberCache.cached(-1659296527) ?: MemberCache.resolve(
              436 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
              TextUtils.getOffsetBefore("", 0) + 6,
              (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
              594887023,
              false,
              decodeMemberName(memberBytes[7].toShort(), (memberBytes[7] + 2).toByte().toInt(), memberBytes[10].toShort()),
              null
            )
            (setField as Field).set(null, method)
            val getField = MemberCache.cached(-1659296527) ?: MemberCache.resolve(
              436 - signOf(AudioTrack.getMinVolume()),
              6 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
              View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
              594887023,
              false,
              decodeMemberName(memberBytes[7].toShort(), (memberBytes[7] + 2).toByte().toInt(), memberBytes[10].toShort()),
              null
            )
            val stored = (getField as Field).get(null)
            try {
              val register = MemberCache.cached(1304646653) ?: MemberCache.resolve(
                436 - Drawable.resolveOpacity(0, 0),
                Gravity.getAbsoluteGravity(0, 0) + 6,
                (signOf(ViewConfiguration.getScrollFriction()) - 1).toChar(),
                -206621085,
                false,
                decodeMemberName(memberBytes[10].toShort(), memberBytes[10].toInt(), memberBytes[7].toShort()),
                arrayOf<Class<*>>(Long::class.java, Method::class.java)
              )
              (register as Method).invoke(null, 0L, stored) as Long
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
            // Only the first matching method is stored and registered.
            break
          }
        }
      }
    }

    val hookHolder = MemberCache.cached(-1659296527) ?: MemberCache.resolve(
      SystemClock.elapsedRealtime().compareTo(0L) + 435,
      6 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
      TextUtils.getOffsetBefore("", 0).toChar(),
      594887023,
      false,
      decodeMemberName(memberBytes[7].toShort(), (memberBytes[7] + 2).toByte().toInt(), memberBytes[10].toShort()),
      null
    )
    // Reads the field again, whether it was just set by the scan or already set before.
    val hooked = (hookHolder as Field).get(null)
    // The stored value is handed to a verify call, then compute runs over the methods array; its
    // Long result becomes the token mixed below.
    val token = try {
      val verify = MemberCache.cached(-1414347526) ?: MemberCache.resolve(
        437 - SystemClock.elapsedRealtimeNanos().compareTo(0L),
        7 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L),
        (-1 - TextUtils.indexOf("", '0')).toChar(),
        366911844,
        false,
        decodeMemberName(memberBytes[10].toShort(), memberBytes[7].toInt(), memberBytes[7].toShort()),
        arrayOf<Class<*>>(Any::class.java)
      )
      (verify as Method).invoke(null, hooked)
      val compute = MemberCache.cached(920929823) ?: MemberCache.resolve(
        523 - signOf(AudioTrack.getMinVolume()),
        4 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
        (7705 - TextUtils.indexOf("", "", 0, 0)).toChar(),
        -2004343935,
        false,
        decodeMemberName(memberBytes[10].toShort(), memberBytes[7].toInt(), memberBytes[7].toShort()),
        arrayOf<Class<*>>(Int::class.java, Array<Method>::class.java, List::class.java)
      )
      (compute as Method).invoke(null, 0, methods, null) as Long
    } catch (e: Throwable) {
      throw e.cause ?: e
    }

    // Integrity check: mixes the token with this object's identity and the heap size.
    val mask = -249294044L
    val identityHashCode = System.identityHashCode(this)
    val weight = 520L
    val allBits = -1L
    val notMask = mask xor allBits
    val notToken = token xor allBits
    val hash = identityHashCode.toLong()
    val notHash = hash xor allBits
    val notHashOrMask = (hash or mask) xor allBits
    // x xor allBits equals x.inv(), so notMask, notToken and notHash are bitwise complements and
    // the terms below are and/or/not combinations of mask, token and hash.
    val mixed = -519 * mask + 521 * token +
      (((notMask or notToken or notHash) xor allBits) or ((token or hash) xor allBits)) * weight +
      -1040 * (((notToken or notHash) xor allBits) or notHashOrMask) +
      weight * (((notMask or notHash) xor allBits) or ((notToken or mask) xor allBits) or notHashOrMask) +
      -1858307793
    val invertedHash = System.identityHashCode(this).inv()
    val memory = Runtime.getRuntime().totalMemory().toInt()
    val invertedMemory = memory.inv()
    // The upper 32 bits of mixed are masked by a term built from the inverted identity hash and
    // the lower 32 bits by a term built from the total heap size, and the two are or-ed.
    val check = ((mixed shr 32).toInt() and
      (726929930 + (0xf6ffeffd.toInt() or invertedHash) * 184 +
        ((invertedHash or 0xe69642fc.toInt()).inv() or 0x767dafad) * 184)) or
      (mixed.toInt() and
        (48683697 + (0xfefffebe.toInt() or memory) * -676 +
          ((0xe4f2e48a.toInt() or invertedMemory).inv() or 0x1000141) * 676 +
          ((memory or 0xe5f2e5cb.toInt()).inv() or
            ((invertedMemory or 0x3a9d3a34).inv() or 0xc462c48a.toInt())) * 676))
    // For example, check 0x01000000 gives high 1 and index 0, so failed is 1.
    val high = check ushr 24
    val index = check and 0xffffff
    val failed = if (high != 0) 1 else 0
    // index is masked to 24 bits and is never negative, so index < 1 selects only methods[0], the
    // only element.
    val description = if (failed != 0 && index < 1) methods[index].toString() else null
    list.add(description)
    // high ranges 1 to 255 whenever failed is 1, so (high + 6) * failed ranges 7 to 261 and is
    // never zero; the throw happens exactly when the top byte of check is set.
    if ((high + 6) * failed != 0) {
      throw NullPointerException()
    }

    // getOutputSize(0) is what finishing with no further input would produce; zero means doFinal
    // is not called at all.
    val outputSize = cipher.getOutputSize(0)
    if (outputSize == 0) return null

    // Output too large for one segment is produced by the array-returning doFinal() and copied by
    // sink.write across segments; any error is returned to close().
    if (outputSize > 8192) {
      return try {
        sink.write(cipher.doFinal())
        null
      } catch (e: Throwable) {
        e
      }
    }

    val hashCode = Class.forName("java.lang.System").getMethod("identityHashCode", Any::class.java)
      .invoke(null, this) as Int
    // A non-zero result from this call on a fresh empty list aborts with the identity hash code as
    // the message.
    if (zzasa.CoroutineDebuggingKt(ArrayList<Any?>()) != 0) {
      throw RuntimeException(hashCode.toString())
    }

    // The final bytes are written straight into a tail segment and left in the sink's buffer for
    // sink.close() to emit; an empty segment is removed just as in update().
    val buffer = this.sink.buffer
    val s = buffer.writableSegment(outputSize)
    val thrown: Throwable? = try {
      val resultSize = cipher.doFinal(s.data, s.limit)
      s.limit += resultSize
      buffer.size += resultSize
      null
    } catch (e: Throwable) {
      e
    }

    if (s.pos == s.limit) {
      buffer.head = s.pop()
      SegmentPool.recycle(s)
    }

    return thrown
  }

  private companion object {
    private val nameBytes = byteArrayOf()
    /**
     * 29 and 3 is 1, so decipher passes seed 1 and shift 0 to decodeName.
     */
    private const val SELECTOR = 29
    private val memberBytes = byteArrayOf()
    private val methodNameBytes = byteArrayOf()
    private val keySchedule = intArrayOf()

    /**
     * NaN fails both comparisons and yields -1.
     */
    private fun signOf(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

    /** Decodes pairs of ints into chars with a 16-round Feistel network keyed by [keySchedule]. */
    private fun decipher(length: Int, data: IntArray): String {
      val state = BlockState()
      val block = CharArray(4)
      val out = CharArray(data.size * 2)

      val transformed = IntArray(keySchedule.size)
      for (position in keySchedule.indices) {
        transformed[position] = try {
          val transform = MemberCache.cached(-642622809) ?: MemberCache.resolve(
            TextUtils.lastIndexOf("", '0', 0) + 512,
            Color.alpha(0) + 3,
            (37198 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar(),
            1742618425,
            false,
            decodeName(0, 0, 0),
            arrayOf<Class<*>>(Int::class.java)
          )
          (transform as Method).invoke(null, keySchedule[position]) as Int
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
      }

      // subkeys is filled from the second pass over keySchedule, and it must hold at least 18
      // entries because indexes 16 and 17 are read after the rounds.
      val subkeys = IntArray(transformed.size)
      val freshKeys = IntArray(keySchedule.size)
      for (position in keySchedule.indices) {
        freshKeys[position] = try {
          val transform = MemberCache.cached(-642622809) ?: MemberCache.resolve(
            ExpandableListView.getPackedPositionGroup(0L) + 511,
            (ViewConfiguration.getScrollBarSize() shr 8) + 3,
            (37198 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar(),
            1742618425,
            false,
            decodeName(0, 0, 0),
            arrayOf<Class<*>>(Int::class.java)
          )
          (transform as Method).invoke(null, keySchedule[position]) as Int
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
      }
      System.arraycopy(freshKeys, 0, subkeys, 0, transformed.size)

      state.index = 0
      while (state.index < data.size) {
        // Each pair of ints is split into four 16-bit chars and rejoined as two 32-bit halves, so
        // data must have an even length.
        block[0] = (data[state.index] shr 16).toChar()
        block[1] = data[state.index].toChar()
        block[2] = (data[state.index + 1] shr 16).toChar()
        block[3] = data[state.index + 1].toChar()
        state.left = (block[0].code shl 16) + block[1].code
        state.right = (block[2].code shl 16) + block[3].code
        // The key order is shuffled before and after each block, so each block uses a different
        // arrangement of subkeys.
        BlockState.shuffleKeys(subkeys)
        // Each round xors the left half with a subkey, runs the round function, combines the
        // result reflectively and swaps halves; the swap after the loop undoes the last one before
        // the final xors.
        for (round in 0 until 16) {
          state.left = state.left xor subkeys[round]
          val roundValue = BlockState.roundFunction(state.left)
          val result = try {
            val seed = (SELECTOR and 3).toByte()
            val shift = (seed - 1).toByte()
            val combine = MemberCache.cached(1115630962) ?: MemberCache.resolve(
              SystemClock.elapsedRealtime().compareTo(0L) + 534,
              View.MeasureSpec.makeMeasureSpec(0, 0) + 3,
              Color.argb(0, 0, 0, 0).toChar(),
              -65845012,
              false,
              decodeName(seed.toInt(), shift.toInt(), shift.toShort()),
              arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
            )
            (combine as Method).invoke(null, state, roundValue, state, state) as Int
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          state.left = state.right
          state.right = result
        }
        val swapped = state.left
        state.left = state.right
        state.right = swapped
        state.right = state.right xor subkeys[16]
        state.left = state.left xor subkeys[17]
        block[0] = (state.left ushr 16).toChar()
        block[1] = state.left.toChar()
        block[2] = (state.right ushr 16).toChar()
        block[3] = state.right.toChar()
        BlockState.shuffleKeys(subkeys)
        // Writing at state.index * 2 lines up only if state.index moves by two per block; index 2,
        // for example, fills out[4] through out[7].
        out[state.index * 2] = block[0]
        out[state.index * 2 + 1] = block[1]
        out[state.index * 2 + 2] = block[2]
        out[state.index * 2 + 3] = block[3]
        // Nothing else in the loop changes state.index, so the loop ends only through this
        // reflective call.
        try {
          val advance = MemberCache.cached(-286704317) ?: MemberCache.resolve(
            25 - SystemClock.elapsedRealtime().compareTo(0L),
            6 - View.MeasureSpec.getSize(0),
            (10249 - TextUtils.getOffsetAfter("", 0)).toChar(),
            1350916317,
            false,
            "",
            arrayOf<Class<*>>(Any::class.java, Any::class.java)
          )
          (advance as Method).invoke(null, state, state)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
      }
      // length must not exceed data.size * 2, or the String constructor throws.
      return String(out, 0, length)
    }

    /**
     * The first byte is seed + 100 and each later byte adds the next nameBytes entry; with half 0
     * the array has one byte and the loop returns before reading the table.
     */
    private fun decodeName(seed: Int, half: Int, offset: Short): String {
      var value = seed + 100
      var position = 3 - offset * 4
      val out = ByteArray(1 - half * 2)
      val last = 0 - half * 2
      var index = 0
      while (true) {
        position++
        out[index] = value.toByte()
        if (index == last) {
          return String(out, Charsets.ISO_8859_1)
        }
        value += nameBytes[position]
        index++
      }
    }

    /**
     * Builds 7 + 2 * seed bytes, starting at start * 2 + 100 and adding each methodNameBytes delta
     * minus 3; ISO_8859_1 maps each byte to one char.
     */
    private fun decodeMethodName(seed: Short, start: Int, offset: Short): String {
      val extra = seed * 2
      var value = start * 2 + 100
      var position = 4 - offset * 3
      val out = ByteArray(extra + 7)
      val last = extra + 6
      var index = 0
      while (true) {
        out[index] = value.toByte()
        if (index == last) {
          return String(out, Charsets.ISO_8859_1)
        }
        index++
        val delta = methodNameBytes[position]
        position++
        value = value + delta - 3
      }
    }

    /**
     * Builds 17 - 16 * seed bytes, starting at start + 97 and subtracting each memberBytes delta
     * before adding 6; with seed 0 and offset 0 it reads 16 deltas, memberBytes[20] through [35].
     */
    private fun decodeMemberName(seed: Short, start: Int, offset: Short): String {
      val extra = seed * 16
      var value = start + 97
      var position = 19 - offset * 16
      val out = ByteArray(17 - extra)
      val last = 16 - extra
      var index = 0
      while (true) {
        position++
        out[index] = value.toByte()
        if (index == last) {
          return String(out, Charsets.ISO_8859_1)
        }
        index++
        value = value - memberBytes[position] + 6
      }
    }
  }
}
