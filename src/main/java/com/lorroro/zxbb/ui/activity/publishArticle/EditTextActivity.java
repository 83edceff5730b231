/*
 * Single-field text editor launched through LaunchEditTextActivity with a title, initial content,
 * hints, a length limit and whether empty text is allowed. A subscription to the text field
 * updates a character counter and cuts the text when its trimmed length exceeds maxLength. On
 * back, the trimmed text is returned under RESULT_CONTENT with RESULT_OK. If the text is blank and
 * empty text is not allowed, a toast is shown and the screen stays open.
 */
package com.lorroro.zxbb.ui.activity.publishArticle;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.activity.BaseBlueLifyCycleActivity;
import com.lorroro.zxbb.utils.ToastUtil;
import com.jakewharton.rxbinding.widget.RxTextView;

public class EditTextActivity extends BaseBlueLifyCycleActivity {

    private static final String PARAMS_TITLE = "title";
    private static final String PARAMS_CAN_NULL = "can_null";
    private static final String PARAMS_HINT_TEXT = "hintText";
    private static final String PARAMS_HINT_EDIT = "hintEdit";
    private static final String PARAMS_CONTENT = "content";
    private static final String PARAMS_MAX_LENGTH = "maxLength";

    public static final String RESULT_CONTENT = "resultContent";

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvHint)
    TextView tvHint;
    @BindView(R.id.llHint)
    LinearLayout llHint;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.tvCommentCount)
    TextView tvCommentCount;

    boolean canNull;
    int maxLength;

    /**
     * Starts the activity from the fragment's activity, so the result is delivered to that
     * activity's onActivityResult. "pre_page" carries the caller's simple class name.
     */
    public static void LaunchEditTextActivity(Fragment fragment, boolean canNull, String title, String content,
             String hintText, String hintEdit, int maxLength, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), EditTextActivity.class);
        intent.putExtra("pre_page", fragment.getActivity().getClass().getSimpleName());
        intent.putExtra(PARAMS_CAN_NULL, canNull);
        intent.putExtra(PARAMS_TITLE, title);
        intent.putExtra(PARAMS_CONTENT, content);
        intent.putExtra(PARAMS_HINT_TEXT, hintText);
        intent.putExtra(PARAMS_HINT_EDIT, hintEdit);
        intent.putExtra(PARAMS_MAX_LENGTH, maxLength);
        fragment.getActivity().startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_text);
        Intent intent = getIntent();
        tvTitle.setText(intent.getStringExtra(PARAMS_TITLE));
        // The hint row is shown only when hint text was passed.
        if (!TextUtils.isEmpty(intent.getStringExtra(PARAMS_HINT_TEXT))) {
            tvHint.setText(intent.getStringExtra(PARAMS_HINT_TEXT));
            llHint.setVisibility(View.VISIBLE);
        }
        canNull = intent.getBooleanExtra(PARAMS_CAN_NULL, false);
        etContent.setHint(intent.getStringExtra(PARAMS_HINT_EDIT));
        // A limit of 0, which is also the default, means no limit: the counter is hidden and no
        // text is cut.
        maxLength = intent.getIntExtra(PARAMS_MAX_LENGTH, 0);
        if (!TextUtils.isEmpty(intent.getStringExtra(PARAMS_CONTENT))) {
            etContent.setText(intent.getStringExtra(PARAMS_CONTENT));
            // Moves the cursor to the end of the prefilled text.
            etContent.setSelection(etContent.getText().length());
        }

        // textChanges emits the current text as soon as it is subscribed, so the counter starts
        // out filled. The count shows the raw length, including whitespace.
        RxTextView.textChanges(etContent).subscribe(charSequence -> {
            tvCommentCount.setText(getString(R.string.default_max_count, charSequence.length()+"", maxLength+""));

            // Surrounding whitespace does not count toward the limit. Once over the limit, the raw
            // text is cut to its leading whitespace plus the next maxLength characters. For
            // example, with maxLength 5, "abcdef" becomes "abcde". setText emits again, and that
            // text is now within the limit.
            if (maxLength > 0 && charSequence.toString().trim().length() > maxLength) {
                String raw = charSequence.toString();
                // indexOf(raw.trim()) is the number of leading whitespace characters. For example,
                // "  abcdef" with maxLength 5 gives 2 + 5 = 7, which keeps "  abcde".
                int end = raw.indexOf(raw.trim()) + maxLength;
                etContent.setText(charSequence.subSequence(0, end));
                etContent.setSelection(end);
                ToastUtil.show(this, getString(R.string.default_max_length, maxLength + ""));
                // After a cut the counter reads maxLength out of maxLength.
                tvCommentCount.setText(getString(R.string.default_max_count, maxLength+"", maxLength+""));
            }
        });

        // The counter is shown only when a limit is set.
        if (maxLength > 0) {
            tvCommentCount.setVisibility(View.VISIBLE);
            tvCommentCount.setText(getString(R.string.default_max_count, etContent.getText().length()+"", maxLength+""));
        } else {
            tvCommentCount.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.ivBack)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // When empty text is allowed, a blank field returns an empty string. Otherwise the text
        // must have at least one non-whitespace character.
        if (etContent.getText().toString().trim().length() > 0||canNull) {
            Intent intent = new Intent();
            intent.putExtra(RESULT_CONTENT, etContent.getText().toString().trim());
            setResult(RESULT_OK, intent);
            finish();
        } else if(!canNull){
            // The toast names the screen's title, and the activity stays open.
            ToastUtil.show(this, getString(R.string.default_cant_null, tvTitle.getText().toString()));
        } else {
            super.onBackPressed();
        }
    }
}
