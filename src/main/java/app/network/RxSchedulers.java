/*
 * Holds no state; each call returns a new transformer to pass to a chain's compose.
 */
package app.network;

import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Transformers every request chain composes: work on the io pool, results on the main thread, and
 * disposal when the calling screen is destroyed.
 */
public class RxSchedulers {

    public static <T> ObservableTransformer<T, T> applySchedulers() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The owner is an RxAppCompatActivity, an RxFragment or a plain Context. Only the first two
     * have a lifecycle to bind to; for anything else the chain is left as it is.
     */
    public static <T> ObservableTransformer<T, T> bindLifecycle(Object owner) {
        // bindToLifecycle disposes the chain at the event opposite to the one it was subscribed
        // in; subscribed in onResume, it is disposed in onPause.
        if (owner instanceof LifecycleProvider) {
            return ((LifecycleProvider<?>) owner).bindToLifecycle();
        }
        // The identity transformer leaves disposal to whoever subscribes.
        return upstream -> upstream;
    }
}
