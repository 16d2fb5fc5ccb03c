/*
 * Displays a URI handed to the /scheme/main route. The uri field, filled by ARouter injection
 * before onCreated runs, is parsed; its host, path and query are logged, and the full URI plus its
 * query parameter names are written to the layout's uriText view.
 */
package com.dallevex.wolf.ui.scheme;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dallevex.wolf.R;
import com.dallevex.wolf.databinding.ActivitySchemeBinding;
import com.dallevex.wolf.log.Logger;
import com.dallevex.wolf.ui.base.BaseActivity;

@Route(path = "/scheme/main")
public class SchemeActivity extends BaseActivity<ActivitySchemeBinding, SchemeViewModel> {

    @Autowired(name = "uri")
    public String uri;

    @Override
    protected void onCreated(@Nullable Bundle savedInstanceState) {
        // A null or empty uri leaves the text view untouched.
        if (!TextUtils.isEmpty(uri)) {
            Uri schemeUri = Uri.parse(uri);
            Logger.debug("host = " + schemeUri.getHost()
                    + " path = " + schemeUri.getPath()
                    + " query = " + schemeUri.getQuery());

            String queryName = String.valueOf(schemeUri.getQueryParameterNames());
            String queryUri = String.valueOf(schemeUri);

            getView().uriText.setText("URI:" + queryUri + "\nParams Name:" + queryName);
        }
    }

    @Override
    protected int getBindingVariable() {
        return 37;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scheme;
    }
}
