/*
 * An empty, open request body sent by calls with no parameters, such as configs.
 */
package com.obsarex.xbqcore.net

open class BaseDto
