/*
 * Binds each bill item to a shared one-bill card row and re-purposes it as an M-TAG entry. Each
 * bind rewires the card's constraints, hides two labels, fills in the nickname, initials and
 * formatted consumer number, and applies a peach gradient with an orange avatar. Taps on edit,
 * delete and the whole row are forwarded to the three callbacks given to the constructor.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.mtag.mtagdisplay

import androidx.core.content.ContextCompat
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.Lifecycle
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.databinding.OneBillItemBinding
import com.veldarex.shared.SharedAppBuilder
import com.veldarex.shared.base.adapters.BaseListAdapter
import com.veldarex.shared.data.model.paymentsmodels.GetOneBillPaymentList.GnbBillListDTO
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.initials
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.toTitleCase

class AddMTAGAdapter(
    val lifecycle: Lifecycle,
    private val onItemClick: (item: GnbBillListDTO) -> Unit,
    private val onEditClick: (item: GnbBillListDTO) -> Unit,
    private val onDeleteClick: (item: GnbBillListDTO) -> Unit,
) : BaseListAdapter<GnbBillListDTO, OneBillItemBinding>(
    OneBillItemBinding::inflate
) {
    override fun onBindData(binding: OneBillItemBinding, item: GnbBillListDTO, position: Int) {
        with(binding) {
            with(payeeDetails) {
                // Labels are hidden, so align the values with the payee name instead
                val constraintSet = ConstraintSet()
                // Cloning copies the card's current constraints, so the two connect calls change
                // only the start edges of the account and bank values, and applyTo writes the
                // result back.
                constraintSet.clone(gradientView)
                constraintSet.connect(
                    accountNumber.id,
                    ConstraintSet.START,
                    payeeName.id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    bankName.id,
                    ConstraintSet.START,
                    payeeName.id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.applyTo(gradientView)

                lblAccountNumber.gone()
                lblBankName.gone()

                // A null nick leaves both the initials and the name without text.
                nameInitials.text = item.nick?.toTitleCase()?.initials()
                payeeName.text = item.nick?.toTitleCase()
                accountNumber.text = item.getFormattedConsumerNo()
                bankName.textSize = 12f
                // The bank slot carries a fixed M-TAG label at 12 sp, since these items have no
                // bank.
                bankName.text = SharedAppBuilder.getString(R.string.m_tag)

                // Listeners are set again on every bind, so a recycled row always reports its
                // current item.
                delete.setSingleClickListener {
                    this@AddMTAGAdapter.onDeleteClick.invoke(item)
                }

                gradientView.setBackgroundResource(R.drawable.gradient_peach_bubblegum_rectangle_one_bill)
                profileImage.setBackgroundColor(
                    ContextCompat.getColor(
                        payeeName.context,
                        R.color.ellipse_orange
                    )
                )

                edit.setSingleClickListener {
                    this@AddMTAGAdapter.onEditClick.invoke(item)
                }
            }
            // Taps on the row's root outside the edit and delete views open the item.
            root.setSingleClickListener {
                onItemClick.invoke(item)
            }
        }
    }
}
