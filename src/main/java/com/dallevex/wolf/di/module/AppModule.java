/*
 * Empty module class passed to component builders, which only null-check it.
 */
package com.dallevex.wolf.di.module;

public class AppModule {
}
