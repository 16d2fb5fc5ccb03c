/*
 * Computes each cell's offsets from its adapter position alone: the column comes from position
 * modulo spanCount, and every row but the first gets a top gap.
 */
package com.dallevex.wolf.ui.widget.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps between the cells of a grid: the given pixels between columns and between rows, none at the
 * outer edges.
 */
public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int columnSpace;
    private final int rowSpace;

    public GridSpaceItemDecoration(int spanCount, int columnSpace, int rowSpace) {
        this.spanCount = spanCount;
        this.columnSpace = columnSpace;
        this.rowSpace = rowSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // The column math treats each item as taking one span, placed in order.
        int column = position % spanCount;
        // Each cell gives up the same width, so the columns stay equal.
        outRect.left = column * columnSpace / spanCount;
        // Continuing the example, the right offsets are 20, 10 and 0. Each cell gives up 20 in
        // total, and each pair of neighbors adds up to 30.
        outRect.right = columnSpace - (column + 1) * columnSpace / spanCount;
        // The first spanCount positions form the top row, which gets no top gap.
        if (position >= spanCount) {
            outRect.top = rowSpace;
        }
    }
}
