/*
 * Exposes the generated inflate function for the submit cheque screen's view binding as a
 * singleton function object, through delegation.
 */
package app.com.brd.ui.account.chequemanagement.digitalchequedeposit.submitcheque

import android.view.LayoutInflater
import android.view.ViewGroup

import app.com.brd.databinding.FragmentSubmitChequeBinding

internal object SubmitChequeBindingFactory : (
    LayoutInflater,
    ViewGroup?,
    Boolean
) -> FragmentSubmitChequeBinding by FragmentSubmitChequeBinding::inflate
