/*
 * Round-trips one Assignees list through a Robolectric Parcel, writing with writeToParcel and
 * rebuilding through CREATOR, and expects a list equal to the one written.
 */
package com.elnorel.shared.data.model

import android.os.Parcel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The assignee list that is handed between screens as one Parcelable. */
@RunWith(RobolectricTestRunner::class)
class AssigneesTest {

    @After
    fun stopKoinAfterTest() = stopKoin()

    @Test
    fun parcelKeepsTheAssignees() {
        val list = Assignees().apply { add(Assignee(true, "k1", "Ann Lee", null, "Ops", "ann@example.com")) }
        val parcel = Parcel.obtain()
        list.writeToParcel(parcel, 0)
        // Rewinds the parcel before reading, because reading would otherwise start after the
        // written data.
        parcel.setDataPosition(0)

        assertEquals(list, Assignees.CREATOR.createFromParcel(parcel))
        parcel.recycle()
    }
}
