package com.mitalio.platform.livedata;

/**
 * Wraps a value sent through LiveData so that it is acted on once: getContentIfNotHandled gives
 * the content the first time and null afterwards, while peekContent always gives it.
 */
public class LiveDataEvent<T> {

    private final T mContent;
    private boolean mHasBeenHandled = false;

    public LiveDataEvent(T content) {
        this.mContent = content;
    }

    public synchronized T getContentIfNotHandled() {
        if (mHasBeenHandled) {
            return null;
        }
        mHasBeenHandled = true;
        return mContent;
    }

    public T peekContent() {
        return mContent;
    }
}
