/*
 * FrameLayout that draws a network image behind its children. On first use, setBgUrl creates one
 * MyRoundJiaoImageView and inserts it as the bottom child, filling the layout. It then loads the
 * URL sized to the layout's current width and height. When the layout has not been measured yet,
 * loading waits for the first pre-draw pass that reports a positive height. The overload taking
 * TmsBlockUiConfigs does the same and then applies per-corner radii from the configs.
 */
package com.norrenia.tms.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Size;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.norrenia.core.common_components.img.ImageManager;
import com.norrenia.core.common_components.img.ImageOptions;
import com.norrenia.core.utils.PixelUtil;
import com.norrenia.core.widget.MyRoundJiaoImageView;
import com.norrenia.tms.util.TmsBlockUiConfigs;

/**
 * 类描述：需要设置背景图片时使用此控件
 */
public class TmsBackgroundFrameLayout extends FrameLayout {
    /**
     * Background image view, created lazily by setBgUrl and reused by later calls; it stays null
     * until a non-empty URL is first set.
     */
    MyRoundJiaoImageView imageBg;
    public TmsBackgroundFrameLayout(Context context) {
        super(context);
    }

    public TmsBackgroundFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TmsBackgroundFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setBgUrl(final String url){
        // An empty or null URL returns here and leaves any existing background image untouched.
        if (TextUtils.isEmpty(url)){
            return;
        }
        if (imageBg == null){
            imageBg = new MyRoundJiaoImageView(getContext());
            imageBg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // Index 0 puts the image under every other child so they draw on top of it; the parent
        // check stops it from being added twice on repeated calls.
        if (imageBg.getParent() == null){
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            addView(imageBg,0,layoutParams);
        }
        // A zero height means layout has not happened yet, and the loader would get a Size with
        // zero height, so the load is deferred until the view has real dimensions.
        if (getHeight()==0){
            getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // The listener is removed only once a positive height is seen. Returning true
                    // lets every frame draw, including those drawn before the image is requested.
                    if (getHeight()>0){
                        getViewTreeObserver().removeOnPreDrawListener(this);
                        ImageManager.getImageLoader().loadImage(imageBg,url,new ImageOptions.Builder().setSize(new Size(getWidth(), getHeight())).build());
                    }
                    return true;
                }
            });
        }else{
            ImageManager.getImageLoader().loadImage(imageBg,url,new ImageOptions.Builder().setSize(new Size(getWidth(), getHeight())).build());
        }
    }
    public void setBgUrl(final String url,TmsBlockUiConfigs configs){
        if (TextUtils.isEmpty(url)){
            return;
        }
        if (imageBg == null){
            imageBg = new MyRoundJiaoImageView(getContext());
            imageBg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        if (imageBg.getParent() == null){
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            addView(imageBg,0,layoutParams);
        }
        if (getHeight()==0){
            getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    if (getHeight()>0){
                        getViewTreeObserver().removeOnPreDrawListener(this);
                        ImageManager.getImageLoader().loadImage(imageBg,url,new ImageOptions.Builder().setSize(new Size(getWidth(), getHeight())).build());
                    }
                    return true;
                }
            });
        }else{
            ImageManager.getImageLoader().loadImage(imageBg,url,new ImageOptions.Builder().setSize(new Size(getWidth(), getHeight())).build());
        }
        if (configs != null){
            // Each corner radius in the configs is given in dp and converted to pixels before
            // being set on the image view.
            imageBg.setRadius(PixelUtil.dp2px(getContext(), configs.getBorderTopLeftRadius()), PixelUtil.dp2px(getContext(), configs.getBorderTopRightRadius()), PixelUtil.dp2px(getContext(), configs.getBorderBottomLeftRadius()), PixelUtil.dp2px(getContext(), configs.getBorderBottomRightRadius()));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
