/*
 * Checks two RxSchedulers transformers. applySchedulers must run the upstream work off the main
 * thread and deliver on the main looper. bindLifecycle must end the chain when an
 * RxAppCompatActivity is destroyed, but must leave a chain bound to a plain Context, here the
 * Application, open.
 */
package app.network;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;
import io.reactivex.subjects.PublishSubject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RxSchedulersTest {

    public static class Screen extends RxAppCompatActivity {
    }

    @Test
    public void requestRunsOffTheMainThreadAndAnswersOnIt() throws Exception {
        Thread main = Looper.getMainLooper().getThread();
        // A one-element array, because the lambda can only capture an effectively final local but
        // must record which thread delivered the value.
        Thread[] deliveredOn = new Thread[1];
        TestObserver<Thread> result = Observable.fromCallable(Thread::currentThread)
                .compose(RxSchedulers.<Thread>applySchedulers())
                .doOnNext(worker -> deliveredOn[0] = Thread.currentThread())
                .test();
        // Waits up to 100 rounds of 20 ms, about 2 seconds, for the background work. Delivery is
        // posted to the main looper, which runs it only when the test idles it, so every round
        // idles it.
        for (int i = 0; i < 100 && result.valueCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        result.assertValueCount(1);
        // The value is the thread that ran fromCallable, which must differ from main, while
        // doOnNext saw the delivery thread, which must be main.
        assertNotSame(main, result.values().get(0));
        assertSame(main, deliveredOn[0]);
    }

    @Test
    public void chainEndsWhenTheScreenIsDestroyedButNotForAPlainContext() {
        ActivityController<Screen> screen = Robolectric.buildActivity(Screen.class);
        // AppCompat screens need an AppCompat theme, so the theme is set before setup creates the
        // activity.
        screen.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        screen.setup();
        PublishSubject<String> bound = PublishSubject.create();
        TestObserver<String> boundResult = bound.compose(RxSchedulers.<String>bindLifecycle(screen.get())).test();
        PublishSubject<String> plain = PublishSubject.create();
        TestObserver<String> plainResult = plain
                .compose(RxSchedulers.<String>bindLifecycle(RuntimeEnvironment.getApplication()))
                .test();

        // Walks the activity through pause and stop to destroy, since the bound chain completes at
        // destruction.
        screen.pause().stop().destroy();
        boundResult.assertComplete();
        assertFalse(bound.hasObservers());
        plain.onNext("a");
        // The Application has no lifecycle to end the chain, so a value still passes and no
        // completion arrives.
        plainResult.assertValue("a").assertNotComplete();
    }
}
