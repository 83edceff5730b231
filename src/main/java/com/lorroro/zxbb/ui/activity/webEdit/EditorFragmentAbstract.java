/*
 * Sets the contract between a rich-text editor fragment and its host activity. Subclasses supply
 * the content as a Spanned and accept appended images. The host must implement
 * EditorFragmentListener, or attaching fails. The drag-and-drop listener and the custom headers
 * are fields left for subclasses to set and use.
 */
package com.lorroro.zxbb.ui.activity.webEdit;

import android.app.Activity;
import android.net.Uri;
import android.text.Spanned;
import android.view.DragEvent;

import com.lorroro.zxbb.ui.activity.webEdit.model.BlankImage;
import com.trello.rxlifecycle.components.support.RxFragment;

import java.util.ArrayList;
import java.util.Map;

/**
 * Base of the rich editor fragment: holds the host activity as EditorFragmentListener, the
 * drag-and-drop listener that the subclass sets, and the headers the editor's WebView sends.
 */
public abstract class EditorFragmentAbstract extends RxFragment {
    protected EditorFragmentListener mEditorFragmentListener;
    protected EditorDragAndDropListener mEditorDragAndDropListener;
    protected Map<String, String> mCustomHttpHeaders;

    public abstract Spanned getSpannedContent();

    public abstract void appendMediaFile(BlankImage blankImage);

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The cast is checked at attach time rather than at the first callback, and the
            // rethrown exception names the activity that lacks the interface.
            mEditorFragmentListener = (EditorFragmentListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement EditorFragmentListener");
        }
    }

    /**
     * Toolbar taps that are reported to the host through onTrackableEvent.
     */
    public enum TrackableEvent {
        HEAD_BUTTON_TAPPED,
        LINE_BUTTON_TAPPED,
        BOLD_BUTTON_TAPPED,
        MEDIA_BUTTON_TAPPED
    }

    /** What the editor tells its host activity. */
    public interface EditorFragmentListener {
        void onSettingsClicked();

        void onAddMediaClicked();

        void onMediaRetryClicked(String mediaId);

        void onMediaUploadCancelClicked(String mediaId, boolean delete);

        void onFeaturedImageChanged(long mediaId);

        void onVideoPressInfoRequested(String videoId);

        String onAuthHeaderRequested(String url);

        void saveMediaFile(MediaFile mediaFile);

        void onTrackableEvent(TrackableEvent event);
    }

    public interface EditorDragAndDropListener {
        void onMediaDropped(ArrayList<Uri> uriList);

        void onRequestDragAndDropPermissions(DragEvent dragEvent);
    }
}
