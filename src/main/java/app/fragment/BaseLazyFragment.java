/*
 * Turns fragment lifecycle and pager visibility signals into three hooks: onFirstVisible for the
 * first showing of each created view, onVisible for later showings, and onHidden when the fragment
 * stops being seen. The visible flag records the last state dispatched so that repeated signals
 * are filtered out. Subclasses supply the layout id and initView.
 */
package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.trello.rxlifecycle2.components.support.RxFragment;

public abstract class BaseLazyFragment extends RxFragment {
    public View rootView;
    public boolean firstLoad = true;
    public boolean viewCreated = false;
    public boolean visible = false;

    /**
     * firstLoad is cleared before onFirstVisible runs, so any dispatch that hook triggers gets
     * onVisible instead.
     */
    public void dispatchVisibility(boolean visible) {
        this.visible = visible;
        if (visible) {
            if (firstLoad) {
                firstLoad = false;
                onFirstVisible();
            } else {
                onVisible();
            }
        } else {
            onHidden();
        }
    }

    public void onFirstVisible() {
    }

    public void onVisible() {
    }

    public void onHidden() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept across onDestroyView, so initView runs only once per fragment
        // instance.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
            getActivity();
            initView(rootView);
        }
        viewCreated = true;
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
        // The next showing after the view is recreated calls onFirstVisible again, although
        // initView is not rerun.
        firstLoad = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!isHidden() && getUserVisibleHint()) {
            dispatchVisibility(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Dispatches only if onStart has not already marked the fragment visible, so a normal
        // start followed by resume gives one callback.
        if (!firstLoad && !isHidden() && !visible && getUserVisibleHint()) {
            dispatchVisibility(true);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!isHidden() && getUserVisibleHint()) {
            dispatchVisibility(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hints that arrive before the view exists are ignored, and onStart dispatches once the
        // view is there.
        if (viewCreated) {
            if (isVisibleToUser && !visible) {
                dispatchVisibility(true);
            } else if (!isVisibleToUser && visible) {
                dispatchVisibility(false);
            }
        }
    }

    public abstract void initView(View rootView);

    public abstract int getLayoutId();
}
