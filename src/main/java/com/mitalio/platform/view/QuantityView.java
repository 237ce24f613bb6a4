/*
 * A compound counter widget: it inflates a layout with a title, a count and add/remove controls,
 * then reads the title and the min/max limits from XML attributes. Clicks on the two controls step
 * the stored count by one within the limits, update the shown text, and tell the registered
 * listener either the old and new values or that a limit blocked the step. The setters change the
 * count, title and limits directly, with no range check and no listener call.
 */
package com.mitalio.platform.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitalio.platform.R;

public class QuantityView extends LinearLayout implements View.OnClickListener {

    private static final String TAG = QuantityView.class.getName();
    private TextView mButtonAdd;
    private TextView mQuantityTv;
    private TextView mTitleTv;
    private int quantity;
    private int maxQuantity = Integer.MAX_VALUE;
    private int minQuantity = 0;
    private OnQuantityChangeListener onQuantityChangeListener;

    public QuantityView(Context context) {
        super(context);
        init(null, 0);
    }

    public QuantityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public QuantityView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        // Attaching the inflated layout to this view must come first, because the findViewById
        // lookups below search its children.
        LayoutInflater.from(getContext()).inflate(R.layout.quantity_widget, this);
        mTitleTv = findViewById(R.id.title);
        mQuantityTv = findViewById(R.id.quantity);
        mButtonAdd = findViewById(R.id.add_quantity);
        TextView mButtonRemove = findViewById(R.id.remove_quantity);
        mButtonAdd.setOnClickListener(this);
        mButtonRemove.setOnClickListener(this);


        // Without attributes the limits are 0 and Integer.MAX_VALUE. The stored count and the
        // displayed text are both set to minQuantity here.
        TypedArray a = null;
        try {
            a = getContext().obtainStyledAttributes(
                    attrs, R.styleable.QuantityView, 0, 0);
            String title = a.getString(R.styleable.QuantityView_title);
            mTitleTv.setText(title);
            maxQuantity = a.getInteger(R.styleable.QuantityView_maxLimit, Integer.MAX_VALUE);
            minQuantity = a.getInteger(R.styleable.QuantityView_minLimit, 0);
            quantity = minQuantity;
            mQuantityTv.setText(String.valueOf(minQuantity));
        } catch (Exception e) {
            Log.d(TAG, "Unable to get typeface from attributes");
        } finally {
            if (a != null) {
                a.recycle();
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.add_quantity) {
            // Steps are refused, not clamped: with maxQuantity 3 and quantity 3, a tap leaves 3
            // and calls onLimitReached.
            if (quantity + 1 > maxQuantity) {
                if (onQuantityChangeListener != null)
                    onQuantityChangeListener.onLimitReached();
            } else {
                // Post-increment keeps the pre-click value for the callback, e.g. 2 becomes 3 and
                // the listener gets (2, 3, false), where false marks a user click.
                int oldQuantity = quantity++;
                mQuantityTv.setText(String.valueOf(quantity));
                if (onQuantityChangeListener != null)
                    onQuantityChangeListener.onQuantityChanged(oldQuantity, quantity, false);
            }
        } else if (view.getId() == R.id.remove_quantity) {
            // With minQuantity 0 and quantity 0, a remove tap fires onLimitReached and the count
            // stays 0.
            if (quantity - 1 < minQuantity) {
                if (onQuantityChangeListener != null)
                    onQuantityChangeListener.onLimitReached();
            } else {
                int oldQuantity = quantity--;
                mQuantityTv.setText(String.valueOf(quantity));
                if (onQuantityChangeListener != null)
                    onQuantityChangeListener.onQuantityChanged(oldQuantity, quantity, false);
            }
        }
    }

    public int getQuantity() {
        return quantity;
    }

    /**
     * Stores the count as given, even outside the limits, and notifies no listener; later clicks
     * step from this value.
     */
    public void setQuantity(int quantity) {
        this.quantity = quantity;
        mQuantityTv.setText(String.valueOf(quantity));
    }

    public String getTitle() {
        return this.mTitleTv.getText().toString();
    }

    public void setTitle(String title) {
        this.mTitleTv.setText(title);
    }

    public int getMaxQuantity() {
        return maxQuantity;
    }

    /**
     * Only later clicks see the new limit; the current count and its display are left as they are.
     */
    public void setMaxQuantity(int maxQuantity) {
        this.maxQuantity = maxQuantity;
    }

    public int getMinQuantity() {
        return minQuantity;
    }

    public void setMinQuantity(int minQuantity) {
        this.minQuantity = minQuantity;
    }

    /**
     * Passing null removes the listener, since every callback site checks for null first.
     */
    public void setOnQuantityChangeListener(OnQuantityChangeListener onQuantityChange) {
        this.onQuantityChangeListener = onQuantityChange;
    }

    public TextView getQuantityTv() {
        return mQuantityTv;
    }

    public void setQuantityTv(TextView mQuantityTv) {
        this.mQuantityTv = mQuantityTv;
    }

    public interface OnQuantityChangeListener {
        void onQuantityChanged(int oldQuantity, int newQuantity, boolean programmatically);

        void onLimitReached();
    }
}
