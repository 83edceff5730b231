package com.lorroro.zxbb.ui.activity.webEdit;

/**
 * A media file the editor asks its host to keep (EditorFragmentListener.saveMediaFile); the
 * editor's images travel as BlankImage, so nothing reads its contents.
 */
public class MediaFile {
}
