/*
 * Lets the user drag a video player inside a FrameLayout by rewriting its left and top margins. A
 * down event records where the touch began and its offset from the current margins. Each move
 * applies that offset and clamps the margins, and the up event reports whether a drag took place.
 */
package player.touch;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * 拖拽播放器的触摸监听，边距限制在 0 到给定最大值之间
 */
public class DragTouchListener implements View.OnTouchListener {

    public int maxLeft;
    public int maxTop;
    public int downRawX;
    public int downRawY;
    public int offsetX;
    public int offsetY;
    public GSYBaseVideoPlayer player;

    public DragTouchListener(GSYBaseVideoPlayer player, int maxLeft, int maxTop) {
        this.maxLeft = maxLeft;
        this.maxTop = maxTop;
        this.player = player;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                //记录当前触摸位置
                downRawX = rawX;
                downRawY = rawY;
                //记录当前偏移量
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) player.getLayoutParams();
                // The offset between the finger and the margins keeps the player from jumping
                // under the finger. A touch down at 300,400 with margins 100,150 gives an offset
                // of 200,250.
                offsetX = rawX - lp.leftMargin;
                offsetY = rawY - lp.topMargin;
                break;
            case MotionEvent.ACTION_UP:
                // A move under 5 px in both axes counts as a tap, and returning false leaves the
                // event unconsumed so normal click handling can run. A longer move is consumed as
                // the end of a drag.
                if (Math.abs(downRawY - rawY) < 5 && Math.abs(downRawX - rawX) < 5) {
                    return false;
                } else {
                    return true;
                }
            case MotionEvent.ACTION_MOVE: {
                FrameLayout.LayoutParams marginLayoutParams = (FrameLayout.LayoutParams) player.getLayoutParams();
                marginLayoutParams.leftMargin = rawX - offsetX;
                marginLayoutParams.topMargin = rawY - offsetY;
                // Clamps the margins to 0..maxLeft and 0..maxTop. With an offset of 200,250, a
                // move to 350,420 gives margins of 150,170.
                if (marginLayoutParams.leftMargin >= maxLeft) {
                    marginLayoutParams.leftMargin = maxLeft;
                }
                if (marginLayoutParams.topMargin >= maxTop) {
                    marginLayoutParams.topMargin = maxTop;
                }

                if (marginLayoutParams.leftMargin <= 0) {
                    marginLayoutParams.leftMargin = 0;
                }

                if (marginLayoutParams.topMargin <= 0) {
                    marginLayoutParams.topMargin = 0;
                }
                player.setLayoutParams(marginLayoutParams);
                break;
            }
        }
        return false;
    }
}
