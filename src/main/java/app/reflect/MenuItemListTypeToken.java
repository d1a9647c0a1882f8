/*
 * Captures the generic type List<MenuItem> for Gson, since erasure removes it.
 */
package app.reflect;

import com.google.gson.reflect.TypeToken;
import com.veldarex.shared.data.model.billmanagement.MenuItem;

public final class MenuItemListTypeToken
        extends TypeToken<java.util.List<MenuItem>> { }
