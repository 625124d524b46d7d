/*
 * Builds three equal-width text choices in code, each tagged with its server sort key, and keeps
 * the chosen key in order. A tap on a choice other than the current one selects it, recolours all
 * choices and then tells the listener. A tap on the current choice does nothing. The first key is
 * selected during construction without calling the listener.
 */
package com.evtaria.shoppingguide.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The sort bar of a goods list: overall, by sales or by price; a tap on another choice sorts the
 * list by it.
 */
public class GoodsListOrderByView extends LinearLayout {

    /** The sort keys the server knows, in the order of the choices. */
    private static final String[] ORDERS = {"", "sell_num", "price"};

    /**
     * Parallel to ORDERS: index i of each array names the same choice, so both must keep the same
     * length and order.
     */
    private static final String[] LABELS = {"综合", "销量", "价格"};

    public interface OnOrderChangedListener {
        void onOrderChanged(String order);
    }

    /**
     * Starts at the overall key, the empty string, and afterwards only takes tags from ORDERS.
     */
    private String order = ORDERS[0];

    private OnOrderChangedListener listener;

    public GoodsListOrderByView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < ORDERS.length; i++) {
            final TextView choice = new TextView(context);
            choice.setText(LABELS[i]);
            choice.setGravity(Gravity.CENTER);
            // The tag carries the sort key, so one listener body serves every choice.
            choice.setTag(ORDERS[i]);
            choice.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!order.equals(v.getTag())) {
                        // select runs before the listener, so getOrder already returns the new key
                        // inside onOrderChanged.
                        select((String) v.getTag());
                        if (listener != null) {
                            listener.onOrderChanged(order);
                        }
                    }
                }
            });
            // Width 0 with weight 1 splits the bar's width evenly among the choices.
            addView(choice, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Colours the choices once all are added, because select walks getChildCount and would
        // miss choices added later.
        select(order);
    }

    private void select(String newOrder) {
        order = newOrder;
        for (int i = 0; i < getChildCount(); i++) {
            TextView choice = (TextView) getChildAt(i);
            // Each child is taken as one of the choice TextViews; the selected one gets the
            // highlight colour and the rest get the plain colour.
            choice.setTextColor(order.equals(choice.getTag()) ? Color.parseColor("#FF4500") : Color.parseColor("#333333"));
        }
    }

    public String getOrder() {
        return order;
    }

    public void setOnOrderChangedListener(OnOrderChangedListener listener) {
        this.listener = listener;
    }
}
