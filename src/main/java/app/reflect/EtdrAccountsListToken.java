/*
 * Records List<GetETDRAccountsListModel.DataTable> as a full generic type, so Gson can fill a list
 * with DataTable elements.
 */
package app.reflect;

import app.com.brd.data.models.tdr.GetETDRAccountsListModel;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class EtdrAccountsListToken extends TypeToken<List<GetETDRAccountsListModel.DataTable>> {
}
