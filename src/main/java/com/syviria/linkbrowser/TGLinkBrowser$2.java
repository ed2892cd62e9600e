/*
 * Action with the given display name that switches the UI manager to its Navigate mode when
 * performed.
 */
package com.syviria.linkbrowser;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class TGLinkBrowser$2 extends AbstractAction
{
	  final TGLinkBrowser browser;
  
   TGLinkBrowser$2( TGLinkBrowser owner, String name )
  {
    super( name ); 
      browser = owner;
  }

  public void actionPerformed( ActionEvent ae )
  {
    browser.tgUIManager.activate( "Navigate" );
  }
}
