package app.com.brd.ui.activities.bottommenu

import androidx.appcompat.app.AppCompatActivity
import com.veldarex.shared.dialogs.IntroSDKDialog
import com.veldarex.shared.extensions.getBooleanDecrypted
import com.veldarex.shared.extensions.preference
import com.veldarex.shared.extensions.putAny

/**
 * Opens a feature from a menu. The first time under [key] it shows the feature's intro screen
 * and opens the feature from its button; after that the feature opens at once.
 */
class BottomNavigator(private val activity: AppCompatActivity) {

    fun navigate(key: String, model: DialogModel, onNavigate: () -> Unit) {
        val preference = activity.preference
        if (preference.getBooleanDecrypted(key, false)) {
            onNavigate()
            return
        }
        IntroSDKDialog.newInstance(model.title, model.message, model.buttonText, model.image, {}) {
            preference.putAny(key, true)
            dismiss()
            onNavigate()
        }.show(activity.supportFragmentManager, key)
    }
}
