// Stand-in for the vlayout library: only the section adapter type the app's adapters extend.
package com.alibaba.android.vlayout;

import androidx.recyclerview.widget.RecyclerView;

public class DelegateAdapter {

    /**
     * One section of a vlayout list: a plain RecyclerView adapter that names its LayoutHelper.
     */
    public abstract static class Adapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
        public abstract LayoutHelper onCreateLayoutHelper();
    }
}
