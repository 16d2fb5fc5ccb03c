/*
 * Holds one shared player that collects an animation name, optional seat ids, a display mode and a
 * completion task through chained with* calls. play() then hands them to either the popup manager
 * or the dialog manager, together with a callback. That callback runs the stored task once and
 * dismisses whichever popup or dialog it reports. All settings are fields of the single instance
 * and are never reset, so a value set for one animation carries into the next play() unless it is
 * overwritten.
 */
package com.dallevex.wolf.utils.animation;

import android.text.TextUtils;

import com.dallevex.wolf.log.Logger;
import com.dallevex.wolf.svga.SvgaAnimationCallback;
import com.dallevex.wolf.utils.dialog.DialogManager;
import com.dallevex.wolf.utils.popupwindow.RoomPopupManager;

import java.lang.ref.SoftReference;
import java.util.List;

/**
 * 动画播放单例
 *
 */
public class AnimationPlayer {

  /**
   * 动画名字
   */
  private String animationName;

  /**
   * Held softly, so the task may already be collected when the animation ends; in that case
   * nothing runs.
   */
  private SoftReference<AnimationTask> taskRef;

  /**
   * Passed unchanged to whichever manager shows the animation; it stays null if only withName has
   * ever been used.
   */
  private List<Integer> ids;

  /**
   * 播放模式
   * 0: 在Popup里面播放
   * 其他: 在Dialog里面播放
   */
  private int mode = 0;

//  +-----------------------------------+
//  -           单例模式                  -
//  +-----------------------------------+

  private AnimationPlayer() {
  }

  /**
   * 获取单例实例
   */
  public static AnimationPlayer getInstance() {
    return AnimationPlayer.SingletonHolder.INSTANCE;
  }

//  +-----------------------------------+
//  -           流程控制                 -
//  +-----------------------------------+

  /**
   * 使用动画name
   *
   * @param animationName 动画资源名字
   */
  public AnimationPlayer withName(String animationName) {
    this.animationName = animationName;
    return this;
  }

  /**
   * 使用动画name和目标座位Id
   *
   * @param animationName 动画资源名字
   * @param ids           所需要附加的座位Id
   * @return 当前播放器实例（用于链式调用）
   */
  public AnimationPlayer withNameAndIds(String animationName, List<Integer> ids) {
    this.animationName = animationName;
    this.ids = ids;
    return this;
  }

  /**
   * 使用动画name和目标座位Id
   *
   * @param animationName 动画资源名字
   * @param ids           所需要附加的座位Id
   * @return 当前播放器实例（用于链式调用）
   */
  public AnimationPlayer withNameAndIdsOverride(String animationName, List<Integer> ids) {
    this.animationName = animationName;
    this.ids = ids;
    return this;
  }

  /**
   * 使用播放模式
   *
   * @param mode 播放模式 0 基于Popup  其他 基于 Dialog
   */
  public AnimationPlayer withMode(int mode) {
    this.mode = mode;
    return this;
  }

  /**
   * 设置完成后任务回调
   *
   * @param onCompleteTask 动画完成之后的任务
   */
  public AnimationPlayer withTask(AnimationTask onCompleteTask) {
    this.taskRef = new SoftReference<>(onCompleteTask);
    return this;
  }

//  +-----------------------------------+
//  -           状态控制                  -
//  +-----------------------------------+

  /**
   * 开始播放
   */
  public void play() {
    // A null or empty name makes play a no-op: nothing is shown and the stored task is not run.
    if (!TextUtils.isEmpty(this.animationName)) {
      SvgaAnimationCallback callback = new SvgaAnimationCallback() {
        @Override
        public void onFinished() {
          if (AnimationPlayer.this.taskRef != null && AnimationPlayer.this.taskRef.get() != null) {
            AnimationTask animationTask = AnimationPlayer.this.taskRef.get();
            animationTask.task();

            // Clearing after the run means the task fires at most once per withTask call, even if
            // another finished callback arrives.
            AnimationPlayer.this.taskRef.clear();
          }

          // 关闭弹窗
          if (null != this.getPopupWindow()) {
            Logger.d("[动效]Popup播放结束：" + AnimationPlayer.this.animationName);
            this.getPopupWindow().dismiss();
          }

          // 关闭弹窗
          if (null != this.getDialog()) {
            Logger.d("[动效]Dialog播放结束：" + AnimationPlayer.this.animationName);
            this.getDialog().dismiss();
          }
        }
      };

      Logger.d("[动效]开始播放：" + this.animationName);

      if (this.mode == 0) {
        RoomPopupManager.showSvgaSeatPopup(this.animationName, ids, callback);
      } else {
        DialogManager.showSeatAnimWithCallback(this.animationName, ids, callback);
      }
    }
  }

//  +-----------------------------------+
//  -           单例持有者                  -
//  +-----------------------------------+

  private static class SingletonHolder {
    /**
     * 单例
     */
    private static final AnimationPlayer INSTANCE = new AnimationPlayer();
  }
}
