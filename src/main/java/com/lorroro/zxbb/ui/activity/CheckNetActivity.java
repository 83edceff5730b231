/*
 * Builds a one-shot connectivity report. On creation it starts three view-model requests and an
 * image download, and it scans the device's IPv4 addresses. Each outcome appends a line to one
 * shared StringBuilder, and the whole text is then rewritten into tvResult. Lines appear in
 * whatever order the calls finish, so the report order is not fixed. The copy button puts the
 * gathered text on the clipboard.
 */
package com.lorroro.zxbb.ui.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;
import com.lorroro.zxbb.ui.viewModel.AllCollectPhotoViewModel;
import com.lorroro.zxbb.ui.viewModel.GuideViewModel;
import com.lorroro.zxbb.ui.viewModel.HomePageViewModel;
import com.lorroro.zxbb.utils.CustomErrorAction;
import com.lorroro.zxbb.utils.ToastUtil;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

import rx.android.schedulers.AndroidSchedulers;

public class CheckNetActivity extends BaseLifyCycleActivity{
    @BindView(R.id.tvResult)
    TextView tvResult;
    /**
     * A shared accumulator: every callback appends to it and then sets the full text, so the view
     * always shows all lines gathered so far.
     */
    StringBuilder resultBuilder = new StringBuilder();
    HomePageViewModel homePageViewModel;
    AllCollectPhotoViewModel allCollectPhotoViewModel;
    GuideViewModel guideViewModel;
    /**
     * Static entry point so callers need only a Context to open this screen.
     */
    public static void LaunchActivity(Context context) {
        Intent intent = new Intent(context, CheckNetActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_net);
        // Must run before anything touches tvResult, since this is what assigns the field.
        ButterKnife.bind(this);
        // Creates the view models and attaches the subscribers. The three request calls below
        // would hit null fields if they came before this.
        bindViewModel();
        allCollectPhotoViewModel.getIntelligentTag();
        guideViewModel.getRecommend();
        homePageViewModel.getSettledData();
        // If onFinish gets a null bitmap, nothing is appended, so that outcome leaves neither a
        // success line nor a failure line.
        HhzImageLoader.downloadImage(this, "http://img.example/Op-imageShow/2d67e30b408c00000oli8os?iv=1",  new HhzImageLoader.DownLoadImageFinishedListener() {
            @Override
            public void onFinish(Bitmap mBitmap) {
                if(null != mBitmap) {
                    resultBuilder.append("图片接口畅通\n");
                    // Width and height share one line with no separator; a 640×480 image gives
                    // "width:640height:480" followed by a newline.
                    resultBuilder.append("width:"+ mBitmap.getWidth());
                    resultBuilder.append("height:"+ mBitmap.getHeight() + "\n");
                    tvResult.setText(resultBuilder.toString());
                }
            }

            @Override
            public void onFailed() {
                resultBuilder.append("图片接口异常\n");
                tvResult.setText(resultBuilder.toString());
            }
        });
        // List the device's non-loopback IPv4 addresses
        try {
            Enumeration<NetworkInterface> enNetI = NetworkInterface.getNetworkInterfaces();
            while (enNetI.hasMoreElements()) {
                NetworkInterface netI = enNetI.nextElement();
                Enumeration<InetAddress> enumIpAddr = netI.getInetAddresses();
                while (enumIpAddr.hasMoreElements()) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    // Skips IPv6 and loopback addresses such as 127.0.0.1. Each address that
                    // remains adds its own line.
                    if (inetAddress instanceof Inet4Address && !inetAddress.isLoopbackAddress()) {
                        resultBuilder.append("ip地址:" + inetAddress.getHostAddress() + "\n");
                        tvResult.setText(resultBuilder.toString());
                    }
                }
            }
        } catch (SocketException e) {
            // On failure the report simply has no address lines; nothing is shown to the user.
            e.printStackTrace();
        }
    }

    private void bindViewModel() {
        allCollectPhotoViewModel = new AllCollectPhotoViewModel();
        guideViewModel = new GuideViewModel();
        homePageViewModel = new HomePageViewModel();

        allCollectPhotoViewModel.getIntelligentTagObs.
                observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<>(
                        data -> {
                            resultBuilder.append("超高速接口畅通\n");
                            tvResult.setText(resultBuilder.toString());
                        },
                        CustomErrorAction.recordError(throwable -> allCollectPhotoViewModel.toastExceptionObs.onNext(throwable))
                ));
        // The failure line for this request comes only from emissions on loadingExceptionObs.
        allCollectPhotoViewModel.loadingExceptionObs.
                observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(throwable -> {
                    resultBuilder.append("超高速接口异常\n");
                    tvResult.setText(resultBuilder.toString());
                });

        guideViewModel.loadRecommend.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<>(
                        data -> {
                            resultBuilder.append("高速接口畅通\n");
                            tvResult.setText(resultBuilder.toString());
                        },
                        CustomErrorAction.recordError(e -> guideViewModel.loadMoreExceptionObs.onNext(e))));
        guideViewModel.loadMoreExceptionObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(e -> {
                    resultBuilder.append("高速接口异常\n");
                    tvResult.setText(resultBuilder.toString());
                });

        homePageViewModel.settleDataObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<>(settledDataApiModel -> {
                            resultBuilder.append("网络接口畅通\n");
                            tvResult.setText(resultBuilder.toString());
                        }, CustomErrorAction.recordError(e -> homePageViewModel.toastExceptionObs.onNext(e))));
        homePageViewModel.toastExceptionObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(e -> {
                    resultBuilder.append("网络接口异常\n");
                    tvResult.setText(resultBuilder.toString());
                });
    }

    @OnClick({R.id.ivBack, R.id.tvCopy})
    public void onClick(View view) {
        // Only the two ids bound in the click annotation reach here; any other id falls through
        // with no effect.
        switch (view.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.tvCopy:
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the whole accumulated report as it stands at the moment of the click.
                cmb.setText(tvResult.getText().toString());
                ToastUtil.show(this, "复制成功！");
                break;
        }
    }
}
