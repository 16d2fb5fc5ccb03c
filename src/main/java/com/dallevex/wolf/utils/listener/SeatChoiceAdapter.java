/*
 * Makes seat reset a no-op; subclasses must still implement onSeatSelected as well as
 * onSeatChosen.
 */
package com.dallevex.wolf.utils.listener;

import com.dallevex.wolf.entity.RoomSeatItem;

/**
 * 座位点击操作
 *
 */
public abstract class SeatChoiceAdapter implements RoomSeatListener {

  @Override
  public void onSeatReset() {

  }

  public abstract void onSeatChosen(RoomSeatItem model);
}
