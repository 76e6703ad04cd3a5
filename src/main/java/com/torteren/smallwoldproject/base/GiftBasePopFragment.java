/*
 * Base bottom-sheet dialog fragment: subclasses supply the root view through initLayout and set it
 * up in initView. onCreateView stores the root in contentView and binds ButterKnife to it. While
 * start() returns true, onViewCreated then finds or creates a hideable BottomSheetBehavior in
 * mBehavior before calling initView. onStart uses that behavior to open the sheet fully expanded,
 * with no window dim and a transparent container, and close(true) moves the same behavior to
 * hidden. A LoadingUtils created on first use backs showLoading and hideLoading, and onDestroy
 * releases the ButterKnife binding.
 */
package com.torteren.smallwoldproject.base;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.dialog.LoadingUtils;

/**
 * @Description: fragment basic class
 */
public abstract class GiftBasePopFragment extends BottomSheetDialogFragment {

    /**
     * Runtime simple name of the concrete subclass, so each subclass shows under its own fragment
     * tag in show(FragmentManager).
     */
    public String TAG = getClass().getSimpleName();
    View contentView;
    Unbinder unbinder;
    private LoadingUtils mLoading;
    /**
     * Set in onViewCreated only when start() is true; onStart dereferences it under the same
     * condition, and close checks it for null.
     */
    protected BottomSheetBehavior mBehavior;

    /**
     * Called only when the superclass supplies no view; should inflate and return the sheet's root
     * view.
     */
    public abstract View initLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * Runs at the end of onViewCreated, after ButterKnife binding and behavior setup, so bound
     * fields are usable here.
     */
    public abstract void initView();


    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The superclass result is tried first; the subclass inflates its own layout only when
        // that result is null.
        contentView = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView == null)
            contentView = initLayout(inflater, container, savedInstanceState);
        if (contentView != null) {
            // Binding before the view is returned means bound fields are ready by the time
            // onViewCreated calls initView.
            unbinder = ButterKnife.bind(this, contentView);
            return contentView;
        }
        return super.onCreateView(inflater, container,
                savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both branches require start(); when it returns false neither runs and mBehavior stays
        // null.
        if (start() && !(contentView.getParent() instanceof CoordinatorLayout) && contentView.getParent() != null) {
            // The dialog already holds the view in its own sheet (set before onViewCreated): use that sheet's behavior.
            mBehavior = BottomSheetBehavior.from((View) contentView.getParent());
        } else if (start()) {
            // Full width, with height wrapping the content; the new hideable behavior is attached
            // through these params so a CoordinatorLayout holding this view drives it as a sheet.
            CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT,
                    CoordinatorLayout.LayoutParams.WRAP_CONTENT);
            mBehavior = new BottomSheetBehavior<>();
            mBehavior.setHideable(true);
            params.setBehavior(mBehavior);
            contentView.setLayoutParams(params);
        }
        initView();
    }

    /**
     * Hook for subclasses: returning false skips the behavior setup in onViewCreated and every
     * window and sheet change in onStart, and leaves close(true) with no effect.
     */
    protected boolean start() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is built, so it sits in onCreate rather than in a
        // later callback.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetStyle);
    }

    public void showLoading() {
        // Created on first use with the current activity, then reused by later calls.
        if (mLoading == null) mLoading = new LoadingUtils(getActivity());
        mLoading.showLoadingDialog();
    }


    public void showLoading(String message) {
        if (mLoading == null) mLoading = new LoadingUtils(getActivity());
        mLoading.setTitle(message);
        mLoading.showLoadingDialog();
    }

    public void hideLoading() {
        // Does nothing if no loading dialog was ever created.
        if (mLoading != null) mLoading.dismissLoadingDialog();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife binding made in onCreateView; the null check covers the case
        // where onCreateView never bound one.
        if (unbinder != null)
            unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (start()) {
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            // A dim amount of 0.0 leaves the screen behind the sheet undarkened.
            attributes.dimAmount = 0.0f;
            window.setAttributes(attributes);
            // This needs onViewCreated to have run first with start() true, since that is the only
            // place mBehavior is assigned.
            mBehavior.setHideable(true);
            mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            // set background transparent
            View view = getView();
            // Posted so the change runs after onStart returns; it clears the background of the
            // container that holds the fragment's view.
            view.post(new Runnable() {
                @Override
                public void run() {
                    View parent = (View) view.getParent();
                    parent.setBackgroundColor(Color.TRANSPARENT);
                }
            });
        }
    }

    public void show(FragmentManager fragmentManager) {
        // The isAdded check stops the same instance from being shown again while it is still
        // attached.
        if (!isAdded()) {
            show(fragmentManager, TAG);
        }
    }

    public void close(boolean animation) {
        // With animation, the sheet is moved to the hidden state through mBehavior, and nothing
        // happens when mBehavior is null; without animation, the dialog is dismissed at once.
        if (animation) {
            if (mBehavior != null) {
                mBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
        } else {
            dismiss();
        }
    }


    public static int dp2px(Context context, float dpValue) {
        // applyDimension multiplies by the display density and the cast drops the fraction: at
        // density 2.75, 10dp gives 27.5, returned as 27.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                context.getResources().getDisplayMetrics());
    }
}
