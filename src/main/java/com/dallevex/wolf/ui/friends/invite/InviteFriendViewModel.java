/*
 * View model for inviting friends, extending the shared base model with a private observable list
 * of basic user records.
 */
package com.dallevex.wolf.ui.friends.invite;

import androidx.lifecycle.MutableLiveData;

import com.dallevex.wolf.data.model.wolf.BaseUserInfo;
import com.dallevex.wolf.ui.base.BaseViewModel;

import java.util.List;

public class InviteFriendViewModel extends BaseViewModel {
    private final MutableLiveData<List<BaseUserInfo>> friendList = new MutableLiveData<>();
}
