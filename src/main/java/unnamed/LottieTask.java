package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieResult;
import com.airbnb.lottie.utils.Logger;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

/**
 * Runs a callable and delivers its value or failure to the registered listeners on the main thread.
 */
public class LottieTask<T> {
    /**
     * Shared by every task that isn't run immediately. The cached pool creates threads on demand
     * and reuses idle ones.
     */
    public static Executor executor = Executors.newCachedThreadPool();

    /**
     * Insertion order is notification order. Adding the same listener twice keeps a single entry.
     */
    private final Set<LottieListener<T>> successListeners = new LinkedHashSet<>(1);
    private final Set<LottieListener<Throwable>> failureListeners = new LinkedHashSet<>(1);
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Set at most once. It is written on a pool thread and read on the main thread and in the add
     * methods, hence volatile.
     */
    private volatile LottieResult<T> result = null;

    public LottieTask(Callable<LottieResult<T>> runnable) {
        this(runnable, false);
    }

    /**
     * With runNow the callable runs on the calling thread, and any throwable becomes a failure
     * result. Listeners are still notified through the main-thread handler, not inline.
     */
    LottieTask(Callable<LottieResult<T>> runnable, boolean runNow) {
        if (runNow) {
            try {
                setResult(runnable.call());
            } catch (Throwable e) {
                setResult(new LottieResult<T>(e));
            }
        } else {
            executor.execute(new LottieCallableTask(runnable));
        }
    }

    class LottieCallableTask extends FutureTask<LottieResult<T>> {

        LottieCallableTask(Callable<LottieResult<T>> callable) {
            super(callable);
        }

        /**
         * Runs on the pool thread once the callable returns, throws or is cancelled.
         */
        @Override protected void done() {
            if (isCancelled()) {
                // We don't want to call the listener
                return;
            }

            try {
                setResult(get());
            } catch (InterruptedException | ExecutionException e) {
                // A throw inside the callable arrives as an ExecutionException, and failure
                // listeners get that wrapper, not its cause.
                setResult(new LottieResult<T>(e));
            }
        }
    }

    /**
     * A task completes only once; a second result throws.
     */
    private void setResult(LottieResult<T> result) {
        if (this.result != null) {
            throw new IllegalStateException("A task may only be set once.");
        }
        this.result = result;
        notifyResult();
    }

    /**
     * Add a task listener. The listener may be called back synchronously if the result has
     * already been set.
     */
    public synchronized LottieTask<T> addListener(LottieListener<T> listener) {
        if (result != null && result.getValue() != null) {
            // Success has already come in.
            listener.onResult(result.getValue());
        }
        successListeners.add(listener);
        return this;
    }

    public synchronized LottieTask<T> removeListener(LottieListener<T> listener) {
        successListeners.remove(listener);
        return this;
    }

    /**
     * Add a task failure listener.
     * <p>
     * The listener may be called back synchronously if a result has already been set.
     */
    public synchronized LottieTask<T> addFailureListener(LottieListener<Throwable> listener) {
        if (result != null && result.getException() != null) {
            // Failure has already come in.
            listener.onResult(result.getException());
        }
        failureListeners.add(listener);
        return this;
    }

    public synchronized LottieTask<T> removeFailureListener(LottieListener<Throwable> listener) {
        failureListeners.remove(listener);
        return this;
    }

    private void notifyResult() {
        // Listeners should be called on the main thread.
        handler.post(new Runnable() {
            @Override public void run() {
                if (result == null) {
                    return;
                }
                LottieResult<T> result = LottieTask.this.result;
                // A result with a null value counts as a failure, even when it carries no
                // exception.
                if (result.getValue() != null) {
                    notifySuccess(result.getValue());
                } else {
                    notifyFailure(result.getException());
                }
            }
        });
    }

    /**
     * Synchronized with the add and remove methods, so listener changes from other threads wait
     * until the loop ends.
     */
    private synchronized void notifySuccess(T t) {
        // Allows listeners to remove themselves
        List<LottieListener<T>> listeners = new ArrayList<>(successListeners);
        for (LottieListener<T> l : listeners) {
            l.onResult(t);
        }
    }

    private synchronized void notifyFailure(Throwable t) {
        // Allows listeners to remove themselves
        List<LottieListener<Throwable>> listeners = new ArrayList<>(failureListeners);
        // Without a failure listener the error is only logged, never thrown.
        if (listeners.isEmpty()) {
            Logger.warning("Lottie encountered an error but no failure listener was added:", t);
            return;
        }
        for (LottieListener<Throwable> l : listeners) {
            l.onResult(t);
        }
    }
}
