/*
 * Adapts the shared navigateBack extension into a no-argument callback bound to a receiver. invoke
 * casts the receiver to MyPayeesFragment and calls navigateBack on it. The superclass constructor
 * records function-reference metadata: arity 0, the receiver, the extension's owning class, a name
 * and a signature, and a flags value. The name and signature are built when the class loads by the
 * companion's decoded helper. That helper maps each character through a helper method found by
 * reflection, then rotates the result and optionally reverses it.
 */
package com.veldarex.payanyone.presentation.display.mypayees

import com.veldarex.shared.extensions.navigateBack

import app.reflect.IntTriple
import reflect.MethodLookup

import java.lang.reflect.Method

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AdaptedFunctionReference

internal class OnBackPressCallback(receiver: Any) : AdaptedFunctionReference(
    0,
    receiver,
    Class.forName("com.veldarex.shared.extensions.ExtFragmentKt"),
    decoded(219, charArrayOf(), 12, 10, false),
    decoded(215, charArrayOf(), 70, 6, true),
    9
), Function0<Any?> {

    override fun invoke() {
        navigateBackFromReceiver()
    }

    /**
     * The cast throws ClassCastException if the bound receiver is not a MyPayeesFragment.
     */
    fun navigateBackFromReceiver() {
        (receiver as MyPayeesFragment).navigateBack()
    }

    private companion object {
        private val NAME_KEY = byteArrayOf()
        private const val CIPHER_KEY = -1215772579

        /**
         * decode writes its result into a one-element array, so this wrapper unpacks that array
         * and interns the string.
         */
        private fun decoded(offset: Int, data: CharArray, length: Int, rotation: Int, reverse: Boolean): String {
            val out = arrayOfNulls<Any>(1)
            decode(offset, data, length, rotation, reverse, out)
            return (out[0] as String).intern()
        }

        // Decodes the encoded characters through reflectively resolved helper methods, then rotates and optionally reverses them.
        private fun decode(offset: Int, data: CharArray, length: Int, rotation: Int, reverse: Boolean, out: Array<Any?>) {
            val state = IntTriple()
            var chars = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.current = data[state.index].code
                // Each character starts as offset plus the input code. The reflective helper then
                // maps it together with CIPHER_KEY, and its result replaces the character at the
                // same position.
                chars[state.index] = (offset + state.current).toChar()
                val position = state.index
                val encoded = chars[position]
                val decodedChar: Char
                try {
                    // The helper is looked up by id and is defined only when the lookup returns
                    // null.
                    var method = MethodLookup.find(590080652)
                    if (method == null) {
                        method = MethodLookup.define(
                            448, 6, 59491.toChar(), -1656254702, false, methodName(0, -1, 0),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    decodedChar = (method as Method).invoke(null, encoded.code, CIPHER_KEY) as Char
                } catch (e: Throwable) {
                    // Reflective invoke wraps exceptions thrown by the target, so the underlying
                    // cause is rethrown whenever there is one.
                    throw e.cause ?: e
                }
                chars[position] = decodedChar
                advance(state)
            }
            // Rotates left by rotation places. For example, with length 5 and rotation 2, "abcde"
            // becomes "cdeab": copy[0..2] moves to the end and copy[2..5] moves to the front. A
            // rotation larger than length would make an arraycopy length negative.
            if (rotation > 0) {
                state.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, chars, 0, length - state.shift)
            }
            // Builds a reversed copy, so for example "cdeab" becomes "baedc". The loop ends only
            // because advance moves state.index forward.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = chars[length - state.index - 1]
                    advance(state)
                }
                chars = reversed
            }
            out[0] = String(chars)
        }

        // Moves the decoding state on to the next character.
        private fun advance(state: IntTriple) {
            try {
                // Same find-then-define pattern as the per-character helper, but the state object
                // is passed as both arguments.
                var method = MethodLookup.find(-490233314)
                if (method == null) {
                    method = MethodLookup.define(
                        508, 3, 22441.toChar(), 1554761600, false, methodName(0, -1, 1),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Builds the name of a generated helper method from the name key.
        private fun methodName(seed: Short, start: Int, base: Short): String {
            // Writes size = 1 - 3 * seed bytes. The first byte is 99 - base, and each later byte
            // is the previous value minus the key byte at the next index. For example, with seed 0
            // the size is 1, so the loop returns after one byte (99 - base) and never reads the
            // key.
            val key = NAME_KEY
            var index = start + 4
            var value = 99 - base
            val size = 1 - seed * 3
            val bytes = ByteArray(size)
            var position = 0
            while (true) {
                index++
                bytes[position] = value.toByte()
                if (++position == size) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                value = -key[index] + value
            }
        }
    }
}
