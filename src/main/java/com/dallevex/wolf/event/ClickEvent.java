/*
 * Click event type that carries no data; its class alone identifies it.
 */
package com.dallevex.wolf.event;

public class ClickEvent {
}
