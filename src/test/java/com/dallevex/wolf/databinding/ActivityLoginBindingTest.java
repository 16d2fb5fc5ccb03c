/*
 * Starts LoginActivity and finds the binding attached to its layout's root. It then checks that
 * data flows from the view model's LiveData to the views, and that a click reaches the view model.
 */
package com.dallevex.wolf.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.dallevex.wolf.R;
import com.dallevex.wolf.ServerRule;
import com.dallevex.wolf.ui.login.LoginActivity;
import com.dallevex.wolf.ui.login.LoginViewModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The login screen of the started app: BaseActivity binds its layout through DataBindingUtil, the
 * view model's LiveData reaches the views under the activity as lifecycle owner, and a click
 * reaches the view model through the generated OnClickListener. One app start: the app's statics
 * live for the whole class.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityLoginBindingTest {
    @Rule
    public final ServerRule rule = new ServerRule();

    @Test
    public void loginScreenBindsItsViewModelThroughDataBindingUtil() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Runs the work posted during setup before any view is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The content frame's first child is the inflated layout's root, the view the binding is
        // attached to.
        View root = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        ActivityLoginBindingImpl binding = DataBindingUtil.getBinding(root);
        // bind on a view that already has a binding hands back that binding instead of making a
        // second one.
        assertSame(binding, DataBindingUtil.bind(root));
        assertEquals(activity.getString(R.string.login_button), binding.btnLogin.getText().toString());

        LoginViewModel viewModel = activity.getViewModel();
        viewModel.verificationCode.setValue("4321");
        // A null phone leaves the mobile number empty, so the click below stops at the mobile
        // check.
        viewModel.phone.setValue(null);
        // The binding applies changes on a later frame, so the looper is idled before the code
        // field is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("4321", binding.etCode.getText().toString());

        binding.btnLogin.performClick();
        // The empty number is refused with the mobile hint as the toast message.
        assertEquals(activity.getString(R.string.login_mobile_hint), viewModel.getToastMessage().getValue());
    }
}
