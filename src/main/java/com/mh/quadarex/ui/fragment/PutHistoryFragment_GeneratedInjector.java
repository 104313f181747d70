/*
 * Declares one method through which a PutHistoryFragment receives its injected members.
 */
package com.mh.quadarex.ui.fragment;

public interface PutHistoryFragment_GeneratedInjector {
  void injectPutHistoryFragment(PutHistoryFragment mPutHistoryFragment);
}
