/*
 * Supplies HelpDialog instances by passing a Context from contextProvider to
 * DialogModule.helpDialog. get asks the provider for a Context and calls the module on every call,
 * so nothing is cached here.
 */
package com.mh.quadarex.ui.dialog;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DialogModule_HelpDialogFactory implements Factory<HelpDialog> {
  private final DialogModule module;

  private final Provider<Context> contextProvider;

  public DialogModule_HelpDialogFactory(DialogModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public HelpDialog get() {
    return helpDialog(module, contextProvider.get());
  }

  public static DialogModule_HelpDialogFactory create(DialogModule module,
      Provider<Context> contextProvider) {
    return new DialogModule_HelpDialogFactory(module, contextProvider);
  }

  public static HelpDialog helpDialog(DialogModule instance, Context context) {
    // A null from the module method makes checkNotNullFromProvides throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.helpDialog(context));
  }
}
