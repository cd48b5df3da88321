package com.symemex.design.host;

import android.app.Activity;
import android.app.Dialog;

import com.symemex.design.mvp.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import server.BackendServer;

/**
 * The start command (see README): runs the app as Android would against the backend stand-in and
 * saves what its windows show to target/start-agreement.* and target/start-main.*. Not a test: its
 * name keeps it out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer server = AppHost.startBackend();
        try {
            SplashActivity splash = AppHost.start(SplashActivity.class);
            Dialog agreement = AppHost.latestDialog();
            AppHost.save(agreement.getWindow().getDecorView(), "start-agreement");
            agreement.findViewById(cn.tellazo.dklibrary.R.id.tv_yes).performClick();
            Activity main = AppHost.startNext(splash);
            AppHost.waitFor(() -> false, 3000);
            AppHost.save(main.getWindow().getDecorView(), "start-main");
        } finally {
            server.stop();
        }
    }
}
