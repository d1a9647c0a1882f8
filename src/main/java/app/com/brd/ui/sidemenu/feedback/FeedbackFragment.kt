/*
 * Shows a feedback screen where the user types text and submits it. Each edit is forwarded to the
 * view model, and the submit button sends the field's current text. Once the build-in animation
 * finishes, observers attach: they enable the button from the view model's state and show an ok
 * dialog for error or success events. The success dialog's title comes from decodeString, which
 * fills a one-element array instead of returning a value. Back press and success-dialog close both
 * run the build-out animation before navigating back, and the binding exists only between
 * onViewCreated and onDestroyView.
 */
package app.com.brd.ui.sidemenu.feedback

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.com.brd.R
import app.com.brd.databinding.FragmentFeedbackBinding
import app.com.brd.utils.extensions.isEnabled
import com.veldarex.shared.extensions.launchWhenStarted
import app.com.brd.utils.extensions.setTitle
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.getHeading
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.setKeyboardHideOnClickListener
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.show
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.utils.textwatchers.NoLeadingSpaceTextWatcher
import java.lang.reflect.Method
import runtime.DecodeCursor
import runtime.MethodCache

class FeedbackFragment : BaseFragmentWithVm<FeedbackViewModel>(R.layout.fragment_feedback,
      FeedbackViewModel::class.java) {

   /**
    * Shared by decodeString and methodName; the counters are rewritten on every decodeString call,
    * so their values carry over between calls and between fragment instances.
    */
   companion object {
      private val nameBytes: ByteArray? = byteArrayOf()
      private var decodeCounterA = 0
      private var decodeCounterB = 1
      private val keyTable: CharArray? = charArrayOf()
      private val keySeed = 2083945989
      private val decodeChars = true
      private val decodeBytes = true

      /** Decodes an encoded string literal and stores it in out[0]. */
      private fun decodeString(data: ByteArray, indices: IntArray?, offset: Int, chars: CharArray?, out: Array<Any?>) {
         // Works in three stages. If keyTable is present, each of its chars is first remapped
         // through a reflectively resolved method. A key is then obtained by invoking a second
         // resolved method on keySeed. Finally one loop builds the output chars by indexing the
         // remapped table and subtracting the key.
         try {
            val cursor = DecodeCursor()
            var table = keyTable
            if (table != null) {
               val length = table.size
               val decoded = CharArray(length)
               val step = decodeCounterB + 5
               decodeCounterA = step % 128
               for (i in 0 until length) {
                  // MethodCache is checked by id first, so resolve runs only when no cached Method
                  // exists; the resolve arguments are computed from platform calls at that moment.
                  var tableMethod = MethodCache.cached(884647761)
                  if (tableMethod == null) {
                     val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                     tableMethod = MethodCache.resolve(47 - TextUtils.indexOf("", '0', 0, 0),
                        5 - ImageFormat.getBitsPerPixel(0),
                        (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar(),
                        -1965636913, false, "", arrayOf<Class<*>>(Integer.TYPE))
                  }
                  // The char code goes in as an Int and the result is cast to Char; a resolved
                  // method returning another type throws ClassCastException, which reaches the
                  // catch below.
                  decoded[i] = (tableMethod as Method).invoke(null, table[i].code) as Char
               }
               // The loops below index this remapped table rather than keyTable, so the remap must
               // complete before them.
               table = decoded
            }
            var keyMethod = MethodCache.cached(-527748713)
            if (keyMethod == null) {
               val uptime = SystemClock.uptimeMillis()
               keyMethod = MethodCache.resolve((if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) + 534,
                  Color.argb(0, 0, 0, 0) + 3,
                  (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                  1592218633, false, methodName(0, 0, 0), arrayOf<Class<*>>(Integer.TYPE))
            }
            // The Int key is subtracted from each looked-up table char to give the output char.
            val key = (keyMethod as Method).invoke(null, keySeed) as Int
            if (decodeBytes) {
               // cursor holds the loop's length and position. In this loop the position moves only
               // through the resolved advance method, invoked with cursor as both arguments, so
               // the loop ends only if that call increases cursor.index.
               cursor.length = data.size
               val decoded = CharArray(cursor.length)
               cursor.index = 0
               while (cursor.index < cursor.length) {
                  val step = decodeCounterB + 105
                  decodeCounterA = step % 128
                  // decodeCounterB is not changed inside this loop, so one call takes the same
                  // branch for every char; with decodeCounterB at its initial 1, step is 106 and
                  // the else branch runs.
                  if (step % 2 != 0) {
                     decoded[cursor.index] = (table!![data[0] / offset].code - key).toChar()
                     var advance = MethodCache.cached(-986271398)
                     if (advance == null) {
                        advance = MethodCache.resolve(295 - TextUtils.indexOf("", '0', 0, 0),
                           TextUtils.getOffsetBefore("", 0) + 6,
                           (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                           2069550276, false, methodName(0, 1, 0),
                           arrayOf<Class<*>>(Any::class.java, Any::class.java))
                     }
                     (advance as Method).invoke(null, cursor, cursor)
                  } else {
                     // Reads data from its last byte backward and adds offset to the signed byte
                     // before indexing; for example a byte of -127 with offset 127 reads table[0].
                     decoded[cursor.index] =
                        (table!![data[cursor.length - 1 - cursor.index] + offset].code - key).toChar()
                     var advance = MethodCache.cached(-986271398)
                     if (advance == null) {
                        val elapsed = SystemClock.elapsedRealtime()
                        advance = MethodCache.resolve(Color.argb(0, 0, 0, 0) + 296,
                           Color.argb(0, 0, 0, 0) + 6,
                           ((if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1) - 1).toChar(),
                           2069550276, false, methodName(0, 1, 0),
                           arrayOf<Class<*>>(Any::class.java, Any::class.java))
                     }
                     (advance as Method).invoke(null, cursor, cursor)
                  }
               }
               // The finished chars become the result in out[0], and the return skips the two
               // later paths.
               out[0] = String(decoded)
               return
            }
            if (!decodeChars) {
               // This path reads indices from the end and subtracts offset; unlike the other loops
               // it advances cursor.index directly rather than through the resolved method.
               cursor.length = indices!!.size
               val decoded = CharArray(cursor.length)
               cursor.index = 0
               while (cursor.index < cursor.length) {
                  decoded[cursor.index] =
                     (table!![indices[cursor.length - 1 - cursor.index] - offset].code - key).toChar()
                  cursor.index++
                  val step = decodeCounterB + 85
                  decodeCounterA = step % 128
               }
               out[0] = String(decoded)
               return
            }
            // The remaining path reads chars; decodeCounterB is updated here from decodeCounterA
            // before the loop.
            val step = decodeCounterA + 93
            decodeCounterB = step % 128
            cursor.length = chars!!.size
            val decoded = CharArray(cursor.length)
            cursor.index = 0
            while (cursor.index < cursor.length) {
               val branch = decodeCounterA + 47
               decodeCounterB = branch % 128
               // decodeCounterA is not changed in this loop, so the parity of branch, and so the
               // chosen assignment, is the same for every char of one call.
               if (branch % 2 == 0) {
                  decoded[cursor.index] =
                     (table!![chars[cursor.length shl 1 shl cursor.index].code shr offset].code * key).toChar()
                  var advance = MethodCache.cached(-986271398)
                  if (advance == null) {
                     advance = MethodCache.resolve((Process.myTid() shr 22) + 296,
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 6,
                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                        2069550276, false, methodName(0, 1, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java))
                  }
                  (advance as Method).invoke(null, cursor, cursor)
                  // Skips the reverse-order assignment below, since this char has already been
                  // written and the cursor advanced.
                  continue
               }
               // Reads chars from the end backward, subtracting offset from each char code to get
               // the table index.
               decoded[cursor.index] =
                  (table!![chars[cursor.length - 1 - cursor.index].code - offset].code - key).toChar()
               var advance = MethodCache.cached(-986271398)
               if (advance == null) {
                  val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                  advance = MethodCache.resolve(View.MeasureSpec.getMode(0) + 296,
                     (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 7,
                     View.resolveSize(0, 0).toChar(),
                     2069550276, false, methodName(0, 1, 0),
                     arrayOf<Class<*>>(Any::class.java, Any::class.java))
               }
               (advance as Method).invoke(null, cursor, cursor)
            }
            out[0] = String(decoded)
         } catch (e: Throwable) {
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so
            // rethrowing the cause surfaces the underlying exception to the caller.
            throw e.cause ?: e
         }
      }

      /** Builds an encoded method name from [nameBytes]. */
      private fun methodName(b: Byte, i: Int, b1: Byte): String {
         // Builds b1*2+1 bytes. The first byte is i*4+112 when nameBytes is non-null, and each
         // later byte subtracts the next nameBytes entry, read from index 4-b*3 onward. Both
         // callers pass b1 = 0, so one byte is written and the loop returns before reading
         // nameBytes.
         val bytes = nameBytes
         var value = i * 4 + 112
         var index = 3 - b * 3
         val last = b1 * 2
         val result = ByteArray(last + 1)
         var pos: Int
         if (bytes == null) {
            pos = 0
            value = index + -value
         } else {
            pos = 0
         }
         while (true) {
            index++
            result[pos] = value.toByte()
            val next = pos + 1
            if (pos == last) {
               // The (bytes, hibyte) String constructor maps each byte to a char whose high byte
               // is 0, so bytes convert one-to-one to chars.
               return java.lang.String(result, 0).toString()
            }
            val delta = bytes!![index]
            pos = next
            value += -delta
         }
      }
   }

   /**
    * Set in onViewCreated and cleared in onDestroyView; binding throws if read outside that span,
    * for example from a late callback.
    */
   private var _binding: FragmentFeedbackBinding? = null
   val binding get() = _binding!!

   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)
      _binding = FragmentFeedbackBinding.bind(view)

      setTitle(getString(R.string.complaint))
      binding.apply {
         // Clicking the root hides the keyboard.
         root.setKeyboardHideOnClickListener()

         /****** Button *******/
         componentContinue.btnContinue.text = getString(R.string.submit)
         // Sends the field's text as it is at click time; the view model decides validity, and the
         // button's enabled state comes from its state flow.
         componentContinue.btnContinue.setSingleClickListener {
            getViewModel.onSubmitClick(etFeedback.text.toString())
         }

         /****** Edit *******/
         etFeedback.addTextChangedListener(NoLeadingSpaceTextWatcher())
         // Forwards every edit so the view model can update continueButtonState as the user types.
         etFeedback.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
               getViewModel.onFeedbackTextChange(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {}
         })

         /****** The original Order of Appearing UI items - Interchange those for Animation order  *******/
         //buildInAnimations
         buildIn(kotlin.arrayOf<AnimModel>(
            AnimModel(
               getHeading(),
               ComponentAnimation.HEADING
            ),
            AnimModel(
               etFeedback,
               ComponentAnimation.TEXT_FIELD
            ),
            AnimModel(
               componentContinue.root,
               ComponentAnimation.BOTTOM_BUTTON_DISABLED
            )
         )) {
            // Runs as the build-in completion, so observers attach only after the entrance
            // animation. The button enters with the disabled variant until continueButtonState
            // emits.
            addObservers()
         }
      }

      // Back press first plays the exit animation, then navigates back in its completion.
      registerBackPress { buildOutAnimation { navigateBack() } }
   }

   private fun addObservers() {
      // Each collector runs in its own launchWhenStarted block, so button state and events are
      // observed independently.
      launchWhenStarted {
         getViewModel.continueButtonState.collect {
            binding.componentContinue.btnContinue.isEnabled(it)
         }
      }

      launchWhenStarted {
         getViewModel.baseEvents.collect {
            when (it) {
               is BaseViewModel.BaseEvent.ShowErrorMessage ->
                  DialogBox.ok(it.msg, onDismiss = {})
                     .show(childFragmentManager)
               is BaseViewModel.BaseEvent.ShowSuccessMessage -> {
                  val message = it.msg
                  val doneText = getString(R.string.done)
                  val decodedTitle = arrayOfNulls<Any>(1)
                  // The result is delivered in decodedTitle[0]; the offset passed depends on the
                  // fading edge length from ViewConfiguration.
                  decodeString(byteArrayOf(), null, (ViewConfiguration.getFadingEdgeLength() shr 16) + 127, null,
                        decodedTitle)
                  // The cast assumes decodeString filled the slot; it throws if out[0] was left
                  // null.
                  val title = (decodedTitle[0] as String).intern()
                  DialogBox.ok(msg = message,
                        title = title,
                        buttonText = doneText,
                        onClick = {
                           buildOutAnimation { navigateBack() }
                        },
                        onDismiss = {
                           buildOutAnimation { navigateBack() }
                        })
                        .show(childFragmentManager)
               }
                else -> Unit
            }
         }
      }

   }

   /**
    * Exit uses the plain BOTTOM_BUTTON animation, while entry used the disabled variant; the
    * button may be enabled by the time the user leaves.
    */
   override fun buildOutAnimation(animate: Boolean, onFinished: () -> Unit) {
      buildOut(
            arrayOf(
               AnimModel(
                  getHeading(),
                  ComponentAnimation.HEADING
               ),
               AnimModel(
                  binding.etFeedback,
                  ComponentAnimation.TEXT_FIELD
               ),
               AnimModel(
                  binding.componentContinue.root,
                  ComponentAnimation.BOTTOM_BUTTON
               )
            ), animate, onFinished)


   }

   override fun onDestroyView() {
      super.onDestroyView()
      // Releases the view references once the view is destroyed, while the fragment itself may
      // outlive it.
      _binding = null
   }

}
