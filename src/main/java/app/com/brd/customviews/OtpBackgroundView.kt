/*
 * Paints a rounded, filled rectangle and cuts rounded-rectangle holes in it wherever the given
 * child views sit, so whatever lies behind shows through at those spots. setupBackground must run
 * after layout: it sizes the rectangle from the current width and height, stores one hole path per
 * view in pathsToClip and logs each view's bounds. onDraw then paints the rectangle and clears
 * every stored path. The companion object holds a string decoder used for those log messages. It
 * gets helper methods by reflection, asking MethodLookup for a method by numeric id and otherwise
 * resolving it through a lambda.
 */
package app.com.brd.customviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import app.com.brd.R

import java.lang.reflect.Method

import reflect.MethodLookup
import app.reflect.ParsedFields

import timber.log.Timber

class OtpBackgroundView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    /**
     * Bounds of the filled background. It stays empty until setupBackground sets it from the
     * view's size.
     */
    private val rectF = RectF()
    private val paint = Paint().apply { isAntiAlias = true }
    /**
     * One rounded-rectangle path per view passed to setupBackground. onDraw clears every path in
     * this list on each draw.
     */
    private val pathsToClip = mutableListOf<Path>()

    // Define corner radius
    private val cornerRadius: Float = context.resources.getDimension(R.dimen._36sdp)

    // Create a Paint instance for transparency
    private val transparentPaint = Paint().apply {
        isAntiAlias = true
        // CLEAR sets the covered pixels to fully transparent instead of blending a colour, which
        // is what lets the paths cut holes.
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    /**
     * Order matters: the background is drawn first and the CLEAR paths on top, so reversing them
     * would paint over the holes. The hardware layer gives CLEAR an offscreen buffer, so the
     * cleared pixels become transparent rather than black.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Draw into a hardware layer
        this.setLayerType(LAYER_TYPE_HARDWARE, null)

        // Draw the background shape
        drawBackground(canvas)

        // Then apply the clip paths with transparency
        pathsToClip.forEach { path ->
            canvas.drawPath(path, transparentPaint) // Punch holes using transparent paint
        }
    }

    /**
     * color is a color resource id resolved through context.getColor. Call this only after layout,
     * because before layout width and height are 0 and the rectangle is empty. Each view's
     * position is added to viewGroup's, so each view must be a child of viewGroup, and viewGroup
     * must sit in the same coordinate space as this view.
     */
    fun setupBackground(color: Int, viewGroup: View, vararg views: View) {
        paint.color = context.getColor(color)

        // Update the rectangle based on the background size
        rectF.set(0f, 0f, width.toFloat(), height.toFloat())

        // Corner radius of each clipped area
        val clipRadius = context.resources.getDimension(R.dimen._8sdp)

        // Create paths for each view to clip them out of the background
        views.forEach { view ->
            Timber.e(
                decode(
                    charArrayOf(),
                    13 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                    ((ViewConfiguration.getFadingEdgeLength() shr 16) + 3).toByte()
                ).intern() + view.clipBounds
            )
            // Bounds of the view inside the background
            val left = viewGroup.x + view.x
            // Example: viewGroup at (10, 100) and a 50x40 view at (20, 30) give left 30, top 130,
            // right 80 and bottom 170.
            val top = viewGroup.y + view.y
            val right = left + view.width
            val bottom = top + view.height

            // Logs the four computed edges at error level, interleaved with decoded text pieces.
            Timber.e(
                decode(
                    charArrayOf('\u0002', '\u0004'),
                    ExpandableListView.getPackedPositionGroup(0L) + 2,
                    (94 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toByte()
                ).intern() + left +
                    decode(
                        charArrayOf(),
                        ViewConfiguration.getScrollFriction().compareTo(0.0f) + 2,
                        ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 36).toByte()
                    ).intern() + top +
                    decode(
                        charArrayOf(),
                        KeyEvent.getDeadChar(0, 0) + 8,
                        ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 66).toByte()
                    ).intern() + right +
                    decode(
                        charArrayOf(),
                        TextUtils.indexOf("", "", 0) + 3,
                        (ExpandableListView.getPackedPositionType(0L) + 36).toByte()
                    ).intern() + bottom +
                    decode(
                        charArrayOf('\u0004', '\u000e'),
                        (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 2,
                        (10 - View.MeasureSpec.makeMeasureSpec(0, 0)).toByte()
                    ).intern()
            )

            // Create a round rectangle path
            val path = Path().apply {
                // Holes use clipRadius (_8sdp) for their corners, independent of the background's
                // cornerRadius.
                addRoundRect(left, top, right, bottom, clipRadius, clipRadius, Path.Direction.CW)
                close()
            }
            pathsToClip.add(path)
        }
    }

    /**
     * cornerRadius serves as both the x and y radius, so the corners are circular.
     */
    private fun drawBackground(canvas: Canvas) {
        // Draw the background with rounded corners
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint)
    }

    /**
     * This state is shared by all instances. init runs initCipher once when the companion loads,
     * so cipherTable and cipherKey are set before any decode call.
     */
    companion object {
        // Lookup table and key of the string cipher
        private var cipherTable: CharArray? = null
        private var cipherKey = '\u0000'

        // Encoded bytes of the reflected method names
        private val nameBytes = byteArrayOf()

        init {
            initCipher()
        }

        private fun initCipher() {
            cipherTable = charArrayOf()
            cipherKey = '\u0cf2'
        }

        // Resolves a reflected method and invokes it, rethrowing the cause of a failed call
        private fun invokeReflected(id: Int, args: Array<Any?>, resolve: () -> Any?): Any? {
            // The resolver lambda runs only when MethodLookup.cached returns null. invoke gets a
            // null receiver, so the resolved method must be static. Reflection wraps exceptions
            // thrown by the target in InvocationTargetException, and rethrowing the cause surfaces
            // the original error.
            try {
                val method = MethodLookup.cached(id) ?: resolve()
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Decodes an encoded string of the given length
        private fun decode(encoded: CharArray, length: Int, offset: Byte): String {
            // Decoding has four steps: map the table, derive the grid width, decode the characters
            // pair by pair, and finally XOR every character.
            val objectType: Class<*> = Any::class.java
            val intType: Class<*> = Int::class.javaPrimitiveType!!
            // state carries the index, the current pair, and its rows and columns between this
            // loop and the reflected calls, which receive it as an argument.
            val state = ParsedFields()
            var table = cipherTable
            // Run every table character through the reflected transform
            if (table != null) {
                // Each table character goes through reflected method 1367257159, which takes an
                // int code and returns a Char. The result replaces only the local table and leaves
                // cipherTable unchanged.
                val mapped = CharArray(table.size)
                for (position in table.indices) {
                    mapped[position] = invokeReflected(1367257159, arrayOf<Any?>(table[position].code)) {
                        val nameByte = nameBytes[0]
                        MethodLookup.resolve(
                            320 - Gravity.getAbsoluteGravity(0, 0),
                            6 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                            (TextUtils.indexOf("", "", 0) + 3213).toChar(),
                            -283978279,
                            false,
                            methodName(
                                (nameByte - 1).toByte().toShort(),
                                nameByte.toInt(),
                                (nameByte - 1).toByte().toInt()
                            ),
                            arrayOf(intType)
                        )
                    } as Char
                }
                table = mapped
            }
            // Width of the cipher grid
            val gridWidth = (invokeReflected(1367257159, arrayOf<Any?>(cipherKey.code)) {
                val nameByte = nameBytes[0]
                MethodLookup.resolve(
                    (ViewConfiguration.getFadingEdgeLength() shr 16) + 320,
                    6 - TextUtils.indexOf("", "", 0),
                    ((ViewConfiguration.getFadingEdgeLength() shr 16) + 3213).toChar(),
                    -283978279,
                    false,
                    methodName(
                        (nameByte - 1).toByte().toShort(),
                        nameByte.toInt(),
                        (nameByte - 1).toByte().toInt()
                    ),
                    arrayOf(intType)
                )
            } as Char).code

            val decoded = CharArray(length)
            val pairEnd: Int
            // An odd trailing character is only shifted
            if (length % 2 != 0) {
                pairEnd = length - 1
                decoded[pairEnd] = (encoded[pairEnd].code - offset).toChar()
            } else {
                pairEnd = length
            }
            // A length of 1 gives pairEnd 0, so the pair loop is skipped.
            if (pairEnd > 1) {
                state.index = 0
                while (state.index < pairEnd) {
                    state.first = encoded[state.index]
                    state.second = encoded[state.index + 1].code
                    // An identical pair is only shifted. For example, offset 3 turns code 70 into
                    // 67 for both characters.
                    if (state.first.code == state.second) {
                        decoded[state.index] = (state.first.code - offset).toChar()
                        decoded[state.index + 1] = (state.second - offset).toChar()
                    } else {
                        // Otherwise reflected method -171403031 receives state and gridWidth and
                        // returns an Int that is compared to secondColumn. firstRow, secondRow and
                        // both columns are never assigned in this method and are read only after
                        // these calls.
                        val located = invokeReflected(
                            -171403031,
                            arrayOf<Any?>(
                                state, state, gridWidth, state, state, gridWidth, state,
                                state, gridWidth, state, state, gridWidth, state
                            )
                        ) {
                            val seed = (nameBytes[0] - 1).toByte()
                            val base = (seed + 3).toByte()
                            MethodLookup.resolve(
                                111 - TextUtils.indexOf("", '0', 0),
                                5 - TextUtils.indexOf("", '0', 0),
                                (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                                1269103991,
                                false,
                                methodName(seed.toShort(), base.toInt(), (base - 3).toByte().toInt()),
                                arrayOf(
                                    objectType, objectType, intType, objectType, objectType, intType,
                                    objectType, objectType, intType, objectType, objectType, intType,
                                    objectType
                                )
                            )
                        } as Int
                        // On a match, the first cell index comes from another reflected call, and
                        // the second index is built from the second row and column.
                        if (located == state.secondColumn) {
                            val firstIndex = invokeReflected(
                                -269196218,
                                arrayOf<Any?>(
                                    state, state, gridWidth, gridWidth, state, state,
                                    gridWidth, gridWidth, state, gridWidth, state
                                )
                            ) {
                                val seed = (nameBytes[0] - 1).toByte()
                                MethodLookup.resolve(
                                    (ViewConfiguration.getWindowTouchSlop() shr 8) + 302,
                                    ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 7,
                                    (17107 - android.os.Process.getElapsedCpuTime().compareTo(0L)).toChar(),
                                    1368916440,
                                    false,
                                    methodName(seed.toShort(), seed.toInt(), seed.toInt()),
                                    arrayOf(
                                        objectType, objectType, intType, intType, objectType, objectType,
                                        intType, intType, objectType, intType, objectType
                                    )
                                )
                            } as Int
                            val secondIndex = state.secondRow * gridWidth + state.secondColumn
                            decoded[state.index] = table!![firstIndex]
                            decoded[state.index + 1] = table[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            // Same row: step both columns back by one
                            state.firstColumn = (state.firstColumn + gridWidth - 1) % gridWidth
                            state.secondColumn = (state.secondColumn + gridWidth - 1) % gridWidth
                            val firstIndex = state.firstRow * gridWidth + state.firstColumn
                            val secondIndex = state.secondRow * gridWidth + state.secondColumn
                            decoded[state.index] = table!![firstIndex]
                            decoded[state.index + 1] = table[secondIndex]
                        } else {
                            // Different rows: swap the columns
                            val firstIndex = state.firstRow * gridWidth + state.secondColumn
                            val secondIndex = state.secondRow * gridWidth + state.firstColumn
                            decoded[state.index] = table!![firstIndex]
                            decoded[state.index + 1] = table[secondIndex]
                        }
                    }
                    // Moves to the next pair.
                    state.index += 2
                }
            }
            for (position in 0 until length) {
                // The fixed XOR mask applies to every position, including the shifted odd
                // character and identical pairs.
                decoded[position] = (decoded[position].code xor 0x359a).toChar()
            }
            return String(decoded)
        }

        // Rebuilds a reflected method name from the encoded name bytes
        private fun methodName(seed: Short, base: Int, start: Int): String {
            // Builds a string of 1 - seed * 3 characters. The first character is (120 - base) and
            // 0xff. Each later one adds the next nameBytes byte to a running sum, starting at
            // index 4 - start * 4. For example, seed -1 gives 4 characters.
            val source = nameBytes
            var sourceIndex = 3 - start * 4
            val size = 1 - seed * 3
            var current = 120 - base
            val result = CharArray(size)
            var position = 0
            while (true) {
                val next = position + 1
                result[position] = (current and 0xff).toChar()
                sourceIndex++
                if (next == size) {
                    return String(result)
                }
                current += source[sourceIndex]
                position = next
            }
        }
    }
}
