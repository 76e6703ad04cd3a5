/*
 * Tracks whether a Fragment is really in front of the user and reports changes through
 * UserVisibleCallback, which the owning fragment implements. The owner forwards its
 * activity-created, resume, pause and setUserVisibleHint events here. A child asked to become
 * visible while its parent's hint is false is pushed back to hidden and marked as waiting. When
 * the parent later becomes visible, it replays setUserVisibleHint(true) on its waiting children.
 * When the parent hides, it hides its visible children and marks them as waiting.
 */
package com.torteren.smallwoldproject.fragment;

import android.util.Log;

import androidx.fragment.app.Fragment;

import java.util.List;

/**
 * 判断 Fragment 是否真正对用户可见：已 resume、userVisibleHint 为 true，且父 Fragment 也可见。
 * 可见性变化时回调 UserVisibleCallback.onVisibleToUserChanged，BaseFragment 用它做懒加载。
 * 父 Fragment 不可见时子 Fragment 先挂起（waitingShowToUser），等父 Fragment 可见后再显示。
 */
public class FragmentUserVisibleController {
    private static final String TAG = "FragmentUserVisible";

    private final Fragment fragment;
    private final UserVisibleCallback userVisibleCallback;
    /**
     * Read and written only through the getters below. The shown methods change a fragment's
     * waiting flag through the callback instead.
     */
    private boolean waitingShowToUser;

    public FragmentUserVisibleController(Fragment fragment, UserVisibleCallback userVisibleCallback) {
        this.fragment = fragment;
        this.userVisibleCallback = userVisibleCallback;
    }

    /**
     * Handles a hint that was already true before the parent became visible.
     * callSuperSetUserVisibleHint writes the hint without passing through this controller again.
     */
    public void activityCreated() {
        if (fragment.getUserVisibleHint()) {
            Fragment parent = fragment.getParentFragment();
            if (parent != null && !parent.getUserVisibleHint()) {
                // 父 Fragment 还不可见：先把自己设为不可见，等父 Fragment 可见时再恢复
                Log.d(TAG, fragment.getClass().getSimpleName() + " 等待父 Fragment 可见");
                userVisibleCallback.setWaitingShowToUser(true);
                userVisibleCallback.callSuperSetUserVisibleHint(false);
            }
        }
    }

    public void resume() {
        if (fragment.getUserVisibleHint()) {
            // The second argument, true, tells the callback that the change comes from resume or
            // pause and not from a hint change.
            userVisibleCallback.onVisibleToUserChanged(true, true);
        }
    }

    public void pause() {
        if (fragment.getUserVisibleHint()) {
            userVisibleCallback.onVisibleToUserChanged(false, true);
        }
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        Fragment parent = fragment.getParentFragment();
        if (isVisibleToUser && parent != null && !parent.getUserVisibleHint()) {
            // 父 Fragment 不可见，推迟到父 Fragment 可见时
            userVisibleCallback.setWaitingShowToUser(true);
            userVisibleCallback.callSuperSetUserVisibleHint(false);
            return;
        }

        // Before resume the change is recorded only in the hint; resume() reports it later.
        if (fragment.isResumed()) {
            userVisibleCallback.onVisibleToUserChanged(isVisibleToUser, false);
        }

        // Child fragments are reached through getChildFragmentManager, which needs the fragment to
        // be attached.
        if (fragment.getActivity() == null || !fragment.isAdded()) {
            return;
        }
        List<Fragment> children = fragment.getChildFragmentManager().getFragments();
        if (isVisibleToUser) {
            // 自己可见了：把等待中的子 Fragment 显示出来
            for (Fragment child : children) {
                if (child instanceof UserVisibleCallback) {
                    UserVisibleCallback callback = (UserVisibleCallback) child;
                    if (callback.isWaitingShowToUser()) {
                        callback.setWaitingShowToUser(false);
                        // This re-enters the child's own setUserVisibleHint and controller. The
                        // child now sees a visible parent and reports the change.
                        child.setUserVisibleHint(true);
                    }
                }
            }
        } else {
            // 自己不可见了：可见的子 Fragment 也要隐藏，并标记等待
            for (Fragment child : children) {
                if (child instanceof UserVisibleCallback && child.getUserVisibleHint()) {
                    ((UserVisibleCallback) child).setWaitingShowToUser(true);
                    // Marking a child as waiting before hiding it lets the next visible pass on
                    // this parent restore exactly these children.
                    child.setUserVisibleHint(false);
                }
            }
        }
    }

    public boolean isWaitingShowToUser() {
        return waitingShowToUser;
    }

    public void setWaitingShowToUser(boolean waitingShowToUser) {
        this.waitingShowToUser = waitingShowToUser;
    }

    /** 已 resume 且 userVisibleHint 为 true 才算对用户可见 */
    public boolean isVisibleToUser() {
        return fragment.isResumed() && fragment.getUserVisibleHint();
    }

    public interface UserVisibleCallback {
        void setWaitingShowToUser(boolean waitingShowToUser);

        boolean isWaitingShowToUser();

        boolean isVisibleToUser();

        void callSuperSetUserVisibleHint(boolean isVisibleToUser);

        void onVisibleToUserChanged(boolean isVisibleToUser, boolean invokeInResumeOrPause);
    }
}
