/*
 * Subscribes an anonymous ProgressObserver to a request and watches the shared loading dialog
 * through ShadowDialog. On an error, the dialog must close and only onFailure must run, with the
 * same Throwable. On a value, the dialog must close and only onSuccess must run. The shared calls
 * log shows which callbacks ran, and in what order.
 */
package app.network.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Every screen request runs through ProgressObserver: a loading dialog while it runs, then
 * onSuccess or onFailure with the dialog gone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProgressObserverTest {

    /**
     * Both callbacks append here, so a wrong extra call would show up in the exact string compared
     * below.
     */
    private final StringBuilder calls = new StringBuilder();
    private Throwable failure;

    private ProgressObserver<String> observer(Activity activity) {
        return new ProgressObserver<String>(activity, "上传中") {
            @Override
            public void onSuccess(String s) {
                calls.append("success:").append(s);
            }

            @Override
            public void onFailure(Throwable e) {
                calls.append("failure");
                failure = e;
            }
        };
    }

    @Test
    public void errorClosesTheDialogAndReachesOnFailure() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PublishSubject<String> request = PublishSubject.create();
        request.subscribe(observer(activity));
        // Subscribing alone opens the dialog, so the latest dialog is this observer's loading
        // dialog before any value or error.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        IOException error = new IOException("connection refused");
        request.onError(error);
        assertFalse(dialog.isShowing());
        assertEquals("failure", calls.toString());
        // Checked by identity, so the observer must pass on the original exception rather than a
        // wrapped or new one.
        assertSame(error, failure);
    }

    @Test
    public void resultClosesTheDialogAndReachesOnSuccessOnly() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // just emits and completes during subscribe, so the dialog has already opened and closed
        // by the next line.
        Observable.just("ok").subscribe(observer(activity));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("success:ok", calls.toString());
        assertNull(failure);
    }
}
