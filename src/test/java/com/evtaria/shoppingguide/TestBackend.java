package com.evtaria.shoppingguide;

import android.widget.TextView;
import android.widget.Toast;

import com.dataoke.shoppingguide.app405282.R;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs the backend stand-in for a test. The app's requests run on the test's thread; their answers
 * come on the main looper, as in the app.
 */
public class TestBackend extends ExternalResource {

    private BackendServer server;

    @Override
    protected void before() throws Throwable {
        server = BackendServer.start();
        // trampoline runs io work at once on the calling thread, so requests finish inside the
        // call. Their answers still go through the main looper, so tests must idle it.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @Override
    protected void after() {
        server.stop();
        // Restores every scheduler handler, so the next test runs with the real ones.
        RxJavaPlugins.reset();
    }

    /** The text of the app's last toast. */
    public static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        // Null when no toast has been shown. A toast is expected to use the layout holding
        // tv_toast_custom.
        return toast == null ? null
                : ((TextView) toast.getView().findViewById(R.id.tv_toast_custom)).getText().toString();
    }
}
