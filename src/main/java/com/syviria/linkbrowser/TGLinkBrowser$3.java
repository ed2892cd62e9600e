/*
 * Action with the given display name that switches the UI manager to its Edit mode when performed.
 */
package com.syviria.linkbrowser;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class TGLinkBrowser$3 extends AbstractAction
{
	  final TGLinkBrowser browser;
  
   TGLinkBrowser$3( TGLinkBrowser owner, String name )
  {
    super( name );
      browser = owner;
  }

  public void actionPerformed( ActionEvent e )
  {
    browser.tgUIManager.activate( "Edit" );
  }
}
