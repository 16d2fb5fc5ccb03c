package com.dallevex.wolf.utils.listener;

/**
 * 状态监听
 *
 */
public interface StateListener {

  /**
   * 状态变为打开
   */
  void onOpen();

  /**
   * 状态变为关闭
   */
  void onClose();
}
