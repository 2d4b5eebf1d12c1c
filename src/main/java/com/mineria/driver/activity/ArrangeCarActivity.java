/*
 * Shows a row of six tabs over a page container and keeps the tab styling, the current page and
 * the order count badges in step. Each page is an ArrangeCarFragment built with its own code. A
 * tab click calls setCurrentItem, and the pager's page change listener then calls selectTab to
 * restyle the row and scroll it. Each onResume fetches order counts and shows them on the badges
 * whose label matches a tab code. The tab views and the fragments list are filled in initViews,
 * and the listeners and loadOrderCounts depend on that having run first.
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

import app.fragment.ArrangeCarFragment;
import app.network.ApiManager;
import app.network.RxSchedulers;
import app.util.ValidationUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>加载订单数量，填充各标签角标</p>
 */
public class ArrangeCarActivity extends BaseActivity implements View.OnClickListener {

    public HorizontalScrollView scrollView;
    public NoScrollViewPager viewPager;
    public TextView tab0Text;
    public View tab0Indicator;
    /**
     * Badge fields are named after the label code they show, not the tab index: orderBadge8 sits
     * on tab 3, orderBadge6 sits on tab 4, and tab 5 has no badge.
     */
    public TextView orderBadge1;
    public TextView tab1Text;
    public View tab1Indicator;
    public TextView orderBadge2;
    public TextView tab2Text;
    public View tab2Indicator;
    public TextView orderBadge3;
    public TextView tab3Text;
    public View tab3Indicator;
    public TextView orderBadge8;
    public TextView tab4Text;
    public View tab4Indicator;
    public TextView orderBadge6;
    public TextView tab5Text;
    public View tab5Indicator;
    /**
     * Page order follows the tab row. Its size of six also sets the adapter count, the offscreen
     * limit and the scroll split in selectTab.
     */
    public List<Fragment> fragments = new ArrayList<>();


    public static void start(Context context) {
        Intent intent = new Intent(context, ArrangeCarActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_arrange_car;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        scrollView = findViewById(R.id.scrollView);
        // Each tab container routes its click to onClick, which maps the container id to a page
        // index.
        findViewById(R.id.ll_tab_0).setOnClickListener(this);
        tab0Text = findViewById(R.id.tab_0_text);
        tab0Indicator = findViewById(R.id.tab_0_indicator);
        orderBadge1 = findViewById(R.id.order_badge1);


        findViewById(R.id.ll_tab_1).setOnClickListener(this);
        tab1Text = findViewById(R.id.tab_1_text);
        tab1Indicator = findViewById(R.id.tab_1_indicator);
        orderBadge2 = findViewById(R.id.order_badge2);

        findViewById(R.id.ll_tab_2).setOnClickListener(this);
        tab2Text = findViewById(R.id.tab_2_text);
        tab2Indicator = findViewById(R.id.tab_2_indicator);
        orderBadge3 = findViewById(R.id.order_badge3);

        findViewById(R.id.ll_tab_3).setOnClickListener(this);
        tab3Text = findViewById(R.id.tab_3_text);
        tab3Indicator = findViewById(R.id.tab_3_indicator);
        orderBadge8 = findViewById(R.id.order_badge8);

        findViewById(R.id.ll_tab_4).setOnClickListener(this);
        tab4Text = findViewById(R.id.tab_4_text);
        tab4Indicator = findViewById(R.id.tab_4_indicator);
        orderBadge6 = findViewById(R.id.order_badge6);

        findViewById(R.id.ll_tab_5).setOnClickListener(this);
        tab5Text = findViewById(R.id.tab_5_text);
        tab5Indicator = findViewById(R.id.tab_5_indicator);

        // Codes are passed in tab order 1, 2, 3, 8, 6, then an empty code for the last tab. The
        // same numbers are the labels loadOrderCounts matches to badges.
        fragments.add(ArrangeCarFragment.newInstance("1"));
        fragments.add(ArrangeCarFragment.newInstance("2"));
        fragments.add(ArrangeCarFragment.newInstance("3"));
        fragments.add(ArrangeCarFragment.newInstance("8"));
        fragments.add(ArrangeCarFragment.newInstance("6"));
        fragments.add(ArrangeCarFragment.newInstance(""));

        viewPager = findViewById(R.id.viewPager);
        viewPager.setNoScroll(true);
        // getItem hands back the fragments built above instead of creating new ones, so each
        // position always maps to the same fragment instance from the list.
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
        // A limit of six covers all five other pages around the current one, so switching tabs
        // keeps every page alive instead of rebuilding it.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The position-to-views mapping must match the tab row order. Any position past 5
                // matches no case and changes no styling.
                switch (position) {
                    case 0:
                        selectTab(tab0Text, tab0Indicator, 0);
                        break;
                    case 1:
                        selectTab(tab1Text, tab1Indicator, 1);
                        break;
                    case 2:
                        selectTab(tab2Text, tab2Indicator, 2);
                        break;
                    case 3:
                        selectTab(tab3Text, tab3Indicator, 3);
                        break;
                    case 4:
                        selectTab(tab4Text, tab4Indicator, 4);
                        break;
                    case 5:
                        selectTab(tab5Text, tab5Indicator, 5);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }


        });
    }

    @Override
    public void onClick(View v) {
        // A tab click only changes the page. The restyling happens when the pager reports the new
        // page through onPageSelected.
        switch (v.getId()) {
            case R.id.ll_tab_0:
                viewPager.setCurrentItem(0);
                break;
            case R.id.ll_tab_1:
                viewPager.setCurrentItem(1);
                break;
            case R.id.ll_tab_2:
                viewPager.setCurrentItem(2);
                break;
            case R.id.ll_tab_3:
                viewPager.setCurrentItem(3);
                break;
            case R.id.ll_tab_4:
                viewPager.setCurrentItem(4);
                break;
            case R.id.ll_tab_5:
                viewPager.setCurrentItem(5);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Counts reload each time the screen comes back to the foreground, not only on first
        // creation.
        loadOrderCounts();
    }

    /**
     * <p>加载订单数量</p>
     */

    public void loadOrderCounts() {
        ApiManager.getService().getOrderNumbers()
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.bindLifecycle(ArrangeCarActivity.this))
                .subscribe(new Observer<OrderNumBean>() {


                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(OrderNumBean orderNumBean) {
                        // Every badge is hidden first, so a label missing from this response does
                        // not keep an old count. When the list check fails, all badges stay
                        // hidden.
                        orderBadge1.setVisibility(View.GONE);
                        orderBadge2.setVisibility(View.GONE);
                        orderBadge3.setVisibility(View.GONE);
                        orderBadge8.setVisibility(View.GONE);
                        orderBadge6.setVisibility(View.GONE);

                        if (ValidationUtils.isListNotEmpty(orderNumBean.getData())) {
                            for (int i = 0; i < orderNumBean.getData().size(); i++) {
                                int label = orderNumBean.getData().get(i).getLabel();
                                int value = orderNumBean.getData().get(i).getValue();
                                // Labels other than 1, 2, 3, 8 and 6 match no badge and are
                                // skipped. If a label appears twice, the later entry's value is
                                // the one shown.
                                switch (label) {
                                    case 1:
                                        orderBadge1.setVisibility(View.VISIBLE);
                                        // The int is turned into a String because
                                        // TextView.setText(int) would treat the number as a string
                                        // resource id.
                                        orderBadge1.setText(value + "");
                                        break;
                                    case 2:
                                        orderBadge2.setVisibility(View.VISIBLE);
                                        orderBadge2.setText(value + "");
                                        break;
                                    case 3:
                                        orderBadge3.setVisibility(View.VISIBLE);
                                        orderBadge3.setText(value + "");
                                        break;
                                    case 8:
                                        orderBadge8.setVisibility(View.VISIBLE);
                                        orderBadge8.setText(value + "");
                                        break;
                                    case 6:
                                        orderBadge6.setVisibility(View.VISIBLE);
                                        orderBadge6.setText(value + "");
                                        break;
                                }
                            }
                        }
                    }

                    // On failure nothing is touched, because the badges are only hidden inside
                    // onNext. They keep whatever the previous successful load showed.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * <p>重置所有标签样式后高亮选中标签，并把标签栏滚动到靠近它的一端</p>
     */
    public final void selectTab(TextView textView, View view, int position) {
        // Every tab is first reset to 15sp normal text with its indicator hidden, so exactly one
        // tab looks selected, whatever was selected before. INVISIBLE keeps each indicator's space
        // in the layout, so the row does not shift.
        tab0Text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tab0Text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tab0Indicator.setVisibility(View.INVISIBLE);

        tab1Text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tab1Text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tab1Indicator.setVisibility(View.INVISIBLE);

        tab2Text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tab2Text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tab2Indicator.setVisibility(View.INVISIBLE);

        tab3Text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tab3Text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tab3Indicator.setVisibility(View.INVISIBLE);

        tab4Text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tab4Text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tab4Indicator.setVisibility(View.INVISIBLE);

        tab5Text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tab5Text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tab5Indicator.setVisibility(View.INVISIBLE);

        // The chosen tab then gets 17sp bold text and a visible indicator.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        view.setVisibility(View.VISIBLE);
        // Setting the page here lets a single call both switch the page and restyle the row.
        viewPager.setCurrentItem(position);

        // With six fragments the split is 6 / 2 = 3. Positions 0 to 2 give position + 1 of at most
        // 3 and scroll the row fully left, while positions 3 to 5 give 4 to 6 and scroll it fully
        // right.
        if (position + 1 <= (fragments.size() / 2)) {
            scrollView.fullScroll(View.FOCUS_LEFT);
        } else {
            scrollView.fullScroll(View.FOCUS_RIGHT);
        }
    }
}
