/*
 * Shows a settings screen with one switch that turns credit card notifications on or off. On view
 * creation the switch is seeded from a stored preference. Each toggle subscribes or unsubscribes
 * through FCMChannelUtilsProvider, writes the new value back and shows a confirmation bottom
 * sheet. Entry and exit animations run over the heading, the subheading, a tagged card and the
 * switch card, and back press waits for the exit animation before navigating. Preference keys,
 * dialog titles and the view tag come from the companion's decrypt at runtime, which depends on
 * state set by loadTables when the companion is first initialized.
 */
package app.com.brd.ui.sidemenu.settings.notificationcenter

import android.media.AudioTrack
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.com.brd.R
import app.com.brd.databinding.FragmentCreditCardNotificationBinding
import app.reflect.IntPair
import reflect.MethodLookup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.veldarex.shared.analytics.FCMChannelUtilsProvider
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragment
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.getHeading
import com.veldarex.shared.extensions.getPreference
import com.veldarex.shared.extensions.getSubHeading
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.moreoptions.extensions.showTitleAndSubtitle
import com.veldarex.shared.extensions.getBooleanDecrypted
import com.veldarex.shared.extensions.putAny
import com.veldarex.shared.extensions.show
import java.lang.reflect.Method
import kotlin.math.sign

class CreditCardNotificationsFragment : BaseFragment(R.layout.fragment_credit_card_notification) {
  /**
   * Non-null only between onViewCreated and onDestroyView; reading binding outside that window
   * throws through the !! in its getter.
   */
  private var _binding: FragmentCreditCardNotificationBinding? = null
  private val binding get() = _binding!!

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    _binding = FragmentCreditCardNotificationBinding.bind(view)

    showTitleAndSubtitle(getString(R.string.credit_card_notification_))
    // isChecked is assigned before the listener is attached, so restoring the saved state fires no
    // subscription call and no dialog.
    binding.switchInstant.apply {
      isChecked = getPreference().getBooleanDecrypted(
        decrypt(byteArrayOf(), null, 128 - ViewConfiguration.getGlobalActionKeyTimeout().sign, null).intern(),
        false
      )
      // Every change, including switching back, subscribes or unsubscribes first, then persists
      // the value, then shows the dialog.
      setOnCheckedChangeListener { _, isChecked ->
        FCMChannelUtilsProvider.fcmChannelUtils.subscribeCreditCardNotifications(isChecked)
        getPreference().putAny(
          decrypt(byteArrayOf(), null, (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 127, null).intern(),
          isChecked
        )

        // The two branches differ only in message and title; both dialog lambdas are empty, so the
        // dialog just closes, and it is shown on childFragmentManager, tying it to this fragment.
        if (isChecked) {
          (DialogBox.ok(
            getString(R.string.credit_card_notifications_enabled_msg),
            decrypt(byteArrayOf(), null, (ViewConfiguration.getTouchSlop() shr 8) + 127, null).intern(),
            buttonText = getString(R.string.done),
            onClick = {}
          ) {} as BottomSheetDialogFragment).show(childFragmentManager)
        } else {
          (DialogBox.ok(
            getString(R.string.credit_card_notifications_disabled_msg),
            decrypt(byteArrayOf(), null, ExpandableListView.getPackedPositionGroup(0L) + 127, null).intern(),
            buttonText = getString(R.string.done),
            onClick = {}
          ) {} as BottomSheetDialogFragment).show(childFragmentManager)
        }
      }
    }

    // Navigation happens only in the exit animation's completion callback, so the screen is popped
    // after the animation.
    registerBackPress {
      buildOutAnimation { navigateBack() }
    }

    // The views animate in heading, subheading, tagged card, switch card order, and
    // buildOutAnimation lists them in the same order.
    buildIn(
      AnimModel(getHeading(), ComponentAnimation.HEADING),
      AnimModel(getSubHeading(), ComponentAnimation.SUB_HEADING),
      AnimModel(
        view.findViewWithTag(
          decrypt(byteArrayOf(), null, SystemClock.elapsedRealtimeNanos().sign + 126, null).intern()
        ),
        ComponentAnimation.CARD
      ),
      AnimModel(binding.cvSwitch, ComponentAnimation.CARD)
    )
  }


  /**
   * view?. tolerates a missing view, but binding.cvSwitch still needs the binding, so this must
   * run before onDestroyView clears it; invoke is forwarded as animate and onComplete as
   * onFinished.
   */
  override fun buildOutAnimation(invoke: Boolean, onComplete: () -> Unit) {
    buildOut(
      AnimModel(getHeading(), ComponentAnimation.HEADING),
      AnimModel(getSubHeading(), ComponentAnimation.SUB_HEADING),
      AnimModel(
        view?.findViewWithTag(
          decrypt(byteArrayOf(), null, 128 - SystemClock.elapsedRealtimeNanos().sign, null).intern()
        ),
        ComponentAnimation.CARD
      ),
      AnimModel(binding.cvSwitch, ComponentAnimation.CARD),
      animate = invoke,
      onFinished = onComplete
    )

  }


  override fun onDestroyView() {
    super.onDestroyView()
    // Cleared after super so the fragment holds no binding to a destroyed view tree.
    _binding = null
  }

  /**
   * The fields are shared by all instances, and init calls loadTables once, when the companion is
   * first loaded.
   */
  companion object {
    /**
     * decodeFromBytes selects decrypt's byte branch and decodeFromChars its char branch; with both
     * false, decrypt uses the int array.
     */
    private var decodeFromBytes = false
    private var charTable: CharArray? = null
    private var keySeed = 0
    private var decodeFromChars = false
    private val nameBytes = byteArrayOf()

    init {
      loadTables()
    }

    /**
     * With both flags set true, decrypt checks the byte branch first and returns from it.
     */
    internal fun loadTables() {
      charTable = charArrayOf()
      keySeed = 2083946420
      decodeFromChars = true
      decodeFromBytes = true
    }

    // Decodes an obfuscated string constant; the helper methods are resolved reflectively at runtime.
    private fun decrypt(bytes: ByteArray?, ints: IntArray?, offset: Int, chars: CharArray?): String {
      // state carries count and index and is also passed to the reflected step method, which moves
      // index forward.
      val state = IntPair()
      var table = charTable
      // When a table exists, each char is mapped through a resolved one-int method into a new
      // array; charTable itself stays unchanged, so this mapping repeats on every call.
      if (table != null) {
        val decoded = CharArray(table.size)
        for (position in table.indices) {
          decoded[position] = try {
            // A cached Method is used when present; resolve runs only when the cache returns null.
            var method = MethodLookup.cached(884647761)
            if (method == null) {
              val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
              method = MethodLookup.resolve(
                MotionEvent.axisFromString("") + 49,
                54 - AndroidCharacter.getMirror('0').code,
                (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar(),
                -1965636913, false, "", arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
              )
            }
            (method as Method).invoke(null, table[position].code) as Char
          } catch (e: Throwable) {
            // Method.invoke wraps thrown exceptions in InvocationTargetException, so rethrowing
            // the cause surfaces the real error.
            throw e.cause ?: e
          }
        }
        table = decoded
      }

      // The key is the result of a resolved method applied to keySeed and is subtracted from every
      // decoded char code below.
      val key = try {
        var method = MethodLookup.cached(-527748713)
        if (method == null) {
          val seed = (nameBytes[2] + 1).toByte().toInt()
          method = MethodLookup.resolve(
            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 535,
            ExpandableListView.getPackedPositionType(0L) + 3,
            (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
            1592218633, false, methodName(seed, seed, seed), arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
          )
        }
        (method as Method).invoke(null, keySeed) as Int
      } catch (e: Throwable) {
        throw e.cause ?: e
      }

      if (decodeFromBytes) {
        // Here bytes must be non-null, or !! throws a NullPointerException.
        state.count = bytes!!.size
        val decoded = CharArray(state.count)
        state.index = 0
        while (state.index < state.count) {
          // Input is read back to front: with count 3, index 0 reads bytes[2], index 1 reads
          // bytes[1], index 2 reads bytes[0]; each byte plus offset selects a table char, minus
          // key.
          decoded[state.index] = (table!![bytes[state.count - 1 - state.index] + offset].code - key).toChar()
          try {
            var method = MethodLookup.cached(-986271398)
            if (method == null) {
              val seed = (-nameBytes[2]).toByte().toInt()
              val next = (seed - 1).toByte().toInt()
              method = MethodLookup.resolve(
                TextUtils.getOffsetBefore("", 0) + 296,
                6 - (Process.myPid() shr 22),
                Gravity.getAbsoluteGravity(0, 0).toChar(),
                2069550276, false, methodName(seed, next, next),
                arrayOf<Class<*>?>(Any::class.java, Any::class.java)
              )
            }
            // Advances state.index
            (method as Method).invoke(null, state, state)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
        return String(decoded)
      }

      if (decodeFromChars) {
        state.count = chars!!.size
        val decoded = CharArray(state.count)
        state.index = 0
        while (state.index < state.count) {
          // Same reversed walk as the byte branch, but offset is subtracted from the char code
          // instead of added.
          decoded[state.index] = (table!![chars[state.count - 1 - state.index].code - offset].code - key).toChar()
          try {
            var method = MethodLookup.cached(-986271398)
            if (method == null) {
              val maxVolume = AudioTrack.getMaxVolume()
              val seed = (-nameBytes[2]).toByte().toInt()
              val next = (seed - 1).toByte().toInt()
              method = MethodLookup.resolve(
                296 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                (if (maxVolume > 0f) 1 else if (maxVolume == 0f) 0 else -1) + 5,
                (AndroidCharacter.getMirror('0').code - 48).toChar(),
                2069550276, false, methodName(seed, next, next),
                arrayOf<Class<*>?>(Any::class.java, Any::class.java)
              )
            }
            // Advances state.index
            (method as Method).invoke(null, state, state)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
        return String(decoded)
      }

      state.count = ints!!.size
      val decoded = CharArray(state.count)
      state.index = 0
      while (state.index < state.count) {
        // This branch advances the index itself instead of through a reflected call.
        decoded[state.index] = (table!![ints[state.count - 1 - state.index] - offset].code - key).toChar()
        state.index++
      }
      return String(decoded)
    }

    // Builds the name of a reflectively resolved helper method from nameBytes.
    private fun methodName(seed: Int, start: Int, size: Int): String {
      // The first output byte is seed*4+112; each later byte subtracts the next nameBytes entry,
      // starting at position 4 - start*3.
      var value = seed * 4 + 112
      val table: ByteArray? = nameBytes
      val last = size * 3
      var position = 4 - start * 3
      // Output length is 1 - size*3, so size must be zero or negative: size -1 gives 4 bytes and
      // end 3, size -2 gives 7 bytes and end 6.
      val result = ByteArray(1 - last)
      val end = 0 - last
      var index = 0
      if (table == null) {
        value += -end
        position++
      }
      while (true) {
        result[index] = value.toByte()
        // The loop writes result[index] before testing index == end, so the last slot is filled
        // before returning.
        if (index == end) {
          // Each byte is masked with 0xff, so negative bytes become chars 128 to 255 rather than
          // sign-extended values.
          return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
        }
        index++
        value += -table!![position]
        position++
      }
    }
  }
}
