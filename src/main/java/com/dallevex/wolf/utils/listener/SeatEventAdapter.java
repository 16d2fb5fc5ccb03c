/*
 * Forwards both seat events to no-argument methods, dropping the seat model, for subclasses that
 * only need to know that a select or reset happened.
 */
package com.dallevex.wolf.utils.listener;

import com.dallevex.wolf.entity.RoomSeatItem;

/**
 * 座位事件，比如选中、重置
 *
 */
public abstract class SeatEventAdapter implements RoomSeatListener {

  @Override
  public void onSeatSelected(RoomSeatItem model) {
    selectSeat();
  }

  @Override
  public void onSeatReset() {
    resetSeat();
  }

  public abstract void selectSeat();

  public abstract void resetSeat();
}
