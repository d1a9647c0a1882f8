/*
 * Shows a bottom sheet listing phone-number strings in a vertical list, hands a click callback to
 * the list adapter, and closes when the cancel button is pressed.
 */
package com.veldarex.shared.dialogs

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.veldarex.shared.adapters.SelectPhoneNumDialogBoxAdapter
import com.veldarex.shared.base.bottomsheets.BaseBottomSheetDialogFragment
import com.veldarex.shared.databinding.FragmentSelectPhoneNumDialogBinding
import com.veldarex.shared.extensions.setSingleClickListener

class SelectPhoneNumDialogBox : BaseBottomSheetDialogFragment<FragmentSelectPhoneNumDialogBinding>(
    FragmentSelectPhoneNumDialogBinding::inflate
) {

    companion object {
        /**
         * These live in the companion, so every instance shares them. create sets both and must
         * run before onViewCreated reads them, or the lateinit access throws.
         */
        private lateinit var actionClicked: (Int) -> Unit
        private lateinit var listOfPhoneNum: List<String>


        fun create(
            list: List<String>,
            clicked: (Int) -> Unit
        ): SelectPhoneNumDialogBox {
            listOfPhoneNum = list
            actionClicked = clicked
            // Calling create again replaces both values for any sheet whose view is created
            // afterwards.
            return SelectPhoneNumDialogBox()
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnCancel.setSingleClickListener {
            dismiss()
        }
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            setHasFixedSize(true)
            // The adapter receives this fragment together with the shared list and callback set by
            // create.
            adapter = SelectPhoneNumDialogBoxAdapter(this@SelectPhoneNumDialogBox, listOfPhoneNum, actionClicked)
        }

    }
}
