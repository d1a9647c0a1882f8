/*
 * Calls each filter's filter method directly with an empty or given destination and reads the
 * return: an empty string drops the typed text, null keeps it. The card test attaches
 * CardFieldsWatcher to four EditTexts in one parent, types through setText, and reads both the
 * focus and the joined number passed to the callback. The highlight test reads back the only
 * ForegroundColorSpan.
 */
package com.veldarex.shared.utils

import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.EditText
import android.widget.LinearLayout
import com.veldarex.shared.utils.inputfilters.NoLeadingSpaceInputFilter
import com.veldarex.shared.utils.textwatchers.CardFieldsWatcher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The shared layer's form helpers: input filters, the four-field card number entry and the highlighted text. */
@RunWith(RobolectricTestRunner::class)
class InputHelpersTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    /**
     * A getter, so each use reads the application Robolectric built for the current test.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun filtersRejectEmojiAndALeadingSpaceOnly() {
        val emoji = EmojiExcludeFilter()
        val empty = SpannableString("")
        // End index 3 covers the letter plus both chars of the surrogate pair. The whole chunk is
        // dropped, the letter included.
        assertEquals("", emoji.filter("a\uD83D\uDE00", 0, 3, empty, 0, 0))
        // A single char with no surrogate pair is also rejected.
        assertEquals("", emoji.filter("\u2764", 0, 1, empty, 0, 0))
        assertNull(emoji.filter("Ali 12", 0, 6, empty, 0, 0))
        val leading = NoLeadingSpaceInputFilter()
        assertEquals("", leading.filter(" a", 0, 2, empty, 0, 0))
        // A space typed after existing text (dstart 3 in Ali) is kept. The refused case above is a
        // space at the very start.
        assertNull(leading.filter(" ", 0, 1, SpannableString("Ali"), 3, 3))
    }

    @Test
    fun cardFieldsMoveFocusOnAFullGroupAndJoinTheNumber() {
        val fields = List(4) { EditText(context) }
        // The four fields share one parent, as on a form, so focus has somewhere to move between
        // them.
        LinearLayout(context).apply { fields.forEach(::addView) }
        var number = ""
        CardFieldsWatcher(fields) { number = it }.attach()
        fields[0].requestFocus()
        // A full group of four digits moves focus on to the next field.
        fields[0].setText("1234")
        assertTrue(fields[1].isFocused)
        // The second group holds only two digits, yet the callback already gets the join: 1234 and
        // 56 give 123456.
        fields[1].setText("56")
        assertEquals("123456", number)
        // Emptying a field sends focus back to the one before it.
        fields[1].setText("")
        assertTrue(fields[0].isFocused)
    }

    @Test
    fun highlightColoursFromTheFirstOccurrenceToTheEnd() {
        // The match is case-sensitive. Pay at index 0 is skipped, pay first occurs at 11, and the
        // span runs from there to the text's end at 20.
        val text = context.getTextWithColoredHighlight("Pay now or pay later", "pay", android.R.color.black)
        val span = text.getSpans(0, text.length, ForegroundColorSpan::class.java).single()
        assertEquals(11 to 20, text.getSpanStart(span) to text.getSpanEnd(span))
        // With no occurrence there is no span, and the text comes back uncoloured.
        assertTrue(context.getTextWithColoredHighlight("Pay", "due", android.R.color.black)
            .getSpans(0, 3, ForegroundColorSpan::class.java).isEmpty())
    }
}
