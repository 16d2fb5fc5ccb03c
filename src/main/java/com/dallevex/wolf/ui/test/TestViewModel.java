/*
 * Empty view model for TestActivity; behaviour comes from BaseViewModel.
 */
package com.dallevex.wolf.ui.test;

import com.dallevex.wolf.ui.base.BaseViewModel;

public class TestViewModel extends BaseViewModel {
}
