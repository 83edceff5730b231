/*
 * Detects the soft keyboard by watching a view's bottom edge across layout passes. A drop larger
 * than the threshold reports the keyboard as shown, with the size of the drop. A rise larger than
 * the threshold reports it as hidden. The helper object is not stored; the registered listener
 * keeps it alive through the view.
 */
package com.lorroro.zxbb.utils;

import android.view.View;

public class HHZKeyBoardUtil
{
    public static void addKeyBoardShowListener(View editText, int keyHeight, HHZOnLayoutChangeListener hhzOnLayoutChangeListener)
    {
        new OnKeyBoardChange(editText, keyHeight, hhzOnLayoutChangeListener);
    }

    private static class OnKeyBoardChange
    {
        private int mKeyHeight = 0;
        private View                 mView;
        private HHZOnLayoutChangeListener mHHZOnLayoutChangeListener;

        OnKeyBoardChange(View editText, int keyHeight, HHZOnLayoutChangeListener hhzOnLayoutChangeListener)
        {
            this.mView = editText;
            this.mKeyHeight = keyHeight;
            this.mHHZOnLayoutChangeListener = hhzOnLayoutChangeListener;

            mView.addOnLayoutChangeListener(mOnLayoutChangeListener);
        }

        View.OnLayoutChangeListener mOnLayoutChangeListener = new View.OnLayoutChangeListener()
        {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom)
            {

                // A zero bottom means the view is not laid out yet, so the first layout is not
                // taken for a keyboard.
                if (oldBottom != 0 && bottom != 0)
                {
                    if (oldBottom - bottom > mKeyHeight)
                    {
                      mHHZOnLayoutChangeListener.onKeyBoard(true, oldBottom - bottom);
                    }
                    else if (bottom - oldBottom > mKeyHeight)
                    {
                        // The height passed here is negative: a bottom going from 1000 to 1800
                        // reports -800.
                        mHHZOnLayoutChangeListener.onKeyBoard(false, oldBottom - bottom);
                    }
                }
            }
        };
    }


    public interface HHZOnLayoutChangeListener
    {
        void onKeyBoard(boolean isKeyBoard, int keyHeight);
    }
}
