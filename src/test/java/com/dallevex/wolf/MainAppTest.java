package com.dallevex.wolf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.tencent.tinker.entry.ApplicationLike;
import com.tencent.tinker.loader.app.TinkerApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The app starts as MainApp starts it: Android creates the TinkerApplication, which creates the
 * ApplicationLike it names and hands it the lifecycle calls. The probe below stands in for MainApp
 * and its delegate, so that the hand-over is seen apart from the app's own start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainAppTest.ProbeApp.class)
public class MainAppTest {

    public static class ProbeApp extends TinkerApplication {
        public ProbeApp() {
            super(15, ProbeLike.class.getName(), "com.tencent.tinker.loader.TinkerLoader", false);
        }
    }

    public static class ProbeLike extends ApplicationLike {
        static final List<String> calls = new ArrayList<>();
        static ProbeLike created;

        public ProbeLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag,
                long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
            super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime,
                    applicationStartMillisTime, tinkerResultIntent);
            created = this;
        }

        @Override
        public void onBaseContextAttached(Context base) {
            calls.add("onBaseContextAttached");
        }

        @Override
        public void onCreate() {
            calls.add("onCreate");
        }
    }

    @Test
    public void applicationCreatesItsDelegateAndStartsIt() {
        assertSame(RuntimeEnvironment.getApplication(), ProbeLike.created.getApplication());
        assertEquals(15, ProbeLike.created.getTinkerFlags());
        assertEquals(Arrays.asList("onBaseContextAttached", "onCreate"), ProbeLike.calls);
    }
}
