/*
 * Adds vertical spacing around each RecyclerView row, with each size converted through
 * BaseUtils.genpx. The first row gets 6 above and 3 below, the last row gets 3 above and 68 below,
 * and every other row gets 3 on both sides.
 */
package com.valtetro.studio.ilauncher.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valtetro.ultra.bestlauncher.base.utils.BaseUtils;

public class AppLockListDecoration extends RecyclerView.ItemDecoration {

    private Context context;

    public AppLockListDecoration(Context context) {
        this.context = context;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);

        // This branch is tested first, so a one-item list, where position 0 is also the last
        // index, gets the first-row offsets and no large bottom gap.
        if (position == 0) {
            outRect.top = BaseUtils.genpx(context, 6);
            outRect.bottom = BaseUtils.genpx(context, 3);
        } else if (position == parent.getAdapter().getItemCount() - 1) {
            outRect.top = BaseUtils.genpx(context, 3);
            // 3 + 65 gives 68 below the last row, leaving extra room at the end of the list.
            outRect.bottom = BaseUtils.genpx(context, 3 + 65);
        } else {
            // A view with no adapter position, where getChildAdapterPosition returns -1, also
            // lands here and gets 3 and 3.
            outRect.top = BaseUtils.genpx(context, 3);
            outRect.bottom = BaseUtils.genpx(context, 3);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }
}
