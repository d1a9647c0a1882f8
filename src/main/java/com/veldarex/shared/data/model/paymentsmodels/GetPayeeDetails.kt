package com.veldarex.shared.data.model.paymentsmodels

// The saved payees that the server returns. Only the types that the built code names are here;
// their fields come with the payee screens that read them.
class GetPayeeDetails {

    class GnbPayAnyOne
}
