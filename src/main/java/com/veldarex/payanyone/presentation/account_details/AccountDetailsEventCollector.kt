/*
 * Turns view-model events from the account-details screen into dialogs shown on the fragment's
 * child fragment manager. Error messages get a plain OK dialog, while success messages get a
 * dialog whose button label is produced at runtime by decodeString. That text comes from the
 * companion's character table, which is remapped through reflectively resolved helper methods,
 * with the seed, flags and index arrays choosing which characters are read. Both callbacks on the
 * success dialog navigate to the pay-anyone graph, and all other events are ignored.
 */
package com.veldarex.payanyone.presentation.account_details

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.IntPair
import reflect.MethodLookup
import com.veldarex.payanyone.R
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.navigate
import com.veldarex.shared.extensions.show
import java.lang.reflect.Method

/**
 * Holds the fragment it was built with, which is used both for the dialogs' fragment manager and
 * as the navigation receiver.
 */
internal class AccountDetailsEventCollector(
    private val fragment: AccountDetailsFragment
) {

    companion object {

        private val cipherKeyBytes = byteArrayOf()

        /**
         * The source table for decodeString; each character is passed through a reflected helper
         * before it is indexed.
         */
        private var cipherChars: CharArray? = charArrayOf()

        /**
         * Not used directly; a reflected helper transforms it into the amount subtracted from
         * every decoded character code.
         */
        private var decodeSeed = 2083946303

        /**
         * Checked only when useByteIndex is false; it then picks keyChars over the plain indices
         * array as the index source.
         */
        private var useCharIndex = true

        /**
         * When true, decodeString indexes with keyBytes and ignores the other two index sources.
         */
        private var useByteIndex = true

        // Builds the name used to resolve a reflective helper method.
        private fun buildMethodName(offset: Int, start: Byte, count: Byte): String {
            val bs = cipherKeyBytes
            // keyIndex is incremented before its first read, so the first key byte used is at 4 -
            // start * 2.
            var keyIndex = 3 - start * 2
            var value = 116 - offset * 4
            // Output length is count * 4 + 1, so a count of 0 gives one byte and returns before
            // the key array is read; with offset 1 that byte is 116 - 4 = 112.
            val length = count * 4 + 1
            val bs1 = ByteArray(length)
            var position = 0
            while (true) {
                val next = position + 1
                bs1[position] = value.toByte()
                keyIndex++
                if (next == length) {
                    return String(bs1, Charsets.ISO_8859_1)
                }
                // Each later byte is the previous value minus the next key byte, so the output is
                // a running difference.
                value -= bs[keyIndex]
                position = next
            }
        }

        // Decodes an obfuscated string into result[0]; the index source is picked by the flags.
        private fun decodeString(
            keyBytes: ByteArray,
            indices: IntArray?,
            shift: Int,
            keyChars: CharArray?,
            result: Array<Any?>
        ) {
            // Shared with the index-advancing helper, which receives it as both arguments and so
            // owns the loop counter in two branches.
            val state = IntPair()
            var chars = cipherChars
            if (chars != null) {
                val mapped = CharArray(chars.size)
                for (i in chars.indices) {
                    val c = chars[i]
                    mapped[i] = try {
                        val method = MethodLookup.cached(884647761)
                            ?: MethodLookup.resolve(
                                48 - ExpandableListView.getPackedPositionGroup(0L),
                                MotionEvent.axisFromString("") + 7,
                                (-1 - ImageFormat.getBitsPerPixel(0)).toChar(),
                                -1965636913,
                                false,
                                "",
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                            )
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps anything the target throws, so the underlying cause
                        // is rethrown instead; if there is none, the wrapper itself is thrown.
                        throw e.cause ?: e
                    }
                }
                // The remapped copy replaces the field's array only locally, so cipherChars itself
                // is left unchanged.
                chars = mapped
            }

            val seed = decodeSeed
            val intValue = try {
                val method = MethodLookup.cached(-527748713) ?: run {
                    val offset = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 535
                    val length = 2 - ExpandableListView.getPackedPositionChild(0L)
                    val minVolume = AudioTrack.getMinVolume()
                    // The sign of the minimum volume becomes the char argument for the lookup.
                    val marker = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar()
                    val start: Byte = 1
                    val count = (start - 1).toByte()
                    MethodLookup.resolve(
                        offset,
                        length,
                        marker,
                        1592218633,
                        false,
                        buildMethodName(start.toInt(), count, count),
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                    )
                }
                (method as Method).invoke(null, seed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // Branch order: keyBytes when useByteIndex is set, else keyChars when useCharIndex is
            // set, else the plain indices array.
            if (!useByteIndex) {
                if (!useCharIndex) {
                    state.length = indices!!.size
                    val decoded = CharArray(state.length)
                    state.index = 0
                    while (state.index < state.length) {
                        decoded[state.index] =
                            (chars!![indices[state.length - 1 - state.index] - shift].code - intValue).toChar()
                        // Only this branch advances the counter itself; the other two rely on the
                        // reflected helper.
                        state.index++
                    }
                    result[0] = String(decoded)
                    return
                }
                state.length = keyChars!!.size
                val decoded = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    decoded[state.index] =
                        (chars!![keyChars[state.length - 1 - state.index].code - shift].code - intValue).toChar()
                    // The resolved helper advances the state's index.
                    try {
                        val method = MethodLookup.cached(-986271398) ?: run {
                            val uptimeMillis = SystemClock.uptimeMillis()
                            // The sign of the uptime, plus 295, is the offset given to the
                            // resolver.
                            val offset = (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 295
                            val length = Color.alpha(0) + 6
                            val marker = Color.red(0).toChar()
                            val start: Byte = 0
                            val count = start
                            MethodLookup.resolve(
                                offset,
                                length,
                                marker,
                                2069550276,
                                false,
                                buildMethodName(start.toInt(), count, count),
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result[0] = String(decoded)
                return
            }

            state.length = keyBytes.size
            val decoded = CharArray(state.length)
            state.index = 0
            while (state.index < state.length) {
                decoded[state.index] =
                    (chars!![keyBytes[state.length - 1 - state.index] + shift].code - intValue).toChar()
                // The resolved helper advances the state's index.
                try {
                    val method = MethodLookup.cached(-986271398) ?: run {
                        val offset = 296 - TextUtils.getCapsMode("", 0, 0)
                        val length = TextUtils.indexOf("", "") + 6
                        val marker = (ImageFormat.getBitsPerPixel(0) + 1).toChar()
                        val start: Byte = 0
                        val count = start
                        MethodLookup.resolve(
                            offset,
                            length,
                            marker,
                            2069550276,
                            false,
                            buildMethodName(start.toInt(), count, count),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The result is passed back through the array slot, since the function returns
            // nothing.
            result[0] = String(decoded)
        }

    }

    /**
     * Handles only the two message events; every other BaseEvent falls into the empty else branch.
     */
    fun collect(event: BaseViewModel.BaseEvent) {
        when (event) {
            is BaseViewModel.BaseEvent.ShowErrorMessage -> {
                // The trailing lambda is empty, so closing an error dialog does nothing further.
                DialogBox.ok(event.msg) {
                }.show(fragment.childFragmentManager)
            }
            is BaseViewModel.BaseEvent.ShowSuccessMessage -> {
                val result = arrayOfNulls<Any>(1)
                // Passes the sum of 127 and the combined measured state as the shift, along with
                // null keyChars and indices, so only the keyBytes branch can run safely.
                decodeString(byteArrayOf(), null, View.combineMeasuredStates(0, 0) + 127, null, result)
                // intern returns the pooled String instance equal to the decoded text.
                val okText = (result[0] as String).intern()
                // Both callbacks given to DialogBox.ok navigate to the same graph.
                DialogBox.ok(
                    event.msg,
                    buttonText = okText,
                    onClick = { navigateToPayAnyone(fragment) }
                ) {
                    navigateToPayAnyone(fragment)
                }.show(fragment.childFragmentManager)
            }
            else -> {}
        }

    }

    private fun navigateToPayAnyone(fragment: AccountDetailsFragment) {
        fragment.run {
            // run makes the fragment the receiver, so the shared navigate extension runs on it
            // with the pay-anyone graph id.
            navigate(R.id.pay_anyone_nav_graph)
        }
    }
}
