/*
 * Full-screen consent dialog that LoginViewModel shows while the privacy flag is unset. initView
 * builds the content text with links to the privacy policy and the user agreement and wires two
 * buttons. Agreeing dismisses the dialog, stores consent through LoginViewModel.acceptPrivacy and
 * logs type 1. Cancelling dismisses it, logs type 2 and then kills the app.
 */
package com.dallevex.wolf.ui.login;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.dallevex.wolf.AppUrls;
import com.dallevex.wolf.R;
import com.dallevex.wolf.databinding.ViewPrivacyDialogBinding;
import com.dallevex.wolf.navigation.Navigator;
import com.dallevex.wolf.stats.StatisticsTracker;
import com.dallevex.wolf.utils.AppUtils;
import com.dallevex.wolf.utils.dialog.BaseFullScreenDialog;
import com.jaychang.st.Range;
import com.jaychang.st.SimpleText;

public class PrivacyDialog extends BaseFullScreenDialog {

    public PrivacyDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected ViewDataBinding createBinding() {
        return inflateBinding();
    }

    /**
     * Inflates ViewPrivacyDialogBinding with the dialog's own layout inflater. createBinding hands
     * it to the base class, and initView casts getBinding() back to this type.
     */
    protected ViewPrivacyDialogBinding inflateBinding() {
        return ViewPrivacyDialogBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        AppCompatTextView tvContent = ((ViewPrivacyDialogBinding) getBinding()).tvContent;
        String text = tvContent.getText().toString();
        // Starts from the layout's text in tvContent; the lambdas given to the chain open the
        // privacy policy and user agreement URLs.
        SimpleText simpleText = SimpleText.a((CharSequence) text)
                .a(getContext().getString(R.string.licences_user_privacy_policy))
                .a(R.color.color_blue)
                .b()
                .a(tvContent, (text1, range, obj) -> onPrivacyPolicyClick(text1, range, obj))
                .a(getContext().getString(R.string.licences_user_service_policy))
                .a(R.color.color_blue)
                .b()
                .a(tvContent, (text1, range, obj) -> onServicePolicyClick(text1, range, obj));
        tvContent.setText(simpleText);
        ((ViewPrivacyDialogBinding) getBinding()).btnCancel.setOnClickListener(v -> onExitClick(v));
        ((ViewPrivacyDialogBinding) getBinding()).btnSure.setOnClickListener(v -> onAgreeClick(v));
    }

    private static void onPrivacyPolicyClick(CharSequence text, Range range, Object obj) {
        Navigator.openUrl(AppUrls.Endpoints.privacyPolicyUrl);
    }

    private static void onServicePolicyClick(CharSequence text, Range range, Object obj) {
        Navigator.openUrl(AppUrls.Endpoints.userAgreementUrl);
    }

    private void onExitClick(View v) {
        dismiss();

        StatisticsTracker.getInstance().trackProperty("usr/click/infgguide", "type", "2");

        // The dismiss and the type 2 event come first, and killApp is the last step.
        AppUtils.killApp();
    }

    /**
     * Needs the ViewModel resolved for this dialog to be a LoginViewModel; any other type makes
     * the cast throw ClassCastException.
     */
    private void onAgreeClick(View v) {
        dismiss();
        ((LoginViewModel) resolveViewModel()).acceptPrivacy();

        StatisticsTracker.getInstance().trackProperty("usr/click/infgguide", "type", "1");
    }
}
