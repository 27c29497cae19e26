// Stand-in for the vlayout library: the layout kind of one section; the app only hands it around.
package com.alibaba.android.vlayout;

public abstract class LayoutHelper {
}
