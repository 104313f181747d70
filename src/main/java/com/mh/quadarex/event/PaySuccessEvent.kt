/*
 * Carries an integer type code for a successful payment notification.
 */
package com.mh.quadarex.event

class PaySuccessEvent constructor(val type: Int)
