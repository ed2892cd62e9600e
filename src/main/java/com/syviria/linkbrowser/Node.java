/*
 * A named page whose graph position stays mutable so that dragging can move it.
 */
package com.syviria.linkbrowser;

/**
 * A page of the graph: its name and its place in graph coordinates.
 */
class Node
{
  final String name;
  int x, y;

  Node( String name, int x, int y )
  {
    this.name = name;
    this.x = x;
    this.y = y;
  }
}
