/*
 * Reads the two entries of the pay SDK's result map once, at construction.
 */
package com.dallevex.wolf.entity;

import java.util.Map;

/**
 * The pay SDK's result map: resultStatus ("9000" is paid) and result.
 */
public class PayResult {
    private final String resultStatus;
    private final String result;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves both values null, and so does a map that lacks either key; callers
        // must null-check before comparing against "9000".
        resultStatus = rawResult == null ? null : rawResult.get("resultStatus");
        result = rawResult == null ? null : rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
