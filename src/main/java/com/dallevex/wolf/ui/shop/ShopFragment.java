/*
 * Shows the shop layout bound to ShopViewModel; onViewCreated only calls the base version, so the
 * binding variable id and layout id are all it adds to BaseFragment.
 */
package com.dallevex.wolf.ui.shop;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.dallevex.wolf.R;
import com.dallevex.wolf.databinding.FragmentShopBinding;
import com.dallevex.wolf.ui.base.BaseFragment;

public class ShopFragment extends BaseFragment<FragmentShopBinding, ShopViewModel> {

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shop;
    }

    @Override
    protected int getBindingVariable() {
        return 36;
    }
}
