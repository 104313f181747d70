/*
 * A key with an optional string value; LoginVO searches these by key.
 */
package com.obsarex.xbqcore.net.common.vo

class ConfigVO(val key: String, val value: String?)
