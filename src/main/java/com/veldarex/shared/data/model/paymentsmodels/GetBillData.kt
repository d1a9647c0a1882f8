/*
 * Turns a nullable bill-data DTO tree into a GetBillData model with no null fields.
 * toGetBillDataModel copies the top-level strings and passes the nested dataset to toOutDTDataSet,
 * which maps each of its four lists item by item. Every missing string becomes "" and every
 * missing list becomes an empty list.
 */
package com.veldarex.shared.data.model.paymentsmodels

/**
 * A null field and an empty one give the same "" here, so callers cannot tell them apart.
 */
fun GetBillDataDTO.toGetBillDataModel(): GetBillData {
    return GetBillData(
        response = this.response ?: "",
        strReturnMessage = this.strReturnMessage ?: "",
        hCode = this.hCode ?: "",
        outDTData = this.outDTData ?: "",
        outDTDataset = this.outDtDataset.toOutDTDataSet()
    )
}

/**
 * The receiver is nullable, so a missing dataset still yields a model: this?. then makes every
 * list emptyList(). For example, a dataset with two bills and null other lists gives two converted
 * bills and three empty lists.
 */
fun GetBillDataDTO.OutDTDatasetDTO?.toOutDTDataSet(): GetBillData.OutDTDataset {

    return GetBillData.OutDTDataset(
        gnbBillList = this?.gnbBillList?.map { it.toGnbBillList() } ?: emptyList(),
        oneBillPaymentMode = this?.oneBillPaymentMode?.map { it.toOneBillPayMode() } ?: emptyList(),
        ePAYCategories = this?.ePAYCategories?.map { it.toEPayCategory() } ?: emptyList(),
        mTagPaymentMode = this?.mTagPaymentMode?.map { it.toMTagPaymentMode() } ?: emptyList()
    )
}

/**
 * Copies all 24 fields one-to-one with a "" default. Amounts and flags such as payableAmount,
 * isPayable and inStock stay strings and are not parsed here.
 */
fun GetBillDataDTO.GnbBillListDTO.toGnbBillList(): GetBillData.GnbBillList {
    return GetBillData.GnbBillList(
        accessKey = this.accessKey ?: "",
        billId = this.billId ?: "",
        companyName = this.companyName ?: "",
        consumerNumber = this.consumerNumber ?: "",
        dueData = this.dueData ?: "",
        isPayable = this.isPayable ?: "",
        nick = this.nick ?: "",
        payableAmount = this.payableAmount ?: "",
        payType = this.payType ?: "",
        registeredConsumerId = this.registeredConsumerId ?: "",
        ttId = this.ttId ?: "",
        ttName = this.ttName ?: "",
        paymentStatus = this.paymentStatus ?: "",
        paymentStatusDesc = this.paymentStatusDesc ?: "",
        isPrepaid = this.isPrepaid ?: "",
        billFullAmount = this.billFullAmount ?: "",
        registeredAccountId = this.registeredAccountId ?: "",
        tcAccessKey = this.tcAccessKey ?: "",
        typeName = this.typeName ?: "",
        inStock = this.inStock ?: "",
        typeNarration = this.typeNarration ?: "",
        typeValidation = this.typeValidation ?: "",
        typeMinValue = this.typeMinValue ?: "",
        typeMaxValue = this.typeMaxValue ?: ""
    )
}

/**
 * Copies the same six fields as toMTagPaymentMode, with "" for each missing value.
 */
fun GetBillDataDTO.OneBillPayModeDTO.toOneBillPayMode(): GetBillData.OneBillPayMode {
    return GetBillData.OneBillPayMode(
        accessKey = this.accessKey ?: "",
        paymentModeId = this.paymentModeId ?: "",
        paymentModeDesc = this.paymentModeDesc ?: "",
        companyCode = this.companyCode ?: "",
        companyName = this.companyName ?: "",
        paymentMode = this.paymentMode ?: ""
    )
}

/**
 * Same field set and defaults as toOneBillPayMode, for the separate mTagPaymentMode list.
 */
fun GetBillDataDTO.MTagPaymentMode.toMTagPaymentMode(): GetBillData.MTagPaymentMode {
    return GetBillData.MTagPaymentMode(
        accessKey = this.accessKey ?: "",
        paymentModeId = this.paymentModeId ?: "",
        paymentModeDesc = this.paymentModeDesc ?: "",
        companyCode = this.companyCode ?: "",
        companyName = this.companyName ?: "",
        paymentMode = this.paymentMode ?: ""
    )
}

/**
 * Copies four fields, with "" for each missing key or name.
 */
fun GetBillDataDTO.EPayCategoryDTO.toEPayCategory(): GetBillData.EPayCategory {
    return GetBillData.EPayCategory(
        accessKey = this.accessKey ?: "",
        category = this.category ?: "",
        subCatAccessKey = this.subCatAccessKey ?: "",
        subCatAccessName = this.subCatAccessName ?: ""
    )
}
