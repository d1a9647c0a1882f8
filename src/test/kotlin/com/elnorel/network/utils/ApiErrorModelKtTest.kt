package com.elnorel.network.utils

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test

/** A server's error body becomes the message the SDK's screens show, and a 401 signs the user out. */
class ApiErrorModelKtTest {

    private fun body(json: String) = Gson().fromJson(json, ApiErrorModel::class.java)

    @Test
    fun errorBodyGivesTitleAndDescriptionAndOnly401IsUnauthorized() {
        val full = body("""{"message":{"code":"IC401","title":"Sign in failed","description":"Wrong password","message":"Try again"}}""").toErrorModel(401)
        assertEquals(ErrorModel("Wrong password", "Sign in failed", "IC401", 401), full)
        assertEquals(true, full.isUnauthorizedAccess())

        // Without a description the message is shown; without either, a generic text under "Error".
        assertEquals(ErrorModel("Try again", "Error", null, 500), body("""{"message":{"message":"Try again"}}""").toErrorModel(500))
        assertEquals(ErrorModel("Some error occurred", "Error", null, 404), body("""{"error":"Not found"}""").toErrorModel(404))
        val none = (null as ApiErrorModel?).toErrorModel(null)
        assertEquals(ErrorModel("Some error occurred", "Error", null, null), none)
        assertEquals(listOf(false, false), listOf(none.isUnauthorizedAccess(), body("""{"message":{}}""").toErrorModel(403).isUnauthorizedAccess()))
    }
}
