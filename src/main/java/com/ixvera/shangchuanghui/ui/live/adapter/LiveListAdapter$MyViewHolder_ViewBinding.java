/*
 * Wires the five views of a live-broadcast card into the holder's fields, and later clears them.
 * The constructor finds each view by id in the card's root view and casts it to the field's type,
 * including the custom RoundImageView and CircleImageView widgets and the CardView itself, failing
 * at once if any is missing. unbind nulls all five fields and can run only once. After the target
 * is cleared, a second call throws IllegalStateException.
 */
package com.ixvera.shangchuanghui.ui.live.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.shangchuanghui.R;
import com.ixvera.shangchuanghui.ui.live.widget.CircleImageView;
import com.ixvera.shangchuanghui.ui.live.widget.RoundImageView;

public class LiveListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private LiveListAdapter.MyViewHolder target;

  public LiveListAdapter$MyViewHolder_ViewBinding(LiveListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.imgMylikeitListimg = Utils.findRequiredViewAsType(source, R.id.img_mylikeit_listimg, "field 'imgMylikeitListimg'", RoundImageView.class);
    target.tvMylikeitListtv = Utils.findRequiredViewAsType(source, R.id.tv_mylikeit_listtv, "field 'tvMylikeitListtv'", TextView.class);
    target.imgMylikeitListheadimg = Utils.findRequiredViewAsType(source, R.id.img_mylikeit_listheadimg, "field 'imgMylikeitListheadimg'", CircleImageView.class);
    target.imgMylikeitListname = Utils.findRequiredViewAsType(source, R.id.img_mylikeit_listname, "field 'imgMylikeitListname'", TextView.class);
    target.cardviewLikeit = Utils.findRequiredViewAsType(source, R.id.cardview_likeit, "field 'cardviewLikeit'", CardView.class);
  }

  @Override
  public void unbind() {
    LiveListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target first means a repeat unbind hits the null check instead of nulling fields
    // twice.
    this.target = null;

    target.imgMylikeitListimg = null;
    target.tvMylikeitListtv = null;
    target.imgMylikeitListheadimg = null;
    target.imgMylikeitListname = null;
    target.cardviewLikeit = null;
  }
}
