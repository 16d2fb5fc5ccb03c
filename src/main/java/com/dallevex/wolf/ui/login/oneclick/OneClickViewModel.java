/*
 * Deprecated view model that only holds two string LiveData fields, one for toast text and one for
 * dialog text.
 */
package com.dallevex.wolf.ui.login.oneclick;

import androidx.lifecycle.MutableLiveData;

import com.dallevex.wolf.ui.base.BaseViewModel;

@Deprecated
public class OneClickViewModel extends BaseViewModel {

    public MutableLiveData<String> toastMessage = new MutableLiveData<>();
    public MutableLiveData<String> dialogMessage = new MutableLiveData<>();

}
