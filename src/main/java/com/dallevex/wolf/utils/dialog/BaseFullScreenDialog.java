/*
 * Base for full-screen dialogs tied to an Activity. A subclass supplies the binding and initView;
 * onCreate inflates the binding, sets it as content, styles the window, registers itself as
 * dismiss listener and then calls initView. show() starts an optional once-per-second countdown
 * that reports remaining seconds through onCountdownChanged and dismisses at zero. The Activity
 * and Fragment are held weakly and cleared in onDismiss, which also disposes the timer, so
 * view-model lookups return null after the dialog closes.
 */
package com.dallevex.wolf.utils.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import com.dallevex.wolf.game.GameManager;
import com.dallevex.wolf.log.Logger;
import com.dallevex.wolf.ui.ActivityLifecycle;
import com.dallevex.wolf.ui.MainActivity;
import com.dallevex.wolf.ui.base.BaseActivity;
import com.dallevex.wolf.ui.base.BaseFragment;
import com.dallevex.wolf.utils.KeyboardUtils;
import com.dallevex.wolf.utils.ScreenUtils;
import com.dallevex.wolf.utils.ThreadUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.Flowable;

import java.lang.ref.WeakReference;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * 全屏弹窗
 * 1. 持有操作 Activity，在需要使用Activity的地方可以直接使用
 * 2. 申请获取 ViewModel，需要时才获取
 *
 */
public abstract class BaseFullScreenDialog<T extends ViewDataBinding, V extends ViewModel> extends Dialog implements DialogInterface.OnDismissListener {

  /**
   * 弹窗所在的Activity
   */
  private final WeakReference<Context> contextRef;

  /**
   * 当前弹窗挂载的Fragment
   */
  private WeakReference<Fragment> fragmentRef;

  private T binding;

  /**
   * 超时时间
   */
  private int timeoutSeconds;

  /**
   * Rx计时器上下文，保存起来，防止内存泄漏，并且控制取消
   */
  private Disposable timerDisposable;

//  +-----------------------------------+
//  -           构造方法                  -
//  +-----------------------------------+

  public BaseFullScreenDialog(@NonNull Context context) {
    this(context, 0);
  }

  /**
   * A timeout of zero or less falls back to the game's current duration, so passing 0 while the
   * duration is 15 gives a 15-second countdown.
   */
  public BaseFullScreenDialog(@NonNull Context context, int timeoutSeconds) {
    super(context);

    // Only Activity contexts pass; anything else throws a RuntimeException after the Dialog
    // superclass has already been constructed.
    this.checkActivityContext(context);

    this.contextRef = new WeakReference<>(context);

    int currentPhaseTimeout = GameManager.getInstance().getDuration();
    this.timeoutSeconds = timeoutSeconds <= 0 ? currentPhaseTimeout : timeoutSeconds;

    Logger.d("timeout:" + timeoutSeconds + ", getCurrentPhaseTimeout:" + currentPhaseTimeout);
  }

  public BaseFullScreenDialog(@NonNull Fragment fragment) {
    this(fragment, 0);
  }

  /**
   * 默认构造函数
   *
   * @param fragment 当前弹窗挂载的Fragment
   */
  public BaseFullScreenDialog(@NonNull Fragment fragment, int timeoutSeconds) {
    // Unlike the Context constructor, the timeout is stored as given, so 0 or less means no
    // countdown starts. The fragment must be attached, because a null activity makes
    // requireNonNull throw.
    super(Objects.requireNonNull(fragment.getActivity()));

    this.checkActivityContext(fragment.getActivity());

    this.timeoutSeconds = timeoutSeconds;
    this.contextRef = new WeakReference<>(fragment.getActivity());

    this.fragmentRef = new WeakReference<>(fragment);
  }

  private void checkActivityContext(@NonNull Context context) {
    if (!(context instanceof Activity)) {
      throw new RuntimeException("Context 必须是 Activity");
    }
  }

  /**
   * 创建视图绑定
   */
  protected abstract T createBinding();

  protected abstract void initView();

  protected boolean shouldAdjustWindow() {
    return false;
  }

  protected boolean shouldStartCountdown() {
    return true;
  }

  protected boolean isMatchScreenHeight() {
    return true;
  }

//  +-----------------------------------+
//  -           生命周期控制               -
//  +-----------------------------------+

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Created here rather than in the constructor, so getBinding returns null until onCreate has
    // run.
    this.binding = this.createBinding();
    View rootView = this.binding.getRoot();

    this.shouldAdjustWindow(); // 返回值未使用

    this.setContentView(rootView);

    this.applyWindowStyle(); // 应用窗口样式

    this.setOnDismissListener(this);

    // initView runs last, so subclasses can rely on the binding, content view and window style
    // already being in place.
    this.initView(); // 初始化数据
  }

  /**
   * 控制显示，Dialog执行显示通常必须显示调用，所以在show里面增加生效时间设置
   */
  @Override
  public void show() {
    super.show();
    // The countdown starts on each show call; after a full countdown the field is 0, so showing
    // the same instance again starts no timer.
    this.startCountdown();
  }

  /**
   * 控制自动消失
   */
  private void startCountdown() {
    // intervalRange emits timeoutSeconds values one second apart, starting at once, and completes
    // right after the last one. With 3, ticks at 0, 1 and 2 seconds report 2, 1 and 0, and the
    // dialog is dismissed just after the third tick, about 2 seconds in. Callbacks are observed on
    // the main thread.
    if (this.shouldStartCountdown() && this.timeoutSeconds > 0) {
      // 无初始延迟，每隔1秒计时一次，共计 timeoutSeconds 次，结束后关闭弹窗
      this.timerDisposable = Flowable.intervalRange(0L, this.timeoutSeconds, 0L, 1L, TimeUnit.SECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnNext(this::onCountdownTick).doOnComplete(this::onCountdownFinished).subscribe();
    }
  }

  /**
   * 计时时间回调
   *
   * @param aLong 当前是第几秒
   */
  private void onCountdownTick(Long aLong) throws Exception {
    // The emitted index is ignored; the field itself counts down, which is why it ends at 0 after
    // a completed run.
    this.timeoutSeconds -= 1;

    // 通知进度变化
    this.onCountdownChanged(this.timeoutSeconds);

    Logger.d("还有" + this.timeoutSeconds + "秒关闭弹窗");
  }

  /**
   * 计时时间结束
   */
  private void onCountdownFinished() throws Exception {
    Logger.d("弹窗超时，自动隐藏");

    // 倒计时结束直接关闭
    this.dismiss();
  }

  /**
   * 计时变化回调
   *
   * @param timeoutSeconds 剩余秒数
   */
  protected void onCountdownChanged(int timeoutSeconds) {

  }

  /**
   * Called after setContentView in onCreate; without a window all styling is skipped. Changes made
   * to wlp take effect only through the setAttributes call at the end.
   */
  private void applyWindowStyle() {
    Window window = this.getWindow();

    if (window == null) {
      return;
    }

    // 1. 清除内部padding
    View decorView = window.getDecorView();
    decorView.setPadding(0, 0, 0, 0);

    WindowManager.LayoutParams wlp = window.getAttributes();

    window.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);

    // 2. 清除边距
    wlp.horizontalMargin = 0f;

    // 3. 设置宽度
    wlp.width = WindowManager.LayoutParams.MATCH_PARENT;

    // 4. 设置高度
    wlp.height = this.isMatchScreenHeight() ? ScreenUtils.getScreenHeight() : WindowManager.LayoutParams.WRAP_CONTENT;

    // 5. 设置位置
    wlp.gravity = Gravity.CENTER;

    // 6. 设置背景为透明的
    window.setBackgroundDrawableResource(android.R.color.transparent);

    // 更新配置
    window.setAttributes(wlp);
  }

  /**
   * 获取视图绑定
   */
  protected T getBinding() {
    return this.binding;
  }

  /**
   * 获取ViewModel：优先使用挂载Fragment的，其次是Activity当前Fragment或Activity的
   */
  protected V resolveViewModel() {
    // Lookup order is the attached BaseFragment's model, then for MainActivity its current
    // BaseFragment's model, then the activity's own model, else null. For example, a dialog built
    // from a Context on MainActivity whose current fragment is a BaseFragment gets that fragment's
    // model. The cast to V is unchecked, so a mismatch shows up as a ClassCastException at the
    // caller.
    if (this.fragmentRef != null && this.fragmentRef.get() instanceof BaseFragment) {
      return (V) ((BaseFragment) this.fragmentRef.get()).getViewModel();
    } else if (this.getBaseActivity() instanceof BaseActivity) {
      if (this.getBaseActivity() instanceof MainActivity) {
        MainActivity mainActivity = (MainActivity) this.getBaseActivity();
        Fragment currentFragment = mainActivity.getCurrentFragment();
        if (currentFragment instanceof BaseFragment) {
          return (V) ((BaseFragment) currentFragment).getViewModel();
        } else {
          return (V) this.getBaseActivity().getViewModel();
        }
      } else {
        return (V) this.getBaseActivity().getViewModel();
      }
    } else {
      return null;
    }
  }

  public V getViewModel() {
    // Unlike resolveViewModel, this only asks the activity and never a fragment.
    if (this.getBaseActivity() instanceof BaseActivity) {
      return (V) this.getBaseActivity().getViewModel();
    } else {
      return null;
    }
  }

  protected BaseActivity getBaseActivity() {
    // Returns null once onDismiss has cleared the reference, once the Activity has been collected,
    // or when the Activity is not a BaseActivity.
    if (this.contextRef != null && this.contextRef.get() instanceof BaseActivity) {
      return (BaseActivity) this.contextRef.get();
    } else {
      return null;
    }
  }

  /**
   * dispose timer
   *
   * @param dialogInterface 关闭接口
   */
  @Override
  public void onDismiss(DialogInterface dialogInterface) {
    // Clearing both references makes getBaseActivity and resolveViewModel return null from here
    // on, so subclass code that runs after dismissal must tolerate that.
    if (this.contextRef != null && this.contextRef.get() != null) {
      this.contextRef.clear();
    }

    if (this.fragmentRef != null && this.fragmentRef.get() != null) {
      this.fragmentRef.clear();
    }

    if (this.timerDisposable != null && !this.timerDisposable.isDisposed()) {
      this.timerDisposable.dispose();
      this.timerDisposable = null;
    }

    // The keyboard is hidden 100 ms later on the UI thread, using whichever Activity is current at
    // that moment rather than this dialog's own.
    ThreadUtils.getInstance().runOnUiThreadDelayed(new ThreadUtils.UiTask() {
      @Override
      public void doOnUiThread() {
        final Activity mainActivity = ActivityLifecycle.getInstance().getCurrentActivity();
        KeyboardUtils.hideKeyboard(mainActivity);
      }
    }, 100L);
  }
}
