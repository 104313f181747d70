/*
 * Sets MineFragment's helpDialog field from a HelpDialog provider; each injectMembers call asks
 * the provider once and assigns the result.
 */
package com.mh.quadarex.ui.fragment;

import com.mh.quadarex.ui.dialog.HelpDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineFragment_MembersInjector implements MembersInjector<MineFragment> {
  private final Provider<HelpDialog> helpDialogProvider;

  public MineFragment_MembersInjector(Provider<HelpDialog> helpDialogProvider) {
    this.helpDialogProvider = helpDialogProvider;
  }

  public static MembersInjector<MineFragment> create(Provider<HelpDialog> helpDialogProvider) {
    return new MineFragment_MembersInjector(helpDialogProvider);
  }

  @Override
  public void injectMembers(MineFragment instance) {
    injectHelpDialog(instance, helpDialogProvider.get());
  }

  public static void injectHelpDialog(MineFragment instance, HelpDialog helpDialog) {
    // Direct field write: helpDialog must stay visible within this package, and an earlier dialog
    // reference is overwritten.
    instance.helpDialog = helpDialog;
  }
}
