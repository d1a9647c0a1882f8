package com.veldarex.shared.utils

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The Compose screens' `Int.sdp`: a size in sdp becomes the sdp library's dimen of that size. */
@RunWith(RobolectricTestRunner::class)
class SdpUtilsTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    @Test
    fun eachSizeMapsToTheDimenOfThatSizeAndOthersToNone() {
        val resources = RuntimeEnvironment.getApplication().resources
        val wrong = ((-60..-1) + (1..600)).filter { size ->
            val name = if (size < 0) "_minus${-size}sdp" else "_${size}sdp"
            val id = SdpUtils.getFieldId(size)
            id == 0 || resources.getResourceEntryName(id) != name
        }
        assertEquals(emptyList<Int>(), wrong)
        assertEquals(listOf(0, 0), listOf(SdpUtils.getFieldId(601), SdpUtils.getFieldId(-61)))
    }
}
