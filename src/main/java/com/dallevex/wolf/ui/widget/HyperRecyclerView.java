/*
 * A pull-to-refresh list. This refresh layout inflates a layout holding a RecyclerView and
 * forwards layout manager, adapter, decoration and scrolling calls to it. After inflation, refresh
 * is enabled and a vertical linear layout manager is set as the default. Load-more is wired only
 * through setOnLoadMoreListener, which reads the adapter already set, so setAdapter must be called
 * first.
 */
package com.dallevex.wolf.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.dallevex.wolf.R;
import com.dallevex.wolf.databinding.ViewHyperRecyclerviewBinding;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 默认 只有下拉刷新功能
 * adapter 需要实现 LoadMoreModule 才具有上拉加载功能
 * {@link #setOnLoadMoreListener(OnLoadMoreListener)}
 */
public class HyperRecyclerView extends SmartRefreshLayout {

    private ViewHyperRecyclerviewBinding binding;

    public HyperRecyclerView(Context context) {
        // The binding is inflated only by the AttributeSet constructor, so the forwarding methods
        // depend on that constructor having run.
        super(context);
    }

    public HyperRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_hyper_recyclerview, this, true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        setEnableRefresh(true);
        // If the inflated layout's root is itself a SmartRefreshLayout, it gets a Material-style
        // refresh header.
        if (binding.getRoot() instanceof SmartRefreshLayout) {
            SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) binding.getRoot();
            smartRefreshLayout.setRefreshHeader(new MaterialHeader(getContext()));
        }
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
    }


    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        binding.recyclerView.setLayoutManager(layoutManager);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        binding.recyclerView.setAdapter(adapter);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        RecyclerView.Adapter adapter = binding.recyclerView.getAdapter();
        // Nothing happens unless the adapter is a BaseQuickAdapter that also implements
        // LoadMoreModule. An adapter set later does not receive these settings.
        if (adapter instanceof BaseQuickAdapter) {
            BaseQuickAdapter baseQuickAdapter = (BaseQuickAdapter) adapter;
            if (baseQuickAdapter instanceof LoadMoreModule) {
                baseQuickAdapter.getLoadMoreModule().setAutoLoadMore(true);
                // 是否一页数据没有填充满 RecyclerView  时是否可以上拉加载
                baseQuickAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
                baseQuickAdapter.getLoadMoreModule().setOnLoadMoreListener(listener);
                // Ends any loading state, so the next scroll to the bottom can trigger the
                // listener.
                baseQuickAdapter.getLoadMoreModule().loadMoreComplete();
            }
        }
    }

    public void addItemDecoration(@NonNull RecyclerView.ItemDecoration decor) {
        binding.recyclerView.addItemDecoration(decor);
    }

    public void smoothScrollTo(int position) {
        binding.recyclerView.smoothScrollToPosition(position);
    }

    public void scrollToPosition(int position) {
        RecyclerView.LayoutManager layoutManager = binding.recyclerView.getLayoutManager();
        // Linear managers, including GridLayoutManager, which extends LinearLayoutManager, jump so
        // the item's top lines up with the list's top at offset 0. Other managers fall back to a
        // smooth scroll.
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            linearLayoutManager.scrollToPositionWithOffset(position, 0);
        } else {
            smoothScrollTo(position);
        }
    }
}
