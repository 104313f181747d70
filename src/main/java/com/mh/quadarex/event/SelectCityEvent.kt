/*
 * Carries a selected city string as a plain event object.
 */
package com.mh.quadarex.event

class SelectCityEvent constructor(val city: String)
