/*
 * Shows a bottom sheet listing three fixed payee types and passes the tapped one, together with
 * the sheet itself, to the callback given at construction. In onViewCreated the adapter is built
 * around that callback, attached to the RecyclerView with a vertical linear layout, and then given
 * the static list. The caller receives the sheet reference so it can act on this sheet.
 */
package com.veldarex.payanyone.presentation.display.payeebottomsheet

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.veldarex.payanyone.R
import com.veldarex.payanyone.databinding.FragmentPayeeBottomSheetBinding
import com.veldarex.payanyone.domain.model.PayeeType
import com.veldarex.shared.base.bottomsheets.BaseBottomSheetDialogFragment

class PayeeBottomSheetFragment(
    private var onClick: (PayeeTypeModel, PayeeBottomSheetFragment) -> Unit,
) : BaseBottomSheetDialogFragment<FragmentPayeeBottomSheetBinding>(
    FragmentPayeeBottomSheetBinding::inflate,
) {
    private lateinit var mAdapter: PayeeTypeAdapter

    /**
     * Each entry pairs a drawable and a string resource with its PayeeType, and the rows appear in
     * this order.
     */
    private val payeeTypeList = listOf(
        PayeeTypeModel(R.drawable.bottom_sheet_ubl, R.string.ubl, PayeeType.UBL),
        PayeeTypeModel(R.drawable.bottom_sheet_other_banks, R.string.other_banks, PayeeType.OtherBank),
        PayeeTypeModel(R.drawable.bottom_sheet_raast, R.string.raast_id, PayeeType.Raast)
    )

    override val cancelable = true
    override val draggable = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // The adapter's callback supplies only the model, so this lambda adds the fragment as
            // the second argument; this@PayeeBottomSheetFragment is needed because inside
            // with(binding) a bare this is the binding.
            mAdapter = PayeeTypeAdapter(onClick = { onClick(it, this@PayeeBottomSheetFragment) })

            recyclerView.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = mAdapter
            }
            // The list is submitted after the adapter is attached, so the rows are diffed and
            // drawn straight into the visible RecyclerView.
            mAdapter.submitList(payeeTypeList)
        }
    }

    companion object {
        fun instance(onClick: (PayeeTypeModel, PayeeBottomSheetFragment) -> Unit): PayeeBottomSheetFragment {
            return PayeeBottomSheetFragment(onClick)
        }
    }
}
