/*
 * Drives three list adapters without a real screen: holders are created and bound by hand, rows
 * are clicked, and the results are read back from the activity's shadow or the listeners. The car
 * list must put the clicked DataBean into the result intent and finish the activity. ChoosePop
 * must pass the clicked string to its listener and then close. CheckAdapter must keep each tick
 * tied to the item's text rather than its position when the list is replaced.
 */
package app.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.mineria.driver.R;
import com.mineria.driver.bean.CarBean;
import com.mineria.driver.popwindow.ChoosePop;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * Picking from a list: a driver's car goes back to the screen that asked for it, a choice in the
 * common picker reaches its listener, and ticks in the multi-choice list follow their names.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PickAdaptersTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Creates and binds a holder the way RecyclerView would, with a fresh FrameLayout as parent
     * and view type 0, so the tests need no layout pass.
     */
    private <VH extends RecyclerView.ViewHolder> VH bound(RecyclerView.Adapter<VH> adapter, int position) {
        VH holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    @Test
    public void pickedCarIsReturnedAsCarBeanAndTheScreenCloses() {
        CarBean.DataBean first = new CarBean.DataBean();
        first.setCarnum("沪A12345");
        CarBean.DataBean second = new CarBean.DataBean();
        second.setCarnum("沪B67890");
        second.setDriver("王五");
        CarAdapter adapter = new CarAdapter(activity, new ArrayList<>());
        // setCars replaces the empty list given to the constructor, and the count of 2 shows that
        // the list was replaced rather than appended to.
        adapter.setCars(Arrays.asList(first, second));
        assertEquals(2, adapter.getItemCount());

        // Position 1 is the second car. Its plate and driver, checked below, show that the
        // returned bean is the clicked one and not the first.
        bound(adapter, 1).itemView.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        CarBean.DataBean picked = (CarBean.DataBean) shadowOf(activity).getResultIntent().getSerializableExtra("carBean");
        assertEquals("沪B67890", picked.getCarnum());
        assertEquals("王五", picked.getDriver());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void choosePopHandsThePickedStringToItsListenerAndCloses() {
        ChoosePop pop = new ChoosePop(activity, "请选择身份", new String[]{"司机", "船员"});
        List<String> chosen = new ArrayList<>();
        pop.setOnChooseListener(chosen::add);
        pop.showPopupWindow();
        // The popup is shown through the main looper, so it has to be idled before isShowing is
        // true.
        ShadowLooper.idleMainLooper();
        assertTrue(pop.isShowing());

        RecyclerView list = pop.findViewById(R.id.recyclerView);
        // RecyclerView creates child rows only during measure and layout. The 800 by 800 size is
        // large enough for both rows, so getChildAt(1) is the second choice.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 800, 800);
        list.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("船员"), chosen);
        assertFalse(pop.isShowing());
    }

    @Test
    public void ticksToggleReportAndStayWithTheirNames() {
        CheckAdapter adapter = new CheckAdapter(new ArrayList<>(Arrays.asList("A1", "B2")));
        List<String> seen = new ArrayList<>();
        adapter.setOnChooseListener((item, isChoose) -> seen.add(item + ":" + isChoose));

        // Ticks "B2" at position 1. After setItems below, "B2" moves to position 0 and the new
        // "C3" takes position 1, so the checks show the tick stayed with "B2" and "C3" starts
        // unticked.
        bound(adapter, 1).checkBox.performClick();
        adapter.setItems(Arrays.asList("B2", "C3"));
        CheckAdapter.CheckViewHolder b2 = bound(adapter, 0);
        assertTrue(b2.checkBox.isChecked());
        assertFalse(bound(adapter, 1).checkBox.isChecked());
        b2.checkBox.performClick();
        assertFalse(b2.checkBox.isChecked());
        // Exactly two reports arrive, so binding a holder never calls the listener. Only the two
        // clicks do.
        assertEquals(Arrays.asList("B2:true", "B2:false"), seen);
    }
}
