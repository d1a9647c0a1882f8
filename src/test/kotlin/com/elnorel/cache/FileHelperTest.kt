/*
 * Calls the Context extensions that create a session's screenshot, audio and video files, plus the
 * top-level generateUniqueFileName, all for one session id and between two clock readings. It then
 * checks that the files sit in filesDir/sessions/<session> and that the folder exists. It also
 * checks each extension and that the milliseconds in each name fall between the two readings.
 */
package com.elnorel.cache

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** Where a session's screenshots, voice notes and recordings go, and how they are named. */
@RunWith(RobolectricTestRunner::class)
class FileHelperTest {

    @After
    fun stopKoinAfterTest() = stopKoin()

    @Test
    fun sessionFilesAreNamedBySessionAndTimeInsideTheSessionFolder() {
        val context = RuntimeEnvironment.getApplication()
        // before and after bracket all four calls, so every timestamp in the names must lie within
        // before..after.
        val before = System.currentTimeMillis()
        val files = listOf(
            context.generateScreenshotFile("s-42"),
            context.generateAudioRecordingFile("s-42"),
            context.generateVideoRecordingFile("s-42"),
        )
        // This call returns only a name, not a File, so it joins the others only in the name
        // checks.
        val log = generateUniqueFileName("s-42")
        val after = System.currentTimeMillis()

        val folder = File(File(context.filesDir, "sessions"), "s-42")
        assertTrue(folder.isDirectory)
        assertEquals(listOf(folder, folder, folder), files.map { it.parentFile })
        // Extensions in call order: webp for the screenshot, wav for the audio, mp4 for the video
        // and txt for the plain name.
        assertEquals(listOf("webp", "wav", "mp4", "txt"), (files.map { it.name } + log).map { it.substringAfterLast('.') })
        // Each name is <session>_<epoch millis of the call>.<extension>.
        (files.map { it.name } + log).forEach { name ->
            val millis = name.removePrefix("s-42_").substringBeforeLast('.').toLong()
            // The name doubles as the assertion message, so a failure shows which file broke the
            // rule.
            assertTrue(name, name.startsWith("s-42_") && millis in before..after)
        }
    }
}
