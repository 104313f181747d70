/*
 * Lets a component fill the injected fields of an existing WXLoginActivity.
 */
package com.mh.quadarex.ui.acticity;

public interface WXLoginActivity_GeneratedInjector {
  void injectWXLoginActivity(WXLoginActivity wXLoginActivity);
}
