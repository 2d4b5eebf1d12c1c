/*
 * Adapts the boat list to ChooseBoatAdapter, which does all the binding.
 */
package app.adapter;

import android.content.Context;

import com.mineria.driver.bean.ChooseBoatBean;

import java.util.List;

/**
 * The boats picked for binding, one row per boat name; the rows of ChooseBoatAdapter under the
 * names its caller uses.
 */
public class BoatAdapter extends ChooseBoatAdapter {

    /**
     * The context is not passed on; only the list reaches the superclass.
     */
    public BoatAdapter(Context context, List<ChooseBoatBean> boats) {
        super(boats);
    }

    public void setBoats(List<ChooseBoatBean> boats) {
        setChooseBoats(boats);
    }
}
