/*
 * Builds a two-page ViewPager of owned head frames and mounts, loads my avatar, and draws a frame
 * over the avatar whenever page 0 reports one. The two tab labels and underlines are kept in step
 * with the current page. The page can change by a swipe, which reaches setTab through the page
 * listener, or by a tab tap, which sets both the page and the tab style directly. initData must
 * fill fragments before initView hands the list to the adapter. userDataBean comes from
 * BaseActivity.
 */
package com.torteren.smallwoldproject.activity.mine;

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
import com.torteren.smallwoldproject.activity.mine.fragment.MyMountShopFragment;
import com.torteren.smallwoldproject.activity.mine.fragment.MyPictureFrameFragment;
import com.torteren.smallwoldproject.adapter.TabFragmentPagerAdapter;
import com.torteren.smallwoldproject.base.BaseActivity;
import com.torteren.smallwoldproject.utils.HelperGlide;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的装扮 (from the dress-up mall)
 * The head frames and mounts I own, in two pages (MyPictureFrameFragment, MyMountShopFragment);
 * the pages set or cancel the one in use. A head frame tapped on page 0 is drawn over my avatar
 * through HeadFramListener.
 */
public class MyDressUpActivity extends BaseActivity implements MyPictureFrameFragment.HeadFramListener {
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
     * Page 0 is the head frames, page 1 the mounts.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_dress_up;
    }

    @Override
    protected void initData() {
        initTitle("我的装扮", "", true);
        fragments.add(new MyPictureFrameFragment());
        fragments.add(new MyMountShopFragment());
    }

    @Override
    protected void initView() {
        // Concatenating "" turns a null picture into the text "null" instead of passing null to
        // the loader.
        HelperGlide.loadHead(this, userDataBean.getPic() + "", image_heard);
        mViewPager.setAdapter(new TabFragmentPagerAdapter(getSupportFragmentManager(), fragments));
        // A limit of 2 keeps both pages' views alive while they are off screen, so switching pages
        // does not rebuild them.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setTab(position);
            }
        });
        // Page 0 is already current on a fresh pager, so no onPageSelected follows; that is why
        // setTab is called directly.
        mViewPager.setCurrentItem(0);
        setTab(0);
    }

    /**
     * 头像框
     */
    @OnClick(R.id.ll_touxiangkuang)
    public void ll_touxiangkuang() {
        mViewPager.setCurrentItem(0);
        // setTab is called here as well, so the style is right even when the page is already 0 and
        // no page event fires.
        setTab(0);
    }

    /**
     * 座驾
     */
    @OnClick(R.id.ll_zuoji)
    public void ll_zuoji() {
        mViewPager.setCurrentItem(1);
        setTab(1);
    }

    private void setTab(int position) {
        tv_leftBtn.setTextColor(getResources().getColor(position == 0 ? R.color.black : R.color.main_text9));
        tv_leftBtn.setTypeface(Typeface.defaultFromStyle(position == 0 ? Typeface.BOLD : Typeface.NORMAL));
        view_line1.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
        tv_rightBtn.setTextColor(getResources().getColor(position == 1 ? R.color.black : R.color.main_text9));
        tv_rightBtn.setTypeface(Typeface.defaultFromStyle(position == 1 ? Typeface.BOLD : Typeface.NORMAL));
        view_line2.setVisibility(position == 1 ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * 回调更换头像框
     */
    @Override
    public void sendHeadFramValue(String picture) {
        // The picture string from the page fragment goes straight to the frame view; the avatar
        // under it is not reloaded.
        HelperGlide.loadNoErrorImage(this, picture, iv_headFram);
    }
}
