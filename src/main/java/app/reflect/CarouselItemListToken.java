/*
 * Subclassing TypeToken keeps the List of CarouselItem type available to Gson at runtime.
 */
package app.reflect;

import com.telnenix.sdk.domain.push.model.CarouselItem;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class CarouselItemListToken extends TypeToken<List<CarouselItem>> {
}
