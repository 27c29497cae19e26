// Stand-in for the Android-PickerView library: the two-level options picker, a Dialog with two
// NumberPicker columns.
//
// show() opens an android.app.Dialog titled with the builder's title. Its content view
// (((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0)) is a vertical
// LinearLayout: child 0 a LinearLayout holding the first and the second NumberPicker in that order,
// child 1 the Button "确定". The first column shows the items' picker text, the second the
// second-level list of the chosen first item, refilled (value 0) by the first column's
// OnValueChangeListener. "确定" calls onOptionsSelect(first, second, 0, button) and dismisses.
// In a Robolectric test: ShadowDialog.getLatestDialog(); first.setValue(i) then
// shadowOf(first).getOnValueChangeListener().onValueChange(first, old, i); second.setValue(j);
// button.performClick().
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView {
    private final Context mContext;
    private final OnOptionsSelectListener mListener;
    private final String mTitle;
    private List<?> mOptions1Items = new ArrayList<>();
    private List<? extends List<?>> mOptions2Items = new ArrayList<>();

    /** Made by OptionsPickerBuilder.build(). */
    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title) {
        mContext = context;
        mListener = listener;
        mTitle = title;
    }

    public void setPicker(List<?> options1Items, List<? extends List<?>> options2Items) {
        mOptions1Items = options1Items;
        mOptions2Items = options2Items;
    }

    public void show() {
        final Dialog dialog = new Dialog(mContext);
        dialog.setTitle(mTitle);
        final NumberPicker first = new NumberPicker(mContext);
        final NumberPicker second = new NumberPicker(mContext);
        fill(first, mOptions1Items);
        fill(second, secondItems(0));
        first.setOnValueChangedListener((picker, oldVal, newVal) -> fill(second, secondItems(newVal)));

        LinearLayout columns = new LinearLayout(mContext);
        columns.addView(first, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        columns.addView(second, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button confirm = new Button(mContext);
        confirm.setText("确定");
        confirm.setOnClickListener(v -> {
            mListener.onOptionsSelect(first.getValue(), second.getValue(), 0, v);
            dialog.dismiss();
        });
        LinearLayout content = new LinearLayout(mContext);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(columns);
        content.addView(confirm);
        dialog.setContentView(content);
        dialog.show();
    }

    // The second-level list of the first item at position; empty when there is none.
    private List<?> secondItems(int position) {
        return position < mOptions2Items.size() ? mOptions2Items.get(position) : new ArrayList<>();
    }

    // An empty list shows one blank row, so the picker always has a value 0.
    private static void fill(NumberPicker picker, List<?> items) {
        String[] texts = new String[Math.max(items.size(), 1)];
        texts[0] = "";
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(texts.length - 1);
        picker.setDisplayedValues(texts);
        picker.setValue(0);
    }
}
