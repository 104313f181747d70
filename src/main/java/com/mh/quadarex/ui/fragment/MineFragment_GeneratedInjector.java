/*
 * Declares one method through which a MineFragment receives its injected members.
 */
package com.mh.quadarex.ui.fragment;

public interface MineFragment_GeneratedInjector {
  void injectMineFragment(MineFragment mMineFragment);
}
