/*
 * Reads a value out of a target object by evaluating a JEXL expression with the target bound as
 * the variable self. The engine and context are fixed once in the constructor. Each evaluteString
 * call prefixes the path with "self." and evaluates it.
 */
package com.belvevan;

import org.apache.commons.jexl3.JexlBuilder;
import org.apache.commons.jexl3.JexlContext;
import org.apache.commons.jexl3.JexlEngine;
import org.apache.commons.jexl3.JexlExpression;
import org.apache.commons.jexl3.JexlFeatures;
import org.apache.commons.jexl3.MapContext;

public class JexlStringInterpreter {
    private Object target;
    private JexlEngine jexl;
    private JexlContext jexlContext = new MapContext();

    public JexlStringInterpreter(Object target){
        this.target = target;

        JexlFeatures features = new JexlFeatures()
                .methodCall(false)
                .newInstance(false)
                .sideEffect(false)
                .sideEffectGlobal(false)
                .lambda(false)
                .loops(false)
                .annotation(false)
                .pragma(false);
        this.jexl = new JexlBuilder().features(features).create();
        jexlContext.set("self", target);
    }

    public Object evaluteString(String path){
        String selfPath = "self." + path;
        JexlExpression jexlExpression = jexl.createExpression(selfPath);
        return jexlExpression.evaluate(jexlContext);
    }
}
