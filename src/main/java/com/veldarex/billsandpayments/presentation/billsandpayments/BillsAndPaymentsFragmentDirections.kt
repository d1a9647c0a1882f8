package com.veldarex.billsandpayments.presentation.billsandpayments

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Bundle
import android.os.Parcelable
import android.telephony.cdma.CdmaCellLocation
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.navigation.NavDirections
import app.reflect.CharPermuter
import decoding.MethodLookup
import com.veldarex.billsandpayments.R
import com.veldarex.shared.utils.schedulepayment.BillType
import java.io.Serializable
import java.lang.reflect.Method

class BillsAndPaymentsFragmentDirections private constructor() {
  private data class ActionBillPaymentsSubMenuFragmentToDisplayOtherBillsFragment(
    val billType: BillType,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_billPaymentsSubMenuFragment_to_displayOtherBillsFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(BillType::class.java)) {
          result.putParcelable(decodeString(1 - KeyEvent.keyCodeFromString(""), charArrayOf()).intern(), this.billType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BillType::class.java)) {
          result.putSerializable(decodeString(
              ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 1, charArrayOf()).intern(), this.billType as Serializable)
        } else
            {
          throw UnsupportedOperationException(BillType::class.java.name + decodeString(
              (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 1, charArrayOf()).intern())
        }
        return result
      }

    // Decodes an encrypted string: the characters after the first four are each passed
    // through a reflectively resolved decoding method, then the permuter state is advanced.
    private fun decodeString(offset: Int, chars: CharArray): String {
      val state = CharPermuter()
      val decoded: CharArray = CharPermuter.expand(KEY xor -0x25bb913bc27165a8L, chars, offset)
      state.index = 4
      while (state.index < decoded.size) {
        state.position = state.index - 4
        val index: Int = state.index
        val mixed: Long = (decoded[state.index].code xor decoded[state.index % 4].code).toLong()
        val position: Long = state.position.toLong()
        val decodedChar: Char = try {
          var charMethod: Any? = MethodLookup.getCached(-212998403)
          if (charMethod == null) {
            charMethod = MethodLookup.resolve(
                105 - ImageFormat.getBitsPerPixel(0),
                (android.os.Process.myPid() shr 22) + 6,
                (53785 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar(),
                1294041955,
                false,
                buildName(0, 0, 0),
                arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE))
          }
          (charMethod as Method).invoke(null, mixed, position, KEY) as Char
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        decoded[index] = decodedChar
        try {
          var advanceMethod: Any? = MethodLookup.getCached(1863778244)
          if (advanceMethod == null) {
            advanceMethod = MethodLookup.resolve(
                Color.argb(0, 0, 0, 0) + 60,
                (android.os.Process.myPid() shr 22) + 6,
                (43249 - View.resolveSizeAndState(0, 0, 0)).toChar(),
                -780494246,
                false,
                "",
                arrayOf<Class<*>>(Any::class.java, Any::class.java))
          }
          (advanceMethod as Method).invoke(null, state, state)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
      }
      return String(decoded, 4, decoded.size - 4)
    }

    // Builds the name of the decoding method from NAME_BYTES.
    private fun buildName(first: Int, second: Int, third: Byte): String {
      val length: Int = 1 - first * 3
      var value: Int = 67 - third * 2
      val source: ByteArray = NAME_BYTES
      var sourceIndex: Int = 3 - second * 3
      val result = ByteArray(length)
      var resultIndex = 0
      while (true) {
        sourceIndex++
        result[resultIndex] = value.toByte()
        resultIndex++
        if (resultIndex == length) {
          return String(result, Charsets.ISO_8859_1)
        }
        value += source[sourceIndex]
      }
    }

    public override fun toString(): String {
      val degrees: Double = CdmaCellLocation.convertQuartSecToDecDegrees(0)
      val result: StringBuilder = StringBuilder(decodeString(
          1 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1), charArrayOf()).intern())
      result.append(this.billType)
      result.append(decodeString(View.resolveSizeAndState(0, 0, 0) + 1, charArrayOf()).intern())
      return result.toString()
    }

    private companion object {
      private const val KEY: Long = -7018051993627856627L
      private val NAME_BYTES: ByteArray = byteArrayOf()
    }
  }

  companion object
}
