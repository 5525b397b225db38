/*
 * Sizes grid cells for a sectioned adapter. Header and footer rows take the layout manager's full
 * span count, read on every call, and every other row takes one span, so items fill columns
 * between full-width rows.
 */
package com.torvatec.peek2.view.ui.adapters.filegrous;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Gives section headers and footers the full grid width; items take one column each.
 */
public class SectionedSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    private final SectionedRecyclerViewAdapter<?, ?, ?> adapter;
    private final GridLayoutManager layoutManager;

    public SectionedSpanSizeLookup(SectionedRecyclerViewAdapter<?, ?, ?> adapter, GridLayoutManager layoutManager) {
        this.adapter = adapter;
        this.layoutManager = layoutManager;
    }

    @Override
    public int getSpanSize(int position) {
        if (adapter.isSectionHeaderPosition(position) || adapter.isSectionFooterPosition(position)) {
            return layoutManager.getSpanCount();
        }
        return 1;
    }
}
