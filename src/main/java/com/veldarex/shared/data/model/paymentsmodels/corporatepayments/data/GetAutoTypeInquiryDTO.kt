/*
 * Maps the nullable auto-type inquiry DTO into the GetAutoTypeInquiry domain model, turning each
 * missing string into an empty string and a missing data table into an empty list. The top-level
 * mapper hands each table row to the row mapper, which copies its nine fields the same way.
 */
package com.veldarex.shared.data.model.paymentsmodels.corporatepayments.data

import com.veldarex.shared.data.model.paymentsmodels.corporatepayments.domain.GetAutoTypeInquiry

internal fun GetAutoTypeInquiryDTO.toDomain(): GetAutoTypeInquiry {
    return GetAutoTypeInquiry(
        response = response.orEmpty(),
        strReturnMessage = strReturnMessage.orEmpty(),
        dataTable = dataTable?.map { table ->
            table.toDomain()
        } ?: emptyList()
    )
}

internal fun GetAutoTypeInquiryDTO.DataTableDTO.toDomain(): GetAutoTypeInquiry.DataTable {
    return GetAutoTypeInquiry.DataTable(
        actualAmount = actualAmount.orEmpty(),
        payableAmount = payableAmount.orEmpty(),
        dueDate = dueDate.orEmpty(),
        validityDate = validityDate.orEmpty(),
        consumerName = consumerName.orEmpty(),
        consumerNo = consumerNo.orEmpty(),
        inquiryId = inquiryId.orEmpty(),
        accessKey = accessKey.orEmpty(),
        companyCode = companyCode.orEmpty()
    )
}
