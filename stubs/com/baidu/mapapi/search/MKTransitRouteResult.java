/* Stand-in for a Baidu map SDK search result that this app does not ask for. */
package com.baidu.mapapi.search;

public class MKTransitRouteResult {
}
