/*
 * Abstract binding base for the one-tap login screen. It exposes the agreement check box, login
 * layout and button, status and SIM text views and a ConstraintLayout as final fields, and keeps a
 * bindable LoginViewModel for a subclass to set.
 */
package com.dallevex.wolf.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dallevex.wolf.ui.login.LoginViewModel;

public abstract class ActivityOneClickLoginBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatCheckBox agreementCheckBox;

    @NonNull
    public final LinearLayout loginLayout;

    @NonNull
    public final AppCompatButton loginButton;

    @NonNull
    public final AppCompatTextView statusText;

    @NonNull
    public final AppCompatTextView simTextView;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Read by ActivityOneClickLoginBindingImpl on each pass and at each click, and null until
     * setViewModel is called.
     */
    @Bindable
    protected LoginViewModel viewModel;

    /**
     * Only stores the views in the order given; _localFieldCount passes straight to
     * ViewDataBinding.
     */
    protected ActivityOneClickLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatCheckBox agreementCheckBox, LinearLayout loginLayout, AppCompatButton loginButton,
                                           AppCompatTextView statusText, AppCompatTextView simTextView, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agreementCheckBox = agreementCheckBox;
        this.loginLayout = loginLayout;
        this.loginButton = loginButton;
        this.statusText = statusText;
        this.simTextView = simTextView;
        this.rootLayout = rootLayout;
    }

}
