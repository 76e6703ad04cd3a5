/*
 * Shows account detail records as five pages in a ViewPager, under a one-row grid of tab labels.
 * initData fills listType and fragments in the same order, so label i belongs to fragment i. Both
 * lists must be filled before initView builds the grid and the pager from them. positionType holds
 * the selected index and is kept in step from both sides. A tap on a label sets it and moves the
 * pager; a page change sets it and redraws the labels, where the selected one is bold and black
 * with its underline visible.
 */
package com.torteren.smallwoldproject.activity.mine;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.activity.mine.fragment.ConversionRecordFragment;
import com.torteren.smallwoldproject.activity.mine.fragment.GiftsRecordFragment;
import com.torteren.smallwoldproject.activity.mine.fragment.ReactancerRecordFragment;
import com.torteren.smallwoldproject.activity.mine.fragment.SendGiftsRecordFragment;
import com.torteren.smallwoldproject.activity.mine.fragment.WithdrawRecordFragment;
import com.torteren.smallwoldproject.adapter.TabFragmentPagerAdapter;
import com.torteren.smallwoldproject.base.BaseActivity;
import com.torteren.smallwoldproject.base.BaseRVAdapter;
import com.torteren.smallwoldproject.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class AccountDetailactivity extends BaseActivity {

    @BindView(R.id.recy_type_view)
    RecyclerView recy_type_view;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    private BaseRVAdapter baseRVAdapter;
    private TabFragmentPagerAdapter pagerAdapter;
    private List<String> listType=new ArrayList<>();
    /**
     * Index of the highlighted tab; 0 matches the page shown at start.
     */
    private int positionType=0;
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_detailactivity;
    }
    @Override
    protected void initData() {
        initTitle("账户明细","",true);
        listType.add("充值");
        listType.add("提现");
        listType.add("兑换");
        listType.add("收礼");
        listType.add("送礼");
        fragments.add(new ReactancerRecordFragment());
        fragments.add(new WithdrawRecordFragment());
        fragments.add(new ConversionRecordFragment());
        fragments.add(new GiftsRecordFragment());
        fragments.add(new SendGiftsRecordFragment());

    }
    @Override
    protected void initView() {
        // One column per label, so the five labels share a single row.
        recy_type_view.setLayoutManager(new GridLayoutManager(this,listType.size()));
        baseRVAdapter=new BaseRVAdapter(this,listType) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_type_zd_item;
            }
            @Override
            public void onBind(BaseViewHolder holder, final int position) {
                TextView tv_titleIng = holder.getTextView(R.id.tv_title);
                tv_titleIng.setText(listType.get(position));
                View view_line=holder.getView(R.id.view_line);
                // Only the row at positionType is styled as selected. Every other row is reset
                // explicitly, because RecyclerView reuses row views.
                if (positionType==position){
                    tv_titleIng.setTextColor(getResources().getColor(R.color.black));
                    tv_titleIng.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    view_line.setVisibility(View.VISIBLE);
                }else {
                    tv_titleIng.setTextColor(getResources().getColor(R.color.main_text9));
                    tv_titleIng.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    view_line.setVisibility(View.INVISIBLE);
                }
                View ll_title=holder.getView(R.id.ll_title);
                ll_title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Updates positionType, moves the pager and redraws all labels. When the
                        // page actually changes, the pager's listener then sets the same index
                        // again.
                        positionType=position;
                        mViewPager.setCurrentItem(positionType);
                        notifyDataSetChanged();
                    }
                });
            }
        };
        recy_type_view.setAdapter(baseRVAdapter);
        mViewPager.addOnPageChangeListener(new ViewPagerChangeListener());
        pagerAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(pagerAdapter);
        // A limit of 5 with five pages keeps every page loaded, so switching tabs does not drop
        // any record fragment.
        mViewPager.setOffscreenPageLimit(5);
        mViewPager.setCurrentItem(0);
    }

    /**
     * Keeps the tab row in step with swipes: onPageSelected copies the new page index into
     * positionType and redraws the labels.
     */
    public class ViewPagerChangeListener implements ViewPager.OnPageChangeListener {
        public void onPageScrollStateChanged(int arg0) {
        }
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }
        public void onPageSelected(int i) {
            switch (i) {
                case 0:
                    positionType=0;
                    baseRVAdapter.notifyDataSetChanged();
                    mViewPager.setCurrentItem(0);
                    break;
                case 1:
                    positionType=1;
                    baseRVAdapter.notifyDataSetChanged();
                    mViewPager.setCurrentItem(1);
                    break;
                case 2:
                    positionType=2;
                    baseRVAdapter.notifyDataSetChanged();
                    mViewPager.setCurrentItem(2);
                    break;
                case 3:
                    positionType=3;
                    baseRVAdapter.notifyDataSetChanged();
                    mViewPager.setCurrentItem(3);
                    break;
                case 4:
                    positionType=4;
                    baseRVAdapter.notifyDataSetChanged();
                    mViewPager.setCurrentItem(4);
                    break;
                case 5:
                    positionType=5;
                    baseRVAdapter.notifyDataSetChanged();
                    mViewPager.setCurrentItem(5);
                    break;
            }
        }
    }
}
