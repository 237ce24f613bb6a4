// Stand-in for com.google.android.gms.tasks.TaskCompletionSource (Google Play services Tasks API): the
// producer side of a Task.
package com.google.android.gms.tasks;

public class TaskCompletionSource<TResult> {
    private final Task.Impl<TResult> task = new Task.Impl<>();

    public Task<TResult> getTask() {
        return task;
    }

    public void setResult(TResult result) {
        task.complete(result, true);
    }

    public void setException(Exception e) {
        task.complete(null, false);
    }
}
