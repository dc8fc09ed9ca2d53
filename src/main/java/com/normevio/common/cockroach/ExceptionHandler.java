/*
 * Abstract base for reacting to crash-related events. Each package-private final dispatch method
 * forwards to one overridable hook and catches any Throwable that hook throws, printing its stack
 * trace. A failing subclass hook therefore never propagates back to whoever triggered the
 * dispatch.
 */
package com.normevio.common.cockroach;

public abstract class ExceptionHandler {

  final void dispatchBandageException(Throwable e) {
    try {
      onBandageExceptionHappened(e);
    } catch (Throwable e1) {
      e1.printStackTrace();
    }
  }

  final void dispatchEnterSafeMode() {
    try {
      onEnterSafeMode();
    } catch (Throwable e) {
      e.printStackTrace();
    }
  }

  /**
   * Of the four hooks, only onMayBeBlackScreen has an empty default body, so subclasses need not
   * override it.
   */
  final void dispatchMayBeBlackScreen(Throwable e) {
    try {
      onMayBeBlackScreen(e);
    } catch (Throwable throwable) {
      throwable.printStackTrace();
    }
  }

  final void dispatchUncaughtException(Thread t, Throwable e) {
    try {
      onUncaughtExceptionHappened(t, e);
    } catch (Throwable ex) {
      ex.printStackTrace();
    }
  }

  /**
   * @param e throwable
   */
  protected abstract void onBandageExceptionHappened(Throwable e);

  protected abstract void onEnterSafeMode();

  /**
   * Does nothing by default.
   *
   * @param e throwable
   */
  protected void onMayBeBlackScreen(Throwable e) {
  }

  /**
   * @param t thread
   * @param e throwable
   */
  protected abstract void onUncaughtExceptionHappened(Thread t, Throwable e);
}
