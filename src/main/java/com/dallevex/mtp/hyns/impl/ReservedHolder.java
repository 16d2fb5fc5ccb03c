/*
 * Declares an empty public class with no fields or methods.
 */
package com.dallevex.mtp.hyns.impl;

public class ReservedHolder {
}
