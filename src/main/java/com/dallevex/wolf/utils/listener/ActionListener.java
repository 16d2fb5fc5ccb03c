package com.dallevex.wolf.utils.listener;

/**
 * 操作接口
 *
 */
public interface ActionListener {

  /**
   * 点击了接受
   */
  void onAccept();

  /**
   * 点击了拒绝
   */
  void onReject();
}
