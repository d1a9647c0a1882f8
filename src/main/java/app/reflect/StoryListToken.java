/*
 * Holds List<Story> at runtime so Gson can create Story elements.
 */
package app.reflect;

import com.telnenix.sdk.domain.inappmessage.model.Story;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class StoryListToken
  extends TypeToken<List<Story>>
{}
