/*
 * Holds the binding property id constants; only _all, with value 0, is declared.
 */
package com.dallevex.wolf;

/**
 * Ids of the bindable variables and properties. The binding classes compare the numbers of
 * DataBinderMapperImpl's table directly; 0 means that every property changed.
 */
public class BR {
    public static final int _all = 0;
}
