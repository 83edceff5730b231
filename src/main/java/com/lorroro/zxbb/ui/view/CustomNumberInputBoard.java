/*
 * Shows a number pad that edits the text of a separately bound TextView as an amount.
 * onFinishInflate inflates the pad layout, binds its keys with ButterKnife and creates the
 * listener that holds the editing rules. onClick maps each key's view id either to a one-character
 * key or to delete and passes it to that listener. Digits and a point are appended only while the
 * decimal part stays within accuracy and the value stays within max, and delete trims characters
 * back to "0.00". Keys have no effect until bindTextView is called.
 */
package com.lorroro.zxbb.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorroro.zxbb.R;

/**
 * 金额录入键盘。
 * 逻辑：
 * 1、0-9 或者点
 * 2、限定小数点后位数（默认两位）
 * 3、限定数值范围
 */
public class CustomNumberInputBoard extends FrameLayout {
    /**
     * The inflated pad, added as a child of this view; the key fields below are found inside it.
     */
    View numberInputBoard;
    /**
     * Key fields are package-visible so that the ButterKnife binder in this package can assign
     * them.
     */
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.tv6)
    TextView tv6;
    @BindView(R.id.tv7)
    TextView tv7;
    @BindView(R.id.tv8)
    TextView tv8;
    @BindView(R.id.tv9)
    TextView tv9;
    @BindView(R.id.tvPoint)
    TextView tvPoint;
    @BindView(R.id.tv0)
    TextView tv0;
    @BindView(R.id.ivDelete)
    ImageView ivDelete;
    /**
     * Created in onFinishInflate, so it stays null, and clicks are ignored, for a board built in
     * code without inflation.
     */
    OnInputBoardClickListener onInputBoardClickListener;
    /**
     * Target of all edits. Its text is parsed as a float on each key press, so it should hold a
     * number such as the "0.00" that delete restores.
     */
    TextView showTextView;
    /**
     * Maximum number of digits after the point; with 2, "12.34" accepts no further digit.
     */
    int accuracy = 2;
    /**
     * Inclusive upper bound: "1000" plus "0" gives 10000 and is shown, while "10000" plus "0" is
     * rejected and the text stays as it was.
     */
    int max = 10000;

    public void setAccuracy(int accuracy) {
        this.accuracy = accuracy;
    }

    public void setMax(int max) {
        this.max = max;
    }


    public interface OnInputBoardClickListener {
        void input(String key);

        void delete();
    }

    public CustomNumberInputBoard(Context context) {
        super(context);
    }

    public CustomNumberInputBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomNumberInputBoard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public CustomNumberInputBoard(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Inflated without attaching and then added with addView, so the pad becomes a child of
        // this FrameLayout with layout params made from its own root.
        numberInputBoard = LayoutInflater.from(getContext()).inflate(R.layout.view_custom_number_input_board, this, false);
        addView(numberInputBoard);
        // Binding runs against the inflated pad, so the key ids must exist in that layout.
        ButterKnife.bind(this, numberInputBoard);
        onInputBoardClickListener = new OnInputBoardClickListener() {
            @Override
            public void input(String key) {
                if (showTextView != null) {
                    String afterText = showTextView.getText().toString();
                    String currentSpend = showTextView.getText().toString();
                    // A zero value such as "0" or "0.0" is replaced or extended rather than
                    // appended to, so leading zeros do not build up.
                    if (Float.parseFloat(currentSpend) == 0) {
                        if (!TextUtils.equals(key, ".")) {
                            if (currentSpend.contains(".")) {
                                // Fewer than four characters means at most one decimal digit after
                                // "0.", so "0.0" plus "5" gives "0.05"; a full "0.00" is replaced
                                // instead, so "0.00" plus "5" gives "5".
                                if (currentSpend.length() < 4) {
                                    afterText = currentSpend + key;
                                } else {
                                    afterText = key;
                                }
                            } else {
                                // With no point yet, "0" plus "7" becomes "7".
                                afterText = key;
                            }
                        } else {
                            // A second point is ignored, while "0" plus "." becomes "0.".
                            if (!currentSpend.contains(".")) {
                                afterText = currentSpend + key;
                            }
                        }
                    } else {
                        if (!TextUtils.equals(".", key)) {
                            // Appends a digit when there is no point, when the point is the last
                            // character, or when the decimal part is shorter than accuracy. For
                            // example, "12.3" plus "4" gives "12.34", while "12.34" plus "5"
                            // leaves afterText unchanged.
                            if (currentSpend.indexOf(".") < 0 || currentSpend.indexOf(".") == currentSpend.length() - 1 || currentSpend.substring(currentSpend.indexOf(".") + 1).length() < accuracy) {
                                afterText = currentSpend + key;
                            }
                        } else {
                            if (!currentSpend.contains(".")) {
                                afterText = currentSpend + key;
                            }
                        }
                    }
                    // When a key was refused, afterText still equals the current text, so setting
                    // it again changes nothing.
                    if (Float.parseFloat(afterText) <= max) {
                        showTextView.setText(afterText);
                    }
                    if (showTextView.getText().length() > 0) {
                        showTextView.setTextColor(showTextView.getContext().getResources().getColor(R.color.all_cont_color));
                    } else {
                        showTextView.setTextColor(showTextView.getContext().getResources().getColor(R.color.num_color));
                    }
                    if (Float.parseFloat(showTextView.getText().toString()) <= max) {
                    }
                }
            }

            @Override
            public void delete() {
                // The reset text "0.00" counts as empty, so delete does nothing on it.
                if (showTextView != null && !TextUtils.equals(showTextView.getText().toString(), "0.00")) {
                    // Removes one character at a time, so "12" becomes "1", and a last single
                    // character is replaced by "0.00" in the placeholder colour. For example,
                    // "0.0" goes to "0." and then to "0" before resetting.
                    if (showTextView.getText().length() > 1) {
                        showTextView.setText(showTextView.getText().subSequence(0, showTextView.getText().length() - 1));
                    } else {
                        showTextView.setText("0.00");
                        showTextView.setTextColor(showTextView.getContext().getResources().getColor(R.color.num_color));
                    }
                }
            }
        };
    }

    public void bindTextView(TextView tv) {
        this.showTextView = tv;
    }

    @OnClick({R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5, R.id.tv6, R.id.tv7, R.id.tv8, R.id.tv9, R.id.tvPoint, R.id.tv0, R.id.ivDelete})
    public void onClick(View view) {
        if (onInputBoardClickListener != null) {
            switch (view.getId()) {
                case R.id.tv1:
                    onInputBoardClickListener.input("1");
                    break;
                case R.id.tv2:
                    onInputBoardClickListener.input("2");
                    break;
                case R.id.tv3:
                    onInputBoardClickListener.input("3");
                    break;
                case R.id.tv4:
                    onInputBoardClickListener.input("4");
                    break;
                case R.id.tv5:
                    onInputBoardClickListener.input("5");
                    break;
                case R.id.tv6:
                    onInputBoardClickListener.input("6");
                    break;
                case R.id.tv7:
                    onInputBoardClickListener.input("7");
                    break;
                case R.id.tv8:
                    onInputBoardClickListener.input("8");
                    break;
                case R.id.tv9:
                    onInputBoardClickListener.input("9");
                    break;
                case R.id.tvPoint:
                    onInputBoardClickListener.input(".");
                    break;
                case R.id.tv0:
                    onInputBoardClickListener.input("0");
                    break;
                case R.id.ivDelete:
                    onInputBoardClickListener.delete();
                    break;
            }
        }
    }

}
