/*
 * Resolves a VoiceRecorderWithAutoStop from the Koin scope of the given component each time it is
 * invoked. It forwards the optional qualifier and lazily supplied parameters.
 */
package app.com.brd.ui.account.dashboard

import org.koin.core.annotation.KoinInternalApi
import android.content.ComponentCallbacks
import app.com.brd.ui.account.dashboard.voicerecong.sdkutils.VoiceRecorderWithAutoStop
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
class VoiceRecorderWithAutoStopProvider (
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<VoiceRecorderWithAutoStop> {

    override fun invoke(): VoiceRecorderWithAutoStop {
        // Each call does a new scope lookup; whether a recorder instance is shared depends on its
        // Koin definition.
        return callbacks.getKoinScope().get(VoiceRecorderWithAutoStop::class, qualifier, parameters)
    }
}
