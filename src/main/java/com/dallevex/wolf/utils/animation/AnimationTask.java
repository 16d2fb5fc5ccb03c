/*
 * Single-method callback that AnimationPlayer runs after an animation finishes.
 */
package com.dallevex.wolf.utils.animation;

public interface AnimationTask {

  void task();
}
