/*
 * Wires the views of a HomepageActivity to its fields and click handler, and later undoes that
 * wiring. bind looks up each view by id in the given source and stores it on the activity, and for
 * clickable views it attaches a debouncing listener that forwards to the activity's onClick. It
 * returns an InnerUnbinder that keeps its own reference to each clickable view. Calling unbind on
 * that object once clears those listeners and nulls the activity fields, and a second call throws.
 */
package com.lorroro.zxbb.ui.activity.homepage;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;

/**
 * The bound T must be HomepageActivity or a subclass, since bind writes its package-visible view
 * fields and calls its onClick(View).
 */
public class HomepageActivity$$ViewBinder<T extends HomepageActivity> implements ViewBinder<T> {
  /**
   * Each findRequiredView throws if the id is missing from source, and each castView throws if the
   * view does not match the field's type, so a layout lacking any of these ids fails here and no
   * unbinder is returned; the string argument only names the field or method in that error
   * message.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // Created first so each clickable view can be recorded on it as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // llPublishHouse only gets a field and no listener, so the unbinder keeps no view for it and
    // unbind only nulls the field.
    view = finder.findRequiredView(source, R.id.llPublishHouse, "field 'llPublishHouse'");
    target.llPublishHouse = finder.castView(view, R.id.llPublishHouse, "field 'llPublishHouse'");
    view = finder.findRequiredView(source, R.id.llFeed, "field 'llFeed' and method 'onClick'");
    target.llFeed = finder.castView(view, R.id.llFeed, "field 'llFeed'");
    // Keeping the view on the unbinder lets unbind remove its listener without reading
    // target.llFeed, which unbind nulls.
    unbinder.llFeedView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // released on the main thread, so a quick double tap on this or another debounced view calls
    // onClick once; every clickable view here routes to the same target.onClick, which must tell
    // them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    // Field names and ids differ here: the field llTopic receives the view with id llDiscovery,
    // and further down the field llDiscovery receives the view with id llGallery.
    view = finder.findRequiredView(source, R.id.llDiscovery, "field 'llTopic' and method 'onClick'");
    target.llTopic = finder.castView(view, R.id.llDiscovery, "field 'llTopic'");
    unbinder.llTopicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.llGallery, "field 'llDiscovery' and method 'onClick'");
    target.llDiscovery = finder.castView(view, R.id.llGallery, "field 'llDiscovery'");
    unbinder.llDiscoveryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.llMe, "field 'llMe' and method 'onClick'");
    target.llMe = finder.castView(view, R.id.llMe, "field 'llMe'");
    unbinder.llMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The two notify views are stored as plain View with no cast and no listener, so any view type
    // in the layout is accepted for them.
    view = finder.findRequiredView(source, R.id.viewNewFeedNotify, "field 'viewNewFeedNotify'");
    target.viewNewFeedNotify = view;
    view = finder.findRequiredView(source, R.id.viewMyNotify, "field 'viewMyNotify'");
    target.viewMyNotify = view;
    view = finder.findRequiredView(source, R.id.ivPublishCover, "field 'ivPublishCover' and method 'onClick'");
    target.ivPublishCover = finder.castView(view, R.id.ivPublishCover, "field 'ivPublishCover'");
    unbinder.ivPublishCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ivPublish, "field 'ivPublish' and method 'onClick'");
    target.ivPublish = finder.castView(view, R.id.ivPublish, "field 'ivPublish'");
    unbinder.ivPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tvPublishHouse, "field 'tvPublishHouse' and method 'onClick'");
    target.tvPublishHouse = finder.castView(view, R.id.tvPublishHouse, "field 'tvPublishHouse'");
    unbinder.tvPublishHouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tvPublishPhoto, "field 'tvPublishPhoto' and method 'onClick'");
    target.tvPublishPhoto = finder.castView(view, R.id.tvPublishPhoto, "field 'tvPublishPhoto'");
    unbinder.tvPublishPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ibPublishHouse, "field 'ibPublishHouse' and method 'onClick'");
    target.ibPublishHouse = finder.castView(view, R.id.ibPublishHouse, "field 'ibPublishHouse'");
    unbinder.ibPublishHouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ibPublishPhoto, "field 'ibPublishPhoto' and method 'onClick'");
    target.ibPublishPhoto = finder.castView(view, R.id.ibPublishPhoto, "field 'ibPublishPhoto'");
    unbinder.ibPublishPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_publish_pc, "field 'tvPublishPc' and method 'onClick'");
    target.tvPublishPc = finder.castView(view, R.id.tv_publish_pc, "field 'tvPublishPc'");
    unbinder.tvPublishPcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_publish_draft, "field 'tvPublishDraft' and method 'onClick'");
    target.tvPublishDraft = finder.castView(view, R.id.tv_publish_draft, "field 'tvPublishDraft'");
    unbinder.tvPublishDraftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tvPublishArticle, "field 'tvPublishArticle' and method 'onClick'");
    target.tvPublishArticle = finder.castView(view, R.id.tvPublishArticle, "field 'tvPublishArticle'");
    unbinder.tvPublishArticleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ibPublishArticle, "field 'ibPublishArticle' and method 'onClick'");
    target.ibPublishArticle = finder.castView(view, R.id.ibPublishArticle, "field 'ibPublishArticle'");
    unbinder.ibPublishArticleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The container itself is clickable too, so taps on it also reach onClick.
    view = finder.findRequiredView(source, R.id.ll_container, "field 'llContainer' and method 'onClick'");
    target.llContainer = finder.castView(view, R.id.ll_container, "field 'llContainer'");
    unbinder.llContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    return unbinder;
  }

  /**
   * Subclasses can override this to return an InnerUnbinder subclass whose unbind(T) clears extra
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends HomepageActivity> implements Unbinder {
    /**
     * Non-null from construction until the first unbind; unbind treats null as the already-cleared
     * marker.
     */
    private T target;

    /**
     * One entry per view that got a listener in bind, fifteen in all; the three bound views
     * without listeners have no entry.
     */
    View llFeedView;
    View llTopicView;
    View llDiscoveryView;
    View llMeView;
    View ivPublishCoverView;
    View ivPublishView;
    View tvPublishHouseView;
    View tvPublishPhotoView;
    View ibPublishHouseView;
    View ibPublishPhotoView;
    View tvPublishPcView;
    View tvPublishDraftView;
    View tvPublishArticleView;
    View ibPublishArticleView;
    View llContainerView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the single-use guard cannot be bypassed; subclasses extend unbind(T) instead.
     */
    @Override public final void unbind() {
      // A second call throws rather than clearing the bindings twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after unbind(target) returns, so if that call throws the target stays set.
      target = null;
    }

    /**
     * Each clickable view has its listener removed through the stored reference before the
     * matching activity field is nulled, so the anonymous listeners, which capture the target, are
     * no longer reachable from the views.
     */
    protected void unbind(T target) {
      target.llPublishHouse = null;
      llFeedView.setOnClickListener(null);
      target.llFeed = null;
      llTopicView.setOnClickListener(null);
      target.llTopic = null;
      llDiscoveryView.setOnClickListener(null);
      target.llDiscovery = null;
      llMeView.setOnClickListener(null);
      target.llMe = null;
      // Views bound without a listener are only nulled.
      target.viewNewFeedNotify = null;
      target.viewMyNotify = null;
      ivPublishCoverView.setOnClickListener(null);
      target.ivPublishCover = null;
      ivPublishView.setOnClickListener(null);
      target.ivPublish = null;
      tvPublishHouseView.setOnClickListener(null);
      target.tvPublishHouse = null;
      tvPublishPhotoView.setOnClickListener(null);
      target.tvPublishPhoto = null;
      ibPublishHouseView.setOnClickListener(null);
      target.ibPublishHouse = null;
      ibPublishPhotoView.setOnClickListener(null);
      target.ibPublishPhoto = null;
      tvPublishPcView.setOnClickListener(null);
      target.tvPublishPc = null;
      tvPublishDraftView.setOnClickListener(null);
      target.tvPublishDraft = null;
      tvPublishArticleView.setOnClickListener(null);
      target.tvPublishArticle = null;
      ibPublishArticleView.setOnClickListener(null);
      target.ibPublishArticle = null;
      llContainerView.setOnClickListener(null);
      target.llContainer = null;
    }
  }
}
