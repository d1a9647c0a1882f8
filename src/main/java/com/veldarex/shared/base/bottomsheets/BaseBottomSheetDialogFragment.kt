package com.veldarex.shared.base.bottomsheets

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet whose content is a view binding, made either by an inflate function
 * (`FooBinding::inflate`) or, for callers that pass the binding class, by its static
 * `inflate(LayoutInflater, ViewGroup, boolean)`. The sheet opens fully expanded.
 */
abstract class BaseBottomSheetDialogFragment<VB : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : BottomSheetDialogFragment() {

    @Suppress("UNCHECKED_CAST")
    constructor(bindingClass: Class<VB>) : this({ inflater, parent, attach ->
        bindingClass.getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        ).invoke(null, inflater, parent, attach) as VB
    })

    /** Whether a tap outside or the back key closes the sheet. */
    open val cancelable: Boolean = true

    /** Whether the sheet can be dragged down to close it. */
    open val draggable: Boolean = true

    private var _binding: VB? = null

    /**
     * Valid only between onCreateView and onDestroyView.
     */
    val binding: VB get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        isCancelable = cancelable
        // The sheet container exists only once the dialog is shown, so its behaviour is set then.
        dialog.setOnShowListener {
            dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)?.let {
                val behavior = BottomSheetBehavior.from(it)
                behavior.skipCollapsed = true
                behavior.isDraggable = draggable
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
