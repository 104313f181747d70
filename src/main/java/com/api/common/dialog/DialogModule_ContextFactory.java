/*
 * Supplies DialogModule's Context binding. Each get asks activityProvider for the activity and
 * returns it through the module's context method. The static context method can be called without
 * a factory.
 */
package com.api.common.dialog;

import android.app.Activity;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the activity as Context from DialogModule, asking the provider on every get.
 */
public final class DialogModule_ContextFactory implements Factory<Context> {
  private final DialogModule module;

  private final Provider<Activity> activityProvider;

  public DialogModule_ContextFactory(DialogModule module, Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Context get() {
    return context(module, activityProvider.get());
  }

  public static DialogModule_ContextFactory create(DialogModule module,
      Provider<Activity> activityProvider) {
    return new DialogModule_ContextFactory(module, activityProvider);
  }

  public static Context context(DialogModule instance, Activity activity) {
    // Throws if the module returns null, so a missing activity fails here at injection rather than
    // inside a dialog later.
    return Preconditions.checkNotNullFromProvides(instance.context(activity));
  }
}
