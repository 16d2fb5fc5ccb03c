/*
 * Fieldless payload serialized as the placeholder data of game actions.
 */
package com.dallevex.wolf.game.action;

public class EmptyAction {
}
