// Stand-in for the RecordView library (package com.devlomi.record_view), which no registry serves:
// only the members the app calls.
package com.devlomi.record_view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Locale;

/**
 * Shows a running recording (a mic dot, the time held and a slide-to-cancel hint) and tells its
 * OnRecordListener how the gesture on its RecordButton went. Sounds are not played.
 */
public class RecordView extends RelativeLayout {

    private static final long ONE_SECOND = 1000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private View micView;
    private TextView timerView;
    private TextView slideToCancelView;

    private OnRecordListener recordListener;
    private OnBasketAnimationEnd basketAnimationEndListener;
    private RecordPermissionHandler permissionHandler;
    private float cancelBoundsDp = 8f;
    private boolean lessThanSecondAllowed;

    private boolean recording;
    private long startTime;
    private float downRawX;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            showTime(SystemClock.elapsedRealtime() - startTime);
            handler.postDelayed(this, ONE_SECOND);
        }
    };

    public RecordView(Context context) {
        super(context);
        init(context);
    }

    public RecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        int dot = dp(10);
        micView = new View(context);
        micView.setId(View.generateViewId());
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(Color.RED);
        micView.setBackground(circle);
        LayoutParams micParams = new LayoutParams(dot, dot);
        micParams.addRule(CENTER_VERTICAL);
        micParams.leftMargin = dp(8);
        addView(micView, micParams);

        timerView = new TextView(context);
        timerView.setId(View.generateViewId());
        LayoutParams timerParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        timerParams.addRule(CENTER_VERTICAL);
        timerParams.addRule(RIGHT_OF, micView.getId());
        timerParams.leftMargin = dp(8);
        addView(timerView, timerParams);
        showTime(0);

        slideToCancelView = new TextView(context);
        slideToCancelView.setGravity(Gravity.CENTER);
        slideToCancelView.setText("< Slide To Cancel");
        LayoutParams slideParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        slideParams.addRule(CENTER_IN_PARENT);
        addView(slideToCancelView, slideParams);
    }

    public void setOnRecordListener(OnRecordListener listener) {
        this.recordListener = listener;
    }

    public void setOnBasketAnimationEndListener(OnBasketAnimationEnd listener) {
        this.basketAnimationEndListener = listener;
    }

    public void setRecordPermissionHandler(RecordPermissionHandler handler) {
        this.permissionHandler = handler;
    }

    /** A slide that brings the finger within this many dp of this view's left edge cancels. */
    public void setCancelBounds(float cancelBounds) {
        this.cancelBoundsDp = cancelBounds;
    }

    public void setSmallMicColor(int color) {
        ((GradientDrawable) micView.getBackground()).setColor(color);
    }

    /** When false, a press shorter than a second ends in onLessThanSecond instead of onFinish. */
    public void setLessThanSecondAllowed(boolean allowed) {
        this.lessThanSecondAllowed = allowed;
    }

    public void setSlideToCancelText(String text) {
        slideToCancelView.setText("< " + text);
    }

    /** Sounds for start, finish and error; this stand-in records silently. */
    public void setCustomSounds(int startSound, int finishSound, int errorSound) {
    }

    void onActionDown(MotionEvent event) {
        if (recording) {
            return;
        }
        if (permissionHandler != null && !permissionHandler.isPermissionGranted()) {
            return;
        }
        recording = true;
        startTime = SystemClock.elapsedRealtime();
        downRawX = event.getRawX();
        handler.removeCallbacks(tick);
        tick.run();
        if (recordListener != null) {
            recordListener.onStart();
        }
    }

    void onActionMove(MotionEvent event) {
        if (!recording || event.getRawX() >= downRawX) {
            return;
        }
        int[] location = new int[2];
        getLocationOnScreen(location);
        if (event.getRawX() <= location[0] + dp(cancelBoundsDp)) {
            cancel();
        }
    }

    void onActionUp() {
        if (!recording) {
            return;
        }
        long held = stop();
        if (recordListener == null) {
            return;
        }
        if (held < ONE_SECOND && !lessThanSecondAllowed) {
            recordListener.onLessThanSecond();
        } else {
            recordListener.onFinish(held, false);
        }
    }

    void onActionCancel() {
        if (recording) {
            cancel();
        }
    }

    private void cancel() {
        stop();
        if (recordListener != null) {
            recordListener.onCancel();
        }
        // This stub calls the listener as soon as the recording is cancelled. In the RecordView
        // library it is called only when the animation of the cancelled recording being thrown
        // into a basket has finished.
        if (basketAnimationEndListener != null) {
            basketAnimationEndListener.onAnimationEnd();
        }
    }

    private long stop() {
        recording = false;
        handler.removeCallbacks(tick);
        long held = SystemClock.elapsedRealtime() - startTime;
        showTime(held);
        return held;
    }

    private void showTime(long millis) {
        long seconds = millis / ONE_SECOND;
        timerView.setText(String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60));
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }
}
