/*
 * Builds the browser's Swing layout and wires each control to the graph panel. The zoom, locality
 * and pan bars write straight into TGPanel's zoom, locality and centre, and the two mode buttons
 * switch the mouse mode that TGUIManager holds. setLocale is the single path that focuses a node,
 * and it moves the locality and pan bars to match so the bars always show the current view.
 * createParameterHash and RestoreExactGraph work as a pair: the first captures focus, radius and
 * zoom as strings, and the second applies them again once XMLio finishes a read.
 */
package com.syviria.linkbrowser;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.net.URL;
import java.util.Hashtable;
import java.util.Stack;

import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.KeyStroke;

/**
 * The browser: a top panel of controls over the graph panel and its pan bars, and a File menu for
 * the enclosing frame. The TGLinkBrowser$N classes are the listeners that work it.
 */
public class TGLinkBrowser extends JPanel
{
  final TGPanel tgPanel = new TGPanel();
  final TGUIManager tgUIManager = new TGUIManager( tgPanel );
  final XMLio xmlio = new XMLio( tgPanel );
  final JApplet enclosingApplet;
  final JFrame enclosingFrame;
  final JMenuBar lbMenuBar = new JMenuBar();
  /**
   * Maps each scrollCombo item name to the bar it stands for.
   */
  final Hashtable scrollBarHash = new Hashtable();
  final Stack graphsVisited = new Stack();
  URL documentBase;
  String xmlFileName, xmlFileName_1, xmlFileName_2, xmlFileName_3, xmlFileName_4, xmlFileName_5,
         xmlFileName_6, xmlFileName_7, initialNodeName;
  String linksType = "intern";
  String pertinenceType = "size";

  final JPanel topPanel = new JPanel();
  final JComboBox linksCombo = new JComboBox( new String[] { "Internal links", "Full links", "Actif links" } );
  final JComboBox pertinenceCombo = new JComboBox( new String[] { "Size", "Counter", "Modifications" } );
  final JComboBox scrollCombo = new JComboBox( new String[] { "Zoom", "Locality" } );
  /**
   * A scroll bar's value stops at its maximum minus its extent, so this bar runs from 10 to 400,
   * which is a zoom of 0.1 to 4.0.
   */
  final JScrollBar zoomBar = new JScrollBar( JScrollBar.HORIZONTAL, 100, 10, 10, 410 );
  /**
   * The locality radius, from 1 to 9 by the same rule.
   */
  final JScrollBar localityBar = new JScrollBar( JScrollBar.HORIZONTAL, 1, 1, 1, 10 );
  /**
   * The pan centre, from -1000 to 1000 graph units on each axis.
   */
  final JScrollBar horizontalSB = new JScrollBar( JScrollBar.HORIZONTAL, 0, 100, -1000, 1100 );
  final JScrollBar verticalSB = new JScrollBar( JScrollBar.VERTICAL, 0, 100, -1000, 1100 );

  TGLinkBrowser( JApplet applet, JFrame frame )
  {
    super( new BorderLayout() );
    enclosingApplet = applet;
    enclosingFrame = frame;

    tgUIManager.addUI( "Navigate", new NavigateUI() );
    tgUIManager.addUI( "Edit", new EditUI() );
    tgUIManager.activate( "Navigate" );

    // These two buttons sit at topPanel indexes 0 and 1, ahead of the combos.
    topPanel.add( new JButton( new TGLinkBrowser$2( this, "Navigate" ) ) );
    topPanel.add( new JButton( new TGLinkBrowser$3( this, "Edit" ) ) );
    topPanel.add( linksCombo );
    linksCombo.addItemListener( new TGLinkBrowser$6( this ) );
    topPanel.add( pertinenceCombo );
    pertinenceCombo.addItemListener( new TGLinkBrowser$10( linksCombo, this ) );
    topPanel.add( scrollCombo );
    scrollCombo.addActionListener( new TGLinkBrowser$5( zoomBar, scrollCombo, this ) );
    scrollBarHash.put( "Zoom", zoomBar );
    scrollBarHash.put( "Locality", localityBar );
    for( JScrollBar bar : new JScrollBar[] { zoomBar, localityBar } ) {
      bar.setPreferredSize( new Dimension( 200, 18 ) );
      topPanel.add( bar );
    }
    localityBar.setVisible( false );
    // The bar value divided by 100 is the zoom, so 150 gives 1.5.
    zoomBar.addAdjustmentListener( e -> { tgPanel.zoom = e.getValue() / 100.0; tgPanel.repaint(); } );
    // Recomputes the locality around whatever node is focused now; with no focus, the whole graph
    // shows.
    localityBar.addAdjustmentListener( e -> tgPanel.setLocale( tgPanel.focus, e.getValue() ) );
    horizontalSB.addAdjustmentListener( e -> { tgPanel.centreX = e.getValue(); tgPanel.repaint(); } );
    verticalSB.addAdjustmentListener( e -> { tgPanel.centreY = e.getValue(); tgPanel.repaint(); } );

    JPanel graphPanel = new JPanel( new BorderLayout() );
    graphPanel.add( tgPanel );
    graphPanel.add( verticalSB, BorderLayout.EAST );
    graphPanel.add( horizontalSB, BorderLayout.SOUTH );
    add( topPanel, BorderLayout.NORTH );
    add( graphPanel );
    registerKeyboardAction( new TGLinkBrowser$4( horizontalSB, verticalSB, topPanel, this ),
                            KeyStroke.getKeyStroke( "control H" ), WHEN_IN_FOCUSED_WINDOW );

    JFileChooser chooser = new JFileChooser();
    JMenu fileMenu = new JMenu( "File" );
    // JMenu.add returns the item it was given, so the listener attaches to that item.
    fileMenu.add( new JMenuItem( "Open…" ) ).addActionListener( new TGLinkBrowser$15( chooser, this ) );
    fileMenu.add( new JMenuItem( "Save as…" ) ).addActionListener( new TGLinkBrowser$16( chooser, this ) );
    lbMenuBar.add( fileMenu );
  }

  /** Focuses nodeName, showing the nodes within radius edges of it, centred; an unknown name changes nothing. */
  public void setLocale( String nodeName, int radius )
  {
    Node node = tgPanel.findNode( nodeName );
    if( node == null ) return;
    // The panel focuses the node first, and the locality bar's listener then recomputes the same
    // set. The pan bars' listeners move the centre onto the node, so toScreen draws it at the
    // panel's middle. A bar clamps its value, so a node beyond ±1000 is centred only as far as the
    // bar reaches.
    tgPanel.setLocale( node, radius );
    localityBar.setValue( radius );
    horizontalSB.setValue( node.x );
    verticalSB.setValue( node.y );
  }

  /** The settings that RestoreExactGraph restores after a read: focus node, locality radius, zoom. */
  Hashtable createParameterHash()
  {
    Hashtable parameters = new Hashtable();
    // Values are kept as strings because RestoreExactGraph parses them back with Integer.parseInt;
    // with no focus, no focus key is written.
    if( tgPanel.focus != null ) parameters.put( "focus", tgPanel.focus.name );
    parameters.put( "locality", "" + localityBar.getValue() );
    parameters.put( "zoom", "" + zoomBar.getValue() );
    return parameters;
  }

  /** Handed to xmlio.read: applies the parameters read from the file; with none, the whole graph shows. */
  static class RestoreExactGraph extends Thread
  {
    final TGLinkBrowser browser;

    RestoreExactGraph( TGLinkBrowser owner )
    {
      browser = owner;
    }

    public void run()
    {
      Hashtable parameters = browser.xmlio.getParameterHash();
      // Zoom and radius are applied before the focus so that setLocale uses the restored radius.
      // For example, {zoom 150, locality 2, focus news.html} shows the radius-2 neighbourhood of
      // news.html at zoom 1.5. A missing focus passes null, which findNode matches to no node, so
      // setLocale changes nothing.
      if( parameters.get( "zoom" ) != null ) browser.zoomBar.setValue( Integer.parseInt( (String)parameters.get( "zoom" ) ) );
      if( parameters.get( "locality" ) != null ) browser.localityBar.setValue( Integer.parseInt( (String)parameters.get( "locality" ) ) );
      browser.setLocale( (String)parameters.get( "focus" ), browser.localityBar.getValue() );
    }
  }

  /** A graph left for another: its file name and the base it was read against. */
  class UrlAndBase
  {
    final String xmlFileName;
    final URL documentBase;

    UrlAndBase( String xmlFileName, URL documentBase )
    {
      this.xmlFileName = xmlFileName;
      this.documentBase = documentBase;
    }
  }

  /** Navigate mode: a click on a node makes it the focus, keeping the locality radius. */
  class NavigateUI extends MouseAdapter
  {
    public void mouseClicked( MouseEvent e )
    {
      Node node = tgPanel.nodeAt( e.getPoint() );
      // A click that hits no box finds no node and changes nothing.
      if( node != null ) setLocale( node.name, localityBar.getValue() );
    }
  }

  /** Edit mode: dragging a node moves it. */
  class EditUI extends MouseAdapter
  {
    Node dragged;

    public void mousePressed( MouseEvent e )
    {
      // Each press picks the node again, and a press on empty space clears it, so the drag that
      // follows moves nothing. This mode has no click handler, so a click here never refocuses.
      dragged = tgPanel.nodeAt( e.getPoint() );
    }

    public void mouseDragged( MouseEvent e )
    {
      if( dragged != null ) tgPanel.moveTo( dragged, e.getPoint() );
    }
  }
}
