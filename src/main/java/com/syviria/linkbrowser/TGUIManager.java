/*
 * Switches the panel between named mouse modes. activate detaches the current mode from both click
 * and motion events before it attaches the named one, so only one mode ever reacts to the mouse.
 */
package com.syviria.linkbrowser;

import java.awt.event.MouseAdapter;
import java.util.Hashtable;

/**
 * Keeps the mouse modes by name; the active one is the only mode listening to the panel.
 */
class TGUIManager
{
  final TGPanel tgPanel;
  final Hashtable<String, MouseAdapter> modes = new Hashtable<>();
  MouseAdapter activeMode;

  TGUIManager( TGPanel panel )
  {
    tgPanel = panel;
  }

  void addUI( String name, MouseAdapter mode )
  {
    modes.put( name, mode );
  }

  void activate( String name )
  {
    if( activeMode != null ) {
      tgPanel.removeMouseListener( activeMode );
      tgPanel.removeMouseMotionListener( activeMode );
    }
    activeMode = modes.get( name );
    tgPanel.addMouseListener( activeMode );
    tgPanel.addMouseMotionListener( activeMode );
  }
}
