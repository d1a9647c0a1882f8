/*
 * Reacts to the three sign-up events from SignUpECSetUpPasswordViewModel for the password setup
 * fragment, either navigating onward behind buildOutAnimation or showing a DialogBox bottom sheet.
 * Texts not read from resources come from the private decode routine, which writes its String into
 * slot zero of a one-element array that the caller casts and interns. decode first converts a char
 * table and a width seed through a method found by MethodLookup, then builds its output two chars
 * at a time. It uses positions kept in a CharDecodeState, and the companion counters and table are
 * statics shared by every instance.
 */
package com.veldarex.signup.presentation.setuppassword

import android.graphics.ImageFormat
import android.graphics.PointF
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show
import com.veldarex.shared.utils.PermissionsManager
import com.veldarex.signup.R
import reflect.CharDecodeState
import reflect.MethodLookup
import java.lang.reflect.Method

/**
 * Holds only the fragment, and every action reads strings, view models, launchers and navigation
 * from it. getString, requireActivity and findNavController therefore need that fragment to be
 * attached when invoke runs.
 */
class AddObserversCollector(private val fragment: SignUpECSetUpPasswordFragment)
{

    /**
     * Handles one event per call: each branch ends by navigating, by showing a sheet, or, for a
     * null location, by doing nothing.
     */
    suspend fun invoke(event: SignUpECSetUpPasswordViewModel.Events) {
        when (event) {
            is SignUpECSetUpPasswordViewModel.Events.SigneUpCompletedEvent -> {
                // eventStep is kept in 0 to 127 by the modulo. For example, eventCounter 0 gives
                // 109 and eventStep 109.
                val i = eventCounter + 109
                eventStep = i % 128
                // A null location skips the whole branch, so neither navigation nor a dialog
                // happens in that case.
                val location = fragment.getLocationBPRD()
                location?.let {
                    // isPK picks the path. True opens the next screen with the event's
                    // bmvIntroModel, and false shows an alert sheet with two actions.
                    if (it.isPK) {
                        val action = SignUpECSetUpPasswordFragmentDirections
                            .actionSignUpECSetUpPasswordFragmentToSignUpECBMVFragment(event.bmvIntroModel)
                        // Navigation is handed to buildOutAnimation as a callback rather than
                        // called directly, so when it runs depends on that method.
                        fragment.buildOutAnimation(true) {
                            fragment.findNavController().navigate(action)
                        }
                    } else {
                        // All four visible texts come from resources. Only the first argument of
                        // okCancel comes from decode.
                        val title = fragment.getString(R.string.alert)
                        val subTitle = fragment.getString(R.string.verify_through_contact_center)
                        val cancel = fragment.getString(R.string.continue_on_app)
                        val msg = fragment.getString(R.string.we_have_detected_you_are_outside_of_pakistan)
                        // decode stores its String in slot zero. If decode throws, the slot stays
                        // null and the cast below is never reached.
                        val out = arrayOfNulls<Any>(1)
                        // The length and key are computed from platform calls at run time rather
                        // than written as literals. The char array is the encoded input that
                        // decode reads, and it must hold at least length entries.
                        decode(
                            charArrayOf(),
                            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 6,
                            (24 - MotionEvent.axisFromString("")).toByte(),
                            out
                        )
                        // The DialogBox result is cast to BottomSheetDialogFragment before show is
                        // called, so a result of any other type throws ClassCastException here.
                        val settingsBottomSheet = DialogBox.okCancel(
                            (out[0] as String).intern(),
                            title,
                            subTitle,
                            cancel,
                            msg,
                            {
                                // First action: asks the view model to call the branch API with a
                                // String decoded inside this callback, so decoding happens only
                                // when the action runs.
                                val viewModel = fragment.viewModel
                                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                                // length is 9 minus the sign of the packed position, so it is 8, 9
                                // or 10 for a positive, zero or negative value.
                                val length = 9 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1)
                                val pointLength = PointF.length(0.0f, 0.0f)
                                // key is 97 minus the sign of the point length, giving 96, 97 or
                                // 98. The result is narrowed to Byte because decode takes its key
                                // as a Byte.
                                val key = (97 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)).toByte()
                                val branchOut = arrayOfNulls<Any>(1)
                                decode(charArrayOf(), length, key, branchOut)
                                // The decoded value is interned before it reaches callBranchApi.
                                viewModel.callBranchApi((branchOut[0] as String).intern())
                            },
                            {
                                // Second action: decodes a permission name and checks it. If the
                                // permission is missing, a second decoded String goes to
                                // cameraPermissionLauncher; otherwise verificationLauncher starts
                                // at once.
                                val permissionOut = arrayOfNulls<Any>(1)
                                decode(
                                    charArrayOf(),
                                    25 - (KeyEvent.getMaxKeyCode() shr 16),
                                    (114 - TextUtils.indexOf("", "", 0)).toByte(),
                                    permissionOut
                                )
                                // with(PermissionsManager) brings isPermissionAlreadyGranted into
                                // scope so it can be called on the fragment.
                                if (!with(PermissionsManager) { fragment.isPermissionAlreadyGranted((permissionOut[0] as String).intern()) }) {
                                    val launcher = fragment.cameraPermissionLauncher
                                    val requestOut = arrayOfNulls<Any>(1)
                                    decode(
                                        charArrayOf(),
                                        TextUtils.lastIndexOf("", '0') + 26,
                                        (TextUtils.indexOf("", "", 0) + 114).toByte(),
                                        requestOut
                                    )
                                    // In this branch verification is not started here; that is
                                    // left to whatever handles cameraPermissionLauncher's result.
                                    launcher.launch((requestOut[0] as String).intern())
                                } else {
                                    fragment.verificationLauncher.launch()
                                }
                            },
                            { }
                        ) as BottomSheetDialogFragment
                        // The sheet is shown with childFragmentManager, so it belongs to this
                        // fragment's manager rather than the activity's.
                        settingsBottomSheet.show(fragment.childFragmentManager)
                    }
                }
            }
            // An object case, matched by equality rather than by is. It navigates to the
            // congratulations screen with no arguments, again through buildOutAnimation.
            SignUpECSetUpPasswordViewModel.Events.NavigateToCongratulationsScreen -> {
                val action = SignUpECSetUpPasswordFragmentDirections
                    .actionSignUpECSetUpPasswordFragmentToSignUpECCongratulationsFragment()

                fragment.buildOutAnimation(true) {
                    fragment.findNavController().navigate(action)
                }
            }
            is SignUpECSetUpPasswordViewModel.Events.ShowMovedToBranchPopUp -> {
                // Pending verification sheet: the message comes from the event, the title and
                // button text from resources, and one more argument from decode.
                val title = fragment.getString(R.string.pending_verification)
                val msg = event.msg
                val okBtnText = fragment.getString(R.string.done)
                val complexToFloat = TypedValue.complexToFloat(0)
                val out = arrayOfNulls<Any>(1)
                // length is the sign of complexToFloat plus 6, so it is 5, 6 or 7. The key is
                // combineMeasuredStates plus 25, narrowed to Byte.
                decode(
                    charArrayOf(),
                    (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 6,
                    (View.combineMeasuredStates(0, 0) + 25).toByte(),
                    out
                )
                // Both callbacks run the same two steps, finishing the activity and then asking
                // the shared view model to go to the base activity. Whichever of the two is used,
                // the user leaves this flow.
                val settingsBottomSheet = DialogBox.ok(
                    msg,
                    (out[0] as String).intern(),
                    title,
                    okBtnText,
                    { _ ->
                        fragment.requireActivity().finish()
                        // This call follows finish. finish only requests that the activity end, so
                        // sharedViewModel is still reachable from the fragment at this point.
                        fragment.sharedViewModel.navigateToBaseActivity()
                    },
                    {
                        fragment.requireActivity().finish()
                        fragment.sharedViewModel.navigateToBaseActivity()
                    }
                ) as BottomSheetDialogFragment
                settingsBottomSheet.show(fragment.childFragmentManager)
            }
        }
    }

    /**
     * Statics shared by every instance: counters touched while handling and decoding, the char
     * table, the width seed and the byte source for lookup names. None of them is guarded by a
     * lock.
     */
    companion object {
        /**
         * eventCounter and decodeStep are read. eventStep and decodeCounter are written, and
         * decodeStep is also written at the odd-length step. Each written value is reduced modulo
         * 128.
         */
        private var eventCounter = 0
        private var eventStep = 1
        private var decodeCounter = 0
        private var decodeStep = 1

        /**
         * Table read as row times width plus column. decode converts a copy of it before use and
         * leaves this array as it is, and it skips the conversion when the table is null.
         */
        private var array: CharArray? = charArrayOf()

        /**
         * Seed passed through the same looked-up method as the table chars. The result is width,
         * the number of columns in each table row.
         */
        private var charField = '\u0cf0'

        // Decodes an obfuscated string through the char table and stores it in members[0].
        private fun decode(encoded: CharArray, length: Int, c: Byte, members: Array<Any?>) {
            // A fresh state is made for each call, so positions never carry from one decode to the
            // next. The same object is passed many times to the reflective helpers, which read and
            // write its fields.
            val state = CharDecodeState()

            var table = array
            if (table != null) {
                val step = decodeStep
                val i = step + 53
                decodeCounter = i % 128
                val size: Int
                val newArray: CharArray
                // Both branches allocate an array of the same size, so the parity of i does not
                // change the outcome.
                if (i % 2 != 0) {
                    size = table.size
                    newArray = CharArray(size)
                } else {
                    size = table.size
                    newArray = CharArray(size)
                }
                val next = step + 51
                decodeCounter = next % 128

                // Converts each table char by invoking the method cached under 1367257159 with the
                // char code as an Int argument. The converted char is stored at the same index of
                // the copy.
                var i5 = 0
                while (i5 < size) {
                    val converted: Char
                    try {
                        val args = arrayOf<Any?>(table[i5].code)
                        var method = MethodLookup.cached(1367257159)
                        // On a cache miss, the method is resolved from several integers, a char
                        // and a name built by decodeSequence, with a single Int parameter type.
                        // The platform calls only feed those integers.
                        if (method == null) {
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val i6 = 321 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)
                            val i7 = 6 - ExpandableListView.getPackedPositionGroup(0L)
                            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val c1 = (3213 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)).toChar()
                            val b1: Byte = -1
                            val b2 = (b1 + 1).toByte()
                            method = MethodLookup.resolve(
                                i6, i7, c1, -283978279, false,
                                decodeSequence(b1, b2, (b2 + 1).toByte()),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        // The method is invoked with a null receiver, so the resolved method must
                        // be static. Its return value is cast to Char.
                        converted = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps whatever the target throws, so rethrowing the cause
                        // surfaces the original exception. An exception without a cause is
                        // rethrown as it is.
                        throw e.cause ?: e
                    }
                    newArray[i5] = converted
                    ++i5
                }
                table = newArray
            }

            val width: Char
            try {
                // width is computed the same way from charField, using the same cache key and the
                // same single Int parameter as the table conversion.
                val args = arrayOf<Any?>(charField.code)
                var method = MethodLookup.cached(1367257159)
                if (method == null) {
                    val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val i2 = (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 319
                    val i3 = (ViewConfiguration.getLongPressTimeout() shr 16) + 6
                    val c1 = (3213 - KeyEvent.normalizeMetaState(0)).toChar()
                    val b1: Byte = -1
                    val b2 = (b1 + 1).toByte()
                    method = MethodLookup.resolve(
                        i2, i3, c1, -283978279, false,
                        decodeSequence(b1, b2, (b2 + 1).toByte()),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
                width = (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            val result = CharArray(length)
            val pairLength: Int
            // An odd length leaves one char without a partner, so that last char is only shifted
            // by c. For example, length 7 makes pairLength 6 and result[6] equal to encoded[6]
            // minus c.
            if ((length % 2) != 0) {
                pairLength = length - 1
                result[pairLength] = (encoded[pairLength].code - c).toChar()
                val i50 = decodeCounter + 121
                decodeStep = i50 % 128
                val i51 = i50 % 2
            } else {
                pairLength = length
            }

            // Pairs are handled two at a time from position 0. pairLength is even here, so
            // position + 1 always stays inside it.
            if (pairLength > 1) {
                state.position = 0
                while (state.position < pairLength) {
                    state.first = encoded[state.position]
                    state.second = encoded[state.position + 1]

                    // Two equal chars skip the table entirely, and each is shifted by c like the
                    // odd tail char.
                    if (state.first == state.second) {
                        result[state.position] = (state.first.code - c).toChar()
                        result[state.position + 1] = (state.second.code - c).toChar()
                    } else {
                        val column: Int
                        try {
                            // Thirteen arguments mix state and width in a fixed order that must
                            // match the class list given to resolve. Changing one without the
                            // other breaks the lookup or the call.
                            val args = arrayOfNulls<Any>(13)
                            args[12] = state
                            args[11] = width.code
                            args[10] = state
                            args[9] = state
                            args[8] = width.code
                            args[7] = state
                            args[6] = state
                            args[5] = width.code
                            args[4] = state
                            args[3] = state
                            args[2] = width.code
                            args[1] = state
                            args[0] = state
                            var method = MethodLookup.cached(-171403031)
                            if (method == null) {
                                val i3 = View.resolveSize(0, 0) + 112
                                val i4 = 6 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                val c1 = ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 1).toChar()
                                val b1: Byte = -1
                                val b2 = (b1 + 1).toByte()
                                method = MethodLookup.resolve(
                                    i3, i4, c1, 1269103991, false,
                                    decodeSequence(b1, b2, (b2 + 3).toByte()),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                        Any::class.java, Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                        Any::class.java, Any::class.java, Int::class.java, Any::class.java
                                    )
                                )
                            }
                            column = (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // The returned value, compared with packageNameOffset, selects one of
                        // three table cases. The branches read cycle, cycleStart, offset and
                        // packageNameOffset, which only the helpers set during this method.
                        if (column == state.packageNameOffset) {
                            val firstIndex: Int
                            try {
                                val args = arrayOfNulls<Any>(11)
                                args[10] = state
                                args[9] = width.code
                                args[8] = state
                                args[7] = width.code
                                args[6] = width.code
                                args[5] = state
                                args[4] = state
                                args[3] = width.code
                                args[2] = width.code
                                args[1] = state
                                args[0] = state
                                var method = MethodLookup.cached(-269196218)
                                if (method == null) {
                                    val i3 = 302 - View.resolveSize(0, 0)
                                    val i4 = 6 - TextUtils.indexOf("", "")
                                    val c1 = (ImageFormat.getBitsPerPixel(0) + 17107).toChar()
                                    val b1: Byte = -1
                                    val b2 = (b1 + 1).toByte()
                                    method = MethodLookup.resolve(
                                        i3, i4, c1, 1368916440, false,
                                        decodeSequence(b1, b2, b2),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java, Any::class.java,
                                            Int::class.java, Any::class.java
                                        )
                                    )
                                }
                                firstIndex = (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // The second index is row cycle times width plus column
                            // packageNameOffset. For example, cycle 2, width 5 and column 3 give
                            // index 13.
                            val i33 = state.cycle * width.code + state.packageNameOffset
                            result[state.position] = table!![firstIndex]
                            result[state.position + 1] = table[i33]
                        } else if (state.cycleStart == state.cycle) {
                            val i17 = decodeStep + 23
                            decodeCounter = i17 % 128
                            // same row: both columns move one step back
                            state.offset = (state.offset + width.code - 1) % width.code
                            state.packageNameOffset = (state.packageNameOffset + width.code - 1) % width.code

                            // Adding width minus one before the modulo steps back one column
                            // without going negative. With width 5, column 0 wraps to 4. Both
                            // chars stay in the same row because cycleStart equals cycle here.
                            val i14 = state.cycleStart * width.code + state.offset
                            val i16 = state.cycle * width.code + state.packageNameOffset

                            result[state.position] = table!![i14]
                            result[state.position + 1] = table[i16]
                        } else {
                            // rectangle: columns are swapped
                            val i16 = state.cycleStart * width.code + state.packageNameOffset
                            // Each char keeps its own row but takes the other's column. With width
                            // 5, cycleStart 1, cycle 3, offset 0 and packageNameOffset 4, the
                            // indices are 9 and 15.
                            val i17 = state.cycle * width.code + state.offset

                            result[state.position] = table!![i16]
                            result[state.position + 1] = table[i17]
                        }
                    }

                    // The position advances by two because each pass writes both result[position]
                    // and result[position + 1].
                    state.position += 2
                }
            }

            // The final pass XORs every char with 0x359a, including shifted and table-derived
            // ones. The loop is bounded by length, so the odd tail char is included too.
            var i22 = 0
            while (i22 < length) {
                result[i22] = (result[i22].code xor 0x359a).toChar()
                ++i22
            }
            // The output goes into members[0], and the callers pass one-slot arrays and intern the
            // result.
            members[0] = String(result)
        }

        /**
         * Byte source for decodeSequence. Each loop step after the first reads one further byte
         * from it.
         */
        private val encodedData: ByteArray? = byteArrayOf()

        // Builds a lookup name from encodedData.
        private fun decodeSequence(start: Byte, count: Byte, validate: Byte): String {
            val secondEncoded = encodedData
            var index = 0
            // checkIndex starts at 120 minus validate, and that value becomes the first output
            // byte.
            var checkIndex = 120 - validate
            var newSize = start + 4
            // Output size is count times 4 plus 1. Every caller passes count 0, giving size 1, so
            // the loop writes one byte and breaks before indexing encodedData.
            val arraySize = count * 4 + 1
            val decoded = ByteArray(arraySize)

            // When encodedData is null, the start value is lowered by newSize before the loop.
            if (secondEncoded == null) {
                checkIndex = -newSize + checkIndex
            }

            while (true) {
                // Each later byte is the previous value minus the next byte of encodedData.
                // newSize is incremented first, so reading starts at index start + 5.
                decoded[index] = checkIndex.toByte()
                if (++index == arraySize) {
                    break
                }
                checkIndex += -secondEncoded!![++newSize]
            }
            // each byte becomes one char with a zero high byte
            return String(CharArray(arraySize) { (decoded[it].toInt() and 0xff).toChar() })
        }
    }
}
