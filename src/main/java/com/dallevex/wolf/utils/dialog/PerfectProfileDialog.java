/*
 * Non-cancellable dialog that makes the user fill in a nickname and gender, and optionally an
 * avatar, then submits them through MainViewModel. An avatar file passed to setAvatarFile is
 * previewed and uploaded right away, and the resulting URL is kept in avatarUrl. Submitting checks
 * the nickname and gender; if an avatar was picked but its URL has not come back yet, it raises
 * needsUpload and uploads again, and the upload callback finishes the submission. A successful
 * update posts a RefreshEvent and closes the dialog.
 */
package com.dallevex.wolf.utils.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dallevex.wolf.R;
import com.dallevex.wolf.data.disposable.ErrorHandlingObserver;
import com.dallevex.wolf.databinding.ViewDialogPrefectProfileBinding;
import com.dallevex.wolf.entity.ImageBean;
import com.dallevex.wolf.entity.Response;
import com.dallevex.wolf.event.RefreshEvent;
import com.dallevex.wolf.log.Logger;
import com.dallevex.wolf.manager.EventBusManager;
import com.dallevex.wolf.manager.ImageUploadCallback;
import com.dallevex.wolf.manager.OssImageUploader;
import com.dallevex.wolf.ui.MainViewModel;
import com.dallevex.wolf.utils.AvatarPicker;
import com.dallevex.wolf.utils.ImageUtils;
import com.dallevex.wolf.utils.ListUtils;
import com.dallevex.wolf.utils.ToastUtils;

import java.io.File;
import java.util.List;

/**
 * 编辑昵称头像性别
 */
public class PerfectProfileDialog extends BaseFullScreenDialog<ViewDialogPrefectProfileBinding, androidx.lifecycle.ViewModel> {

    /**
     * Web URL of the uploaded avatar; it is null while nothing has been uploaded and is sent as is
     * when no avatar was picked.
     */
    private String avatarUrl;
    private String avatarPath;
    /**
     * Stays -1 until a gender is tapped; selectFemale sets 0 and selectMale sets 1.
     */
    private int gender = -1;
    /**
     * Raised when a submission has to wait for the upload; it is never cleared, so any later
     * successful upload also submits the profile.
     */
    private boolean needsUpload;

    @Override
    protected ViewDialogPrefectProfileBinding createBinding() {
        return inflateBinding();
    }

    public PerfectProfileDialog(@NonNull Context context) {
        super(context);
    }

    protected ViewDialogPrefectProfileBinding inflateBinding() {
        return ViewDialogPrefectProfileBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        // Neither the back key nor an outside touch closes the dialog; within this class only a
        // successful update dismisses it.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        getBinding().btnAvatar.setOnClickListener(this::onAvatarClick);
        getBinding().tvMale.setOnClickListener(this::onMaleClick);
        getBinding().tvFemale.setOnClickListener(this::onFemaleClick);

        getBinding().btnSubmit.setOnClickListener(this::onSaveClick);
    }

    @Override
    protected boolean isMatchScreenHeight() {
        return false;
    }

    private void onAvatarClick(View v) {
        pickAvatar();
    }

    private void onMaleClick(View v) {
        selectMale();
    }

    private void onFemaleClick(View v) {
        selectFemale();
    }

    private void onSaveClick(View v) {
        submitProfile();
    }

    /**
     * Starts the upload at once so the URL can be ready before the user submits.
     */
    public void setAvatarFile(File avatarFile) {
        avatarPath = avatarFile.getAbsolutePath();
        ImageUtils.loadCircleFileImage(getBinding().ivAvatar, avatarFile.getPath());

        uploadAvatar(avatarPath);
    }

    private void pickAvatar() {
        if (getBaseActivity() != null) {
            AvatarPicker.pickImage(getBaseActivity());
        }
    }

    private void submitProfile() {
        // Without a view model the click does nothing and shows no message.
        if (getViewModel() != null) {
            String nickname = getBinding().etNickName.getText().toString();
            if (TextUtils.isEmpty(nickname)) {
                ToastUtils.showToastRes(R.string.tips_hint_nick_name);
                return;
            }

            // Gender is checked before the avatar step, so a pending upload never sends gender -1.
            if (gender == -1) {
                ToastUtils.showToastRes(R.string.tips_choose_gender);
                return;
            }

            // For example, a picked file whose upload has not returned yet leaves avatarUrl empty,
            // so this starts a second upload and returns; that upload's callback then calls
            // updateProfile with the nickname in the field at that moment.
            if (!TextUtils.isEmpty(avatarPath) && TextUtils.isEmpty(avatarUrl)) {
                needsUpload = true;
                uploadAvatar(avatarPath);
                return;
            }

            // When no avatar was picked, avatarUrl is still null and is passed as null.
            updateProfile(nickname, avatarUrl, gender);
        }
    }

    private void updateProfile(String nickname, String avatarUrl, int gender) {
        ((MainViewModel)getViewModel()).submitRequest(nickname, avatarUrl, gender)
                .subscribe(new ErrorHandlingObserver<Response<Void>>() {
                    @Override
                    public void onNext(@NonNull Response<Void> response) {
                        // Only code 0 counts as success; any other code shows the server message
                        // and leaves the dialog open.
                        if (response.getCode() == 0) {
                            ToastUtils.showToastRes(R.string.tips_update_profile_success);
                            EventBusManager.postIfSubscribed(new RefreshEvent());
                            ((MainViewModel)getViewModel()).getLoadingState().setValue(true);
                            PerfectProfileDialog.this.dismiss();
                        } else {
                            ToastUtils.showToast(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.showToastRes(R.string.tips_update_profile_failed);
                    }
                });
    }

    private void selectFemale() {
        this.gender = 0;
        getBinding().tvFemale.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.bg_girl_pressed, 0, 0);
        getBinding().tvMale.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.bg_boy_gender_normal, 0, 0);
        getBinding().tvFemale.setTextColor(getContext().getResources().getColor(R.color.color_blue_9));
        getBinding().tvMale.setTextColor(getContext().getResources().getColor(R.color.color_blue_10));
    }

    private void selectMale() {
        this.gender = 1;
        getBinding().tvMale.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.bg_boy_gender_pressed, 0, 0);
        getBinding().tvFemale.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.bg_girl_normal, 0, 0);
        getBinding().tvMale.setTextColor(getContext().getResources().getColor(R.color.color_blue_9));
        getBinding().tvFemale.setTextColor(getContext().getResources().getColor(R.color.color_blue_10));
    }

    private void uploadAvatar(String imagePath) {
        if (!TextUtils.isEmpty(imagePath)) {
            OssImageUploader.getInstance().uploadImage(imagePath, new ImageUploadCallback() {
                @Override
                public void onSuccess(List<ImageBean> imageBeans) {
                    Logger.d("上传图片完毕：" + imageBeans);
                    if (ListUtils.isNotEmpty(imageBeans)) {
                        // Only the first returned image is used; an empty list leaves avatarUrl
                        // unchanged and no submission follows.
                        ImageBean imageBean = imageBeans.get(0);
                        avatarUrl = imageBean.getWebUrl();

                        if (needsUpload) {
                            // Reads the nickname and gender at callback time, not the values
                            // checked in submitProfile.
                            updateProfile(getBinding().etNickName.getText().toString(), avatarUrl, gender);
                        }
                    }
                }

                @Override
                public void onFailure(String errCode, String msg) {
                    // A failed upload only shows a toast and leaves avatarUrl and needsUpload as
                    // they were.
                    ToastUtils.showToastRes(R.string.tips_upload_photo_failure);
                }
            });
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

    }
}
