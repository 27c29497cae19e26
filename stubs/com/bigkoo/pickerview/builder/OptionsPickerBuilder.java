// Stand-in for the Android-PickerView library: builds the two-level options picker.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {
    private final Context mContext;
    private final OnOptionsSelectListener mListener;
    private String mTitle;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        mContext = context;
        mListener = listener;
    }

    public OptionsPickerBuilder setTitleText(String title) {
        mTitle = title;
        return this;
    }

    // The plain NumberPicker keeps its own look: the three style setters change nothing.
    public OptionsPickerBuilder setDividerColor(int color) {
        return this;
    }

    public OptionsPickerBuilder setTextColorCenter(int color) {
        return this;
    }

    public OptionsPickerBuilder setContentTextSize(int size) {
        return this;
    }

    public OptionsPickerView build() {
        return new OptionsPickerView(mContext, mListener, mTitle);
    }
}
