/*
 * Supplies empty success and cancel callbacks, so subclasses override only the ones they need.
 */
package com.dallevex.wolf.ui.share;

import com.brisaria.social.share.ShareParams;
import com.brisaria.social.share.listener.OnShareListener;

public abstract class BaseShareListener implements OnShareListener {

    @Override
    public void onShareSuccess(ShareParams params) {
    }

    @Override
    public void onShareCancel(ShareParams params) {
    }
}
