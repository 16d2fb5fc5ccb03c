package com.dallevex.wolf.utils.listener;

/**
 * 操作接口
 *
 */
public interface ConfirmListener {

  /**
   * 点击了确定按钮
   */
  void onConfirm();
}
