/*
 * Contact screen with two tappable rows. The first opens a dialog that can dial the number shown
 * in tv_phone. The second starts an email to the address shown in tv_email. Both targets are read
 * from the text views at tap time.
 */
package com.lorroro.zxbb;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorroro.zxbb.utils.DialogUtil;
import com.lorroro.zxbb.utils.NetRequestUtil;
import com.lorroro.zxbb.utils.WebViewUtil;

public class ContactUsActivity extends BaseActivity implements View.OnClickListener{
    private TextView tv_phone;
    private TextView tv_email;

    private FrameLayout frame_one;
    private FrameLayout frame_two;

    /**
     * Stores the caller's simple class name under "pre_page"; onCreateBody forwards this intent to
     * NetRequestUtil.addPageStatic.
     */
    public static void LaunchActivity(Context context){
        Intent intent = new Intent(context, ContactUsActivity.class);
        intent.putExtra("pre_page",context.getClass().getSimpleName());
        context.startActivity(intent);
    }

    @Override
    public int contentViewID() {
        return R.layout.activity_contact_us;
    }

    @Override
    public void initView() {
        tv_phone = (TextView)findViewById( R.id.tv_phone);
        tv_email = (TextView)findViewById( R.id.tv_email);

        frame_one = (FrameLayout)findViewById( R.id.frame_one);
        frame_two = (FrameLayout)findViewById( R.id.frame_two);
    }

    @Override
    public void initListener() {
        frame_one.setOnClickListener(this);
        frame_two.setOnClickListener(this);
    }

    @Override
    public void onRefresh(){

    }

    @Override
    public void onCreateBody() {
        titleText.setText("\u8054\u7cfb\u6211\u4eec");

        NetRequestUtil.addPageStatic(getIntent(),this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.frame_one:
                showDialog();
                break;

            case R.id.frame_two:
                try {

                    // ACTION_SENDTO with a mailto URI built from the trimmed address limits the
                    // chooser to apps that handle that scheme.
                    Uri uri = Uri.parse("mailto:"+tv_email.getText().toString().trim());
                    Intent it = new Intent(Intent.ACTION_SENDTO, uri);
                    context.startActivity(Intent.createChooser(it, "\u53d1\u9001\u90ae\u4ef6"));
                } catch (Exception e) {
                    e.printStackTrace();

                    // If the mailto route throws, this falls back to a plain-text ACTION_SEND with
                    // the address in EXTRA_EMAIL, which any app accepting text may take.
                    Intent intent=new Intent(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{tv_email.getText().toString().trim()});
                    intent.setType("text/plain");
                    context.startActivity(Intent.createChooser(intent, "\u53d1\u9001\u90ae\u4ef6"));
                }


                break;
        }
    }

    private void showDialog(){
        View v = View.inflate(this, R.layout.dialog_contact_us, null);
        final Dialog dialog = DialogUtil.getDialog(this,v);
        // The option views live in the inflated dialog layout, so they are looked up on the dialog
        // that DialogUtil builds around it.
        TextView tv_one = (TextView)dialog.findViewById( R.id.tv_one);
        TextView tv_two = (TextView)dialog.findViewById( R.id.tv_two);


        // The dialog is cancelled before WebViewUtil.startTel runs; the number text is passed
        // untrimmed, unlike the email address.
        tv_one.setOnClickListener(view -> {
            dialog.cancel();
            WebViewUtil.startTel(context,tv_phone.getText().toString());
        });

        // The second option only dismisses the dialog.
        tv_two.setOnClickListener(view -> dialog.cancel());
        dialog.show();
    }
}
