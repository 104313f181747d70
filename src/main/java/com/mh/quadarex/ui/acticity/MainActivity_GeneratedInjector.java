/*
 * Lets a component fill the injected fields of an existing MainActivity.
 */
package com.mh.quadarex.ui.acticity;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
