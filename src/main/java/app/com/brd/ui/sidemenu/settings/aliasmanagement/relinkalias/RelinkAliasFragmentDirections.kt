/*
 * Builds the navigation action that moves from the relink-alias screen to the single-account
 * delink screen, carrying a phone number and an AccountInfo. The public factory in the outer
 * companion wraps both values in a private data class. That class's arguments getter writes the
 * values into a Bundle under keys that decryptString produces at runtime, and its toString builds
 * its text from three more such strings. decryptString returns nothing and instead fills a
 * one-slot array, so each caller allocates the array, makes the call, then casts slot 0 to String.
 */
package app.com.brd.ui.sidemenu.settings.aliasmanagement.relinkalias

import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.NavDirections
import app.com.brd.R
import com.veldarex.shared.data.model.loginmodel.AccountInfo
import java.io.Serializable
import java.lang.reflect.Method
import app.reflect.CharPermuter
import reflect.MethodLookup

/**
 * The private constructor keeps this class from being created, so it only holds the companion
 * factory.
 */
class RelinkAliasFragmentDirections private constructor() {
  /**
   * As a data class, equals and hashCode come from phoneNumber and accountInfo, while toString is
   * overridden below.
   */
  private data class ActionRelinkAliasFragmentToSingleAccountDelinkFragment(
    val phoneNumber: String?,
    val accountInfo: AccountInfo?
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_relinkAliasFragment_to_singleAccountDelinkFragment

    /**
     * The getter runs on every read, so each access builds a new Bundle and derives its keys
     * again.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
        val phoneNumberKey = arrayOfNulls<Any>(1)
        decryptString(-1 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1),
            charArrayOf(), phoneNumberKey)
        // A null phoneNumber is stored as a null String value under the key.
        result.putString((phoneNumberKey[0] as String).intern(), this.phoneNumber)
        // Parcelable is tested before Serializable, so a class implementing both is stored as a
        // Parcelable. The cast passes a null accountInfo through as null.
        if (Parcelable::class.java.isAssignableFrom(AccountInfo::class.java)) {
            val uptime = SystemClock.uptimeMillis()
            val accountInfoKey = arrayOfNulls<Any>(1)
            decryptString(1 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1),
                charArrayOf(), accountInfoKey)
            result.putParcelable((accountInfoKey[0] as String).intern(),
                this.accountInfo as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(AccountInfo::class.java)) {
            val accountInfoKey = arrayOfNulls<Any>(1)
            decryptString(ViewConfiguration.getPressedStateDuration() shr 16, charArrayOf(),
                accountInfoKey)
            result.putSerializable((accountInfoKey[0] as String).intern(),
                this.accountInfo as Serializable?)
        } else {
          // The test is on the AccountInfo class, not the instance, so if neither interface
          // matches, every read of arguments throws, even when accountInfo is null. The message
          // starts with the class name.
          val name = AccountInfo::class.java.name
          val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
          val message = arrayOfNulls<Any>(1)
          decryptString(if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1, charArrayOf(),
              message)
          throw UnsupportedOperationException(name + (message[0] as String).intern())
        }
        return result
      }

    /**
     * StringBuilder.append writes null fields as the text null, so toString never fails on missing
     * values.
     */
    override fun toString(): String {
      val prefix = arrayOfNulls<Any>(1)
      decryptString(ViewConfiguration.getKeyRepeatDelay() shr 16, charArrayOf(), prefix)
      val builder = StringBuilder((prefix[0] as String).intern()).append(phoneNumber)
      val separator = arrayOfNulls<Any>(1)
      decryptString(ViewConfiguration.getScrollBarFadeDuration() shr 16, charArrayOf(), separator)
      builder.append((separator[0] as String).intern()).append(accountInfo)
      val suffix = arrayOfNulls<Any>(1)
      decryptString(ViewConfiguration.getScrollBarSize() shr 8, charArrayOf(), suffix)
      return builder.append((suffix[0] as String).intern()).toString()
    }

    private companion object {
      @JvmStatic
      private val encodedBytes: ByteArray = byteArrayOf()

      @JvmStatic
      private val cipherKey: Int = 223

      @JvmStatic
      private val decryptionKey: Long = -2845734831952986236L

      @JvmStatic
      private var stateA: Int = 0

      @JvmStatic
      private var stateB: Int = 1

      @JvmStatic
      private var branchCounter: Int = 0

      @JvmStatic
      private var branchState: Int = 1

      // Decrypts encryptedBuff and stores the resulting string in decryptedBuff[0].
      @JvmStatic
      private fun decryptString(pos: Int, encryptedBuff: CharArray, decryptedBuff: Array<Any?>) {
        // The first four chars of the decoded array serve only as a mask and are left out of the
        // result. The final String call therefore throws if decode returns fewer than four chars.
        val cipher = CharPermuter()
        val chars = CharPermuter.decode(decryptionKey xor 0xda446ec43d8e9a58UL.toLong(),
            encryptedBuff, pos)
        cipher.position = 4
        while (cipher.position < chars.size) {
          cipher.offset = cipher.position - 4
          val position = cipher.position
          // From index 4 on, each char is XORed with the mask char at position % 4, so index 6
          // uses chars[2]. It is then passed to the reflected method with offset, which is
          // position minus 4, and decryptionKey.
          val mixed = (chars[cipher.position].code xor chars[cipher.position % 4].code).toLong()
          val offset = cipher.offset.toLong()
          val key = decryptionKey
          // The per-character transform and the step are resolved through reflection.
          val decoded = try {
            val args = arrayOf<Any?>(mixed, offset, key)
            // MethodLookup.load is called only when the cached lookup returns null for this id.
            var method = MethodLookup.cached(-212998403)
            if (method == null) {
              val low: Byte = -1
              val high = (low + 1).toByte()
              method = MethodLookup.load(
                  106 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                  TextUtils.lastIndexOf("", '0') + 7,
                  (53785 - KeyEvent.normalizeMetaState(0)).toChar(),
                  1294041955,
                  false,
                  decodeString(low.toShort(), high.toInt(), high.toShort()),
                  arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE))
            }
            (method as Method).invoke(null, *args) as Char
          } catch (e: Throwable) {
            // Rethrowing the cause unwraps the InvocationTargetException thrown by Method.invoke,
            // so callers see the invoked method's own exception.
            throw e.cause ?: e
          }
          // Writes land only at index 4 or higher, while mask reads use indices 0 to 3, so the
          // mask is never overwritten mid-loop.
          chars[position] = decoded
          // Nothing else in the loop changes cipher.position, so the loop ends only if this
          // reflected call advances it.
          try {
            val args = arrayOf<Any?>(cipher, cipher)
            var method = MethodLookup.cached(1863778244)
            if (method == null) {
              method = MethodLookup.load(
                  60 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                  View.combineMeasuredStates(0, 0) + 6,
                  (43249 - View.combineMeasuredStates(0, 0)).toChar(),
                  -780494246,
                  false,
                  "",
                  arrayOf<Class<*>>(Any::class.java, Any::class.java))
            }
            (method as Method).invoke(null, *args)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
        decryptedBuff[0] = String(chars, 4, chars.size - 4)
      }

      @JvmStatic
      private fun decodeString(key: Short, seed1: Int, seed2: Short): String {
        // The running value starts at 67 minus twice seed2. After each byte is written, the next
        // encodedBytes entry is subtracted, reading from index key plus 5.
        var value = 67 - seed2 * 2
        val bytes = encodedBytes
        val count = seed1 * 3
        var index = key + 4
        val destBuff = ByteArray(1 - count)
        val last = 0 - count
        var pos = -1
        if (bytes == null) {
          value = index + -value
        }
        while (true) {
          pos++
          destBuff[pos] = value.toByte()
          // The loop stops when pos reaches -count, having written 1 - count bytes, which is
          // exactly destBuff's length.
          if (pos == last) {
            // This String constructor takes 0 as the high byte, so each char equals its byte's
            // unsigned value.
            return java.lang.String(destBuff, 0).toString()
          }
          index++
          value += -bytes[index]
        }
      }
    }
  }

  companion object {
    /**
     * This is the only way to get the action, and it returns the NavDirections interface so the
     * private data class stays hidden.
     */
    public fun actionRelinkAliasFragmentToSingleAccountDelinkFragment(
      phoneNumber: String?,
      accountInfo: AccountInfo?
    ): NavDirections = ActionRelinkAliasFragmentToSingleAccountDelinkFragment(phoneNumber,
        accountInfo)
  }
}
