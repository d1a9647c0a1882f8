/*
 * Renders a dashboard card that pages horizontally through the user's accounts. Each page shows
 * the balance or a masked value, the account type, the last four digits of the account number and
 * a copy icon; dot indicators appear when there is more than one account. The card reports the
 * account in view whenever the pager's current page changes, and forwards presses on that account
 * unless the session's cooling period is active. A separate row composable shows a debit or credit
 * icon with a title and an amount. The fixed texts come from decodeString, which maps a slice of a
 * character table through reflectively looked-up methods, with methodName building those methods'
 * names and advance stepping a shared counter.
 */
package app.com.brd.ui.account.dashboard.newdashboard

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import app.com.brd.R
import app.reflect.CounterHolder
import app.reflect.MethodLookup
import com.veldarex.shared.components.compose.PasswordImage
import com.veldarex.shared.components.compose.RowSpacer
import com.veldarex.shared.components.compose.ColumnSpacer
import com.veldarex.shared.components.compose.UBLText
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.data.model.loginmodel.AccountInfo
import com.veldarex.shared.extensions.copyToClipboard
import com.veldarex.shared.extensions.formatAmount
import com.veldarex.shared.extensions.clickable
import com.veldarex.shared.extensions.compose.sdp
import com.veldarex.shared.extensions.compose.ssp
import com.veldarex.shared.ui.theme.aspiraBoldTextStyle
import com.veldarex.shared.ui.theme.aspiraDemiTextStyle
import java.lang.reflect.Method
import java.nio.ByteBuffer

/**
 *  Card with a pager over the user's accounts [accounts].
 *  The callbacks:
 *  [onClick] is called with the currently shown account when the card is pressed, unless a cooling period is active
 *  [toggleShowBalance] is called when the balance visibility image is tapped
 *  [onAccountScrolled] is called as user scrolls through accounts list with the currently visible account
 */
@Composable
fun MyAccountsCard(
    enabled: Boolean,
    showBalance: Boolean,
    accounts: List<AccountInfo>,
    onClick: (AccountInfo) -> Unit,
    toggleShowBalance: () -> Unit,
    onAccountScrolled: (Int, AccountInfo) -> Unit = { _, _ -> },
    currentLastDebit: String = decodeString(783, Char(27654), 4),
    currentLastCredit: String = decodeString(783, Char(27654), 4),
    modifier: Modifier = Modifier
) {
    // The page count is a lambda reading accounts.size, so the pager follows the list's length; an
    // empty list gives zero pages, which is why the lookups below guard with isNotEmpty.
    val pagerState = rememberPagerState(pageCount = { accounts.size })

    // Notify currently shown account to the caller
    LaunchedEffect(pagerState.currentPage) {
        // Keyed on currentPage, the effect runs on first composition for page 0 and again after
        // each page change; the guard keeps an empty list from being indexed.
        if (accounts.isNotEmpty()) onAccountScrolled(pagerState.currentPage, accounts[pagerState.currentPage])
    }

    val pageShape = RoundedCornerShape(14.sdp)
    Column(
        modifier = modifier
            .background(colorResource(R.color.white), pageShape)
            .clickable {
                // A press on the card reports the current page's account, not whichever page was
                // touched, and does nothing when the list is empty or UserSession reports an
                // active cooling period at the moment of the click.
                if (accounts.isNotEmpty()) {
                    if (!(UserSession.isCoolingPeriodActive)) {
                        onClick(accounts[pagerState.currentPage])
                    }
                }
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.padding(
                start = 24.sdp,
                top = 16.sdp,
                end = 24.sdp,
                bottom = 8.sdp
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Header label; its text is the decoded 15-character slice at offset 870.
            UBLText(
                text = decodeString(870, Char(19203), 15),
                style = aspiraDemiTextStyle.copy(
                    color = colorResource(R.color.nevada),
                    fontSize = 12.ssp,
                    lineHeight = 12.ssp
                )
            )
        }

        // Pages are composed by index, so each AccountBalancePage receives the account at its own
        // position in accounts.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxWidth()
        ) { page ->
            AccountBalancePage(
                accounts[page],
                showBalance,
                enabled,
                currentLastDebit,
                currentLastCredit,
                onClick = {
                    onClick(accounts[page])
                },
                toggleShowBalance = toggleShowBalance
            )
        }

        // With a single account no indicator row is composed at all.
        if (accounts.size > 1) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 16.sdp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                accounts.forEachIndexed { index, _ ->
                    val width = if (index == pagerState.currentPage) 16.sdp else 6.sdp
                    val color =
                        if (index == pagerState.currentPage) colorResource(R.color.black) else
                            colorResource(R.color.shuttle_grey).copy(alpha = 0.3f)

                    Box(
                        modifier = Modifier
                            .size(width = width, height = 6.sdp)
                            .background(color = color, shape = RoundedCornerShape(3.sdp))
                    )
                    // Spacers go only between dots, so n dots get n - 1 spacers and the row stays
                    // centred.
                    if (index < accounts.size - 1) {
                        RowSpacer(6.sdp)
                    }
                }
            }
        }
    }
}

/**
 * Lays out one account page: a balance line with a visibility toggle, then the account type, the
 * last digits of the number and a copy icon.
 */
@Composable
fun AccountBalancePage(
    info: AccountInfo,
    showBalance: Boolean,
    enabled: Boolean,
    currentLastDebit: String,
    currentLastCredit: String,
    onClick: () -> Unit,
    toggleShowBalance: () -> Unit
) {
    Column(
        modifier = Modifier
            .padding(horizontal = 24.sdp)
            .fillMaxWidth(),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // When hidden, a fixed decoded six-character mask replaces the amount, so the real
            // balance is not composed into the text; when shown, a decoded four-character prefix
            // is joined to formatAmount's output.
            val bal = if (showBalance) {
                decodeString(488, Char(0), 4) + info.balance.formatAmount()
            } else {
                decodeString(492, Char(56667), 6)
            }
            UBLText(
                text = bal,
                style = aspiraBoldTextStyle.copy(
                    color = colorResource(R.color.black),
                    fontSize = 26.ssp
                )
            )

            RowSpacer(width = 8.sdp)
            // The image only reflects showBalance; tapping it asks the caller to flip the value,
            // so the shown state changes only when the parent recomposes with a new showBalance.
            PasswordImage(
                visible = showBalance,
                modifier = Modifier.clickable { toggleShowBalance() }
            )
        }
        ColumnSpacer(height = 8.sdp)

        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The account type is followed by a decoded six-character suffix before the digits.
            UBLText(
                text = "${info.getAccountTypeForWidgetDB()}${decodeString(498, Char(29534), 6)}",
                style = aspiraDemiTextStyle.copy(
                    color = colorResource(R.color.woodsmoke),
                    fontSize = 12.ssp
                )
            )

            RowSpacer(4.sdp)
            // takeLast(4) on "0123456789" gives "6789"; a number shorter than four characters is
            // shown whole.
            UBLText(
                text = info.accountNo.takeLast(4),
                style = aspiraDemiTextStyle.copy(
                    color = colorResource(R.color.shuttle_grey),
                    fontSize = 14.ssp
                )
            )
            RowSpacer(width = 8.sdp)
            // The context is read here in composition because the click lambda below is not
            // composable and cannot read LocalContext itself.
            val context = LocalContext.current
            Image(
                modifier = Modifier
                    .size(12.sdp)
                    .clickable {
                        // The full account number is copied, not just the four digits shown, with
                        // a decoded 14-character second argument.
                        context.copyToClipboard(info.accountNo, decodeString(567, Char(21629), 14))
                    },
                painter = painterResource(id = R.drawable.ic_icon_copy),
                contentDescription = decodeString(548, Char(58751), 19),
                colorFilter = ColorFilter.tint(colorResource(R.color.shuttle_grey))
            )
        }
        ColumnSpacer(height = 8.sdp)
    }
}

/* =================================================================================================
*
*    Transactions overview
*
 =================================================================================================*/

/**
 *  Clickable row with a debit or credit icon, a [title] and an [amount]
 */
@Composable
fun TransactionSummaryCard(
    title: String,
    amount: String,
    debit: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The shared clickable extension comes first in the chain and receives enabled, so the click
    // area spans the background and the padding.
    Row(
        modifier = modifier
            .clickable(isEnabled = enabled, onClick = onClick)
            .background(
                colorResource(id = R.color.alabaster),
                shape = RoundedCornerShape(20.sdp)
            )
            .padding(horizontal = 14.sdp, vertical = 20.sdp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The debit flag chooses both the drawable and its decoded content description.
        Image(
            painter = painterResource(id = if (debit) R.drawable.ic_dashboard_last_debit else R.drawable.ic_dashboard_last_credit),
            contentDescription = if (debit) decodeString(977, Char(24937), 5) else decodeString(982, Char(0), 6),
            modifier = Modifier.size(26.sdp)
        )
        RowSpacer(width = 8.sdp)
        Column {
            UBLText(
                text = title,
                style = aspiraDemiTextStyle.copy(
                    color = colorResource(R.color.black),
                    fontSize = 12.ssp
                )
            )
            ColumnSpacer(height = 2.sdp)
            UBLText(
                text = amount,
                style = aspiraBoldTextStyle.copy(
                    color = colorResource(R.color.black),
                    fontSize = 12.ssp,
                    lineHeight = 12.ssp
                )
            )
        }
    }
}

/* =================================================================================================
*
*    Previews
*
 =================================================================================================*/

@Preview(showSystemUi = true)
@Composable
private fun AccountListLightPreview() {
    // One account built from 61 nulls and false, so the preview shows a single page and no
    // indicator dots.
    val list = listOf(
        AccountInfo(
            null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null,
            null, false
        )
    )
    // Light preview: a disabled card with the balance hidden.
    MyAccountsCard(
        enabled = false,
        showBalance = false,
        accounts = list,
        onClick = { },
        toggleShowBalance = { },
        onAccountScrolled = { _, _ -> }
    )
}

@Preview(showSystemUi = true)
@Composable
private fun AccountListDarkPreview() {
    val list = listOf(
        AccountInfo(
            null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null,
            null, false
        )
    )
    // Dark preview: an enabled card with the balance shown, passing decoded values for the last
    // debit and credit.
    MyAccountsCard(
        enabled = true,
        showBalance = true,
        accounts = list,
        onClick = { },
        toggleShowBalance = { },
        currentLastDebit = decodeString(673, Char(0), 9),
        currentLastCredit = decodeString(682, Char(15973), 8)
    )
}

/** Encoded character table read by [decodeString]. */
private val encodedChars: CharArray = CharArray(988).also {
    // ISO-8859-1 turns each source character into one byte, and the buffer is read as big-endian
    // chars of two bytes each, so filling all 988 slots needs 1976 bytes.
    ByteBuffer.wrap("".toByteArray(Charsets.ISO_8859_1)).asCharBuffer().get(it, 0, 988)
}

/**
 * Passed unchanged as the third argument to the mapping call for every decoded character.
 */
private const val STRING_KEY = 2219664633124073239L

/**
 * Read only by methodName, where a null value shifts the starting index and value before any name
 * byte is written.
 */
private val nameBytes: ByteArray? = byteArrayOf()

/** Rethrows the cause of a failed reflective call, or the failure itself. */
private inline fun <T> unwrapping(block: () -> T): T =
    try {
        // Method.invoke wraps an exception thrown inside the target in InvocationTargetException,
        // so rethrowing the cause makes callers see the original exception; a failure without a
        // cause is rethrown as is.
        block()
    } catch (e: Throwable) {
        throw e.cause ?: e
    }

/** Returns the cached method for [id], creating it when it is not cached yet. */
private fun lookupMethod(
    id: Int,
    first: Int,
    second: Int,
    kind: Char,
    name: String,
    types: Array<Class<*>>
): Method =
    (MethodLookup.cached(id) ?: MethodLookup.create(first, second, kind, id, false, name, types)) as Method

/** Moves the index of [counter] on through the reflective step method. */
private fun advance(counter: CounterHolder) {
    // The step method is static, so the receiver is null and the counter goes in as both
    // arguments; both loops in decodeString end only because this call moves counter.index
    // forward.
    unwrapping {
        lookupMethod(-1087935850, 414, 10, Char(0), methodName(0, 2, 0), arrayOf(Any::class.java, Any::class.java))
            .invoke(null, counter, counter)
    }
}

/** Decodes [length] characters of [encodedChars] starting at [offset] with [key]. */
private fun decodeString(offset: Int, key: Char, length: Int): String {
    // A shared CounterHolder drives both passes, and advance is its only means of moving forward.
    val counter = CounterHolder()
    val values = LongArray(length)
    counter.index = 0
    while (counter.index < length) {
        // The position is captured before the reflective calls so that the read, the mapping and
        // the store all use the same index.
        val position = counter.index
        // offset + length must not pass 988; the call at offset 982 with length 6 reads slots 982
        // to 987, the last one.
        val encoded = encodedChars[offset + position]
        val mapped = unwrapping {
            // First step: the character's code goes through a method taking one Int and returning
            // a Long.
            lookupMethod(-723015336, 112, 6, Char(0), methodName(0, 0, 0), arrayOf(Int::class.java))
                .invoke(null, encoded.code) as Long
        }
        // Second step: the mapped value is combined with the position, STRING_KEY and the per-call
        // key's code, so the same table character yields different results at different positions
        // or keys.
        values[position] = unwrapping {
            lookupMethod(
                -1106379734, 535, 3, Char(0), methodName(0, 1, 0),
                arrayOf(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
            ).invoke(null, mapped, position.toLong(), STRING_KEY, key.code) as Long
        }
        advance(counter)
    }
    val chars = CharArray(length)
    counter.index = 0
    while (counter.index < length) {
        // toInt().toChar() keeps only the low 16 bits; a value of 0x10041 becomes the char 0x0041.
        chars[counter.index] = values[counter.index].toInt().toChar()
        advance(counter)
    }
    return String(chars)
}

/** Builds the name of a reflective step method from [nameBytes]. */
private fun methodName(start: Short, step: Short, shift: Int): String {
    val source = nameBytes
    // With step 0, 1 and 2 the starting value is 105, 107 and 109, before the null adjustment.
    var value = step * 2 + 105
    var index = 4 - shift * 4
    // Every call here passes start 0, giving size 1, so the loop writes one byte and returns
    // before source is read, yielding a one-character name.
    val size = 1 - start * 3
    val out = ByteArray(size)
    var position = 0
    if (source == null) {
        index++
        value += -size
    }
    while (true) {
        out[position] = value.toByte()
        if (++position == size) {
            // Each byte is masked to 0 to 255 before becoming a char, so negative bytes map to the
            // upper half of Latin-1 rather than to negative codes.
            return String(CharArray(size) { (out[it].toInt() and 0xFF).toChar() })
        }
        // Each later character is the previous value minus the next source byte, with index moving
        // forward from its starting point.
        value += -source!![index]
        index++
    }
}
