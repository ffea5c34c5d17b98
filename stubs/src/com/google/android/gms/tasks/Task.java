// Stand-in for Google Play services' Task (play-services-tasks): the result of an operation
// that the stand-ins finish at once; completion listeners are still delivered later, posted on
// the main looper, as the real library does.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

public class Task<T> {
  private final T result;
  private final Exception exception;

  private Task(T result, Exception exception) {
    this.result = result;
    this.exception = exception;
  }

  /** Stand-in plumbing: a task that finished successfully with result. */
  public static <T> Task<T> forResult(T result) {
    return new Task<>(result, null);
  }

  /** Stand-in plumbing: a task that failed with exception. */
  public static <T> Task<T> forException(Exception exception) {
    return new Task<>(null, exception);
  }

  public boolean isSuccessful() {
    return exception == null;
  }

  /** The failure, or null when the task succeeded. */
  public Exception getException() {
    return exception;
  }

  public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
    new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
    return this;
  }
}
