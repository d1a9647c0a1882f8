package com.fenvovio.facialrecognitionlitesdk.utils

import android.graphics.Bitmap
import android.graphics.Color
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The face SDK's image helpers: a face region cropped with padding kept inside the picture, and fitting within a size. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageUtilsTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    private val picture = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888)

    @Test
    fun cropAddsPaddingAsAShareOfTheRegionAndStopsAtTheEdges() {
        picture.setPixel(60, 50, Color.RED)
        val padded = ImageUtils.cropWithPadding(picture, 100, 100, 200, 100, 20f, 50f)
        assertEquals(280 to 200, padded.width to padded.height)
        assertEquals(Color.RED, padded.getPixel(0, 0)) // starts 40 px left and 50 px above the region

        picture.setPixel(0, 225, Color.BLUE)
        val clamped = ImageUtils.cropWithPadding(picture, 0, 250, 100, 50, 50f, 50f)
        assertEquals(150 to 75, clamped.width to clamped.height)
        assertEquals(Color.BLUE, clamped.getPixel(0, 0)) // cut at the left and bottom edges

        picture.setPixel(325, 0, Color.GREEN)
        val corner = ImageUtils.cropWithPadding(picture, 350, 0, 50, 40, 50f, 50f)
        assertEquals(75 to 60, corner.width to corner.height) // cut at the right and top edges
        assertEquals(Color.GREEN, corner.getPixel(0, 0))
    }

    @Test
    fun scaleDownFitsTheLongerSideAndKeepsTheShape() {
        assertEquals(200 to 150, ImageUtils.scaleDown(picture, 200f, false).let { it.width to it.height })
        assertEquals(300 to 225, ImageUtils.scaleDown(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888), 300f, true)
            .let { it.width to it.height })
    }
}
