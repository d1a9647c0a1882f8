/*
 * Draws the favourite-payee tiles of the account dashboard with Jetpack Compose: one tile shows a
 * payee's initials, title-cased name and bank title, and another shows an edit icon with a
 * caption. Text that comes neither from resources nor from the payee is rebuilt at runtime by
 * decodeString, which walks charTable one position at a time and passes each character through
 * methods that MethodLookup resolves by reflection from names produced by decodeText. The caption
 * of AddFavoritePayee is the edit_favourite string with one rebuilt string replaced by another,
 * and the previews build a sample GnbPayAnyOne from two rebuilt strings. Each decodeString call
 * writes its result into slot 0 of an array the caller supplies, and the caller reads that slot
 * once the call returns.
 */
package app.com.brd.ui.account.dashboard.newdashboard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import app.com.brd.R
import com.veldarex.shared.components.compose.ColumnSpacer
import com.veldarex.shared.components.compose.NameInitials
import com.veldarex.shared.components.compose.UBLImage
import com.veldarex.shared.components.compose.UBLText
import com.veldarex.shared.data.model.paymentsmodels.GetPayeeDetails.GnbPayAnyOne
import com.veldarex.shared.extensions.compose.sdp
import com.veldarex.shared.extensions.compose.ssp
import com.veldarex.shared.extensions.horizontalPadding
import com.veldarex.shared.extensions.toTitleCase
import com.veldarex.shared.ui.theme.aspiraDemiTextStyle
import com.veldarex.shared.ui.theme.aspiraMediumTextStyle
import com.veldarex.shared.ui.theme.aspiraTextStyle
import app.reflect.IntHolder
import reflect.MethodLookup
import java.lang.reflect.Method
import java.nio.ByteBuffer

private val encodedData: ByteArray = byteArrayOf()
/**
 * Passed unchanged as the third argument of the second reflected call, for every character of
 * every string.
 */
private val seedValue: Long = 1134264524168332332L
/**
 * Each char is made from two bytes of the wrapped buffer, and decodeString reads entries offset
 * through offset + length - 1.
 */
private val charTable: CharArray = CharArray(1137).also {
    ByteBuffer.wrap("".toByteArray(Charsets.ISO_8859_1)).asCharBuffer().get(it, 0, 1137)
}
/**
 * Used only to derive the shift for the first lookup in decodeString.
 */
private val decodeKey: Int = 134

// Rebuilds a string of the given length from charTable starting at offset; each character is
// transformed by methods resolved at runtime and the result is stored in output[0].
private fun decodeString(offset: Int, key: Char, length: Int, output: Array<Any?>) {
    // The counter lives in an IntHolder so the reflected call at the end of each pass can change
    // it in place. Nothing else in either loop changes decoded.value, so both loops depend on that
    // call to move forward.
    val decoded = IntHolder()
    // Holds one transformed value per position, and the second loop narrows these values to chars.
    val longs = LongArray(length)
    decoded.value = 0
    while (decoded.value < length) {
        val position = decoded.value
        val tableChar = charTable[offset + position]
        val mixed: Long
        try {
            // If this id yields no method, one is loaded through MethodLookup.load, using a name
            // built by decodeText and a single int parameter.
            var method = MethodLookup.cached(-723015336)
            if (method == null) {
                // With decodeKey 134 (binary 10000110) masked by 0xb (1011), shift is 2 and zero
                // is 0, so decodeText receives (2, 0, 0).
                val shift = (decodeKey and 0xb).toByte()
                val zero = (shift - 2).toByte()
                method = MethodLookup.load(
                    112, 6, 0.toChar(), 1787546822, false, decodeText(shift, zero.toInt(), zero),
                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                )
            }
            // The method is invoked statically with a null receiver. Its boxed Long result becomes
            // the input of the second call.
            mixed = (method as Method).invoke(null, tableChar.code) as Long
        } catch (e: Throwable) {
            // Reflection wraps the callee's exception, so the cause is rethrown when there is one
            // and the wrapper only when there is none.
            throw e.cause ?: e
        }
        val transformed: Long
        try {
            var method = MethodLookup.cached(-1106379734)
            if (method == null) {
                // Here shift is 1 and zero is 0, so decodeText receives (1, 0, 0).
                val shift: Byte = 1
                val zero = (shift - 1).toByte()
                method = MethodLookup.load(
                    535, 3, 0.toChar(), 6396340, false, decodeText(shift, zero.toInt(), zero),
                    arrayOf<Class<*>>(
                        Long::class.javaPrimitiveType!!,
                        Long::class.javaPrimitiveType!!,
                        Long::class.javaPrimitiveType!!,
                        Int::class.javaPrimitiveType!!
                    )
                )
            }
            // Mixes the first result with the position, seedValue and the char code of key, so one
            // table entry gives different output at different positions or with different keys.
            transformed = (method as Method).invoke(null, mixed, position.toLong(), seedValue, key.code) as Long
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        longs[position] = transformed
        try {
            var method = MethodLookup.cached(-1087935850)
            if (method == null) {
                // Both values are 0, so decodeText receives (0, 0, 0). The counter is passed as
                // both arguments.
                val shift: Byte = 0
                val zero = shift
                method = MethodLookup.load(
                    414, 10, 0.toChar(), 21696264, false, decodeText(shift, zero.toInt(), zero),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, decoded, decoded)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }

    // toInt keeps the low 32 bits and toChar keeps the low 16. For example, 65601L (0x10041)
    // becomes 'A' (0x41).
    val chars = CharArray(length)
    // The counter is reset because the first loop left it at length.
    decoded.value = 0
    while (decoded.value < length) {
        chars[decoded.value] = longs[decoded.value].toInt().toChar()
        try {
            var method = MethodLookup.cached(-1087935850)
            if (method == null) {
                val shift: Byte = 0
                val zero = shift
                method = MethodLookup.load(
                    414, 10, 0.toChar(), 21696264, false, decodeText(shift, zero.toInt(), zero),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, decoded, decoded)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // Callers cast this slot to String.
    output[0] = String(chars)
}

// Builds the name of a runtime-resolved method from encodedData.
private fun decodeText(shiftKey: Byte, arg1: Int, arg2: Byte): String {
    // Reads arg1 * 4 bytes of encodedData, starting at index arg2 * 2 + 4. With arg1 = 0 nothing
    // is read and the result has one character.
    var position = arg2 * 2 + 4
    val source = encodedData
    val length = arg1 * 4
    // The first output byte is this starting value, and each later byte is the previous value
    // minus the next source byte.
    var cipherValue = 109 - shiftKey * 2

    val decridedArray = ByteArray(length + 1)

    var j = -1
    while (true) {
        j++
        decridedArray[j] = cipherValue.toByte()
        if (j == length) {
            // ISO-8859-1 maps each byte to exactly one char, so the string has length + 1 chars.
            // toByte keeps only the low 8 bits of cipherValue.
            return String(decridedArray, 0, decridedArray.size, Charsets.ISO_8859_1)
        }
        // encodedData must hold at least position + length bytes, or this index throws.
        val current = source[position]
        position++
        cipherValue = -current + cipherValue
    }
}

/**
 * Renders one payee as a rounded card. A null bankTitle is shown as an empty line.
 */
@Composable
fun FavoritePayee(payee: GnbPayAnyOne, modifier: Modifier = Modifier) {
    // Modifier order matters here: padding before background keeps the 30/22 sdp margins outside
    // the grey card, and horizontalPadding after it insets the content inside the card.
    Column(
        modifier = modifier
            .padding(
                top = 30.sdp,
                bottom = 22.sdp
            )
            .background(colorResource(R.color.concrete), RoundedCornerShape(8.sdp))
            .horizontalPadding(12.sdp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ColumnSpacer(height = 16.sdp)

        // The initials are built from the raw accountName, while the label below uses its
        // title-cased form.
        NameInitials(name = payee.accountName, color = colorResource(R.color.mischka))

        ColumnSpacer(height = 4.sdp)

        // Setting minLines equal to maxLines keeps every card the same height whether the name is
        // short or long, and longer names are cut with an ellipsis.
        UBLText(
            text = payee.accountName.toTitleCase(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            minLines = 2,
            style = aspiraMediumTextStyle.copy(
                color = colorResource(R.color.shuttle_grey),
                fontSize = 12.ssp,
                textAlign = TextAlign.Center,
                lineHeight = 12.ssp
            )
        )

        ColumnSpacer(height = 4.sdp)

        UBLText(
            text = payee.bankTitle ?: "",
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = aspiraTextStyle.copy(
                color = colorResource(R.color.oslo_grey),
                fontSize = 12.ssp,
                textAlign = TextAlign.Center,
                lineHeight = 12.ssp
            )
        )

        ColumnSpacer(height = 16.sdp)
    }
}

/**
 * Uses the same top and bottom padding as FavoritePayee so the two kinds of tile line up in a Row,
 * but it has no card background.
 */
@Composable
fun AddFavoritePayee(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .padding(
                top = 30.sdp,
                bottom = 22.sdp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The circle fills 42 sdp, and the 15 sdp inner padding leaves 12 sdp (42 - 2 × 15) for
        // the tinted icon.
        UBLImage(
            res = R.drawable.ic_icon_button_edit,
            modifier = Modifier
                .size(42.sdp)
                .background(colorResource(R.color.woodsmoke), CircleShape)
                .padding(15.sdp),
            tint = ColorFilter.tint(colorResource(R.color.white))
        )

        ColumnSpacer(height = 8.sdp)

        val title = stringResource(R.string.edit_favourite)
        val searchOutput = arrayOfNulls<Any>(1)
        // These two one-character strings are rebuilt on every recomposition, from offsets 356 and
        // 357.
        decodeString(356, 0.toChar(), 1, searchOutput)
        val replacementOutput = arrayOfNulls<Any>(1)
        decodeString(357, 11292.toChar(), 1, replacementOutput)

        // replace swaps every occurrence of the first rebuilt string in the title for the second.
        UBLText(
            text = title.replace(
                (searchOutput[0] as String).intern(),
                (replacementOutput[0] as String).intern()
            ),
            style = aspiraDemiTextStyle.copy(
                color = colorResource(R.color.shuttle_grey),
                fontSize = 12.ssp,
                textAlign = TextAlign.Center,
                lineHeight = 12.ssp
            ),
            modifier = Modifier.padding(horizontal = 8.sdp)
        )
    }
}

/**
 * Renders the edit tile with the default modifier.
 */
@Preview
@Composable
private fun AddFavoritePayeePreview() {
    AddFavoritePayee()
}

@Preview
@Composable
private fun AddFavoritePayeeDarkPreview() {
    AddFavoritePayee()
}

@Preview
@Composable
private fun FavoritePayeePreview() {
    // The 13-character string at offset 720 and the 3-character string at 733 become the first and
    // third constructor arguments. All other arguments are null or false.
    val firstArgument = arrayOfNulls<Any>(1)
    decodeString(720, 0.toChar(), 13, firstArgument)
    val thirdArgument = arrayOfNulls<Any>(1)
    decodeString(733, 34358.toChar(), 3, thirdArgument)
    FavoritePayee(
        payee = GnbPayAnyOne(
            (firstArgument[0] as String).intern(), null, (thirdArgument[0] as String).intern(),
            null, null, null, null, null, null, false
        )
    )
}

@Preview
@Composable
private fun FavoritePayeeDarkPreview() {
    val firstArgument = arrayOfNulls<Any>(1)
    decodeString(720, 0.toChar(), 13, firstArgument)
    val thirdArgument = arrayOfNulls<Any>(1)
    decodeString(733, 34358.toChar(), 3, thirdArgument)
    FavoritePayee(
        payee = GnbPayAnyOne(
            (firstArgument[0] as String).intern(), null, (thirdArgument[0] as String).intern(),
            null, null, null, null, null, null, false
        )
    )
}

@Preview
@Composable
private fun FavoritePayeesPreview() {
    val firstArgument = arrayOfNulls<Any>(1)
    decodeString(720, 0.toChar(), 13, firstArgument)
    val thirdArgument = arrayOfNulls<Any>(1)
    decodeString(733, 34358.toChar(), 3, thirdArgument)
    val dummyPayee = GnbPayAnyOne(
        (firstArgument[0] as String).intern(), null, (thirdArgument[0] as String).intern(),
        null, null, null, null, null, null, false
    )
    // weight(1f) gives each of the three tiles an equal share of the Row's width, with 8 sdp gaps
    // between them. The same payee instance fills both payee tiles.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.sdp)
    ) {
        AddFavoritePayee(modifier = Modifier.weight(1f))
        FavoritePayee(payee = dummyPayee, modifier = Modifier.weight(1f))
        FavoritePayee(payee = dummyPayee, modifier = Modifier.weight(1f))
    }
}

@Preview
@Composable
private fun FavoritePayeesDarkPreview() {
    // Builds the same sample payee as FavoritePayeesPreview, from the same offsets and lengths.
    val firstArgument = arrayOfNulls<Any>(1)
    decodeString(720, 0.toChar(), 13, firstArgument)
    val thirdArgument = arrayOfNulls<Any>(1)
    decodeString(733, 34358.toChar(), 3, thirdArgument)
    val dummyPayee = GnbPayAnyOne(
        (firstArgument[0] as String).intern(), null, (thirdArgument[0] as String).intern(),
        null, null, null, null, null, null, false
    )
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.sdp)
    ) {
        AddFavoritePayee(modifier = Modifier.weight(1f))
        FavoritePayee(payee = dummyPayee, modifier = Modifier.weight(1f))
        FavoritePayee(payee = dummyPayee, modifier = Modifier.weight(1f))
    }
}
