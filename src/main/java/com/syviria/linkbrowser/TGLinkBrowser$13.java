/*
 * Passed to the Modifications reload's read; run calls the browser's setLocale with
 * initialNodeName and 1.
 */
package com.syviria.linkbrowser;

class TGLinkBrowser$13 extends Thread
{
  
	final TGLinkBrowser$10 listener;

	   TGLinkBrowser$13( TGLinkBrowser$10 owner )
  {
     listener = owner;
  }
  
  public void run()
  {
	
	listener.browser.setLocale(listener.browser.initialNodeName,1);
	  
  }
  
}
