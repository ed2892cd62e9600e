/*
 * Reads the host's parameters into a new TGLinkBrowser and loads the first graph by calling the
 * links combo's listener by hand with a synthetic Internal links selection. Only after that does
 * it put the browser and its menu bar into a 900 by 650 frame of its own and show it. The applet's
 * own area is never filled.
 */
package com.syviria.linkbrowser;

import java.awt.event.ItemEvent;

import javax.swing.JApplet;
import javax.swing.JFrame;

/**
 * The start: the host calls init(), which opens the browser in a frame of its own on the graph of
 * xmlFileName_1, or on the neighbourhood of initialNode in it.
 */
public class TGLinkBrowserApplet extends JApplet
{
  TGLinkBrowser browser;

  public void init()
  {
    JFrame frame = new JFrame( "LinkBrowser" );
    browser = new TGLinkBrowser( this, frame );
    browser.xmlFileName_1 = getParameter( "xmlFileName_1" );
    browser.xmlFileName_2 = getParameter( "xmlFileName_2" );
    browser.xmlFileName_3 = getParameter( "xmlFileName_3" );
    browser.xmlFileName_4 = getParameter( "xmlFileName_4" );
    browser.xmlFileName_5 = getParameter( "xmlFileName_5" );
    browser.xmlFileName_6 = getParameter( "xmlFileName_6" );
    browser.xmlFileName_7 = getParameter( "xmlFileName_7" );
    // When the parameter is absent this is null, and the whole graph shows.
    browser.initialNodeName = getParameter( "initialNode" );
    // The first graph loads as a choice of the links combo's first entry loads it.
    new TGLinkBrowser$6( browser ).itemStateChanged(
        new ItemEvent( browser.linksCombo, ItemEvent.ITEM_STATE_CHANGED, "Internal links", ItemEvent.SELECTED ) );
    frame.setJMenuBar( browser.lbMenuBar );
    frame.getContentPane().add( browser );
    frame.setSize( 900, 650 );
    frame.setVisible( true );
  }
}
