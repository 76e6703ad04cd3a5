/*
 * Shows two pages in a ViewPager, with an AttentionFragment at index 0 and a MyFansFragment at
 * index 1, under two title tabs. The intent extra read in initData picks the starting page, so
 * initData must run before initView. The starting choice, a tab tap and a swipe all end the same
 * way: the chosen tab gets the white_12dp_bg background, the other tab is cleared, and the
 * matching page shows. rl_back closes the screen.
 */
package com.torteren.smallwoldproject.activity;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.activity.mine.fragment.MyFansFragment;
import com.torteren.smallwoldproject.adapter.TabFragmentPagerAdapter;
import com.torteren.smallwoldproject.base.BaseActivity;
import com.torteren.smallwoldproject.fragment.homeTwo.AttentionFragment;

import java.util.ArrayList;
import java.util.List;

public class FollowersAndFansActivity extends BaseActivity {

    @BindView(R.id.tv_title_left)
    TextView tv_title_left;
    @BindView(R.id.tv_title_right)
    TextView tv_title_right;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    private List<Fragment> fragments = new ArrayList<>();
    private TabFragmentPagerAdapter adapter;

    /**
     * Holds the "isFollowerOrFans" intent extra. Only the exact values "Follower" and "Fans"
     * change the start page; null or any other value leaves page 0 with the tab backgrounds as the
     * layout sets them.
     */
    private String isFollowerOrFans;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_followers_and_fans;
    }

    @Override
    protected void initData() {

        //Follower  Fans
        isFollowerOrFans = getIntent().getStringExtra("isFollowerOrFans");


    }

    @Override
    protected void initView() {

        // Swipes reach onPageSelected through this listener, which keeps the title tabs in step
        // with the visible page.
        mViewPager.addOnPageChangeListener(new ViewPagerChangeListener());

        fragments.add(new AttentionFragment());
        fragments.add(new MyFansFragment());

        adapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(adapter);
        // With only two pages, a limit of 2 keeps both fragments attached, so switching pages does
        // not tear down the other one.
        mViewPager.setOffscreenPageLimit(2);


        if (isFollowerOrFans != null) {
            if (isFollowerOrFans.equals("Follower")) {//去往关注界面
                tv_title_left.setBackground(getDrawable(R.drawable.white_12dp_bg));
                tv_title_right.setBackground(null);
                mViewPager.setCurrentItem(0);

            } else if (isFollowerOrFans.equals("Fans")) {//去往粉丝
                tv_title_right.setBackground(getDrawable(R.drawable.white_12dp_bg));
                tv_title_left.setBackground(null);
                mViewPager.setCurrentItem(1);
            }
        }


    }

    @OnClick(R.id.rl_back)
    public void rl_back() {
        finish();
    }

    @OnClick(R.id.tv_title_left)
    public void tv_title_left() {
        tv_title_left.setBackground(getDrawable(R.drawable.white_12dp_bg));
        tv_title_right.setBackground(null);
        mViewPager.setCurrentItem(0);

    }

    @OnClick(R.id.tv_title_right)
    public void tv_title_right() {
        tv_title_right.setBackground(getDrawable(R.drawable.white_12dp_bg));
        tv_title_left.setBackground(null);
        mViewPager.setCurrentItem(1);

    }


    public class ViewPagerChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Highlights the title tab matching the page reached by a swipe or a tab tap;
            // positions other than 0 and 1 change nothing.
            switch (position) {
                case 0:
                    mViewPager.setCurrentItem(0);
                    tv_title_left.setBackground(getDrawable(R.drawable.white_12dp_bg));
                    tv_title_right.setBackground(null);

                    break;
                case 1:
                    mViewPager.setCurrentItem(1);
                    tv_title_right.setBackground(getDrawable(R.drawable.white_12dp_bg));
                    tv_title_left.setBackground(null);
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

}
