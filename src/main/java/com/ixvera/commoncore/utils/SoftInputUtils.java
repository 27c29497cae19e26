/*
 * Hides the soft keyboard for the window that holds a given view.
 */
package com.ixvera.commoncore.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class SoftInputUtils {

    /**
     * 收起 view 所在窗口的软键盘
     */
    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Needs an attached view, because its window token picks the window to hide the keyboard
        // from.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
