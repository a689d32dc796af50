/*
 * Lists the user's notifications with pull-to-refresh, an empty-state text and per-item delete.
 * init builds the adapter with no data and asks the presenter for notifications; a pull asks again
 * with the refresh flag set. Results come back through showNotifi, which stops the spinner,
 * replaces the adapter data and toggles the empty text. Becoming visible asks the presenter for
 * the locally stored list. Tapping an item opens the detail activity, and deleting removes the
 * item from the list before the presenter deletes it.
 */
package com.obsavio.iwater.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.obsavio.iwater.R;
import com.obsavio.iwater.activities.NotifiDetailActivity;
import com.obsavio.iwater.adapters.NotiAdapter;
import com.obsavio.iwater.base.screen.TBaseFragment;
import com.obsavio.iwater.contract.NotifiContract;
import com.obsavio.iwater.listeners.NotifiOptionListener;
import com.obsavio.iwater.models.NotiDetailModel;
import com.obsavio.iwater.presenter.NotifiImpl;
import com.obsavio.iwater.utils.log.TLog;

import java.util.List;

public class NotifyFragment extends TBaseFragment<NotifiImpl> implements NotifiContract.view, NotifiOptionListener {
    /** TextView show no notify */
    @BindView(R.id.tvNoNotify)
    TextView tvNoNotify;
    /** RecyclerView show notification list */
    @BindView(R.id.rcNotify)
    RecyclerView rcNotify;
    /** A {@link SwipeRefreshLayout} */
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    /** An adapter display notification data */
    NotiAdapter mNotifyAdapter;


    public static NotifyFragment newInstance() {
        return new NotifyFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.notify_fragment;
    }

    @Override
    protected void init() {
        // Starts with null data; rows appear once showNotifi supplies a list.
        mNotifyAdapter = new NotiAdapter(mContext, null);
        mNotifyAdapter.setOnItemClickListener((adapter, model) -> NotifiDetailActivity.start(getActivity(), model));
        mNotifyAdapter.setNotifiOptionListener(this);
        rcNotify.setAdapter(mNotifyAdapter);
        rcNotify.setLayoutManager(new LinearLayoutManager(mContext));
        // false marks the first load; the swipe handler below passes true.
        mPresenter.getNotifi(false);
        refresh.setOnRefreshListener(() -> {
            // The spinner is turned off again in showNotifi.
            refresh.setRefreshing(true);
            mPresenter.getNotifi(true);
        });
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Skipped while no presenter has been injected.
        if (mPresenter != null)
            mPresenter.fetchNotiLocal();
    }

    @Override
    protected void inject() {
        getFragComponent().inject(this);
    }

    @Override
    public void showNotifi(List<NotiDetailModel> data) {
        refresh.setRefreshing(false);
        mNotifyAdapter.updateData(data);
        // Null and empty results both count as no notifications, so the empty text shows in either
        // case.
        if (data == null || data.isEmpty())
            tvNoNotify.setVisibility(View.VISIBLE);
        else
            tvNoNotify.setVisibility(View.GONE);
    }

    @Override
    public void onDelete(NotiDetailModel model) {
        TLog.d("onDelete", model.getTitle());
        // The row leaves the adapter before the presenter call, so the list changes without
        // waiting for the delete.
        mNotifyAdapter.removeItem(model);
        mPresenter.deleteNotifi(model);
    }
}
