/*
 * Carries the generic type List of Question at runtime for Gson.
 */
package app.reflect;

import com.google.gson.reflect.TypeToken;
import com.elnorel.v2.data.model.Question;

import java.util.List;

public final class QuestionListToken extends TypeToken<List<Question>> {
}
