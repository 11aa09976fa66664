/*
 * Converts dp values to pixels using the display density, and builds RelativeLayout parameters
 * that place a watermark at a random spot. getRandomWatermarkPosition makes two random draws,
 * horizontal and vertical, each 0 to 99. These pick one of eight placements: three on the right,
 * two in the centre column and three on the left. Most placements also add a random extra margin
 * away from the chosen edge.
 */
package instat.ott.common;

import android.util.TypedValue;
import android.widget.RelativeLayout;

import instat.ott.app.App;

import java.util.Random;

public class MetricsHelper {


    /**
     * Multiplies by the density and truncates toward zero. For example, 10 at density 2.75 gives
     * 27.
     */
    public static int getDP(Integer size) {
        float scale = App.getApp().getResources().getDisplayMetrics().density;
        return (int) (size * scale);
    }

    public static int getPx(Integer value) {
        // Converts with the framework's dip unit; the cast also truncates the fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) value, App.getApp().getResources().getDisplayMetrics());
    }

    public static RelativeLayout.LayoutParams getRandomWatermarkPosition(String type) {
        // The base margin is 10 dp, or 25 dp for the two video view types. The type must not be
        // null, because equals is called on it.
        Integer sizeBorder = 10;
        if (type.equals("VIDEO_VIEW_SCREEN") || type.equals("VIDEO_VIEW_WINDOW")) {
            sizeBorder = 25;
        }
        Random random = new Random();
        int sizeL = 0;
        int hor = random.nextInt(100);
        int vert = random.nextInt(100);
        // The random offset ranges from the border to the border plus 249 dp; for example, 25 to
        // 274 dp for video types.
        sizeL = sizeBorder + random.nextInt(250);


        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                 RelativeLayout.LayoutParams.WRAP_CONTENT,  RelativeLayout.LayoutParams.WRAP_CONTENT);

        int left = sizeBorder;
        int right = sizeBorder;
        int top = sizeBorder;
        int bottom = sizeBorder;

        // Every placement starts with this border-only margin. Branches that add an offset replace
        // it afterwards.
        params.setMargins(getDP(left),
                getDP(top),
                getDP(left),
                getDP(bottom));

        // Values 67 to 99 choose the right edge, 34 to 66 the centre column and 0 to 33 the left.
        // The vertical draw splits the same way at the sides, but at 50 in the centre column.
        if (hor > 66) {
            params.addRule(RelativeLayout.ALIGN_PARENT_END);
            if (vert > 66) {

                //right top
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                right = sizeL;
                params.setMargins(getDP(left),
                        getDP(top),
                        getDP(right),
                        getDP(bottom));
                // The end margin gets the same offset, to match the ALIGN_PARENT_END rule.
                params.setMarginEnd(getDP(sizeL));
            } else {
                if (vert > 33) {

                    //right center
                    params.addRule(RelativeLayout.CENTER_VERTICAL);
                } else {

                    //right bottom
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    right = sizeL;
                    params.setMargins(getDP(left),
                            getDP(top),
                            getDP(right),
                            getDP(bottom));
                }
            }
        } else {
            if (hor > 33) {

                // center
                left = sizeL;
                right = sizeBorder;
                top = sizeBorder;
                bottom = sizeBorder;

                params.setMargins(getDP(left),
                        getDP(top),
                        getDP(right),
                        getDP(bottom));
                params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                if (vert > 50) {

                    //center top
                    params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                } else {

                    //center bottom
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                }
            } else {
                // In the left column the random offset goes on the left margin for the top and
                // bottom spots, while the centre spot keeps the border margins.
                params.addRule(RelativeLayout.ALIGN_PARENT_START);
                if (vert > 66) {

                    //left top
                    left = sizeL;
                    params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    params.setMargins(getDP(left),
                            getDP(top),
                            getDP(right),
                            getDP(bottom));
                } else {
                    if (vert > 33) {
                        // left center
                        params.addRule(RelativeLayout.CENTER_VERTICAL);
                    } else {
                        //left bottom
                        left = sizeL;
                        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        params.setMargins(getDP(left),
                                getDP(top),
                                getDP(right),
                                getDP(bottom));
                    }
                }
            }
        }
        return params;
    }

}
