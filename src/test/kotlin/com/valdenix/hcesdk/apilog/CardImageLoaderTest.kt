/*
 * Checks which image a Token built from a card shows, under Robolectric with native graphics. The
 * test clears the SDK's static singletons by reflection and initializes HceApiService with a
 * 200×126 default drawable. It writes two PNG faces to the app's private files, then points the
 * "CardImageCacheFile" entry cf_gold first at the wrong file and then at the right one. Each image
 * has its own size, so the token image's intrinsic size shows which bitmap was used.
 */
package com.valdenix.hcesdk.apilog

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import com.valdenix.hcesdk.api.Token
import com.valdenix.hcesdk.api.TokenState
import com.valdenix.hcesdk.api.service.CardService
import com.valdenix.hcesdk.api.service.ConfigService
import com.valdenix.hcesdk.api.service.HceApiService
import com.valdenix.hcesdk.orm.database.CardData
import com.valdenix.hcesdk.storage.DataStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/** A card's face in the wallet: the stored card-face file when its name matches the card's key, else the SDK's default image. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CardImageLoaderTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() {
        // drawableCache belongs to CardImageLoader, not to a test instance, so a face loaded here
        // would still be served in the next test in this process unless it is cleared.
        CardImageLoader.drawableCache.clear()
        stopKoin()
    }

    /**
     * Each test image gets distinct dimensions, so its size alone identifies it after it is
     * written and read back.
     */
    private fun image(width: Int, height: Int) = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

    /**
     * 200 to 126 means the default image, 120 to 76 the gold file and 90 to 57 the silver file.
     */
    private fun sizeOf(token: Token) = token.cardImage.let { it.intrinsicWidth to it.intrinsicHeight }

    @Test
    fun storedFaceIsShownAndKeptForThePanWhileTheDefaultIsNot() {
        val app = RuntimeEnvironment.getApplication()
        // Nulls each listed static field so initialize below builds fresh instances for this
        // test's application rather than finding ones left by an earlier test.
        listOf(DataStore::class.java to "instance", HceApiService::class.java to "SINGLETON",
            CardService::class.java to "SINGLETON", ConfigService::class.java to "SINGLETON")
            .forEach { (type, name) -> type.getDeclaredField(name).apply { isAccessible = true }.set(null, null) }
        // The last argument is the default card image, which is the size expected whenever no
        // stored face is used.
        HceApiService.initialize(app, "https://hce.example/", "w", "r", "k", "p", "m", "e", null,
            BitmapDrawable(app.resources, image(200, 126)))
        // The PAN is what a loaded face is kept under, and cardFaceIdex selects the face.
        val card = CardData().apply { tokenID = "T1"; tokenState = TokenState.ACTIVE; maskedRealPan = "6212****1234"; cardFaceIdex = "Gold" }
        val faces = app.getSharedPreferences("CardImageCacheFile", Context.MODE_PRIVATE)
        app.openFileOutput("cf_gold", Context.MODE_PRIVATE).use { image(120, 76).compress(Bitmap.CompressFormat.PNG, 100, it) }
        app.openFileOutput("cf_silver", Context.MODE_PRIVATE).use { image(90, 57).compress(Bitmap.CompressFormat.PNG, 100, it) }

        // cf_gold points at cf_silver, which does not match, so the token gets the 200×126 default
        // and not the 90×57 silver face.
        faces.edit().putString("cf_gold", "cf_silver").commit() // names another card's face
        assertEquals(200 to 126, sizeOf(Token(card)))

        faces.edit().putString("cf_gold", "cf_gold").commit()
        // Now the names match, and the gold file's 120×76 is shown. This also shows the default
        // from the step before was not cached for this PAN.
        assertEquals(120 to 76, sizeOf(Token(card)))
        app.deleteFile("cf_gold")
        // The file is gone, yet the size is still 120×76. The face must come from what was kept
        // after the earlier load, not from a new read.
        assertEquals(120 to 76, sizeOf(Token(card))) // kept for this PAN
    }
}
