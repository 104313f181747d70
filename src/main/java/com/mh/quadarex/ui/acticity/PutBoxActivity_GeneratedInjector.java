/*
 * Lets a component fill the injected fields of an existing PutBoxActivity.
 */
package com.mh.quadarex.ui.acticity;

public interface PutBoxActivity_GeneratedInjector {
  void injectPutBoxActivity(PutBoxActivity putBoxActivity);
}
