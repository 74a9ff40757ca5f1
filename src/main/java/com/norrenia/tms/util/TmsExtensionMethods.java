/*
 * Helpers shared by the tms models, pages and blocks: colour strings of the page JSON, footer
 * operations, attachment images, the duration text of videos and the follow and like buttons.
 */
package com.norrenia.tms.util;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.core.widget.TextViewCompat;

import com.ds.http.interceptor.Transformer;
import com.norrenia.core.CoreApp;
import com.norrenia.core.common_components.img.ImageManager;
import com.norrenia.tms.model.attachment.AttachmentModel;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import io.reactivex.Observable;

import java.util.Locale;

public class TmsExtensionMethods {

    /**
     * A duration in seconds as "mm:ss", or "h:mm:ss" from one hour on: 75 gives "01:15".
     */
    public static String getDurationStr(long seconds) {
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        if (hours > 0) {
            return String.format(Locale.ROOT, "%d:%02d:%02d", hours, minutes, seconds % 60);
        }
        return String.format(Locale.ROOT, "%02d:%02d", minutes, seconds % 60);
    }

    /**
     * A colour of the page JSON ("#rgb", "#rrggbb" or "#aarrggbb") as an int; null or empty gives
     * transparent.
     */
    public static int getHexColor(String color) {
        if (TextUtils.isEmpty(color)) {
            return Color.TRANSPARENT;
        }
        if (color.length() == 4 && color.charAt(0) == '#') {
            color = new String(new char[]{'#', color.charAt(1), color.charAt(1), color.charAt(2), color.charAt(2), color.charAt(3), color.charAt(3)});
        }
        return Color.parseColor(color);
    }

    /**
     * True when dark text and icons read well on the colour, i.e. its luminance is over half.
     */
    public static boolean isLightColor(int color) {
        return ColorUtils.calculateLuminance(color) > 0.5;
    }

    /**
     * Footer operations: "include" shows the item's page inside the footer page, "redirect"
     * routes away.
     */
    public static boolean isInclude(String operation) {
        return "include".equals(operation);
    }

    public static boolean isRedirect(String operation) {
        return "redirect".equals(operation);
    }

    /**
     * Loads an attachment's image (a picture's url, a video's cover) into the view.
     */
    public static void loadImage(ImageView imageView, AttachmentModel<?> attachment) {
        ImageManager.getImageLoader().loadImage(imageView, attachment == null ? null : attachment.getImageThumb());
    }

    public interface ExtensionConsume {
        void consumer(Drawable drawable);
    }

    /**
     * Loads the url off the main thread and hands the drawable to consume on the main thread; a
     * failed load hands nothing.
     */
    public static void getDrawableFromUrl(String url, ExtensionConsume consume) {
        Observable.fromCallable(() -> ImageManager.getImageLoader().getResourceType(CoreApp.getAppInstance(), Drawable.class, url))
                .compose(Transformer.switchSchedulers())
                .subscribe(consume::consumer, Throwable::printStackTrace);
    }

    /**
     * A follow button: "+ 关注" in the given colours, or "已关注" in grey once followed.
     */
    public static void setFollowStatus(QMUIRoundButton button, boolean followed, int textColor, int strokeColor) {
        int grey = Color.parseColor("#999999");
        button.setText(followed ? "已关注" : "+ 关注");
        button.setTextColor(followed ? grey : textColor);
        button.setStrokeColors(ColorStateList.valueOf(followed ? grey : strokeColor));
    }

    /**
     * A like count: selected, text and icon in likedColor when liked, else in normalColor.
     */
    public static void setLikeStatus(TextView textView, boolean liked, int likedColor, int normalColor) {
        int color = liked ? likedColor : normalColor;
        textView.setSelected(liked);
        textView.setTextColor(color);
        TextViewCompat.setCompoundDrawableTintList(textView, ColorStateList.valueOf(color));
    }
}
