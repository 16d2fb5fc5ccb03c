/*
 * Typed holder for the profile dialog of view_dialog_prefect_profile: an avatar button and image,
 * a nickname edit text, female and male text views and a submit button, each kept in a public
 * final field. The subclass passes the found views to the constructor, and inflate creates the
 * tree. Reading the nickname or choosing a gender is left to callers working on these fields,
 * since nothing is bound here.
 */
package com.dallevex.wolf.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallevex.wolf.R;

/**
 * Binding for view_dialog_prefect_profile: btnAvatar, btnSubmit, etNickName, ivAvatar, tvFemale, tvMale.
 */
public abstract class ViewDialogPrefectProfileBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageButton btnAvatar;

    @NonNull
    public final AppCompatButton btnSubmit;

    @NonNull
    public final AppCompatEditText etNickName;

    @NonNull
    public final AppCompatImageView ivAvatar;

    @NonNull
    public final AppCompatTextView tvFemale;

    @NonNull
    public final AppCompatTextView tvMale;

    /**
     * View arguments follow the Impl's slot order 1 to 6, from btnAvatar to tvMale.
     */
    protected ViewDialogPrefectProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageButton btnAvatar,
            AppCompatButton btnSubmit,
            AppCompatEditText etNickName,
            AppCompatImageView ivAvatar,
            AppCompatTextView tvFemale,
            AppCompatTextView tvMale) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAvatar = btnAvatar;
        this.btnSubmit = btnSubmit;
        this.etNickName = etNickName;
        this.ivAvatar = ivAvatar;
        this.tvFemale = tvFemale;
        this.tvMale = tvMale;
    }

    @NonNull
    public static ViewDialogPrefectProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default DataBindingComponent and no parent, leaving the root detached.
        return ViewDataBinding.<ViewDialogPrefectProfileBinding>inflateInternal(inflater, R.layout.view_dialog_prefect_profile, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
