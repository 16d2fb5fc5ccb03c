package com.dallevex.hysignal.callback;

import java.util.ArrayList;

/**
 * Declares one check that judges a whole list of strings as valid or not.
 */
public interface Validator {
    boolean isValid(ArrayList<String> values);
}
