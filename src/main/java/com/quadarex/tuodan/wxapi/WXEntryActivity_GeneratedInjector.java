/*
 * Lets a component fill the injected fields of an existing WXEntryActivity.
 */
package com.quadarex.tuodan.wxapi;

public interface WXEntryActivity_GeneratedInjector {
  void injectWXEntryActivity(WXEntryActivity wXEntryActivity);
}
