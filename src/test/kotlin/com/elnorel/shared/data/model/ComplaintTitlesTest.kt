/*
 * Round-trips one ComplaintTitles list through a Parcel with writeParcelable and readParcelable,
 * which also carry the class name, and expects an equal list back.
 */
package com.elnorel.shared.data.model

import android.os.Parcel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The complaint title list that is handed between screens as one Parcelable. */
@RunWith(RobolectricTestRunner::class)
class ComplaintTitlesTest {

    @After
    fun stopKoinAfterTest() = stopKoin()

    @Test
    fun parcelKeepsTheTitles() {
        val list = ComplaintTitles().apply { add(ComplaintTitle(true, "c1", "Late delivery")) }
        val parcel = Parcel.obtain()
        parcel.writeParcelable(list, 0)
        parcel.setDataPosition(0)

        // The class loader is passed so that readParcelable can load the class named in the parcel
        // before it rebuilds the list.
        assertEquals(list, parcel.readParcelable<ComplaintTitles>(ComplaintTitles::class.java.classLoader))
        parcel.recycle()
    }
}
