// Replacement of ByRecyclerView's SpacesItemDecoration (me.jingbin.library), written from the app's callers
// (new SpacesItemDecoration(context, 1) on vertical LinearLayoutManagers): a 1dp space below each item but the last.
package me.jingbin.library.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpace;

    /**
     * orientation is ignored here, unlike the library, which uses it to pick the spaced side.
     */
    public SpacesItemDecoration(Context context, int orientation) {
        mSpace = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1) {
            outRect.set(0, 0, 0, 0);
        } else {
            outRect.set(0, 0, 0, mSpace);
        }
    }
}
