/*
 * Exposes the binding's generated inflate function as a function value taking an inflater, an
 * optional parent and an attach-to-parent flag.
 */
package app.com.brd.ui.payment.oftt.receiver.additionaldetails

import android.view.LayoutInflater
import android.view.ViewGroup

import app.com.brd.databinding.FragmentRemittancesAdditionalDetailsBinding

internal val remittancesAdditionalDetailsInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentRemittancesAdditionalDetailsBinding =
    FragmentRemittancesAdditionalDetailsBinding::inflate
