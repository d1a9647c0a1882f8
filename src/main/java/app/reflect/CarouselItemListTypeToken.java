/*
 * Captures List<CarouselItem> as a runtime generic type for Gson list parsing.
 */
package app.reflect;

import com.telnenix.sdk.domain.push.model.CarouselItem;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class CarouselItemListTypeToken extends TypeToken<List<CarouselItem>> {
}
