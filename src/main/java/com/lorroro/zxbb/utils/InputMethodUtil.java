package com.lorroro.zxbb.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import com.orhanobut.logger.Logger;

public class InputMethodUtil {

    public static void show(EditText editText) {

        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // The cursor index is the full text length, so it lands at the real end of the text.
        int length = editText.getText().length();
        editText.setSelection(length);
        InputMethodManager m = (InputMethodManager) editText.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Requests the keyboard for this view; it stays shown if it is already showing. Before the
        // view is attached and served (e.g. in onViewCreated or right after a dialog's show) the
        // request is refused, and the keyboard is toggled open as before.
        if (!m.showSoftInput(editText, InputMethodManager.SHOW_FORCED)) {
            m.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
        Logger.t("keyboard").d("弹出");
    }


    public static void show(AutoCompleteTextView aotoTv) {

        aotoTv.setFocusable(true);
        aotoTv.setFocusableInTouchMode(true);
        aotoTv.requestFocus();
        InputMethodManager m = (InputMethodManager) aotoTv.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Requests the keyboard for this view only. The cursor is left where it is.
        m.showSoftInput(aotoTv, 0);
    }

    /**
     * 检测软键盘是否弹出：先收起，若原本弹出则恢复之前的弹出状态
     */
    public static boolean isOpen(Context context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        boolean isOpen =false;
        // hideSoftInputFromWindow returns true only if it actually hid the keyboard. The keyboard
        // is then shown again, so the check briefly closes it.
        if(imm.hideSoftInputFromWindow(editText.getWindowToken(), 0)) {
            imm.showSoftInput(editText, 0);
            isOpen = true;
            HHZLOG.e("isOpen", "isOpen --- true");
        }
        else{
            HHZLOG.e("isOpen", "isOpen --- false");
        }

        return  isOpen;
    }

    public static boolean isOpen(Context context){
        InputMethodManager imm = (InputMethodManager) context.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // As above, with the activity's focused view: hideSoftInputFromWindow returns true only if
        // it actually hid the keyboard, which is then shown again. No focused view, no keyboard.
        View focus = context instanceof Activity ? ((Activity) context).getCurrentFocus() : null;
        if (focus != null && imm.hideSoftInputFromWindow(focus.getWindowToken(), 0)) {
            imm.showSoftInput(focus, 0);
            return true;
        }
        return false;
    }

    public static boolean isOpen(Context context, AutoCompleteTextView editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        boolean isOpen = false;
        if(imm.hideSoftInputFromWindow(editText.getWindowToken(), 0)) {
            imm.showSoftInput(editText, 0);
            isOpen = true;


        }
        return isOpen;
    }


    /**
     * 隐藏输入法
     */
    public static void hide(EditText editText) {
        InputMethodManager inputManager = (InputMethodManager) editText.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public static void hide(View editText) {
        InputMethodManager m = (InputMethodManager) editText.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides using the view's window token, so it never opens a keyboard.
        m.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }


    public static void hide(Context context) {
        InputMethodManager m = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides using the activity window's token, so it never opens a keyboard. A context
        // without a window has no keyboard of its own to hide.
        if (context instanceof Activity) {
            m.hideSoftInputFromWindow(((Activity) context).getWindow().getDecorView().getWindowToken(), 0);
        }
    }


    /**
     * 如果键盘展开则关闭，返回true表示有键盘展开并已收起，否则返回false.
     */
    public static boolean ifKeyBoardOpenThenClose(View editText) {
        InputMethodManager inputManager = (InputMethodManager) editText.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // The returned value is whether hiding took effect.
        boolean flag = inputManager.isActive();
        if (flag) {
            flag = inputManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
        return flag;
    }

}
