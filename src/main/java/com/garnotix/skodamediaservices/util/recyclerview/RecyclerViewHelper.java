/*
 * Serves a host that provides the layout manager and adapter: attach creates the helper,
 * onViewCreated finds the views and wires the list, and the other methods then act on those views.
 * onViewCreated must run first, since the click setters and the empty layout rely on the views it
 * finds.
 */
package com.garnotix.skodamediaservices.util.recyclerview;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Sets up a fragment's list (android.R.id.list) from its host, and switches its progress
 * (android.R.id.progress) and empty (android.R.id.empty) views where the layout has them.
 */
public class RecyclerViewHelper {

    private final RecyclerViewHelperInterface host;
    private RecyclerView recyclerView;
    private View progressView;
    private View emptyView;
    private int emptyResId;

    private RecyclerViewHelper(RecyclerViewHelperInterface host) {
        this.host = host;
    }

    public static RecyclerViewHelper attach(RecyclerViewHelperInterface host) {
        return new RecyclerViewHelper(host);
    }

    public void onViewCreated(View fragmentRoot) {
        // The layout must contain a RecyclerView with this id; progress and empty views may be
        // missing and are then skipped.
        recyclerView = (RecyclerView) fragmentRoot.findViewById(android.R.id.list);
        progressView = fragmentRoot.findViewById(android.R.id.progress);
        emptyView = fragmentRoot.findViewById(android.R.id.empty);
        // The host is asked for both each time the view is created, so a rebuilt view gets
        // whatever the host returns at that point.
        recyclerView.setLayoutManager(host.getLayoutManager());
        recyclerView.setAdapter(host.getAdapter());
    }

    public void setEmptyResId(@LayoutRes int emptyResId) {
        this.emptyResId = emptyResId;
        // Inflates only into an empty view already found as a ViewGroup, replacing its earlier
        // content; a call before onViewCreated only stores the id.
        if (emptyView instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) emptyView;
            group.removeAllViews();
            LayoutInflater.from(group.getContext()).inflate(emptyResId, group);
        }
    }

    public void showProgress(boolean show) {
        if (progressView != null) {
            progressView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public void showEmpty(boolean show) {
        if (emptyView != null) {
            emptyView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public void setOnItemClickListener(ItemClickSupport.OnItemClickListener listener) {
        // Both setters share the single ItemClickSupport of this list.
        ItemClickSupport.addTo(recyclerView).setOnItemClickListener(listener);
    }

    public void setOnItemLongClickListener(ItemClickSupport.OnItemLongClickListener listener) {
        ItemClickSupport.addTo(recyclerView).setOnItemLongClickListener(listener);
    }

    public interface RecyclerViewHelperInterface {
        RecyclerView.LayoutManager getLayoutManager();

        RecyclerView.Adapter getAdapter();
    }
}
