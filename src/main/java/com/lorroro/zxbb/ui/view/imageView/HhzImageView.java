/*
 * Extends Fresco's SimpleDraweeView with XML attributes for a placeholder, a scale type and
 * rounded corners or circle with border. On inflation, init reads those attributes into fields and
 * a RoundParams holder, then initFresco builds a new drawee hierarchy from them. The setters for
 * the loading image, round params and scale type update the current hierarchy in place rather than
 * rebuilding it. The context-only constructor skips init, so such a view keeps SimpleDraweeView's
 * default hierarchy until initFresco is called. The setImageURI overrides only delegate to the
 * parent and are what HhzImageLoader calls.
 */
package com.lorroro.zxbb.ui.view.imageView;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorroro.zxbb.R;

public class HhzImageView extends SimpleDraweeView {


    /**
     * Resource id of the placeholder. Zero means none is set, and initFresco then adds no
     * placeholder.
     */
    private int loadingImageSrc;
    private int errorImageSrc;
    /**
     * Holds one of the ScaleType constants. It stays 0 when the attribute is absent, which
     * matchScaleType treats like NONE.
     */
    private int hhzImageScaleType;
    private RoundParams roundParams = new RoundParams();
    private float aspectRatio;

    public HhzImageView(Context context) {
        super(context);
    }

    public HhzImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);

    }

    public HhzImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    @TargetApi(21)
    public HhzImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    public int getLoadingImageSrc() {
        return loadingImageSrc;
    }

    public int getErrorImageSrc() {
        return errorImageSrc;
    }

    public void setErrorImageSrc(int errorImageSrc) {
        this.errorImageSrc = errorImageSrc;
    }

    public int getHhzImageScaleType() {
        return hhzImageScaleType;
    }


    public RoundParams getRoundParams() {
        return roundParams;
    }

    /**
     * Integer codes compared with the value of the hhzImageScaleType attribute. Only CENTER_INSIDE
     * and CENTER_CROP map to a Fresco scale type.
     */
    public static class ScaleType {
        public static final int NONE = -1;
        public static final int CENTER_INSIDE = 5;
        public static final int CENTER_CROP = 6;
    }


    private void init(Context context, @Nullable AttributeSet attrs) {
        // Without attrs nothing is read and initFresco is not called, leaving the parent's
        // hierarchy as is.
        if (attrs != null) {
            TypedArray gdhAttrs = context.obtainStyledAttributes(attrs, R.styleable.HhzImageView);
            try {
                // getIndexCount and getIndex visit only the attributes actually present, so unset
                // ones keep their field defaults instead of being overwritten with 0.
                int n = gdhAttrs.getIndexCount();
                for (int i = 0; i < n; i++) {
                    int attr = gdhAttrs.getIndex(i);
                    if (attr == R.styleable.HhzImageView_roundingBorderColor) {
                        roundParams.setRoundingBorderColor(gdhAttrs.getColor(attr, 0));
                    } else if (attr == R.styleable.HhzImageView_loadingImage) {
                        loadingImageSrc = gdhAttrs.getResourceId(attr, 0);
                    } else if (attr == R.styleable.HhzImageView_errorImage) {
                        errorImageSrc = gdhAttrs.getResourceId(attr, 0);
                    } else if (attr == R.styleable.HhzImageView_roundedCornerRadius) {
                        roundParams.setRoundedCornerRadius(gdhAttrs.getDimension(attr, 0));
                    } else if (attr == R.styleable.HhzImageView_roundAsCircle) {
                        roundParams.setRoundAsCircle(gdhAttrs.getBoolean(attr, false));
                    } else if (attr == R.styleable.HhzImageView_roundTopLeft) {
                        roundParams.setRoundTopLeft(gdhAttrs.getBoolean(attr, false));
                    } else if (attr == R.styleable.HhzImageView_roundTopRight) {
                        roundParams.setRoundTopRight(gdhAttrs.getBoolean(attr, false));
                    } else if (attr == R.styleable.HhzImageView_roundBottomLeft) {
                        roundParams.setRoundBottomLeft(gdhAttrs.getBoolean(attr, false));
                    } else if (attr == R.styleable.HhzImageView_roundBottomRight) {
                        roundParams.setRoundBottomRight(gdhAttrs.getBoolean(attr, false));
                    } else if (attr == R.styleable.HhzImageView_roundingBorderWidth) {
                        roundParams.setRoundingBorderWidth(gdhAttrs.getDimension(attr, 0));
                    } else if (attr == R.styleable.HhzImageView_hhzImageScaleType) {
                        hhzImageScaleType = gdhAttrs.getInt(attr, ScaleType.NONE);
                    }
                }
            } finally {
                // Recycled in finally so the TypedArray is returned even if reading an attribute
                // throws.
                gdhAttrs.recycle();
            }
            // Runs after the loop so the hierarchy is built from all attributes at once.
            initFresco();
        }
    }

    public void initFresco() {
        // Builds a new hierarchy that replaces the view's current one. Placeholder, scale type,
        // rounding and fade set earlier through the setters are lost unless they are also stored
        // in these fields.
        GenericDraweeHierarchyBuilder builder =
                new GenericDraweeHierarchyBuilder(getResources());
        //图片显示样式
        ScalingUtils.ScaleType scaleType = matchScaleType();
        if (scaleType != null) {
            //设置图片显示样式和加载中
            if (loadingImageSrc != 0) {
                builder.setPlaceholderImage(loadingImageSrc, scaleType);
            }
            //设置图片显示样式
            builder.setActualImageScaleType(scaleType);
        } else {
            //设置加载中
            if (loadingImageSrc != 0) {
                // With no scale type chosen, the placeholder and the actual image keep Fresco's
                // default scaling.
                builder.setPlaceholderImage(loadingImageSrc);
            }
        }
        //设置圆角
        RoundingParams roundingParams = matchRoundParams();
        if (roundingParams != null) {
            builder.setRoundingParams(roundingParams);
        }
        GenericDraweeHierarchy hierarchy = builder
                .setFadeDuration(300)
                .build();
        setHierarchy(hierarchy);
    }

    /**
     * Returns null, meaning no rounding, unless the view is a circle or has a positive radius. A
     * border set without either is then ignored.
     */
    private RoundingParams matchRoundParams() {
        RoundingParams roundingParams = null;
        if (roundParams.isRoundAsCircle() || roundParams.getRoundedCornerRadius() > 0) {
            roundingParams = new RoundingParams();
            roundingParams.setRoundAsCircle(roundParams.isRoundAsCircle());
            //设置圆角
            if (roundParams.getRoundedCornerRadius() > 0) {
                // When any corner flag is set, only flagged corners get the radius. Fresco's order
                // is top-left, top-right, bottom-right, bottom-left. For example, radius 8 with
                // only the two top flags gives (8, 8, 0, 0). With no flags, all four corners get
                // 8.
                if (roundParams.isRoundTopLeft() || roundParams.isRoundTopRight()
                        || roundParams.isRoundBottomLeft() || roundParams.isRoundBottomRight()) {
                    roundingParams.setCornersRadii(roundParams.isRoundTopLeft() ? roundParams.getRoundedCornerRadius() : 0,
                            roundParams.isRoundTopRight() ? roundParams.getRoundedCornerRadius() : 0,
                            roundParams.isRoundBottomRight() ? roundParams.getRoundedCornerRadius() : 0,
                            roundParams.isRoundBottomLeft() ? roundParams.getRoundedCornerRadius() : 0);
                } else {
                    roundingParams.setCornersRadii(roundParams.getRoundedCornerRadius()
                            , roundParams.getRoundedCornerRadius(), roundParams.getRoundedCornerRadius(), roundParams.getRoundedCornerRadius());
                }
            }
            //设置borderColor、borderWidth
            if (roundParams.getRoundingBorderColor() != 0 && roundParams.getRoundingBorderWidth() > 0) {
                roundingParams.setBorder(roundParams.getRoundingBorderColor(), roundParams.getRoundingBorderWidth());
            }
        }
        return roundingParams;
    }

    private ScalingUtils.ScaleType matchScaleType() {
        ScalingUtils.ScaleType scaleType = null;
        // NONE and any unknown value fall through to null, which callers read as "leave scaling at
        // the default".
        switch (hhzImageScaleType) {
            case ScaleType.CENTER_CROP:
                scaleType = ScalingUtils.ScaleType.CENTER_CROP;
                break;
            case ScaleType.CENTER_INSIDE:
                scaleType = ScalingUtils.ScaleType.CENTER_INSIDE;
                break;
            case ScaleType.NONE:
                break;
            default:
                break;
        }
        return scaleType;
    }

    public void setLoadingImageSrc(int loadingImageSrc) {
        this.loadingImageSrc = loadingImageSrc;
        GenericDraweeHierarchy hierarchy = getHierarchy();
        // Sets the placeholder without a scale type, so one set earlier with setHhzImageScaleType
        // or initFresco is not reapplied here.
        hierarchy.setPlaceholderImage(loadingImageSrc);
    }

    public void setRoundParams(RoundParams roundParams) {
        // The holder is kept by reference. Later changes to it reach the view only when
        // setRoundParams or initFresco runs again and rebuilds RoundingParams.
        this.roundParams = roundParams;
        RoundingParams roundingParams = matchRoundParams();
        if (roundingParams != null) {
            GenericDraweeHierarchy hierarchy = getHierarchy();
            hierarchy.setRoundingParams(roundingParams);
        }
    }


    public void setHhzImageScaleType(int hhzImageScaleType) {
        this.hhzImageScaleType = hhzImageScaleType;
        GenericDraweeHierarchy hierarchy = getHierarchy();
        ScalingUtils.ScaleType scaleType = matchScaleType();
        // A value that maps to no scale type leaves the hierarchy's current scaling untouched.
        if (scaleType != null) {
            //设置图片显示样式和加载中
            if (loadingImageSrc != 0) {
                hierarchy.setPlaceholderImage(loadingImageSrc, scaleType);
            }
            //设置图片显示样式
            hierarchy.setActualImageScaleType(scaleType);
        }
    }

    /**
     * Marked deprecated for outside callers but behaves exactly like SimpleDraweeView's version.
     * HhzImageLoader still routes its loads through these overloads.
     */
    @Deprecated
    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
    }

    @Deprecated
    @Override
    public void setImageURI(Uri uri, Object callerContext) {
        super.setImageURI(uri, callerContext);
    }

    @Deprecated
    @Override
    public void setImageURI(String uriString) {
        super.setImageURI(uriString);
    }

    @Deprecated
    @Override
    public void setImageURI(String uriString, Object callerContext) {
        super.setImageURI(uriString, callerContext);
    }

    @Override
    public void setAspectRatio(float aspectRatio) {
        super.setAspectRatio(aspectRatio);
    }

    /**
     * Plain holder filled from XML in init and read by matchRoundParams. getRoundParams hands out
     * this live instance, so editing it does not update the hierarchy by itself.
     */
    public static class RoundParams {

        /**
         * Applied to all corners or only the flagged ones. A value of 0 or less means no corner
         * rounding.
         */
        private float roundedCornerRadius;//圆角半径
        private boolean roundAsCircle;//设置成圆的
        private boolean roundTopLeft;//左上角圆角
        private boolean roundTopRight;//右上角圆角
        private boolean roundBottomRight;//右下角圆角
        private boolean roundBottomLeft;//左下角圆角
        private int roundingBorderColor;//圆角边框颜色
        private float roundingBorderWidth;//圆角边框宽度

        public float getRoundedCornerRadius() {
            return roundedCornerRadius;
        }

        public boolean isRoundAsCircle() {
            return roundAsCircle;
        }

        public boolean isRoundTopLeft() {
            return roundTopLeft;
        }

        public boolean isRoundTopRight() {
            return roundTopRight;
        }

        public boolean isRoundBottomRight() {
            return roundBottomRight;
        }

        public boolean isRoundBottomLeft() {
            return roundBottomLeft;
        }

        public int getRoundingBorderColor() {
            return roundingBorderColor;
        }

        public float getRoundingBorderWidth() {
            return roundingBorderWidth;
        }

        public void setRoundedCornerRadius(float roundedCornerRadius) {
            this.roundedCornerRadius = roundedCornerRadius;
        }

        public void setRoundAsCircle(boolean roundAsCircle) {
            this.roundAsCircle = roundAsCircle;
        }

        public void setRoundTopLeft(boolean roundTopLeft) {
            this.roundTopLeft = roundTopLeft;
        }

        public void setRoundTopRight(boolean roundTopRight) {
            this.roundTopRight = roundTopRight;
        }

        public void setRoundBottomRight(boolean roundBottomRight) {
            this.roundBottomRight = roundBottomRight;
        }

        public void setRoundBottomLeft(boolean roundBottomLeft) {
            this.roundBottomLeft = roundBottomLeft;
        }

        public void setRoundingBorderColor(int roundingBorderColor) {
            this.roundingBorderColor = roundingBorderColor;
        }

        public void setRoundingBorderWidth(float roundingBorderWidth) {
            this.roundingBorderWidth = roundingBorderWidth;
        }
    }

}
