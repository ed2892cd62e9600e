/*
 * A fixed, directed link between two nodes; locality walks follow it both ways.
 */
package com.syviria.linkbrowser;

/**
 * A link from one node to another.
 */
class Edge
{
  final Node from, to;

  Edge( Node from, Node to )
  {
    this.from = from;
    this.to = to;
  }
}
