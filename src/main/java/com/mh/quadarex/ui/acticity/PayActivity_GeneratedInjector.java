/*
 * Lets a component fill the injected fields of an existing PayActivity.
 */
package com.mh.quadarex.ui.acticity;

public interface PayActivity_GeneratedInjector {
  void injectPayActivity(PayActivity payActivity);
}
