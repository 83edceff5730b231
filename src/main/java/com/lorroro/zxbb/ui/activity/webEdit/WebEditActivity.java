/*
 * Hosts EditFragment in a single container and passes it the id and save flag read from the launch
 * intent. It routes platform events to that fragment: photo and cover picker results, the back key
 * and drag-and-drop permission requests. The static launchers write the same three extras that
 * onCreate reads, so the extra keys must stay in step. Most editor listener callbacks are
 * implemented empty here.
 */
package com.lorroro.zxbb.ui.activity.webEdit;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.DragEvent;
import android.view.View;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.UserGuideFragment;
import com.lorroro.zxbb.ui.activity.BaseBlueLifyCycleActivity;
import com.lorroro.zxbb.ui.activity.injoy.ArticleAddTagActivity;
import com.lorroro.zxbb.utils.NetRequestUtil;

import java.util.ArrayList;

/**
 * Registered as the editor's listener and drag-and-drop listener; only the drag-and-drop
 * permission request does any work in this class.
 */
public class WebEditActivity extends BaseBlueLifyCycleActivity implements EditorFragmentAbstract.EditorFragmentListener, EditorFragmentAbstract.EditorDragAndDropListener {
    private static final int CAPTURE_PHOTO_MENU_POSITION = 1;
    public static final int DRAG_AND_DROP_MEDIA_PERMISSION_REQUEST_CODE = 3;
    public static final int MEDIA_PERMISSION_REQUEST_CODE = 1;
    public static final String NEW_MEDIA_GALLERY = "NEW_MEDIA_GALLERY";
    public static final String NEW_MEDIA_GALLERY_EXTRA_IDS = "NEW_MEDIA_GALLERY_EXTRA_IDS";
    public static final String NEW_MEDIA_POST = "NEW_MEDIA_POST";
    public static final String NEW_MEDIA_POST_EXTRA = "NEW_MEDIA_POST_ID";
    /**
     * These two request codes are matched in onActivityResult to send picker results to the
     * fragment.
     */
    public static final int REQUEST_CHOOSE_COVER = 998;
    public static final int REQUEST_CODE_ADD_PHOTO = 999;
    private static final int SELECT_PHOTO_MENU_POSITION = 0;
    public static int QUICK_POST_PHOTO_CAMERA = 0;
    public static int QUICK_POST_PHOTO_LIBRARY = 1;
    private ArrayList<Uri> mDroppedMediaUris;
    private EditFragment mEditorFragment;
    private String mMediaCapturePath = "";
    private View mMenuView = null;

    /**
     * Filled from the "param_id" extra in onCreate; this becomes null if the extra is absent.
     */
    String blank_id = "";
    boolean canSave = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        Intent intent = getIntent();
        blank_id = intent.getStringExtra("param_id");
        // When the extra is missing, saving is allowed by default.
        canSave = intent.getBooleanExtra("can_be_save", true);
        // After recreation the FragmentManager has already restored the fragment, so it is looked
        // up by tag. Creating it again would stack a second editor in the same container.
        if (savedInstanceState != null)
            mEditorFragment = (EditFragment) getSupportFragmentManager().findFragmentByTag(EditFragment.class.getSimpleName());
        // On a first launch the lookup was skipped, so mEditorFragment is still null here and a
        // fresh fragment is added under the same class-name tag the lookup above uses.
        if (mEditorFragment == null) {
            mEditorFragment = EditFragment.newInstance(blank_id, canSave);
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, mEditorFragment, EditFragment.class.getSimpleName()).commit();
        }
        // Receives the launch intent, which carries the "pre_page" extra set by the launchers
        // below.
        NetRequestUtil.addPageStatic(getIntent(), this);
    }

    /**
     * Starts the editor without expecting a result; "pre_page" records the simple class name of
     * the calling context, for example "MainActivity".
     */
    public static void LaunchActivity(Context mContext, String id, boolean can_save) {
        Intent mIntent = new Intent(mContext, WebEditActivity.class);
        mIntent.putExtra("pre_page", mContext.getClass().getSimpleName());
        mIntent.putExtra("param_id", id);
        mIntent.putExtra("can_be_save", can_save);
        mContext.startActivity(mIntent);
    }

    /**
     * Same extras as LaunchActivity, but the caller's onActivityResult receives whatever this
     * activity sets, such as the ArticleAddTagActivity result passed on below.
     */
    public static void LaunchActivityForResult(Activity mOpenActivity, String id, boolean can_save, int requestCode) {
        Intent mIntent = new Intent(mOpenActivity, WebEditActivity.class);
        mIntent.putExtra("pre_page", mOpenActivity.getClass().getSimpleName());
        mIntent.putExtra("param_id", id);
        mIntent.putExtra("can_be_save", can_save);
        mOpenActivity.startActivityForResult(mIntent, requestCode);
    }

    /**
     * Starts from the fragment's host activity, so the result arrives in that activity's
     * onActivityResult rather than in the fragment's.
     */
    public static void LaunchActivityForResult(Fragment mOpenFragment, String id, boolean can_save, int requestCode) {
        Intent mIntent = new Intent(mOpenFragment.getActivity(), WebEditActivity.class);
        mIntent.putExtra("pre_page", mOpenFragment.getActivity().getClass().getSimpleName());
        mIntent.putExtra("param_id", id);
        mIntent.putExtra("can_be_save", can_save);
        mOpenFragment.getActivity().startActivityForResult(mIntent, requestCode);
    }

    /**
     * The editor listener callbacks from here to onMediaDropped do nothing in this activity.
     */
    @Override
    public void onSettingsClicked() {
    }

    @Override
    public void onAddMediaClicked() {
    }

    @Override
    public void onMediaRetryClicked(String mediaId) {
    }

    @Override
    public void onMediaUploadCancelClicked(String mediaId, boolean delete) {
    }

    @Override
    public void onFeaturedImageChanged(long mediaId) {
    }

    @Override
    public void onVideoPressInfoRequested(String videoId) {
    }

    /**
     * Returning null supplies no authorization header for any URL.
     */
    @Override
    public String onAuthHeaderRequested(String url) {
        return null;
    }

    @Override
    public void saveMediaFile(MediaFile mediaFile) {
    }

    @Override
    public void onTrackableEvent(EditorFragmentAbstract.TrackableEvent event) {
    }

    @Override
    public void onMediaDropped(ArrayList<Uri> uriList) {
    }

    @Override
    public void onRequestDragAndDropPermissions(DragEvent dragEvent) {
        // requestDragAndDropPermissions exists only from API 24 (N), so older devices skip the
        // request entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            requestTemporaryPermissions(dragEvent);
        }
    }

    @TargetApi(Build.VERSION_CODES.N)
    private void requestTemporaryPermissions(DragEvent dragEvent) {
        requestDragAndDropPermissions(dragEvent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The ArticleAddTagActivity result is handed back to this activity's caller and the
        // editor closes.
        if (requestCode == ArticleAddTagActivity.ARTICLE_RELEASE_SUCCESS && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        } else if (requestCode == REQUEST_CODE_ADD_PHOTO && resultCode == RESULT_OK && data != null) {
            // The fragment reference can be null, in which case the photo result is dropped.
            if (this.mEditorFragment != null) {
                this.mEditorFragment.addPhotoResult(data);
            }
        } else if (requestCode == REQUEST_CHOOSE_COVER && resultCode == RESULT_OK && this.mEditorFragment != null) {
            this.mEditorFragment.chooseCoverResult(data);
        }
    }

    @Override
    public void onBackPressed() {
        // An open user guide takes the back press first, so the editor does not react while the
        // guide is shown.
        UserGuideFragment userGuideFragment = (UserGuideFragment) getSupportFragmentManager().findFragmentByTag("user_guide_tag");
        if (userGuideFragment != null) {
            userGuideFragment.onBackPressed();
        } else if (this.mEditorFragment != null) {
            this.mEditorFragment.goBack();
        }
    }
}
