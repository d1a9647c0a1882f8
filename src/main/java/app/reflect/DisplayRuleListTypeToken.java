/*
 * Captures List<DisplayRule> in a TypeToken subclass so the generic element type survives erasure.
 */
package app.reflect;

import com.telnenix.sdk.domain.inappmessage.model.DisplayRule;

public final class DisplayRuleListTypeToken extends com.google.gson.reflect.TypeToken<java.util.List<DisplayRule> > {
}
