/*
 * Collects base view-model events for the fragment it is given and shows a dialog for each error
 * or success event. Success dialogs get a title that decodeString builds at run time. decodeString
 * finds its helper methods through MethodLookup, which checks a cache by integer key before
 * resolving by a name from methodName. The success dialog's button and its dismiss callback both
 * compare BMVSession.callingSource with another decoded string, and that comparison decides
 * whether to finish the host activity or navigate up.
 */
package com.veldarex.moreoptions.presentation.bmv.cnic

import android.graphics.ImageFormat
import android.graphics.PointF
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.fragment.findNavController
import app.reflect.IntHolder
import reflect.MethodLookup
import com.veldarex.bmvbase.data.models.BMVSession
import com.veldarex.moreoptions.R
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show
import java.lang.reflect.Method
import kotlinx.coroutines.flow.FlowCollector

/**
 * Holds the fragment only to reach its child fragment manager, string resources, activity and nav
 * controller, so it must be used while that fragment is attached.
 */
internal class ObserverEventCollector(private val verifyFragment: VerifyCNICFragment) :
    FlowCollector<BaseViewModel.BaseEvent> {

    companion object {
        /**
         * methodName reads from this array only after its first pass, so calls whose lengthParam
         * is 0 never touch it.
         */
        private val nameBytes: ByteArray = byteArrayOf()
        private val encodedChars: CharArray = charArrayOf()
        private val cipherKey: Long = -5985145064303626759L

        // Decodes [length] characters of [encodedChars] starting at [offset] and stores the text in outputArray[0].
        private fun decodeString(offset: Int, key: Char, length: Int, outputArray: Array<Any?>) {
            // The counter lives in a holder object rather than a local Int, so the reflective call
            // at the end of each loop pass can change its value.
            val counter = IntHolder()
            val decoded = LongArray(length)
            counter.value = 0
            try {
                while (counter.value < length) {
                    val index = counter.value
                    val encoded = encodedChars[offset + index]

                    // Each helper is looked up in the cache first, so the argument expressions
                    // below run only on a cache miss.
                    var mixMethod = MethodLookup.cached(-723015336)
                    if (mixMethod == null) {
                        // On a miss these platform calls feed the resolve arguments. A zero
                        // fraction makes the first argument 112. Here base is -1 and shift is 2,
                        // so methodName gets lengthParam 0 and returns a one-character name.
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val cpuTime = android.os.Process.getElapsedCpuTime()
                        val base: Byte = -1
                        val shift = (base + 3).toByte()
                        mixMethod = MethodLookup.resolve(
                            (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 112,
                            java.lang.Long.signum(cpuTime) + 5,
                            TextUtils.getOffsetBefore("", 0).toChar(),
                            1787546822,
                            false,
                            methodName(base.toShort(), shift.toInt(), (shift - 2).toByte()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    // The null receiver means a static method; it gets the character code of each
                    // encoded char and its Long result feeds the next call.
                    val mixed = (mixMethod as Method).invoke(null, encoded.code) as Long

                    var keyMethod = MethodLookup.cached(-1106379734)
                    if (keyMethod == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        val base: Byte = -1
                        val shift = (-base).toByte()
                        keyMethod = MethodLookup.resolve(
                            535 - View.resolveSize(0, 0),
                            2 - TextUtils.lastIndexOf("", '0'),
                            java.lang.Long.signum(packedPosition).toChar(),
                            6396340,
                            false,
                            methodName(base.toShort(), shift.toInt(), (shift - 1).toByte()),
                            arrayOf<Class<*>>(
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!,
                                Int::class.javaPrimitiveType!!
                            )
                        )
                    }
                    // The stored value depends on the mixed value, the position, cipherKey and the
                    // caller's key, so equal characters at different positions can decode
                    // differently.
                    decoded[index] =
                        (keyMethod as Method).invoke(null, mixed, index.toLong(), cipherKey, key.code) as Long

                    var advanceMethod = MethodLookup.cached(-1087935850)
                    if (advanceMethod == null) {
                        val scrollFloat = TypedValue.complexToFloat(0)
                        val base: Byte = -1
                        val shift = (base + 1).toByte()
                        advanceMethod = MethodLookup.resolve(
                            414 - (ViewConfiguration.getScrollBarSize() shr 8),
                            (if (scrollFloat > 0.0f) 1 else if (scrollFloat == 0.0f) 0 else -1) + 10,
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                            21696264,
                            false,
                            methodName(base.toShort(), shift.toInt(), shift),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advanceMethod as Method).invoke(null, counter, counter)
                }

                val result = CharArray(length)
                // The counter is reset because the second loop reuses the same holder for the copy
                // pass.
                counter.value = 0
                while (counter.value < length) {
                    // Narrowing to Int and then to Char keeps only the low 16 bits of each decoded
                    // Long.
                    result[counter.value] = decoded[counter.value].toInt().toChar()

                    var advanceMethod = MethodLookup.cached(-1087935850)
                    if (advanceMethod == null) {
                        val base: Byte = -1
                        val shift = (base + 1).toByte()
                        advanceMethod = MethodLookup.resolve(
                            (ViewConfiguration.getFadingEdgeLength() shr 16) + 414,
                            View.combineMeasuredStates(0, 0) + 10,
                            KeyEvent.getDeadChar(0, 0).toChar(),
                            21696264,
                            false,
                            methodName(base.toShort(), shift.toInt(), shift),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advanceMethod as Method).invoke(null, counter, counter)
                }
                outputArray[0] = String(result)
            } catch (x: Throwable) {
                // Method.invoke wraps failures from the invoked method, so its cause is rethrown
                // when one exists.
                throw x.cause ?: x
            }
        }

        // Builds the name of a reflectively resolved method from [nameBytes].
        private fun methodName(seed: Short, shift: Int, lengthParam: Byte): String {
            // For lengthParam 0 the array has one byte and last is 0, so the loop returns after
            // its first store. For lengthParam -1 it has three bytes.
            var value = 109 - shift * 2
            var index = seed + 4
            val doubled = lengthParam * 2
            val wrapper = ByteArray(1 - doubled)
            val last = 0 - doubled
            var position = 0
            while (true) {
                index++
                wrapper[position] = value.toByte()
                if (position == last) {
                    return String(CharArray(wrapper.size) { (wrapper[it].toInt() and 0xFF).toChar() })
                }
                position++
                value += -nameBytes[index]
            }
        }
    }

    override suspend fun emit(event: BaseViewModel.BaseEvent) {
        // Event types other than these two reach neither branch and are dropped.
        if (event is BaseViewModel.BaseEvent.ShowErrorMessage) {
            val dialog = DialogBox.ok(
                event.msg,
                onDismiss = {}
            )
            dialog.show(verifyFragment.childFragmentManager)
        } else if (event is BaseViewModel.BaseEvent.ShowSuccessMessage) {
            val msg = event.msg
            val doneText = verifyFragment.getString(R.string.done)
            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val titleOut = arrayOfNulls<Any>(1)
            // With a positive global-action timeout the key is char 0. Thread priorities from -20
            // to 19 give (priority + 20) shr 6 = 0, so the length is 23.
            decodeString(
                (ViewConfiguration.getScrollBarSize() shr 8) + 11,
                (java.lang.Long.signum(globalActionKeyTimeout) - 1).toChar(),
                23 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                titleOut
            )
            val title = (titleOut[0] as String).intern()
            val dialog = DialogBox.ok(
                msg,
                title = title,
                buttonText = doneText,
                onClick = { _: View ->
                    onDoneClicked()
                },
                onDismiss = {
                    onDialogClosed()
                }
            )
            // Showing through the fragment's child fragment manager ties the dialog to this
            // fragment's lifecycle.
            dialog.show(verifyFragment.childFragmentManager)
        }
    }

    // Finishes the activity when the flow was opened from the matching calling source, else navigates back.
    private fun onDoneClicked() {
        // The source is read when the button is pressed, not when the dialog is built.
        val callingSource = BMVSession.callingSource
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        val sourceOut = arrayOfNulls<Any>(1)
        decodeString(
            java.lang.Long.signum(zoomControlsTimeout) - 1,
            (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
            KeyEvent.getModifierMetaStateMask().toByte() + 12,
            sourceOut
        )
        // Kotlin's == compares string contents, so a null callingSource falls through to
        // navigateUp.
        if (callingSource == (sourceOut[0] as String).intern()) {
            verifyFragment.requireActivity().finish()
        } else {
            verifyFragment.findNavController().navigateUp()
        }
    }

    // Same exit rule as the done button, applied when the dialog's second action fires.
    private fun onDialogClosed() {
        val callingSource = BMVSession.callingSource
        val cpuTime = android.os.Process.getElapsedCpuTime()
        val length = PointF.length(0.0f, 0.0f)
        val sourceOut = arrayOfNulls<Any>(1)
        decodeString(
            1 - java.lang.Long.signum(cpuTime),
            (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1).toChar(),
            ImageFormat.getBitsPerPixel(0) + 12,
            sourceOut
        )
        if (callingSource != (sourceOut[0] as String).intern()) {
            verifyFragment.findNavController().navigateUp()
        } else {
            verifyFragment.requireActivity().finish()
        }
    }
}
