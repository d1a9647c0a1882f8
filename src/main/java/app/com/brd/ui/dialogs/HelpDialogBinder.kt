package app.com.brd.ui.dialogs

import android.view.LayoutInflater
import android.view.ViewGroup
import app.com.brd.databinding.DialogHelpBinding

/**
 * Inflates the [DialogHelpBinding].
 */
internal object HelpDialogBinder : (LayoutInflater, ViewGroup?, Boolean) -> DialogHelpBinding by DialogHelpBinding::inflate
