/*
 * Builds the NavDirections used to leave the guidelines screen. Most actions carry only a
 * destination id, and two delegate to SmartAccountNavigationDirections. The web view action
 * carries a url in a Bundle. Its Bundle key and its toString text are produced at runtime by
 * decrypt, which runs a char array through CharPermuter and then through two methods resolved by
 * MethodLookup.
 */
package app.com.brd.ui.smartaccount.accountinfo.guidelines

import android.graphics.ImageFormat
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.com.brd.R
import app.com.brd.SmartAccountNavigationDirections
import app.reflect.CharPermuter
import reflect.MethodLookup
import java.lang.reflect.Method

/**
 * The private constructor prevents instances, so callers reach every action through the companion
 * object.
 */
class SAGuideLinesFragmentDirections private constructor() {
  companion object {
    fun actionSaGuideLinesFragmentToSaReferralCodeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_saGuideLinesFragment_to_saReferralCodeFragment)

    /**
     * Returns the private data class so the url travels as a destination argument rather than an
     * id-only action.
     */
    fun actionSaGuideLinesFragmentToSaWebViewFragment(url: String): NavDirections =
        ActionSaGuideLinesFragmentToSaWebViewFragment(url)

    fun actionSaGuideLinesFragmentToSaOcrLoaderFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_saGuideLinesFragment_to_saOcrLoaderFragment)

    fun actionSaGuideLinesFragmentToSaInputCnicFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_saGuideLinesFragment_to_saInputCnicFragment)

    fun actionInputMobileFragment(): NavDirections =
        SmartAccountNavigationDirections.actionInputMobileFragment()

    /**
     * qrData defaults to an empty string and may be null; it is passed on unchanged.
     */
    fun actionGlobalQrScanFragment(qrData: String? = ""): NavDirections =
        SmartAccountNavigationDirections.actionGlobalQrScanFragment(qrData)
  }

  private data class ActionSaGuideLinesFragmentToSaWebViewFragment(
    val url: String,
  ) : NavDirections {
    /**
     * Each read builds a new Bundle and recomputes its key through decrypt.
     */
    override val arguments: Bundle
      get() {
        val bundle = Bundle()
        bundle.putString(decrypt(TextUtils.indexOf("", "", 0) + 1, charArrayOf()).intern(), url)
        return bundle
      }

    override val actionId: Int = R.id.action_saGuideLinesFragment_to_saWebViewFragment

    override fun toString(): String {
      val cpuTime = android.os.Process.getElapsedCpuTime()
      // The seed is picked from the sign of the elapsed CPU time, giving -1, 0 or 1.
      val prefix = decrypt(if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1, charArrayOf()).intern()
      val builder = StringBuilder(prefix).append(url)
      val suffix = decrypt(KeyEvent.keyCodeFromString("") + 1, charArrayOf()).intern()
      return builder.append(suffix).toString()
    }

    /**
     * Hashes only url, which matches equals comparing only url.
     */
    override fun hashCode() : Int = url.hashCode()

    override fun equals(other: Any?): Boolean =
        if (this === other) {
        true
    } else if (!(other is ActionSaGuideLinesFragmentToSaWebViewFragment)) {
        false
    } else url == other.url

    private companion object {
      /**
       * Used twice in decrypt: XORed with another constant to key the permutation, and passed
       * unchanged to the resolved decoder.
       */
      private const val CIPHER_KEY = -5454089172003401389L
      private val METHOD_NAME_BYTES = byteArrayOf()

      // Decodes an obfuscated string: the first four chars are a header, every later char is
      // mixed with the header and passed through a reflectively resolved decoder.
      private fun decrypt(seed: Int, encoded: CharArray): String {
        val permuter = CharPermuter()
        val chars = CharPermuter.permute(CIPHER_KEY xor 0xda446ec43d8e9a58uL.toLong(), encoded, seed)
        // Indices 0 to 3 are the header, so decoding starts at 4 and the header stays unchanged.
        permuter.index = 4
        while (permuter.index < chars.size) {
          permuter.offset = permuter.index - 4
          val position = permuter.index
          // Only header chars are used as the XOR partner. For example, index 6 pairs with
          // chars[2], so chars decoded earlier never affect later ones.
          val mixed = (chars[permuter.index].code xor chars[permuter.index % 4].code).toLong()
          val offset = permuter.offset.toLong()
          try {
            // A cache hit skips resolveMethod; the lookup arguments are built only on a miss.
            var decoder = MethodLookup.cachedMethod(-212998403)
            if (decoder == null) {
              val zero = TypedValue.complexToFloat(0)
              decoder = MethodLookup.resolveMethod(
                  (ViewConfiguration.getTouchSlop() shr 8) + 106,
                  (if (zero > 0.0f) 1 else if (zero == 0.0f) 0 else -1) + 6,
                  ((ViewConfiguration.getEdgeSlop() shr 16) + 53785).toChar(),
                  1294041955, false, methodName(0, 0, 0),
                  arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE))
            }
            chars[position] = (decoder as Method).invoke(null, mixed, offset, CIPHER_KEY) as Char

            // Nothing else in the loop changes permuter.index, so this call is what moves the loop
            // forward.
            var advance = MethodLookup.cachedMethod(1863778244)
            if (advance == null) {
              val zero = TypedValue.complexToFloat(0)
              advance = MethodLookup.resolveMethod(
                  (if (zero > 0.0f) 1 else if (zero == 0.0f) 0 else -1) + 60,
                  ImageFormat.getBitsPerPixel(0) + 7,
                  (TextUtils.indexOf("", '0', 0, 0) + 43250).toChar(),
                  -780494246, false, "",
                  arrayOf<Class<*>>(Any::class.java, Any::class.java))
            }
            (advance as Method).invoke(null, permuter, permuter)
          } catch (e: Throwable) {
            // Reflective calls wrap failures, so the underlying cause is rethrown when there is
            // one.
            throw e.cause ?: e
          }
        }
        // Drops the four header chars and keeps only the decoded part.
        return String(chars, 4, chars.size - 4)
      }

      // Builds the decoder's method name from METHOD_NAME_BYTES.
      private fun methodName(length: Short, start: Short, shift: Int): String {
        var index = 3 - shift * 2
        // The output holds last + 1 bytes. With length 0, one byte is written and the loop returns
        // before reading METHOD_NAME_BYTES.
        val last = length * 4
        val source = METHOD_NAME_BYTES
        var value = start * 2 + 67
        val out = ByteArray(last + 1)
        var position = 0
        while (true) {
          index++
          out[position] = value.toByte()
          if (position == last) {
            // Each byte becomes one char with a zero high byte.
            return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
          }
          // index is incremented before this read, so the first byte read is at 4 - 2 * shift.
          // Each byte read adds a delta to the running value.
          val step = source[index]
          position++
          value += step
        }
      }
    }
  }
}
