/*
 * Test screen on the router path "/test/target" that plays an SVGA animation in the binding's svga
 * view and loads a remote image into its homeBg view. The base class supplies the layout and
 * binding variable and then calls onCreated, where both loads start. onDestroy runs the base
 * teardown first and then loads the same image again.
 */
package com.dallevex.wolf.ui.test;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dallevex.wolf.R;
import com.dallevex.wolf.databinding.ActivityTestBinding;
import com.dallevex.wolf.svga.SvgaPlayerManager;
import com.dallevex.wolf.ui.base.BaseActivity;
import com.dallevex.wolf.utils.GameUtils;
import com.dallevex.wolf.utils.ImageUtils;

@Route(path = "/test/target")
public class TestActivity extends BaseActivity<ActivityTestBinding, TestViewModel> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test;
    }

    @Override
    protected int getBindingVariable() {
        return 42;
    }

    @Override
    protected void onCreated(@Nullable Bundle savedInstanceState) {
        String url = "http://cdn-assets.example/dev/test/posche.svga";

        // Looped SVGA playback starts in the svga view of the binding, with Integer.MAX_VALUE, the
        // largest int, as the third argument.
        SvgaPlayerManager.getInstance().playVideoLooped(getView().svga,
                url, Integer.MAX_VALUE);

        String bingImag = "https://th.bing.com/th/id/R588717002cf513215f8fb6a231dfd65d?rik=lGR7HhEZ%2f6laSg&riu=http%3a%2f%2fn.sinaimg.cn%2ftech%2ftransform%2f20170206%2fIvZk-fyafcyw0341693.jpg&ehk=n7BOir6yVFVmVID9UUp5awsXnW%2bSLdz6k%2fx%2bcTtWcxQ%3d&risl=&pid=ImgRaw";
        // loadAvatar is used for a background view here, with the same address that onDestroy
        // loads again.
        ImageUtils.loadAvatar(getView().homeBg, bingImag);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This runs after super.onDestroy(), so the base class teardown has already finished.
        GameUtils.isActivityDestroyed(this);
        String bingImag = "https://th.bing.com/th/id/R588717002cf513215f8fb6a231dfd65d?rik=lGR7HhEZ%2f6laSg&riu=http%3a%2f%2fn.sinaimg.cn%2ftech%2ftransform%2f20170206%2fIvZk-fyafcyw0341693.jpg&ehk=n7BOir6yVFVmVID9UUp5awsXnW%2bSLdz6k%2fx%2bcTtWcxQ%3d&risl=&pid=ImgRaw";
        ImageUtils.loadAvatar(getView().homeBg, bingImag);
    }

}
