/*
 * Shows two pages, a UserFragment and a RoomFragment, in a ViewPager under two tab headers with
 * underlines. initView gives the pager an adapter over the fragments list that initData fills, in
 * order, user then room. The page can change from a swipe, reported through onPageSelected, or
 * from a tap on a header, which sets the page itself; both paths end in setTab, which restyles the
 * headers from the page index.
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
import com.torteren.smallwoldproject.adapter.TabFragmentPagerAdapter;
import com.torteren.smallwoldproject.base.BaseActivity;
import com.torteren.smallwoldproject.fragment.homeTwo.RoomFragment;
import com.torteren.smallwoldproject.fragment.homeTwo.UserFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的足迹
 * The users whose profiles I visited (UserFragment) and the rooms I entered (RoomFragment), both
 * from APP_ZuJi.
 */
public class MineFootPrintActivity extends BaseActivity {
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
     * Position 0 is the user page and 1 is the room page; setTab, ll_user and ll_room all rely on
     * this order.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_foot_print;
    }

    @Override
    protected void initData() {
        initTitle("我的足迹", "", true);
        fragments.add(new UserFragment());
        fragments.add(new RoomFragment());
    }

    @Override
    protected void initView() {
        mViewPager.setAdapter(new TabFragmentPagerAdapter(getSupportFragmentManager(), fragments));
        // With only two pages, a limit of 2 keeps both fragments attached, so switching tabs never
        // recreates either one.
        mViewPager.setOffscreenPageLimit(2);
        // Keeps the headers in step with swipes, which do not go through ll_user or ll_room.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setTab(position);
            }
        });
        // Selecting the page the pager already shows reports no page change, so setTab(0) is
        // called directly to style the headers the first time.
        mViewPager.setCurrentItem(0);
        setTab(0);
    }

    /**
     * 用户
     */
    @OnClick(R.id.ll_user)
    public void ll_user() {
        // When the page changes, onPageSelected also calls setTab, so setTab runs twice; it only
        // sets fixed styles, so the repeat is harmless, and the direct call covers a tap on the
        // tab already shown.
        mViewPager.setCurrentItem(0);
        setTab(0);
    }

    /**
     * 房间
     */
    @OnClick(R.id.ll_room)
    public void ll_room() {
        mViewPager.setCurrentItem(1);
        setTab(1);
    }

    private void setTab(int position) {
        tv_leftBtn.setTextColor(position == 0 ? 0xFF333333 : 0xFF999999);
        tv_leftBtn.setTypeface(Typeface.defaultFromStyle(position == 0 ? Typeface.BOLD : Typeface.NORMAL));
        view_line1.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
        tv_rightBtn.setTextColor(position == 1 ? 0xFF333333 : 0xFF999999);
        tv_rightBtn.setTypeface(Typeface.defaultFromStyle(position == 1 ? Typeface.BOLD : Typeface.NORMAL));
        view_line2.setVisibility(position == 1 ? View.VISIBLE : View.INVISIBLE);
    }
}
