/*
 * Lets a component fill the injected fields of an existing WebActivity.
 */
package com.mh.quadarex.ui.acticity;

public interface WebActivity_GeneratedInjector {
  void injectWebActivity(WebActivity webActivity);
}
