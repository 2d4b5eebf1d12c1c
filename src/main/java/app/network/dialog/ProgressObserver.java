/*
 * Ties one LoadingDialog to one request: shown on subscribe, then closed before any of the
 * abstract hooks runs. onComplete only closes it and calls no hook.
 */
package app.network.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import app.dialog.LoadingDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * An Observer that shows a loading dialog while its request runs. The result goes to onSuccess and
 * any error to onFailure; the dialog is closed before either is called.
 */
public abstract class ProgressObserver<T> implements Observer<T> {

    private final Context context;
    private final Dialog dialog;

    public ProgressObserver(Context context) {
        this(context, "");
    }

    public ProgressObserver(Context context, String loadingText) {
        this.context = context;
        this.dialog = LoadingDialog.createWithMessage(context, loadingText);
    }

    public abstract void onSuccess(T t);

    public abstract void onFailure(Throwable e);

    @Override
    public void onSubscribe(Disposable d) {
        // A finishing Activity skips showing the dialog; any other Context, or a live Activity,
        // shows it.
        if (!(context instanceof Activity) || !((Activity) context).isFinishing()) {
            dialog.show();
        }
    }

    @Override
    public void onNext(T t) {
        // Because onNext closes the dialog first, the onComplete that follows finds it already
        // closed.
        dismiss();
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        dismiss();
        onFailure(e);
    }

    @Override
    public void onComplete() {
        dismiss();
    }

    private void dismiss() {
        // isShowing makes the repeated call from onNext and then onComplete do nothing the second
        // time.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
