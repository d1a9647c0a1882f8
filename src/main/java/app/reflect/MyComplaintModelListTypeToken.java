/*
 * Captures List of MyComplaintModel as a runtime type for Gson lookups and parsing.
 */
package app.reflect;

import com.google.gson.reflect.TypeToken;
import com.elnorel.v2complaint.presentation.mycomplaints.model.MyComplaintModel;

import java.util.List;

public final class MyComplaintModelListTypeToken extends TypeToken<List<MyComplaintModel>> {
}
