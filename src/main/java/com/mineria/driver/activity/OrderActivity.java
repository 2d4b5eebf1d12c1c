/*
 * Hosts a six-tab order screen, where a row of tappable tab headers inside a horizontal scroll
 * view drives a NoScrollViewPager of six OrderListFragment2 pages. Each page is built from the
 * launch type plus one status string. initViews reads the "type" extra, picks the count endpoint
 * from it, binds the tab views and wires up the pager. Tab clicks call setCurrentItem, and the
 * pager's page-change listener calls highlightTab to restyle the headers. On each onResume,
 * loadOrderCounts asks the chosen endpoint for per-label counts and shows them as badges on the
 * first five tabs. The tab views, the fragments list and requestUrl are shared fields, so
 * initViews must run before the other paths touch them.
 */
package com.mineria.driver.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.mineria.driver.R;
import com.mineria.driver.bean.OrderNumBean;
import com.mineria.driver.widget.NoScrollViewPager;

import androidx.fragment.app.FragmentPagerAdapter;

import app.fragment.OrderListFragment2;
import app.network.ApiManager;
import app.network.RxSchedulers;
import app.util.ValidationUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单
 */
public class OrderActivity extends BaseActivity implements View.OnClickListener {

    /**
     * This is the scroll container of the tab header row; highlightTab scrolls it fully left or
     * fully right depending on the selected position.
     */
    public HorizontalScrollView tabScroll;

    /**
     * Each tab has its text, an indicator shown only under the selected tab, and a count badge.
     * Tab 5 has no badge, so it never shows a count.
     */
    public TextView tab0Text;
    public View tab0Indicator;
    public TextView tab0Badge;

    public TextView tab1Text;
    public View tab1Indicator;
    public TextView tab1Badge;

    public TextView tab2Text;
    public View tab2Indicator;
    public TextView tab2Badge;

    public TextView tab3Text;
    public View tab3Indicator;
    public TextView tab3Badge;

    public TextView tab4Text;
    public View tab4Indicator;
    public TextView tab4Badge;

    public TextView tab5Text;
    public View tab5Indicator;

    /**
     * Swiping is turned off in initViews, so pages change only through setCurrentItem calls from
     * onClick or highlightTab.
     */
    public NoScrollViewPager viewPager;

    /**
     * A fragment's index in this list is its page position and matches the tab number, so tab N's
     * click, its highlight and its fragment all use N.
     */
    public List<Fragment> fragments = new ArrayList<>();

    /**
     * 查询订单总数
     */
    public String requestUrl;
    /**
     * This holds the "type" extra passed to start. It selects requestUrl and is handed to every
     * page fragment.
     */
    public String orderType;

    /**
     * initViews switches on this string, so it must be non-null, because a switch on a null String
     * throws NullPointerException.
     */
    public static void start(Context context, String type) {
        Intent starter = new Intent(context, OrderActivity.class);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        orderType = getIntent().getStringExtra("type");
        // For example, type "6" falls through to the "3" case and gets the getDynamicTypeNumber
        // endpoint. A type such as "1" matches no case, so requestUrl stays null.
        switch (orderType) {
            case "2":
                requestUrl = "blade-workorder/printCarOrderApp/getDynamicTypeNumber3";
                break;

            case "3":
            case "6":
                requestUrl = "blade-workorder/printCarOrderApp/getDynamicTypeNumber";
                break;

            default:
                break;
        }

        tabScroll = findViewById(R.id.scrollView);

        // Clicks on each tab container go to onClick, which maps the view id to a page index.
        findViewById(R.id.order_tab0).setOnClickListener(this);
        tab0Text = findViewById(R.id.order_tab0_text);
        tab0Indicator = findViewById(R.id.order_tab0_indicator);
        tab0Badge = findViewById(R.id.order_tab0_badge);

        findViewById(R.id.order_tab1).setOnClickListener(this);
        tab1Text = findViewById(R.id.order_tab1_text);
        tab1Indicator = findViewById(R.id.order_tab1_indicator);
        tab1Badge = findViewById(R.id.order_tab1_badge);

        findViewById(R.id.order_tab2).setOnClickListener(this);
        tab2Text = findViewById(R.id.order_tab2_text);
        tab2Indicator = findViewById(R.id.order_tab2_indicator);
        tab2Badge = findViewById(R.id.order_tab2_badge);

        findViewById(R.id.order_tab3).setOnClickListener(this);
        tab3Text = findViewById(R.id.order_tab3_text);
        tab3Indicator = findViewById(R.id.order_tab3_indicator);
        tab3Badge = findViewById(R.id.order_tab3_badge);

        findViewById(R.id.order_tab4).setOnClickListener(this);
        tab4Text = findViewById(R.id.order_tab4_text);
        tab4Indicator = findViewById(R.id.order_tab4_indicator);
        tab4Badge = findViewById(R.id.order_tab4_badge);

        findViewById(R.id.order_tab5).setOnClickListener(this);
        tab5Text = findViewById(R.id.order_tab5_text);
        tab5Indicator = findViewById(R.id.order_tab5_indicator);

        // The order of these calls fixes page positions 0 to 5, and the sixth page gets an empty
        // status string.
        fragments.add(OrderListFragment2.newInstance(orderType, "待接单"));
        fragments.add(OrderListFragment2.newInstance(orderType, "待运输"));
        fragments.add(OrderListFragment2.newInstance(orderType, "在途中"));
        fragments.add(OrderListFragment2.newInstance(orderType, "已完成"));
        fragments.add(OrderListFragment2.newInstance(orderType, "已取消"));
        fragments.add(OrderListFragment2.newInstance(orderType, ""));
        viewPager = findViewById(R.id.order_view_pager);
        viewPager.setNoScroll(true);
        // getItem returns the prebuilt fragment at that position rather than building a new one,
        // so list order and adapter order stay the same.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // A limit equal to the page count keeps all six pages alive once they are created, so
        // switching tabs does not destroy and recreate the lists.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Each selected position highlights the header with the same index. The
                // highlightTab call then asks for the page that is already current.
                switch (position) {
                    case 0:
                        highlightTab(tab0Text, tab0Indicator, 0);
                        break;
                    case 1:
                        highlightTab(tab1Text, tab1Indicator, 1);
                        break;
                    case 2:
                        highlightTab(tab2Text, tab2Indicator, 2);
                        break;
                    case 3:
                        highlightTab(tab3Text, tab3Indicator, 3);
                        break;
                    case 4:
                        highlightTab(tab4Text, tab4Indicator, 4);
                        break;
                    case 5:
                        highlightTab(tab5Text, tab5Indicator, 5);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Badges are refreshed every time the screen resumes, including on return from another
        // screen, so counts track changes made elsewhere.
        loadOrderCounts();
    }

    /**
     * The request goes to requestUrl on the schedulers from RxSchedulers and is bound to this
     * activity's lifecycle. onError does nothing, so a failed request leaves the badges as they
     * were.
     */
    public void loadOrderCounts() {
        ApiManager.getService()
                .getOrderNumByUrl(requestUrl)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.bindLifecycle(this))
                .subscribe(new Observer<OrderNumBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(OrderNumBean bean) {
                        // All five badges are hidden first, so a label missing from this response
                        // hides its tab's badge instead of leaving an old count showing.
                        tab0Badge.setVisibility(View.GONE);
                        tab1Badge.setVisibility(View.GONE);
                        tab2Badge.setVisibility(View.GONE);
                        tab3Badge.setVisibility(View.GONE);
                        tab4Badge.setVisibility(View.GONE);

                        if (ValidationUtils.isListNotEmpty(bean.getData())) {
                            for (int i = 0; i < bean.getData().size(); i++) {
                                // The label picks the tab and the value is its count. For example,
                                // label 2 with value 7 shows "7" on tab 2. Labels outside 0 to 4
                                // change nothing, and for a repeated label the last value wins.
                                int label = bean.getData().get(i).getLabel();
                                int value = bean.getData().get(i).getValue();

                                switch (label) {
                                    case 0:
                                        tab0Badge.setVisibility(View.VISIBLE);
                                        // The int is turned into a String first, because
                                        // TextView.setText(int) would treat the number as a string
                                        // resource id.
                                        tab0Badge.setText(value + "");
                                        break;

                                    case 1:
                                        tab1Badge.setVisibility(View.VISIBLE);
                                        tab1Badge.setText(value + "");
                                        break;

                                    case 2:
                                        tab2Badge.setVisibility(View.VISIBLE);
                                        tab2Badge.setText(value + "");
                                        break;

                                    case 3:
                                        tab3Badge.setVisibility(View.VISIBLE);
                                        tab3Badge.setText(value + "");
                                        break;

                                    case 4:
                                        tab4Badge.setVisibility(View.VISIBLE);
                                        tab4Badge.setText(value + "");
                                        break;
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Tab view ids map to page indexes 0 to 5. When the page changes, the pager's listener
        // does the highlighting.
        switch (v.getId()) {
            case R.id.order_tab0:
                viewPager.setCurrentItem(0);
                break;

            case R.id.order_tab1:
                viewPager.setCurrentItem(1);
                break;

            case R.id.order_tab2:
                viewPager.setCurrentItem(2);
                break;

            case R.id.order_tab3:
                viewPager.setCurrentItem(3);
                break;

            case R.id.order_tab4:
                viewPager.setCurrentItem(4);
                break;

            case R.id.order_tab5:
                viewPager.setCurrentItem(5);
                break;
        }
    }

    /**
     * Resets all six headers to 15sp normal text with hidden indicators, then makes the given
     * header 17sp bold and shows its indicator. The position argument must be the page that
     * belongs to that header.
     */
    public final void highlightTab(TextView textView, View indicatorView, int position) {
        tab0Text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tab0Text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tab1Text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tab1Text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tab2Text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tab2Text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tab3Text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tab3Text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tab4Text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tab4Text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tab5Text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tab5Text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        tab0Indicator.setVisibility(View.INVISIBLE);
        tab1Indicator.setVisibility(View.INVISIBLE);
        tab2Indicator.setVisibility(View.INVISIBLE);
        tab3Indicator.setVisibility(View.INVISIBLE);
        tab4Indicator.setVisibility(View.INVISIBLE);
        tab5Indicator.setVisibility(View.INVISIBLE);

        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        indicatorView.setVisibility(View.VISIBLE);

        // When this page is already current, ViewPager does not fire onPageSelected again, so the
        // call does not loop back through the listener.
        viewPager.setCurrentItem(position);

        // Keep the selected tab visible: tabs in the first half scroll left, the rest scroll right
        if (position + 1 <= fragments.size() / 2) {
            // With six pages the split point is 6 / 2 = 3. Positions 0 to 2 satisfy position + 1
            // <= 3 and scroll fully left, while positions 3 to 5 scroll fully right.
            tabScroll.fullScroll(View.FOCUS_LEFT);
        } else {
            tabScroll.fullScroll(View.FOCUS_RIGHT);
        }
    }
}
