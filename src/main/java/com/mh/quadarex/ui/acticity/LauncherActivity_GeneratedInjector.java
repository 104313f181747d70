/*
 * Lets a component fill the injected fields of an existing LauncherActivity.
 */
package com.mh.quadarex.ui.acticity;

public interface LauncherActivity_GeneratedInjector {
  void injectLauncherActivity(LauncherActivity launcherActivity);
}
