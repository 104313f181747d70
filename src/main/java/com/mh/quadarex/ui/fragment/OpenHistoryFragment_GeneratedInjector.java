/*
 * Declares one method through which an OpenHistoryFragment receives its injected members.
 */
package com.mh.quadarex.ui.fragment;

public interface OpenHistoryFragment_GeneratedInjector {
  void injectOpenHistoryFragment(OpenHistoryFragment mOpenHistoryFragment);
}
