// Stand-in for the gift-animation library: the gift count text, a plain TextView (no stroke).
package cn.qssq666.giftmodule.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class StrokeTextView extends TextView {

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
