package app.com.brd.ui.account.graph

import android.view.LayoutInflater
import android.view.ViewGroup
import app.com.brd.databinding.FragmentTransactionGraphBinding

// Function reference to FragmentTransactionGraphBinding.inflate used to create the fragment's view binding.
internal object TransactionGraphBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentTransactionGraphBinding> {

    override operator fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): FragmentTransactionGraphBinding {
        return FragmentTransactionGraphBinding.inflate(p1, p2, p3)
    }
}
