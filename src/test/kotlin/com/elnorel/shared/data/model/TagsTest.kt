/*
 * Writes one Tags list straight into a Parcel, rewinds it and rebuilds it through CREATOR,
 * expecting a list equal to the one written.
 */
package com.elnorel.shared.data.model

import android.os.Parcel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The tag list that is handed between screens as one Parcelable. */
@RunWith(RobolectricTestRunner::class)
class TagsTest {

    @After
    fun stopKoinAfterTest() = stopKoin()

    @Test
    fun parcelKeepsTheTags() {
        val list = Tags().apply { add(Tag(true, "t1", "Login")) }
        val parcel = Parcel.obtain()
        list.writeToParcel(parcel, 0)
        // Without this rewind, createFromParcel would start reading past the end of what was
        // written.
        parcel.setDataPosition(0)

        assertEquals(list, Tags.CREATOR.createFromParcel(parcel))
        parcel.recycle()
    }
}
