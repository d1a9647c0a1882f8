/*
 * Fetches the favourites list through the view model's getFavouriteMenu provider and writes the
 * outcome back into the view model's state and event channel. On success, invoke waits three
 * seconds, hides the loader and then branches on the response status. Entries whose userFavourite
 * equals a string rebuilt by the companion's decodeString become the favourites, while every
 * entry's menuId goes into allMenus. decodeString rebuilds that string from the companion tables,
 * getting its per-character helpers from MethodLookup under names that methodName builds from
 * nameBytes.
 */
package app.com.brd.ui.activities

import android.graphics.Color
import android.graphics.PointF
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.IntHolder2
import app.reflect.MethodLookup
import com.veldarex.network.utils.Result
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.trimDot
import kotlinx.coroutines.delay
import java.lang.reflect.Method

/**
 * Loads the user's favourite menus and publishes them to the [MainActivityViewModel].
 */
class GetFavouritesRoutine(
    private val showLoader: Boolean,
    private val viewModel: MainActivityViewModel
) {

    /**
     * It suspends on the provider call, the delay and the channel send, so it must run inside a
     * coroutine. Failures reported in the result go to sendErrorEvent rather than being thrown,
     * but decoding errors and null menuIds still throw.
     */
    suspend operator fun invoke() {
        if (showLoader) viewModel.showLoader()
        val localDataProvider = viewModel.getFavouriteMenu
        when (val result = localDataProvider.getFavouriteList()) {
            is Result.Success -> {
                // hideLoader runs only on this branch, after the pause, so the Error branch leaves
                // the loader as showLoader set it.
                delay(3000)
                viewModel.hideLoader()

                val data = result.data
                // When the response is not successful, strReturnValue is sent as the error, or an
                // empty string when it is null.
                if (data.response.isSuccessful()) {
                    if (!data.dtFavouriteList.isNullOrEmpty()) {
                        // decodeString sits inside the lambda, so the comparison string is rebuilt
                        // once per element: a list of n entries decodes n times.
                        val fav = data.dtFavouriteList.filter {
                            it.userFavourite == decodeString(intArrayOf(), null, true)
                        }
                        // An entry with a null menuId throws NullPointerException here, before any
                        // view model state has changed.
                        val favouritesList = fav.map { it.menuId!!.trimDot() }
                        // clear followed by addAll replaces the contents without replacing the
                        // favourites collection itself.
                        viewModel.favourites.clear()
                        viewModel.favourites.addAll(favouritesList)
                        viewModel._favouritesFromApi.postValue(ArrayList(favouritesList))
                        // Unlike favourites, allMenus is rebuilt from every entry, whatever its
                        // userFavourite value, in list order and with duplicates kept.
                        viewModel.allMenus = ArrayList()
                        data.dtFavouriteList.forEach {
                            viewModel.allMenus.add(it.menuId!!.trimDot())
                        }
                        // The event is sent only after favourites, the posted list and allMenus
                        // are all updated, so a handler of FavouritesFetched reads the new values.
                        viewModel.mainActivityEventsChannel.send(
                            MainActivityViewModel.MainActivityEvent.FavouritesFetched
                        )
                    } else {
                        // An empty or null list posts an empty list but leaves favourites and
                        // allMenus unchanged and sends no FavouritesFetched event.
                        viewModel._favouritesFromApi.postValue(arrayListOf())
                    }
                } else {
                    viewModel.sendErrorEvent(data.strReturnValue.orEmpty())
                }
            }
            is Result.Error -> viewModel.sendErrorEvent(result.error)
        }
    }

    /**
     * decodeString maps the characters of frameChars, and both decodeString and methodName read
     * nameBytes.
     */
    private companion object {
        private val frameChars: CharArray = charArrayOf()
        private val nameBytes: ByteArray = byteArrayOf()

        // Rebuilds a string from the frame table: each char is mapped through reflectively
        // resolved helpers, then optionally chained, rotated, reversed and shifted.
        // Exceptions from the reflective calls are rethrown as their cause when they have one.
        private fun decodeString(ints: IntArray, flags: ByteArray?, reverse: Boolean): String {
            try {
                val holder = IntHolder2()
                // ints needs at least four values: start, length, shift and rotation. start plus
                // length must not exceed frameChars.size, or the arraycopy below throws.
                val start = ints[0]
                val length = ints[1]
                val shift = ints[2]
                val rotation = ints[3]
                var chars = frameChars

                // Every char of the table is mapped, not just the window from start, so this loop
                // runs frameChars.size times.
                val mapped = CharArray(chars.size)
                for (index in chars.indices) {
                    // resolve runs only when cached returns null for this key.
                    var method = MethodLookup.cached(848394456)
                    if (method == null) {
                        val pointLength = PointF.length(0.0f, 0.0f)
                        // PointF.length(0, 0) is 0, so sign is 0 and the first resolve argument is
                        // 78. Color.alpha(0) is also 0, so the second argument is 6.
                        val sign = if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1
                        val b = nameBytes[1]
                        val negated = (-b).toByte()
                        method = MethodLookup.resolve(
                            sign + 78,
                            6 - Color.alpha(0),
                            (10755 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                            -1929568954,
                            false,
                            methodName((b - 1).toByte(), negated.toShort(), (negated + 1).toByte()),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                        )
                    }
                    // The method is invoked with a null receiver on the char code, and its return
                    // is cast to Char, so any other return type throws ClassCastException.
                    mapped[index] = (method as Method).invoke(null, chars[index].code) as Char
                }
                chars = mapped

                // From here on, every step works only on this window of length chars.
                var result = CharArray(length)
                System.arraycopy(chars, start, result, 0, length)

                if (flags != null) {
                    val decoded = CharArray(length)
                    holder.value = 0
                    var previous = '\u0000'
                    while (holder.value < length) {
                        if (flags[holder.value] == 1.toByte()) {
                            val position = holder.value
                            val current = result[holder.value]
                            var method = MethodLookup.cached(-712647920)
                            if (method == null) {
                                val b = nameBytes[1]
                                val negated = (-b).toByte()
                                method = MethodLookup.resolve(
                                    484 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                                    6 - TextUtils.getTrimmedLength(""),
                                    (Color.alpha(0) + 33512).toChar(),
                                    1810480782,
                                    false,
                                    methodName((b - 1).toByte(), negated.toShort(), (negated + 3).toByte()),
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                )
                            }
                            decoded[position] = (method as Method).invoke(null, current.code, previous.code) as Char
                        } else {
                            val position = holder.value
                            val current = result[holder.value]
                            var method = MethodLookup.cached(2099920266)
                            if (method == null) {
                                method = MethodLookup.resolve(
                                    (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 72,
                                    6 - ExpandableListView.getPackedPositionType(0L),
                                    (View.resolveSizeAndState(0, 0, 0) + 18001).toChar(),
                                    -1018800108,
                                    false,
                                    "",
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                )
                            }
                            decoded[position] = (method as Method).invoke(null, current.code, previous.code) as Char
                        }
                        // previous is read from decoded, not from result, so the next position
                        // chains off this output.
                        previous = decoded[holder.value]

                        // Advances holder.value to the next position.
                        var advance = MethodLookup.cached(541561906)
                        // The loop never increments holder.value itself, so it ends only if this
                        // reflective call moves holder.value up to length.
                        if (advance == null) {
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            val sign = if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1
                            val b = nameBytes[1]
                            advance = MethodLookup.resolve(
                                459 - TextUtils.lastIndexOf("", '0', 0, 0),
                                sign + 5,
                                (54379 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar(),
                                -1641287252,
                                false,
                                methodName((b - 1).toByte(), (-b).toByte().toShort(), b),
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                            )
                        }
                        (advance as Method).invoke(null, holder, holder)
                    }
                    result = decoded
                }

                // For example, with length 5 and rotation 2, split is 3: copy[0..1] goes to
                // result[3..4] and copy[2..4] to result[0..2], so "abcde" becomes "cdeab".
                // rotation must not exceed length.
                if (rotation > 0) {
                    val copy = CharArray(length)
                    System.arraycopy(result, 0, copy, 0, length)
                    val split = length - rotation
                    System.arraycopy(copy, 0, result, split, rotation)
                    System.arraycopy(copy, rotation, result, 0, split)
                }

                // Position i takes result[length - 1 - i]; with length 4, index 0 reads index 3.
                if (reverse) {
                    val reversed = CharArray(length)
                    holder.value = 0
                    while (holder.value < length) {
                        reversed[holder.value] = result[length - holder.value - 1]
                        holder.value++
                    }
                    result = reversed
                }

                // shift is subtracted from every char code; for example, a shift of 3 turns 'd'
                // into 'a'.
                if (shift > 0) {
                    holder.value = 0
                    while (holder.value < length) {
                        result[holder.value] = result[holder.value] - shift
                        holder.value++
                    }
                }

                return String(result)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Builds a method name from the byte table; each byte becomes one char (high byte 0).
        private fun methodName(count: Byte, offset: Short, seed: Byte): String {
            // value starts at 106 - 2 * seed, for example 100 when seed is 3. The output has count
            // * 2 + 1 bytes, and index is incremented before each read, so the first addition
            // reads nameBytes[offset + 5].
            var value = 106 - seed * 2
            val last = count * 2
            var index = offset + 4
            val source = nameBytes
            val out = ByteArray(last + 1)
            var position = 0
            while (true) {
                index++
                out[position] = value.toByte()
                if (position++ == last) {
                    // Masking with 0xff maps bytes above 127 to chars 128 to 255 instead of
                    // sign-extending them.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                value += source[index]
            }
        }
    }
}
