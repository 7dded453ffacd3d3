/*
 * Shows a vehicle's share records in a pull-to-refresh list and lets the user delete one after a
 * confirmation dialog. In onAttach the host activity is cast to ShareView, and a SharePresenter is
 * built for the "vid" argument; the presenter loads shares and reports back through the
 * ShareListView methods. showShares builds the adapter on its first call and replaces its data
 * afterwards, while confirmed deletions go to the presenter. The presenter must exist before
 * onCreateView starts the first load, and onDestroy detaches and clears it.
 */
package com.pelnotro.vcars.realtime.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.share.ui.ShareListView;
import app.share.ui.ShareView;
import app.share.ui.SharePresenter;

import com.pelnotro.vcars.compat.lib.entity.DrivieShare;
import com.pelnotro.vcars.compat.lib.view.CustomeSwipeRefreshLayout;
import com.pelnotro.vcars.compat.lib.view.LosDialogFragment;
import com.pelnotro.vcars.realtime.R;
import com.pelnotro.vcars.realtime.adapter.RealTimeShareAdapter;

import log.KLog;

import java.util.List;

public class RealTimeShareReadFragment extends Fragment implements ShareListView {

    public static String TAG = RealTimeShareReadFragment.class.getSimpleName();
    public View rootView;
    public CustomeSwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public SharePresenter presenter;
    public RealTimeShareAdapter adapter;
    /**
     * Host activity, set in onAttach; loading and network-error calls are forwarded to it and
     * skipped while it is null.
     */
    public ShareView callback;

    @Override
    public void hideLoading() {
        if (callback != null) {
            callback.hideLoading();
        }
    }

    @Override
    public void showLoading() {
        if (callback != null) {
            callback.showLoading();
        }
    }

    @Override
    public void showNetworkError() {
        if (callback != null) {
            callback.showNetworkError();
        }
    }

    /**
     * Counts the rows the adapter currently holds; before the first showShares call there is no
     * adapter, so the count is 0.
     */
    public int getItemCount() {
        if (adapter != null) {
            return adapter.getShares().size();
        }
        return 0;
    }

    @Override
    public void onShareDeleted(int position) {
        // A deletion result that arrives before any list was shown is ignored.
        if (adapter != null) {
            adapter.removeShare(position);
        }
    }

    @Override
    public void finishRefresh() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }


    @Override
    public void showShares(List<DrivieShare> shares) {
        if (adapter == null) {
            // First delivery: the adapter is created with this list and attached to the
            // RecyclerView once.
            adapter = new RealTimeShareAdapter(getActivity(), shares);
            adapter.setListener(new RealTimeShareAdapter.ShareActionListener() {
                @Override
                public void onCancelShare(final int position, final String id, int type) {
                    LosDialogFragment.Builder builder = new LosDialogFragment.Builder();
                    builder.setRightButtonText("确定");
                    builder.setLeftButtonText("取消");
                    // type picks the confirmation text: 0 and 1 each get their own message, and
                    // any other value leaves the dialog without one.
                    switch (type) {
                        case 0:
                            builder.setMessage("是否确认删除这条记录？");
                            break;
                        case 1:
                            builder.setMessage("删除后链接将失效，确定不分享了吗？");
                            break;
                        default:
                            break;
                    }
                    builder.setListener(new LosDialogFragment.ButtonListener() {
                        @Override
                        public void onConfirm() {
                            // position and id are captured when the dialog opens, so the presenter
                            // deletes the tapped row.
                            presenter.deleteShare(position, id);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    builder.build().show(getFragmentManager(), "DeleteRealTimeShareDialog");
                }

                @Override
                public void onEmptyStateChanged(boolean isEmpty) {
                    if (refreshLayout != null) {
                        refreshLayout.setEnabled(isEmpty);
                    }
                }
            });
            recyclerView.setAdapter(adapter);
            if (shares == null || shares.size() == 0) {
                if (refreshLayout != null) {
                    refreshLayout.setEnabled(false);
                }
            }
        } else {
            // Later loads, such as a pull refresh, put the new data into the same adapter instead
            // of building a new one.
            adapter.replaceShares(shares);
        }
    }


    /**
     * Reads the field when called, so the refresh listener uses whatever presenter the fragment
     * holds at that moment.
     */
    public static SharePresenter getPresenter(RealTimeShareReadFragment realTimeShareReadFragment) {
        return realTimeShareReadFragment.presenter;
    }

    public static CustomeSwipeRefreshLayout getRefreshLayout(RealTimeShareReadFragment realTimeShareReadFragment) {
        return realTimeShareReadFragment.refreshLayout;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the host activity does not implement ShareView.
        callback = (ShareView) activity;
        // Without arguments or without a "vid" key, the presenter is built with a null id.
        String vid = null;
        if (getArguments() != null) {
            vid = getArguments().getString("vid");
        }
        KLog.verbose(TAG, "vid:" + vid);
        presenter = new SharePresenter(vid, this);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated once and reused; detach it from any previous parent
        if (rootView == null) {
            // The view and its listeners are set up only on the first call; later calls return the
            // same view, so the first load also runs only once.
            rootView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_realtime_share_read, container, false);
            refreshLayout = (CustomeSwipeRefreshLayout) rootView.findViewById(R.id.refresh_realtime_share);
            recyclerView = (RecyclerView) rootView.findViewById(R.id.recview_realtime_share);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            refreshLayout.setOnPullRefreshListener(new CustomeSwipeRefreshLayout.OnPullRefreshListener() {

                @Override
                public void onRefresh() {
                    getPresenter(RealTimeShareReadFragment.this).loadShares();
                }
            });
            // Relies on the presenter created in onAttach, which runs before onCreateView.
            presenter.loadShares();
        }
        // A reused view may still sit in the container it was last returned to; it must be removed
        // before it can be added to a parent again.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching first stops the presenter from calling back into this fragment before the
        // reference is dropped.
        presenter.detachView();
        presenter = null;
    }
}
