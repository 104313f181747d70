/*
 * Declares one method through which a HomeFragment receives its injected members.
 */
package com.mh.quadarex.ui.fragment;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment mHomeFragment);
}
