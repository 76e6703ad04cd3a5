/*
 * Runs one search against both result pages and keeps a two-tab header in step with a ViewPager.
 * initData creates the two fragments, and initView gives them to the pager and wires page swipes
 * and the keyboard's search key. A search is checked for empty input and then handed to both
 * fragments directly. setTab restyles the header whether the page changed by a tap or a swipe.
 */
package com.torteren.smallwoldproject.activity;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.adapter.TabFragmentPagerAdapter;
import com.torteren.smallwoldproject.base.BaseActivity;
import com.torteren.smallwoldproject.fragment.search.SearchRoomFragment;
import com.torteren.smallwoldproject.fragment.search.SearchUserFragment;
import com.torteren.smallwoldproject.utils.ActivityUiUtil;
import com.torteren.smallwoldproject.utils.ToastshowUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索
 * One search box over two result pages: users (SearchUserFragment) and rooms
 * (SearchRoomFragment). A search is handed to both pages; the pages read the current text back
 * through getSearChContent when they attach.
 */
public class SearchUserInfoActivity extends BaseActivity {
    @BindView(R.id.et_sousuo)
    EditText et_sousuo;//搜索内容
    @BindView(R.id.tv_user)
    TextView tv_user;
    @BindView(R.id.tv_room)
    TextView tv_room;
    @BindView(R.id.view_line1)
    View view_line1;
    @BindView(R.id.view_line2)
    View view_line2;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    /**
     * Page 0 is the user results, page 1 the room results.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private SearchUserFragment searchUserFragment;
    private SearchRoomFragment searchRoomFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_user_info;
    }

    @Override
    protected void initData() {
        searchUserFragment = new SearchUserFragment();
        searchRoomFragment = new SearchRoomFragment();
        fragments.add(searchUserFragment);
        fragments.add(searchRoomFragment);
    }

    @Override
    protected void initView() {
        // The order of the fragments list fixes the page indices that setTab and the tab clicks
        // use.
        mViewPager.setAdapter(new TabFragmentPagerAdapter(getSupportFragmentManager(), fragments));
        // Both pages stay alive, so a search reaches the page that is not shown as well.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setTab(position);
            }
        });
        // setTab is called directly because onPageSelected does not fire when the pager is already
        // on the requested page.
        mViewPager.setCurrentItem(0);
        setTab(0);
        et_sousuo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search key takes the same path as the search button; returning
                // true consumes the action, and other actions fall through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    tv_sousuo();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * The text in the search box; the result pages read it when they attach.
     */
    public String getSearChContent() {
        // Trimmed, so input made only of spaces counts as empty.
        return et_sousuo.getText().toString().trim();
    }

    /**
     * 返回
     */
    @OnClick(R.id.rl_back)
    public void rl_back() {
        ActivityUiUtil.closeKeyboard(this);
        finish();
    }

    /**
     * 搜索
     */
    @OnClick(R.id.tv_sousuo)
    public void tv_sousuo() {
        String content = getSearChContent();
        // Empty input shows a prompt and sends nothing to either page.
        if (TextUtils.isEmpty(content)) {
            ToastshowUtils.showToastSafe("请输入搜索内容");
            return;
        }
        ActivityUiUtil.closeKeyboard(this);
        // Both fragments get the same text, so switching tabs shows results for it without another
        // search.
        searchUserFragment.getSearChUserData(content);
        searchRoomFragment.getSearChRoomData(content);
    }

    /**
     * 用户
     */
    @OnClick(R.id.ll_user)
    public void ll_user() {
        // setTab runs here and again from onPageSelected when the page changes; it only sets
        // styles, so running it twice does no harm.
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

    /**
     * Position 0 highlights the user tab and 1 the room tab. The active tab gets the darker
     * colour, bold text and a visible underline; the other gets the lighter colour, normal text
     * and an invisible underline that still keeps its space. Any other value leaves both tabs
     * unselected.
     */
    private void setTab(int position) {
        tv_user.setTextColor(position == 0 ? 0xFF333333 : 0xFF999999);
        tv_user.setTypeface(Typeface.defaultFromStyle(position == 0 ? Typeface.BOLD : Typeface.NORMAL));
        view_line1.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
        tv_room.setTextColor(position == 1 ? 0xFF333333 : 0xFF999999);
        tv_room.setTypeface(Typeface.defaultFromStyle(position == 1 ? Typeface.BOLD : Typeface.NORMAL));
        view_line2.setVisibility(position == 1 ? View.VISIBLE : View.INVISIBLE);
    }
}
