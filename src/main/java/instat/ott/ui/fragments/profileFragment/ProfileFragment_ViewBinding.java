/*
 * Connects ProfileFragment's annotated view fields and click methods to the inflated layout. The
 * constructor finds each required view by id, casts it to the field's declared type and stores it
 * in the fragment. The four clickable views are also kept locally so unbind can detach their
 * listeners. unbind clears the target first, so a second call fails.
 */
package instat.ott.ui.fragments.profileFragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import instat.ott.R;

public class ProfileFragment_ViewBinding implements Unbinder {
	/**
	 * The target is set in the constructor and nulled in unbind; its null state is how a repeated
	 * unbind is detected.
	 */
	private ProfileFragment target;

	/**
	 * The four click views are held here only so unbind can remove their listeners.
	 */
	private View view7f0a00a4;
	private View view7f0a00c8;
	private View view7f0a00a3;
	private View view7f0a00c7;

	@UiThread
	public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
		this.target = target;

		View view;
		// Each lookup fails with an exception naming the field when the view is absent or of a
		// different type.
		target.fLProgressBar = Utils.findRequiredViewAsType(source, R.id.fLProgressBar, "field 'fLProgressBar'", FrameLayout.class);
		target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RelativeLayout.class);
		target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", LinearLayout.class);
		target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
		target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
		target.countryIcon = Utils.findRequiredViewAsType(source, R.id.countryIcon, "field 'countryIcon'", ImageView.class);
		target.txtSubTitle = Utils.findRequiredViewAsType(source, R.id.txtSubTitle, "field 'txtSubTitle'", TextView.class);
		// The view is looked up untyped first, so the same reference serves the listener. castView
		// then checks the Button type for the field. The message names both the field and the
		// method for a clearer failure.
		view = Utils.findRequiredView(source, R.id.btnAddFollow, "field 'btnAddFollow' and method 'clickAddFollow'");
		target.btnAddFollow = Utils.castView(view, R.id.btnAddFollow, "field 'btnAddFollow'", Button.class);
		view7f0a00a4 = view;
		// DebouncingOnClickListener suppresses repeated clicks arriving in quick succession before
		// forwarding to the fragment's method.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.clickAddFollow(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.btnRemoveFollow, "field 'btnRemoveFollow' and method 'clickRemoveFollow'");
		target.btnRemoveFollow = Utils.castView(view, R.id.btnRemoveFollow, "field 'btnRemoveFollow'", Button.class);
		view7f0a00c8 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.clickRemoveFollow(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.btnAddFavorite, "field 'btnAddFavorite' and method 'clickAddFavorite'");
		target.btnAddFavorite = Utils.castView(view, R.id.btnAddFavorite, "field 'btnAddFavorite'", LinearLayout.class);
		view7f0a00a3 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.clickAddFavorite(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.btnRemoveFavorite, "field 'btnRemoveFavorite' and method 'clickRemoveFavorite'");
		target.btnRemoveFavorite = Utils.castView(view, R.id.btnRemoveFavorite, "field 'btnRemoveFavorite'", LinearLayout.class);
		view7f0a00c7 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.clickRemoveFavorite(p0);
			}
		});
		target.emptyList = Utils.findRequiredViewAsType(source, R.id.emptyList, "field 'emptyList'", TextView.class);
		target.rView = Utils.findRequiredViewAsType(source, R.id.rView, "field 'rView'", RecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		ProfileFragment target = this.target;
		// A second unbind finds target already null and throws instead of clearing twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulling the fields lets the fragment drop its view references after its view is
		// destroyed.
		target.fLProgressBar = null;
		target.header = null;
		target.cardView = null;
		target.imgLogo = null;
		target.txtTitle = null;
		target.countryIcon = null;
		target.txtSubTitle = null;
		target.btnAddFollow = null;
		target.btnRemoveFollow = null;
		target.btnAddFavorite = null;
		target.btnRemoveFavorite = null;
		target.emptyList = null;
		target.rView = null;

		// Removing the listeners ends the views' hold on the fragment through the anonymous click
		// handlers.
		view7f0a00a4.setOnClickListener(null);
		view7f0a00a4 = null;
		view7f0a00c8.setOnClickListener(null);
		view7f0a00c8 = null;
		view7f0a00a3.setOnClickListener(null);
		view7f0a00a3 = null;
		view7f0a00c7.setOnClickListener(null);
		view7f0a00c7 = null;
	}
}
