package com.dallevex.wolf.ui.base;

import androidx.lifecycle.ViewModel;

/**
 * The view model every screen's BaseActivity/BaseFragment gets from its ViewModelProvider; screens
 * that need none (BaseFragmentActivity) use this class itself.
 */
public class BaseViewModel extends ViewModel {
}
