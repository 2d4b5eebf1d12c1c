/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview, not served): the picker was closed,
 * with or without a choice.
 */
package com.bigkoo.pickerview.listener;

public interface OnDismissListener {
    void onDismiss(Object o);
}
