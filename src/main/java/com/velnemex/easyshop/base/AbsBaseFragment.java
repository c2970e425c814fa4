package com.velnemex.easyshop.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.trello.rxlifecycle.components.support.RxFragment;

/**
 * Base fragment: inflates the layout and binds the views; initViews and initData run once the
 * view is created, loadData and updateLoginState each time the page becomes visible to the user
 * (at once for a fragment outside a pager, on selection for a pager page).
 */
public abstract class AbsBaseFragment extends RxFragment {
    private Unbinder unbinder;
    /**
     * True between initData and onDestroyView, so the visible hooks always find the views.
     */
    private boolean prepared;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(savedInstanceState);
        initData(savedInstanceState);
        // Set only after initData, so loadData and updateLoginState never run before the views and
        // data are set up.
        prepared = true;
        onVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // For a pager page this can arrive before onCreateView; onVisible ignores it until
        // prepared.
        onVisible();
    }

    private void onVisible() {
        // Both conditions are needed: onViewCreated checks the hint, and setUserVisibleHint checks
        // prepared.
        if (prepared && getUserVisibleHint()) {
            loadData();
            updateLoginState();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared before unbinding so a later visibility change does not reach unbound views.
        prepared = false;
        unbinder.unbind();
    }

    protected abstract int getLayoutId();

    protected void initViews(Bundle savedInstanceState) {
    }

    protected void initData(Bundle savedInstanceState) {
    }

    protected void loadData() {
    }

    protected void updateLoginState() {
    }

    public FragmentActivity getFragmentActivity() {
        return getActivity();
    }

    public Activity getHostActivity() {
        return getActivity();
    }
}
