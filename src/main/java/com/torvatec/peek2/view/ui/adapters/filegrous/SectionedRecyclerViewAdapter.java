/*
 * Maps a flat RecyclerView position onto a section and an index inside it, so subclasses only
 * supply section sizes, footer flags and create and bind callbacks for each row kind. getItemCount
 * sums the rows of every section. getItemViewType, onBindViewHolder and the public header and
 * footer checks all resolve positions through locate, which walks the sections from the first. The
 * three view types are fixed here, so onCreateViewHolder picks the header, footer or item factory
 * by type alone, and onBindViewHolder casts the holder to the matching generic type. Each lookup
 * is linear in the section count and asks the subclass for counts again, so those counts must not
 * change between getItemCount and the binds.
 */
package com.torvatec.peek2.view.ui.adapters.filegrous;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter for a list cut into sections. Each section takes one header row, then its item rows,
 * then a footer row when hasFooterInSection says so. Example: sections of 2 and 1 items without
 * footers give the rows header0, item0.0, item0.1, header1, item1.0.
 */
public abstract class SectionedRecyclerViewAdapter<H extends RecyclerView.ViewHolder, VH extends RecyclerView.ViewHolder, F extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes handed from getItemViewType to onCreateViewHolder; the subclass factories
     * receive them as viewType.
     */
    private static final int TYPE_SECTION_HEADER = 0;
    private static final int TYPE_SECTION_FOOTER = 1;
    private static final int TYPE_ITEM = 2;

    protected abstract int getSectionCount();

    protected abstract int getItemCountForSection(int section);

    protected abstract boolean hasFooterInSection(int section);

    protected abstract H onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType);

    protected abstract F onCreateSectionFooterViewHolder(ViewGroup parent, int viewType);

    protected abstract VH onCreateItemViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindSectionHeaderViewHolder(H holder, int section);

    protected abstract void onBindSectionFooterViewHolder(F holder, int section);

    protected abstract void onBindItemViewHolder(VH holder, int section, int position);

    @Override
    public int getItemCount() {
        int count = 0;
        for (int section = 0; section < getSectionCount(); section++) {
            count += getRowCountForSection(section);
        }
        return count;
    }

    private int getRowCountForSection(int section) {
        // A section always has its header row, so an empty section without a footer still takes
        // one row.
        return 1 + getItemCountForSection(section) + (hasFooterInSection(section) ? 1 : 0);
    }

    /**
     * Returns {section, index in section}, where the header has index -1 and the footer the item
     * count of its section.
     */
    private int[] locate(int position) {
        // Subtracts each earlier section's rows from the position; the first section with more
        // rows than what is left holds it. Example: sections of 2 and 1 items without footers,
        // position 4: section 0 has 3 rows and rest becomes 1; section 1 has 2 rows, so the result
        // is {1, 0}.
        int rest = position;
        for (int section = 0; section < getSectionCount(); section++) {
            int rows = getRowCountForSection(section);
            if (rest < rows) {
                return new int[]{section, rest - 1};
            }
            rest -= rows;
        }
        // Positions at or past getItemCount end here.
        throw new IndexOutOfBoundsException("No row at position " + position);
    }

    public boolean isSectionHeaderPosition(int position) {
        return locate(position)[1] == -1;
    }

    public boolean isSectionFooterPosition(int position) {
        int[] place = locate(position);
        // Without a footer the largest index is the item count minus one, so this is true only for
        // a real footer row.
        return place[1] == getItemCountForSection(place[0]);
    }

    @Override
    public int getItemViewType(int position) {
        if (isSectionHeaderPosition(position)) {
            return TYPE_SECTION_HEADER;
        }
        return isSectionFooterPosition(position) ? TYPE_SECTION_FOOTER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_SECTION_HEADER) {
            return onCreateSectionHeaderViewHolder(parent, viewType);
        } else if (viewType == TYPE_SECTION_FOOTER) {
            return onCreateSectionFooterViewHolder(parent, viewType);
        }
        return onCreateItemViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Locates once and compares the index directly, where calling both public checks would
        // walk the sections twice.
        int[] place = locate(position);
        if (place[1] == -1) {
            onBindSectionHeaderViewHolder((H) holder, place[0]);
        } else if (place[1] == getItemCountForSection(place[0])) {
            onBindSectionFooterViewHolder((F) holder, place[0]);
        } else {
            // place[1] is the zero-based item index within the section.
            onBindItemViewHolder((VH) holder, place[0], place[1]);
        }
    }
}
