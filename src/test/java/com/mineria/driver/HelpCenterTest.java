/*
 * Opens the help centre from the "我的" tab. It checks that its three articles list with their
 * titles, and that tapping a row toggles that row's content alone. The article body stays hidden
 * until its row is tapped, so "填写姓名" is absent from the collected screen texts at first and
 * present after the tap.
 */
package com.mineria.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mineria.driver.activity.HelpCenterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.storage.StoragePaths;

/** The help centre, opened from "我的" → "帮助中心", against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HelpCenterTest {

    @Test
    public void articlesListAndExpandOnTap() throws Exception {
        Backend.reset();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(StoragePaths.LOCATION_PERMISSIONS);
        View mine = MineFragmentTest.openMine("13800000001");
        mine.findViewById(R.id.ll_help_center).performClick();
        HelpCenterActivity help = (HelpCenterActivity) Screens.follow();
        RecyclerView list = help.findViewById(R.id.rv_notice);
        assertEquals(3, list.getAdapter().getItemCount());
        List<String> texts = Screens.texts(help);
        assertTrue(texts.toString(), texts.contains("1") && texts.contains("如何完成实名认证？") && texts.contains("如何录入运输动态？"));
        assertTrue(!String.join(" ", texts).contains("填写姓名"));

        // Expanding row 0 leaves row 1 collapsed, and a second tap on row 0 collapses it again.
        Screens.tapRow(list, 0);
        View content = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_notice_content);
        assertTrue(content.isShown());
        assertTrue(String.join(" ", Screens.texts(help)).contains("填写姓名"));
        assertTrue(!list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_notice_content).isShown());
        Screens.tapRow(list, 0);
        assertTrue(!list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_notice_content).isShown());
    }
}
