/*
 * Lets a component fill the injected fields of an existing ViewBoxActivity.
 */
package com.mh.quadarex.ui.acticity;

public interface ViewBoxActivity_GeneratedInjector {
  void injectViewBoxActivity(ViewBoxActivity viewBoxActivity);
}
