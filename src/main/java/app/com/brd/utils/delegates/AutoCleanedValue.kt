/*
 * Holds a value for a Fragment that is built on first read and dropped each time the fragment's
 * view is destroyed. The init block watches the fragment's lifecycle. Between its onCreate and
 * onDestroy it follows each view LifecycleOwner, so that the view's onDestroy sets the backing
 * field to null. getValue returns the stored value or runs the initializer and keeps the result,
 * while setValue stores directly. Error messages come from the companion's decoder, which rebuilds
 * chars through methods looked up in MethodCache.
 */
package app.com.brd.utils.delegates

import android.graphics.Color
import android.graphics.ImageFormat
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import cipher.CharCipher
import cipher.MethodCache
import java.lang.reflect.Method
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class AutoCleanedValue<T : Any>(
    fragment: Fragment,
    private val initializer: (() -> T)?
) : ReadWriteProperty<Fragment, T> {

    private companion object {
        private val cipherKey: Long = -7020748705473670862L
        private val lookupTable = byteArrayOf()

        // Decodes an encrypted message string through reflectively resolved helper methods.
        private fun decodeString(offset: Int, chars: CharArray): String {
            val state = CharCipher()
            // The prepared buffer carries a four-char prefix: the loop starts at index 4 and the
            // returned String leaves those four chars out.
            val buffer = CharCipher.prepare(cipherKey xor -0x25bb913bc27165a8L, chars, offset)
            state.index = 4
            while (state.index < buffer.size) {
                state.position = state.index - 4
                val target = state.index
                // Each char from index 4 on is XORed with one of the prefix chars (index % 4),
                // then passed with its offset past the prefix and the key to the resolved method.
                val mixed = (buffer[state.index].code xor buffer[state.index % 4].code).toLong()
                val position = state.position.toLong()
                val key = cipherKey
                val decoded: Char
                try {
                    // The Method is taken from MethodCache by id and is only resolved, with a name
                    // built by methodName, when the cache returns null.
                    var method: Any? = MethodCache.get(-212998403)
                    if (method == null) {
                        val first = lookupTable[2]
                        val second = (first + 1).toByte()
                        method = MethodCache.resolve(
                            Color.green(0) + 106,
                            5 - ImageFormat.getBitsPerPixel(0),
                            (53784 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                            1294041955,
                            false,
                            methodName(first, second, second.toShort()),
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                        )
                    }
                    decoded = (method as Method).invoke(null, mixed, position, key) as Char
                } catch (e: Throwable) {
                    // Reflective invocation wraps failures in InvocationTargetException, so the
                    // underlying cause is rethrown when there is one.
                    throw e.cause ?: e
                }
                buffer[target] = decoded
                // The second resolved method gets the state object twice; nothing else in the loop
                // changes state.index, so the loop's progress rests on this call.
                try {
                    var method: Any? = MethodCache.get(1863778244)
                    if (method == null) {
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        method = MethodCache.resolve(
                            View.MeasureSpec.getSize(0) + 60,
                            (ViewConfiguration.getEdgeSlop() shr 16) + 6,
                            (java.lang.Long.signum(packedPositionForGroup) + 43249).toChar(),
                            -780494246,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(buffer, 4, buffer.size - 4)
        }

        /**
         * Builds length*4+1 bytes. The first is 67 - seed*4, plus the index when the table is
         * null. Each later byte adds the next lookupTable entry, read from start+5 onward, to a
         * running total. Bytes map to chars through ISO-8859-1.
         */
        private fun methodName(start: Byte, length: Byte, seed: Short): String {
            var index = start + 4
            var value = 67 - seed * 4
            val table: ByteArray? = lookupTable
            val size = length * 4 + 1
            val bytes = ByteArray(size)
            var count = 0
            if (table == null) {
                value += index
            }
            while (true) {
                index++
                val next = count + 1
                bytes[count] = value.toByte()
                if (next == size) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                val step = table!![index]
                count = next
                value += step
            }
        }
    }

    /**
     * Null means the value is not yet built or was cleared when the view was destroyed, and
     * getValue rebuilds it in that case.
     */
    private var _value: T? = null

    /**
     * The view lifecycle check runs only when nothing is cached; a cached value is returned
     * without it.
     */
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {

        return _value ?: if (thisRef.viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
            _value = initializer?.invoke()
            // Reached only when the initializer is null, since T is non-null and a present
            // initializer cannot yield null.
            _value ?: throw IllegalStateException(decodeString(KeyEvent.getMaxKeyCode() shr 16, charArrayOf()).intern())
        } else throw IllegalStateException(decodeString(View.MeasureSpec.getMode(0), charArrayOf()).intern())
    }

    /**
     * A value set here lasts until the next view onDestroy, the same as one built by the
     * initializer.
     */
    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        _value = value
    }

    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {

            // The view LiveData emits null once the view is gone, and the safe calls skip that
            // case; each non-null owner gets its own observer that clears the field on destroy.
            val viewLifecycleOwnerObserver = Observer<LifecycleOwner> { owner ->
                owner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        _value = null
                    }
                })
            }

            override fun onCreate(owner: LifecycleOwner) {
                // observeForever delivers owners regardless of any lifecycle, so it is paired with
                // removeObserver in onDestroy to keep it from outliving the fragment.
                fragment.viewLifecycleOwnerLiveData.observeForever(viewLifecycleOwnerObserver)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                fragment.viewLifecycleOwnerLiveData.removeObserver(viewLifecycleOwnerObserver)
            }
        })
    }
}
