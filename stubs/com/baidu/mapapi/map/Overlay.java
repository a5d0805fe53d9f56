/* Stand-in for the Baidu map SDK's layer on a map. */
package com.baidu.mapapi.map;

public abstract class Overlay {
}
