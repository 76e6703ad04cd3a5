/*
 * Builds a tabbed feed screen. initView fills a list with three child pages, wraps it in
 * TabFragmentPagerAdapter on the child fragment manager and opens on page 0 with its title styled
 * as selected. Title styling is kept in step with the pager from two sides: each tab click handler
 * moves the pager and restyles the titles itself, and ViewPagerChangeListener restyles them again
 * whenever a page is selected, swipes included. The top-right control follows the page: on page 0
 * the search icon shows, on the others the publish button shows. Tapping publish opens a bottom
 * popup that dims the activity window and starts ReleaseDynamicActivity with a type extra.
 */
package com.torteren.smallwoldproject.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.activity.SearchUserInfoActivity;
import com.torteren.smallwoldproject.activity.dongtai.ReleaseDynamicActivity;
import com.torteren.smallwoldproject.adapter.TabFragmentPagerAdapter;
import com.torteren.smallwoldproject.base.BaseFragment;
import com.torteren.smallwoldproject.fragment.homeTwo.HotDynamicFragment;
import com.torteren.smallwoldproject.fragment.homeTwo.NearbyFragment;
import com.torteren.smallwoldproject.fragment.homeTwo.PlayWithFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts a three-page ViewPager (index 0 PlayWithFragment 陪玩, 1 HotDynamicFragment 动态, 2 NearbyFragment
 * 附近; the 关注 tab has no page and its layout hides it) under a row of four tab titles, each with an underline view. The selected tab gets dp_21 bold
 * black text and a visible underline; the others get dp_14 main_text9 text and an invisible
 * underline.
 */
public class DynamicTwoFragment extends BaseFragment {

    //动态title
    @BindView(R.id.tv_dongtai_hot)
    TextView tv_dongtai_hot;
    //陪玩title
    @BindView(R.id.tv_peiwan)
    TextView tv_peiwan;
    /**
     * Underline under tv_peiwan. Each click handler and each onPageSelected case sets this line
     * and the three below, leaving exactly one of the four visible.
     */
    @BindView(R.id.view_line_ling)
    View view_line_ling;
    //动态附近title
    @BindView(R.id.tv_dongtai_fujin)
    TextView tv_dongtai_fujin;
    //动态关注title
    @BindView(R.id.tv_dongtai_guanzhu)
    TextView tv_dongtai_guanzhu;
    /**
     * view_line_one, view_line_two and view_line_three underline tv_dongtai_hot, tv_dongtai_fujin
     * and tv_dongtai_guanzhu respectively, as the handlers pair them.
     */
    @BindView(R.id.view_line_one)
    View view_line_one;
    @BindView(R.id.view_line_two)
    View view_line_two;
    @BindView(R.id.view_line_three)
    View view_line_three;
    /**
     * The order of this list is the page index used by setCurrentItem and onPageSelected. It
     * starts empty and initView appends the three pages.
     */
    private List<Fragment> fragments=new ArrayList<>();
    private TabFragmentPagerAdapter adapter;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.ll_peiwan)
    LinearLayout ll_peiwan;
    /**
     * Search icon that opens SearchUserInfoActivity. It is visible only while page 0 is selected
     * and is swapped with iv_fabudongtai.
     */
    @BindView(R.id.iv_peiwan)
    ImageView iv_peiwan;
    /**
     * Publish control, bound as a TextView. It is hidden on page 0 and shown for the other tabs,
     * and a tap opens the FaBuDialog popup.
     */
    @BindView(R.id.iv_fabudongtai)
    TextView iv_fabudongtai;
    /**
     * Both fields are replaced on every FaBuDialog call. The popup's click listeners read
     * popupWindow when they fire, not when they are created.
     */
    private View inflate;
    private PopupWindow popupWindow;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dynamic_two;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Registered so that swipes, and not only tab clicks, reach onPageSelected and restyle the
        // titles.
        mViewPager.addOnPageChangeListener(new ViewPagerChangeListener());
        fragments.add(new PlayWithFragment());
        fragments.add(new HotDynamicFragment());
        fragments.add(new NearbyFragment());
        // Using the child fragment manager ties the page fragments' lifecycle to this fragment
        // rather than to the activity.
        adapter = new TabFragmentPagerAdapter(getChildFragmentManager(), fragments);
        mViewPager.setAdapter(adapter);
        // A limit of 3 keeps every page alive. From page 0 the retained range reaches index 3, and
        // the list only holds indices 0 to 2, so switching tabs never destroys a page.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setCurrentItem(0);
        // Only the page-0 state is set here: the search icon, tv_peiwan and its underline. The
        // other titles and underlines keep whatever styling the layout gives them until a tab is
        // clicked or a page is selected.
        iv_fabudongtai.setVisibility(View.GONE);
        iv_peiwan.setVisibility(View.VISIBLE);
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the pixel size from getDimensionPixelSize is
        // applied unchanged instead of being scaled again as sp. Every setTextSize call in this
        // class uses the same pair.
        tv_peiwan.setTextSize(0,getResources().getDimensionPixelSize(R.dimen.dp_21));
        tv_peiwan.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tv_peiwan.setTextColor(getActivity().getResources().getColor(R.color.black));
                view_line_ling.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the search screen with no extras.
     */
    @OnClick(R.id.iv_peiwan)
    public void iv_peiwan() {
        startActivity(new Intent(getActivity(), SearchUserInfoActivity.class));
    }
    @OnClick(R.id.iv_fabudongtai)
    public void iv_fabudongtai() {
        FaBuDialog();
    }

    /**
     * Inflates fabu_dialog_layout into a full-width popup anchored at the bottom of the activity,
     * dims the activity window while the popup is open, and wires the close button and the two
     * publish options. Each call builds a new popup.
     */
    private void FaBuDialog() {
        inflate = View.inflate(getActivity(), R.layout.fabu_dialog_layout, null);
        popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // A focusable popup takes key input, so the back key dismisses it rather than reaching the
        // activity.
        popupWindow.setFocusable(true);
//        设置 popup窗口 是否允许屏幕外点击事件，如果设置false，点击弹出框外的部分，popup窗口不会消失
        popupWindow.setOutsideTouchable(true);
//        设置窗口进入动画，退出动画，
        popupWindow.setAnimationStyle(R.style.anim_menu_bottombar);
//        在popupwindow出现时使背景变暗
        final WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        // The alpha is set on the activity's whole window, so the dimming covers everything behind
        // the popup, not just this fragment.
        params.alpha = 0.8f;
        getActivity().getWindow().setAttributes(params);
//        这里需要设置popupwindow关闭监听，当popup关闭，要把背景还原。
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // This runs on every dismiss path: outside touch, back key, the close button and
                // both publish options. The window therefore returns to full opacity however the
                // popup closes.
                WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
                params.alpha = 1f;
                getActivity().getWindow().setAttributes(params);
            }
        });
        // The anchor is looked up in the activity, not in this fragment's view, so the host
        // activity's layout must contain user_linyout. Gravity.BOTTOM with zero offsets places the
        // popup at the bottom edge of the window.
        popupWindow.showAtLocation((View) getActivity().findViewById(R.id.user_linyout), Gravity.BOTTOM, 0, 0);
        // The listeners are attached after the popup is shown. The content view is already
        // inflated, so its children can be found at this point.
        inflate.findViewById(R.id.iv_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        inflate.findViewById(R.id.ll_wixinfriend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first restores the window alpha before the next activity starts. The
                // option passes type "1"; the other option passes "2".
                popupWindow.dismiss();
                startActivity(new Intent(getActivity(), ReleaseDynamicActivity.class).putExtra("type","1"));
            }
        });
        inflate.findViewById(R.id.ll_wx_pyq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                startActivity(new Intent(getActivity(), ReleaseDynamicActivity.class).putExtra("type","2"));
            }
        });
    }

    //陪玩type
    @OnClick(R.id.ll_peiwan)
    public void ll_peiwan() {
        // Sets the first page, PlayWithFragment, while styling tv_peiwan as the selected title;
        // setCurrentItem also fires onPageSelected(0), which applies the same styling a second
        // time.
        mViewPager.setCurrentItem(0);
        tv_peiwan.setTextSize(0,getResources().getDimensionPixelSize(R.dimen.dp_21));
        tv_dongtai_hot.setTextSize(0,getResources().getDimensionPixelSize(R.dimen.dp_14));
        tv_dongtai_fujin.setTextSize(0,getResources().getDimensionPixelSize(R.dimen.dp_14));
        tv_dongtai_guanzhu.setTextSize(0,getResources().getDimensionPixelSize(R.dimen.dp_14));
        // The selected tab decides which top-right control is shown; only on this first page is
        // the search icon visible.
        iv_fabudongtai.setVisibility(View.GONE);
        iv_peiwan.setVisibility(View.VISIBLE);
        tv_peiwan.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tv_dongtai_hot.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tv_dongtai_fujin.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tv_peiwan.setTextColor(getActivity().getResources().getColor(R.color.black));
        tv_dongtai_hot.setTextColor(getActivity().getResources().getColor(R.color.main_text9));
        tv_dongtai_fujin.setTextColor(getActivity().getResources().getColor(R.color.main_text9));
        tv_dongtai_guanzhu.setTextColor(getActivity().getResources().getColor(R.color.main_text9));
                view_line_ling.setVisibility(View.VISIBLE);
        view_line_one.setVisibility(View.INVISIBLE);
        view_line_two.setVisibility(View.INVISIBLE);
        view_line_three.setVisibility(View.INVISIBLE);
    }

    //动态hotDT type
    @OnClick(R.id.ll_hotDT)
    public void ll_hotDT() {
        // Index 1 is HotDynamicFragment; the matching onPageSelected case applies the same styling
        // again.
        mViewPager.setCurrentItem(1);
        tv_dongtai_hot.setTextSize(0,getResources().getDimensionPixelSize(R.dimen.dp_21));
        tv_dongtai_fujin.setTextSize(0,getResources().getDimensionPixelSize(R.dimen.dp_14));
        tv_dongtai_guanzhu.setTextSize(0,getResources().getDimensionPixelSize(R.dimen.dp_14));
        tv_peiwan.setTextSize(0,getResources().getDimensionPixelSize(R.dimen.dp_14));
        tv_dongtai_hot.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tv_dongtai_fujin.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tv_peiwan.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        // Every tab other than page 0 shows the publish button and hides the search icon.
        iv_fabudongtai.setVisibility(View.VISIBLE);
        iv_peiwan.setVisibility(View.GONE);
        tv_dongtai_hot.setTextColor(getActivity().getResources().getColor(R.color.black));
        tv_dongtai_fujin.setTextColor(getActivity().getResources().getColor(R.color.main_text9));
        tv_dongtai_guanzhu.setTextColor(getActivity().getResources().getColor(R.color.main_text9));
        tv_peiwan.setTextColor(getActivity().getResources().getColor(R.color.main_text9));
        view_line_one.setVisibility(View.VISIBLE);
        view_line_two.setVisibility(View.INVISIBLE);
        view_line_ling.setVisibility(View.INVISIBLE);
        view_line_three.setVisibility(View.INVISIBLE);
    }

    //动态附近type
    @OnClick(R.id.ll_fujin)
    public void ll_fujin() {
        // Index 2 is NearbyFragment (the video feed); like onPageSelected(2) it shows the publish
        // button and hides the search icon.
        mViewPager.setCurrentItem(2);
        tv_dongtai_hot.setTextSize(0,getResources().getDimensionPixelSize(R.dimen.dp_14));
        tv_dongtai_fujin.setTextSize(0,getResources().getDimensionPixelSize(R.dimen.dp_21));
        tv_dongtai_guanzhu.setTextSize(0,getResources().getDimensionPixelSize(R.dimen.dp_14));
        tv_peiwan.setTextSize(0,getResources().getDimensionPixelSize(R.dimen.dp_14));
        iv_fabudongtai.setVisibility(View.VISIBLE);
        iv_peiwan.setVisibility(View.GONE);
        tv_dongtai_fujin.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tv_dongtai_hot.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tv_peiwan.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tv_dongtai_hot.setTextColor(getActivity().getResources().getColor(R.color.main_text9));
        tv_dongtai_fujin.setTextColor(getActivity().getResources().getColor(R.color.black));
        tv_dongtai_guanzhu.setTextColor(getActivity().getResources().getColor(R.color.main_text9));
        tv_peiwan.setTextColor(getActivity().getResources().getColor(R.color.main_text9));
        view_line_one.setVisibility(View.INVISIBLE);
        view_line_two.setVisibility(View.VISIBLE);
                view_line_ling.setVisibility(View.INVISIBLE);
        view_line_three.setVisibility(View.INVISIBLE);
    }
    //动态关注type
    @OnClick(R.id.ll_guanzhu)
    public void ll_guanzhu() {
        // No page belongs to this tab (its layout keeps it hidden); index 3 would clamp to 2.
        mViewPager.setCurrentItem(3);
        tv_peiwan.setTextSize(0,getResources().getDimensionPixelSize(R.dimen.dp_14));
        tv_dongtai_hot.setTextSize(0,getResources().getDimensionPixelSize(R.dimen.dp_14));
        tv_dongtai_fujin.setTextSize(0,getResources().getDimensionPixelSize(R.dimen.dp_14));
        tv_dongtai_guanzhu.setTextSize(0,getResources().getDimensionPixelSize(R.dimen.dp_21));
        // Same control swap as the other non-zero tabs. The underline for this title,
        // view_line_three, is the one made visible.
        iv_fabudongtai.setVisibility(View.VISIBLE);
        iv_peiwan.setVisibility(View.GONE);
        tv_peiwan.setTextColor(getActivity().getResources().getColor(R.color.main_text9));
        tv_dongtai_hot.setTextColor(getActivity().getResources().getColor(R.color.main_text9));
        tv_dongtai_fujin.setTextColor(getActivity().getResources().getColor(R.color.main_text9));
        tv_dongtai_guanzhu.setTextColor(getActivity().getResources().getColor(R.color.black));
        view_line_one.setVisibility(View.INVISIBLE);
        view_line_two.setVisibility(View.INVISIBLE);
        view_line_three.setVisibility(View.VISIBLE);
                view_line_ling.setVisibility(View.INVISIBLE);
    }
    //selectLis
    public class ViewPagerChangeListener implements ViewPager.OnPageChangeListener {
        /**
         * ViewPager calls this when a page becomes selected, whether by tab click or by swipe.
         * Each case re-applies the title sizes, typefaces, colors, underlines and top-right
         * control for that index, which is what keeps swiped pages styled. Any position outside 0
         * to 2 matches no case and changes nothing.
         */
        @Override
        public void onPageSelected(int position) {
            switch (position) {
                case 0:
                    // When this runs the pager is already at this position, so the call requests
                    // the page that is already current.
                    mViewPager.setCurrentItem(0);
                    tv_peiwan.setTextSize(0,getResources().getDimensionPixelSize(R.dimen.dp_21));
                    tv_dongtai_hot.setTextSize(0,getResources().getDimensionPixelSize(R.dimen.dp_14));
                    tv_dongtai_fujin.setTextSize(0,getResources().getDimensionPixelSize(R.dimen.dp_14));
                    tv_dongtai_guanzhu.setTextSize(0,getResources().getDimensionPixelSize(R.dimen.dp_14));
                    tv_peiwan.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tv_dongtai_hot.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tv_dongtai_fujin.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    iv_fabudongtai.setVisibility(View.GONE);
                    iv_peiwan.setVisibility(View.VISIBLE);
                    tv_peiwan.setTextColor(getActivity().getResources().getColor(R.color.black));
                    tv_dongtai_hot.setTextColor(getActivity().getResources().getColor(R.color.main_text9));
                    tv_dongtai_fujin.setTextColor(getActivity().getResources().getColor(R.color.main_text9));
                    tv_dongtai_guanzhu.setTextColor(getActivity().getResources().getColor(R.color.main_text9));
                    view_line_ling.setVisibility(View.VISIBLE);
                    view_line_one.setVisibility(View.INVISIBLE);
                    view_line_two.setVisibility(View.INVISIBLE);
                    view_line_three.setVisibility(View.INVISIBLE);

                    break;
                case 1:
                    mViewPager.setCurrentItem(1);
                    tv_dongtai_hot.setTextSize(0,getResources().getDimensionPixelSize(R.dimen.dp_21));
                    tv_dongtai_fujin.setTextSize(0,getResources().getDimensionPixelSize(R.dimen.dp_14));
                    tv_dongtai_guanzhu.setTextSize(0,getResources().getDimensionPixelSize(R.dimen.dp_14));
                    tv_peiwan.setTextSize(0,getResources().getDimensionPixelSize(R.dimen.dp_14));
                    // Same control swap as ll_hotDT: publish is shown and search is hidden.
                    iv_fabudongtai.setVisibility(View.VISIBLE);
                    iv_peiwan.setVisibility(View.GONE);
                    tv_dongtai_hot.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tv_dongtai_fujin.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tv_peiwan.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tv_peiwan.setTextColor(getActivity().getResources().getColor(R.color.main_text9));
                    tv_dongtai_hot.setTextColor(getActivity().getResources().getColor(R.color.black));
                    tv_dongtai_fujin.setTextColor(getActivity().getResources().getColor(R.color.main_text9));
                    tv_dongtai_guanzhu.setTextColor(getActivity().getResources().getColor(R.color.main_text9));
                    view_line_one.setVisibility(View.VISIBLE);
                    view_line_two.setVisibility(View.INVISIBLE);
                    view_line_three.setVisibility(View.INVISIBLE);
                    view_line_ling.setVisibility(View.INVISIBLE);
                    break;
                case 2:
                    mViewPager.setCurrentItem(2);
                    tv_peiwan.setTextSize(0,getResources().getDimensionPixelSize(R.dimen.dp_14));
                    tv_dongtai_hot.setTextSize(0,getResources().getDimensionPixelSize(R.dimen.dp_14));
                    tv_dongtai_fujin.setTextSize(0,getResources().getDimensionPixelSize(R.dimen.dp_21));
                    tv_dongtai_guanzhu.setTextSize(0,getResources().getDimensionPixelSize(R.dimen.dp_14));
                    tv_dongtai_hot.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tv_dongtai_fujin.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    // Page 2 keeps the publish button, as page 1 does.
                    iv_fabudongtai.setVisibility(View.VISIBLE);
                    iv_peiwan.setVisibility(View.GONE);
                    tv_peiwan.setTextColor(getActivity().getResources().getColor(R.color.main_text9));
                    tv_dongtai_hot.setTextColor(getActivity().getResources().getColor(R.color.main_text9));
                    tv_dongtai_fujin.setTextColor(getActivity().getResources().getColor(R.color.black));
                    tv_dongtai_guanzhu.setTextColor(getActivity().getResources().getColor(R.color.main_text9));
                    view_line_one.setVisibility(View.INVISIBLE);
                    view_line_two.setVisibility(View.VISIBLE);
                    view_line_ling.setVisibility(View.INVISIBLE);
                    view_line_three.setVisibility(View.INVISIBLE);
                    break;
            }
        }

        /**
         * Scroll progress and drag-state changes need no handling; styling switches only when a
         * page is selected.
         */
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

        @Override
        public void onPageScrollStateChanged(int state) {}
    }
}
