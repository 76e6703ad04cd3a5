/*
 * Hosts a two-tab shop for head frames and mounts in a ViewPager, with the user's avatar and a
 * separate image view for the chosen frame. Tapping a tab header and swiping to a page end in the
 * same styling. The selected tab's text is black and bold with its underline shown, and the other
 * tab uses main_text9 and normal weight with its underline hidden. A picked frame arrives through
 * sendHeadFramValue and is drawn into the frame view.
 */
package com.torteren.smallwoldproject.activity.mine;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.activity.mine.fragment.MountShopFragment;
import com.torteren.smallwoldproject.activity.mine.fragment.PictureFrameFragment;
import com.torteren.smallwoldproject.adapter.TabFragmentPagerAdapter;
import com.torteren.smallwoldproject.base.BaseActivity;
import com.torteren.smallwoldproject.utils.HelperGlide;

import java.util.ArrayList;
import java.util.List;

/**
 * 装扮商城
 */
public class DressUpMallActivity extends BaseActivity implements PictureFrameFragment.HeadFramListener {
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
    @BindView(R.id.image_heard)
    SimpleDraweeView image_heard;
    @BindView(R.id.iv_headFram)
    ImageView iv_headFram;

    /**
     * Page order matters: index 0 is the frame fragment and index 1 the mount fragment, matching
     * the tab handlers and the cases in onPageSelected.
     */
    private List<Fragment>fragments=new ArrayList<>();
    private TabFragmentPagerAdapter pagerAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_dress_up_mall;
    }

    @Override
    protected void initData() {
        columnTitle();
        // Both fragments must be in the list before initView passes it to the pager adapter.
        fragments.add(new PictureFrameFragment());
        fragments.add(new MountShopFragment());

    }

    @Override
    protected void initView() {
        // userDataBean is inherited from BaseActivity. Appending an empty string hands the loader
        // text even when the picture value is null.
        HelperGlide.loadHead(this,userDataBean.getPic()+"",image_heard);
        mViewPager.addOnPageChangeListener(new ViewPagerChangeListener());
        pagerAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(pagerAdapter);
        // A limit of 2 covers both pages, so neither page is torn down while the other is shown.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setCurrentItem(0);

    }

    /**
     * 返回
     */
    @OnClick(R.id.rl_back_white)
    public void rl_back_white() {
        finish();
    }

    /**
     * 装扮
     */
    @OnClick(R.id.rl_right)
    public void rl_right() {
        startActivity(new Intent(this, MyDressUpActivity.class));

    }

    /**
     * 选择头像框
     */
    @OnClick(R.id.ll_touxiangkuang)
    public void ll_touxiangkuang() {
        // Selects page 0 and gives the left tab the selected style directly, without waiting for
        // the page-change callback.
        mViewPager.setCurrentItem(0);
        tv_rightBtn.setTextColor(getResources().getColor(R.color.main_text9));
        tv_rightBtn.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        view_line2.setVisibility(View.INVISIBLE);
        tv_leftBtn.setTextColor(getResources().getColor(R.color.black));
        tv_leftBtn.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        view_line1.setVisibility(View.VISIBLE);
    }

    /**
     * 选择座驾
     */
    @OnClick(R.id.ll_zuoji)
    public void ll_zuoji() {
        // Same steps as the frame tab, with left and right swapped, for page 1.
        mViewPager.setCurrentItem(1);
        tv_rightBtn.setTextColor(getResources().getColor(R.color.black));
        tv_rightBtn.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        view_line2.setVisibility(View.VISIBLE);
        tv_leftBtn.setTextColor(getResources().getColor(R.color.main_text9));
        tv_leftBtn.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        view_line1.setVisibility(View.INVISIBLE);
    }

    /**
     * ViewPager页面切换
     */
    public class ViewPagerChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int i) {

            // Repeats the tab-click styling so a swipe leaves the headers in the same state as a
            // tap. Only positions 0 and 1 are handled.
            switch (i) {
                case 0:
                    mViewPager.setCurrentItem(0);
                    tv_rightBtn.setTextColor(getResources().getColor(R.color.main_text9));
                    tv_rightBtn.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    view_line2.setVisibility(View.INVISIBLE);
                    tv_leftBtn.setTextColor(getResources().getColor(R.color.black));
                    tv_leftBtn.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    view_line1.setVisibility(View.VISIBLE);
                    break;

                case 1:
                    mViewPager.setCurrentItem(1);
                    tv_rightBtn.setTextColor(getResources().getColor(R.color.black));
                    tv_rightBtn.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    view_line2.setVisibility(View.VISIBLE);
                    tv_leftBtn.setTextColor(getResources().getColor(R.color.main_text9));
                    tv_leftBtn.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    view_line1.setVisibility(View.INVISIBLE);
                    break;


            }
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }

    }


    /**
     * 回调更换头像框
     * @param picture
     */
    @Override
    public void sendHeadFramValue(String picture) {
        // Receives the picture through PictureFrameFragment.HeadFramListener and loads it into the
        // frame image view.
        HelperGlide.loadNoErrorImage(this,picture,iv_headFram);

    }
}
