/*
 * Drives the real applet from end to end. start reads the param elements of the site's JNLP file,
 * applies any overrides, and hands them to TGLinkBrowserApplet through a proxy AppletStub whose
 * document base is the site folder. Each test then acts through the controls a user would use:
 * combo items, bar values, button clicks, synthetic mouse events and the control H action. It
 * checks the result through shown, the sorted names the panel currently shows. The frame opened by
 * each start is disposed after the test, or by hand before a second start within the same test.
 */
package com.syviria.linkbrowser;

import static org.junit.Assert.*;

import java.applet.AppletStub;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.io.File;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.KeyStroke;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.After;
import org.junit.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The host's part: starts the applet with the JNLP's parameters and the sample folder as document
 * base, then works the controls of the window it opens.
 */
public class LinkBrowserTest
{
  TGLinkBrowser browser;

  /** Starts with the JNLP's parameters, changed by name/value pairs. */
  TGLinkBrowser start( String... changes ) throws Exception
  {
    Map<String, String> parameters = new HashMap<>();
    NodeList list = DocumentBuilderFactory.newInstance().newDocumentBuilder()
        .parse( new File( "site/linkbrowser.jnlp" ) ).getElementsByTagName( "param" );
    for( int i = 0; i < list.getLength(); i++ )
      parameters.put( ((Element)list.item( i )).getAttribute( "name" ), ((Element)list.item( i )).getAttribute( "value" ) );
    // A later pair overwrites the JNLP value of the same name, so start("initialNode",
    // "about.html") replaces just that one parameter.
    for( int i = 0; i < changes.length; i += 2 ) parameters.put( changes[i], changes[i + 1] );
    URL base = new File( "site/" ).toURI().toURL();
    TGLinkBrowserApplet applet = new TGLinkBrowserApplet();
    // The proxy answers getParameter from the map and answers the stub's other calls with the site
    // folder URL, which becomes the applet's document base.
    applet.setStub( (AppletStub)Proxy.newProxyInstance( getClass().getClassLoader(), new Class[] { AppletStub.class },
        ( proxy, method, args ) -> method.getName().equals( "getParameter" ) ? parameters.get( args[0] ) : base ) );
    applet.init();
    // Tests assert right after this returns, so they rely on init having loaded the first graph
    // before it returns.
    return browser = applet.browser;
  }

  @After
  public void closeWindow()
  {
    // browser holds the last start, so after a test calls closeWindow itself and starts again, the
    // second frame is the one disposed here.
    if( browser != null ) browser.enclosingFrame.dispose();
  }

  Set<String> shown()
  {
    // A TreeSet sorts the names, so toString gives a stable bracketed list to compare against.
    Set<String> names = new TreeSet<>();
    for( Node n : browser.tgPanel.nodes ) if( browser.tgPanel.shows( n ) ) names.add( n.name );
    return names;
  }

  Point at( String name )
  {
    return browser.tgPanel.toScreen( browser.tgPanel.findNode( name ) );
  }

  void mouse( int id, Point p )
  {
    // Dispatching straight to the panel skips the event queue, so the active mode's listener has
    // run by the time this returns.
    browser.tgPanel.dispatchEvent( new MouseEvent( browser.tgPanel, id, 0, 0, p.x, p.y, 1, false ) );
  }

  @Test
  public void startShowsFirstGraphOrInitialNodeNeighbourhood() throws Exception
  {
    start();
    assertTrue( browser.enclosingFrame.isShowing() );
    assertEquals( "[about.html, contact.html, index.html, news.html, team.html]", shown().toString() );
    closeWindow();
    start( "initialNode", "about.html" );
    assertEquals( "[about.html, index.html, team.html]", shown().toString() );
    // setLocale moved both pan bars to the coordinates of about.html, so it sits at exactly half
    // the panel's width and height.
    Point centre = new Point( browser.tgPanel.getWidth() / 2, browser.tgPanel.getHeight() / 2 );
    assertEquals( centre, at( "about.html" ) );
  }

  @Test
  public void unknownInitialNodeShowsAllAndUnreadableFileLeavesPanelEmpty() throws Exception
  {
    // No node carries this name, so setLocale returns early and the whole graph stays shown.
    start( "initialNode", "nowhere.html" );
    assertEquals( 5, shown().size() );
    closeWindow();
    start( "xmlFileName_1", "missing.xml" );
    assertTrue( browser.tgPanel.nodes.isEmpty() );
  }

  @Test
  public void linksComboLoadsItsFileAroundInitialNode() throws Exception
  {
    start( "initialNode", "index.html" );
    // Each links entry loads its own graph around the same initial node, so the shown set is the
    // neighbourhood of index.html in that graph.
    browser.linksCombo.setSelectedItem( "Full links" );
    assertEquals( "[about.html, index.html, news.html, search.html]", shown().toString() );
    browser.linksCombo.setSelectedItem( "Actif links" );
    assertEquals( "[index.html, shop.html]", shown().toString() );
  }

  @Test
  public void pertinenceComboLoadsItsFileAndResetsFullLinks() throws Exception
  {
    start();
    browser.pertinenceCombo.setSelectedItem( "Counter" );
    assertEquals( "[faq.html, forum.html, index.html, news.html]", shown().toString() );
    // Choosing a pertinence while Full links is selected must put the links combo back on Internal
    // links.
    browser.linksCombo.setSelectedItem( "Full links" );
    browser.pertinenceCombo.setSelectedItem( "Modifications" );
    assertEquals( "Internal links", browser.linksCombo.getSelectedItem() );
    assertEquals( "[about.html, archive.html, blog.html, index.html]", shown().toString() );
    browser.linksCombo.setSelectedItem( "Actif links" );
    assertEquals( "[blog.html, index.html, login.html, profile.html]", shown().toString() );
  }

  @Test
  public void savedGraphReopensWithPlacesAndSettings() throws Exception
  {
    start();
    // A one-element array lets the anonymous chooser read an answer that the test changes later.
    int[] answer = { JFileChooser.APPROVE_OPTION };
    JFileChooser chooser = new JFileChooser() {
      public int showDialog( java.awt.Component parent, String text ) { return answer[0]; }
    };
    // The same temporary file is both the save target and the file reopened.
    chooser.setSelectedFile( File.createTempFile( "graph", ".xml" ) );
    // The state to save: focus news.html at radius 2, zoom 150, and a hand-set x for team.html.
    browser.setLocale( "news.html", 2 );
    browser.zoomBar.setValue( 150 );
    browser.tgPanel.findNode( "team.html" ).x = 33;
    new TGLinkBrowser$16( chooser, browser ).actionPerformed( null );
    // Loading another graph in between means the reopen must restore everything from the saved
    // file alone.
    browser.linksCombo.setSelectedItem( "Full links" );
    new TGLinkBrowser$15( chooser, browser ).actionPerformed( null );
    assertEquals( "[about.html, contact.html, index.html, news.html]", shown().toString() );
    assertEquals( 2, browser.localityBar.getValue() );
    assertEquals( 150, browser.zoomBar.getValue() );
    assertEquals( 33, browser.tgPanel.findNode( "team.html" ).x );
    assertEquals( 4, browser.tgPanel.edges.size() );
    // The graph that was left for the reopened one, full.xml, is on top of the visited stack.
    assertEquals( "full.xml", ((TGLinkBrowser.UrlAndBase)browser.graphsVisited.peek()).xmlFileName );
    // With the chooser cancelled, Open must load nothing, so the stack keeps its single entry and
    // the internal graph's five nodes still show.
    answer[0] = JFileChooser.CANCEL_OPTION;
    browser.linksCombo.setSelectedItem( "Internal links" );
    new TGLinkBrowser$15( chooser, browser ).actionPerformed( null );
    assertEquals( 1, browser.graphsVisited.size() );
    assertEquals( 5, shown().size() );
  }

  @Test
  public void navigateClickFocusesNode() throws Exception
  {
    start();
    ((JButton)browser.topPanel.getComponent( 1 )).doClick();
    ((JButton)browser.topPanel.getComponent( 0 )).doClick();
    // Buttons 1 and 0 are Edit and Navigate, so reactivating Navigate must restore click focusing;
    // a click at (1, 1) hits no box and changes nothing.
    mouse( MouseEvent.MOUSE_CLICKED, new Point( 1, 1 ) );
    assertEquals( 5, shown().size() );
    mouse( MouseEvent.MOUSE_CLICKED, at( "about.html" ) );
    assertEquals( "[about.html, index.html, team.html]", shown().toString() );
  }

  @Test
  public void editDragMovesNodeWithoutRefocus() throws Exception
  {
    start();
    ((JButton)browser.topPanel.getComponent( 1 )).doClick();
    Point p = at( "news.html" );
    // Edit mode was chosen by button 1, so pressing and dragging moves news.html by (40, 30) on
    // screen.
    mouse( MouseEvent.MOUSE_PRESSED, p );
    mouse( MouseEvent.MOUSE_DRAGGED, new Point( p.x + 40, p.y + 30 ) );
    // EditUI has no click handler, so this click neither refocuses nor hides anything.
    mouse( MouseEvent.MOUSE_CLICKED, at( "about.html" ) );
    assertEquals( new Point( p.x + 40, p.y + 30 ), at( "news.html" ) );
    assertEquals( -120, browser.tgPanel.findNode( "news.html" ).x );
    assertEquals( 5, shown().size() );
  }

  @Test
  public void keystrokeHidesAndShowsControls() throws Exception
  {
    start();
    // The action registered for the keystroke is fetched and run directly. The first run hides the
    // top panel, both pan bars and the menu bar; the second brings them all back.
    browser.getActionForKeyStroke( KeyStroke.getKeyStroke( "control H" ) ).actionPerformed( null );
    assertFalse( browser.topPanel.isVisible() || browser.horizontalSB.isVisible() || browser.verticalSB.isVisible() );
    assertNull( browser.enclosingFrame.getJMenuBar() );
    browser.getActionForKeyStroke( KeyStroke.getKeyStroke( "control H" ) ).actionPerformed( null );
    assertTrue( browser.topPanel.isVisible() && browser.horizontalSB.isVisible() && browser.verticalSB.isVisible() );
    assertSame( browser.lbMenuBar, browser.enclosingFrame.getJMenuBar() );
  }

  @Test
  public void chosenBarZoomsOrSetsLocality() throws Exception
  {
    start( "initialNode", "index.html" );
    Point centre = at( "index.html" ), news = at( "news.html" );
    // From zoom 1 to zoom 2, the offset of news.html from the centred index.html doubles: n + (n -
    // c) = 2n - c.
    browser.zoomBar.setValue( 200 );
    assertEquals( new Point( 2 * news.x - centre.x, 2 * news.y - centre.y ), at( "news.html" ) );
    // Choosing Locality swaps which of the two bars shows in the top panel.
    browser.scrollCombo.setSelectedItem( "Locality" );
    assertTrue( browser.localityBar.isVisible() && !browser.zoomBar.isVisible() );
    browser.localityBar.setValue( 2 );
    assertTrue( shown().contains( "team.html" ) );
  }

  @Test
  public void panBarsMoveView() throws Exception
  {
    start();
    Point p = at( "about.html" );
    browser.horizontalSB.setValue( 50 );
    browser.verticalSB.setValue( -20 );
    // Moving the centre to (50, -20) shifts every node by (-50, +20) pixels, one pixel per unit at
    // zoom 1.
    assertEquals( new Point( p.x - 50, p.y + 20 ), at( "about.html" ) );
  }
}
