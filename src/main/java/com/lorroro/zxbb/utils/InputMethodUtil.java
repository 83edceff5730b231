package com.lorroro.zxbb.utils;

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
        // The cursor index is the trimmed length, so with leading or trailing spaces it lands
        // before the real end of the text.
        int length = editText.getText().toString().trim().length();
        editText.setSelection(length);
        InputMethodManager m = (InputMethodManager) editText.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the current keyboard state, so calling this while the keyboard is
        // already showing can hide it.
        m.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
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
        // isActive reports whether any view is active in the input method, not whether the
        // keyboard is visible.
        return imm.isActive();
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
        // Toggles rather than hides, so no window token is needed. If no keyboard is showing, this
        // can open one.
        m.toggleSoftInput(InputMethodManager.HIDE_NOT_ALWAYS, 0);
    }


    public static void hide(Context context) {
        InputMethodManager m = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        m.toggleSoftInput(InputMethodManager.HIDE_NOT_ALWAYS, 0);
    }


    /**
     * 如果键盘展开则关闭，返回true表示有键盘展开并已收起，否则返回false.
     */
    public static boolean ifKeyBoardOpenThenClose(View editText) {
        InputMethodManager inputManager = (InputMethodManager) editText.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // The returned value is the isActive result taken before hiding, not whether hiding took
        // effect.
        boolean flag = inputManager.isActive();
        if (flag) {
            inputManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
        return flag;
    }

}
