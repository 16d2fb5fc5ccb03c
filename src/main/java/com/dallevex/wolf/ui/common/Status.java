/*
 * The five outcomes a paged list can report, one for each refresh or load-more result.
 */
package com.dallevex.wolf.ui.common;

/**
 * What a paged list's refresh or load-more ended with.
 */
public enum Status {
    STATUS_REFRESH_SUCCESS,
    STATUS_REFRESH_FAILURE,
    STATUS_LOAD_MORE_SUCCESS,
    STATUS_LOAD_MORE_FAILURE,
    STATUS_LOAD_MORE_END
}
