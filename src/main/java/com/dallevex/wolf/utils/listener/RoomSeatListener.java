package com.dallevex.wolf.utils.listener;

import com.dallevex.wolf.entity.RoomSeatItem;

/**
 * 座位回调接口
 *
 */
public interface RoomSeatListener {

  /**
   * 点击了座位
   *
   * @param model 点击的座位信息
   */
  void onSeatSelected(RoomSeatItem model);

  /**
   * 重置了座位
   */
  void onSeatReset();
}
