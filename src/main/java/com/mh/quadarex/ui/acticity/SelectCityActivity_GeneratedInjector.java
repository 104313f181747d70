/*
 * Lets a component fill the injected fields of an existing SelectCityActivity.
 */
package com.mh.quadarex.ui.acticity;

public interface SelectCityActivity_GeneratedInjector {
  void injectSelectCityActivity(SelectCityActivity selectCityActivity);
}
