/*
 * Builds a horizontal popup from the action items added so far and shows it below an anchor view.
 * A tap on an item reports its position and id to the listener, then closes the popup. Items must
 * be added before show, because show reads the list once to build the row. The listener is read
 * only at tap time, so it may be set before or after show. Each show creates a new PopupWindow and
 * keeps it in window, which the item clicks dismiss.
 */
package com.mivivio.eortologio.ActionItems;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * A popup of action items (icon and text) shown under an anchor view; a tap on an item tells the
 * listener and closes the popup.
 */
public class QuickAction {

    private final Context context;
    private final ArrayList<ActionItem> actionItems = new ArrayList<ActionItem>();
    private OnActionItemClickListener listener;
    /**
     * Assigned by show and read by the click handlers; it is null until the first show.
     */
    private PopupWindow window;

    public interface OnActionItemClickListener {
        void onItemClick(QuickAction source, int pos, int actionId);
    }

    public QuickAction(Context context) {
        this.context = context;
    }

    public void addActionItem(ActionItem action) {
        actionItems.add(action);
    }

    public ActionItem getActionItem(int index) {
        return actionItems.get(index);
    }

    public void setOnActionItemClickListener(OnActionItemClickListener listener) {
        this.listener = listener;
    }

    public void show(View anchor) {
        // With a null context, the anchor's own context is used.
        Context c = context != null ? context : anchor.getContext();
        // 8 dp in pixels: on a density of 2.0 this gives 16 px on every side of each item.
        int padding = (int) (8 * c.getResources().getDisplayMetrics().density);
        LinearLayout track = new LinearLayout(c);
        track.setBackgroundColor(Color.parseColor("#333333"));
        for (int i = 0; i < actionItems.size(); i++) {
            // pos and item are copied into finals so each click handler reports its own index and
            // id; the third item, for example, reports pos 2.
            final int pos = i;
            final ActionItem item = actionItems.get(i);
            TextView view = new TextView(c);
            view.setText(item.getTitle());
            view.setTextColor(Color.WHITE);
            view.setGravity(Gravity.CENTER);
            view.setPadding(padding, padding, padding, padding);
            view.setCompoundDrawablesWithIntrinsicBounds(null, item.getIcon(), null, null);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(QuickAction.this, pos, item.getActionId());
                    }
                    // The popup closes even when no listener is set.
                    window.dismiss();
                }
            });
            track.addView(view);
        }
        // Focusable, so the popup takes key events such as Back. The transparent background leaves
        // only the track's dark colour visible.
        window = new PopupWindow(track, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.showAsDropDown(anchor);
    }
}
