/*
 * Shows a two-page ViewPager, MessageFragment at index 0 and MessageFuJinFragment at index 1,
 * under two tappable headers, and keeps the headers in step with the page. The selected header is
 * drawn bold at dp_21 in black with its underline shown, and the other is drawn normal at dp_14 in
 * main_text9 with its underline hidden. The clear button is shown only on page 0. Tapping a header
 * sets the page and styles directly, while swiping reaches the same styling through
 * ViewPagerChangeListener. The clear button publishes an event on the default EventBus instead of
 * acting on the lists itself.
 */
package com.torteren.smallwoldproject.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.adapter.TabFragmentPagerAdapter;
import com.torteren.smallwoldproject.base.BaseFragment;
import com.torteren.smallwoldproject.bean.EventBusBean;
import com.torteren.smallwoldproject.fragment.homeFour.MessageFragment;
import com.torteren.smallwoldproject.fragment.homeFour.MessageFuJinFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MessageThreeFragment extends BaseFragment {


    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    /**
     * Page order is fixed by insertion order, and the hard-coded indices 0 and 1 in the click
     * handlers and in onPageSelected depend on it.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private TabFragmentPagerAdapter adapter;
    @BindView(R.id.tv_dongtai_hot)
    TextView tv_dongtai_hot;
    @BindView(R.id.tv_dongtai_fujin)
    TextView tv_dongtai_fujin;
    @BindView(R.id.rl_clearMessage)
    RelativeLayout rl_clearMessage;
    @BindView(R.id.view_line_one)
    View view_line_one;
    @BindView(R.id.view_line_three)
    View view_line_three;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message_three;
    }

    @Override
    protected void initView() {
        // Because the listener is registered before setAdapter, every later selection change,
        // swipes included, passes through it.
        mViewPager.addOnPageChangeListener(new ViewPagerChangeListener());
        fragments.add(new MessageFragment());
        fragments.add(new MessageFuJinFragment());
        // The child fragment manager ties both pages' lifecycles to this fragment rather than to
        // the activity.
        adapter = new TabFragmentPagerAdapter(getChildFragmentManager(), fragments);
        mViewPager.setAdapter(adapter);
        // With only two pages, a limit of 3 keeps both pages created at all times, so switching
        // never rebuilds the other page.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setCurrentItem(0);
        // getDimensionPixelSize already returns pixels, so the unit is COMPLEX_UNIT_PX; passing
        // the value in the default sp unit would scale it a second time.
        tv_dongtai_hot.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.dp_21));
        // Only the page-0 header and underline are styled here; the page-1 header and its
        // underline keep the layout's values until a tab change restyles both.
        tv_dongtai_hot.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tv_dongtai_hot.setTextColor(getActivity().getResources().getColor(R.color.black));
        view_line_one.setVisibility(View.VISIBLE);
    }

    /**
     * Does nothing; all setup happens in initView.
     */
    @Override
    protected void initData() {

    }


    @OnClick(R.id.rl_clearMessage)
    public void rl_clearMessage() {
        // The event carries only the type "1"; any subscriber for EventBusBean on the default bus
        // decides what to do with it.
        EventBusBean eventBusBean = new EventBusBean();
        eventBusBean.setType("1");
        EventBus.getDefault().post(eventBusBean);
    }

    @OnClick(R.id.ll_hotDT)
    public void ll_hotDT() {
        // If this changes the page, onPageSelected(0) also runs and applies the same styles again,
        // so the two code paths must be edited together.
        mViewPager.setCurrentItem(0);
        tv_dongtai_hot.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.dp_21));
        tv_dongtai_fujin.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.dp_14));
        rl_clearMessage.setVisibility(View.VISIBLE);
        tv_dongtai_hot.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tv_dongtai_fujin.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tv_dongtai_hot.setTextColor(getActivity().getResources().getColor(R.color.black));
        tv_dongtai_fujin.setTextColor(getActivity().getResources().getColor(R.color.main_text9));
        view_line_one.setVisibility(View.VISIBLE);
        view_line_three.setVisibility(View.INVISIBLE);
    }

    @OnClick(R.id.ll_fujin)
    public void ll_fujin() {
        mViewPager.setCurrentItem(1);
        tv_dongtai_hot.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.dp_14));
        tv_dongtai_fujin.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.dp_21));
        // GONE removes the clear button from the layout on page 1, while the underlines use
        // INVISIBLE so they keep their space and the headers do not shift.
        rl_clearMessage.setVisibility(View.GONE);
        tv_dongtai_hot.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tv_dongtai_fujin.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tv_dongtai_hot.setTextColor(getActivity().getResources().getColor(R.color.main_text9));
        tv_dongtai_fujin.setTextColor(getActivity().getResources().getColor(R.color.black));
        view_line_one.setVisibility(View.INVISIBLE);
        view_line_three.setVisibility(View.VISIBLE);
    }


    /**
     * An inner class so it can read the fragment's bound view fields, which are non-null only
     * while the bindings are active.
     */
    public class ViewPagerChangeListener implements ViewPager.OnPageChangeListener {

        /**
         * Scroll progress is ignored; styling changes only when a page becomes selected.
         */
        public void onPageScrollStateChanged(int arg0) {
        }

        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        /**
         * This handles swipe selection; it toggles rl_clearMessage the same way the tab taps do.
         */
        public void onPageSelected(int arg0) {
            // arg0 is the newly selected index; by the time this runs the pager already reports it
            // as current, so the setCurrentItem call in each case asks for the page already shown.
            // Any index other than 0 or 1 leaves the headers unchanged.
            switch (arg0) {
                case 0:
                    mViewPager.setCurrentItem(0);
                    rl_clearMessage.setVisibility(View.VISIBLE);
                    tv_dongtai_hot.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.dp_21));
                    tv_dongtai_fujin.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.dp_14));
                    tv_dongtai_hot.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tv_dongtai_fujin.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tv_dongtai_hot.setTextColor(getActivity().getResources().getColor(R.color.black));
                    tv_dongtai_fujin.setTextColor(getActivity().getResources().getColor(R.color.main_text9));
                    view_line_one.setVisibility(View.VISIBLE);
                    view_line_three.setVisibility(View.INVISIBLE);
                    break;
                case 1:
                    mViewPager.setCurrentItem(1);
                    rl_clearMessage.setVisibility(View.GONE);
                    tv_dongtai_hot.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.dp_14));
                    tv_dongtai_fujin.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.dp_21));
                    tv_dongtai_hot.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tv_dongtai_fujin.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tv_dongtai_hot.setTextColor(getActivity().getResources().getColor(R.color.main_text9));
                    tv_dongtai_fujin.setTextColor(getActivity().getResources().getColor(R.color.black));
                    view_line_one.setVisibility(View.INVISIBLE);
                    view_line_three.setVisibility(View.VISIBLE);
                    break;
            }

        }
    }
}
