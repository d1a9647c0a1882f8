/*
 * A full-screen debug dialog for the network log. onViewCreated joins the log entries from
 * NetworkBuilder into one string on the main thread. It then passes that string to
 * ApiLogDialogFileWriter in an IO coroutine tied to the view's lifecycle, so the work is cancelled
 * once the view is destroyed. binding is valid only between onCreateView and onDestroyView.
 */
package com.veldarex.shared.debugonly.logging

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.veldarex.network.NetworkBuilder
import com.veldarex.shared.databinding.DialogApiLogsBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Debug-only: shows the API log that the network layer collected, written to a file first, and shares that file.
 */
class ApiLogDialog : DialogFragment() {

    private var _binding: DialogApiLogsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so work finishing later must
     * first check that the view still exists.
     */
    val binding: DialogApiLogsBinding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogApiLogsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val html = NetworkBuilder.getApiLogData().joinToString("")
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            ApiLogDialogFileWriter(this@ApiLogDialog, html).write()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        fun show(fragmentManager: FragmentManager) {
            // A destroyed FragmentManager cannot run a new transaction, so the call returns
            // without showing anything.
            if (fragmentManager.isDestroyed) return
            ApiLogDialog().show(fragmentManager, ApiLogDialog::class.java.simpleName)
        }
    }
}
