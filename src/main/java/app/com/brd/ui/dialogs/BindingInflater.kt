/*
 * Turns the generated binding's three-argument inflate function into the inflater object the
 * dialog's base class takes.
 */
package app.com.brd.ui.dialogs

import android.view.LayoutInflater
import android.view.ViewGroup
import app.com.brd.databinding.DownloadAccountStatementDialogBinding

internal object BindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, DownloadAccountStatementDialogBinding> by DownloadAccountStatementDialogBinding::inflate
