/*
 * Contract for finishing an activity at the launch, resume, pause or stop stage, given the
 * triggering Message.
 */
package com.normevio.common.cockroach.compat;

import android.os.Message;

public interface IActivityKiller {

  void finishLaunchActivity(Message message);

  void finishResumeActivity(Message message);

  void finishPauseActivity(Message message);

  void finishStopActivity(Message message);
}
