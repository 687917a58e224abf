/*
 * Holds an operator spelling and an optional modifier. getValue maps the spelling to an
 * OperatorValue on every call, so the stored text is not checked when the Operator is built.
 */
package com.belvevan;

public class Operator {
    public enum OperatorValue {
        Unknown,
        Equal,
        NotEqual,
        Less,
        Larger,
        LessOrEqual,
        LargerOrEqual,
        BeginsWith,
        EndsWith,
        Like,
        Between,
        Matches,
    }
    private String value = null;
    private String modifier = null;

    public Operator(String value, String modifier){
        this.value = value;
        this.modifier = modifier;
    }

    /**
     * Leaves modifier null, which the comparator treats as case-sensitive.
     */
    public Operator(String value){
        this.value = value;
    }

    public OperatorValue getValue() {
        // Letter case is ignored, so "BeginsWith" and "BEGINSWITH" both give BeginsWith. Some
        // spellings share a value: "<>" and "!=" both give NotEqual. Unlisted text gives Unknown.
        switch (value.toLowerCase()){
            case "<":
                return OperatorValue.Less;
            case ">":
                return OperatorValue.Larger;
            case "<=" :
            case "=<" :
                return OperatorValue.LessOrEqual;
            case ">=" :
            case "=>" :
                return OperatorValue.LargerOrEqual;
            case "=" :
            case "==" :
                return OperatorValue.Equal;
            case "!=" :
            case "<>" :
                return OperatorValue.NotEqual;
            case "beginswith":
                return OperatorValue.BeginsWith;
            case "endswith":
                return OperatorValue.EndsWith;
            case "like":
                return OperatorValue.Like;
            case  "matches":
                return OperatorValue.Matches;
            case "between":
                return OperatorValue.Between;
            default:
                return OperatorValue.Unknown;
        }
    }

    public String getModifier(){
        return this.modifier;
    }
}
