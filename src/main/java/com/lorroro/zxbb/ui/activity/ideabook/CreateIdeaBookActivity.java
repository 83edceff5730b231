/*
 * Validates a title and description, then asks CreateAndCollectToIdeaBookViewModel to create the
 * book and collect the given object into it. Failures arrive on toastExceptionObs and either start
 * login or are toasted. Success arrives on collectSuccessObs and ends the screen with the result.
 * Both subscriptions are bound to the lifecycle, so a reply after the screen is gone is dropped.
 */
package com.lorroro.zxbb.ui.activity.ideabook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.lorroro.zxbb.R;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.ui.activity.BaseLifyCycleActivity;
import com.lorroro.zxbb.ui.utils.ReLoginUtils;
import com.lorroro.zxbb.ui.viewModel.CreateAndCollectToIdeaBookViewModel;
import com.lorroro.zxbb.utils.CustomErrorAction;
import com.lorroro.zxbb.utils.NetRequestUtil;
import com.lorroro.zxbb.utils.ToastUtil;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Creates an idea book (IdeaBook/create), collecting the photo in OBJ_ID into it when one is
 * given. The result carries the new book's name under "ideaBook_name".
 */
@Route(path = "/idea/CreateIdeaBookActivity")
public class CreateIdeaBookActivity extends BaseLifyCycleActivity {
    /**
     * Intent extra key for the object to collect; when the extra is absent, an empty string is
     * sent in its place.
     */
    public static final String OBJ_ID = "obj_id";

    /**
     * Starts the screen for a result and stores the caller's simple class name under "pre_page";
     * the whole intent is later handed to NetRequestUtil.addPageStatic.
     */
    public static void LaunchActivityForResult(Activity activity, int requestCode, String objId) {
        Intent intent = new Intent(activity, CreateIdeaBookActivity.class);
        intent.putExtra("pre_page", activity.getClass().getSimpleName());
        intent.putExtra(OBJ_ID, objId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_create_ideabook);
        String objId = getIntent().getStringExtra(OBJ_ID);
        EditText etTitle = (EditText) findViewById(R.id.etIdeaBookTitle);
        EditText etDesc = (EditText) findViewById(R.id.etIdeaBookDesc);
        TextView tvDescNum = (TextView) findViewById(R.id.tvDescNum);
        // Keeps the counter in step with the description, e.g. 12 typed characters show "12/200";
        // this subscription is not bound to the lifecycle.
        RxTextView.textChanges(etDesc).subscribe(desc -> tvDescNum.setText(desc.length() + "/200"));

        CreateAndCollectToIdeaBookViewModel viewModel = new CreateAndCollectToIdeaBookViewModel(0);
        viewModel.toastExceptionObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(e -> {
                    // The message is toasted only when LaunchLogin returns false.
                    if (!ReLoginUtils.LaunchLogin(e, this))
                        ToastUtil.show(this, e.getMessage());
                });
        viewModel.collectSuccessObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<>(data -> {
                    // The title is read from the field again and trimmed at this point, so the
                    // result holds what the field contains when the reply arrives.
                    setResult(RESULT_OK, new Intent().putExtra("ideaBook_name", etTitle.getText().toString().trim()));
                    finish();
                }, CustomErrorAction.recordError(e -> viewModel.toastExceptionObs.onNext(e))));

        findViewById(R.id.tvCancel).setOnClickListener(v -> finish());
        // Checks run in order: empty trimmed title, trimmed title over 30 characters, description
        // over 200 characters; the request is sent only when all pass. A title of only spaces
        // trims to "" and gets the cannot-be-empty toast; the description is measured untrimmed.
        findViewById(R.id.tvConfirm).setOnClickListener(v -> {
            String name = etTitle.getText().toString().trim();
            if (name.length() == 0)
                ToastUtil.show(this, getString(R.string.ideabook_title_cannot_null));
            else if (name.length() > 30)
                ToastUtil.show(this, getString(R.string.ideabook_reach_max_length));
            else if (etDesc.length() > 200)
                ToastUtil.show(this, getString(R.string.ideabook_info_max_length));
            else
                viewModel.createAndCollectPhotoToIdeaBook(JApplication.getInstance().getCurrentUserToken(),
                        objId == null ? "" : objId, etDesc.getText().toString(), name, "", "");
        });
        NetRequestUtil.addPageStatic(getIntent(), this);
    }
}
