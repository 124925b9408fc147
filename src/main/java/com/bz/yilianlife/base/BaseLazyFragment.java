package com.bz.yilianlife.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Fragment that reports when it becomes visible to the user and when it stops being visible,
 * for pages inside a ViewPager (user visible hint), behind hide/show, or paused with their
 * activity. onFragmentFirstVisible runs once, just before the first onFragmentVisibleChange(true).
 */
public abstract class BaseLazyFragment extends BaseFragment {

    private boolean viewCreated;
    private boolean firstVisible = true;
    private boolean currentlyVisible;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        dispatchVisible(shouldBeVisible());
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchVisible(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed()) {
            dispatchVisible(shouldBeVisible());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed()) {
            dispatchVisible(shouldBeVisible());
        }
    }

    @Override
    public void onDestroyView() {
        dispatchVisible(false);
        viewCreated = false;
        super.onDestroyView();
    }

    private boolean shouldBeVisible() {
        return viewCreated && isResumed() && getUserVisibleHint() && !isHidden();
    }

    private void dispatchVisible(boolean visible) {
        if (visible == currentlyVisible) {
            return;
        }
        currentlyVisible = visible;
        if (visible && firstVisible) {
            firstVisible = false;
            onFragmentFirstVisible();
        }
        onFragmentVisibleChange(visible);
    }

    /** Called once, the first time the fragment is shown to the user. */
    protected void onFragmentFirstVisible() {
    }

    /** Called each time the fragment is shown to (true) or hidden from (false) the user. */
    protected void onFragmentVisibleChange(boolean isVisible) {
    }
}
