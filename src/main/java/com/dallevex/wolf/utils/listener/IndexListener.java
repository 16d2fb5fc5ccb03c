package com.dallevex.wolf.utils.listener;

/**
 * 索引监听回调
 *
 */
public interface IndexListener {

  /**
   * 选择了index
   *
   * @param index 选择的索引
   */
  void onIndexSelected(int index);

  /**
   * 清除了索引
   *
   * @param index 当前移除的索引
   */
  void onIndexCleared(int index);
}
