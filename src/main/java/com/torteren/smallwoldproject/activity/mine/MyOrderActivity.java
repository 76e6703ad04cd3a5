/*
 * Hosts the two order pages in a ViewPager and keeps the two tab labels and underlines in step
 * with the current page, whether it was reached by a swipe or a tab tap. initData must fill
 * fragments before initView hands the list to the adapter. The starting page is chosen from the
 * intent's "type" extra.
 */
package com.torteren.smallwoldproject.activity.mine;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.activity.mine.fragment.MyJieDanFragment;
import com.torteren.smallwoldproject.activity.mine.fragment.MyOrderFragment;
import com.torteren.smallwoldproject.adapter.TabFragmentPagerAdapter;
import com.torteren.smallwoldproject.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单
 * Skill orders in two pages: the ones I placed (MyOrderFragment) and the ones I take
 * (MyJieDanFragment). Extra "type" "2" (the 接单 push) opens on the second page; anything else,
 * or none, on the first.
 */
public class MyOrderActivity extends BaseActivity {
    @BindView(R.id.tv_leftBtn)
    TextView tv_leftBtn;
    @BindView(R.id.tv_rightBtn)
    TextView tv_rightBtn;
    @BindView(R.id.view_line1)
    View view_line1;
    @BindView(R.id.view_line2)
    View view_line2;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    /**
     * Index 0 holds the placed orders and index 1 the taken ones; setTab, the tap handlers and the
     * starting-page choice all rely on this order.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order;
    }

    @Override
    protected void initData() {
        initTitle("我的订单", "", true);
        fragments.add(new MyOrderFragment());
        fragments.add(new MyJieDanFragment());
    }

    @Override
    protected void initView() {
        mViewPager.setAdapter(new TabFragmentPagerAdapter(getSupportFragmentManager(), fragments));
        // A limit of 2 keeps both pages alive while they are off screen, so switching tabs does
        // not rebuild either fragment.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setTab(position);
            }
        });
        // Example: type "2" gives page 1, while "1", another value or no extra gives page 0.
        // Calling equals on the literal means a null extra needs no separate check.
        int page = "2".equals(getIntent().getStringExtra("type")) ? 1 : 0;
        mViewPager.setCurrentItem(page);
        // setCurrentItem reports no change when page 0 is already current, so the tab style is set
        // directly here.
        setTab(page);
    }

    /**
     * 我的下单
     */
    @OnClick(R.id.ll_xiadan)
    public void ll_xiadan() {
        mViewPager.setCurrentItem(0);
        setTab(0);
    }

    /**
     * 我的接单
     */
    @OnClick(R.id.ll_jiedan)
    public void ll_jiedan() {
        mViewPager.setCurrentItem(1);
        setTab(1);
    }

    private void setTab(int position) {
        // Both colours are literal ARGB values with full alpha: the first is used for the selected
        // tab, the second for the other.
        tv_leftBtn.setTextColor(position == 0 ? 0xFF333333 : 0xFF999999);
        tv_leftBtn.setTypeface(Typeface.defaultFromStyle(position == 0 ? Typeface.BOLD : Typeface.NORMAL));
        view_line1.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
        tv_rightBtn.setTextColor(position == 1 ? 0xFF333333 : 0xFF999999);
        tv_rightBtn.setTypeface(Typeface.defaultFromStyle(position == 1 ? Typeface.BOLD : Typeface.NORMAL));
        view_line2.setVisibility(position == 1 ? View.VISIBLE : View.INVISIBLE);
    }
}
