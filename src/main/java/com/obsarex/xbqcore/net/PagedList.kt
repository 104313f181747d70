/*
 * One page of results, whose items are held in content.
 */
package com.obsarex.xbqcore.net

class PagedList<T>(val content: List<T>)
