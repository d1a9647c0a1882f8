package app.com.brd.ui.account.dashboard.voicerecong.sdkutils

import android.content.Context

/**
 * The voice-command recorder that the app's Koin module builds from the application context. No caller in the tree
 * shows a member of it, so it holds only what the module passes in.
 */
class VoiceRecorderWithAutoStop(private val context: Context)
