/*
 * A single-method callback whose parameter is com.dallevex.a.a_2, not this package's a_2.
 */
package com.dallevex.mtp.a;

/**
 * Receives each metric the mtp framework reports.
 */
public interface l {
    void a(com.dallevex.a.a_2 metric);
}
