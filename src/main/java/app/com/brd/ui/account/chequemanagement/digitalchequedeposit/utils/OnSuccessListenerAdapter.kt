/*
 * Lets a Kotlin lambda serve as a Play services OnSuccessListener, forwarding each result, null
 * included, to it.
 */
package app.com.brd.ui.account.chequemanagement.digitalchequedeposit.utils

import com.google.android.gms.tasks.OnSuccessListener

internal class OnSuccessListenerAdapter(private val function: (Any?) -> Unit) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) = function(result)
}
