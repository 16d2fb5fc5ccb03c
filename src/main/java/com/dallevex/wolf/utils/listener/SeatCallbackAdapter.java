/*
 * Makes seat reset a no-op, so subclasses implement only onSeatSelected.
 */
package com.dallevex.wolf.utils.listener;

/**
 * 座位点击、重置适配器
 *
 */
public abstract class SeatCallbackAdapter implements RoomSeatListener {

  @Override
  public void onSeatReset() {
  }
}
