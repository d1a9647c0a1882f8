/*
 * Exposes a React Native module that evaluates a batch of named formulas with exp4j and returns
 * the results to JavaScript through a promise. Each input key maps to an object holding a formula
 * string and a map of variable values. The variables are declared on the builder, bound to their
 * values, then the formula is evaluated and stored under the same key. Any exception rejects the
 * whole batch, so no partial results are sent.
 */
package com.dornetix;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.module.annotations.ReactModule;

import net.objecthunter.exp4j.Expression;
import net.objecthunter.exp4j.ExpressionBuilder;

@ReactModule(name = MathematicsModule.NAME)
public class MathematicsModule extends ReactContextBaseJavaModule {
    /**
     * JavaScript looks the module up by this name, which getName returns.
     */
    public static final String NAME = "Mathematics";

    public MathematicsModule(ReactApplicationContext context) {
        super(context);
    }

    @Override
    public String getName() {
        return NAME;
    }

    @ReactMethod
    public void calculate(ReadableMap input, Promise promise) {

        WritableMap writableMap = Arguments.createMap();
        // a malformed formula, an unknown variable or a non-numeric value rejects the promise
        try {
            // fetch keys/obj of input
            for (String resultKey : input.toHashMap().keySet()) {
                // take obj out of input
                ReadableMap calculation = input.getMap(resultKey);
                // take formula out
                String formula = calculation.getString("formula");
                // take vars out
                ReadableMap vars = calculation.getMap("values");
                // build expression
                Expression expression = new ExpressionBuilder(formula)
                    .variables(vars.toHashMap().keySet())
                    .build();
                // Passing values to expression
                for (String variableName : vars.toHashMap().keySet()) {
                    // For example, formula "a*b" with values {a: 2, b: 3} stores 6.0 under its
                    // key.
                    expression.setVariable(variableName, vars.getDouble(variableName));
                }
                // evaluate expression
                writableMap.putDouble(resultKey, expression.evaluate());
                System.out.println(resultKey);
            }
        } catch (Exception e) {
            promise.reject(e);
            // Returning here keeps resolve from running after a rejection.
            return;
        }
        promise.resolve(writableMap);
    }
}
