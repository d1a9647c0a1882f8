/*
 * Supplies the referral code screen's view-binding inflate function as a three-argument function
 * reference whose owner is the binding class. The reference's name and signature strings are built
 * at load time by decodeStrings. decodeStrings runs a 16-round Feistel block over pairs of ints,
 * keyed by a table that is first unwrapped through reflectively loaded methods. decodeMethodName
 * builds those methods' names from running sums over encodedBytes. Calling any of the file's
 * functions loads its facade class, which runs keysReady and so sets keyTable before a decode
 * reads it.
 */
package app.com.brd.ui.smartaccount.accountinfo.referral

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import app.com.brd.databinding.FragmentSaReferralCodeBinding
import app.reflect.IntArrayUtils
import decoder.MethodLookup
import java.lang.reflect.Method
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl

private val encodedBytes = byteArrayOf()
private val encodedLength = 185

private var keyTable: kotlin.IntArray? = null

private val keysReady: Unit = initKeys()

private fun initKeys() {
  keyTable = intArrayOf()
}

/**
 * Arity 3 matches Function3; invoke only delegates to the generated binding's inflate, passing a
 * nullable parent and attachToParent through unchanged.
 */
internal object SAReferralCodeFragmentBindingInflater :
    FunctionReferenceImpl(
        3, FragmentSaReferralCodeBinding::class.java, decodeReferenceName(), decodeReferenceSignature(), 0,
    ),
    Function3<LayoutInflater, ViewGroup?, Boolean, Any?> {
  public override operator fun invoke(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    attachToParent: Boolean,
  ): FragmentSaReferralCodeBinding = FragmentSaReferralCodeBinding.inflate(inflater, parent, attachToParent)
}

// region String decoding

// Decrypts pairs of ints with a 16-round block cipher whose key table and round steps are
// resolved through reflection; the first [initialStep] chars are stored in result[0].
private fun decodeStrings(initialStep: Int, seedArray: IntArray, result: Array<Any?>) {
  // cipher carries left, right and index across the whole loop, and the reflected calls receive
  // this same object as their arguments.
  val cipher = IntArrayUtils()
  val block = CharArray(4)
  // Each input int splits into a high and a low 16-bit char, so the output holds two chars per
  // int.
  val outputChars = CharArray(seedArray.size * 2)

  // keyTable is unwrapped element by element through a reflected static int-to-int method, cached
  // under its lookup id; only the size of this first copy is used afterwards.
  var sumValue = keyTable
  if (sumValue != null) {
    val source = sumValue
    val unwrapped = IntArray(source.size)
    for (j in source.indices) {
      val value = source[j]
      unwrapped[j] = try {
        var method: Any? = MethodLookup.getCached(-642622809)
        if (method == null) {
          val size = View.getDefaultSize(0, 0) + 511
          val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
          val count = 3 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
          val uptime = SystemClock.uptimeMillis()
          val tag = (37199 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1)).toChar()
          val nameByte = (encodedBytes[3] - 1).toByte()
          method = MethodLookup.load(
              size, count, tag, 1742618425, false,
              decodeMethodName(nameByte.toInt(), nameByte, nameByte),
              arrayOf(Int::class.java),
          )
        }
        (method as Method).invoke(null, value) as Int
      } catch (e: Throwable) {
        // Reflection wraps failures in InvocationTargetException, so rethrowing the cause surfaces
        // the invoked method's own exception.
        throw e.cause ?: e
      }
    }
    sumValue = unwrapped
  }

  val length = sumValue!!.size
  val keysChecksum = IntArray(length)

  var keySource = keyTable
  if (keySource != null) {
    val source = keySource
    val unwrapped = IntArray(source.size)
    for (j in source.indices) {
      val value = source[j]
      unwrapped[j] = try {
        var method: Any? = MethodLookup.getCached(-642622809)
        if (method == null) {
          val size = 511 - TextUtils.indexOf("", "", 0, 0)
          val count = 3 - (ViewConfiguration.getTapTimeout() shr 16)
          val tag = ((ViewConfiguration.getLongPressTimeout() shr 16) + 37198).toChar()
          val nameByte = (encodedBytes[3] - 1).toByte()
          method = MethodLookup.load(
              size, count, tag, 1742618425, false,
              decodeMethodName(nameByte.toInt(), nameByte, nameByte),
              arrayOf(Int::class.java),
          )
        }
        (method as Method).invoke(null, value) as Int
      } catch (e: Throwable) {
        throw e.cause ?: e
      }
    }
    keySource = unwrapped
  }

  // The unwrapped keys are copied into keysChecksum, which expandKeys then changes in place for
  // every block.
  System.arraycopy(keySource, 0, keysChecksum, 0, length)

  cipher.index = 0
  // Blocks read seedArray[index] and seedArray[index + 1], so the array size must be even; index
  // only advances through the reflected call at the end of each block.
  while (cipher.index < seedArray.size) {
    block[0] = (seedArray[cipher.index] shr 16).toChar()
    block[1] = (seedArray[cipher.index]).toChar()
    block[2] = (seedArray[cipher.index + 1] shr 16).toChar()
    block[3] = (seedArray[cipher.index + 1]).toChar()

    // Rejoining the two chars restores the int, for example 0x12345678 splits into 0x1234 and
    // 0x5678 and comes back as 0x12345678.
    cipher.left = (block[0].code shl 16) + block[1].code
    cipher.right = (block[2].code shl 16) + block[3].code

    // Rounds read keys 0 to 15 and the final whitening reads 16 and 17, so keysChecksum needs at
    // least 18 entries.
    IntArrayUtils.expandKeys(keysChecksum)
    for (round in 0..15) {
      cipher.left = cipher.left xor keysChecksum[round]
      val fv = IntArrayUtils.transform(cipher.left)
      val mixed = try {
        var method: Any? = MethodLookup.getCached(1115630962)
        if (method == null) {
          val nameByte = encodedBytes[3]
          val shifted = (nameByte - 1).toByte()
          method = MethodLookup.load(
              535 - TextUtils.indexOf("", ""),
              View.getDefaultSize(0, 0) + 3,
              Color.alpha(0).toChar(),
              -65845012, false,
              decodeMethodName(shifted.toInt(), shifted, nameByte),
              arrayOf(Any::class.java, Int::class.java, Any::class.java, Any::class.java),
          )
        }
        (method as Method).invoke(null, cipher, fv, cipher, cipher) as Int
      } catch (e: Throwable) {
        throw e.cause ?: e
      }
      // Feistel step: the old right becomes the new left, and the mixed value becomes the new
      // right.
      cipher.left = cipher.right
      cipher.right = mixed
    }

    // Undoes the last round's swap before the output whitening.
    val temp = cipher.left
    cipher.left = cipher.right
    cipher.right = temp

    cipher.right = cipher.right xor keysChecksum[16]
    cipher.left = cipher.left xor keysChecksum[17]

    // ushr keeps the high half unsigned when the int is split back into chars.
    block[0] = (cipher.left ushr 16).toChar()
    block[1] = (cipher.left).toChar()
    block[2] = (cipher.right ushr 16).toChar()
    block[3] = (cipher.right).toChar()
    IntArrayUtils.expandKeys(keysChecksum)

    // The output position is twice the int index, so the block starting at int i fills chars 2i to
    // 2i+3.
    outputChars[cipher.index * 2] = block[0]
    outputChars[cipher.index * 2 + 1] = block[1]
    outputChars[cipher.index * 2 + 2] = block[2]
    outputChars[cipher.index * 2 + 3] = block[3]

    // Advances the cipher position
    try {
      var method: Any? = MethodLookup.getCached(-286704317)
      if (method == null) {
        method = MethodLookup.load(
            ((Process.getThreadPriority(0) + 20) shr 6) + 24,
            View.MeasureSpec.getMode(0) + 6,
            ((ViewConfiguration.getWindowTouchSlop() shr 8) + 10249).toChar(),
            1350916317, false, "",
            arrayOf(Any::class.java, Any::class.java),
        )
      }
      (method as Method).invoke(null, cipher, cipher)
    } catch (e: Throwable) {
      throw e.cause ?: e
    }
  }
  // Chars past initialStep are dropped from the returned string.
  result[0] = String(outputChars, 0, initialStep)
}

// Builds the name of a reflected method from the running sums of encodedBytes.
private fun decodeMethodName(offset: Int, count: Byte, seed: Byte): String {
  // Produces count*3+1 bytes: the first is seed+100 as a byte, and each later byte adds the next
  // encodedBytes entry, read from position 4 - 4*offset onward. For example, seed 5 with steps 2
  // and 3 gives 105, 107, 110.
  var current = seed + 100
  val last = count * 3
  var position = 4 - offset * 4
  val source = encodedBytes
  val output = ByteArray(last + 1)
  var index = -1
  while (true) {
    index++
    output[index] = current.toByte()
    if (index == last) {
      // ISO-8859-1 maps each byte to exactly one char, so the name has as many chars as there are
      // bytes.
      return String(output, Charsets.ISO_8859_1)
    }
    val step = source[position]
    position++
    current += step
  }
}

// endregion

// region Decoded strings

private fun decodeReferenceName(): String {
  // Passes a one-slot array for decodeStrings to fill, then interns the result for use as the
  // function reference's name.
  val result = arrayOfNulls<Any>(1)
  decodeStrings(7 - View.MeasureSpec.getMode(0), intArrayOf(), result)
  return (result[0] as String).intern()
}

/**
 * Works like decodeReferenceName but with its own length; the result becomes the reference's
 * signature.
 */
private fun decodeReferenceSignature(): String {
  val result = arrayOfNulls<Any>(1)
  decodeStrings(118 - (ViewConfiguration.getEdgeSlop() shr 16), intArrayOf(), result)
  return (result[0] as String).intern()
}

// endregion
