/*
 * Connects the activity's view fields to the views of its layout, and sends clicks on seven of
 * those views to the activity's onClick. bind looks up each required view by id in the Finder's
 * source and casts it to the field's type. For the clickable views it also sets a debouncing
 * listener and records the view in an InnerUnbinder. The returned unbinder later removes those
 * listeners and nulls every bound field, so bind must run before unbind, and unbind can run only
 * once per bind.
 */
package com.lorroro.zxbb.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;

/**
 * Needed because createUnbinder builds InnerUnbinder as a raw type.
 */
@SuppressWarnings("unchecked")
public class EditReleaseActivity$$ViewBinder<T extends EditReleaseActivity> implements ViewBinder<T> {

	/**
	 * findRequiredView throws when an id is absent from source, putting the given description in
	 * its message, so a layout missing any of these ids fails at bind time rather than leaving a
	 * null field.
	 */
	@Override
	public Unbinder bind(final Finder finder, final T target, Object source) {
		InnerUnbinder unbinder = createUnbinder( target );
		View view;
		// Only views that get a click listener are kept in the unbinder, so that unbind can remove
		// the listener.
		view = finder.findRequiredView( source, R.id.ivBack, "field 'ivBack' and method 'onClick'" );
		target.ivBack = finder.castView( view, R.id.ivBack, "field 'ivBack'" );
		unbinder.ivBackView = view;
		// Debouncing listeners share one enabled flag. After a click, further clicks on any of
		// them are dropped until the main thread re-enables them, so a fast double tap runs
		// onClick once.
		view.setOnClickListener( new DebouncingOnClickListener() {
			@Override
			public void doClick( View p0 ) {
				target.onClick( p0 );
			}
		} );
		// tvPublish gets no listener here, because the activity handles its clicks with a
		// throttled stream.
		view = finder.findRequiredView( source, R.id.tvPublish, "field 'tvPublish'" );
		target.tvPublish = finder.castView( view, R.id.tvPublish, "field 'tvPublish'" );
		view = finder.findRequiredView( source, R.id.tvPublishPic, "field 'tvPublishPic'" );
		target.tvPublishPic = finder.castView( view, R.id.tvPublishPic, "field 'tvPublishPic'" );
		view = finder.findRequiredView( source, R.id.tv_activity, "field 'tvActivity' and method 'onClick'" );
		target.tvActivity = finder.castView( view, R.id.tv_activity, "field 'tvActivity'" );
		unbinder.tvActivityView = view;
		view.setOnClickListener( new DebouncingOnClickListener() {
			@Override
			public void doClick( View p0 ) {
				target.onClick( p0 );
			}
		} );
		// The et_intro id fills the field named tvInfo.
		view = finder.findRequiredView( source, R.id.et_intro, "field 'tvInfo' and method 'onClick'" );
		target.tvInfo = finder.castView( view, R.id.et_intro, "field 'tvInfo'" );
		unbinder.tvInfoView = view;
		view.setOnClickListener( new DebouncingOnClickListener() {
			@Override
			public void doClick( View p0 ) {
				target.onClick( p0 );
			}
		} );
		view = finder.findRequiredView( source, R.id.tv_num, "field 'tvNum'" );
		target.tvNum = finder.castView( view, R.id.tv_num, "field 'tvNum'" );
		view = finder.findRequiredView( source, R.id.iv_avatar, "field 'ivAvatar' and method 'onClick'" );
		target.ivAvatar = finder.castView( view, R.id.iv_avatar, "field 'ivAvatar'" );
		unbinder.ivAvatarView = view;
		view.setOnClickListener( new DebouncingOnClickListener() {
			@Override
			public void doClick( View p0 ) {
				target.onClick( p0 );
			}
		} );
		view = finder.findRequiredView( source, R.id.lin_avatar, "field 'linAvatar'" );
		target.linAvatar = finder.castView( view, R.id.lin_avatar, "field 'linAvatar'" );
		view = finder.findRequiredView( source, R.id.lin_zone_tag, "field 'linZoneTag' and method 'onClick'" );
		target.linZoneTag = finder.castView( view, R.id.lin_zone_tag, "field 'linZoneTag'" );
		unbinder.linZoneTagView = view;
		view.setOnClickListener( new DebouncingOnClickListener() {
			@Override
			public void doClick( View p0 ) {
				target.onClick( p0 );
			}
		} );
		view = finder.findRequiredView( source, R.id.llAddTag, "field 'llAddTag'" );
		target.llAddTag = finder.castView( view, R.id.llAddTag, "field 'llAddTag'" );
		view = finder.findRequiredView( source, R.id.lin_else_tag, "field 'linElseTag' and method 'onClick'" );
		target.linElseTag = finder.castView( view, R.id.lin_else_tag, "field 'linElseTag'" );
		unbinder.linElseTagView = view;
		view.setOnClickListener( new DebouncingOnClickListener() {
			@Override
			public void doClick( View p0 ) {
				target.onClick( p0 );
			}
		} );
		view = finder.findRequiredView( source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'" );
		target.tvConfirm = finder.castView( view, R.id.tv_confirm, "field 'tvConfirm'" );
		unbinder.tvConfirmView = view;
		view.setOnClickListener( new DebouncingOnClickListener() {
			@Override
			public void doClick( View p0 ) {
				target.onClick( p0 );
			}
		} );
		return unbinder;
	}

	/**
	 * Protected so that a subclass can return its own unbinder.
	 */
	protected InnerUnbinder<T> createUnbinder( T target ) {
		return new InnerUnbinder( target );
	}

	/**
	 * Holds the target and the listener-bearing views from bind until unbind.
	 */
	protected static class InnerUnbinder<T extends EditReleaseActivity> implements Unbinder {
		private T target;
		View ivBackView;
		View tvActivityView;
		View tvInfoView;
		View ivAvatarView;
		View linZoneTagView;
		View linElseTagView;
		View tvConfirmView;

		protected InnerUnbinder( T target ) {
			this.target = target;
		}

		@Override
		public final void unbind() {
			// target is nulled after the first unbind, so a second call throws here instead of
			// touching the views again.
			if ( target == null ) throw new IllegalStateException( "Bindings already cleared." );
			unbind( target );
			target = null;
		}

		/**
		 * Clears the seven listeners through the stored views and nulls each bound field,
		 * including the fields whose views had no listener.
		 */
		protected void unbind( T target ) {
			ivBackView.setOnClickListener( null );
			target.ivBack = null;
			target.tvPublish = null;
			target.tvPublishPic = null;
			tvActivityView.setOnClickListener( null );
			target.tvActivity = null;
			tvInfoView.setOnClickListener( null );
			target.tvInfo = null;
			target.tvNum = null;
			ivAvatarView.setOnClickListener( null );
			target.ivAvatar = null;
			target.linAvatar = null;
			linZoneTagView.setOnClickListener( null );
			target.linZoneTag = null;
			target.llAddTag = null;
			linElseTagView.setOnClickListener( null );
			target.linElseTag = null;
			tvConfirmView.setOnClickListener( null );
			target.tvConfirm = null;
		}
	}
}
