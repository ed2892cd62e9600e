/*
 * Owns the graph lists and every view setting, and maps graph coordinates to pixels with toScreen
 * and back again with moveTo. setLocale decides which nodes are visible, and shows, nodeAt and
 * paintComponent all consult that set, so hit testing and drawing agree.
 */
package com.syviria.linkbrowser;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JPanel;

/**
 * Holds the graph and draws the part of it in the locality of the focus node, scaled by zoom around
 * the centre that the pan bars set.
 */
class TGPanel extends JPanel
{
  /**
   * Copy-on-write lists let painting and hit tests iterate over a snapshot, so a read that adds
   * nodes can't disturb an iteration already running.
   */
  final List<Node> nodes = new CopyOnWriteArrayList<>();
  final List<Edge> edges = new CopyOnWriteArrayList<>();
  Node focus;
  Set<Node> locality; // null: the whole graph shows
  double zoom = 1;
  int centreX, centreY;

  TGPanel()
  {
    setBackground( Color.white );
  }

  void clearAll()
  {
    nodes.clear();
    edges.clear();
    setLocale( null, 0 );
  }

  Node findNode( String name )
  {
    for( Node n : nodes ) if( n.name.equals( name ) ) return n;
    return null;
  }

  /** Shows only the nodes within radius edges of focus, either direction; a null focus shows all. */
  void setLocale( Node focusNode, int radius )
  {
    focus = focusNode;
    locality = null;
    if( focus != null ) {
      locality = new HashSet<>();
      locality.add( focus );
      // Each round widens the set by one edge step, in either direction. For example, with edges
      // A→B and C→A, focus A and radius 1 give {A, B, C}, and radius 0 gives {A}.
      for( int i = 0; i < radius; i++ ) {
        // New nodes go into a copy so that nodes reached this round don't spread any further until
        // the next round.
        Set<Node> reached = new HashSet<>( locality );
        for( Edge e : edges ) {
          if( locality.contains( e.from ) ) reached.add( e.to );
          if( locality.contains( e.to ) ) reached.add( e.from );
        }
        locality = reached;
      }
    }
    repaint();
  }

  boolean shows( Node n )
  {
    return locality == null || locality.contains( n );
  }

  Point toScreen( Node n )
  {
    // For example, x 100, centreX 0, zoom 1.5 and width 800 give 150 + 400 = 550.
    return new Point( (int)Math.round( (n.x - centreX) * zoom ) + getWidth() / 2,
                      (int)Math.round( (n.y - centreY) * zoom ) + getHeight() / 2 );
  }

  void moveTo( Node n, Point p )
  {
    // Inverse of toScreen: pixel 550, with width 800, zoom 1.5 and centreX 0, gives 100 again, so
    // a dragged box stays under the pointer.
    n.x = (int)Math.round( (p.x - getWidth() / 2) / zoom ) + centreX;
    n.y = (int)Math.round( (p.y - getHeight() / 2) / zoom ) + centreY;
    repaint();
  }

  Rectangle box( Node n )
  {
    FontMetrics fm = getFontMetrics( getFont() );
    Point p = toScreen( n );
    int w = fm.stringWidth( n.name ) + 8, h = fm.getHeight() + 4;
    return new Rectangle( p.x - w / 2, p.y - h / 2, w, h );
  }

  /** The shown node whose box holds p, or null. */
  Node nodeAt( Point p )
  {
    for( Node n : nodes ) if( shows( n ) && box( n ).contains( p ) ) return n;
    return null;
  }

  protected void paintComponent( Graphics g )
  {
    super.paintComponent( g );
    g.setColor( Color.gray );
    // Edges are drawn before nodes so the boxes cover the line ends; an edge shows only if both of
    // its ends show.
    for( Edge e : edges )
      if( shows( e.from ) && shows( e.to ) ) {
        Point a = toScreen( e.from ), b = toScreen( e.to );
        g.drawLine( a.x, a.y, b.x, b.y );
      }
    for( Node n : nodes )
      if( shows( n ) ) {
        Rectangle r = box( n );
        g.setColor( n == focus ? Color.orange : Color.yellow );
        g.fillRect( r.x, r.y, r.width, r.height );
        g.setColor( Color.black );
        g.drawRect( r.x, r.y, r.width, r.height );
        g.drawString( n.name, r.x + 4, r.y + 2 + getFontMetrics( getFont() ).getAscent() );
      }
  }
}
