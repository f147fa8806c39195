// Stand-in for the RecordView library (package com.devlomi.record_view), which no registry serves:
// only the members the app calls.
package com.devlomi.record_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The button held down to record. Its touches drive the RecordView set on it: down starts, a
 * slide to the left cancels, up finishes.
 */
public class RecordButton extends AppCompatImageView {

    private RecordView recordView;
    // Taps are reported only by a button that does not listen for recordings; this one always
    // listens, so the listener is kept but not called.
    private OnRecordClickListener onRecordClickListener;

    public RecordButton(Context context) {
        super(context);
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecordButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRecordView(RecordView recordView) {
        this.recordView = recordView;
    }

    public void setOnRecordClickListener(OnRecordClickListener listener) {
        this.onRecordClickListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (recordView == null || !isEnabled()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                recordView.onActionDown(event);
                break;
            case MotionEvent.ACTION_MOVE:
                recordView.onActionMove(event);
                break;
            case MotionEvent.ACTION_UP:
                recordView.onActionUp();
                performClick();
                break;
            case MotionEvent.ACTION_CANCEL:
                recordView.onActionCancel();
                break;
            default:
                break;
        }
        return true;
    }
}
