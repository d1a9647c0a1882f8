package app.com.brd.ui.account.dashboard.voicerecong

import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The voice command sheet: the recognizer's processing steps reach the sheet that released the record button. */
@RunWith(RobolectricTestRunner::class)
class VoiceCommandBottomSheetTest {

    @After
    fun stopKoinAfterTest() = stopKoin()

    @Test
    fun processingStartReachesTheSheetAfterAGarbageCollection() {
        var started = false
        VoiceCommandBottomSheet.setSdkProcessingCallbacks(onStarted = { started = true }, onEnded = {})
        repeat(3) { System.gc() }
        VoiceCommandBottomSheet.triggerProcessingStarted()
        VoiceCommandBottomSheet.triggerProcessingEnded()
        assertTrue(started)
    }
}
