/*
 * Toggles the scroll bars, the top control panel and the frame's menu bar together on each action.
 */
package com.syviria.linkbrowser;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;
import javax.swing.JScrollBar;

class TGLinkBrowser$4 implements ActionListener
{
  final JScrollBar horizontalSB;
  final JScrollBar verticalSB;
  final JPanel topPanel;
  final TGLinkBrowser browser;

  boolean controlsVisible;

  
   TGLinkBrowser$4( JScrollBar horizontalBar, JScrollBar verticalBar, JPanel controlPanel, TGLinkBrowser owner )
  {
    browser = owner; 
	  // Starts true, so the first action hides everything and the second shows it again.
	  controlsVisible = true;
    horizontalSB = horizontalBar;
	  verticalSB = verticalBar;
	  topPanel = controlPanel;
  }
  
  public void actionPerformed( ActionEvent e )
  {
    controlsVisible = !controlsVisible;
    horizontalSB.setVisible( controlsVisible );
    verticalSB.setVisible(   controlsVisible );
    topPanel.setVisible(     controlsVisible );

    // Without a stored menu bar, the frame's menu bar is left untouched; otherwise it is removed
    // when hidden and put back when shown.
    if( browser.lbMenuBar != null ) 
      if(controlsVisible) browser.enclosingFrame.setJMenuBar( browser.lbMenuBar );
      else                browser.enclosingFrame.setJMenuBar( null );
  }
  
}
