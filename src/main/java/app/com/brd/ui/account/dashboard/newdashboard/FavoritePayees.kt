/*
 * Renders the dashboard's favorite payees strip. With no favorites it shows a single add prompt.
 * Otherwise it shows a horizontal pager: the first page pairs an add button with up to two payees,
 * the second page holds the remaining payees, and a row of page indicator dots sits below. Every
 * tap is passed upward as a UiIntent through the uiIntent callback and is gated by the enabled
 * flag. Both page composables pad their lists with nulls so a RowScope helper can give each slot
 * equal weight, which keeps columns aligned across pages; the previews build sample payees with
 * strings from a private decoder that resolves helper methods reflectively through MethodCache.
 */
package app.com.brd.ui.account.dashboard.newdashboard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import app.com.brd.R
import app.com.brd.ui.account.dashboard.components.AddFavoritePayees
import cipher.DecodeCursor
import cipher.MethodCache
import com.veldarex.shared.components.compose.ColumnSpacer
import com.veldarex.shared.data.model.paymentsmodels.GetPayeeDetails.GnbPayAnyOne
import com.veldarex.shared.extensions.clickable
import com.veldarex.shared.extensions.compose.sdp
import com.veldarex.shared.extensions.horizontalPadding
import java.lang.reflect.Method
import java.nio.ByteBuffer

/**
 * Entry composable; the empty-list check picks between the add prompt and the pager, so callers
 * only pass the raw favorites list.
 */
@Composable
fun FavoritePayees(
    enabled: Boolean,
    favoritePayees: List<GnbPayAnyOne>,
    uiIntent: (UiIntent) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // An empty list skips the pager and dots entirely, leaving a padded add tile that emits
        // OnAddFavoriteClick when enabled.
        if (favoritePayees.isEmpty()) {
            AddFavoritePayees(
                modifier = Modifier
                    .padding(vertical = 28.sdp)
                    .clickable(onClick = {
                        uiIntent(UiIntent.OnAddFavoriteClick)
                    }, isEnabled = enabled)
            )
        } else {
            ColumnSpacer(10.sdp)
            // A second page exists only when the first page overflows, for example 2 payees give 1
            // page and 3 payees give 2 pages, because page 0 holds at most two payees next to the
            // add button.
            val state = rememberPagerState(pageCount = { if (favoritePayees.size > 2) 2 else 1 })
            // Page 0 gets take(2) and page 1 gets drop(2), so each payee appears on exactly one
            // page.
            HorizontalPager(state = state) { page ->
                if (page == 0)
                    FirstPage(enabled, favoritePayees.take(2), uiIntent)
                else
                    FavoritesPage(enabled, favoritePayees.drop(2), uiIntent)
            }
            ColumnSpacer(6.sdp)
            Row(
                modifier = Modifier.height(4.sdp),
                horizontalArrangement = Arrangement.spacedBy(4.sdp),
                verticalAlignment = Alignment.Top
            ) {
                // The dot count is keyed on state.pageCount, so it is recomputed when the list
                // crosses the two-payee boundary and the page count changes.
                val pageCount = remember(state.pageCount) { state.pageCount }
                // One dot is drawn per page; the current page is black and the others use
                // catskill_white, so with 2 pages and page 1 showing, the second dot is black.
                repeat(pageCount) { iteration ->
                    val color =
                        if (state.currentPage != iteration) R.color.catskill_white else R.color.black
                    Box(
                        modifier = Modifier
                            .size(4.sdp)
                            .clip(CircleShape)
                            .background(colorResource(color))
                    )
                }
            }
            ColumnSpacer(6.sdp)
        }
    }
}

/**
 * First pager page: an add tile followed by two payee slots, giving three equal-width cells.
 */
@Composable
fun FirstPage(
    enableClick: Boolean,
    favoritePayees: List<GnbPayAnyOne>,
    uiIntent: (UiIntent) -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier
            .horizontalPadding(14.sdp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.sdp)
    ) {
        // Pads to exactly two entries so the row always has three weighted cells; for example one
        // payee becomes [payee, null], drawn as add tile, payee, blank.
        val paddedPayees = favoritePayees + List<GnbPayAnyOne?>(2 - favoritePayees.size) { null }
        // The add tile takes the same weight(1f) as each payee slot, so it lines up with the first
        // column of the second page.
        AddFavoritePayee(
            modifier = Modifier
                .weight(1f)
                .clickable(onClick = {
                    uiIntent(UiIntent.OnAddFavoriteClick)
                }, isEnabled = enableClick)
        )
        // The explicit receiver selects the RowScope extension below, not the top-level composable
        // of the same name, because the padded list is nullable.
        this.FavoritePayees(enableClick, paddedPayees, uiIntent)
    }
}

/**
 * Second pager page: payees after the first two, laid out in three equal cells to match the first
 * page's grid.
 */
@Composable
fun FavoritesPage(
    enableClick: Boolean,
    favoritePayees: List<GnbPayAnyOne>,
    uiIntent: (UiIntent) -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier
            .horizontalPadding(14.sdp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.sdp)
    ) {
        // Pads to three cells; for example three payees after drop(2) leave one real payee and two
        // blanks.
        val paddedPayees = favoritePayees + List<GnbPayAnyOne?>(3 - favoritePayees.size) { null }
        this.FavoritePayees(enableClick, paddedPayees, uiIntent)
    }
}

/**
 * Emits one weighted cell per entry, which requires a RowScope receiver for Modifier.weight.
 */
@Composable
fun RowScope.FavoritePayees(
    enableClick: Boolean,
    favoritePayees: List<GnbPayAnyOne?>,
    uiIntent: (UiIntent) -> Unit,
) {
    favoritePayees.forEach { favorite ->
        if (favorite == null) {
            // A null entry becomes an empty weighted Box, so missing payees still take up space
            // and the real cells keep their width.
            Box(modifier = Modifier.weight(1f))
        } else {
            // Each real payee emits OnFavoriteClick carrying that payee, so the handler knows
            // which favorite was tapped.
            FavoritePayee(
                payee = favorite, modifier = Modifier
                    .weight(1f)
                    .clickable(onClick = {
                        uiIntent(UiIntent.OnFavoriteClick(favorite))
                    }, isEnabled = enableClick)
            )
        }
    }
}

/**
 * Preview of the empty state, showing only the add prompt.
 */
@Preview
@Composable
private fun FavoritePayeesPreview(
) {

    FavoritePayees(
        enabled = false,
        favoritePayees = listOf(),
        uiIntent = {

        },
        modifier = Modifier.fillMaxWidth()
    )
}

@Preview
@Composable
private fun FavoritePayeesPreview2(
) {

    // Preview with one payee: a single page showing the add tile, the payee and one blank cell.
    FavoritePayees(
        enabled = false,
        favoritePayees = listOf(
            GnbPayAnyOne(
                DecodeRuntime.decodeChars(750, '\u0000', 13).intern(), null,
                DecodeRuntime.decodeChars(763, '\u0000', 3).intern(), null, null, null, null, null, null, false
            )
        ),
        uiIntent = {

        },
        modifier = Modifier.horizontalPadding(14.sdp).fillMaxWidth()
    )
}

@Preview
@Composable
private fun FavoritePayeesPreview3(
) {
    val favoritePayee = GnbPayAnyOne(
        DecodeRuntime.decodeChars(750, '\u0000', 13).intern(), null,
        DecodeRuntime.decodeChars(763, '\u0000', 3).intern(), null, null, null, null, null, null, false
    )

    // Two payees still fit on the first page, so this preview shows one page and one dot.
    FavoritePayees(
        enabled = false,
        favoritePayees = listOf(favoritePayee, favoritePayee),
        uiIntent = {

        },
        modifier = Modifier.horizontalPadding(14.sdp).fillMaxWidth()
    )
}

@Preview
@Composable
private fun FavoritePayeesPreview4(
) {
    val favoritePayee = GnbPayAnyOne(
        DecodeRuntime.decodeChars(750, '\u0000', 13).intern(), null,
        DecodeRuntime.decodeChars(763, '\u0000', 3).intern(), null, null, null, null, null, null, false
    )

    // Three payees spill onto a second page holding one payee and two blanks.
    FavoritePayees(
        enabled = false,
        favoritePayees = listOf(
            favoritePayee,
            favoritePayee,
            favoritePayee
        ),
        uiIntent = {

        },
        modifier = Modifier.horizontalPadding(14.sdp).fillMaxWidth()
    )
}

@Preview
@Composable
private fun FavoritePayeesPreview5(
) {
    val favoritePayee = GnbPayAnyOne(
        DecodeRuntime.decodeChars(750, '\u0000', 13).intern(), null,
        DecodeRuntime.decodeChars(763, '\u0000', 3).intern(), null, null, null, null, null, null, false
    )

    FavoritePayees(
        enabled = false,
        favoritePayees = listOf(
            favoritePayee,
            favoritePayee,
            favoritePayee,
            favoritePayee
        ),
        uiIntent = {

        },
        modifier = Modifier.horizontalPadding(14.sdp).fillMaxWidth()
    )
}

@Preview
@Composable
private fun FavoritePayeesPreview6(
) {
    val favoritePayee = GnbPayAnyOne(
        DecodeRuntime.decodeChars(750, '\u0000', 13).intern(), null,
        DecodeRuntime.decodeChars(763, '\u0000', 3).intern(), null, null, null, null, null, null, false
    )

    // Five payees fill both pages: two on the first and three on the second.
    FavoritePayees(
        enabled = false,
        favoritePayees = listOf(
            favoritePayee,
            favoritePayee,
            favoritePayee,
            favoritePayee,
            favoritePayee,
        ),
        uiIntent = {

        },
        modifier = Modifier.horizontalPadding(14.sdp).fillMaxWidth()
    )
}

// Decodes strings kept in an encoded character table through runtime-resolved methods
private object DecodeRuntime {
    private val encodedTable: ByteArray? = byteArrayOf()
    private val decodeBuffer = CharArray(1296).also {
        ByteBuffer.wrap("".toByteArray(Charsets.ISO_8859_1)).asCharBuffer().get(it, 0, 1296)
    }
    /**
     * Seed passed to the second resolved method for every character, together with the character's
     * index.
     */
    private const val decodeSeed = -9107250943732870030L

    /**
     * Produces a string of secondState characters read from decodeBuffer starting at callIndex;
     * firstState is forwarded as a numeric argument to the per-character transform.
     */
    fun decodeChars(
        callIndex: Int,
        firstState: Char,
        secondState: Int
    ): String {
        val states = DecodeCursor()
        // Results are staged as longs and narrowed to chars in a second pass.
        val characters = LongArray(secondState)
        states.position = 0
        // The loop ends only when the invoked advance method moves states.position up to
        // secondState.
        while (states.position < secondState) {
            val i = states.position
            val encoded = decodeBuffer[callIndex + i]
            // First transform: takes the encoded char's code and returns a Long used as the input
            // to the next step.
            val mixed = invokeCached(
                -723015336, 112, 6, 1787546822, 0,
                arrayOf<Class<*>>(Int::class.java), encoded.code
            ) as Long
            // Second transform: combines the intermediate value with the position, decodeSeed and
            // firstState, so identical encoded chars at different positions can yield different
            // output.
            characters[i] = invokeCached(
                -1106379734, 535, 3, 6396340, 1,
                arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java),
                mixed, i.toLong(), decodeSeed, firstState.code
            ) as Long
            advance(states)
        }
        val chars = CharArray(secondState)
        states.position = 0
        while (states.position < secondState) {
            // Each long is truncated to its low 16 bits through toInt().toChar().
            chars[states.position] = characters[states.position].toInt().toChar()
            advance(states)
        }
        return String(chars)
    }

    // Moves the cursor to the next position
    private fun advance(states: DecodeCursor) {
        invokeCached(
            -1087935850, 414, 10, 21696264, 2,
            arrayOf<Class<*>>(Any::class.java, Any::class.java), states, states
        )
    }

    // Looks up (and caches) a runtime method by id and invokes it, rethrowing the underlying cause
    private fun invokeCached(
        id: Int,
        first: Int,
        second: Int,
        hash: Int,
        nameSeed: Int,
        types: Array<Class<*>>,
        vararg args: Any?
    ): Any? {
        try {
            // A cache hit by id skips resolution; on a miss, resolveMethod receives the remaining
            // parameters plus a key string from buildKeyString.
            val method = MethodCache.cachedMethod(id)
                ?: MethodCache.resolveMethod(
                    first, second, '\u0000', hash, false, buildKeyString(0, 0, nameSeed), types
                )
            // The null receiver means the resolved method is invoked as a static method.
            return (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
            // Reflection wraps thrown exceptions in InvocationTargetException, so rethrowing the
            // cause surfaces the original error to the caller.
            throw e.cause ?: e
        }
    }

    /**
     * Builds an ISO-8859-1 string of lengthFactor * 3 + 1 bytes, each byte offset from the
     * previous one by a table entry.
     */
    private fun buildKeyString(lengthFactor: Int, charCount: Int, valueBase: Int): String {
        var index = 4 - charCount * 2
        val last = lengthFactor * 3
        val table = encodedTable
        // With lengthFactor 0, as in every call here, only this starting value is written, so the
        // key is one byte equal to valueBase * 2 + 105 and the table is never read.
        var value = valueBase * 2 + 105
        val bytes = ByteArray(last + 1)
        var count = 0
        // When there is no table, the start value is shifted by the starting index and the index
        // moves forward by one.
        if (table == null) {
            value += index
            index++
        }
        while (true) {
            bytes[count] = value.toByte()
            // The check runs after each write, so the byte at position last is included before
            // returning.
            if (count == last) {
                return String(bytes, Charsets.ISO_8859_1)
            }
            // Each later byte adds the next table entry to the running value.
            value += table!![index]
            count++
            index++
        }
    }
}
