/*
 * Resolves a FortanixorVoiceCommand from the Koin scope of the given component each time it is
 * invoked. It passes along the optional qualifier and parameters.
 */
package app.com.brd.ui.account.dashboard

import org.koin.core.annotation.KoinInternalApi
import android.content.ComponentCallbacks
import com.sdk.fortanixor.FortanixorVoiceCommand
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
class FortanixorVoiceCommandProvider (
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<FortanixorVoiceCommand> {

    override fun invoke(): FortanixorVoiceCommand {
        // Each call does a fresh scope lookup, so whether repeated calls share one instance
        // depends on how the definition is registered.
        return callbacks.getKoinScope().get(FortanixorVoiceCommand::class, qualifier, parameters)
    }
}
