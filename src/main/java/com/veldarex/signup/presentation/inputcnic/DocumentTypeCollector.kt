package com.veldarex.signup.presentation.inputcnic

import com.veldarex.shared.extensions.clear
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.visible
import com.veldarex.signup.databinding.FragmentSignUpEcInputCnicBinding

/**
 * DocumentTypeCollector handles changes in the document type by collecting the document type and updating the UI accordingly.
 *
 * @property owner The [SignUpECInputCNICFragment] that owns this collector.
 */
internal class DocumentTypeCollector(
    private val owner: SignUpECInputCNICFragment
) : suspend (Int) -> Unit {

    override suspend fun invoke(documentType: Int) {
        with(owner.binding as FragmentSignUpEcInputCnicBinding) {
            when (documentType) {
                0, 1 -> {
                    // Show the CNIC field and reset the passport number
                    cnic.visible()
                    passportIl.gone()
                    passportNumber.clear()
                    cnic.hint = owner.viewModel.idDocumentType[documentType]
                }

                2 -> {
                    // Show the passport field and reset the CNIC
                    passportIl.visible()
                    cnic.gone()
                    cnicField.clear()
                    passportIl.hint = owner.viewModel.idDocumentType[documentType]
                }

                else -> {
                    // No known document type selected: hide both input fields
                    cnic.gone()
                    passportIl.gone()
                }
            }
        }
    }
}
