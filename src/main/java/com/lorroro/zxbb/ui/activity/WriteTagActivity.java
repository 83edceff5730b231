/*
 * Lets the user fill in or clear four optional tag values (buy, brand, type and price) and returns
 * them to the launching activity as a PhotoTag. For each value, a boolean flag is true while the
 * row is empty and shows the add icon, and false while it is filled and shows the delete icon. The
 * show methods flip these flags, and onClick reads them to choose between opening
 * MutiSearchTagActivity and clearing the row. Picked values come back as TagSearchEvent through
 * EventBus, so the activity registers in onCreate and unregisters in onDestroy.
 */
package com.lorroro.zxbb.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.entity.PhotoTag;
import com.lorroro.zxbb.ui.eventbus.TagSearchEvent;
import com.lorroro.zxbb.utils.InputMethodUtil;
import com.lorroro.zxbb.utils.NetRequestUtil;
import com.lorroro.zxbb.utils.ToastUtil;
import com.jakewharton.rxbinding.widget.RxTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

public class WriteTagActivity extends BaseActivity {

	/**
	 * Extra key for a PhotoTag passed in; when it is present, onCreate loads the tag into the
	 * rows.
	 */
	private static final String PARAM_INFO = "info";

	/**
	 * Both launch variants record the caller's simple class name under pre_page and start for a
	 * result, so the caller gets the tag back with request code req.
	 */
	public static void LaunchActivity(Activity context, int req){
		Intent intent = new Intent(context,WriteTagActivity.class);
		intent.putExtra("pre_page", context.getClass().getSimpleName());
		context.startActivityForResult(intent,req);
	}

	public static void LaunchActivity(Activity context, PhotoTag photoTag, int req){
		Intent intent = new Intent(context,WriteTagActivity.class);
		intent.putExtra("pre_page", context.getClass().getSimpleName());
		intent.putExtra(PARAM_INFO,photoTag);
		context.startActivityForResult(intent,req);
	}


    @BindView(R.id.tvCurrency)
    TextView tvCurrency;
    @BindView(R.id.tv_price)
    EditText tvPrice;
    @BindView(R.id.tv_brand)
    TextView tvBrand;
    @BindView(R.id.iv_brand)
    ImageView ivBrand;
    @BindView(R.id.iv_price)
    ImageView ivPrice;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.iv_buy)
    ImageView ivBuy;
    @BindView(R.id.ok)
    TextView ok;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.rl_buy)
    RelativeLayout rlBuy;
    @BindView(R.id.rl_brand)
    RelativeLayout rlBrand;
    @BindView(R.id.rl_price)
    RelativeLayout rlPrice;
    @BindView(R.id.rl_type)
    RelativeLayout rlType;

    /**
     * true means the row is empty with the add icon; false means a value is shown with the delete
     * icon. choiceAddress governs the buy row.
     */
    private boolean choiceAddress;
    private boolean choiceBrand;
    private boolean choiceType;
    private boolean choicePrice;

    PhotoTag photoTag;

    Intent intent = new Intent();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_tag);
        ButterKnife.bind(this);

        // Starting from an empty tag means later writes never hit null when no tag was passed in.
        photoTag = new PhotoTag();

        // The flags must be true before initData runs: each show method called there flips a true
        // flag to false, so a preset row ends up filled. With false flags it would clear the value
        // just loaded.
        choiceAddress = true;
        choiceBrand = true;
        choiceType = true;
        choicePrice = true;

        // Registering here, before any search can be launched, means search results posted later
        // are not missed.
        EventBus.getDefault().register(this);

        Intent intent = getIntent();
        if (intent.hasExtra(PARAM_INFO)){
        	photoTag = intent.getParcelableExtra(PARAM_INFO);
			initData();
		}

		NetRequestUtil.addPageStatic(getIntent(),this);

        tvPrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focusing the price counts as filling it: the currency label appears and the icon
                // becomes delete, so the next icon click clears the price.
                if (hasFocus){
                    tvCurrency.setVisibility(View.VISIBLE);
                    ivPrice.setImageResource(R.mipmap.delete);
                    choicePrice = false;
                }else {
                    // Leaving a non-empty price keeps the filled state; only an empty field
                    // returns to the add state.
                    if (tvPrice.getText().toString().length() > 0){
                        return;
                    }else {
                        tvCurrency.setVisibility(View.GONE);
                        ivPrice.setImageResource(R.mipmap.add);
                        choicePrice = true;
                    }


                }
            }
        });

		// Limit the price input to 15 characters
		RxTextView.textChanges(tvPrice).subscribe(new Action1<CharSequence>() {
			@Override
			public void call(CharSequence charSequence) {
				// For example, pasting 17 characters keeps the first 15 and puts the cursor at the
				// end; that setText emits again with length 15, which passes the check, so no loop
				// follows.
				if (charSequence.length() > 15){
					tvPrice.setText(charSequence.subSequence(0,15));
					tvPrice.setSelection(15);
					ToastUtil.show(context, getString(R.string.price_size));
				}
			}
		});
    }

	/**
	 * Fills only the rows whose stored value is non-empty; empty rows keep their placeholder text
	 * and the add state.
	 */
	private void initData() {

    	if (!TextUtils.isEmpty(photoTag.address)){
			tvBuy.setText(photoTag.address);
			tvBuy.setTextColor(getResources().getColor(R.color.main_blue_color));
			// choiceAddress is still true here, so showBuy only switches to the delete icon and
			// clears the flag, leaving the loaded address in place.
			showBuy();
		}

		if (!TextUtils.isEmpty(photoTag.price)){
			tvCurrency.setVisibility(View.VISIBLE);
			tvPrice.setText(photoTag.price);
			showPrice();
		}

		if (!TextUtils.isEmpty(photoTag.brand)){
			tvBrand.setText(photoTag.brand);
			tvBrand.setTextColor(getResources().getColor(R.color.main_blue_color));
			showBrand();
		}

		if (!TextUtils.isEmpty(photoTag.product_type)){
			tvType.setText(photoTag.product_type);
			tvType.setTextColor(getResources().getColor(R.color.main_blue_color));
			showType();
		}
	}


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.rl_buy, R.id.iv_buy, R.id.rl_brand, R.id.iv_brand, R.id.iv_price,
               R.id.rl_type, R.id.iv_type, R.id.ok, R.id.cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_buy:
                MutiSearchTagActivity.LaunchActivity(view.getContext(),"buyway");
                break;
            case R.id.iv_buy:
                // While the flag is true the icon acts as add; otherwise it acts as delete. The
                // row itself always opens the search.
                if (choiceAddress){
                    MutiSearchTagActivity.LaunchActivity(view.getContext(),"buyway");
                }else {
                    showBuy();
                }
                break;
            case R.id.rl_brand:
                MutiSearchTagActivity.LaunchActivity(view.getContext(),"brand");
                break;
            case R.id.iv_brand:
                if (choiceBrand){
                    MutiSearchTagActivity.LaunchActivity(view.getContext(),"brand");
                }else {
                    showBrand();
                }
                break;
            case R.id.iv_price:
                // Requesting focus runs the focus handler, which sets the filled state; clearing
                // goes through showPrice.
                if (choicePrice){
                    tvPrice.requestFocus();
                }else {
                    showPrice();
                }
                break;
            case R.id.rl_type:
                MutiSearchTagActivity.LaunchActivity(view.getContext(),"product");
                break;
            case R.id.iv_type:
                if (choiceType){
                    MutiSearchTagActivity.LaunchActivity(view.getContext(),"product");
                }else {
                    showType();
                }
                break;
            case R.id.ok:
                // The price is read from the field here because typing never writes it to
                // photoTag; the other values were stored as they were picked.
                photoTag.price = tvPrice.getText().toString().trim();
                // If all four values are empty, no result is set and the caller receives the
                // default canceled result.
                if (!TextUtils.isEmpty(photoTag.price)|| !TextUtils.isEmpty(photoTag.product_type)
                        || !TextUtils.isEmpty(photoTag.brand) || !TextUtils.isEmpty(photoTag.address)){
                    Intent data = new Intent();
                    data.putExtra("tap_pid_tag",photoTag);
                    setResult(RESULT_OK,data);
                }
                finish();
                break;
            case R.id.cancel:
                // The keyboard is hidden only when the window already has a decor view.
                View v = getWindow().peekDecorView();
                if (null != v) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                finish();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSearch(TagSearchEvent tagSearchEvent) {
        // These type strings match those passed to MutiSearchTagActivity.LaunchActivity in
        // onClick, and any other type is ignored. The matching row is put in the filled state
        // whatever its flag was.
        if (tagSearchEvent.getS_type().equals("buyway")) {
           String address = tagSearchEvent.getValue();
            tvBuy.setText(address);
            tvBuy.setTextColor(getResources().getColor(R.color.main_blue_color));
            photoTag.address = address;
            ivBuy.setImageResource(R.mipmap.delete);
            choiceAddress = false;
        }else if (tagSearchEvent.getS_type().equals("brand")){
            String brand = tagSearchEvent.getValue();
            tvBrand.setText(brand);
            tvBrand.setTextColor(getResources().getColor(R.color.main_blue_color));
            photoTag.brand = brand;
            ivBrand.setImageResource(R.mipmap.delete);
            choiceBrand = false;
        }else if (tagSearchEvent.getS_type().equals("product")){
            String type = tagSearchEvent.getValue();
            tvType.setText(type);
            tvType.setTextColor(getResources().getColor(R.color.main_blue_color));
            photoTag.product_type = type;
            ivType.setImageResource(R.mipmap.delete);
            choiceType = false;
        }
    }

    /**
     * 点击显示or影藏购买方式
     */
    private void showBuy() {
        // When the flag is true, only the icon and flag change, because the caller has already set
        // the text. When it is false, the row goes back to its placeholder in the normal color and
        // the stored address is emptied.
        if (choiceAddress){
            ivBuy.setImageResource(R.mipmap.delete);
            choiceAddress = false;
        }else {
            tvBuy.setTextColor(getResources().getColor(R.color.comm_color));
            tvBuy.setText("购买方式");
            ivBuy.setImageResource(R.mipmap.add);
            choiceAddress = true;
            photoTag.address = "";
        }
    }

    /**
     * 点击显示or影藏价格
     */
    private void showPrice() {
        if (choicePrice){
            ivPrice.setImageResource(R.mipmap.delete);
            choicePrice = false;
        }else {
            // The text is cleared before focus moves to rlPrice, so if the focus handler runs it
            // sees an empty field and also hides the currency label.
            tvPrice.setText("");
            ivPrice.setImageResource(R.mipmap.add);
            rlPrice.requestFocus();
			InputMethodUtil.hide(tvPrice);
            choicePrice = true;
        }
    }

    /**
     * 点击显示or影藏品牌
     */
    private void showBrand() {
        // The same toggle as showBuy, applied to the brand row and photoTag.brand.
        if (choiceBrand){
            ivBrand.setImageResource(R.mipmap.delete);
            choiceBrand = false;
        }else {
            tvBrand.setTextColor(getResources().getColor(R.color.comm_color));
            tvBrand.setText("品牌");
            ivBrand.setImageResource(R.mipmap.add);
            choiceBrand = true;
            photoTag.brand = "";
        }

    }

    /**
     * 点击显示or影藏物品
     */
    private void showType() {
         // The same toggle as showBuy, applied to the type row and photoTag.product_type.
         if (choiceType){
             ivType.setImageResource(R.mipmap.delete);
             choiceType = false;
         }else {
             tvType.setTextColor(getResources().getColor(R.color.comm_color));
             tvType.setText("物品");
             ivType.setImageResource(R.mipmap.add);
             choiceType = true;
             photoTag.product_type = "";
         }
    }
}
