package com.telnenix.sdk.util.extension

import android.graphics.Bitmap
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The inbox SDK's image helpers: large images are halved while both halves stay at least 250 px; saved as PNG in the cache. */
@RunWith(RobolectricTestRunner::class)
class BitmapExtensionTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    private fun scaled(width: Int, height: Int) =
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).scale().let { it.width to it.height }

    @Test
    fun imagesAreHalvedByPowersOfTwoKeepingTheirShape() {
        assertEquals(500 to 400, scaled(1000, 800))
        assertEquals(500 to 250, scaled(2000, 1000))
        assertEquals(300 to 600, scaled(600, 1200))
        assertEquals(260 to 1000, scaled(260, 1000)) // half the width would be below 250
        assertEquals(200 to 240, scaled(200, 240))
    }

    @Test
    fun savedImageLandsInTheCacheUnderItsNameAndTheFolderIsReturned() {
        val app = RuntimeEnvironment.getApplication()
        val folder = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).saveToInternalStorage(app, "inbox-42")
        assertEquals(app.cacheDir.absolutePath, folder)
        assertTrue(File(folder, "inbox-42.png").length() > 0)
    }
}
