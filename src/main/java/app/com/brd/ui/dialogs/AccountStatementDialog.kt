/*
 * Shows a bottom sheet of statement choices: last three, six, nine or one, plus generate, custom
 * and close buttons. The companion's display stores the callbacks, title and generate flag in
 * static fields and returns a new instance. onViewCreated later reads those fields to wire each
 * button. Every wired button runs its callback first and then dismisses the sheet. Because the
 * fields are shared, the latest display call decides what any shown instance does.
 */
package app.com.brd.ui.dialogs

import android.os.Bundle
import android.view.View
import app.com.brd.databinding.DownloadAccountStatementDialogBinding
import com.veldarex.shared.base.bottomsheets.BaseBottomSheetDialogFragment
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.visible

class AccountStatementDialog : BaseBottomSheetDialogFragment<DownloadAccountStatementDialogBinding>(BindingInflater) {

    /**
     * Callbacks live in the companion rather than in the arguments Bundle, so they belong to the
     * process, not to one instance. display must run before any instance creates its view, or
     * reading an unset lateinit throws.
     */
    companion object {
        private lateinit var onLastThree: () -> Unit
        private lateinit var onLastSix: () -> Unit
        private lateinit var onLastNine: () -> Unit
        private lateinit var onLastOne: () -> Unit
        private lateinit var onGenerate: () -> Unit
        private lateinit var onCustom: () -> Unit
        private lateinit var onClose: () -> Unit
        /**
         * These defaults hold only until the first display call, which overwrites them; nothing
         * resets them afterwards.
         */
        private var showGenerate = true
        private var title = ""
        fun display(
            title: String = "",
            showGenerate: Boolean = true,
            onLastThree: () -> Unit,
            onLastSix: () -> Unit,
            onLastNine: () -> Unit,
            onLastOne: () -> Unit,
            onGenerate: () -> Unit,
            onCustom: () -> Unit,
            onClose: () -> Unit
        ): AccountStatementDialog {
            // Nothing is put into this Bundle.
            val args = Bundle()
            this.onLastThree = onLastThree
            this.onLastSix = onLastSix
            this.onLastNine = onLastNine
            this.onLastOne = onLastOne
            this.onGenerate = onGenerate
            this.onCustom = onCustom
            this.onClose = onClose
            this.showGenerate = showGenerate
            this.title = title
            return AccountStatementDialog().apply {
                arguments = args
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // An empty title keeps whatever text the layout gives tvTitle.
            if (title.isNotEmpty()) tvTitle.text = title
            btnLastThree.setSingleClickListener {
                onLastThree.invoke()
                dismiss()
            }
            btnLastSix.setSingleClickListener {
                onLastSix.invoke()
                dismiss()
            }
            btnLastNine.setSingleClickListener {
                onLastNine.invoke()
                dismiss()
            }
            btnLastOne.setSingleClickListener {
                onLastOne.invoke()
                dismiss()
            }
            // When hidden, btnGenerate also gets no listener, so this instance never invokes
            // onGenerate.
            if (showGenerate) {
                btnGenerate.setSingleClickListener {
                    onGenerate.invoke()
                    dismiss()
                }
                btnGenerate.visible()
            } else {
                btnGenerate.gone()
            }
            btnCustom.setSingleClickListener {
                onCustom.invoke()
                dismiss()
            }
            btnClose.setSingleClickListener {
                onClose.invoke()
                dismiss()
            }
        }
    }
}
