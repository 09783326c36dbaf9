/*
 * A rating bar base that lets subclasses schedule runnables on a Handler, with each post tagged by
 * this instance's random token.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;

import com.willy.ratingbar.BaseRatingBar;

import java.util.UUID;

public class HandlerView extends BaseRatingBar {
    protected Handler handler;
    protected Runnable task;
    protected String token = UUID.randomUUID().toString();

    public HandlerView(Context context) {
        super(context);
        initHandler();
    }

    public HandlerView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initHandler();
    }

    public HandlerView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initHandler();
    }

    private void initHandler() {
        // Handler() binds to the looper of the thread that builds the view, so posted tasks run on
        // that thread.
        handler = new Handler();
    }

    protected void postDelayedTask(Runnable task, long millis) {
        if (handler == null) {
            handler = new Handler();
        }
        // postAtTime expects a time on the uptimeMillis clock, so the delay is added to that
        // clock.
        long at = SystemClock.uptimeMillis() + millis;
        handler.postAtTime(task, token, at);
    }
}
