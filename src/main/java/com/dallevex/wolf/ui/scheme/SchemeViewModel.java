/*
 * Adds nothing to BaseViewModel; it only supplies the view model type for SchemeActivity.
 */
package com.dallevex.wolf.ui.scheme;

import com.dallevex.wolf.ui.base.BaseViewModel;

public class SchemeViewModel extends BaseViewModel {
}
