package com.veldarex.shared.base.baseamountcomment

import com.veldarex.shared.components.amountComment.AmountComment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The base of the amount-and-comment screens: an amount handed in by the caller locks the amount field. */
@RunWith(RobolectricTestRunner::class)
class AmountCommentBaseViewModelTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    private fun screen(amount: String?, editable: Boolean?) =
        object : AmountCommentBaseViewModel(name = "K-Electric", amt = amount, isEditable = editable) {
            override fun onAmountCommentResult(result: AmountComment) = Unit
        }

    @Test
    fun anAmountGivenUpFrontLocksTheAmountFieldAndABlankOneDoesNot() {
        val fixed = screen("2500", editable = null)
        assertEquals(AmountCommentBaseViewModel.Events.DisableAmountField("2500"),
            fixed.amountCommentEventsChannel.tryReceive().getOrNull())
        assertFalse(fixed.isAmountEditable.value)
        assertNull(screen("  ", editable = true).amountCommentEventsChannel.tryReceive().getOrNull())
    }
}
