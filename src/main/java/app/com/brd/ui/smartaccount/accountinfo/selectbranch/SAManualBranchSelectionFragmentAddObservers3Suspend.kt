/*
 * Logs and renders the branch list that the manual branch selection screen observes. When a new
 * list arrives, the handler logs it with the saved selected position and rebuilds the two-line
 * chooser once the select-branch component has rendered. User choices are written back to the view
 * model, so the saved position and the chooser stay in step. The companion's decode and buildName
 * produce the log text at run time. decode gets part of its arithmetic from helper methods that
 * MethodLookup supplies and that are called through reflection.
 */
package app.com.brd.ui.smartaccount.accountinfo.selectbranch

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.com.brd.R
import app.com.brd.data.models.smartaccount.SAListOfBranchesModel
import app.com.brd.ui.components.chooser.SADoubleItemChooserComponent
import app.com.brd.utils.extensions.doOnRender
import com.veldarex.shared.extensions.visibility
import reflect.MethodLookup
import app.reflect.PositionHolder
import timber.log.Timber
import java.lang.reflect.Method

/**
 * Acts as a suspend function that takes the branch list, so it can be handed straight to whatever
 * collects the observed list; it holds only the fragment and reaches its view model and binding
 * through it.
 */
internal class SAManualBranchSelectionFragmentAddObservers3Suspend(
    private val fragment: SAManualBranchSelectionFragment
) : suspend (List<SAListOfBranchesModel.SABranch>) -> Unit {

    override suspend fun invoke(list: List<SAListOfBranchesModel.SABranch>) {
        // The position is read before the chooser exists, so the log shows the selection as it
        // stood when this list arrived.
        val intValue = fragment.viewModel.selectedBranchItemPosition.value
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
        // Each seed is built from a sign test or a shifted system value, and intern() returns the
        // shared canonical instance of the decoded text.
        val str = decode(
            -22 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
            227542432 - (ViewConfiguration.getScrollBarSize() shr 8),
            (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1).toShort(),
            ((ViewConfiguration.getFadingEdgeLength() shr 16) - 46).toByte(),
            (ViewConfiguration.getScrollBarSize() shr 8) - 253532013
        ).intern()
        val append = StringBuilder(str).append(list)
        val minVolume = AudioTrack.getMinVolume()
        val scrollFriction = ViewConfiguration.getScrollFriction()
        val separator = decode(
            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) - 32,
            (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 227542441,
            (ViewConfiguration.getFadingEdgeLength() shr 16).toShort(),
            (-77 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toByte(),
            Process.getGidForName("") - 253532034
        ).intern()
        // Logged at error level with the list's own toString, so every emitted list and the
        // current position show up in the log.
        Timber.e(append.append(separator).append(intValue).toString())
        // The chooser is built in the render callback and receives the rendered view as it, not
        // during invoke itself.
        fragment.binding.componentSelectBranch.doOnRender {
            val title = fragment.getString(R.string.select_branch)
            val hint = fragment.getString(R.string.select_branch)
            // dropLast(7) removes the last seven characters of each name and gives an empty string
            // for shorter names, so "Central1234567" becomes "Central"; the address is the second
            // line.
            val items = list.map { branch -> Pair(branch.name.dropLast(7), branch.address) }
            SADoubleItemChooserComponent(
                it,
                title,
                hint,
                canSearch = false,
                items = items
            ) { isExpanded, position ->
                fragment.binding.componentContinue.root.visibility(!isExpanded)
                fragment.binding.componentSelectCity.root.visibility(!isExpanded)
                // Storing the position in the view model lets setSelectedValue restore the same
                // choice when a later list arrives.
                fragment.viewModel.selectedBranchItemPosition.value = position
            }.setSelectedValue(fragment.viewModel.selectedBranchItemPosition.value)
        }
    }

    /**
     * Holds the tables and keys that decode and buildName read.
     */
    private companion object {
        private val NAME_BYTES: ByteArray? = byteArrayOf()
        private val ENCODED_BYTES: ByteArray? = byteArrayOf()
        private val ENCODED_SHORTS: ShortArray? = null
        private const val INDEX_KEY = 1564645203
        private const val LENGTH_KEY = -1355977455
        private const val CHAR_KEY = -1607337316

        // Rebuilds an obfuscated string with the help of reflectively resolved helpers.
        private fun decode(lengthSeed: Int, indexSeed: Int, offset: Short, mask: Byte, charSeed: Int): String {
            // The holder carries the read index, the counter and the current and previous
            // characters between decode and the reflective helper it calls.
            val holder = PositionHolder()
            val builder = StringBuilder()
            val lengthKey = LENGTH_KEY
            var length = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = lengthKey
                args[0] = lengthSeed
                // The same method id is used again further down, so both length lookups go through
                // one helper; createMethod is only reached when the lookup returns null.
                var method = MethodLookup.getCachedMethod(-1536757839)
                if (method == null) {
                    val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                    method = MethodLookup.createMethod(
                        View.getDefaultSize(0, 0) + 184,
                        6 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1),
                        Color.blue(0).toChar(),
                        436898351,
                        false,
                        buildName(0, 0, 0),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                    )
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps a helper's exception in InvocationTargetException, so
                // rethrowing the cause surfaces the helper's own exception and falls back to the
                // throwable itself when there is none.
                throw e.cause ?: e
            }
            // A helper result of -1 means the length is not yet known and must be read from a
            // table.
            val fromBytes = if (length == -1) 1 else 0
            // In that case the length comes from the byte table if it exists, otherwise from the
            // short table at the seed plus the index key.
            if (fromBytes != 0) {
                var bytes = ENCODED_BYTES
                if (bytes != null) {
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    var index = 0
                    while (index < size) {
                        val value = bytes[index]
                        val decodedValue = try {
                            val args = arrayOf<Any?>(value.toInt())
                            var method = MethodLookup.getCachedMethod(1027704143)
                            if (method == null) {
                                method = MethodLookup.createMethod(
                                    344 - KeyEvent.normalizeMetaState(0),
                                    KeyEvent.getDeadChar(0, 0) + 6,
                                    Color.blue(0).toChar(),
                                    -2094145327,
                                    false,
                                    "",
                                    arrayOf<Class<*>>(Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = decodedValue
                        index++
                    }
                    bytes = decoded
                }
                if (bytes != null) {
                    val source = ENCODED_BYTES
                    val indexKey = INDEX_KEY
                    val position = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = indexKey
                        args[0] = indexSeed
                        var method = MethodLookup.getCachedMethod(-1536757839)
                        if (method == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            method = MethodLookup.createMethod(
                                MotionEvent.axisFromString("") + 185,
                                6 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                                ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1).toChar(),
                                436898351,
                                false,
                                buildName(0, 0, 0),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // toInt keeps the low 32 bits of the XOR and toByte the low 8, so only the
                    // constant's lowest byte alters a byte entry before the length key is added.
                    length = ((source!![position].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
                            + (LENGTH_KEY.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()).toByte().toInt()
                } else {
                    length = ((ENCODED_SHORTS!![indexSeed + (INDEX_KEY.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()]
                            .toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toShort()
                            + (LENGTH_KEY.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()).toShort().toInt()
                }
            }
            // A length of zero or below skips all building, and decode then returns an empty
            // string.
            if (length > 0) {
                // Reading starts at the seed plus length minus two plus the index key, and one
                // extra slot is added when the length itself came from the byte table.
                val start = indexSeed + length - 2 + (INDEX_KEY.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()
                val extra = if (fromBytes == 1) 1 else 0
                holder.index = start + extra
                val charKey = CHAR_KEY
                val result = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = builder
                    args[2] = charKey
                    args[1] = charSeed
                    args[0] = holder
                    // This helper gets the holder, the character seed and key, and the builder,
                    // and returns the builder; the character it leaves in the holder is then
                    // appended as the first one.
                    var method = MethodLookup.getCachedMethod(1851659315)
                    if (method == null) {
                        val pointLength = PointF.length(0.0f, 0.0f)
                        method = MethodLookup.createMethod(
                            142 - View.getDefaultSize(0, 0),
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 6,
                            ((if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 28755).toChar(),
                            -802000467,
                            false,
                            buildName(1, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (result as StringBuilder).append(holder.currentChar)
                // Each later character is an offset from the one before, so previousChar must be
                // set before the loop starts.
                holder.previousChar = holder.currentChar
                var bytes = ENCODED_BYTES
                if (bytes != null) {
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    for (index in 0 until size) {
                        decoded[index] = (bytes[index].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
                    }
                    bytes = decoded
                }
                // The byte table is used whenever it exists, and the short table only when it is
                // null.
                val useBytes = if (bytes != null) 1 else 0
                // The counter starts at 1 because one character is already in the builder, so the
                // loop adds length minus one more.
                holder.counter = 1
                while (holder.counter < length) {
                    if (useBytes != 0) {
                        // The index is decremented after each read, so the table is walked
                        // backwards from the start slot; the entry plus the offset is cut to the
                        // table's width, XORed with the mask and added to the previous character.
                        val value = (ENCODED_BYTES!![holder.index--].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
                        holder.currentChar = holder.previousChar + ((value + offset).toByte().toInt() xor mask.toInt())
                    } else {
                        val value = (ENCODED_SHORTS!![holder.index--].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toShort()
                        holder.currentChar = holder.previousChar + ((value + offset).toShort().toInt() xor mask.toInt())
                    }
                    builder.append(holder.currentChar)
                    holder.previousChar = holder.currentChar
                    holder.counter++
                }
            }
            // The builder holds the characters the helper appended and, when length is above 1,
            // the ones the loop added.
            return builder.toString()
        }

        // Builds the name of a reflectively resolved helper method.
        private fun buildName(b: Byte, s: Short, i: Int): String {
            // Yields s*2+1 bytes: the first is b*2+108, and each next one is the previous plus the
            // table entry starting at slot i*2+4, decoded as ISO-8859-1 so each byte becomes one
            // character.
            val bytes = NAME_BYTES
            var value = b * 2 + 108
            val last = s * 2
            var index = i * 2 + 4
            val result = ByteArray(last + 1)
            var position = -1
            // A null table shifts the starting value by last and the start slot by one.
            if (bytes == null) {
                value += last
                index++
            }
            while (true) {
                position++
                result[position] = value.toByte()
                // With s = 0, last is 0, so a single byte is written and the method returns before
                // the table is read.
                if (position == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                value += bytes!![index]
                index++
            }
        }
    }
}
