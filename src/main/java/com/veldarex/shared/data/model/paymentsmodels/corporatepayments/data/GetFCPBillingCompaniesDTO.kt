package com.veldarex.shared.data.model.paymentsmodels.corporatepayments.data

import com.veldarex.shared.data.model.paymentsmodels.corporatepayments.domain.GetFCPBillingCompanies

internal fun GetFCPBillingCompaniesDTO.toDomain(): GetFCPBillingCompanies {
    return GetFCPBillingCompanies(
        response = response.orEmpty(),
        dtCompanies = dtCompanies?.toDomain() ?: GetFCPBillingCompanies.OutdtDataset(emptyList()),
        strReturnMessage = strReturnMessage.orEmpty()
    )

}

internal fun GetFCPBillingCompaniesDTO.OutdtDatasetDTO.toDomain(): GetFCPBillingCompanies.OutdtDataset {
    return GetFCPBillingCompanies.OutdtDataset(
        table = table?.map {
            it.toDomain()
        } ?: emptyList()
    )
}

internal fun GetFCPBillingCompaniesDTO.OutdtDatasetDTO.TableDTO.toDomain(): GetFCPBillingCompanies.OutdtDataset.Table {
    return GetFCPBillingCompanies.OutdtDataset.Table(
        ttid = TTID.orEmpty(),
        instituteName = instituteName.orEmpty(),
        name = name.orEmpty(),
        tcAccessKey = tcAccessKey.orEmpty(),
        ttAccessKey = TTAccessKey.orEmpty(),
        showConsumerNo = showConsumerNo.orEmpty(),
        merchantId = merchantId.orEmpty(),
        companyName = companyName.orEmpty(),
        payType = payType.orEmpty(),
        companyType = companyType.orEmpty(),
        payAccType = payAccType.orEmpty(),
        categoryName = categoryName.orEmpty(),
        referenceId = referenceId.orEmpty(),
        minLength = minLength.orEmpty(),
        maxLength = maxLength.orEmpty()
    )
}
