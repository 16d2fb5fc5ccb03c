package com.dallevex.wolf.databinding;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import com.dallevex.wolf.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ViewConfirmDialogBindingTest {

    @Test
    public void bindingMapsTheLayoutsViewsAndBindsOnTheMainLooper() {
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.view_confirm_dialog, null, false);

        ViewConfirmDialogBindingImpl binding = new ViewConfirmDialogBindingImpl(null, root);

        assertSame(root, binding.getRoot());
        assertSame(root.findViewById(R.id.btn_confirm), binding.btnConfirm);
        assertSame(root.findViewById(R.id.btn_cancel), binding.btnCancel);
        assertSame(root.findViewById(R.id.view_text), binding.viewText);
        assertNull(root.getTag());
        assertTrue(binding.hasPendingBindings());

        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(binding.hasPendingBindings());
    }
}
